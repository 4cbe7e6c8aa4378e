/*
 * Pauses the shared player when the loading animation is tapped.
 */
package com.fennovo.course.audio

import android.view.View

internal object StopClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        AudioPlayerManager.instance.pause()
    }
}
