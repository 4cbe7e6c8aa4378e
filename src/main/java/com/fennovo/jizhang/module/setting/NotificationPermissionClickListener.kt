/*
 * Positive-button handler for the Android O and later notification-permission dialog. It opens the
 * system notification settings through NotificationSettingsNavigator; when that returns false, it
 * asks the user to go there by hand through a fragment toast.
 */
package com.fennovo.jizhang.module.setting

import android.content.Context
import android.content.DialogInterface
import android.widget.CompoundButton

import com.fennovo.jizhang.module.notification.NotificationSettingsNavigator

internal class NotificationPermissionClickListener(
    private val context: Context,
    private val fragment: AdvancedSettingFragment,
    isChecked: Boolean,
    buttonView: CompoundButton,
    item: SettingToggleItem?
) : DialogInterface.OnClickListener {

    override fun onClick(
        dialog: DialogInterface,
        which: Int
    ) {
        val success = NotificationSettingsNavigator.openNotificationSettings(context)
        if (!success) {
            fragment.showToast("无法跳转到设置页，请手动前往设置页打开通知")
        }
    }
}
