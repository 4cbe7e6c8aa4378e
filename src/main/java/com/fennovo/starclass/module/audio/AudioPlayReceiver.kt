/*
 * Turns notification and system broadcasts into AudioPlayerManager commands, matched on the intent
 * action. A null intent or an unknown action matches no branch and does nothing. Close also
 * cancels the notification.
 */
package com.fennovo.starclass.module.audio

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager

import com.fennovo.starclass.module.audio.AudioNotification
import com.fennovo.starclass.module.audio.AudioPlayerManager

class AudioPlayReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        when (intent?.action) {
            "com.fennovo.starclass.audio_close" -> {
                AudioPlayerManager.getInstance().pausePlayback()
                AudioNotification.cancelNotification(context)
            }

            "com.fennovo.starclass.audio_play_status" -> {
                // playWhenReady shows whether playback is wanted, so this action toggles it: pause
                // if playing, otherwise request focus and play.
                if (AudioPlayerManager.getInstance().getPlayer().playWhenReady) {
                    AudioPlayerManager.getInstance().pausePlayback()
                } else {
                    AudioPlayerManager.getInstance().requestFocusAndPlay()
                }
            }

            "com.fennovo.starclass.audio_next" -> {
                // play next audio
                AudioPlayerManager.getInstance().onPlaybackEnded()
            }

            AudioManager.ACTION_AUDIO_BECOMING_NOISY -> {
                // handle all the audio removal event. such as headphone remove
                AudioPlayerManager.getInstance().pausePlayback()
            }
        }
    }
}
