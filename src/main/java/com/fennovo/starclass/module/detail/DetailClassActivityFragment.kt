/*
 * Shows one class's detail list, loads it through a fragment-scoped view model keyed by the "sid"
 * argument, and turns the view model's result events into showing either the list or the host
 * activity's error state. Taps and long presses on catalogue rows either open an article page or
 * start audio through the AudioPlayerManager singleton and a floating player view that is created
 * once and reused. The fragment registers with EventBus and the player in onAttach and unregisters
 * in onDestroy, so the two calls must stay paired. Read state is kept on each catalogue and also
 * written to CacheStore under the key page id + user id + catalogue uuid.
 */
package com.fennovo.starclass.module.detail

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.exoplayer2.Player
import com.fennovo.common.utils.CacheStore
import com.fennovo.jizhang.common.share.ShareBoards
import com.fennovo.jizhang.common.user.UserSession
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.common.utils.ThirdPartyInit
import com.fennovo.sapp.event.TypedEvent
import com.fennovo.starclass.R
import com.fennovo.starclass.SharkStarClassConfig
import com.fennovo.starclass.base.SharkStarClassBaseFragment
import com.fennovo.starclass.databinding.ScFragmentDetailClassBinding
import com.fennovo.starclass.module.article.ArticleWebSappActivity
import com.fennovo.starclass.module.audio.AudioPlayerFloatView
import com.fennovo.starclass.module.audio.AudioPlayerManager
import com.fennovo.starclass.module.buy.BuyClassActivity
import com.fennovo.starclass.module.buy.BuyClassSappActivity
import com.fennovo.starclass.module.detail.subview.DetailListItemCatalogues
import com.fennovo.starclass.module.event.BuyClassEvent
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.umeng.socialize.shareboard.ShareBoardConfig
import com.umeng.socialize.shareboard.SnsPlatform
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DetailClassActivityFragment : SharkStarClassBaseFragment(),
        DetailView,
        Player.EventListener,
        AudioPlayerManager.OnTrackCompletedListener {

    /**
     * Assigned in onCreateView; any use before that, for example from a callback arriving before
     * the view exists, throws UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: ScFragmentDetailClassBinding

    /**
     * Type 1 hides the error state, shows the list, ends the host's loading state and hands the
     * loaded detail to the player. Type 2 shows the error state instead. A null event or any other
     * type does nothing, and the loading state is left as it was.
     */
    private val resultObserver = Observer<TypedEvent> {
        if (it?.type == 1) {
            setDataLayoutVisible(false)
            refreshParentActivity()
            AudioPlayerManager.getInstance().setCourseDetail(mBinding.viewModel?.classDetail)
        } else if (it?.type == 2) {
            setDataLayoutVisible(true)
            refreshParentActivity()
        }
    }

    /**
     * Hides the divider under row pos when the next row has view type 3, and always hides it under
     * row 0. For example, pos 0 is hidden, and pos 4 is hidden only if row 5 has type 3.
     */
    private object DividerFilter : FlexibleDividerDecoration.VisibilityProvider {
        override fun shouldHideDivider(pos: Int, parent: RecyclerView): Boolean {
            val adapter = parent.adapter
            var viewType = adapter?.getItemViewType(pos + 1)
            viewType?.let {
                if (it == 3) {
                    return true
                }
            }
            return pos == 0
        }
    }

    /**
     * Foldable displays get sk_fold_margin of padding on the left and right, and other displays
     * get none. Because it also runs on every configuration change, the padding follows the
     * display currently in use.
     */
    private fun updatePadding() {
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            val marginSize = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            mBinding.rootLayout.setPadding(marginSize, 0, marginSize, 0)
        } else {
            mBinding.rootLayout.setPadding(0, 0, 0, 0)
        }
    }

    companion object {
        /**
         * Both arguments are stored only when sid is non-null, so newInstance(null, "x") leaves
         * the bundle empty and steer_img is dropped too; loadDetail then receives null.
         */
        fun newInstance(sid: String?, steerImg: String? = null): DetailClassActivityFragment {
            val bundle = Bundle()
            sid?.let {
                bundle.run {
                    putString("sid", it)
                    putString("steer_img", steerImg)
                }
            }

            val fragment = DetailClassActivityFragment()
            fragment.arguments = bundle

            return fragment
        }
    }

    /**
     * Only a DetailClassSappActivity host is told to hide its loading state; with any other host
     * this does nothing.
     */
    private fun refreshParentActivity() {
        val hostActivity = this@DetailClassActivityFragment.activity
        if (hostActivity is DetailClassSappActivity) {
            hostActivity.hideLoading()
        }
    }

    // visible refers to the error state: the data layout is hidden while it is shown
    private fun setDataLayoutVisible(visible: Boolean) {
        mBinding.listContainer.visibility = if (visible) View.GONE else View.VISIBLE

        // The error view belongs to the host activity, so with a host of another type only the
        // list container changes.
        val hostActivity = this@DetailClassActivityFragment.activity
        if (hostActivity is DetailClassSappActivity) {
            hostActivity.setErrorVisible(visible)
        }
    }

    /**
     * Redraws the catalogue row only if it is currently laid out. findViewHolderForAdapterPosition
     * returns null for an off-screen row, and the update is then skipped. It runs on player state
     * changes, on resume and when a track completes.
     */
    private fun refreshPlayingItem() {
        val adapter = mBinding.itemList.adapter as DetailClassListAdapter
        var pos = adapter.indexOfCatalogues()
        if (pos != -1) {
            val catalogueHolder = mBinding.itemList.findViewHolderForAdapterPosition(pos) as? DetailListItemCatalogues
            catalogueHolder?.refreshAdapter()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view never gets two observers.
        mBinding.viewModel?.resultEvent?.observe(viewLifecycleOwner, resultObserver)

        // steerImg is copied to the view model before loadData starts, so it is already set when
        // the result arrives.
        mBinding.viewModel?.steerImg = arguments?.getString("steer_img")
        loadData()
    }

    /**
     * Called on creation and again on every BuyClassEvent, so a purchase reloads the list with the
     * new bought flags.
     */
    fun loadData() {
        mBinding.viewModel?.loadDetail(arguments?.getString("sid"))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // EventBus throws if this object is already registered, so each attach needs the matching
        // unregister in onDestroy.
        EventBus.getDefault().register(this)

        AudioPlayerManager.getInstance().addPlayerListener(this)
        AudioPlayerManager.getInstance().addCallback(this)
    }

    /**
     * A catalogue that is neither previewable nor bought only shows a toast. Every other catalogue
     * opens the article page.
     */
    override fun onCatalogueClick(classCatalogue: DetailItemData.ClassCatalogue, view: View) {
        if (!classCatalogue.isPreviewable() && !classCatalogue.isBought()) {
            activity?.let {
                Toast.makeText(it, getString(R.string.sc_please_buy_class_first), Toast.LENGTH_SHORT).show()
            }
        } else {
            val textView: TextView? = view.findViewById(R.id.itemTextView)
            val classTitleDot: ImageView? = view.findViewById(R.id.classTitleDot)
            val pageId = mBinding.viewModel?.classDetail?.id

            // Inside this branch the test holds exactly when the catalogue is bought, because a
            // catalogue that is not previewable can only reach this point if it is bought. Only
            // then is the row recolored and the read flag set and cached.
            if (classCatalogue.isBought() || !classCatalogue.isPreviewable()) {
                val userId = SharkStarClassConfig.getUserId()
                textView?.setTextColor(mBinding.root.context.resources.getColor(R.color.sc_class_text_color_read))
                classTitleDot?.setImageResource(R.drawable.sc_class_title_dot_read)
                classCatalogue.setIsRead("1")
                // Example key: page id "12", user "u7" and uuid "a1" give "12u7a1". The same key
                // form is written by long press, by onShareClick and on track completion.
                CacheStore.getInstance().put(pageId + userId + classCatalogue.uuid, "1")
            }

            val titleText = mBinding.viewModel?.classDetail?.title
            val buyPrice = mBinding.viewModel?.classDetail?.buyPrice
            val makePrice = mBinding.viewModel?.classDetail?.makePrice
            val listPagePic = mBinding.viewModel?.classDetail?.listPagePic
            val buyPagePic = mBinding.viewModel?.classDetail?.buyPagePic
            val steerImg = mBinding.viewModel?.classDetail?.steerImg
            val title = classCatalogue.title
            val uuid = classCatalogue.uuid
            val builtUrl = classCatalogue.buildReaderUrl()
            // A preview (previewable but not bought) opens getDetailUrl. Everything else opens the
            // reader URL, which is built even when it goes unused.
            val url = if (classCatalogue.isPreviewable() && !classCatalogue.isBought()) classCatalogue.getDetailUrl() else builtUrl

            // context!! throws if the fragment is no longer attached when the click arrives.
            ArticleWebSappActivity.start(context!!, classCatalogue, url,
                uuid, pageId, titleText,
                title, buyPrice, makePrice, listPagePic, buyPagePic, steerImg, classCatalogue.isBought())
        }
    }

    override fun onBuyButtonClick(v: View) {
        if (UserSession.isLoggedIn()) {
            val pageId = mBinding.viewModel?.classDetail?.id
            val pageTitle = mBinding.viewModel?.classDetail?.title
            val listPagePic = mBinding.viewModel?.classDetail?.listPagePic
            var steerImg = mBinding.viewModel?.classDetail?.steerImg
            // An empty steerImg on the loaded detail falls back to the one passed in through
            // newInstance.
            if (TextUtils.isEmpty(steerImg)) {
                steerImg = arguments?.getString("steer_img")
            }
            val buyPrice = mBinding.viewModel?.classDetail?.buyPrice

            // Debug mode opens BuyClassSappActivity, which also receives steerImg. Otherwise
            // BuyClassActivity opens without it.
            if (SharkStarClassConfig.isDebugMode()) {
                BuyClassSappActivity.start(context!!, pageId, pageTitle, listPagePic, steerImg, buyPrice)
            } else {
                BuyClassActivity.start(context!!, pageId, pageTitle, listPagePic, buyPrice)
            }
        } else {
            // Analytics is initialised for the current user only when the named main activity is
            // not in the task; the login flow starts either way.
            if (!AppUtils.isActivityInTask(context!!, "com.fennovo.jizhang.module.main.MainActivity")) {
                ThirdPartyInit.initAnalytics(context!!, SharkStarClassConfig.getUserId())
            }
            UserSession.startLogin(activity)
        }
    }

    override fun onAudioEvent(event: TypedEvent?) {
    }

    override fun onCatalogueLongClick(classCatalogue: DetailItemData.ClassCatalogue, view: View) {
        // When neither the trial-expired nor the sound flag holds, a long press acts exactly like
        // a tap. Otherwise only a previewable or bought catalogue starts audio, and the rest get
        // the purchase toast.
        if (classCatalogue.isTrialExpired() || DetailItemData.isSoundEnabled) {
            if (classCatalogue.isPreviewable() || classCatalogue.isBought()) {
                val adapter = mBinding.itemList.adapter as DetailClassListAdapter
                val list = adapter.getVisibleCatalogues()
                timber.log.Timber.d("tryPlay $list")
                if (list != null) {
                    // The catalogue row position is read here and used at the end to redraw that
                    // row after the player has been updated.
                    var pos = adapter.indexOfCatalogues()

                    // Source id, sign and course detail go to the player first. onShareClick
                    // compares the source id with the page id to decide whether to resume.
                    AudioPlayerManager.getInstance().setSourceId(mBinding.viewModel?.classDetail?.id)
                    AudioPlayerManager.getInstance().setSign(mBinding.viewModel?.sid)
                    AudioPlayerManager.getInstance().setCourseDetail(mBinding.viewModel?.classDetail)
                    val pageId = mBinding.viewModel?.classDetail?.id

                    val ivPlay = view.findViewById<ImageView>(R.id.classTitlePlay)
                    ivPlay.setImageResource(R.drawable.sc_ic_item_playing)

                    // mark as read
                    if (classCatalogue.isBought() || !classCatalogue.isPreviewable()) {
                        classCatalogue.markListened()
                        classCatalogue.setIsRead("1")
                        val userId = SharkStarClassConfig.getUserId()
                        CacheStore.getInstance().put(pageId + userId + classCatalogue.uuid, "1")
                    }

                    // The course id is taken from className and the lesson id from teacherName.
                    AudioPlayerManager.getInstance().setCourseId(mBinding.viewModel?.className)
                    AudioPlayerManager.getInstance().setLessonId(mBinding.viewModel?.teacherName)

                    // The float view is created and attached with the bottom margin only once.
                    // Later calls re-attach the stored view without a margin and replace its
                    // playlist.
                    if (getAudioView() == null) {
                        val floatView = AudioPlayerFloatView(requireContext())
                        floatView.attachToGroup(activity, getContentView(), resources.getDimensionPixelSize(R.dimen.sc_audio_float_view_margin_bottom))
                        floatView.setClassImgUri(mBinding.viewModel?.className)
                        // The cast needs getVisibleCatalogues to return an ArrayList at runtime.
                        // indexOf gives -1 when the catalogue is not in the visible list.
                        floatView.setPlayList(list as ArrayList<DetailItemData.ClassCatalogue>, list.indexOf(classCatalogue))
                        setAudioView(floatView)
                    } else {
                        getAudioView()?.attachToGroup(activity, getContentView())
                        getAudioView()?.setClassImgUri(mBinding.viewModel?.className)
                        getAudioView()?.setPlayList(list as ArrayList<DetailItemData.ClassCatalogue>, list.indexOf(classCatalogue))
                    }

                    if (pos != -1) {
                        // focus item status
                        val catalogueHolder = mBinding.itemList.findViewHolderForAdapterPosition(pos) as? DetailListItemCatalogues
                        catalogueHolder?.refreshAdapter()
                    }
                }
            } else {
                activity?.let {
                    Toast.makeText(it, getString(R.string.sc_please_buy_class_first), Toast.LENGTH_SHORT).show()
                }
            }
        } else {
            onCatalogueClick(classCatalogue, view)
        }
    }

    override fun getAudioTag(): String {
        return "detail_class_list"
    }

    /**
     * The floating audio view is attached into this layout.
     */
    override fun getContentView(): ViewGroup {
        return mBinding.detailListLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sends the visible part of the row at layout position 0 to the host for the title alpha.
        // Once that row is recycled off screen nothing is sent, so the host keeps the last value
        // it received.
        mBinding.itemList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                recyclerView.findViewHolderForLayoutPosition(0)?.itemView?.let {
                    var visibleRect = Rect()
                    it.getLocalVisibleRect(visibleRect)
                    val hostActivity = this@DetailClassActivityFragment.activity
                    if (hostActivity is DetailClassSappActivity) {
                        hostActivity.updateTitleAlpha(visibleRect)
                    }
                }
            }
        });

        mBinding.itemList.addOnScrollListener(scrollListener)
        mBinding.itemList.layoutManager = LinearLayoutManager(context)

        val adapter = DetailClassListAdapter(context!!)
        // The fragment itself receives the adapter's click callbacks.
        adapter.setClickListener(this)
        mBinding.itemList.adapter = adapter

        val divider: FlexibleDividerDecoration = HorizontalDividerItemDecoration.Builder(context)
                .visibilityProvider(DividerFilter)
                .color(ContextCompat.getColor(context!!, R.color.sc_view_bg_color))
                .sizeResId(R.dimen.sc_item_divider_size)
                .build()
        mBinding.itemList.addItemDecoration(divider)

        // Assigning the flags replaces all existing paint flags, so anti-aliasing is set again
        // together with the strike-through.
        mBinding.headerText.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG

        updatePadding()
    }

    /**
     * Padding is applied again, for example after the device is folded or unfolded.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updatePadding()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.sc_fragment_detail_class, container, false)
        // ViewModelProviders.of(this) scopes the view model to this fragment, so it survives
        // configuration changes but not the fragment.
        mBinding.viewModel = ViewModelProviders.of(this).get(DetailClassActivityViewModel::class.java)
        // Binds the layout's handlers to this fragment's methods.
        mBinding.setHandler(this)
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registrations in onAttach.
        EventBus.getDefault().unregister(this)

        AudioPlayerManager.getInstance().removePlayerListener(this)
        AudioPlayerManager.getInstance().removeCallback(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Runs on the main thread because loadData touches the view model and UI. Every BuyClassEvent
     * reloads, whichever class it concerns.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BuyClassEvent) {
        timber.log.Timber.d("DetailClassActivityFragment buy class event")
        loadData()
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        super.onPlayerStateChanged(playWhenReady, playbackState)
        // Every player state change redraws the catalogue row so its playing indicator stays
        // current.
        refreshPlayingItem()
    }

    override fun onResume() {
        super.onResume()
        // This must be set on every resume so currentId refers to the page now on screen.
        AudioPlayerManager.currentId = arguments?.getString("sid")
        // soundFlag is set from the view model's current catalogue id on each resume, together
        // with currentId above.
        DetailItemData.soundFlag = mBinding.viewModel?.currentCatalogueId

        refreshPlayingItem()
    }

    override fun onClose() {
    }

    /**
     * Opens a share board listing two platforms, with the indicator and title hidden. The link
     * comes from buildSeriesUrl using the page id, and the title, description and picture come
     * from the loaded detail, any of which may be null before loading ends.
     */
    override fun onRefresh() {
        var shareAction: ShareAction = ShareBoards.createShareAction(activity)
        val pageId = mBinding.viewModel?.classDetail?.id
        val listPagePic = mBinding.viewModel?.classDetail?.listPagePic
        val pageTitle = mBinding.viewModel?.classDetail?.title
        val description = mBinding.viewModel?.classDetail?.description
        val seriesUrl = SharkStarClassConfig.buildSeriesUrl(category = pageId)
        shareAction.setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
        val config = ShareBoardConfig()
        config.setCancelButtonText("取消")
        config.setShareboardBackgroundColor(Color.WHITE)
        config.setCancelButtonBackground(Color.parseColor("#f4f4f4"), Color.parseColor("#ededed"))
        config.setCancelButtonTextColor(Color.parseColor("#343233"))
        config.setIndicatorVisibility(false)
        config.setTitleVisibility(false)

        // The named platforms go to SharkStarClassConfig helpers that receive shareAction. Any
        // other platform gets a web link with title, description and thumbnail attached directly.
        shareAction.setShareboardclickCallback { _: SnsPlatform?, share_media: SHARE_MEDIA? ->
            when (share_media) {

                SHARE_MEDIA.WEIXIN ->
                    SharkStarClassConfig.shareWeChatFriend(context!!, listPagePic, seriesUrl, pageTitle, description, shareAction)

                SHARE_MEDIA.WEIXIN_CIRCLE ->
                    SharkStarClassConfig.shareMomentsSimple(context!!, listPagePic, seriesUrl, pageTitle, description, shareAction)

                SHARE_MEDIA.SINA ->
                    SharkStarClassConfig.shareWeibo(context!!, listPagePic, seriesUrl, pageTitle, description, shareAction)

                SHARE_MEDIA.SMS ->
                    SharkStarClassConfig.shareSms(context!!, listPagePic, seriesUrl, pageTitle, description, shareAction)

                SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE -> {
                    SharkStarClassConfig.shareWeChatFriend(context!!, listPagePic, seriesUrl, pageTitle, description, shareAction)
                }

                else -> {
                    val image = UMImage(context, listPagePic)
                    val web = UMWeb(seriesUrl)
                    web.setTitle(pageTitle)
                    web.setDescription(description)
                    web.setThumb(image)
                    shareAction.withMedia(web)
                }
            }

            // This runs after every branch, so the chosen platform is set and share is called
            // whichever helper ran.
            shareAction.setPlatform(share_media)
            shareAction.share()
        }
        shareAction.open(config)
    }

    override fun onShareClick(v: View) {
        // Does nothing unless sound is enabled and at least one catalogue is visible.
        if (DetailItemData.isSoundEnabled) {
            val adapter = mBinding.itemList.adapter as DetailClassListAdapter
            val list = adapter.getVisibleCatalogues()
            timber.log.Timber.d("tryPlay $list")
            if (list != null && !list.isEmpty()) {
                val it: DetailItemData.ClassCatalogue
                var current = AudioPlayerManager.getInstance().getCurrentCatalogue()
                // Playback starts from the first visible catalogue when the player holds another
                // source or has no current entry. Otherwise it continues with the player's current
                // entry. The source id is this page's detail id, set below.
                if (mBinding.viewModel?.classDetail?.id != AudioPlayerManager.getInstance().getSourceId() || current == null) {
                    it = list[0]
                } else {
                    it = current
                }

                // The row redraw happens before the player is given the new source.
                var pos = adapter.indexOfCatalogues()
                if (pos != -1) {
                    // focus item status
                    val catalogueHolder = mBinding.itemList.findViewHolderForAdapterPosition(pos) as? DetailListItemCatalogues
                    catalogueHolder?.refreshAdapter()
                }

                // Recording this page as the source lets the next call resume from the player's
                // current entry instead of the first item.
                AudioPlayerManager.getInstance().setSourceId(mBinding.viewModel?.classDetail?.id)
                AudioPlayerManager.getInstance().setSign(mBinding.viewModel?.sid)
                AudioPlayerManager.getInstance().setCourseDetail(mBinding.viewModel?.classDetail)

                val pageId = mBinding.viewModel?.classDetail?.id

                // mark as read
                if (it.isBought() || !it.isPreviewable()) {
                    val userId = SharkStarClassConfig.getUserId()
                    it.setIsRead("1")
                    CacheStore.getInstance().put(pageId + userId + it.uuid, "1")
                }

                AudioPlayerManager.getInstance().setLessonId(mBinding.viewModel?.teacherName)
                AudioPlayerManager.getInstance().setCourseId(mBinding.viewModel?.className)

                if (getAudioView() == null) {
                    val floatView = AudioPlayerFloatView(requireContext())
                    floatView.attachToGroup(activity, getContentView(), resources.getDimensionPixelSize(R.dimen.sc_audio_float_view_margin_bottom))
                    floatView.setClassImgUri(mBinding.viewModel?.className)
                    // If the player's current catalogue is not among the visible ones, indexOf
                    // returns -1.
                    floatView.setPlayList(list as ArrayList<DetailItemData.ClassCatalogue>, list.indexOf(it))
                    setAudioView(floatView)
                } else {
                    getAudioView()?.attachToGroup(activity, getContentView())
                    getAudioView()?.setClassImgUri(mBinding.viewModel?.className)
                    getAudioView()?.setPlayList(list as ArrayList<DetailItemData.ClassCatalogue>, list.indexOf(it))
                }
            }
        }
    }

    /**
     * When a track ends, the player's current catalogue is marked listened and read if it is
     * bought or not previewable, the mark is cached, and the row is redrawn. With no current
     * catalogue nothing happens, and the row is not redrawn.
     */
    override fun onTrackCompleted() {
        val item = AudioPlayerManager.getInstance().getCurrentCatalogue()

        if (item != null) {
            if (item.isBought() || !item.isPreviewable()) {
                val userId = SharkStarClassConfig.getUserId()
                item.markListened()
                item.setIsRead("1")
                CacheStore.getInstance().put(mBinding.viewModel?.classDetail?.id + userId + item.uuid, "1")
            }

            refreshPlayingItem()
        }
    }
}
