/*
 * Builds the sheet's only content in code, a centered text row with no layout file. Tapping it
 * opens the phone login screen and closes the sheet.
 */
package com.fennovo.jizhang.module.login;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * "More ways to sign in" sheet of the WeChat login screen: sign in with phone and password.
 */
public class LoginBottomDialog extends BottomSheetDialogFragment {

    public static LoginBottomDialog newInstance() {
        return new LoginBottomDialog();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TextView phoneLogin = new TextView(inflater.getContext());
        phoneLogin.setText("手机号登录");
        phoneLogin.setGravity(Gravity.CENTER);
        phoneLogin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Converts 16dp to pixels with the device's display metrics; at density 2 this gives 32 px
        // on each side.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        phoneLogin.setPadding(padding, padding, padding, padding);
        phoneLogin.setOnClickListener(v -> {
            // The screen is started before dismiss, while the fragment is still attached, which
            // requireContext needs.
            LoginPhoneActivity.startFromBottom(requireContext());
            dismiss();
        });
        return phoneLogin;
    }
}
