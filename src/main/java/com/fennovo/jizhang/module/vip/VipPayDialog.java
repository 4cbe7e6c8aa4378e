/*
 * Shows a bottom-anchored, full-width payment chooser with WeChat, Alipay and cancel rows. The
 * "wx" and "zfb" flags passed to newInstance decide which rows and dividers stay visible. Pay
 * clicks go to the PayListener set through setListener and leave the dialog open, while cancel
 * dismisses it. The listener lives only in a field, so a dialog recreated by the framework has
 * none and its pay clicks do nothing.
 */
package com.fennovo.jizhang.module.vip;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.fennovo.invoice.helper.R;

public class VipPayDialog extends DialogFragment implements View.OnClickListener {

    VipPayDialog.PayListener listener;

    /**
     * The flags travel in the arguments Bundle, so they survive recreation, unlike the listener.
     */
    public static VipPayDialog newInstance(boolean wxEnable, boolean zfbEnable) {
        Bundle args = new Bundle();
        args.putBoolean("wx", wxEnable);
        args.putBoolean("zfb", zfbEnable);
        VipPayDialog vipPayDialog = new VipPayDialog();
        vipPayDialog.setArguments(args);
        return vipPayDialog;
    }

    /**
     * Returns this so it can be chained, as in newInstance(true, false).setListener(l).
     */
    public VipPayDialog setListener(VipPayDialog.PayListener listener) {
        this.listener = listener;
        return this;

    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // This runs after the dialog exists: it pins the window to the bottom, sets it to full
        // width and content height with a dimmed background, and zeroes the decor padding so the
        // full width is not inset.
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.wxPay) {
            if (listener != null) {
                listener.onWxPay();
            }
        } else if (id == R.id.ali_pay) {
            if (listener != null) {
                listener.onZfbPay();
            }
        } else if (id == R.id.cancelBtn) {
            dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the dialog is created, which is why it sits in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.SK_Dialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(2131494174, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View divider1 = view.findViewById(R.id.line2);
        View divider2 = view.findViewById(R.id.line3);
        View wxPay = view.findViewById(R.id.wxPay);
        View aliPay = view.findViewById(R.id.ali_pay);
        view.findViewById(R.id.cancelBtn).setOnClickListener(this);
        wxPay.setOnClickListener(this);
        aliPay.setOnClickListener(this);
        // Missing arguments count as false for both flags, which hides both pay rows.
        boolean wx = getArguments() != null && getArguments().getBoolean("wx");
        boolean zfb = getArguments() != null && getArguments().getBoolean("zfb");
        // Hiding WeChat also hides line1 and both dividers, while hiding Alipay hides only the two
        // dividers. So newInstance(true, false) keeps line1 but drops line2 and line3.
        if (!wx) {
            wxPay.setVisibility(View.GONE);
            view.findViewById(com.kwad.sdk.R.id.line1).setVisibility(View.GONE);
            divider1.setVisibility(View.GONE);
            divider2.setVisibility(View.GONE);
        }
        if (!zfb) {
            aliPay.setVisibility(View.GONE);
            divider1.setVisibility(View.GONE);
            divider2.setVisibility(View.GONE);
        }
    }

    public interface PayListener {
        void onWxPay();

        void onZfbPay();
    }
}
