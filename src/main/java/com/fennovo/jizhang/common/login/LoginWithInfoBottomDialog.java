/*
 * Bottom-sheet dialog offering other login choices; its labels and visible rows depend on the
 * is_phone_login and phone_login_type_ispwd arguments. onCreate sets the style, onCreateView
 * inflates the layout, onViewCreated reads the arguments and sets up the rows, and
 * onActivityCreated pins the window to the bottom at full width. Every click dismisses the dialog
 * and then, if a Callback is present, routes by view id. The tv_login row triggers a different
 * callback depending on isPhoneLogin.
 */
package com.fennovo.jizhang.common.login;

import android.app.Dialog;
import android.content.Context;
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

import com.fennovo.jizhang.common.R;

public class LoginWithInfoBottomDialog extends DialogFragment implements View.OnClickListener {

    /**
     * While this is null, a tap only dismisses the dialog.
     */
    private Callback callback;

    private boolean isPhoneLogin;
    /**
     * Used only to choose the phoneLoginView label; click routing ignores it.
     */
    private boolean isPasswordLoginType;

    private TextView switchPhoneView;
    private TextView phoneLoginView;
    private TextView loginView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog window exists here, so it can be laid out: bottom gravity, full width, height
        // wrapped to content, a dim behind it, and no decor padding, so the sheet reaches the
        // screen edges.
        final Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wlp);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The dialog closes for every id, including tv_cancel, which matches no branch below and
        // so calls no callback.
        dismiss();
        if (callback == null) {
            return;
        }
        if (id == R.id.tv_switch_phone) {
            callback.onSwitchPhoneClick();
        } else if (id == R.id.tv_register) {
            callback.onRegisterClick();
        } else if (id == R.id.tv_login) {
            // In onViewCreated, tv_login is labelled "微信登录" when isPhoneLogin is true and "手机登录"
            // otherwise, so the callback chosen here matches that label.
            if (isPhoneLogin) {
                callback.onWxLoginClick();
            } else {
                callback.onLoginClick();
            }
        } else if (id == R.id.tv_phone_login) {
            callback.onPhoneLoginClick();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.SK_Dialog);
    }

    @Nullable
    @Override
    public View onCreateView(
        LayoutInflater inflater,
        @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState
    ) {
        return inflater.inflate(R.layout.sk_jizhang_login_with_info_bottom_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        switchPhoneView = view.findViewById(R.id.tv_switch_phone);
        phoneLoginView = view.findViewById(R.id.tv_phone_login);
        loginView = view.findViewById(R.id.tv_login);

        switchPhoneView.setOnClickListener(this);
        phoneLoginView.setOnClickListener(this);
        loginView.setOnClickListener(this);
        view.findViewById(R.id.tv_register).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);

        // getArguments() must be non-null before the view is created. Missing keys default to
        // false, which gives the non-phone layout.
        isPhoneLogin = getArguments().getBoolean("is_phone_login", false);
        isPasswordLoginType = (getArguments().getBoolean("phone_login_type_ispwd", false));
        if (isPhoneLogin) {
            switchPhoneView.setVisibility(View.VISIBLE);
            loginView.setText("微信登录");
            phoneLoginView.setVisibility(View.VISIBLE);
            // A true ispwd shows "验证码登录" and a false one shows "密码登录". onPhoneLoginClick is called
            // either way, so the callback must track the current mode itself.
            if (isPasswordLoginType) {
                phoneLoginView.setText("验证码登录");
            } else {
                phoneLoginView.setText("密码登录");
            }
        } else {
            switchPhoneView.setVisibility(View.GONE);
            phoneLoginView.setVisibility(View.GONE);
            loginView.setText("手机登录");
        }
    }

    /**
     * At most one method runs per tap, after the dialog is dismissed, and none runs for tv_cancel.
     */
    public interface Callback {
        void onLoginClick();

        void onWxLoginClick();

        void onSwitchPhoneClick();

        void onPhoneLoginClick();

        void onRegisterClick();
    }
}
