/*
 * Provides the full-screen player UI for audio lessons, driven by the shared AudioPlayerManager
 * singleton rather than by any player the fragment owns. The layout is inflated with data binding,
 * and the fragment passes itself as the listener for the binding's buttons. The view model's title
 * and course id are refreshed whenever the current catalogue entry changes. onActivityCreated
 * attaches the manager's player to the control view and registers a track-completion callback and
 * a player listener; onDestroy removes them again. Buttons open the lesson article, return to the
 * course detail page, show a share board or pick a playback speed. Previous and next taps swap the
 * loaded catalogue entry.
 */
package com.fennovo.starclass.module.audio

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.google.android.exoplayer2.DefaultControlDispatcher
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.fennovo.common.base.BaseFragment
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.common.utils.CacheStore
import com.fennovo.common.widget.SharkBottomListDialog
import com.fennovo.jizhang.common.share.ShareBoards
import com.fennovo.starclass.R
import com.fennovo.starclass.SharkStarClassConfig
import com.fennovo.starclass.databinding.ScFragmentAudioPlayViewBinding
import com.fennovo.starclass.exoplayer.CustomPlayerControlView
import com.fennovo.starclass.module.article.ArticleWebSappActivity
import com.fennovo.starclass.module.detail.DetailClassSappActivity
import com.fennovo.starclass.module.detail.DetailItemData
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.shareboard.ShareBoardConfig

/**
 * Acts as the binding's AudioControlListener and as an ExoPlayer event listener, so it receives
 * both button clicks and playback errors.
 */
class AudioPlayerActivityFragment : BaseFragment(), AudioControlListener, Player.EventListener {

    /**
     * Recomputed from the fragment arguments on every access; it is null when newInstance was
     * given null or the fragment has no arguments.
     */
    private val referer
        get() = arguments?.getString("referer")

    private val sid
        get() = arguments?.getString("sid")

    /**
     * Registered with the manager in onActivityCreated, so the header keeps in step when playback
     * moves on to another track without a tap here.
     */
    private val catalogueListener  = object :AudioPlayerManager.OnTrackCompletedListener{
        override fun onTrackCompleted() {
            update(AudioPlayerManager.getInstance().getCurrentCatalogue())
        }
    }

    /**
     * Both fields go through the nullable viewModel, so a call before onCreateView has set it does
     * nothing. The course id always comes from the manager, never from the item passed in.
     */
    private fun update(item: DetailItemData.ClassCatalogue?){
        mBinding.viewModel?.title?.set(item?.title)
        mBinding.viewModel?.courseId = AudioPlayerManager.getInstance().getCourseId()
    }

    /**
     * Does nothing unless the manager has both a course detail and a current catalogue entry. It
     * finishes the player activity after launching the article screen.
     */
    override fun onOpenArticle() {
        val courseDetail = AudioPlayerManager.getInstance().getCourseDetail()
        if (courseDetail != null) {
            val currentCatalogue = AudioPlayerManager.getInstance().getCurrentCatalogue()
            if (currentCatalogue != null) {
                val redirectUrl = currentCatalogue.buildReaderUrl()

                val courseId = courseDetail.id
                val catalogueId = currentCatalogue.uuid
                val classTitle = courseDetail.title
                val catalogueTitle = currentCatalogue.title
                val buyPrice = courseDetail.buyPrice
                val marketPrice = courseDetail.makePrice
                val listPagePic = courseDetail.listPagePic
                val buyPagePic = courseDetail.buyPagePic
                val steerImg = courseDetail.steerImg
                // A previewable entry that is not bought opens its detail URL. Every other case
                // opens the reader URL from buildReaderUrl.
                val targetUrl = if (currentCatalogue.isPreviewable() && !currentCatalogue.isBought()) {
                    currentCatalogue.getDetailUrl()
                } else redirectUrl

                // Bought entries and entries that cannot be previewed are recorded as read both on
                // the object and in CacheStore. A preview of an unbought entry is left unmarked.
                if (currentCatalogue.isBought() || !currentCatalogue.isPreviewable()) {
                    currentCatalogue.markListened()
                    currentCatalogue.setIsRead("1")
                    // The key is plain string concatenation. For example, course id "12", user id
                    // "7" and uuid "ab" give "127ab".
                    val key = courseId + SharkStarClassConfig.getUserId() + currentCatalogue.uuid
                    CacheStore.getInstance().put(key, "1")
                }

                ArticleWebSappActivity.start(context!!, currentCatalogue, targetUrl, catalogueId,courseId, classTitle,
                        catalogueTitle, buyPrice, marketPrice, listPagePic, buyPagePic, steerImg,currentCatalogue.isBought())

                activity?.finish()


            }
        }


    }

    /**
     * When opened from the detail class list for the same id now playing, finishing is enough to
     * reveal that detail page. In every other case a detail page for the manager's source id and
     * sign is started first.
     */
    override fun onBackToDetail() {
        // 如果是详情跳过来的，必须的返回到详情页
        when(referer){
            "detail_class_list"->{
                val id = AudioPlayerManager.currentId
                if(id==sid){
                    activity?.finish()
                }else{
                    DetailClassSappActivity.start(context,AudioPlayerManager.getInstance().getSourceId(),
                            AudioPlayerManager.getInstance().getSign())
                    activity?.finish()
                }

            }
            else->{
                DetailClassSappActivity.start(context,AudioPlayerManager.getInstance().getSourceId(),
                        AudioPlayerManager.getInstance().getSign())
                activity?.finish()
            }
        }

    }

    /**
     * Despite its name, this handler opens a share board offering only WeChat friends and WeChat
     * Moments. The shared link is built from the current course id and catalogue id.
     */
    override fun onSeek() {
        val courseDetail = AudioPlayerManager.getInstance().getCourseDetail()
        if (courseDetail != null) {
            val currentCatalogue = AudioPlayerManager.getInstance().getCurrentCatalogue()
            if (currentCatalogue != null) {

                val courseId = courseDetail.id
                val courseListPic = courseDetail.listPagePic
                val classTitle = courseDetail.title

                val catalogueTitle = currentCatalogue.title
                val catalogueId = currentCatalogue.uuid
                val jumpUrl = SharkStarClassConfig.buildRedirectUrl(courseId,catalogueId)

                val shareAction = ShareBoards.createShareAction(activity)
                shareAction.setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                val config = ShareBoardConfig()
                config.setCancelButtonText("取消")
                config.setShareboardBackgroundColor(Color.WHITE)
                config.setCancelButtonBackground(Color.parseColor("#f4f4f4"), Color.parseColor("#ededed"))
                config.setCancelButtonTextColor(Color.parseColor("#343233"))
                config.setIndicatorVisibility(false)
                config.setTitleVisibility(false)

                // The WeChat branches run only while the fragment still has a context. The
                // platform is then set and share() is called for whichever platform was tapped.
                shareAction.setShareboardclickCallback { platform, share_media ->
                    when(share_media){
                        SHARE_MEDIA.WEIXIN ->{
                            context?.let {
                                SharkStarClassConfig.shareWeChatFriendWithUser(it,
                                        courseListPic,
                                        jumpUrl,
                                        catalogueTitle,
                                        classTitle,
                                        shareAction)
                            }
                        }
                        SHARE_MEDIA.WEIXIN_CIRCLE ->{
                            context?.let {
                                SharkStarClassConfig.shareWeChatMoments(it,
                                        courseListPic,
                                        jumpUrl,
                                        catalogueTitle,
                                        classTitle,
                                        shareAction)
                            }
                        }
                        else -> {}
                    }
                    shareAction.setPlatform(share_media)
                    shareAction.share()
                }
                shareAction.open(config)
            }
        }
    }

    /**
     * Despite its name, this handler shows the playback speed picker in a bottom dialog.
     */
    override fun onNext() {
        val dialog = SharkBottomListDialog<String>()
        val adapter = object : SharkBottomListDialog.DialogListAdapter<String>(context) {
            override fun getItemLayoutId(): Int {
                return R.layout.sc_audio_speed_list_dialog_item
            }

            override fun onBindViewHolder(holder: BaseRecycleViewHolder<String>, position: Int) {
                super.onBindViewHolder(holder, position)

                // The manager's speed is compared against the label strings themselves, so the row
                // whose label equals the stored speed is the one highlighted.
                val selected = AudioPlayerManager.speed == items[position]
                holder.itemView?.isSelected = selected
                holder.itemView?.findViewById<View>(R.id.selectedIcon)?.visibility = if (selected) View.VISIBLE else View.GONE
            }

        }
        dialog.adapter = adapter
        // The order of these labels is the order of the rows, and the tapped label string is what
        // setItemListener passes to setSpeed.
        dialog.items = arrayListOf("0.7倍速","正常倍速","1.25倍速","1.5倍速","2倍速","2.5倍速","3倍速")
        dialog.setItemListener {
            AudioPlayerManager.getInstance().setSpeed(it)
            mBinding.viewModel?.speedLabel?.set(AudioPlayerManager.getInstance().getSpeedLabel())
            // Picking a speed also resumes playback if it was paused.
            if(!AudioPlayerManager.getInstance().getPlayer().playWhenReady) AudioPlayerManager.getInstance().getPlayer().playWhenReady = true
            dialog.dismiss()
        }
        dialog.show(childFragmentManager,"speed_dialog")

    }



    /**
     * The header is filled from whatever entry the manager already holds. The manager's shared
     * player is then handed to the control view, so controls reflect playback that may have
     * started elsewhere.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val item = AudioPlayerManager.getInstance().getCurrentCatalogue()
        AudioPlayerManager.getInstance().addCallback(catalogueListener)
        AudioPlayerManager.getInstance().addPlayerListener(this)
        update(item)
        mBinding.playerControlView.player = AudioPlayerManager.getInstance().getPlayer()
    }

    override fun onClose() {
        activity?.finish()
    }

    /**
     * Assigned in onCreateView. Any use before that, for example from a callback, throws an
     * uninitialized-property error.
     */
    lateinit var mBinding: ScFragmentAudioPlayViewBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.sc_fragment_audio_play_view, container, false)
        mBinding.setListener(this)
        mBinding.viewModel = ViewModelProviders.of(this).get(AudioPlayerViewModel::class.java)
        return mBinding.root
    }


    /**
     * Unregisters what onActivityCreated added. The player listener is removed directly on the
     * player, not through the manager.
     */
    override fun onDestroy() {
        super.onDestroy()
        AudioPlayerManager.getInstance().removeCallback(catalogueListener)
        AudioPlayerManager.getInstance().getPlayer().removeListener(this)

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Dragging the layout far enough to dismiss closes the whole activity, while a restore
        // needs no action.
        mBinding.dragLayout.onDragListener = object : AudioDragLayout.DragListener {
            override fun onRestore() {}
            override fun onDismiss() {
                activity?.finish()
            }
        }
        // 自动播放
        mBinding.playerControlView.controlDispatcher = AutoPlayControlDispatcher()

        // Previous and next taps from the control view step through the manager's catalogue.
        mBinding.playerControlView.setOnPlayEventListener(object: CustomPlayerControlView.PlayEventListener{

            override fun onPrevious() {
                val previousCatalogue = AudioPlayerManager.getInstance().previousCatalogue()
                if(previousCatalogue==null){
                    activity?.let {
                        val toast = Toast.makeText(it, "这是第一条", Toast.LENGTH_SHORT)
                        toast.show()
                    }
                    return
                }
                if(previousCatalogue.isBought() || !previousCatalogue.isPreviewable()){
                    // If no course detail is available, the handler returns here, so neither the
                    // header nor the loaded track changes.
                    val courseDetail = AudioPlayerManager.getInstance().getCourseDetail()?:return
                    previousCatalogue.markListened()
                    previousCatalogue.setIsRead("1")
                    val key = courseDetail.id+SharkStarClassConfig.getUserId()+previousCatalogue.uuid
                    CacheStore.getInstance().put(key,"1")
                }
                update(previousCatalogue)
                AudioPlayerManager.getInstance().loadCatalogue(previousCatalogue)
            }

            override fun onNext() {
                val nextCatalogue = AudioPlayerManager.getInstance().nextCatalogue()
                if(nextCatalogue==null){
                    activity?.let {
                        val toast = Toast.makeText(it, "已经是最后一条了", Toast.LENGTH_SHORT)
                        toast.show()
                    }
                    return
                }

                if(nextCatalogue.isBought() || !nextCatalogue.isPreviewable()){
                    val courseDetail = AudioPlayerManager.getInstance().getCourseDetail()?:return
                    nextCatalogue.markListened()
                    nextCatalogue.setIsRead("1")
                    val key = courseDetail.id+SharkStarClassConfig.getUserId()+nextCatalogue.uuid
                    CacheStore.getInstance().put(key,"1")
                }
                update(nextCatalogue)
                AudioPlayerManager.getInstance().loadCatalogue(nextCatalogue)
            }

        })
    }

    /**
     * Routes play, pause and seek from the control view so that play and pause go straight to the
     * player. Every seek also starts playback.
     */
    class AutoPlayControlDispatcher : DefaultControlDispatcher() {
        override fun dispatchSetPlayWhenReady(player: Player, playWhenReady: Boolean): Boolean {
            player?.setPlayWhenReady(playWhenReady)
            return true
        }

        /**
         * The base seek result is returned unchanged. playWhenReady is set to true whether or not
         * the seek was dispatched.
         */
        override fun dispatchSeekTo(player: Player, windowIndex: Int, positionMs: Long): Boolean {
            val seekTo = super.dispatchSeekTo(player, windowIndex, positionMs)
            player?.setPlayWhenReady(true)
            return seekTo
        }
    }

    /**
     * Logs every error. A source error that is an HTTP 403 also asks the manager to play the
     * current entry again.
     */
    override fun onPlayerError(error: ExoPlaybackException) {
        super.onPlayerError(error)
        // only source errors carry a source exception
        when (val e = error?.takeIf { it.type == ExoPlaybackException.TYPE_SOURCE }?.sourceException){
            is HttpDataSource.InvalidResponseCodeException ->{
                // Only the 403 response code triggers a retry, and each such error triggers
                // another playCurrent call.
                if(e.responseCode == 403){
                    timber.log.Timber.tag("AudioPlayerFragment").d("onPlayerError 403 retry")
                    AudioPlayerManager.getInstance().playCurrent()
                }
            }
        }
        timber.log.Timber.tag("AudioPlayerFragment").d("onPlayerError error=$error")
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        super.onPlayerStateChanged(playWhenReady, playbackState)
        timber.log.Timber.tag("AudioPlayerFragment").d("onPlayerStateChanged playWhenReady=$playWhenReady playbackState=$playbackState")
    }

    companion object {

        /**
         * Stores referer and sid under the same keys that the referer and sid getters read back.
         */
        fun newInstance(referer:String?,sid:String?): AudioPlayerActivityFragment {
            val fragment = AudioPlayerActivityFragment()
            val bundle = Bundle()
            bundle.putString("referer",referer)
            bundle.putString("sid",sid)
            fragment.arguments = bundle
            return fragment
        }
    }

}
