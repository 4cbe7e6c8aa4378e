/*
 * Shows one tip about the rebate entry on the bookkeeping home page; the single button reports
 * JzTipDlgCommitTv to the listener, which also decides whether the dialog closes.
 */
package com.fennovo.tradesdk.dialog;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentManager;

import com.fennovo.tradesdk.R;

/**
 * Points out where the rebate entry sits in the bookkeeping app.
 */
public class TradeShowJzTipDialog extends TradeTipDialog {

    public static TradeShowJzTipDialog newInstance() {
        return new TradeShowJzTipDialog();
    }

    public void showTip(FragmentManager manager, DialogInterface.OnClickListener listener) {
        setContent("提示", "在记账首页也能找到购物返现入口");
        addButton(R.id.JzTipDlgCommitTv, "知道了");
        showWith(manager, listener);
    }
}
