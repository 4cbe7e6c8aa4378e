/*
 * Builds a prompt asking whether to search the copied goods, with the clipboard text as message
 * and cancel and coupon-search buttons; the listener tells the two apart by the view id it
 * receives as which.
 */
package com.fennovo.tradesdk.dialog;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentManager;

import com.fennovo.tradesdk.R;

/**
 * Offers to search rebate coupons for a link found on the clipboard.
 */
public class TradeClipDialog extends TradeTipDialog {

    public static TradeClipDialog newInstance() {
        return new TradeClipDialog();
    }

    public void showClip(FragmentManager manager, String clipText, DialogInterface.OnClickListener listener) {
        setContent("是否搜索该商品", clipText);
        addButton(R.id.cancelBtn, "取消");
        addButton(R.id.gotoSearchTv, "搜索优惠券");
        showWith(manager, listener);
    }
}
