/*
 * Shows a single image from a URL in a centred, dimmed dialog and reports image clicks and closing
 * to an OnImgClickListener. The URL travels in the fragment arguments set by newInstance.
 * onViewCreated finds the image and close button; onActivityCreated runs afterwards, loads the
 * image, sets its click handler and sizes the window. An image click, the close button and a
 * cancel each lead to onAdClose.
 */
package com.fennovo.ad.interstitial;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.ad.R;

public class SharkInterstitialDialog extends DialogFragment {

    SimpleDraweeView img;
    View closeBtn;

    public static SharkInterstitialDialog newInstance(String url) {
        SharkInterstitialDialog dialog = new SharkInterstitialDialog();
        Bundle bundle = new Bundle();
        // Stored under "img", the key that onActivityCreated reads back.
        bundle.putString("img", url);
        dialog.setArguments(bundle);
        return dialog;
    }

    public interface OnImgClickListener {
        void onImgClick();
        void onAdClose();
    }

    /**
     * Optional; every place that calls it checks it for null first.
     */
    OnImgClickListener onImgClickListener;

    public SharkInterstitialDialog setOnImgClickListener(OnImgClickListener onImgClickListener) {
        this.onImgClickListener = onImgClickListener;
        return this;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (onImgClickListener != null) {
            onImgClickListener.onAdClose();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (onImgClickListener != null) {
            onImgClickListener.onAdClose();
        }
    }

    protected int mGravity = Gravity.CENTER;
    protected int mWidth = WindowManager.LayoutParams.WRAP_CONTENT;
    protected int mHeight = WindowManager.LayoutParams.WRAP_CONTENT;
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The image is loaded here rather than in onViewCreated; img is already set because
        // onViewCreated runs first.
        String url = this.getArguments().getString("img");
        img.setImageURI(url);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onImgClick fires first, then dismiss() triggers onAdClose, so a click produces
                // both callbacks in that order.
                if (onImgClickListener != null) {
                    onImgClickListener.onImgClick();
                }
                SharkInterstitialDialog.this.dismiss();
            }
        });

        // Window settings are applied once the dialog exists: centred by default, sized to its
        // content, with the activity dimmed behind it.
        Window window = getDialog().getWindow();
        window.setGravity(mGravity);//居中显示
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = mHeight;
        params.width = mWidth;
        window.setAttributes(params);

        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // Removing the decor padding lets the window wrap the layout without the theme's inset.
        window.getDecorView().setPadding(0, 0, 0, 0);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar; the SAD_Base_Dialog theme supplies the rest of the dialog's look.
        setStyle(STYLE_NO_TITLE, R.style.SAD_Base_Dialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.shark_interstitial_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        img = view.findViewById(R.id.img);
        closeBtn = view.findViewById(R.id.closeBtn);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharkInterstitialDialog.this.dismiss();
            }
        });
    }

}
