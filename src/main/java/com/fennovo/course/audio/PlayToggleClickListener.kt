/*
 * Handles the play button. After the end it seeks to the default position of the current window;
 * from idle it prepares the media source before resuming; otherwise it resumes only if audio focus
 * is granted.
 */
package com.fennovo.course.audio

import android.view.View
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Player

internal object PlayToggleClickListener : View.OnClickListener {


    override fun onClick(v: View?) {

        if (AudioPlayerManager.instance.player.playbackState == Player.STATE_ENDED) {
            val currentWindowIndex = AudioPlayerManager.instance.player.currentWindowIndex
            AudioPlayerManager.instance.player.seekTo(currentWindowIndex, C.TIME_UNSET)
        } else if (AudioPlayerManager.instance.player.playbackState == Player.STATE_IDLE) {
            AudioPlayerManager.instance.prepareMediaSource()
            AudioPlayerManager.instance.resumeIfFocusGranted()
        } else {
            AudioPlayerManager.instance.resumeIfFocusGranted()
        }
    }


}
