/*
 * Asks whether clipboard links should be read, with decline and enable buttons laid out left to
 * right in that order; the listener gets clipLeftTv or clipRightTv as which and acts on it.
 */
package com.fennovo.tradesdk.dialog;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentManager;

import com.fennovo.tradesdk.R;

/**
 * Asks once whether copied goods links may be read from the clipboard.
 */
public class TradeClipTipDialog extends TradeTipDialog {

    public static TradeClipTipDialog newInstance() {
        return new TradeClipTipDialog();
    }

    public void showTip(FragmentManager manager, DialogInterface.OnClickListener listener) {
        setContent("识别剪贴板", "复制商品链接后打开本页，自动帮你查找优惠券，是否开启？");
        addButton(R.id.clipLeftTv, "不开启");
        addButton(R.id.clipRightTv, "开启");
        showWith(manager, listener);
    }
}
