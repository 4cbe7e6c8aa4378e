/*
 * Positive-button handler for the pre-O notification-permission dialog. It opens the system
 * notification settings through NotificationSettingsNavigator, and a false result leads to a
 * fragment toast asking the user to open notifications manually.
 */
package com.fennovo.jizhang.module.setting

import android.content.Context
import android.content.DialogInterface
import android.widget.CompoundButton

import com.fennovo.jizhang.module.notification.NotificationSettingsNavigator

internal class NotificationPermissionLegacyClickListener(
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
