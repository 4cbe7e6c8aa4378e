/*
 * Builds a round play and pause control by inflating a fixed layout into itself and binding its
 * pause button, play button, loading animation and circular progress. Both buttons call the shared
 * AudioPlayerManager directly. Showing, hiding and updating progress are left to whoever uses the
 * public fields.
 */
package com.fennovo.course.audio

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.fennovo.course.widgets.SimpleRoundProgress
import com.fennovo.starclass.R

class AudioPlayBtnLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    lateinit var audioPauseBtn: ImageView
    lateinit var audioPlayBtn: ImageView
    lateinit var audioLoadingView: LottieAnimationView
    lateinit var circleProgress: SimpleRoundProgress

    init {
        View.inflate(context, R.layout.sk_course_audio_play_btn_layout, this)

        audioPauseBtn = findViewById(R.id.audioPauseBtn)
        audioPlayBtn = findViewById(R.id.audioPlayBtn)
        audioLoadingView = findViewById(R.id.audioLoadingView)
        circleProgress = findViewById(R.id.circleProgress)

        // Progress starts empty until a caller sets it.
        circleProgress.progress = 0

        audioPauseBtn.setOnClickListener { AudioPlayerManager.getInstance().pause() }
        // Play goes through resumeIfFocusGranted, not a plain resume.
        audioPlayBtn.setOnClickListener { AudioPlayerManager.getInstance().resumeIfFocusGranted() }
    }
}
