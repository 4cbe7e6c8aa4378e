/*
 * Listens for the screen turning off for as long as the service lives, registering in onCreate and
 * unregistering in onDestroy. It opens AudioLockActivity only if AudioPlayerManager reports an
 * article playing at that moment.
 */
package com.fennovo.starclass.module.audio

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder

/**
 * While a class is playing, turning the screen off brings up the lock-screen player
 * (AudioLockActivity).
 */
class AudioLockService : Service() {

    private val screenOffReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (Intent.ACTION_SCREEN_OFF == intent.action && AudioPlayerManager.getInstance().isPlayingArticle()) {
                // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a
                // receiver's context, not from an activity.
                context.startActivity(
                    Intent(context, AudioLockActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        registerReceiver(screenOffReceiver, IntentFilter(Intent.ACTION_SCREEN_OFF))
    }

    override fun onDestroy() {
        unregisterReceiver(screenOffReceiver)
        super.onDestroy()
    }

    /**
     * Returning null means the service can be started but not bound.
     */
    override fun onBind(intent: Intent?): IBinder? = null
}
