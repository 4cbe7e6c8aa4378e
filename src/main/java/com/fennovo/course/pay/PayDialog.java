/*
 * Shows a payment chooser anchored to the bottom of the screen, with weixinPay and aliPay rows
 * plus a cancel button. newInstance stores two availability flags in the arguments Bundle, and
 * onViewCreated reads them to hide unavailable rows. onClick reports the choice to the PayListener
 * given to setListener, then dismisses. The listener lives in a plain field, so it is not restored
 * when the system recreates the fragment.
 */
package com.fennovo.course.pay;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.fennovo.starclass.R;

public class PayDialog extends DialogFragment implements View.OnClickListener{
    /**
     * Putting the wx and zfb flags in the arguments Bundle lets them survive recreation;
     * onViewCreated reads them back.
     */
    public static PayDialog newInstance(boolean wx, boolean zfb) {
        Bundle arguments = new Bundle();
        arguments.putBoolean("wx", wx);
        arguments.putBoolean("zfb", zfb);
        PayDialog payDialog = new PayDialog();
        payDialog.setArguments(arguments);
        return payDialog;
    }

    /**
     * The fragment framework calls this public no-argument constructor when it recreates the
     * dialog, which is why values travel through arguments.
     */
    public PayDialog(){}

    PayListener listener;
    /**
     * Returns this so the call can be chained after newInstance.
     */
    public PayDialog setListener(PayListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = this.getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.getDecorView().setPadding(0, 0, 0, 0);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.weixinPay) {
            if (listener != null) {
                listener.onWeixinPay();
            }
            dismiss();
        } else if (id == R.id.aliPay) {
            if (listener != null) {
                listener.onAliPay();
            }
            dismiss();
        } else if (id == R.id.cancelBtn) {
            dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Drops the title bar and applies SK_Dialog; setStyle has to run here, before the dialog
        // is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.SK_Dialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sk_course_pay_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View title = view.findViewById(R.id.payLayoutTitle);
        View titleLine = view.findViewById(R.id.payLayoutTitleLine);
        View weixinPay = view.findViewById(R.id.weixinPay);
        View alipay = view.findViewById(R.id.aliPay);
        View cancelBtn = view.findViewById(R.id.cancelBtn);
        cancelBtn.setOnClickListener(this);
        weixinPay.setOnClickListener(this);
        alipay.setOnClickListener(this);

        // A missing arguments Bundle counts as both options off, so both rows are hidden.
        boolean wxAble = getArguments() != null && getArguments().getBoolean("wx");
        boolean zfbAble = getArguments() != null && getArguments().getBoolean("zfb");
        // The title and its divider show only when both options are enabled. For example, wx=true,
        // zfb=false hides aliPay, the title and titleLine but keeps weixinPay. Only this branch
        // hides line1.
        if (!wxAble) {
            weixinPay.setVisibility(View.GONE);
            view.findViewById(R.id.line1).setVisibility(View.GONE);
            title.setVisibility(View.GONE);
            titleLine.setVisibility(View.GONE);
        }

        if (!zfbAble) {
            alipay.setVisibility(View.GONE);
            title.setVisibility(View.GONE);
            titleLine.setVisibility(View.GONE);
        }
    }

    /**
     * Callbacks for the two payment choices; cancel has no callback.
     */
    public interface PayListener {
        void onWeixinPay();
        void onAliPay();
    }
}
