/*
 * Builds a play/pause button from an inflated layout and sends clicks to the shared
 * AudioPlayerManager: pause calls pausePlayback, play calls requestFocusAndPlay. The loading
 * animation, both buttons and the round progress are public, so other code can switch which one
 * shows and update the progress. The progress starts at 0.
 */
package com.fennovo.starclass.module.audio

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.airbnb.lottie.LottieAnimationView
import com.fennovo.starclass.R
import com.fennovo.course.widgets.SimpleRoundProgress
import com.fennovo.starclass.module.audio.AudioPlayerManager

class AudioPlayBtnLayout @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {
    var audioLoadingView: LottieAnimationView
    var audioPauseBtn: ImageView
    var audioPlayBtn: ImageView
    var circleProgress: SimpleRoundProgress

    init {
        View.inflate(context, R.layout.sc_audio_play_btn_layout, this)
        audioPauseBtn = findViewById(R.id.audioPauseBtn)
        audioPlayBtn = findViewById(R.id.audioPlayBtn)
        audioLoadingView = findViewById(R.id.audioLoadingView)
        circleProgress = findViewById(R.id.circleProgress)
        circleProgress.setProgress(0)
        // The listeners are stateless singleton objects, so every instance of this button shares
        // them and none holds a view reference.
        audioPauseBtn.setOnClickListener(PauseClickListener)
        audioPlayBtn.setOnClickListener(PlayClickListener)
    }

    private object PauseClickListener : OnClickListener {
        override fun onClick(view: View?) {
            AudioPlayerManager.getInstance().pausePlayback()
        }
    }

    private object PlayClickListener : OnClickListener {
        override fun onClick(view: View?) {
            AudioPlayerManager.getInstance().requestFocusAndPlay()
        }
    }
}
