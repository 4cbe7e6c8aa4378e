/*
 * Suggests turning on notifications with later and enable buttons; enable reuses JzTipDlgCommitTv
 * and later uses the shared cancelBtn id, so the listener must compare which with these ids.
 */
package com.fennovo.tradesdk.dialog;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentManager;

import com.fennovo.tradesdk.R;

/**
 * Suggests switching on notifications for rebate reminders.
 */
public class TradeShowPushTipDialog extends TradeTipDialog {

    public static TradeShowPushTipDialog newInstance() {
        return new TradeShowPushTipDialog();
    }

    public void showPush(FragmentManager manager, DialogInterface.OnClickListener listener) {
        setContent("开启通知", "开启通知，外卖红包和返现到账第一时间提醒你");
        addButton(R.id.cancelBtn, "以后再说");
        addButton(R.id.JzTipDlgCommitTv, "去开启");
        showWith(manager, listener);
    }
}
