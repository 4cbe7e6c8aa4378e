/*
 * Pauses playback through the shared player manager when clicked.
 */
package com.fennovo.course.audio

import android.view.View

internal object StopButtonClickListener : View.OnClickListener {

    override fun onClick(v: View?) {
        AudioPlayerManager.instance.pause()
    }

}
