/*
 * Centered modal dialog that shows a cash amount followed by a smaller "元" suffix. newInstance
 * stores the amount string in the arguments. onCreateDialog builds the window and binds the views
 * through initView. onActivityCreated, which runs after it, fills in the text. Both buttons
 * dismiss the dialog, and the check button also opens the red packet list.
 */
package com.fennovo.tradesdk.module.lotterydraw;

import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.fennovo.tradesdk.R;
import com.fennovo.tradesdk.module.redpacket.TradeRedPacketListActivity;

public class LotteryDrawCashDialog extends DialogFragment implements View.OnClickListener {

    public static LotteryDrawCashDialog newInstance(String amount) {
        Bundle bundle = new Bundle();
        bundle.putString("amount", amount);
        LotteryDrawCashDialog dialog = new LotteryDrawCashDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Assigned in initView during onCreateDialog, which runs before onActivityCreated reads it.
     */
    private TextView amountView;

    private void initView(Dialog dialog) {
        amountView = dialog.findViewById(R.id.tv_amount);
        dialog.findViewById(R.id.iv_close).setOnClickListener(this);
        dialog.findViewById(R.id.tv_check).setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Falls back to "0.0" when the argument is absent, so the dialog still shows a number.
        String amount = getArguments().getString("amount", "0.0");
        SpannableString spannableString = new SpannableString(amount + "元");
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(13, true);
        // Only the suffix gets the 13dp size. For amount "8.8" the text is "8.8元" and the span
        // covers index 3 to 4, leaving the digits at the layout's size.
        spannableString.setSpan(span, amount.length(), spannableString.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        amountView.setText(spannableString);
    }

    @Override
    public void onClick(View v) {
        // Dismisses for both buttons; allowing state loss avoids a crash when the click arrives
        // after the host saved its state. The close button needs no other handling.
        dismissAllowingStateLoss();
        if (v.getId() == R.id.tv_check) {
            TradeRedPacketListActivity.startNewTask(getActivity());
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.TradeDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.lottery_draw_cash_dialog);
        // Outside taps do not close the dialog, so it ends only through its own buttons or back.
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        initView(dialog);
        return dialog;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Any exception from showing is swallowed, so a failed show leaves no dialog and raises
        // nothing to the caller.
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            // ignore
        }
    }
}
