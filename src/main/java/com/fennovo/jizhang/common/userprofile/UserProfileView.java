/*
 * Declares what a profile-editing screen offers beyond the host activity view: error and save
 * callbacks, refreshing shown user info, and control of its edit dialog.
 */
package com.fennovo.jizhang.common.userprofile;

import com.fennovo.jizhang.common.base.HostContract;

/**
 * 个人资料修改界面所具有的功能列表定义
 */
public interface UserProfileView extends HostContract.ActivityView {
    /**
     * 失败码回调
     */
    void onErrorCode(int resultCode);

    void onSaveResult(String richTextEffectText, String toastText);

    /**
     * 刷新用户信息展示
     */
    void refreshUserInfo();

    void dismissDialog();

    void setConfirmButtonEnabled(boolean enable);
}
