package com.fennovo.jizhang.module.notification

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

/**
 * Opens the system page where the user allows this app's notifications: the app notification page
 * (Android 8+), else the app details page. Returns false when no page could be opened.
 */
object NotificationSettingsNavigator {

    @JvmStatic
    fun openNotificationSettings(context: Context?): Boolean {
        context ?: return false
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        }
        return start(context, intent) || start(
            context,
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        )
    }

    @JvmStatic
    fun open(context: Context?): Boolean = openNotificationSettings(context)

    @JvmStatic
    fun openSettings(context: Context?): Boolean = openNotificationSettings(context)

    private fun start(context: Context, intent: Intent): Boolean {
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            false
        }
    }
}
