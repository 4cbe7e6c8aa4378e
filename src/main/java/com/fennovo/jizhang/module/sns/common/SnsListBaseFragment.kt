/*
 * Drives a scrolling feed of community posts: it wires a RecyclerView, a pull-to-refresh layout,
 * error and empty views and a full-screen image viewer to a SnsListBaseViewModel, and turns the
 * view model's string-keyed LiveData states into UI changes. A subclass is expected to call the
 * setters (setViewModel, setRefreshLayout, setupRecyclerView, setLoadingIndicator) before
 * onActivityCreated, because the list-change callback and every observer are registered there only
 * when a view model is already set. Requests flow out through loadData and loadMoreData. The view
 * model then edits its observable items list, and the registered callback forwards each edit as a
 * matching adapter notification. Row interactions arrive through the listener interfaces
 * implemented here and become activity launches or view model calls. Saving an image from the
 * viewer waits on the storage permission, with the URL parked in pendingImageUrl while the request
 * is pending.
 */
package com.fennovo.jizhang.module.sns.common

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.imagepipeline.request.ImageRequest
import com.github.piasy.biv.BigImageViewer
import com.github.piasy.biv.loader.fresco.FrescoImageLoader
import com.github.piasy.biv.loader.fresco.ImageDownloadSubscriber
import com.fennovo.common.widget.SharkBottomListDialog
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.base.BaseAppJizhangFragment
import com.fennovo.jizhang.common.user.UserSession
import com.fennovo.jizhang.dbsub.SnsImageTagItem
import com.fennovo.jizhang.module.sns.common.topiclisteners.TopicItemListener
import com.fennovo.jizhang.module.sns.detail.SnsPostDetailActivity
import com.fennovo.jizhang.module.sns.list.SnsListAdapter
import com.fennovo.jizhang.module.sns.list.viewholder.GridImageListener
import com.fennovo.jizhang.module.sns.list.viewholder.ListItemMarker
import com.fennovo.jizhang.module.sns.list.viewholder.ListRetryListener
import com.fennovo.jizhang.module.sns.list.viewholder.PromotionListener
import com.fennovo.jizhang.module.sns.list.viewholder.TopicImageListener
import com.fennovo.jizhang.module.sns.list.viewholder.TopicItemActions
import com.fennovo.jizhang.module.sns.list.viewholder.TopicTextListener
import com.fennovo.jizhang.module.sns.list.viewholder.TopicThemeListener
import com.fennovo.jizhang.module.sns.profile.SnsMyProfileActivity
import com.fennovo.jizhang.module.sns.profile.SnsUserProfileEditActivity
import com.fennovo.jizhang.module.sns.tag.bean.SearchResultTagItem
import com.fennovo.jizhang.module.sns.tag.view.SharkTagDragView
import com.fennovo.jizhang.module.sns.tag.view.SharkTagLayout
import com.fennovo.jizhang.module.sns.theme.SnsTopicThemeListActivity
import com.fennovo.jizhang.module.sns.widget.GridImageView
import com.fennovo.jizhang.module.sns.widget.SkLinearLayoutManager
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.net.resp.CommunityPromotion
import com.fennovo.jizhang.net.resp.CommunityTopicTheme
import com.fennovo.jizhang.share.EmptyShareListener
import com.fennovo.jizhang.utils.ImageSaver2
import com.fennovo.jizhang.utils.FileStorageUtil.EnvironmentCheck
import com.fennovo.jizhang.widget.MySmartRefreshLayout
import com.fennovo.jizhang.widget.recyclerview.EndlessRecyclerOnScrollListener
import com.fennovo.jizhang.widget.recyclerview.RecyclerViewScrollListener
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.wang.avi.AVLoadingIndicatorView
import indi.liyi.viewer.ImageViewer
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import java.io.File

/**
 * Open so individual feed tabs can subclass it. Because it implements the adapter's listener
 * interfaces itself, setupRecyclerView can hand this fragment to most of SnsListAdapter's callback
 * slots.
 */
open class SnsListBaseFragment : BaseAppJizhangFragment(), TopicTextListener,
    GridImageListener, TopicItemActions, TopicImageListener,
    ListItemMarker, PromotionListener, ListRetryListener, TopicThemeListener,
    com.scwang.smartrefresh.layout.listener.OnRefreshListener, RecyclerViewScrollListener.ScrollCallback {
    /**
     * Set through setRefreshLayout. While it is null, every refresh and load-more call in this
     * class is skipped by the safe calls.
     */
    private var refreshLayout: MySmartRefreshLayout? = null
    var recyclerView: RecyclerView? = null
    /**
     * Must be set before onActivityCreated runs; otherwise no list callback or LiveData observer
     * is registered, and loadData does nothing.
     */
    private var viewModel: SnsListBaseViewModel? = null
    private var loadErrorView: SnsLoadErrorView? = null
    private var noDataView: SnsCommonNoDataView? = null
    private var loadingIndicator: AVLoadingIndicatorView? = null
    private var imageViewer: ImageViewer? = null
    /**
     * Becomes true the first time loadData runs. Subclasses read it through isLoadRequested and
     * can reset it with setLoadRequested.
     */
    private var loadRequested: kotlin.Boolean = false
    /**
     * Matched in onRequestPermissionsResult, so that only the storage request started from the
     * save dialog triggers a download.
     */
    private val permissionRequestCode = 123
    /**
     * Holds the URL chosen in the save dialog while the permission prompt is open. If it is still
     * empty when the result arrives, the save is reported as failed.
     */
    private var pendingImageUrl = ""
    /**
     * Kept so the same instance can be removed later, both before a new one is added in
     * onActivityCreated and in onDestroy. This stops a second registration from doubling adapter
     * notifications.
     */
    private var listChangedCallback: ObservableList.OnListChangedCallback<ObservableArrayList<SnsListItem>>? = null

    /**
     * Opens the share panel for one post and tells it whether the post belongs to the current
     * user. The listener below maps each panel action onto a view model call.
     */
    private fun showSharePanel(topicTextImage: ItemTopicTextImage?, umShareListener: UMShareListener) {
        SnsShareHelper.showSharePanel(
            this.activity,
            SnsRefreshConfig.isSelf(topicTextImage?.topicUid),
            SnsShareHelper.SharePanelItemHandler(this.activity, this.getChildFragmentManager(), topicTextImage, umShareListener, object : SnsShareHelper.PostActionListener {
                override fun onShareStarted(topicTextImage: ItemTopicTextImage?) {
                    currentViewModel()?.dislikeTopic(topicTextImage)
                }

                // A user's own post goes through deleteOwnTopic. Another user's post is deleted,
                // with the flag true, only when the session is an admin. Anyone else gets no
                // action.
                override fun onDeleteRequested(topicTextImage: ItemTopicTextImage?) {
                    if (SnsRefreshConfig.isSelf(topicTextImage?.topicUid)) {
                        currentViewModel()?.deleteOwnTopic(topicTextImage)
                        return
                    }
                    if (UserSession.isAdmin()) {
                        currentViewModel()?.deleteTopic(topicTextImage, true)
                    }
                }

                // Hiding reuses deleteTopic with the flag false, unlike the admin delete above.
                override fun onHideRequested(topicTextImage: ItemTopicTextImage?) {
                    currentViewModel()?.deleteTopic(topicTextImage, false)
                }

                // A guest is sent to login. The favorite change runs only when the item has a
                // favorite state, is not already processing and has a uuid.
                override fun onExtraAction(topicTextImage: ItemTopicTextImage?) {
                    if (!UserManager.isLoggedIn()) {
                        UserManager.startLogin(activity)
                    } else if (topicTextImage?.favoriteState != null && !topicTextImage.isFavoriteProcessing() && topicTextImage.topicUuid != null) {
                        // favoriteState is read before setFavoriteStatus is called, so whatever
                        // that call changes, changeTopicStatus receives the value the item had
                        // when tapped.
                        var num: kotlin.Int? = topicTextImage.favoriteState
                        if (num == null) {
                            num = 0
                        }
                        SnsFavoriteListLoader.setFavoriteStatus(topicTextImage)
                        currentViewModel()?.changeTopicStatus(topicTextImage.topicUuid!!, num!!)
                    }
                }
            }),
            SnsFavoriteListLoader.buildShareData(topicTextImage)
        )
    }

    /**
     * Writes "0" into the item's relation as well as updating the button, so the model and the
     * visible button agree after an unfollow.
     */
    private fun markUnfollowed(button: SnsCommonFollowBtn?, topicTextImage: ItemTopicTextImage?) {
        topicTextImage?.relation = "0"
        button?.showUnfollowed()
    }

    /**
     * The follow counterpart: relation becomes "1" and the button shows the followed state.
     */
    private fun markFollowed(button: SnsCommonFollowBtn?, topicTextImage: ItemTopicTextImage?) {
        topicTextImage?.relation = "1"
        button?.showFollowed()
    }

    /**
     * Used when the follow request fails. It only clears the button's loading state and leaves the
     * item's relation unchanged.
     */
    private fun restoreFollowButton(button: SnsCommonFollowBtn?, topicTextImage: ItemTopicTextImage?) {
        button?.showContent()
    }

    /**
     * Fetches the encoded image through the Fresco pipeline, delivering results on the calling
     * thread. On success it copies the file to the gallery on a background thread and shows the
     * toast back on the UI thread.
     */
    private fun downloadImage(imageUrl: String?){
        com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().fetchEncodedImage(ImageRequest.fromUri(imageUrl), getContext())
            .subscribe(object : ImageDownloadSubscriber(this.context) {
                // Failure and progress produce no feedback to the user.
                override fun onFail(dataSource: Throwable?) {

                }

                override fun onProgress(progress: Int) {

                }

                override fun onSuccess(t: File?) {
                    doAsync {
                        ImageSaver2.saveFileToGallery(this@SnsListBaseFragment.context, t)
                        uiThread { showToast("保存成功") }
                    }
                }
            }, com.facebook.common.executors.CallerThreadExecutor.getInstance())
    }

    /**
     * Turns load-more back on after an earlier no-more-data state.
     */
    private fun onHasMore() {
        this.refreshLayout?.setEnableLoadMore(true)
    }

    /**
     * Closes load-more and shows the layout's no-more-data footer, so further pulls stop asking
     * for pages.
     */
    private fun onNoMore() {
        this.refreshLayout?.finishLoadMoreWithNoMoreData()
    }

    override fun onOpenTheme(topicTextImage: ItemTopicTextImage?, view: View?) {
        SnsTopicThemeListActivity.start(this.context, topicTextImage?.theme)
    }

    /**
     * Required by ScrollCallback. Only idle events are acted on.
     */
    override fun onScrollPositionChanged(first: Int, y: Int) {
    }

    // Logs an exposure event when the special feed entry is fully visible
    override fun onScrollIdle() {
        val indexOfSpecialItem: kotlin.Int? = currentViewModel()?.indexOfSpecialItem()
        if (indexOfSpecialItem != null && indexOfSpecialItem >= 0) {
            val layoutManager: RecyclerView.LayoutManager? = currentRecyclerView()?.getLayoutManager()
            // The cast holds because setupRecyclerView installs an SkLinearLayoutManager, which
            // must be a LinearLayoutManager for this code to run.
            val linearLayoutManager: LinearLayoutManager = layoutManager as LinearLayoutManager
            // Only a fully visible entry counts. For example, with items 2 to 5 completely
            // visible, index 3 logs the event while index 6 does not.
            if (indexOfSpecialItem <= linearLayoutManager.findLastCompletelyVisibleItemPosition() && indexOfSpecialItem >= linearLayoutManager.findFirstCompletelyVisibleItemPosition()) {
                EventTracker.logEventWithLabel(this.context, "SQhpmodifyFeed", "帖子流入口曝光")
            }
        }
    }

    /**
     * When the fragment is hidden it jumps back to the top and queues a refresh.
     */
    override fun onFragmentHide() {
        super.onFragmentHide()
        if (recyclerView != null) {
            recyclerView!!.scrollToPosition(0)
            // The refresh is posted to the view's queue, so it starts after the scroll request has
            // been handled and not in the middle of it.
            recyclerView?.post(Runnable { refreshLayout?.autoRefresh() })
        }
    }

    /**
     * A guest sees the login prompt and nothing is sent. For a logged-in user, result "1" means
     * follow and "0" means unfollow.
     */
    override fun onFollowClick(
        topicTextImage: ItemTopicTextImage?,
        button: SnsCommonFollowBtn?
    ) {
        if (!UserManager.isLoggedIn()) {
            UserManager.showLoginPrompt(activity)
        } else if (topicTextImage != null) {
            // A missing uid is sent as an empty string rather than skipping the request.
            val topicUid: String = topicTextImage.topicUid ?: ""
            val result: String = if (!topicTextImage.isFollowing()) "1" else "0"
            // Unfollowing needs confirmation through a dialog, and nothing happens if there is no
            // context. Following is sent at once.
            if (result == "0") {
                val context: Context? = this.context
                if (context != null) {
                    AlertDialog.Builder(context).setMessage("确定不再关注？")
                        .setPositiveButton("确定", object : DialogInterface.OnClickListener {
                            override fun onClick(di: DialogInterface?, i: Int) {
                                // The loading state is shown first; the followResult observer
                                // later replaces it with followed, unfollowed or restored content.
                                button?.showLoading()
                                currentViewModel()?.followUser(
                                    topicUid,
                                    result,
                                    button,
                                    topicTextImage
                                )
                                di?.dismiss()
                            }
                        })
                        .setNegativeButton("取消", object : DialogInterface.OnClickListener {
                            override fun onClick(di: DialogInterface?, i: Int) {
                                di?.dismiss()
                            }
                        }).show()
                }
            } else {
                button?.showLoading()
                viewModel?.followUser(topicUid, result, button, topicTextImage)
            }
        }
    }

    /**
     * Opens the full-screen viewer on the tapped thumbnail. It finds the thumbnail's position
     * among the small URLs and uses that same position for the image id and the viewer's starting
     * page over the large URLs.
     */
    override fun onImagesBound(
        topicTextImage: ItemTopicTextImage?,
        url: String?,
        gridImageView: GridImageView?,
        imageView: ImageView,
        imageGroupList: SparseArray<ImageView>
    ) {
        val largeUrls = topicTextImage?.imageLargeUrls
        val imageUrls = topicTextImage?.imageUrls
        if (topicTextImage != null && largeUrls != null && imageUrls != null) {
            // For example, imageUrls [a, b, c] with url b gives index 1, so imageIds[1] has its
            // tags loaded and the viewer opens on largeUrls[1].
            val indexOf: kotlin.Int =
                imageUrls.indexOf(url)
            if (viewModel != null) {
                // Tags are fetched for the tapped image. On success the viewer's notifyDataSetChanged is
                // called; failure is ignored.
                viewModel?.loadTags(
                    topicTextImage.imageIds?.get(indexOf),
                    topicTextImage.topicUuid,
                    { currentImageViewer()?.notifyDataSetChanged() },
                    {}
                )
            }
            // The viewer needs the grid as its bound view group and an attached ImageViewer;
            // without either, only the tag request is made.
            if (gridImageView != null && imageViewer != null) {
                imageViewer!!.showIndex(true)
                imageViewer!!.setImageData(largeUrls)
                imageViewer!!.bindViewGroup(gridImageView)
                imageViewer!!.setOverlayFactory(object : ImageViewer.OverlayFactory {
                    // Each viewer page gets its own SharkTagLayout overlay, or none when the
                    // fragment has no context.
                    override fun createOverlay(position: kotlin.Int): View? {
                        return if (context != null) SharkTagLayout(context!!) else null
                    }

                    // Tags are read from the view model by the page's image id at bind time. If
                    // they have not arrived yet, the list is null and the overlay stays empty.
                    override fun bindOverlay(position: kotlin.Int, view: View?) {
                        val sharkTagLayout: SharkTagLayout? = view as SharkTagLayout?
                        val list: List<SnsImageTagItem>? =
                            currentViewModel()?.getTopicTags(topicTextImage.imageIds?.get(position))
                        if (list != null) {
                            for (next in list) {
                                if (sharkTagLayout != null) {
                                    val sharkTagDragView = SharkTagDragView(requireContext())
                                    sharkTagDragView.item = next
                                    sharkTagDragView.setText(next.tag_name)
                                    // Tags shown in the viewer are display-only. Each is placed by
                                    // its stored x and y percentages and given a small icon chosen
                                    // by its tag type.
                                    sharkTagDragView.setCanDrag(false)
                                    sharkTagDragView.setTagIc(
                                        SearchResultTagItem.tagIconSmallRes(
                                            next.tag_type
                                        )
                                    )
                                    sharkTagLayout.addTagView(
                                        sharkTagDragView,
                                        next.xPercent,
                                        next.yPercent
                                    )
                                }
                            }
                        }
                    }

                    // When a page is dragged, its tags are shifted by the same offset so they stay
                    // over the image.
                    override fun onOverlayDrag(x: Float, y: Float, view: View?) {
                        val sharkTagLayout: SharkTagLayout? = view as SharkTagLayout?
                        sharkTagLayout?.offsetTags(x, y)
                    }
                })
                imageViewer!!.watch(
                    indexOf,
                    topicTextImage.imgWidth,
                    topicTextImage.imgHeight
                )
            }
        }
    }

    override fun onTopicClick(topicTextImage: ItemTopicTextImage?) {
        SnsPostDetailActivity.start(this.context, topicTextImage)
    }

    override fun onTopicTextClick(topicTextImage: ItemTopicTextImage?) {
        SnsMyProfileActivity.start(this.context, topicTextImage?.topicUid)
    }

    /**
     * The list's retry callback opens the profile edit screen with the source "feed"; it does not
     * reload the list.
     */
    override fun onRetry() {
        SnsUserProfileEditActivity.start(activity, "feed")
    }

    /**
     * Shares the post and, when a share result comes back, raises its share count by one and
     * writes the new count into the row's share label. For example, 4 becomes 5. Nothing is
     * counted when the item has no share count.
     */
    override fun onTitleClick(topicTextImage: ItemTopicTextImage?, view: View?) {
        showSharePanel(topicTextImage, object : EmptyShareListener() {
            override fun onResult(share_media: SHARE_MEDIA?) {
                super.onResult(share_media)
                if (topicTextImage?.shareCount != null) {
                    topicTextImage.shareCount = topicTextImage.shareCount!! + 1
                    if (view != null) {
                        val shareCountText = view.findViewById<TextView>(R.id.item_text_image_share)
                        if (shareCountText != null) {
                            shareCountText.setText(topicTextImage.shareCount?.toString())
                        }
                    }
                }
            }
        })
    }

    /**
     * Starts a fresh first page. The tab argument selects the sticky recommended list or the
     * newest list, and an ad request is always made alongside.
     */
    open fun loadData() {
        loadRequested = true
        if (currentTab() == "推荐") {
            viewModel?.loadStickyRecommendList()
        } else {
            viewModel?.loadNewList()
        }
        viewModel?.loadAd()
    }

    protected fun currentImageViewer(): ImageViewer? {
        return imageViewer
    }

    protected fun currentViewModel(): SnsListBaseViewModel? {
        return viewModel
    }

    /**
     * Hooks the view model to the UI. This relies on the setters having already supplied the view
     * model, the recycler view and the refresh layout.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel?.let {
            // Passes each kind of edit on the view model's items list to the adapter, so only the
            // affected rows are rebound instead of the whole list.
            val callback = object :
                ObservableList.OnListChangedCallback<ObservableArrayList<SnsListItem>>() {
                override fun onChanged(sender: ObservableArrayList<SnsListItem>?) {
                    currentRecyclerView()?.let {
                        it.adapter?.notifyDataSetChanged()
                    }
                }

                override fun onItemRangeChanged(
                    sender: ObservableArrayList<SnsListItem>?,
                    positionStart: kotlin.Int,
                    itemCount: kotlin.Int
                ) {
                    currentRecyclerView()?.let {
                        it.adapter?.notifyItemRangeChanged(positionStart, itemCount)
                    }
                }

                override fun onItemRangeInserted(
                    sender: ObservableArrayList<SnsListItem>?,
                    positionStart: kotlin.Int,
                    itemCount: kotlin.Int
                ) {
                    currentRecyclerView()?.let {
                        it.adapter?.notifyItemRangeInserted(positionStart, itemCount)
                    }
                }

                override fun onItemRangeMoved(
                    sender: ObservableArrayList<SnsListItem>?,
                    fromPosition: kotlin.Int,
                    toPosition: kotlin.Int,
                    itemCount: kotlin.Int
                ) {
                    currentRecyclerView()?.let {
                        it.adapter?.notifyItemMoved(fromPosition, toPosition)
                    }
                }

                override fun onItemRangeRemoved(
                    sender: ObservableArrayList<SnsListItem>?,
                    positionStart: kotlin.Int,
                    itemCount: kotlin.Int
                ) {
                    currentRecyclerView()?.let {
                        it.adapter?.notifyItemRangeRemoved(positionStart, itemCount)
                    }
                }
            }
            // Any previous callback is removed before the new one is added, so running this method
            // again does not register two callbacks on the same list.
            listChangedCallback?.let { cb -> it.items?.removeOnListChangedCallback(cb) }
            listChangedCallback = callback
            it.items?.addOnListChangedCallback(callback)
        }
        val viewer: ImageViewer =
            ImageViewer.attach(this.getActivity())
        // The environment check decides whether the viewer is switched into bitmap mode.
        viewer.setUseBitmap(EnvironmentCheck.isEnvironmentUnsafe())
        viewer.setProgressIndicator(LoadingViewFactory())
        viewer.setIndexIndicator(IndicatorView())
        // A long press offers a single "save" option. Returning true marks the long press as
        // consumed.
        viewer.setOnItemLongPressListener { _, _, imageUrl ->
            val dialog = SharkBottomListDialog<String>()
            val items = arrayListOf("保存")
            dialog.setItems(items)
            dialog.setItemListener(object : SharkBottomListDialog.DialogItemListener<String> {
                override fun onItemSelected(item: String) {
                    pendingImageUrl = imageUrl
                    // With the permission missing, the URL stays in pendingImageUrl and the
                    // download resumes in onRequestPermissionsResult.
                    if (ContextCompat.checkSelfPermission(
                            viewer.getContext(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        requestPermissions(
                            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            permissionRequestCode
                        )
                    } else {
                        downloadImage(imageUrl)
                    }
                }
            })
            dialog.show(childFragmentManager, "save_dialog")
            true
        }
        setImageViewer(viewer)
        BigImageViewer.initialize(FrescoImageLoader.with(this.context))
        viewModel?.observeMessage(this, messageObserver)
        viewModel?.observeLoading(this, loadingObserver)
        // "notifyDataSetChanged" rebinds every row. "refresh_finish" ends the pull-to-refresh and
        // hides the loading indicator.
        viewModel?.refreshState?.observe(viewLifecycleOwner, androidx.lifecycle.Observer { state ->
            when (state) {
                "notifyDataSetChanged" -> {
                    currentRecyclerView()?.adapter?.notifyDataSetChanged()
                }
                "refresh_finish" -> {
                    // Hiding is animated only when the indicator is showing.
                    if (currentLoadingIndicator() != null && currentLoadingIndicator()?.visibility == View.VISIBLE) {
                        currentLoadingIndicator()?.smoothToHide()
                    }
                    refreshLayout?.finishRefresh()
                    // Both refresh finish and load-more finish clear the pre-load flag.
                    refreshLayout?.finishPreLoad()
                }
            }
        })
        viewModel?.loadMoreState?.observe(viewLifecycleOwner, androidx.lifecycle.Observer { state ->
            when (state) {
                "load_more_finish" -> {
                    finishLoadMore()
                }
            }
        })
        // "has_more" re-enables paging, while "no_more" shows the no-more-data footer.
        viewModel?.moreState?.observe(viewLifecycleOwner, androidx.lifecycle.Observer { state ->
            when (state) {
                "has_more" -> {
                    onHasMore()
                }
                "no_more" -> {
                    onNoMore()
                }
            }
        })
        viewModel?.likeMessage?.observe(viewLifecycleOwner, androidx.lifecycle.Observer<String> { })
        // Each operation result is shown as a toast, and the affected row's selection is toggled.
        viewModel?.operateEvent?.observe(viewLifecycleOwner, androidx.lifecycle.Observer { e ->
            showToast(e?.text)
            TopicSelectionToggler.toggleSelection(e?.topicImage, e?.view)
        })
        // Clears the item's follow-loading flag and posts a FollowChangedEvent on the EventBus
        // default bus with the uid, the label and the list type. The button is then updated for
        // the result state: "follow", "unfollow" or "fail".
        viewModel?.followResult?.observe(viewLifecycleOwner, androidx.lifecycle.Observer { result ->
            result?.topicImage?.let { target -> target.isFollowLoading = false }
            org.greenrobot.eventbus.EventBus.getDefault().post(
                FollowChangedEvent(
                    result?.topicImage?.topicUid,
                    result?.label,
                    currentViewModel()?.getListTypeValue()
                )
            )
            when (result?.state) {
                "follow" -> markFollowed(result?.followBtn, result?.topicImage)
                "unfollow" -> markUnfollowed(result?.followBtn, result?.topicImage)
                "fail" -> restoreFollowButton(result?.followBtn, result?.topicImage)
            }
        })
        // The error and empty views are never shown together. For example, "net_error" shows the
        // error view and hides the empty view, and "hide" hides both.
        viewModel?.pageState?.observe(viewLifecycleOwner, androidx.lifecycle.Observer { state ->
            when (state) {
                "net_error" -> {
                    currentLoadErrorView()?.visibility = View.VISIBLE
                    currentNoDataView()?.visibility = View.GONE
                }
                "no_data" -> {
                    currentNoDataView()?.visibility = View.VISIBLE
                    currentLoadErrorView()?.visibility = View.GONE
                }
                "hide" -> {
                    currentNoDataView()?.visibility = View.GONE
                    currentLoadErrorView()?.visibility = View.GONE
                }
            }
        })
        // Opens the profile edit screen with the source "auto" only when the state is "1" and
        // SnsRefreshConfig.tryRefresh() allows it.
        viewModel?.commentText?.observe(viewLifecycleOwner, Observer { state ->
            if (state == "1" && SnsRefreshConfig.tryRefresh()) {
                SnsUserProfileEditActivity.start(activity, "auto")
            }
        })
        viewModel?.sourceTag = referer
        // The first load runs here only if the fragment is already visible and the base class
        // reports its activity as created.
        if (userVisibleHint && activityCreated) {
            loadData()
        }
    }

    /**
     * Removes the observers that were registered with the fragment itself as owner, and
     * unregisters the list callback, which refers to this fragment, from the view model's list.
     */
    override fun onDestroy() {
        viewModel?.removeLoadingObservers(this)
        viewModel?.removeMessageObservers(this)
        listChangedCallback?.let { cb -> viewModel?.items?.removeOnListChangedCallback(cb) }
        listChangedCallback = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The download runs only when a URL is pending and the first result is granted. A denied
     * request, or an empty result array from a cancelled prompt, shows the failure toast.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == permissionRequestCode) {
            if (!TextUtils.isEmpty(pendingImageUrl) && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                downloadImage(pendingImageUrl)
            } else {
                showToast("保存失败")
            }
        }
    }

    /**
     * Finds the error and empty views in the inflated layout. setLoadErrorView also attaches the
     * error view's retry action.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setLoadErrorView(view.findViewById(2131299594))
        setNoDataView(view.findViewById(2131299592))
    }

    /**
     * Reads the "tab" argument. When there are no arguments it is null, so loadData and
     * loadMoreData take the newest-list path.
     */
    open fun currentTab(): String? {
        return arguments?.getString("tab")
    }

    override fun onLikeClick(topicTextImage: ItemTopicTextImage?, view: View?) {
        viewModel?.likeTopic(topicTextImage, view)
    }

    /**
     * A pull-to-refresh reloads from the first page through loadData.
     */
    override fun onRefresh(refreshLayout: com.scwang.smartrefresh.layout.api.RefreshLayout) {
        loadData()
    }

    override fun onPromotionClick(promotion: CommunityPromotion?) {
        SnsTopicThemeListActivity.start(this.context, promotion?.toTheme())
    }

    protected fun currentLoadingIndicator(): AVLoadingIndicatorView? {
        return loadingIndicator
    }

    protected fun currentLoadErrorView(): SnsLoadErrorView? {
        return loadErrorView
    }

    protected fun currentNoDataView(): SnsCommonNoDataView? {
        return noDataView
    }

    protected fun currentRecyclerView(): RecyclerView? {
        return recyclerView
    }

    protected fun isLoadRequested(): Boolean {
        return loadRequested
    }

    /**
     * Open so subclasses can end load-more in their own way; the "load_more_finish" state calls
     * it.
     */
    open fun finishLoadMore() {
        refreshLayout?.finishLoadMore()
    }

    /**
     * Requests the next page using the same tab choice as loadData, without the ad request. Both
     * the pull-up listener and the scroll pre-load call it.
     */
    open fun loadMoreData() {
        if (currentTab() == "推荐") {
            currentViewModel()?.refreshRecommendList()
        } else {
            currentViewModel()?.refreshNewList()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }

    override fun onThemeClick(theme: CommunityTopicTheme) {
        SnsTopicThemeListActivity.start(this.context, theme)
    }

    /**
     * A grid tap opens the post detail with false and the referer "post". onOpenDetail below
     * passes true instead.
     */
    override fun onGridClick(topicTextImage: ItemTopicTextImage?) {
        SnsPostDetailActivity.start(this.context, topicTextImage, false, referer = "post")
    }

    override fun onOpenDetail(topicTextImage: ItemTopicTextImage?, view: View?) {
        SnsPostDetailActivity.start(this.context, topicTextImage, true)
    }

    fun setImageViewer(imageViewer: ImageViewer?) {
        this.imageViewer = imageViewer
    }

    /**
     * Retrying from the error view calls autoRefresh, which goes through the listener set in
     * setRefreshLayout into loadData.
     */
    fun setLoadErrorView(loadErrorView: SnsLoadErrorView?) {
        this.loadErrorView = loadErrorView
        loadErrorView?.retryListener = (object : SnsLoadErrorView.RetryListener {
            override fun onRetry() {
                if (this@SnsListBaseFragment.refreshLayout != null) {
                    this@SnsListBaseFragment.refreshLayout!!.autoRefresh()
                }
            }
        })
    }

    fun setLoadingIndicator(loadingIndicator: AVLoadingIndicatorView) {
        this.loadingIndicator = loadingIndicator
    }

    protected fun setLoadRequested(loadRequested: kotlin.Boolean) {
        this.loadRequested = loadRequested
    }

    fun setNoDataView(noDataView: SnsCommonNoDataView?) {
        this.noDataView = noDataView
    }

    /**
     * Installs a styled classic header and makes this fragment the refresh listener, so pulling
     * down reaches onRefresh and loadData.
     */
    fun setRefreshLayout(refreshLayout: MySmartRefreshLayout?) {
        this.refreshLayout = refreshLayout
        if (refreshLayout != null) {
            val classicsHeader = SnsClassicsHeader(requireContext())
            classicsHeader.setTextSizeTitle(15.0f)
            classicsHeader.setTextSizeTime(15.0f)
            classicsHeader.setEnableLastTime(true)
            classicsHeader.setTextTimeMarginTop(10.0f)
            classicsHeader.setDrawableSize(12.0f)
            refreshLayout.setRefreshHeader(classicsHeader)
        }
        this.refreshLayout?.setOnRefreshListener(this)
        this.refreshLayout?.setOnLoadMoreListener(object : com.scwang.smartrefresh.layout.listener.OnLoadMoreListener {
            override fun onLoadMore(layout: com.scwang.smartrefresh.layout.api.RefreshLayout) {
                val currentLayout = this@SnsListBaseFragment.refreshLayout
                // loadMoreData is skipped while the layout reports a pre-load in progress, because
                // onLoadNextPage in setupRecyclerView may already have asked for that page.
                if (currentLayout != null && !currentLayout.isPreLoading()) {
                    loadMoreData()
                }
                Log.e("snsdev", "loadMoreData loadMoreData")
            }
        })
    }

    fun setViewModel(viewModel: SnsListBaseViewModel?) {
        this.viewModel = viewModel
    }

    /**
     * Configures the list and stores it in the field. Every step checks for null, so passing null
     * leaves the fragment without a list but does not crash here.
     */
    fun setupRecyclerView(recyclerView: RecyclerView?) {
        if (recyclerView != null) {
            // With no item animator, the range notifications from the list callback update rows
            // without change animations.
            recyclerView.setItemAnimator(null)
        }
        if (recyclerView != null) {
            recyclerView.setLayoutManager(SkLinearLayoutManager(context))
        }
        if (recyclerView != null) {
            // The fragment itself fills most callback slots. Like-button events go through a
            // TopicItemListener that first runs its own onLikeClick and then hands follow, like
            // and title events back to this fragment.
            val snsListTwoAdapter = SnsListAdapter(requireContext())
            snsListTwoAdapter.topCallback = this
            snsListTwoAdapter.textImageCallback = this
            snsListTwoAdapter.textImageActionCallback = this
            snsListTwoAdapter.textImageLikeCallback = (object : TopicItemListener() {
                override fun onFollowClick(
                    topicTextImage: ItemTopicTextImage?,
                    button: SnsCommonFollowBtn?
                ) {
                    this@SnsListBaseFragment.onFollowClick(topicTextImage, button)
                }

                override fun onLikeClick(topicTextImage: ItemTopicTextImage?, view: View?) {
                    super.onLikeClick(topicTextImage, view)
                    this@SnsListBaseFragment.onLikeClick(topicTextImage, view)
                }

                override fun onTitleClick(topicTextImage: ItemTopicTextImage?, view: View?) {
                    this@SnsListBaseFragment.onTitleClick(topicTextImage, view)
                }
            })
            snsListTwoAdapter.adCallback = this
            snsListTwoAdapter.promotionCallback = this
            snsListTwoAdapter.profileEditCallback = this
            snsListTwoAdapter.recommendCallback = this
            recyclerView.setAdapter(snsListTwoAdapter)
        }
        // Dividers use the view background color and are indented on the left by the line_height
        // dimension, with no right margin.
        val dimensionPixelSize: Int = getResources().getDimensionPixelSize(R.dimen.line_height)
        if (recyclerView != null) {
            val builder =
                HorizontalDividerItemDecoration.Builder(context)
            builder.color(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.view_bg
                )
            ).margin(
                dimensionPixelSize, 0
            ).visibilityProvider(object :FlexibleDividerDecoration.VisibilityProvider{
                // Hides the divider below view type 9 and below the last item of a type 1 group
                override fun shouldHideDivider(position: kotlin.Int, parent: RecyclerView?): kotlin.Boolean {
                    val adapter: RecyclerView.Adapter<*>? = recyclerView.adapter
                    val type = adapter?.getItemViewType(position)
                    val item = (recyclerView.adapter as SnsListAdapter).getItemAt(position)
                    // && binds tighter than ||, so view type 9 always hides its divider, and type
                    // 1 hides it only when the item is the last of its group. For example, a type
                    // 1 row with isItemLast false keeps its divider.
                    return type != null && type == 9 || type != null && type == 1 && item.isItemLast
                }

            })
            recyclerView.addItemDecoration(
                builder.build()
            )
        }
        this.recyclerView = recyclerView
        if (this.recyclerView != null) {
            // Forwards scroll events to this fragment's onScrollPositionChanged and onScrollIdle.
            val recyclerViewScrollListener = RecyclerViewScrollListener()
            recyclerViewScrollListener.setScrollCallback(this)
            this.recyclerView?.addOnScrollListener(recyclerViewScrollListener)
        }
        this.recyclerView?.addOnScrollListener(object : EndlessRecyclerOnScrollListener() {
            override fun onLoadNextPage(view: View?) {
                // beginPreLoadMore gates the request: loadMoreData runs only when the layout
                // agrees to start a pre-load, which is cleared again by finishPreLoad on
                // "refresh_finish".
                if (refreshLayout != null && refreshLayout!!.beginPreLoadMore()) {
                    loadMoreData()
                    Log.e("snsdev", "onLoadNextPage loadMoreData")
                }
            }
        })
        this.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: kotlin.Int, dy: kotlin.Int) {
                super.onScrolled(recyclerView, dx, dy)
                timber.log.Timber.tag("snsdev").e("onScrolled dy = %s", dy)
                // Downward scrolling reports the last visible position with false, and any other
                // dy, including zero, reports the first visible position with true. For example,
                // dy 12 with rows 4 to 9 visible calls showAd(9, false).
                if (dy > 0) {
                    val findLastVisibleItemPosition: kotlin.Int =
                        (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    timber.log.Timber.tag("snsdev").e(
                        "findLastVisibleItemPosition position = %s",
                        findLastVisibleItemPosition
                    )
                    currentViewModel()?.showAd(findLastVisibleItemPosition, false)
                } else {
                    val findFirstVisibleItemPosition: kotlin.Int =
                        (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    timber.log.Timber.tag("snsdev").e(
                        "findFirstVisibleItemPosition position = %s",
                        findFirstVisibleItemPosition
                    )
                    currentViewModel()?.showAd(findFirstVisibleItemPosition, true)
                }
            }
        })
    }
}
