package com.fennovo.tradesdk.dialog;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentManager;

import com.fennovo.tradesdk.R;

/**
 * Result of adding the applet to the desktop, with help if it failed.
 */
public class TradeAddToDeskDialog extends TradeTipDialog {

    public static TradeAddToDeskDialog newInstance() {
        return new TradeAddToDeskDialog();
    }

    public void showAddToDesk(FragmentManager manager, boolean hasPermissionSetting, DialogInterface.OnClickListener listener) {
        setContent("添加到桌面", "已尝试添加到桌面，如未成功，请开启“创建桌面快捷方式”权限");
        // The main button opens the permission page where the phone has one, else the tutorial.
        addButton(R.id.gotoSetTv, hasPermissionSetting ? "去设置" : "了解更多");
        addButton(R.id.gotoWebll, "查看教程");
        addButton(R.id.cancelBtn, "知道了");
        showWith(manager, listener);
    }
}
