package com.fennovo.course.audio

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager

/**
 * Ties the course audio's ongoing notification to the floating player: shown when the player is
 * attached to a screen, removed when playback is closed.
 */
object AudioNotificationHelper {

    // Application context only, so no screen is kept alive.
    @SuppressLint("StaticFieldLeak")
    private var appContext: Context? = null

    // The context the player's receiver listens on for the screen going off and headphones unplugged.
    @SuppressLint("StaticFieldLeak")
    private var receiverContext: Context? = null

    @JvmStatic
    fun bindContext(context: Context?) {
        appContext = context?.applicationContext ?: return
        if (receiverContext !== appContext) {
            receiverContext = appContext
            appContext!!.registerReceiver(AudioPlayReceiver(), IntentFilter(Intent.ACTION_SCREEN_OFF).apply { addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY) })
        }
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
