package com.fennovo.course.audio

import android.annotation.SuppressLint
import android.content.Context

/**
 * Ties the course audio's ongoing notification to the floating player: shown when the player is
 * attached to a screen, removed when playback is closed.
 */
object AudioNotificationHelper {

    // Application context only, so no screen is kept alive.
    @SuppressLint("StaticFieldLeak")
    private var appContext: Context? = null

    @JvmStatic
    fun bindContext(context: Context?) {
        appContext = context?.applicationContext ?: return
        AudioNotification.showNotification(appContext)
    }

    @JvmStatic
    fun hideNotification(context: Context?) {
        AudioNotification.cancelNotification(context ?: appContext)
    }

    // Closed from the notification's own close button.
    @JvmStatic
    fun close(context: Context?) {
        hideNotification(context)
        appContext = null
    }
}
