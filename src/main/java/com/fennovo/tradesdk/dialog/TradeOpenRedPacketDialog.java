/*
 * Congratulates on a red packet and puts the given amount unchanged after a yuan sign, e.g. "5.20"
 * becomes "¥5.20 已存入返现余额"; close and withdraw buttons report their ids to the listener.
 */
package com.fennovo.tradesdk.dialog;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentManager;

import com.fennovo.tradesdk.R;

/**
 * Shows the amount of an opened red packet.
 */
public class TradeOpenRedPacketDialog extends TradeTipDialog {

    public static TradeOpenRedPacketDialog newInstance() {
        return new TradeOpenRedPacketDialog();
    }

    public void showRedPacket(FragmentManager manager, String amount, DialogInterface.OnClickListener listener) {
        setContent("恭喜获得红包", "¥" + amount + " 已存入返现余额");
        addButton(R.id.cancelBtn, "关闭");
        addButton(R.id.RedPacketDlgCommitTv, "去提现");
        showWith(manager, listener);
    }
}
