/*
 * Drives the lock-screen audio player. It shows the shared AudioPlayerManager's current item and
 * play state, and passes pause, resume, next and previous requests to it. onCreateView binds this
 * fragment and a fragment-scoped AudioPlayerViewModel. onActivityCreated then registers for item
 * and player events and draws the current state once, and onDestroy unregisters both. Sliding the
 * drag layout to its end closes the hosting activity, and an HTTP 403 source error makes the
 * manager retry playback.
 */
package com.fennovo.course.audio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.fennovo.common.base.BaseFragment
import com.fennovo.starclass.R
import com.fennovo.starclass.databinding.SkCourseFragmentAudioLockPlayViewBinding
import logging.core.Logger

class AudioLockActivityFragment : BaseFragment(), AudioControlListener, Player.EventListener {
    override fun pausePlayback() {
        AudioPlayerManager.instance.pause()
    }

    override fun resumePlayback() {
        AudioPlayerManager.instance.resumeIfFocusGranted()
    }

    override fun playNext() {
        val currentItem = AudioPlayerManager.instance.advanceItem()
        // A null item leaves the view and playback untouched and only shows a toast.
        if (currentItem == null) {
            showToast("已经是最后一条了")
            return
        }
        // The view is refreshed before the new item's detail is requested.
        update(currentItem)
        AudioPlayerManager.instance.requestVoiceDetail(currentItem.chapterId, currentItem.position)
    }

    override fun playPrevious() {
        // Steps back to the previous item; null means it is already at the first.
        val currentItem = AudioPlayerManager.instance.rewindItem()
        if (currentItem == null) {
            showToast("这是第一条")
            return
        }
        update(currentItem)
        AudioPlayerManager.instance.requestVoiceDetail(currentItem.chapterId, currentItem.position)
    }

    lateinit var mBinding: SkCourseFragmentAudioLockPlayViewBinding

    /**
     * Refreshes the view whenever the manager reports an item change.
     */
    private val playerListener = object : AudioPlayerManager.PlaybackListener {
        override fun onItemChanged() {
            update(AudioPlayerManager.instance.currentItem)
        }
    }

    companion object {
        fun newInstance(): AudioLockActivityFragment {
            return AudioLockActivityFragment()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val chapter = AudioPlayerManager.instance.currentItem
        // Both registrations are undone in onDestroy and must stay paired with those removals.
        AudioPlayerManager.instance.addEventListener(playerListener)
        AudioPlayerManager.instance.addPlayerListener(this)
        update(chapter)
        // Sets the controls from the player's present state, because onPlayerStateChanged reports
        // only later changes.
        applyPlaybackState(
            AudioPlayerManager.instance.player.playWhenReady,
            AudioPlayerManager.instance.player.playbackState
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.sk_course_fragment_audio_lock_play_view,
            container,
            false
        )
        mBinding.setPlayerListener(this)
        // ViewModelProviders.of(this) scopes the view model to this fragment, so update reaches
        // the same instance through mBinding.viewModel.
        mBinding.setViewModel(ViewModelProviders.of(this).get(AudioPlayerViewModel::class.java))

        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        AudioPlayerManager.instance.removeEventListener(playerListener)
        AudioPlayerManager.instance.removePlayerListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun update(chapter: ChapterItem?) {
        // As on the player screen: the chapter's title (kept in audioUrl) and its cover (courseId).
        mBinding.viewModel?.let {
            it.duration.set(AudioPlayerManager.instance.audioUrl)
            it.setTitles(AudioPlayerManager.instance.courseId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the end of the slide acts, by closing the lock-screen activity; sliding to the
        // start does nothing.
        mBinding.dragLayout.onDragListener = object : AudioLockDragLayout.OnDragListener {
            override fun onSlideToStart() {
            }

            override fun onSlideToEnd() {
                activity?.finish()
            }
        }
    }

    private fun showLoading() {
        mBinding.exoPlayLoading.visibility = View.VISIBLE
        mBinding.exoPlay.visibility = View.GONE
        mBinding.exoPause.visibility = View.GONE
    }

    private fun showPauseButton() {
        mBinding.exoPlay.visibility = View.GONE
        mBinding.exoPause.visibility = View.VISIBLE
        mBinding.exoPlayLoading.visibility = View.GONE
    }

    private fun showPlayButton() {
        mBinding.exoPlay.visibility = View.VISIBLE
        mBinding.exoPause.visibility = View.GONE
        mBinding.exoPlayLoading.visibility = View.GONE
    }

    private fun applyPlaybackState(
        playWhenReady: Boolean,
        playbackState: Int
    ) {
        // Each state leaves exactly one of loading, play and pause visible. For example, READY
        // with playWhenReady false is a paused player, so play is offered.
        when (playbackState) {
            Player.STATE_IDLE -> {
                showPlayButton()
            }
            Player.STATE_BUFFERING -> {
                showLoading()
            }
            Player.STATE_READY -> {
                if (playWhenReady) {
                    showPauseButton()
                } else {
                    showPlayButton()
                }
            }
            Player.STATE_ENDED -> {
                showPlayButton()
            }
        }
    }

    override fun onPlayerError(error: ExoPlaybackException) {
        super.onPlayerError(error)
        // sourceException 只在数据源错误时可用
        error?.takeIf { it.type == ExoPlaybackException.TYPE_SOURCE }?.sourceException?.let {
            if (it is HttpDataSource.InvalidResponseCodeException) {
                val responseCode = (it as HttpDataSource.InvalidResponseCodeException).responseCode
                if (403 == responseCode) {
                    Logger.tag("AudioLockFragment").log("onPlayerError 403 retry")
                    AudioPlayerManager.instance.retryPlayback()
                }
            }
        }

        Logger.tag("AudioLockFragment").log("onPlayerError error=$error")
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        super.onPlayerStateChanged(playWhenReady, playbackState)
        // Each state change goes through the same mapping used at startup.
        applyPlaybackState(playWhenReady, playbackState)
    }
}
