/*
 * Shows a bottom-anchored mini player that mirrors the shared AudioPlayerManager, turning player
 * state changes into loading, play and pause controls and a circular progress ring. attach inserts
 * the view into a host ViewGroup. Joining the window then runs onAttachedToWindow, which registers
 * the listeners, syncs the buttons and starts a self-rescheduling progress loop that
 * onDetachedFromWindow cancels. A companion flag shared by every instance records whether the
 * player belongs on screen, so restore can re-add or remove it in each new host. close stops
 * playback and clears that flag, while hide and showView only slide the view out and back.
 */
package com.fennovo.course.audio

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.fennovo.course.widgets.SimpleRoundProgress
import com.fennovo.starclass.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 浮层播放器
 */
class AudioPlayerFloatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    FrameLayout(context, attrs, defStyle),
    Player.EventListener,
    AudioPlayerManager.PlaybackListener {
    /**
     * Tracks only the slide-out and slide-in state exposed through isShow; whether the view
     * belongs on screen at all is the companion shown flag.
     */
    var show = true
    private var openAction: OpenAction? = null
    private var chapterId = ""

    /**
     * Re-enters schedulePositionUpdate, which cancels any pending copy first, so at most one
     * update is queued at a time.
     */
    private val progressUpdater = Runnable { this.schedulePositionUpdate() }

    lateinit var classCloseBtn: View
    lateinit var classImg: SimpleDraweeView
    lateinit var openAudioPlayViewBtn: ImageView
    lateinit var classTitle: TextView
    lateinit var classDuration: TextView
    lateinit var audioPauseBtn: ImageView
    lateinit var audioPlayBtn: ImageView
    lateinit var audioLoadingView: LottieAnimationView
    lateinit var circleProgress: SimpleRoundProgress

    /**
     * Tapping the whole view opens the full player through openAction, which stays null until
     * attach adds the view to a host, so taps before that do nothing; the loading animation and
     * the pause button both pause, and the play button resumes.
     */
    init {
        inflate(context, R.layout.sk_course_audio_play_float_view, this)
        classCloseBtn = findViewById(R.id.classCloseBtn)
        classImg = findViewById(R.id.classImg)
        openAudioPlayViewBtn = findViewById(R.id.openAudioPlayViewBtn)
        classTitle = findViewById(R.id.classTitle)
        classDuration = findViewById(R.id.classDuration)
        audioPauseBtn = findViewById(R.id.audioPauseBtn)
        audioPlayBtn = findViewById(R.id.audioPlayBtn)
        audioLoadingView = findViewById(R.id.audioLoadingView)
        circleProgress = findViewById(R.id.circleProgress)
        circleProgress.setProgress(0)
        classCloseBtn.setOnClickListener { v -> close() }
        setOnClickListener { v -> openAction?.openPlayer() }
        audioLoadingView.setOnClickListener(StopClickListener)
        audioPauseBtn.setOnClickListener(StopButtonClickListener)
        audioPlayBtn.setOnClickListener(PlayToggleClickListener)
    }

    /**
     * showIdle and showBuffering reset the ring to zero, while showPlaying and showPlayButton
     * leave it for the position loop to keep updating.
     */
    private fun showIdle() {
        audioLoadingView.visibility = View.GONE
        audioPlayBtn.visibility = View.VISIBLE
        audioPauseBtn.visibility = View.GONE
        classCloseBtn.visibility = View.GONE
        circleProgress.setProgress(0)
    }

    private fun showBuffering() {
        audioLoadingView.visibility = View.VISIBLE
        audioPlayBtn.visibility = View.GONE
        audioPauseBtn.visibility = View.GONE
        classCloseBtn.visibility = View.GONE
        circleProgress.setProgress(0)
    }

    private fun showPlaying() {
        audioLoadingView.visibility = View.GONE
        audioPlayBtn.visibility = View.GONE
        audioPauseBtn.visibility = View.VISIBLE
        classCloseBtn.visibility = View.GONE
    }


    /**
     * Leaves the close button's visibility as it is, unlike the other three state methods.
     */
    private fun showPlayButton() {
        audioLoadingView.visibility = View.GONE
        audioPlayBtn.visibility = View.VISIBLE
        audioPauseBtn.visibility = View.GONE
    }

    /**
     * Buffering shows the loader only when playback is wanted and the play button otherwise, so a
     * paused player that is still loading never shows a spinner.
     */
    private fun updatePlayButton(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            Player.STATE_IDLE -> {
                timber.log.Timber.tag("AudioPlayerFloatView").d("updatePlayBtn STATE_IDLE")
                showIdle()
            }
            Player.STATE_BUFFERING -> {
                timber.log.Timber.tag("AudioPlayerFloatView").d("updatePlayBtn STATE_BUFFERING")
                if (playWhenReady) {
                    showBuffering()
                } else {
                    showPlayButton()
                }
            }
            Player.STATE_READY -> {
                timber.log.Timber.tag("AudioPlayerFloatView").d("updatePlayBtn STATE_READY")
                if (playWhenReady) {
                    showPlaying()
                } else {
                    showPlayButton()
                }
            }
            Player.STATE_ENDED -> {
                timber.log.Timber.tag("AudioPlayerFloatView").d("updatePlayBtn STATE_ENDED")
                // Only the last item of the playlist resets the button
                if (!AudioPlayerManager.instance.hasNextItem()) {
                    timber.log.Timber.tag("AudioPlayerFloatView").d("updatePlayBtn STATE_ENDED setPlayBtnPlay")
                    showPlayButton()
                    // Tells EventBus subscribers that the float view has finished the last
                    // playlist item.
                    EventBus.getDefault().post(ViewEvent("float_view"))
                }
            }
            else -> {
            }
        }
    }

    /**
     * Sets the ring to contentPosition over contentDuration as a percentage, e.g. 30,000 of
     * 120,000 ms gives 25, then reschedules itself unless the player is idle or ended.
     */
    private fun schedulePositionUpdate() {
        removeCallbacks(progressUpdater)
        val player = AudioPlayerManager.instance.player
        val playbackState = player.playbackState
        val currentPosition = player.contentPosition
        val progress = (currentPosition.toFloat() / player.contentDuration * 100).toInt()
        circleProgress.setProgress(progress)

        if (playbackState == Player.STATE_IDLE || playbackState == Player.STATE_ENDED) {
            return
        }

        // Stays at one second whenever playback is paused, buffering or at 0.1x or slower; speeds
        // above 5x poll every 200 ms.
        var delayMs: Long = 1000
        if (player.playWhenReady && playbackState == Player.STATE_READY) {
            val playbackSpeed = player.playbackParameters.speed
            if (!(playbackSpeed <= 0.1f)) {
                if (playbackSpeed <= 5.0f) {
                    // Align the next update with the next media-time step of the current speed
                    val mediaTimeUpdatePeriodMs = 1000 / Math.max(1, Math.round(1 / playbackSpeed))
                    var mediaTimeDelayMs = mediaTimeUpdatePeriodMs - currentPosition % mediaTimeUpdatePeriodMs
                    // Skips a step that is less than a fifth of a period away, so a boundary only
                    // moments off does not cause an almost immediate repost.
                    if (mediaTimeDelayMs < mediaTimeUpdatePeriodMs / 5) {
                        mediaTimeDelayMs += mediaTimeUpdatePeriodMs
                    }

                    if (playbackSpeed == 1.0f) {
                        delayMs = mediaTimeDelayMs
                    } else {
                        delayMs = (mediaTimeDelayMs / playbackSpeed).toLong()
                    }
                } else {
                    delayMs = 200
                }
            }
        }
        postDelayed(progressUpdater, delayMs)
    }

    /**
     * A null root leaves everything unchanged but still returns the view for chaining. Otherwise
     * the call sets the shared shown flag, and if the view is not yet a child of root, adds it
     * full width at the bottom, raised by bottomOffset pixels. Only that adding path installs
     * openAction, which starts AudioPlayerActivity and applies the bottom-to-top transition when
     * activity is not null. Each call with a root refreshes the labels from the current item.
     */
    fun attach(
        activity: Activity?, root: ViewGroup?,
        bottomOffset: Int
    ): AudioPlayerFloatView {
        if (root == null) {
            return this
        }
        shown = true
        if (root.indexOfChild(this) == -1) {
            // A view can have only one parent, and addView throws while it is still inside another
            // host.
            if (parent != null) {
                (parent as ViewGroup).removeView(this)
            }
            val params = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
            params.gravity = Gravity.BOTTOM
            params.setMargins(0, 0, 0, bottomOffset)
            root.addView(this, params)

            openAction = object : OpenAction {
                override fun openPlayer() {
                    AudioPlayerActivity
                        .start(
                            context,
                            chapterId,
                            AudioPlayerManager.instance.currentKey
                        )
                    activity?.overridePendingTransition(
                        R.anim.bottom_to_top_in,
                        R.anim.fade_out
                    )
                }
            }
        }
        update(AudioPlayerManager.instance.currentItem)
        return this
    }

    /**
     * Reads the companion shown flag, so a new screen re-adds the player if an earlier instance
     * left it showing and removes it otherwise.
     */
    fun restore(activity: Activity?, root: ViewGroup?, bottomOffset: Int) {
        if (shown)
            attach(activity, root, bottomOffset)
        else
            detach(activity)
    }


    /**
     * Resets the controls, leaves the parent, hides the notification and stops playback before
     * clearing both flags, so later restore calls keep the view off screen. The cast requires
     * context to be an Activity.
     */
    fun close() {
        showIdle()
        detach(context as Activity?)
        AudioNotificationHelper.hideNotification(context)
        AudioPlayerManager.instance.stopPlayback()
        shown = false
        show = false
        register()
    }


    /**
     * Does nothing unless the shared shown flag is set. Otherwise it slides the view down by its
     * measured height plus the bottom margin dimension over 150 ms, leaving it attached with its
     * listeners active.
     */
    fun hide() {
        if (!shown) {
            return
        }
        timber.log.Timber.d("audioView hide")
        show = false
        animate().translationY(measuredHeight + resources.getDimension(R.dimen.sc_audio_float_view_margin_bottom))
            .setDuration(150L)
            .setInterpolator(DecelerateInterpolator(2.0f))
            .start()
    }

    val isShow: Boolean
        get() = show

    fun unregister() {
        EventBus.getDefault().register(this)
    }

    /**
     * Drops both manager listeners before leaving the parent; leaving a window also runs
     * onDetachedFromWindow, which cancels the queued progress update.
     */
    fun detach(activity: Activity?) {
        AudioPlayerManager.instance.removePlayerListener(this)
        AudioPlayerManager.instance.removeEventListener(this)
        if (parent != null) {
            (parent as ViewGroup).removeView(this)
        }
    }

    fun setCover(cover: String?): AudioPlayerFloatView {
        classImg.setImageURI(cover)
        return this
    }

    fun setPlus(vipInfo: Boolean) {
    }

    /**
     * Joining a window is where the view subscribes to player and playlist events and catches its
     * controls up with the live player state, which may have changed while it was detached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        AudioPlayerManager.instance.addPlayerListener(this)
        AudioPlayerManager.instance.addEventListener(this)
        updatePlayButton(
            AudioPlayerManager.instance.player.playWhenReady,
            AudioPlayerManager.instance.player.playbackState
        )
        schedulePositionUpdate()
    }

    /**
     * Cancels the queued progress update so the loop stops once the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        AudioPlayerManager.instance.removePlayerListener(this)
        AudioPlayerManager.instance.removeEventListener(this)
        removeCallbacks(progressUpdater)
    }

    /**
     * Any AudioUtils event posted on EventBus is delivered on the main thread and closes the
     * player entirely.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AudioUtils) {
        close()
    }

    /**
     * Only source errors carrying an HTTP 403 response ask the manager to retry playback; every
     * other error is only logged.
     */
    override fun onPlayerError(error: ExoPlaybackException) {
        super.onPlayerError(error)
        val cause = if (error.type == ExoPlaybackException.TYPE_SOURCE) error.sourceException else null
        if (cause != null) {
            if (cause is HttpDataSource.InvalidResponseCodeException) {
                if (403 == cause.responseCode) {
                    timber.log.Timber.tag("AudioPlayerFloatView").d("onPlayerError 403 retry")
                    AudioPlayerManager.instance.retryPlayback()
                }
            }
        }
        timber.log.Timber.tag("AudioPlayerFloatView").d("onPlayerError error=$error")
    }

    /**
     * The progress loop is restarted only on entering the playing-and-ready state; other states
     * rely on the update already queued, which stops itself on idle or ended.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        super.onPlayerStateChanged(playWhenReady, playbackState)
        updatePlayButton(playWhenReady, playbackState)
        if (playWhenReady && playbackState == Player.STATE_READY) {
            schedulePositionUpdate()
        }
    }

    /**
     * Position discontinuities include moving to another playlist item, so the labels are
     * refreshed from the manager's current item.
     */
    override fun onPositionDiscontinuity(reason: Int) {
        super.onPositionDiscontinuity(reason)
        update(AudioPlayerManager.instance.currentItem)
    }

    override fun onItemChanged() {
        update(AudioPlayerManager.instance.currentItem)
    }

    /**
     * items must hold an element at offset or get throws; a null list yields a null play item.
     * When the manager is already playing that exact instance, the playlist is swapped without a
     * reload so audio continues. Otherwise the listeners are registered at once, because the view
     * may not be attached yet, then the ring is reset and the current item reloaded.
     */
    fun setPlayList(items: ArrayList<ChapterItem>?, offset: Int): AudioPlayerFloatView {
        val currentItem = AudioPlayerManager.instance.currentItem
        val playItem = items?.get(offset)
        timber.log.Timber.tag("AudioPlayerFloatView")
            .d("setPlayList currentItem=$currentItem item=$playItem")
        if (AudioPlayerManager.instance.isPlaying() && playItem == currentItem) {
            AudioPlayerManager.instance.setPlaylist(items as ArrayList<ChapterItem?>?, offset)
            update(AudioPlayerManager.instance.currentItem)
        } else {
            AudioPlayerManager.instance.addPlayerListener(this)
            AudioPlayerManager.instance.addEventListener(this)
            AudioPlayerManager.instance.setPlaylist(items as ArrayList<ChapterItem?>?, offset)
            circleProgress.setProgress(0)
            AudioPlayerManager.instance.reloadCurrentItem()
            update(AudioPlayerManager.instance.currentItem)
        }
        return this
    }

    /**
     * Reverses hide by sliding back to zero translation over 150 ms, again only while the shared
     * shown flag is set.
     */
    fun showView() {
        if (!shown) {
            return
        }
        timber.log.Timber.d("audioView show")
        show = true
        animate().translationY(0f).setDuration(150L)
            .setInterpolator(DecelerateInterpolator(2.0f))
            .start()
    }


    /**
     * A null item leaves the current labels unchanged.
     */
    fun update(item: ChapterItem?) {
        if (item == null) {
            return
        }

        classImg.setImageURI(AudioPlayerManager.instance.chapterId)
        classTitle.text = AudioPlayerManager.instance.audioUrl
        classDuration.text = AudioPlayerManager.instance.lessonTitle
    }


    fun register() {
        EventBus.getDefault().unregister(this)
    }

    /**
     * Binds the notification helper to context and returns the view so the call can be chained
     * with attach or setPlayList.
     */
    fun attachContext(context: Context?): AudioPlayerFloatView {
        AudioNotificationHelper.bindContext(context)
        return this
    }

    /**
     * Shared by every float view instance, so it outlives any single host and records whether the
     * player is meant to be on screen.
     */
    companion object {
        private var shown: Boolean = false
    }

    interface OpenAction {
        fun openPlayer()
    }
}
