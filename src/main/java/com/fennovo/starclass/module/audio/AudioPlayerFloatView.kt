/*
 * A floating mini-player bar that mirrors the shared AudioPlayerManager player and lets the user
 * play, pause, close or open the full player screen. A screen calls attachToGroup (or
 * attachIfShown) to add the bar to its layout. The bar then registers itself as player listener
 * and track-completion callback while it is in a window, and refreshes its buttons from
 * onPlayerStateChanged. A self-rescheduling Runnable drives the circular progress ring. The
 * companion flag `attached` is shared by every instance, so a bar on a new screen knows whether
 * playback was left open. closePlayer, reached from the close button or any AudioUtil EventBus
 * event, undoes all of this.
 */
package com.fennovo.starclass.module.audio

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
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Player.STATE_BUFFERING
import com.google.android.exoplayer2.Player.STATE_ENDED
import com.google.android.exoplayer2.Player.STATE_IDLE
import com.google.android.exoplayer2.Player.STATE_READY
import com.fennovo.starclass.R
import com.fennovo.course.widgets.SimpleRoundProgress
import com.fennovo.starclass.module.detail.DetailItemData.ClassCatalogue
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AudioPlayerFloatView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle), Player.EventListener, AudioPlayerManager.OnTrackCompletedListener {

    companion object {
        /**
         * Shared by all instances: set by attachToGroup, cleared only by closePlayer, and read by
         * attachIfShown and the show/hide animations.
         */
        private var attached = false
    }

    lateinit var classCloseBtn: View
    lateinit var classImg: SimpleDraweeView
    lateinit var openAudioPlayViewBtn: ImageView
    lateinit var classTitle: TextView
    lateinit var classDuration: TextView
    lateinit var audioPauseBtn: ImageView
    lateinit var audioPlayBtn: ImageView
    lateinit var audioLoadingView: LottieAnimationView
    lateinit var circleProgress: SimpleRoundProgress

    private var openListener: FloatClickListener? = null
    private var className = ""
    /**
     * Set by the show and hide animations and cleared by closePlayer; this class does not read it
     * itself.
     */
    var isShow = true

    init {
        View.inflate(context, R.layout.sc_audio_play_float_view, this)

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

        classCloseBtn.setOnClickListener { closePlayer() }

        // A tap anywhere on the bar calls openListener, which stays null until attachToGroup first
        // adds the bar to a group, so taps before that do nothing.
        setOnClickListener {
            openListener?.onClick()
        }

        audioLoadingView.setOnClickListener(LoadingClickListener)
        audioPauseBtn.setOnClickListener(PauseClickListener)
        audioPlayBtn.setOnClickListener(PlayClickListener)
    }

    /**
     * The order is: reset the buttons, take the bar and notification down, stop audio, then clear
     * the shared flag so attachIfShown on later screens detaches instead of re-adding.
     * unregisterBus runs even when registerBus was never called.
     */
    private fun closePlayer() {
        showIdleState()
        detachFromParent(context as Activity?)
        AudioPlayerManager.getInstance().stopPlayback()
        attached = false
        isShow = false
        unregisterBus()
    }

    private fun showIdleState() {
        audioLoadingView.visibility = GONE
        audioPlayBtn.visibility = VISIBLE
        audioPauseBtn.visibility = GONE
        classCloseBtn.visibility = GONE
        circleProgress.setProgress(0)
    }

    private fun showLoadingState() {
        audioLoadingView.visibility = VISIBLE
        audioPlayBtn.visibility = GONE
        audioPauseBtn.visibility = GONE
        classCloseBtn.visibility = GONE
        circleProgress.setProgress(0)
    }

    /**
     * Shows the pause button, which is the state used while audio is actually playing.
     */
    private fun showPauseState() {
        audioLoadingView.visibility = GONE
        audioPlayBtn.visibility = GONE
        audioPauseBtn.visibility = VISIBLE
        classCloseBtn.visibility = GONE
    }

    /**
     * Shows the play button together with the close button; the close button is visible only in
     * this paused/stopped state.
     */
    private fun showPlayState() {
        audioLoadingView.visibility = GONE
        audioPlayBtn.visibility = VISIBLE
        audioPauseBtn.visibility = GONE
        classCloseBtn.visibility = VISIBLE
    }

    /**
     * Maps player state to a button set. For example, READY with playWhenReady true shows pause,
     * and READY with false shows play. BUFFERING with true shows the loading animation. IDLE
     * always resets to play with the ring at 0.
     */
    private fun updatePlayBtn(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            STATE_IDLE -> {
                timber.log.Timber.tag("AudioPlayerFloatView").d("updatePlayBtn STATE_IDLE")
                showIdleState()
            }
            STATE_BUFFERING -> {
                timber.log.Timber.tag("AudioPlayerFloatView").d("updatePlayBtn STATE_BUFFERING")
                if (playWhenReady) {
                    showLoadingState()
                } else {
                    showPlayState()
                }
            }
            STATE_READY -> {
                timber.log.Timber.tag("AudioPlayerFloatView").d("updatePlayBtn STATE_READY")
                if (playWhenReady) {
                    showPauseState()
                } else {
                    showPlayState()
                }
            }
            STATE_ENDED -> {
                timber.log.Timber.tag("AudioPlayerFloatView").d("updatePlayBtn STATE_ENDED")
                // When another catalogue item follows, the buttons are left unchanged, because the
                // next track's own state changes will update them.
                if (!AudioPlayerManager.getInstance().hasNextCatalogue()) {
                    timber.log.Timber.tag("AudioPlayerFloatView").d("updatePlayBtn STATE_ENDED setPlayBtnPlay")
                    showPlayState()
                }
            }
        }
    }

    /**
     * Updates the ring, then schedules itself again. Removing pending callbacks first keeps only
     * one loop alive, even though this is called from both onAttachedToWindow and
     * onPlayerStateChanged.
     */
    private fun scheduleProgressUpdate() {
        removeCallbacks(progressUpdater)
        val player = AudioPlayerManager.getInstance().getPlayer()
        val playbackState = player.playbackState
        val currentPos = player.contentPosition
        // Percentage of content played, e.g. 30000 ms of 120000 ms gives 25.
        val progress = ((currentPos * 1f / player.contentDuration) * 100).toInt()
        circleProgress.setProgress(progress)

        // IDLE and ENDED stop the loop; onPlayerStateChanged restarts it when playback resumes.
        if (playbackState == STATE_IDLE || playbackState == STATE_ENDED) {
            return
        }

        // Paused or buffering players are polled once a second; the same applies at speeds of 0.1
        // or below.
        var delayMs: Long = 1000

        if (player.playWhenReady && playbackState == STATE_READY) {
            val speed = player.playbackParameters.speed
            if (!(speed <= 0.1f)) {
                if (speed <= 5f) {
                    // Aims the next tick at a media-time boundary. At speed 1 the period is 1000;
                    // at position 12300 the delay is 700. At 12900 it would be 100, which is under
                    // 200, so it becomes 1100. At speed 0.5, round(2) gives a 500 ms period, and
                    // dividing by the speed doubles the delay into wall-clock time.
                    val mediaTimeUpdatePeriodMs = 1000 / Math.max(1, Math.round(1 / speed))
                    val mediaTimeDelayMs = mediaTimeUpdatePeriodMs - currentPos % mediaTimeUpdatePeriodMs
                    delayMs = if (mediaTimeDelayMs < mediaTimeUpdatePeriodMs / 5) {
                        mediaTimeDelayMs + mediaTimeUpdatePeriodMs
                    } else {
                        mediaTimeDelayMs
                    }
                    if (speed != 1f) {
                        delayMs = (delayMs / speed).toLong()
                    }
                } else {
                    // Above 5x speed the ring simply refreshes every 200 ms.
                    delayMs = 200
                }
            }
        }
        postDelayed(progressUpdater, delayMs)
    }

    private val progressUpdater = Runnable { scheduleProgressUpdate() }

    /**
     * A null group returns without setting the shared flag. Each successful call sets the flag,
     * shows the notification and refreshes the title from the current catalogue item.
     */
    fun attachToGroup(activity: Activity?, group: ViewGroup?,
                      marginBottom: Int = resources.getDimensionPixelSize(R.dimen.sc_audio_float_view_margin_bottom)): AudioPlayerFloatView {
        group ?: return this

        attached = true
        AudioNotification.showNotification(activity)
        // Only a move to a new group re-parents the bar, pins it to the bottom above marginBottom,
        // and replaces the open listener with one bound to this activity. Calling again on the
        // same group keeps the existing listener.
        if (group.indexOfChild(this) == -1) { // not attached to target group
            (parent as ViewGroup?)?.removeView(this)
            val params = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.gravity = Gravity.BOTTOM
            params.setMargins(0, 0, 0, marginBottom)
            group.addView(this, params)

            openListener = object : FloatClickListener {
                override fun onClick() {
                    AudioPlayerActivity.start(context, className, AudioPlayerManager.getInstance().getSourceId())
                    activity?.overridePendingTransition(R.anim.bottom_to_top_in, R.anim.fade_out)
                }
            }
        }

        update(AudioPlayerManager.getInstance().getCurrentCatalogue())

        return this
    }

    /**
     * Lets each screen follow the shared flag: it re-adds the bar while playback is open, and
     * otherwise makes sure the bar and notification are gone.
     */
    fun attachIfShown(activity: Activity?, group: ViewGroup?, marginBottom: Int) {
        if (attached) {
            attachToGroup(activity, group, marginBottom)
        } else {
            detachFromParent(activity)
        }
    }

    fun hideWithAnimation() {
        if (!attached) {
            return
        }
        timber.log.Timber.d("audioView hide")
        isShow = false
        // Moves the bar down by its bottom margin plus its measured height, so it slides fully
        // below its resting place.
        animate()
                .translationY(resources.getDimension(R.dimen.sc_audio_float_view_margin_bottom) + measuredHeight)
                .setDuration(150)
                .setInterpolator(DecelerateInterpolator(2f))
                .start()
    }

    fun registerBus() {
        EventBus.getDefault().register(this)
    }

    /**
     * Leaves the shared flag untouched, so a later attachIfShown can bring the bar back.
     */
    fun detachFromParent(activity: Activity?) {
        AudioNotification.cancelNotification(activity)
        AudioPlayerManager.getInstance().removePlayerListener(this)
        AudioPlayerManager.getInstance().removeCallback(this)

        (parent as ViewGroup?)?.removeView(this)
    }

    fun setClassImgUri(uri: String?): AudioPlayerFloatView {
        classImg.setImageURI(uri)

        return this
    }

    fun setClassName(name: String): AudioPlayerFloatView {
        className = name

        return this
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        AudioPlayerManager.getInstance().addPlayerListener(this)
        AudioPlayerManager.getInstance().addCallback(this)
        // Syncs the buttons with whatever state the player reached while the bar was off screen,
        // then starts the progress loop.
        updatePlayBtn(AudioPlayerManager.getInstance().getPlayer().playWhenReady, AudioPlayerManager.getInstance().getPlayer().playbackState)
        scheduleProgressUpdate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        AudioPlayerManager.getInstance().removePlayerListener(this)
        AudioPlayerManager.getInstance().removeCallback(this)
        // Stops the progress loop so no callbacks remain posted to a detached view.
        removeCallbacks(progressUpdater)
    }

    /**
     * Any AudioUtil event closes the player on the main thread, but only after registerBus has
     * been called.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AudioUtil) {
        closePlayer()
    }

    override fun onPlayerError(error: ExoPlaybackException) {
        super.onPlayerError(error)
        timber.log.Timber.tag("AudioPlayerFloatView").e("onPlayerError")
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        super.onPlayerStateChanged(playWhenReady, playbackState)
        updatePlayBtn(playWhenReady, playbackState)
        // Only the playing-and-ready case restarts the loop; in other states the running loop
        // either keeps polling or stops itself.
        if (playWhenReady && playbackState == STATE_READY) {
            scheduleProgressUpdate()
        }
    }

    override fun onPositionDiscontinuity(reason: Int) {
        super.onPositionDiscontinuity(reason)
        // A position jump can mean a move to another playlist item, so the title and duration are
        // refreshed.
        update(AudioPlayerManager.getInstance().getCurrentCatalogue())
    }

    override fun onTrackCompleted() {
        update(AudioPlayerManager.getInstance().getCurrentCatalogue())
    }

    fun setPlayList(list: ArrayList<ClassCatalogue>?, index: Int): AudioPlayerFloatView {
        val currentItem = AudioPlayerManager.getInstance().getCurrentCatalogue()
        val item = list?.get(index)
        timber.log.Timber.tag("AudioPlayerFloatView").d("setPlayList currentItem=$currentItem item=$item")

        // Rebuilds and reloads playback when nothing is playing or when the requested item differs
        // from the current one by uuid. Tapping the item that is already playing only replaces the
        // playlist, so the audio is not interrupted.
        if (!AudioPlayerManager.getInstance().isPlaying() || currentItem?.uuid != item?.uuid) {
            AudioPlayerManager.getInstance().addPlayerListener(this)
            AudioPlayerManager.getInstance().addCallback(this)

            AudioPlayerManager.getInstance().setPlaylist(list, index)
            // Clears the ring from the previous item before the reload begins.
            circleProgress.setProgress(0)
            AudioPlayerManager.getInstance().reloadCurrent()
            update(AudioPlayerManager.getInstance().getCurrentCatalogue())
        } else {
            AudioPlayerManager.getInstance().setPlaylist(list, index)
            update(AudioPlayerManager.getInstance().getCurrentCatalogue())
        }

        return this
    }

    fun showWithAnimation() {
        if (!attached) {
            return
        }
        timber.log.Timber.d("audioView show")
        isShow = true
        animate()
                .translationY(0f)
                .setDuration(150)
                .setInterpolator(DecelerateInterpolator(2f))
                .start()
    }

    /**
     * A null item leaves the views unchanged. The image URI comes from the manager's getLessonId
     * value, not from the item.
     */
    fun update(item: ClassCatalogue?) {
        item ?: return
        classImg.setImageURI(AudioPlayerManager.getInstance().getLessonId())
        classTitle.text = item.title
        classDuration.text = item.durationText
    }

    fun unregisterBus() {
        EventBus.getDefault().unregister(this)
    }

    interface FloatClickListener {
        fun onClick()
    }

    /**
     * These listeners are stateless singletons shared by every bar and act only on the shared
     * manager.
     */
    private object PlayClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            if (AudioPlayerManager.getInstance().getPlayer().playbackState == STATE_ENDED) {
                val window = AudioPlayerManager.getInstance().getPlayer().currentWindowIndex
                // After the end, seeking to the current window with C.TIME_UNSET returns to that
                // window's default position instead of asking for focus again.
                AudioPlayerManager.getInstance().getPlayer().seekTo(window, C.TIME_UNSET)
            } else {
                AudioPlayerManager.getInstance().requestFocusAndPlay()
            }
        }

    }

    private object PauseClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            AudioPlayerManager.getInstance().pausePlayback()
        }

    }

    private object LoadingClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            // Tapping the loading animation cancels the pending start, just as pause does.
            AudioPlayerManager.getInstance().pausePlayback()
        }

    }
}
