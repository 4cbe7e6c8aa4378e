/*
 * Tells the user nothing can be withdrawn yet and offers one button toward coupons; its id
 * TradeNoCashOkTv reaches the listener as which, and the dialog closes only if that listener
 * dismisses it.
 */
package com.fennovo.tradesdk.dialog;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentManager;

import com.fennovo.tradesdk.R;

/**
 * Tells the user there is no money to withdraw yet.
 */
public class TradeNoCashTipDialog extends TradeTipDialog {

    public static TradeNoCashTipDialog newInstance() {
        return new TradeNoCashTipDialog();
    }

    public void showNoCashTip(FragmentManager manager, DialogInterface.OnClickListener listener) {
        setContent("暂无可提现金额", "确认收货后返现才会到账，可先去领券购物");
        addButton(R.id.TradeNoCashOkTv, "去领券");
        showWith(manager, listener);
    }
}
