/*
 * Bottom-sheet dialog offering camera, gallery and cancel choices for the avatar. The host calls
 * display with a listener. Each tap hands the dialog and the tapped view's id to that listener,
 * which decides what to do and whether to dismiss. onActivityCreated pins the window to the bottom
 * edge at full width with a dimmed background.
 */
package com.fennovo.jizhang.common.userprofile;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.fennovo.jizhang.common.R;

public class UserAvatarBottomDialog extends DialogFragment implements View.OnClickListener {
    DialogInterface.OnClickListener clickListener;

    public static UserAvatarBottomDialog newInstance() {
        return new UserAvatarBottomDialog();
    }

    /**
     * The listener is assigned after show. show only commits a transaction that runs later, so the
     * views do not exist yet and no tap can arrive before the assignment.
     */
    public void display(FragmentManager fm, DialogInterface.OnClickListener listener) {
        show(fm, "user_avatar_dialog");
        this.clickListener = listener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Zero decor padding lets the sheet's layout reach both screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onClick(View v) {
        // The view id goes in the "which" argument, so the listener tells choices apart by
        // R.id.choiceFromCamera, R.id.pickFromGallery or R.id.cancelBtn.
        DialogInterface.OnClickListener onClickListener = this.clickListener;
        if (onClickListener != null) {
            onClickListener.onClick(getDialog(), v.getId());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.SK_Dialog);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sk_jizhang_user_avatar_bottom_dialog, parent, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the listener stops the dialog from holding the host after its view is gone. An
        // instance the system recreates never has display called, so its taps do nothing.
        this.clickListener = null;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView choiceFromCamera = view.findViewById(R.id.choiceFromCamera);
        // SDK 28 and below hide the camera option. It still gets a listener but cannot
        // be tapped while gone.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            choiceFromCamera.setVisibility(View.GONE);
        }
        view.findViewById(R.id.choiceFromCamera).setOnClickListener(this);
        view.findViewById(R.id.pickFromGallery).setOnClickListener(this);
        view.findViewById(R.id.cancelBtn).setOnClickListener(this);
    }
}
