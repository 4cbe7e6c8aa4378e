/*
 * Keeps one process-wide ExoPlayer behind a lock on the class. getInstance builds it from the
 * application context on first use and returns the same object until release clears it.
 * createMediaSource turns a URL into a progressive source read through a data-source factory
 * carrying the app's user agent, and prepare loads that source into the player.
 */
package com.fennovo.exoplayer

import android.content.Context
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util

/**
 * The one audio player of the process, shared by the class audio screens. release frees it; the
 * next getInstance builds a new one.
 */
class SharkExoPlayer private constructor(context: Context) {

    val player: SimpleExoPlayer = SimpleExoPlayer.Builder(context).build()

    private val dataSourceFactory =
        DefaultDataSourceFactory(context, Util.getUserAgent(context, context.packageName))

    fun createMediaSource(url: String): ProgressiveMediaSource {
        return ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(url))
    }

    fun prepare(mediaSource: MediaSource?) {
        // A null source leaves the player as it was.
        mediaSource ?: return
        player.setMediaSource(mediaSource)
        player.prepare()
    }

    fun isPlaying(): Boolean {
        return player.isPlaying
    }

    fun pause() {
        player.playWhenReady = false
    }

    fun setPlaybackSpeed(speed: Float) {
        player.setPlaybackParameters(PlaybackParameters(speed))
    }

    fun release() {
        player.release()
        // Clears the shared slot only if it still holds this object, so releasing an older
        // instance leaves a newer one in place.
        synchronized(SharkExoPlayer::class.java) {
            if (instance === this) instance = null
        }
    }

    companion object {
        private var instance: SharkExoPlayer? = null

        @JvmStatic
        fun getInstance(context: Context): SharkExoPlayer {
            synchronized(SharkExoPlayer::class.java) {
                return instance ?: SharkExoPlayer(context.applicationContext).also { instance = it }
            }
        }
    }
}
