/*
 * Shows a tip with a title, a message and one cancelBtn button, using TradeTipDialog's setContent,
 * addButton and showWith.
 */
package com.fennovo.tradesdk.dialog;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentManager;

import com.fennovo.tradesdk.R;

/**
 * Explains the Taobao authorization while it is being requested.
 */
public class TradeAuthorizeTipDialog extends TradeTipDialog {

    public static TradeAuthorizeTipDialog newInstance() {
        return new TradeAuthorizeTipDialog();
    }

    public void showDialog(FragmentManager manager) {
        setContent("淘宝授权", "授权后购物才能获得返现，正在为你打开授权页面");
        addButton(R.id.cancelBtn, "知道了");
        // No listener is given, so the caller gets no callback when the button is pressed.
        showWith(manager, null);
    }
}
