package com.fennovo.common.utils

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutManager
import android.os.Build
import android.os.Bundle
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat

/**
 * Puts an applet on the launcher's desktop as a pinned shortcut, with the applet's name as the
 * shortcut's id and label. The launcher may refuse or ask the user, so the caller's dialog (a
 * hint on where to allow it) is shown after the request.
 */
object ShortcutHelper {

    /** The intent a shortcut starts: the activity (if known) with the extras. */
    @JvmStatic
    fun createShortcutIntent(context: Context, cls: Class<*>?, extras: Bundle?): Intent {
        val intent = (if (cls != null) Intent(context, cls) else Intent()).setAction(Intent.ACTION_VIEW)
        if (extras != null) intent.putExtras(extras)
        return intent
    }

    @JvmStatic
    @JvmOverloads
    fun addShortcut(context: Context?, cls: Class<*>, extras: Bundle?, name: String, iconRes: Int, dialog: Dialog? = null) {
        if (context == null) return
        val info = ShortcutInfoCompat.Builder(context, name)
            .setShortLabel(name)
            .setIcon(IconCompat.createWithResource(context, iconRes))
            .setIntent(createShortcutIntent(context, cls, extras))
            .build()
        ShortcutManagerCompat.requestPinShortcut(context, info, null)
        dialog?.show()
    }

    @JvmStatic
    fun addDesktopShortcut(context: Context?, targetActivity: Class<*>, extras: Bundle?, shortcutTitle: String, iconRes: Int, dialog: Dialog?) {
        addShortcut(context, targetActivity, extras, shortcutTitle, iconRes, dialog)
    }

    /** Whether a pinned shortcut with this name, or one starting the same activity, exists. */
    @JvmStatic
    fun isShortcutAdded(context: Context, name: String, intent: Intent): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return false
        val manager = context.getSystemService(ShortcutManager::class.java) ?: return false
        return manager.pinnedShortcuts.any { it.id == name || it.intent?.component == intent.component }
    }
}
