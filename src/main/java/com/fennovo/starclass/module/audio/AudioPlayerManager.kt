/*
 * Plays a course's catalogue entries one after another as audio on the app-wide shared ExoPlayer,
 * fetching each entry's sound URL over the network before preparing it. A caller sets the list
 * with setPlaylist, then playCurrent or reloadCurrent passes the current entry to loadCatalogue.
 * Its main-thread callback builds a media source, requests audio focus, starts playback and
 * prepares the player. Player events drive the rest: STATE_ENDED advances the index, loads the
 * next entry and notifies completion listeners, while an error marks the current entry as pending
 * so reloading it keeps the position. stopPlayback and release clear the state and drop the
 * singleton, so the next getInstance builds a fresh manager that registers itself on the player
 * again.
 */
package com.fennovo.starclass.module.audio

import android.content.Context
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.widget.Toast
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.fennovo.common.crypto.MainThreadCallback
import com.fennovo.common.utils.CacheStore
import com.fennovo.common.utils.Utils
import com.fennovo.exoplayer.SharkExoPlayer
import com.fennovo.starclass.SharkSignUtil
import com.fennovo.starclass.api.SharkStarClassClient
import com.fennovo.starclass.module.detail.DetailItemData
import com.fennovo.starclass.module.detail.DetailPage
import com.fennovo.starclass.net.data.SoundListResp
import logging.core.Logger
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response

/**
 * 音频播放管理类
 */
class AudioPlayerManager : Player.EventListener, AudioManager.OnAudioFocusChangeListener {

    // 打点任务管理
    private var progressTracker: AudioState? = null
    /**
     * Completion listeners, called in registration order after a track ends; the same listener can
     * be added more than once.
     */
    private val listeners: ArrayList<OnTrackCompletedListener> = ArrayList()

    companion object {
        // reset() sets this back to null, which makes getInstance build a new manager and makes
        // late network replies for the old one return early.
        private var instance: AudioPlayerManager? = null

        // Creates the manager on first use and again after each reset(); the init block then
        // registers the new object as a listener on the shared player.
        fun getInstance(): AudioPlayerManager {
            if (instance == null) {
                instance = AudioPlayerManager()
            }
            return instance!!
        }

        var currentId: String? = null
        // Kept in the companion, so reset() does not clear it and it outlives any one manager
        // object.
        private var sharedCatalogues: ArrayList<DetailItemData.ClassCatalogue>? = null
        // Read from CacheStore under "star_class_speed" once, when the companion is initialised.
        // It holds a label string, not a rate, and setSpeed maps it to a float.
        var speed = CacheStore.getInstance().getString("star_class_speed", "正常倍速")
            private set
    }

    // 初始化播放器
    init {
        // 添加播放器监听器
        getPlayer().addListener(this)
    }

    // 播放数据源id
    private var sourceId: String? = null
    // 播放列表相关
    private var catalogues: ArrayList<DetailItemData.ClassCatalogue>? = null
    /**
     * Position in catalogues. setPlaylist sets it, nextCatalogue and previousCatalogue move it,
     * and reset() returns it to 0.
     */
    private var index: Int = 0

    // 当前音频播放源
    private var mediaSource: ProgressiveMediaSource? = null

    // 当前播放课程信息
    private var courseDetail: DetailPage? = null
    private var nextDetail: DetailPage? = null
    private var courseId: String? = null
    private var lessonId: String? = null


    // 待播放的课程目录（用于恢复播放）
    private var pendingCatalogue: DetailItemData.ClassCatalogue? = null

    // 签名值
    private var sign: String? = null


    /**
     * 获取当前播放器实例
     */
    fun getPlayer(): SimpleExoPlayer = SharkExoPlayer.getInstance(Utils.getApp()).player


    /**
     * 播放指定课程目录对应的音频
     */
    fun playCurrent() {
        // 获取当前播放的课程目录
        val catalogue = getCurrentCatalogue()
        // With no progressTracker the safe call yields null rather than false, so the entry still
        // loads; only an explicit false blocks it.
        if (catalogue != null) {
            // 检查是否支持打点
            if (progressTracker?.isSupported(catalogue.uuid) == false) {
                return
            }
            progressTracker?.setSource(catalogue.uuid)

            loadCatalogue(catalogue)
        }
    }

    /**
     * 请求音频焦点并开始播放
     */
    fun requestFocusAndPlay() {
        // 请求音频焦点
        val result = requestAudioFocus()
        // The AudioManager result 1 means the request was granted. A null result (no audio
        // service) or a denial leaves playback stopped.
        if (result == 1) {
            // 获得焦点，开始播放
            startPlayback()
        }
    }

    /**
     * 请求音频焦点
     */
    private fun requestAudioFocus(): Int? {
        val audioManager = Utils.getApp().getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android O and later focus is requested through an AudioFocusRequest with this
            // manager as listener; older versions use the stream-based call on STREAM_MUSIC.
            audioManager?.requestAudioFocus(
                AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setOnAudioFocusChangeListener(this)
                    .build()
            )
        } else {
            audioManager?.requestAudioFocus(
                this,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN
            )
        }
        return result
    }

    /**
     * 开始播放
     */
    fun startPlayback() {
        // Only a non-default label is reapplied here; setSpeed also writes the label back to
        // CacheStore.
        if (speed != "正常倍速") {
            setSpeed(speed)
        }
        getPlayer().setPlayWhenReady(true)
    }

    /**
     * 切换音频播放源
     */
    fun reloadCurrent() {
        // 获取当前播放的课程目录
        val catalogue = getCurrentCatalogue()
        if (catalogue != null) {
            // The focus result is ignored here, because the load callback requests focus again
            // before it plays.
            requestAudioFocus()  // 请求焦点
            loadCatalogue(catalogue)  // 加载播放
        }
    }

    /**
     * 设置音频播放源
     */
    fun prepareSource(soundUrl: String) {
        mediaSource =
            SharkExoPlayer.getInstance(Utils.getApp()).createMediaSource(soundUrl)
    }

    /**
     * 加载并播放指定课程目录的 请求签名链接
     */
    fun loadCatalogue(catalogue: DetailItemData.ClassCatalogue?) {
        // A null entry, such as nextCatalogue returns at the end of the list, loads nothing.
        catalogue ?: return
        val uuid = catalogue.uuid
        // The request sends this millisecond timestamp, and the signature is computed over uuid +
        // timestamp + SharkSignUtil.SIGN joined as one string.
        val currentTime = System.currentTimeMillis().toString()

        // 生成签名
        val sign = SharkSignUtil.sign(StringBuilder(uuid).append(currentTime).append(SharkSignUtil.SIGN))

        // 发起网络请求获取音频源
        SharkStarClassClient.instance.getSoundList(uuid, sign, currentTime)?.enqueue(
            object : MainThreadCallback<SoundListResp>() {
                override fun onResponseInMainThread(call: Call<SoundListResp>, response: Response<SoundListResp>) {
                    // A reply that comes after stopPlayback() or release() reset this manager
                    // starts nothing.
                    if (instance !== this@AudioPlayerManager) return
                    // A non-2xx reply or a null body does nothing: no toast, no source change.
                    if (response.isSuccessful) {
                        response.body()?.let { resp ->
                            Logger.tag("AudioPlayerManager").debug("getSoundList resp sound_url=${resp.data.sound_url}")
                            // With a URL, focus is requested before prepare; without one, the run
                            // branch below is taken.
                            resp.data.sound_url?.let { finalUrl ->
                                prepareSource(finalUrl)
                                // With focus granted, sets playWhenReady before prepare, so audio
                                // starts as soon as the source is ready.
                                requestFocusAndPlay() // 开始播放
                                // 如果存在待播放的课程目录，恢复播放
                                if (getPendingCatalogue() != null && catalogue.uuid == getPendingCatalogue()?.uuid) {
                                    // Resuming after an error: prepare with resetPosition and
                                    // resetState both false keeps the player's position for the
                                    // same uuid.
                                    getPlayer().prepare(mediaSource!!, false, false)
                                } else {
                                    // 准备播放器
                                    SharkExoPlayer.getInstance(Utils.getApp())
                                        .prepare(mediaSource)
                                }
                                // Cleared after either prepare, so a pending entry is used for at
                                // most one load.
                                setPendingCatalogue(null)
                            } ?: run {
                                // With no sound URL, a toast is shown and an empty-URL source is
                                // prepared with both resets true.
                                Toast.makeText(Utils.getApp(), "音频上传中，请稍后", Toast.LENGTH_SHORT).show()
                                prepareSource("")
                                getPlayer().prepare(mediaSource!!, true, true)
                            }
                        }
                    }
                }

                // A network failure is only logged; no retry, and the index and pending entry stay
                // as they are.
                override fun onFailureInMainThread(call: Call<SoundListResp>, t: Throwable) {
                    Logger.tag("AudioPlayerManager").debug("getSoundList onFailureInMainThread")
                }
            })
    }

    /**
     * 获取当前播放的课程目录
     */
    fun getCurrentCatalogue(): DetailItemData.ClassCatalogue? {
        val items = catalogues
        // Gives null when the index is at or past the end: for example, with 3 items and index 3.
        return if (items.isNullOrEmpty() || items.size <= index) null else items[index]
    }

    /**
     * 获取下一课
     */
    fun nextCatalogue(): DetailItemData.ClassCatalogue? {
        val items = catalogues
        // Advances only when another item exists: with 3 items, index 1 becomes 2 and returns
        // items[2], while at index 2 it returns null and leaves the index unchanged.
        return if (items != null && items.size > index + 1) {
            index++
            items[index]
        } else {
            null
        }
    }

    /**
     * 获取上一课
     */
    fun previousCatalogue(): DetailItemData.ClassCatalogue? {
        val items = catalogues
        // The index - 1 >= 0 test is the limiting one, so at index 0 it returns null without
        // moving.
        return if (items != null && items.size > index - 1 && index - 1 >= 0) {
            index--
            items[index]
        } else {
            null
        }
    }

    /**
     * 是否有下一课
     */
    fun hasNextCatalogue(): Boolean {
        val items = catalogues
        // Same test as nextCatalogue, but the index does not move.
        return items != null && items.size > index + 1
    }

    /**
     * 释放播放器并通知播放已关闭
     */
    fun release() {
        // Releases the shared player and then posts AudioUtil. stopPlayback() only stops
        // and clears it.
        SharkExoPlayer.getInstance(Utils.getApp()).release()
        reset()
        // Subscribers receive a new AudioUtil object as the signal that playback has shut down.
        EventBus.getDefault().post(AudioUtil())
    }

    /**
     * 暂停播放
     */
    fun pausePlayback() {
        SharkExoPlayer.getInstance(Utils.getApp()).pause()
    }

    /**
     * 停止播放
     */
    fun stopPlayback() {
        // stop(true) also clears the player's media and position but keeps the shared player
        // usable, unlike release().
        SharkExoPlayer.getInstance(Utils.getApp()).player.stop(true)
        reset()
    }

    /**
     * 播放完成后处理
     */
    fun onPlaybackEnded() {
        // nextCatalogue advances the index before loading, so getCurrentCatalogue then returns the
        // new entry. Listeners run right after the request is queued, before its URL arrives.
        progressTracker?.reset()
        // 播放完成，准备播放下一课
        loadCatalogue(nextCatalogue())
        listeners.forEach { listener ->
            listener.onTrackCompleted()
        }
    }

    /**
     * 是否正在播放
     */
    fun isPlaying(): Boolean {
        return SharkExoPlayer.getInstance(Utils.getApp()).isPlaying()
    }

    // The shared player plays this manager's article (the course plays its chapters on it too).
    fun isPlayingArticle() = isPlaying() && mediaSource != null && getPlayer().currentMediaItem == mediaSource?.mediaItem

    /**
     * 音频焦点变化监听
     */
    override fun onAudioFocusChange(focusChange: Int) {
        // All three kinds of focus loss pause, including the duck case, and only GAIN resumes;
        // other codes are ignored. Calls go through getInstance(), which creates a new manager
        // after a reset.
        when (focusChange) {
            AudioManager.AUDIOFOCUS_LOSS -> {
                // 永久失去焦点，暂停播放
                AudioPlayerManager.getInstance().pausePlayback()
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                // 临时失去焦点，暂停播放
                AudioPlayerManager.getInstance().pausePlayback()
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                // 暂时降低音量，暂停播放
                AudioPlayerManager.getInstance().pausePlayback()
            }
            AudioManager.AUDIOFOCUS_GAIN -> {
                // 获得焦点，恢复播放
                AudioPlayerManager.getInstance().startPlayback()
            }
        }
    }

    /**
     * 播放器错误监听
     */
    override fun onPlayerError(error: ExoPlaybackException) {
        super.onPlayerError(error)
        Logger.tag("AudioPlayerManager").error("onPlayerError")
        // The next loadCatalogue of this same uuid prepares without resetting the position.
        pendingCatalogue = getCurrentCatalogue()
    }

    /**
     * 播放器状态变化监听
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        super.onPlayerStateChanged(playWhenReady, playbackState)
        // 播放结束时处理
        if (playbackState == Player.STATE_ENDED) {
            // Reaching the end of a track starts the automatic move to the next entry.
            onPlaybackEnded()
        }
    }

    /**
     * 播放完成回调接口
     */
    interface OnTrackCompletedListener {
        fun onTrackCompleted()
    }

    /**
     * 添加播放完成监听器
     */
    fun addCallback(callback: OnTrackCompletedListener) {
        // There is no duplicate check; removeCallback removes one occurrence at a time.
        listeners.add(callback)
    }

    fun removeCallback(callback: OnTrackCompletedListener) {
        listeners.remove(callback)
    }

    /**
     * 添加播放器事件监听器
     */
    fun addPlayerListener(listener: Player.EventListener) {
        // Registers directly on the shared player, so the listener receives every source's events,
        // not just this manager's.
        getPlayer().addListener(listener)
    }

    fun removePlayerListener(listener: Player.EventListener) {
        getPlayer().removeListener(listener)
    }

    fun setCourseId(id: String?) {
        courseId = id
    }

    fun getCourseId() = courseId

    fun setLessonId(lessonId: String?) {
        this.lessonId = lessonId
    }

    fun getLessonId() = lessonId

    /**
     * 重置播放器状态
     */
    private fun reset() {
        // This manager stops receiving player events and gives up focus. Because instance is also
        // nulled, the next getInstance registers a new listener.
        getPlayer().removeListener(this)
        (Utils.getApp().getSystemService(Context.AUDIO_SERVICE) as AudioManager?)?.abandonAudioFocus(this)
        sourceId = null
        index = 0
        catalogues = null
        courseDetail = null
        lessonId = null
        courseId = null
        sign = null
        // Any network callback still in flight for this object compares against instance and
        // returns early.
        instance = null
        progressTracker = null
    }

    // 设置课程详情
    fun setCourseDetail(detail: DetailPage?) {
        courseDetail = detail
    }

    fun getCourseDetail() = courseDetail

    // 设置待播放课程
    fun setPendingCatalogue(catalogue: DetailItemData.ClassCatalogue?) {
        pendingCatalogue = catalogue
    }

    fun getPendingCatalogue() = pendingCatalogue

    fun setNextDetail(detail: DetailPage?) {
        nextDetail = detail
    }

    fun getNextDetail() = nextDetail

    // 获取播放列表
    fun getCatalogues() = catalogues


    // 设置播放列表和当前索引
    fun setPlaylist(list: ArrayList<DetailItemData.ClassCatalogue>?, position: Int?) {
        catalogues = list
        // A null position starts at 0. The value is not range-checked, so one past the end makes
        // getCurrentCatalogue return null.
        index = position ?: 0
    }

    fun getSharedCatalogues() = sharedCatalogues

    fun setSharedCatalogues(list: ArrayList<DetailItemData.ClassCatalogue>?) {
        sharedCatalogues = list
    }

    // 获取/设置 sourceId
    fun getSourceId() = sourceId

    fun setSourceId(id: String?) {
        sourceId = id
    }

    // 播放速度管理
    fun setSpeed(newSpeed: String) {
        // The label is stored even if it is unknown; only the listed labels change the rate, for
        // example "1.5倍速" sets 1.5f.
        speed = newSpeed
        CacheStore.getInstance().put("star_class_speed", speed)
        when (newSpeed) {
            "正常倍速" -> SharkExoPlayer.getInstance(Utils.getApp()).setPlaybackSpeed(1.0f)
            "0.7倍速" -> SharkExoPlayer.getInstance(Utils.getApp()).setPlaybackSpeed(0.7f)
            "1.25倍速" -> SharkExoPlayer.getInstance(Utils.getApp()).setPlaybackSpeed(1.25f)
            "1.5倍速" -> SharkExoPlayer.getInstance(Utils.getApp()).setPlaybackSpeed(1.5f)
            "2倍速" -> SharkExoPlayer.getInstance(Utils.getApp()).setPlaybackSpeed(2f)
            "2.5倍速" -> SharkExoPlayer.getInstance(Utils.getApp()).setPlaybackSpeed(2.5f)
            "3倍速" -> SharkExoPlayer.getInstance(Utils.getApp()).setPlaybackSpeed(3f)
        }
    }

    fun getSpeedLabel(): String {
        // Labels not in the list show as "1x", matching the default speed.
        return when (speed) {
            "正常倍速" -> "1x"
            "0.7倍速" -> "0.7x"
            "1.25倍速" -> "1.25x"
            "1.5倍速" -> "1.5x"
            "2倍速" -> "2x"
            "2.5倍速" -> "2.5x"
            "3倍速" -> "3x"
            else -> "1x"
        }
    }

    // 签名值管理
    fun getSign() = sign

    fun setSign(value: String?) {
        sign = value
    }
}
