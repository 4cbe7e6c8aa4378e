/*
 * Runs an audio player screen whose state and ExoPlayer instance live in the AudioPlayerManager
 * singleton, while the fragment supplies the UI and reacts to events. onCreateView inflates the
 * data-bound layout and attaches a fragment-scoped view model. onActivityCreated then registers
 * listeners with the manager and gives its player to the custom control view. Panel callbacks open
 * a share board, open a speed picker or finish the activity, and the control view's callbacks step
 * to the previous or next item. Player events drive a retry on HTTP 403 and, when playback ends, a
 * rating dialog; onDestroy removes the listeners.
 */
package com.fennovo.course.audio

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import app.share.ShareUtils
import com.google.android.exoplayer2.DefaultControlDispatcher
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackPreparer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.fennovo.common.base.BaseFragment
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.common.widget.SharkBottomListDialog
import com.fennovo.course.exoplayer.CustomPlayerControlView
import com.fennovo.course.module.content.SkCourseRateDialog
import com.fennovo.course.widgets.SharkBottomRoundListDialog
import com.fennovo.starclass.R
import com.fennovo.starclass.databinding.SkCourseFragmentAudioPlayViewBinding
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.shareboard.ShareBoardConfig
import com.umeng.socialize.shareboard.SnsPlatform
import com.umeng.socialize.utils.ShareBoardlistener
import org.greenrobot.eventbus.EventBus

class AudioPlayerActivityFragment : BaseFragment(), AudioPanelListener,
    Player.EventListener, PlaybackPreparer {

    /**
     * Called back by the control view after setPlaybackPreparer(this); preparing the media is left
     * to the manager.
     */
    override fun preparePlayback() {
        AudioPlayerManager.getInstance().prepareMediaSource()
    }

    companion object FACTORY {

        /**
         * Stores both values in the arguments bundle; nulls are stored as-is.
         */
        fun newInstance(referer: String?, sid: String?): AudioPlayerActivityFragment {
            val fragment = AudioPlayerActivityFragment()
            val bundle = Bundle()
            bundle.putString("referer", referer)
            bundle.putString("sid", sid)

            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Installed on the control view in onViewCreated, so its seek and play/pause requests go
     * through these overrides.
     */
    class ControlDispatcher : DefaultControlDispatcher() {
        override fun dispatchSeekTo(player: Player, windowIndex: Int, positionMs: Long): Boolean {
            // After the default seek, playWhenReady is forced to true, so a seek from a paused
            // state also starts playback.
            val result = super.dispatchSeekTo(player, windowIndex, positionMs)
            player?.playWhenReady = true
            return result
        }

        /**
         * Sets the flag directly and returns true to report the request as dispatched.
         */
        override fun dispatchSetPlayWhenReady(player: Player, playWhenReady: Boolean): Boolean {
            player?.playWhenReady = playWhenReady
            return true
        }
    }

    override fun onHide() {
    }

    override fun onShow() {
        activity?.finish()
    }

    /**
     * Shares the current course as a web link on a share board, using values read from the manager
     * at call time.
     */
    override fun onRefresh() {
        //share
        val instance = AudioPlayerManager.getInstance()
        val chapterId = instance.audioId
        val courseId = instance.courseId
        val unitTitle = instance.unitTitle
        val speakerId = instance.authorName
        val courseTitle = instance.courseTitle?.trim()

        val action = ShareAction(activity)
        ShareUtils.shareWebLink(
            context!!,
            courseId,
            courseTitle,
            unitTitle,
            speakerId,
            action
        )

        // Only these two platforms appear on the board.
        action.setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)

        val config = ShareBoardConfig()
        config.setCancelButtonText("取消")
        config.setShareboardBackgroundColor(Color.WHITE)
        config.setCancelButtonBackground(Color.parseColor("#f4f4f4"), Color.parseColor("#ededed"))
        config.setCancelButtonTextColor(Color.parseColor("#343233"))
        config.setIndicatorVisibility(false)
        config.setTitleVisibility(false)

        // The board only shows choices; the listener then starts the share for the tapped
        // platform.
        action.setShareboardclickCallback(ShareBoardClickListener(action))
        action.open(config)
    }

    private class ShareBoardClickListener(private val action: ShareAction) :
        ShareBoardlistener {
        /**
         * Every branch does the same thing: it sets the tapped platform on the action and shares,
         * including when share_media is null.
         */
        override fun onclick(snsPlatform: SnsPlatform?, share_media: SHARE_MEDIA?) {
            when (share_media) {
                SHARE_MEDIA.WEIXIN -> {
                    action.setPlatform(share_media)
                    action.share()
                }
                SHARE_MEDIA.WEIXIN_CIRCLE -> {
                    action.setPlatform(share_media)
                    action.share()
                }
                else -> {
                    action.setPlatform(share_media)
                    action.share()
                }
            }
        }

    }

    /**
     * Opens a bottom list for choosing a playback speed.
     */
    override fun onCancel() {
        val dialog = SharkBottomRoundListDialog<String>()

        dialog.setAdapter(object : SharkBottomListDialog.DialogListAdapter<String>(context) {
            override fun getItemLayoutId() = R.layout.sc_audio_speed_list_dialog_item

            override fun onBindViewHolder(
                holder: BaseRecycleViewHolder<String>,
                position: Int
            ) {
                super.onBindViewHolder(holder, position)
                // A row counts as selected when its label string equals
                // AudioPlayerManager.currentSpeed, so currentSpeed must hold one of the labels
                // listed below.
                val isSelected =
                    AudioPlayerManager.currentSpeed == items[position]
                holder.itemView?.isSelected = isSelected
                holder.itemView?.findViewById<View>(R.id.selectedIcon)?.visibility = if (isSelected) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        })
        // The labels themselves are passed to setSpeed, so any change here must still match what
        // the manager accepts.
        dialog.setItems(arrayListOf("0.7倍速", "正常倍速", "1.25倍速", "1.5倍速", "2倍速", "2.5倍速", "3倍速"))

        dialog.setItemListener(object : SharkBottomListDialog.DialogItemListener<String> {
            override fun onItemSelected(item: String) {
                val manager = AudioPlayerManager.getInstance()
                // After the speed changes, the status text is set to the manager's speedLabel and
                // a paused player is started before the dialog is closed.
                manager.setSpeed(item)
                mBinding.viewModel?.statusText?.set(AudioPlayerManager.getInstance().speedLabel)
                if (!AudioPlayerManager.getInstance().player.playWhenReady) {
                    AudioPlayerManager.getInstance().player.playWhenReady = true
                }
                dialog.dismiss()
            }
        })
        dialog.show(childFragmentManager, "speed_dialog")
    }

    /**
     * Refreshes the bound view model whenever the manager reports that the current item changed.
     */
    private val playbackListener = object : AudioPlayerManager.PlaybackListener {

        override fun onItemChanged() {
            val item = AudioPlayerManager.getInstance().currentItem
            update(item)
        }
    }

    private fun update(chapterItem: ChapterItem?) {
        val vm = mBinding.viewModel
        vm?.let {
            // Both values are read from the manager, not from chapterItem.
            it.duration?.set(AudioPlayerManager.getInstance().audioUrl)
            it.setTitles(AudioPlayerManager.getInstance().courseId)
        }
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val manager = AudioPlayerManager.getInstance()
        val item = manager.currentItem

        // Registration happens here, after onCreateView has assigned mBinding, and the listeners
        // are removed again in onDestroy.
        manager.addEventListener(playbackListener)
        manager.addPlayerListener(this)

        update(item)

        mBinding.customPlayerControlView.setPlaybackPreparer(this)
        // The control view drives the manager's shared player rather than one owned by this
        // fragment.
        mBinding.customPlayerControlView.setPlayer(manager.player)
    }

    override fun onClose() {
        activity?.finish()
    }

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: SkCourseFragmentAudioPlayViewBinding


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        mBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.sk_course_fragment_audio_play_view,
                container,
                false
            )

        // Exposes this fragment to the layout as its player listener.
        mBinding.setPlayerListener(this)

        // Scoped to this fragment, so the same view model is returned across configuration
        // changes.
        mBinding.viewModel = ViewModelProviders.of(this).get(AudioPlayerViewModel::class.java)

        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        val manager = AudioPlayerManager.getInstance()
        manager.removeEventListener(playbackListener)
        // Removes the Player.EventListener registration from the player directly.
        manager.player.removeListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPlayerError(error: ExoPlaybackException) {
        super.onPlayerError(error)
        // getSourceException() throws unless the error is a source error
        val sourceException =
            error?.takeIf { it.type == ExoPlaybackException.TYPE_SOURCE }?.sourceException
        if (sourceException == null || sourceException is HttpDataSource.InvalidResponseCodeException) {
            val responseException = sourceException as HttpDataSource.InvalidResponseCodeException?
            if (responseException != null && 403 == responseException.responseCode) {
                timber.log.Timber.tag("AudioPlayerFragment").d("onPlayerError 403 retry")
                AudioPlayerManager.getInstance().retryPlayback()
            }
        }
        timber.log.Timber.tag("AudioPlayerFragment").d("onPlayerError error=$error")
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        super.onPlayerStateChanged(playWhenReady, playbackState)
        timber.log.Timber.tag("AudioPlayerFragment").d("onPlayerStateChanged playWhenReady=$playWhenReady playbackState=$playbackState")
        // The steps below run only when playback reaches STATE_ENDED.
        if (Player.STATE_ENDED == playbackState) {
            // Posted on every end of playback, before any of the early returns below.
            EventBus.getDefault().post(ViewEvent("player_activity", false))

            // When pendingStart is false, the method stops after the event and shows no rating
            // dialog.
            if (!AudioPlayerManager.getInstance().pendingStart) {
                return
            }

            val courseRateDialog =
                childFragmentManager.findFragmentByTag("course_rate_dialog") as? SkCourseRateDialog
            // Prevents a second rating dialog when one with this tag is already on screen.
            if (courseRateDialog != null && courseRateDialog.dialog != null && courseRateDialog.dialog!!.isShowing) {
                return
            }


            val units = AudioPlayerManager.getInstance().totalCount
            val pos = AudioPlayerManager.getInstance().position
            // Both zero means there is no position information, so no dialog is shown; if only one
            // of them is zero, the method continues.
            if (units == 0 && pos == 0) {
                return
            }
            // chapterTitle is parsed as the index. For example, "3" gives 3, and null or "" gives
            // 0.
            val index = if (AudioPlayerManager.getInstance().chapterTitle.isNullOrEmpty()) 0 else AudioPlayerManager.getInstance().chapterTitle!!.toInt()

            val audioDialog = SkCourseRateDialog.newInstance(
                units,
                pos,
                index,
                AudioPlayerManager.getInstance().autoPlay,
                AudioPlayerManager.getInstance().audioId ?: "",
                AudioPlayerManager.getInstance().audioUrl ?: ""
            )

            audioDialog.show(childFragmentManager, "course_rate_dialog")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Dragging the panel until it is hidden closes the whole activity.
        mBinding.dragLayout.onDragListener = object : AudioDragLayout.OnDragListener {
            override fun onShown() {
            }

            override fun onHidden() {
                activity?.finish()
            }
        }
        mBinding.customPlayerControlView.setControlDispatcher(ControlDispatcher())
        mBinding.customPlayerControlView.setOnPlayEventListener(object :
            CustomPlayerControlView.OnPlayEventListener {

            // Moves to the previous item. A null result from rewindItem is reported with a toast;
            // otherwise the UI is updated and the item's detail is requested with its chapterId
            // and position.
            override fun onPause() {
                val manager = AudioPlayerManager.getInstance()
                val item = manager.rewindItem()
                if (item == null) {
                    this@AudioPlayerActivityFragment.showToast("这是第一条")
                } else {
                    update(item)
                    AudioPlayerManager.getInstance().requestVoiceDetail(item.chapterId, item.position)
                }
            }

            // Mirrors onPause but uses advanceItem, and the toast reports that there is no next
            // item.
            override fun onPlay() {
                val manager = AudioPlayerManager.getInstance()
                val item = manager.advanceItem()
                if (item == null) {
                    this@AudioPlayerActivityFragment.showToast("已经是最后一条了")
                } else {
                    update(item)
                    AudioPlayerManager.getInstance().requestVoiceDetail(item.chapterId, item.position)
                }
            }
        })
    }
}
