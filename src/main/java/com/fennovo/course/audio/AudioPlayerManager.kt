/*
 * Manages course chapter audio on a process-wide player obtained from SharkExoPlayer, through one
 * AudioPlayerManager at a time that getInstance() creates lazily and release() drops. A caller
 * sets a playlist and an index. reloadCurrentItem, playNext or retryPlayback then fetch the
 * chapter's voice detail with a signed request, turn its URL into an HLS source and prepare the
 * player, which starts playing when audio focus is granted. The stops counter and the sInstance
 * check make late network replies do nothing. Playback speed lives in a companion field saved to
 * CacheStore, and the shared focusLost flag pairs each focus-loss pause with a later resume.
 */
package com.fennovo.course.audio

import android.content.Context
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.BaseMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.fennovo.common.utils.CacheStore
import com.fennovo.common.utils.Utils
import com.fennovo.course.data.bean.CourseVoiceDetail
import com.fennovo.course.net.CourseService
import com.fennovo.course.net.CourseSigner
import com.fennovo.course.net.callEnqueue
import com.fennovo.exoplayer.SharkExoPlayer
import com.fennovo.jizhang.common.user.UserSession
import logging.core.Logger

/**
 * Registers itself on the shared player in init, so the player's error callbacks reach
 * onPlayerError here until release() removes it.
 */
class AudioPlayerManager : Player.EventListener, AudioManager.OnAudioFocusChangeListener {
    private val listeners = ArrayList<PlaybackListener>()
    /**
     * Ordered chapters that index points into; entries may be null, and currentItem, advanceItem
     * and rewindItem hand such a null back as is.
     */
    private var playlist: ArrayList<ChapterItem?>? = null

    /**
     * Source built by loadSound for the last fetched chapter; prepareMediaSource and
     * isPlayingChapter read it.
     */
    private var mediaSource: BaseMediaSource? = null

    var courseId: String? = null
    var chapterId: String? = null

    var lessonTitle: String? = null

    var courseTitle: String? = null

    var chapterTitle: String? = null

    var unitTitle: String? = null

    var authorName: String? = null

    var totalCount = 0
    var position = 0

    var currentKey: String? = null
        private set


    private var retryCounter: AudioRetryCounter? = null

    // Counts stopPlayback() calls, so a voice reply asked for before one starts nothing.
    private var stops = 0


    /**
     * Moved only by setPlaylist, advanceItem and rewindItem, and reset to 0 by release().
     */
    private var index = 0

    var pendingStart = false
    /**
     * Set by onPlayerError to the item current at that moment; a successful voice-detail reply
     * clears it.
     */
    var pendingItem: ChapterItem? = null

    var audioUrl: String? = null
    var audioId: String? = null
    var audioImg: String? = null
    var autoPlay = false


    init {
        player.addListener(this)
        retryCounter = AudioRetryCounter(3)
    }

    // Requests audio focus; returns the request result, or null when no AudioManager is available
    private fun hasFocus(): Int? {
        // When the cast yields null, both branches below return null instead of a request result.
        val audioManager = Utils.getApp().getSystemService(Context.AUDIO_SERVICE) as AudioManager?

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioManager?.requestAudioFocus(
                AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).setOnAudioFocusChangeListener(
                    this
                ).build()
            )
        } else {
            audioManager?.requestAudioFocus(
                this,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN
            )
        }
    }

    var pendingRetry = true

    fun resumeIfFocusGranted() {
        val hasFocus = hasFocus()
        // Only AUDIOFOCUS_REQUEST_GRANTED resumes; a failed or delayed request, or a missing
        // AudioManager, leaves the player as it is.
        if (hasFocus != null && hasFocus == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            resume()
        }
    }

    fun setPlaylist(playlist: ArrayList<ChapterItem?>?, index: Int?) {
        this.playlist = playlist
        // A null index falls back to 0, and the index is not checked against the size here, so
        // currentItem returns null when it is out of range.
        this.index = index ?: 0
    }

    /**
     * Returns null for a null or empty playlist and for an index at or past the size.
     */
    val currentItem: ChapterItem? get() {
        if (playlist != null && playlist!!.isNotEmpty()) {
            if (playlist!!.size > index) {
                return playlist!![index]
            }
        } else {
            return null
        }
        return null
    }

    fun advanceItem(): ChapterItem? {
        // Moves forward only when a next slot exists; for example, with size 3 and index 2 it
        // returns null and index stays 2.
        if (playlist != null && playlist!!.size > (index + 1)) {
            return playlist!![++index]
        }
        return null
    }


    fun rewindItem(): ChapterItem? {
        // Steps back only while index - 1 is at least 0; at index 0 it returns null and index
        // stays 0.
        if (playlist != null && playlist!!.size > (index - 1) && (index - 1) >= 0) {
            return playlist!![--index]
        }
        return null
    }

    fun addEventListener(eventListener: PlaybackListener) {
        listeners.add(eventListener)
    }

    fun removeEventListener(eventListener: PlaybackListener) {
        listeners.remove(eventListener)
    }


    val speedLabel: String get() {
        // Maps the stored speed label to a short display form; any label not listed shows as 1x.
        return when (currentSpeed) {
            "0.7倍速" -> {
                "0.7x"
            }
            "正常倍速" -> {
                "1x"
            }
            "1.25倍速" -> {
                "1.25x"
            }
            "1.5倍速" -> {
                "1.5x"
            }
            "2倍速" -> {
                "2x"
            }
            "2.5倍速" -> {
                "2.5x"
            }
            "3倍速" -> {
                "3x"
            }
            else -> {
                "1x"
            }
        }
    }

    fun setSpeed(speed: String) {
        // The label is saved even when no case below matches; the player's speed is then left as
        // it was, and speedLabel shows 1x.
        currentSpeed = speed
        CacheStore.getInstance().putString(STAR_CLASS_SPEED, currentSpeed)
        when (speed) {
            "0.7倍速" -> {
                SharkExoPlayer.getInstance(Utils.getApp()).setPlaybackSpeed(0.7f)
            }
            "正常倍速" -> {
                SharkExoPlayer.getInstance(Utils.getApp()).setPlaybackSpeed(1f)
            }
            "1.25倍速" -> {
                SharkExoPlayer.getInstance(Utils.getApp()).setPlaybackSpeed(1.25f)
            }
            "1.5倍速" -> {
                SharkExoPlayer.getInstance(Utils.getApp()).setPlaybackSpeed(1.5f)
            }
            "2倍速" -> {
                SharkExoPlayer.getInstance(Utils.getApp()).setPlaybackSpeed(2f)
            }
            "2.5倍速" -> {
                SharkExoPlayer.getInstance(Utils.getApp()).setPlaybackSpeed(2.5f)
            }
            "3倍速" -> {
                SharkExoPlayer.getInstance(Utils.getApp()).setPlaybackSpeed(3f)
            }
        }
    }

    fun hasNextItem(): Boolean {
        var item: ChapterItem? = null
        // Peeks at the next slot without moving index; a null entry there counts as no next item.
        if (playlist != null && playlist!!.size > index + 1) {
            item = playlist!![index + 1]
        }
        return item != null
    }


    fun playNext() {
        retryCounter?.clear()
        // At the end of the playlist this returns null, so requestVoiceDetail returns at once, yet
        // listeners are still told the item changed.
        val nextItem = advanceItem()
        requestVoiceDetail(nextItem?.chapterId, nextItem?.position)
        listeners.forEach { it.onItemChanged() }
    }

    fun prepareMediaSource() {
        mediaSource?.let {
            // Keeps the current position and state; does nothing until loadSound has produced a
            // source.
            player.prepare(it, false, false)
        }
    }

    fun isPlaying(): Boolean {
        return SharkExoPlayer.getInstance(Utils.getApp()).isPlaying()
    }

    // The shared player plays this manager's chapter (the star class plays its articles on it too).
    fun isPlayingChapter() = isPlaying() && mediaSource != null && player.currentMediaItem == mediaSource?.mediaItem

    fun pause() {
        SharkExoPlayer.getInstance(Utils.getApp()).pause()
    }

    fun resume() {
        // A non-default speed is pushed to the shared player again before playWhenReady is set.
        if (currentSpeed != "正常倍速") {
            setSpeed(currentSpeed)
        }
        player.playWhenReady = true
    }

    fun stopPlayback() {
        // stop(true) also resets the player and clears its media, and the counter bump makes any
        // voice-detail reply still in flight ignore itself.
        SharkExoPlayer.getInstance(Utils.getApp()).player.stop(true)
        stops++
    }

    fun loadSound(soundUrl: String) {
        mediaSource = createHlsSource(soundUrl)
    }

    fun reloadCurrentItem() {
        val item = currentItem
        if (item != null) {
            // Asks for focus up front; the reply handler asks again, and only that result decides
            // whether playback resumes.
            hasFocus()
            requestVoiceDetail(item.chapterId, item.position)
        }
    }

    fun retryPlayback() {
        val item = currentItem
        if (item != null) {
            // With a null counter, as after release(), the check and the recording are skipped and
            // the request is always sent.
            if (retryCounter != null && !retryCounter!!.canRetry(item.chapterId)) {
                return
            }
            retryCounter?.recordRetry(item.chapterId)
            requestVoiceDetail(item.chapterId, item.position)
        }
    }

    fun requestVoiceDetail(chaId: String?, position: Int?) {
        if (chaId == null || position == null) {
            return
        }

        val uid = UserSession.getUid()
        val tms = System.currentTimeMillis().toString()
        // The signature covers the uid followed by the timestamp text; for example, uid "42" and
        // tms "1000" sign "421000", and both values also go out as parameters.
        val sign = CourseSigner.signWithCourseKey(StringBuilder(uid).append(tms))
        // Snapshot of stops before the call, which the reply compares with the live count.
        val stopsAsked = stops
        CourseService.instance.getApi().getVoiceDetail(chaId, position, uid, tms, sign)
            .callEnqueue<CourseVoiceDetail?>({ resp -> android.os.Handler(android.os.Looper.getMainLooper()).post {
                // A reply that comes after stopPlayback() or release() starts nothing.
                if (sInstance !== this@AudioPlayerManager || stopsAsked != stops) return@post
                val voice_details = resp.data
                if (voice_details == null) {
                    // With no data, an empty URL is loaded and prepared with position and state
                    // reset, which replaces the previous source on the player.
                    loadSound("")
                    player.prepare(mediaSource!!, true, true)
                    return@post
                }
                loadSound(voice_details.voice_url)
                // With focus granted, playWhenReady is set before prepare, so playback starts as
                // soon as the new source is ready.
                resumeIfFocusGranted()
                // Both branches prepare the new source with position and state kept; the
                // pendingItem check only means that it is cleared afterwards.
                if (pendingItem != null) {
                    if (chaId == pendingItem?.chapterId) {
                        player.prepare(mediaSource!!, false, false)
                    } else {
                        prepareMediaSource()
                    }
                    pendingItem = null
                } else {
                    prepareMediaSource()
                }

            } }, { error ->
                Logger.tag("sk_audio").log(error.message)
            })
    }

    /**
     * Read on every access, so each call reaches the player held by the SharkExoPlayer singleton.
     */
    val player: SimpleExoPlayer
        get() = SharkExoPlayer.getInstance(Utils.getApp()).player

    fun addPlayerListener(listener: Player.EventListener) {
        player.addListener(listener)
    }

    fun removePlayerListener(listener: Player.EventListener) {
        player.removeListener(listener)
    }

    fun createHlsSource(url: String): HlsMediaSource {
        // Each call builds a new data source factory with a user agent made from "starclass"; the
        // URL is parsed as is.
        return HlsMediaSource.Factory(DefaultDataSourceFactory(Utils.getApp(), Util.getUserAgent(Utils.getApp(), "starclass")))
            .createMediaSource(Uri.parse(url))
    }

    fun release() {
        // Undoes init's listener and the focus request; clearing sInstance makes the next
        // getInstance() build a fresh manager and makes this one's pending replies drop out.
        SharkExoPlayer.getInstance(Utils.getApp()).player.removeListener(this)
        (Utils.getApp().getSystemService(Context.AUDIO_SERVICE) as AudioManager?)?.abandonAudioFocus(this)
        currentKey = null
        index = 0
        playlist = null
        courseId = null
        sInstance = null
        retryCounter = null
    }

    override fun onAudioFocusChange(focusChange: Int) {
        // Every loss type, even one that allows ducking, pauses and sets focusLost only if audio
        // was playing; a later gain resumes only then, so audio the user paused stays paused.
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN -> if (focusLost) {
                focusLost = false
                getInstance().resume()
            }
            AudioManager.AUDIOFOCUS_LOSS -> if (getInstance().isPlaying()) {
                getInstance().pause()
                focusLost = true
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> if (getInstance().isPlaying()) {
                getInstance().pause()
                focusLost = true
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> if (getInstance().isPlaying()) {
                getInstance().pause()
                focusLost = true
            }
        }
    }

    override fun onPlayerError(error: ExoPlaybackException) {
        super.onPlayerError(error)
        Logger.tag("AudioPlayerManager").log("onPlayerError")
        // Kept for the next requestVoiceDetail reply, which clears it.
        pendingItem = currentItem
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        super.onPlayerStateChanged(playWhenReady, playbackState)
    }

    /**
     * Called by playNext after the index moves, before the new chapter's detail arrives.
     */
    interface PlaybackListener {
        fun onItemChanged()
    }


    companion object {
        private const val STAR_CLASS_SPEED = "star_class_speed"

        private var sInstance: AudioPlayerManager? = null

        val instance: AudioPlayerManager
            /**
             * Lets Java callers use instance() for the same lazily created object.
             */
            @JvmName("instance") get() = getInstance()
        /**
         * Loaded once from CacheStore when the companion initializes, with the normal-speed label
         * as default; only setSpeed changes it.
         */
        var currentSpeed = CacheStore.getInstance().getString(STAR_CLASS_SPEED, "正常倍速")
            private set
        /**
         * Shared across instances; set when a focus loss paused playback and cleared when a gain
         * resumes it.
         */
        private var focusLost = false


        /**
         * Not synchronized; the instance created here is the one that release() later clears.
         */
        fun getInstance(): AudioPlayerManager {
            if (sInstance == null) {
                sInstance = AudioPlayerManager()
            }
            return sInstance!!
        }
    }
}
