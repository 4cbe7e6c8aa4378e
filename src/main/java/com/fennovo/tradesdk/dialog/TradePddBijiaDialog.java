/*
 * Offers a cheaper Pinduoduo price with three equal-width buttons, rebate rules, cancel and buy,
 * in that left-to-right order; each reports its view id to the listener, which picks the action.
 */
package com.fennovo.tradesdk.dialog;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentManager;

import com.fennovo.tradesdk.R;

/**
 * Shows that the goods are cheaper on Pinduoduo.
 */
public class TradePddBijiaDialog extends TradeTipDialog {

    public static TradePddBijiaDialog newInstance() {
        return new TradePddBijiaDialog();
    }

    public void show(FragmentManager manager, String tag, DialogInterface.OnClickListener listener) {
        setContent("拼多多比价", "该商品在拼多多有更低价格，可领券后购买");
        addButton(R.id.TradePddBijiaH5Tv, "返现说明");
        addButton(R.id.cancelBtn, "取消");
        addButton(R.id.TradePddBijiaDlgTv, "去购买");
        showWith(manager, listener);
    }
}
