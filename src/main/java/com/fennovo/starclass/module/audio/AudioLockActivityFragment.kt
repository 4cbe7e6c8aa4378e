/*
 * Lock-screen player screen that shows the shared AudioPlayerManager's current item title and
 * playback state, and sends play, pause, next and previous to that manager. onActivityCreated
 * registers a track-completed callback and this fragment as a player listener, and onDestroy
 * removes both. Player state events switch between the play, pause and loading controls. A source
 * error with HTTP 403 reloads the current item. When the drag layout reports a move to its end,
 * the hosting activity finishes.
 */
package com.fennovo.starclass.module.audio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.fennovo.common.base.BaseFragment
import com.fennovo.starclass.R
import com.fennovo.starclass.databinding.ScFragmentAudioLockPlayViewBinding
import com.fennovo.starclass.module.detail.DetailItemData

class AudioLockActivityFragment : BaseFragment(), AudioPlayerListener, Player.EventListener{

    /**
     * Assigned in onCreateView; using it before then throws.
     */
    lateinit var mBinding: ScFragmentAudioLockPlayViewBinding

    /**
     * When a track finishes, the title is refreshed from whatever the manager now reports as
     * current.
     */
    private val playerListener = object : AudioPlayerManager.OnTrackCompletedListener{
        override fun onTrackCompleted() {
            update(AudioPlayerManager.getInstance().getCurrentCatalogue())
        }
    }

    /**
     * Exactly one of the three controls is visible after each of these helpers runs.
     */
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

    /**
     * Buffering shows loading, and ready while set to play shows pause. Ready while paused, ended
     * and idle all show play.
     */
    private fun updatePlayState(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            Player.STATE_ENDED -> {
                showPlayButton()
            }
            Player.STATE_READY -> {
                if (playWhenReady) {
                    showPauseButton()
                } else {
                    showPlayButton()
                }

            }
            Player.STATE_BUFFERING -> {
                showLoading()
            }
            Player.STATE_IDLE -> {
                showPlayButton()
            }
        }
    }



    /**
     * A null item sets a null title, and a missing viewModel makes both writes no-ops.
     */
    private fun update(item: DetailItemData.ClassCatalogue?) {
        mBinding.viewModel?.title?.set(item?.title)

        mBinding.viewModel?.courseId = AudioPlayerManager.getInstance().getCourseId()
    }

    override fun pausePlayback() {
        AudioPlayerManager.getInstance().pausePlayback()

    }

    override fun resumePlayback() {

        AudioPlayerManager.getInstance().requestFocusAndPlay()
    }

    override fun playNext() {
        // A null result is treated as being at the end; otherwise the title is updated before the
        // item is loaded.
        val catalogue = AudioPlayerManager.getInstance().nextCatalogue()

        if (catalogue == null) {
            activity?.let {
                Toast.makeText(it, "已经是最后一条了", Toast.LENGTH_SHORT).show()
            }
        } else {
            update(catalogue)
            AudioPlayerManager.getInstance().loadCatalogue(catalogue)
        }

    }

    override fun playPrevious() {
        // As in playNext, a null result means there is nothing before the current item.
        val catalogue = AudioPlayerManager.getInstance().previousCatalogue()

        if (catalogue == null) {
            activity?.let {
                Toast.makeText(it, "这是第一条", Toast.LENGTH_SHORT).show()
            }
        } else {
            update(catalogue)
            AudioPlayerManager.getInstance().loadCatalogue(catalogue)
        }

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Listeners are registered only once the binding exists, because their callbacks write to
        // mBinding.
        val catalogue = AudioPlayerManager.getInstance().getCurrentCatalogue()

        AudioPlayerManager.getInstance().addCallback(playerListener)
        AudioPlayerManager.getInstance().addPlayerListener(this)

        update(catalogue)

        // The player is read directly so that the controls are right even if no state event
        // arrives.
        updatePlayState(AudioPlayerManager.getInstance().getPlayer().playWhenReady, AudioPlayerManager.getInstance().getPlayer().playbackState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.sc_fragment_audio_lock_play_view, container, false)

        // Passes this fragment to the binding as its listener for the playback actions.
        mBinding.setListener(this)

        val factory = ViewModelProviders.of(this)
        mBinding.viewModel = factory.get(AudioPlayerViewModel::class.java)

        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()

        // Matches the registrations in onActivityCreated, so the manager stops calling into a
        // destroyed fragment.
        AudioPlayerManager.getInstance().removeCallback(playerListener)
        AudioPlayerManager.getInstance().removePlayerListener(this)

    }

    override fun onDestroyView() {
        super.onDestroyView()


    }

    override fun onPlayerError(error: ExoPlaybackException) {
        super.onPlayerError(error)

        // 只有数据源类型的错误才带有 sourceException
        error?.takeIf { it.type == ExoPlaybackException.TYPE_SOURCE }?.sourceException?.let {
            if (it !is HttpDataSource.InvalidResponseCodeException) {
                return@let
            }

            if (403 == it.responseCode) {
                timber.log.Timber.tag("AudioLockFragment").d("onPlayerError 403 retry")
                AudioPlayerManager.getInstance().reloadCurrent()
            }
        }

        timber.log.Timber.tag("AudioLockFragment").d("onPlayerError error=$error")
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        super.onPlayerStateChanged(playWhenReady, playbackState)

        updatePlayState(playWhenReady, playbackState)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reaching the start does nothing, and reaching the end closes the lock-screen activity.
        mBinding.dragLayout.onDragListener = object : AudioLockDragLayout.DragListener{
            override fun onMovedToStart() {
            }

            override fun onMovedToEnd() {
                activity?.finish()
            }

        }
    }

    companion object {
        fun create(): AudioLockActivityFragment {
            return AudioLockActivityFragment()
        }
    }
}
