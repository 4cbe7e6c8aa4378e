/*
 * Chooses which VIP prompt to show for a privilege: users who are already VIP get a
 * VipHasVipDialog and an exposure event is logged, while everyone else gets the VIP guide dialog
 * with the entry label "功能入口". The decision reads UserManager.isVip() at call time.
 */
package com.fennovo.jizhang.module.vip;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.fennovo.jizhang.analytics.EventTracker;
import com.fennovo.jizhang.module.user.UserManager;
import com.fennovo.jizhang.module.vip.guide.SharkVipGuideDialogV2;
import com.fennovo.jizhang.module.vip.guide.SharkVipPrivilegeTypeV2;

public class VipHelper {

    /**
     * 已是会员时弹出会员提示，否则打开会员引导弹窗
     */
    public static void showVipGuide(Context context, FragmentManager fm, SharkVipPrivilegeTypeV2 privilege, String des) {
        if (UserManager.isVip()) {
            showHasVipDialog(fm, des, privilege);
        } else {
            SharkVipGuideDialogV2.Companion.show(fm, privilege, "功能入口", des, false);
        }
    }

    /**
     * This has the same branching as the overload above but takes no Context.
     */
    public static void showVipGuide(FragmentManager fm, SharkVipPrivilegeTypeV2 privilege, String des) {
        if (UserManager.isVip()) {
            showHasVipDialog(fm, des, privilege);
        } else {
            SharkVipGuideDialogV2.Companion.show(fm, privilege, "功能入口", des, false);
        }
    }

    /**
     * The des argument is passed on as the dialog's product id. The event label is "曝光_" followed
     * by the privilege name, so a privilege named "X" logs "曝光_X".
     */
    private static void showHasVipDialog(FragmentManager fm, String des, SharkVipPrivilegeTypeV2 privilege) {
        VipHasVipDialog vipHasVipDialog = new VipHasVipDialog();
        vipHasVipDialog.setProductId(des);
        vipHasVipDialog.setPrivilegeName(privilege.getPName());
        vipHasVipDialog.show(fm, "");
        EventTracker.logEventValue("VIP_renewPop", "曝光_" + privilege.getPName());
    }

}
