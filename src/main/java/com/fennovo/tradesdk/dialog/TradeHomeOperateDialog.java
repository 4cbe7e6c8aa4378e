package com.fennovo.tradesdk.dialog;

import android.content.DialogInterface;
import android.graphics.Bitmap;

import androidx.fragment.app.FragmentManager;

import com.fennovo.tradesdk.R;

/**
 * The home page's campaign popup: one picture that opens the campaign, and a close button.
 */
public class TradeHomeOperateDialog extends TradeTipDialog {
    private Bitmap bitmap;

    public static TradeHomeOperateDialog newInstance() {
        return new TradeHomeOperateDialog();
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void showOperate(FragmentManager manager, DialogInterface.OnClickListener listener) {
        setPicture(R.id.TradeHomeOperateBgIv, bitmap);
        addButton(R.id.cancelBtn, "关闭");
        showWith(manager, listener);
    }
}
