package com.fennovo.jizhang.common.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

object ImmersiveUtils {

    /** Opens the system settings page of this app (permissions …). A null activity does nothing. */
    @JvmStatic
    fun openAppSettings(activity: Activity?) {
        if (activity == null) return
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        activity.startActivity(intent)
    }
}
