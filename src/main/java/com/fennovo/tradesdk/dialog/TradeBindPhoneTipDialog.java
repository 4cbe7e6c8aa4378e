/*
 * Shows a two-button tip through TradeTipDialog. cancelBtn and TradeBindPhoneDlgOkTv are added
 * after the content, and the caller's listener is handed to showWith.
 */
package com.fennovo.tradesdk.dialog;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentManager;

import com.fennovo.tradesdk.R;

/**
 * Asks the user to bind a phone number before withdrawing.
 */
public class TradeBindPhoneTipDialog extends TradeTipDialog {

    /**
     * Returns a new dialog on each call; nothing is cached.
     */
    public static TradeBindPhoneTipDialog newInstance() {
        return new TradeBindPhoneTipDialog();
    }

    public void showBindPhoneTip(FragmentManager manager, DialogInterface.OnClickListener listener) {
        setContent("绑定手机号", "提现前需要先绑定手机号");
        addButton(R.id.cancelBtn, "取消");
        addButton(R.id.TradeBindPhoneDlgOkTv, "去绑定");
        showWith(manager, listener);
    }
}
