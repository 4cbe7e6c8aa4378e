/*
 * Bottom-sheet dialog with a phone choice and a cancel button. The caller passes a listener to
 * display. Every tap forwards the dialog and the tapped view's id, so the listener chooses the
 * action and the dismissal. In onActivityCreated the window is anchored to the bottom, stretched
 * to full width and dimmed behind.
 */
package com.fennovo.jizhang.common.userprofile;

import android.content.Context;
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
import androidx.fragment.app.FragmentManager;

import com.fennovo.jizhang.common.R;

public class UserPhoneBottomDialog extends DialogFragment implements View.OnClickListener {
    DialogInterface.OnClickListener clickListener;

    public static UserPhoneBottomDialog newInstance() {
        return new UserPhoneBottomDialog();
    }

    public void display(FragmentManager fm, DialogInterface.OnClickListener listener) {
        show(fm, "user_phone_dialog");
        // Setting the listener after show is enough, because the show transaction runs later and
        // the buttons only exist after onViewCreated.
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
        // Removing the decor padding lets the sheet span the full screen width.
        window.getDecorView().setPadding(0, 0, 0, 0);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onClick(View v) {
        // The tapped view's id is sent as "which", so the listener compares it with R.id.phone or
        // R.id.cancelBtn.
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
        return inflater.inflate(R.layout.sk_jizhang_user_phone_bottom_dialog, parent, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the listener here releases the host. A dialog the system restores gets no new
        // listener, so its buttons then do nothing.
        this.clickListener = null;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.phone).setOnClickListener(this);
        view.findViewById(R.id.cancelBtn).setOnClickListener(this);
    }
}
