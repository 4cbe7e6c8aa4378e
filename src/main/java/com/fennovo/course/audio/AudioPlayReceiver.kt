package com.fennovo.course.audio

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Handles headphone unplug, the screen going off and the notification actions; a null intent or unknown action does
 * nothing.
 */
class AudioPlayReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        when (intent?.action) {
            "android.media.AUDIO_BECOMING_NOISY" -> AudioPlayerManager.getInstance().pause() // 耳机拔出
            "com.fennovo.starclass.audio_play_status" -> if (AudioPlayerManager.getInstance().player.playWhenReady) {
                AudioPlayerManager.getInstance().pause()
            } else {
                AudioPlayerManager.getInstance().resumeIfFocusGranted()
            }
            "com.fennovo.starclass.audio_next" -> AudioPlayerManager.getInstance().playNext()
            "com.fennovo.starclass.audio_close" -> {
                // Playback is paused before the notification is closed.
                AudioPlayerManager.getInstance().pause()
                AudioNotificationHelper.close(context)
            }
            // The screen goes off while a chapter plays: the lock-screen player comes up.
            Intent.ACTION_SCREEN_OFF -> if (AudioPlayerManager.getInstance().isPlayingChapter()) {
                context?.startActivity(Intent(context, AudioLockActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
    }
}
