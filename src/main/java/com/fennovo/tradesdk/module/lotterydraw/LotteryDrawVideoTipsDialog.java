/*
 * Explains the reward video once, before the first video is played. isTipsShown reads a Hawk flag
 * that is set when this dialog fragment reaches onActivityCreated, so the result fragment shows
 * the dialog only until it has appeared once, whether or not the user confirms. Both buttons
 * dismiss it, and only the video button calls the listener, which then plays the video.
 */
package com.fennovo.tradesdk.module.lotterydraw;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.orhanobut.hawk.Hawk;
import com.fennovo.tradesdk.R;

public class LotteryDrawVideoTipsDialog extends DialogFragment implements View.OnClickListener {
    /**
     * May be null; in that case onClick only dismisses the dialog.
     */
    private OnTipsConfirmListener listener;

    public static boolean isTipsShown() {
        return Hawk.get("LotteryDrawVideoTipsDialog", false);
    }

    public static LotteryDrawVideoTipsDialog newInstance() {
        return new LotteryDrawVideoTipsDialog();
    }

    private void initView(Dialog dialog) {
        dialog.findViewById(R.id.iv_close).setOnClickListener(this);
        dialog.findViewById(R.id.tv_video).setOnClickListener(this);
    }

    public LotteryDrawVideoTipsDialog setListener(OnTipsConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Hawk.put("LotteryDrawVideoTipsDialog", true);
    }

    @Override
    public void onClick(View v) {
        // Dismisses first, using the state-loss variant so the click still works after the host
        // has saved its state; the listener runs afterwards.
        dismissAllowingStateLoss();
        if (R.id.tv_video == v.getId() && this.listener != null) {
            this.listener.onConfirm();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Builds a centred, wrap-content window with no title. Touches outside the window don't
        // close it.
        Dialog dialog = new Dialog(getActivity(), R.style.TradeDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.lottery_draw_video_tips_dialog);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams windowParams = window.getAttributes();
            windowParams.gravity = Gravity.CENTER;
            windowParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(windowParams);
        }
        initView(dialog);
        return dialog;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Any exception from showing is swallowed, so a failed show leaves no dialog and reports
        // no error.
        try {
            super.show(manager, tag);
        } catch (Exception ignored) {
        }
    }

    public interface OnTipsConfirmListener {
        void onConfirm();
    }
}
