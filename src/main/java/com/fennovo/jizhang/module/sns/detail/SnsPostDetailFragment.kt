/*
 * Shows one post's detail screen: a collapsing app bar holding the post, a RecyclerView of
 * comments, recommended topics and ads, a bottom comment bar, and a full-screen image viewer with
 * tag overlays. The arguments bundle built by newInstance supplies the post item, the toComment
 * flag, ndTopic and referer. The lifecycle runs in a fixed order: onAttach registers with
 * EventBus, onCreateView inflates the binding and gets the view model, and onViewCreated wires
 * listeners and the adapter. onActivityCreated then subscribes to the view model's LiveData events
 * and only after that starts the first load. Taps from the adapter, popups and the post header
 * become view-model calls, and the results come back as LiveData events that drive the refresh
 * layout, follow buttons, error view and bottom bar. EventBus messages from other screens update
 * replies, counts and follow relations in the same view model and list.
 */
package com.fennovo.jizhang.module.sns.detail

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.request.ImageRequest
import com.google.android.material.appbar.AppBarLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.fennovo.common.utils.KeyboardUtils
import com.fennovo.jizhang.R
import com.fennovo.jizhang.base.BaseAppJizhangFragment
import com.fennovo.jizhang.common.user.UserSession
import com.fennovo.jizhang.common.widget.SharkCommonLoadErrorView
import com.fennovo.jizhang.databinding.SkSnsPostDetailFragmentBinding
import com.fennovo.jizhang.dbsub.SnsImageTagItem
import com.fennovo.jizhang.module.sns.comment.SnsCommentDetailActivity
import com.fennovo.jizhang.module.sns.common.CommentReplyHolder
import com.fennovo.jizhang.module.sns.common.CommentReplyWrapper
import com.fennovo.jizhang.module.sns.common.FollowChangedEvent
import com.fennovo.jizhang.module.sns.common.IndicatorView
import com.fennovo.jizhang.module.sns.common.ItemDetailComment
import com.fennovo.jizhang.module.sns.common.ItemTopicTextImage
import com.fennovo.jizhang.module.sns.common.LabelCountPair
import com.fennovo.jizhang.module.sns.common.LoadingViewFactory
import com.fennovo.jizhang.module.sns.common.SnsClassicsHeader
import com.fennovo.jizhang.module.sns.common.SnsCommonFollowBtn
import com.fennovo.jizhang.module.sns.common.SnsFavoriteListLoader
import com.fennovo.jizhang.module.sns.common.SnsListItem
import com.fennovo.jizhang.module.sns.common.SnsOnListChangedCallback
import com.fennovo.jizhang.module.sns.common.SnsRefreshConfig
import com.fennovo.jizhang.module.sns.common.SnsShareHelper
import com.fennovo.jizhang.module.sns.common.TopicImageState
import com.fennovo.jizhang.module.sns.common.TopicSelectionToggler
import com.fennovo.jizhang.module.sns.common.setFollowingIcon
import com.fennovo.jizhang.module.sns.common.topiclisteners.SnsCommonTopicUserInfoActionsListener
import com.fennovo.jizhang.module.sns.common.topiclisteners.TopicItemListener
import com.fennovo.jizhang.module.sns.detail.viewholder.SnsPostDetailCommentLoadModeViewHolder
import com.fennovo.jizhang.module.sns.detail.viewholder.SnsPostDetailRecommendTopicTitleViewHolder
import com.fennovo.jizhang.module.sns.list.viewholder.GridImageListener
import com.fennovo.jizhang.module.sns.list.viewholder.SnsListTopicTextImageViewHolder
import com.fennovo.jizhang.module.sns.list.viewholder.TopicItemActions
import com.fennovo.jizhang.module.sns.list.viewholder.TopicTextListener
import com.fennovo.jizhang.module.sns.profile.SnsMyProfileActivity
import com.fennovo.jizhang.module.sns.profile.SnsUserProfileEditActivity
import com.fennovo.jizhang.module.sns.tag.bean.SearchResultTagItem
import com.fennovo.jizhang.module.sns.tag.view.SharkTagDragView
import com.fennovo.jizhang.module.sns.tag.view.SharkTagLayout
import com.fennovo.jizhang.module.sns.theme.SnsTopicThemeListActivity
import com.fennovo.jizhang.module.sns.widget.GridImageView
import com.fennovo.jizhang.module.sns.widget.SkLinearLayoutManager
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.jizhang.utils.FileStorageUtil.EnvironmentCheck
import com.fennovo.jizhang.widget.behavior.AppBarLayoutBehavior
import com.fennovo.jizhang.widget.recyclerview.EndlessRecyclerOnScrollListener
import com.umeng.socialize.UMShareListener
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import indi.liyi.viewer.ImageViewer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** 帖子详情页面片段，负责主帖详情渲染与评论相关交互。 */
class SnsPostDetailFragment : BaseAppJizhangFragment(), PostDetailActions,
    SnsPostDetailCommentLoadModeViewHolder.LoadMoreActionListener,
    TopicTextListener, GridImageListener, TopicItemActions {
    /**
     * Tracks the sort or comment-menu popup that is currently open. Each handler that opens a
     * popup dismisses the old one before storing the new one, and a downward scroll with dy above
     * 10 dismisses it and clears the field.
     */
    var popupWindow: PopupWindow? = null
    /**
     * Assigned in onViewCreated. onActivityCreated and the delete dialogs use it, so they must not
     * run before the view has been created.
     */
    lateinit var mAdapter: SnsPostDetailListAdapter
    /**
     * Set in onCreateView. Almost every other method reads it, so it has to be initialised before
     * any of them runs.
     */
    lateinit var mBinding: SkSnsPostDetailFragmentBinding
    /**
     * Attached to the activity in onViewCreated and used by onImagesBound to open the gallery.
     * Before that it is null and every call on it is skipped.
     */
    var imageViewer: ImageViewer? = null
    /**
     * Falls back to "" when there are no arguments or no "ndTopic" key. The value only passes
     * through to the view model's loadComments.
     */
    fun ndTopic(): String {
        return arguments?.getString("ndTopic") ?: ""
    }

    /**
     * Returns false when no arguments are set. The flag collapses the app bar at startup and is
     * passed to the first loadComments call only.
     */
    private fun toComment(): Boolean {
        return arguments?.getBoolean("toComment") ?: false
    }

    /**
     * Paired with showCommentLoading. Hide acts only from VISIBLE and show acts only from GONE, so
     * repeated calls don't restart the animation, and an INVISIBLE progress view is changed by
     * neither.
     */
    private fun hideCommentLoading() {
        if (mBinding.progressView.visibility == View.VISIBLE) {
            mBinding.progressView.smoothToHide()
        }
    }

    /**
     * Performs the first load and runs once at the end of onActivityCreated. Unlike loadData, it
     * first calls ensureDetailItem with the argument item and passes toComment() as the extra
     * loadComments flag, then reloads the cache and the recommendations.
     */
    private fun loadInitialData() {
        val item = currentItem()
        mBinding.viewModel?.ensureDetailItem(item)
        mBinding.viewModel?.loadComments(item?.id?.toString(), item?.topicUuid, ndTopic(),  toComment())
        mBinding.viewModel?.reloadSnsCache()
        mBinding.viewModel?.loadRecommendations()
    }
    /**
     * Shared by the refresh layout's load-more listener and the endless scroll listener. Both
     * callers check isPreLoading() before calling it.
     */
    private fun loadMoreTopics() {
        mBinding.viewModel?.loadTopics()
    }

    /**
     * Open shared content.
     */
    fun showShare(item: ItemTopicTextImage?, umShareListener: UMShareListener? = null) {
        // isSelf decides which panel entries appear. The anonymous listener below turns the
        // panel's four callbacks into view-model calls for the tapped item.
        val isSelf = SnsRefreshConfig.isSelf(item?.topicUid)
        SnsShareHelper.showSharePanel(activity, isSelf, SnsShareHelper.SharePanelItemHandler(activity, childFragmentManager,
            item, umShareListener, object : SnsShareHelper.PostActionListener {
                override fun onShareStarted(topicImage: ItemTopicTextImage?) {
                    mBinding.viewModel?.likeTopic(topicImage)
                }
                override fun onDeleteRequested(topicImage: ItemTopicTextImage?) {
                    // On the user's own post this deletes it. On someone else's post it calls
                    // toggleTopicFollow with true, but only for a logged-in session; otherwise
                    // nothing happens.
                    if (SnsRefreshConfig.isSelf(topicImage?.topicUid)) {
                mBinding.viewModel?.deleteTopic(topicImage)
            } else if (UserSession.isLoggedIn()) {
                mBinding.viewModel?.toggleTopicFollow(topicImage, true)
            }
        }
        override fun onHideRequested(topicImage: ItemTopicTextImage?) {
                // Hiding calls the same toggle as the delete branch, but passes false.
                mBinding.viewModel?.toggleTopicFollow(topicImage, false)
            }
        override fun onExtraAction(topicImage: ItemTopicTextImage?) {
                // Needs a login and opens the login flow otherwise. The status update is sent only
                // when favoriteState and topicUuid are known and isFavoriteProcessing() is false,
                // so a tap while a change is pending sends nothing.
                if (UserManager.isLoggedIn()) {
                    if (topicImage != null && topicImage.favoriteState != null && !topicImage.isFavoriteProcessing() && topicImage.topicUuid != null) {
                        val state = topicImage.favoriteState ?: 0
                        mBinding.viewModel?.updateTopicStatus((topicImage.topicUuid)!!, state)
                    }
                } else {
                    UserManager.goLoginWithAction(activity)
                }
            }
        }), SnsFavoriteListLoader.buildShareData(item))
    }

    /**
     * Shows the progress view only from GONE. The counterpart hideCommentLoading reacts only to
     * VISIBLE.
     */
    private fun showCommentLoading() {
        if (mBinding.progressView.visibility == View.GONE) {
            mBinding.progressView.smoothToShow()
        }
    }

    /**
     * A null nickname means a top-level comment on the post; otherwise it names the reply target.
     * secondId is passed unchanged to publishComment. Any open popup is dismissed first, and
     * logged-out users are sent to login without opening the input.
     */
    fun showCommentInput( nickname: String? = null, secondId: Long? = null) {
        popupWindow?.dismiss()
        if (!UserManager.isLoggedIn()) {
            UserManager.goLogin(activity)
            return
        }

        // Drafts are keyed by the reply target. For example, typing "hi" while replying to A
        // stores "hi" under A, and reopening the reply to A restores it, while the top-level draft
        // under the null key stays separate.
        val cacheKey = nickname
        val commentLayout = mBinding.commentLayout
        commentLayout.nickname = nickname
        commentLayout.toBeSendComment = mBinding.viewModel?.replyCache?.get(cacheKey)

        commentLayout.onCommentTextChangedListener = object : SnsPostDetailCommentLayout.CommentTextListener {
            override fun onTextChanged(text: String?) {
                // Each non-null change overwrites the stored draft, so the cache always holds the
                // latest text for this target.
                if (text != null) {
                    mBinding.viewModel?.replyCache?.put(cacheKey, text)
                }
            }
        }

        commentLayout.onCommentSendClickListener = object : SnsPostDetailCommentLayout.CommentSendListener {
            override fun onSend(text: String?) {
                // Trims only spaces and newlines at both ends, so "\n hi \n" becomes "hi" and tabs
                // are kept. An all-blank input reaches publishComment as an empty string.
                val replyText = text?.trim(' ', '\n')
                mBinding.viewModel?.let {
                    val tick = currentItem()
                    // The comment targets the topicUuid of the argument item, not the view model's
                    // currentTopic.
                    it.publishComment(tick?.topicUuid, replyText, secondId)
                }
            }
        }
        commentLayout.show()
    }
    /**
     * Called from collectEvent with state 1. It makes the anchor visible and selected, then
     * records the state in the view model.
     */
    private fun markSelected(topicId: String?, state: Int, anchor: View?, target: View?) {
        anchor?.visibility = View.VISIBLE
        anchor?.isSelected = true

        mBinding.viewModel?.setTopicStatus(topicId, state)
    }

    /**
     * The collectEvent counterpart for state 0. The view change and the view-model call are the
     * same as markSelected, except that the anchor is deselected.
     */
    private fun markDeselected(topicId: String?, state: Int, anchor: View?, target: View?) {
        anchor?.visibility = View.VISIBLE
        anchor?.isSelected = false

        mBinding.viewModel?.setTopicStatus(topicId, state)
    }

    /**
     * Persist relationship to "not followed" in memory.
     */
    private fun markUnfollowed(btn: SnsCommonFollowBtn?, item: ItemTopicTextImage?) {
        // "0" and "1" are the same relation codes that onFollowClick sends as its actionFlag.
        item?.relation = "0"
        btn?.showUnfollowed()
    }

    /**
     * Restore follow button to its original state.
     */
    private fun restoreFollowButton(btn: SnsCommonFollowBtn?, item: ItemTopicTextImage?) {
        // Used when followEvent reports "fail". Only the button view is reset; item.relation keeps
        // its earlier value.
        btn?.showContent()
    }

    /**
     * Persist relationship to "followed" in memory.
     */
    private fun markFollowed(btn: SnsCommonFollowBtn?, item: ItemTopicTextImage?) {
        item?.relation = "1"
        btn?.showFollowed()
    }

    /**
     * Read from the arguments on every call and null when no item was passed. Comment, delete and
     * load handlers all take topicUuid and id from here.
     */
    fun currentItem(): ItemTopicTextImage? {
        return arguments?.getParcelable<ItemTopicTextImage>("item")
    }

    /**
     * On confirm, the row at position is removed from the adapter at once, and the removed row's
     * comment id is then sent to deleteCommentLocal. The index is the one captured when the dialog
     * was built.
     */
    fun confirmDeleteLocal(position: Int) {
        val context = context ?: return
        AlertDialog.Builder(context).setMessage("确定删除吗？").setPositiveButton("确定") { dialog, _ ->
            dialog.dismiss()
            val removed = mAdapter.removeItemAt(position)
            // The removed row's data must be an ItemDetailComment or null; any other type throws
            // ClassCastException.
            val comment = removed.data as ItemDetailComment?
            mBinding.viewModel?.let{
                val tick = currentItem()
                it.deleteCommentLocal(tick?.topicUuid, comment?.id)
            }
        }.setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * Has the same dialog and removal flow as confirmDeleteLocal, but calls the view model's
     * deleteComment instead of deleteCommentLocal.
     */
    fun confirmDeleteComment(position: Int) {
        val context = context ?: return
        AlertDialog.Builder(context).setMessage("确定删除吗？").setPositiveButton("确定") { dialog, _ ->
            dialog.dismiss()
            val removed = mAdapter.removeItemAt(position)
            val comment = removed.data as ItemDetailComment?
            mBinding.viewModel?.let{
                val tick = currentItem()
                it.deleteComment(tick?.topicUuid, comment?.id)
            }
        }.setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * Save an image.
     */
    fun saveImage(imageUrl: String?) {
        // Fetches the encoded bytes through Fresco's image pipeline. CallerThreadExecutor runs the
        // subscriber's callbacks on whichever thread delivers the result, and requireContext
        // throws if the fragment is detached.
        Fresco.getImagePipeline().fetchEncodedImage(ImageRequest.fromUri(imageUrl), context)
            .subscribe(ImageSaveSubscriber(this, requireContext()), com.facebook.common.executors.CallerThreadExecutor.getInstance())
    }

    /**
     * Only detail pages opened with referer "post" load user stats, which is what onGridClick
     * passes when it opens another post.
     */
    private fun loadUserStatsIfPost() {
        if ("post" == arguments?.getString("referer")) {
            mBinding.viewModel?.loadUserStats()
        }
    }

    /**
     * Holds the image to save once the storage permission result arrives in
     * onRequestPermissionsResult. A null or empty value means nothing is pending.
     */
    var pendingSavePath: String? = ""

    /**
     * The current items are cleared before reloading, so old rows are not mixed with the new page.
     */
    override fun onRetry() {
        showCommentLoading() // 加载状态显示
        mBinding.viewModel?.items?.clear() // 清空当前 items
        loadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaches the gallery to the host activity once per view creation. Bitmap mode is chosen
        // by EnvironmentCheck, and a long press on an image goes to ImageLongClickListener.
        val viewer = ImageViewer.attach(activity)
        imageViewer = viewer
        viewer.setUseBitmap(EnvironmentCheck.isEnvironmentUnsafe())
        viewer.setProgressIndicator(LoadingViewFactory())
        viewer.setIndexIndicator(IndicatorView())
        viewer.setOnItemLongPressListener(ImageLongClickListener(viewer, this))

        // Retry from the error view starts an auto refresh, which reaches loadData through the
        // refresh listener below.
        mBinding.errorView.setRetryListener(object : SharkCommonLoadErrorView.LoadErrorRetryListener {
            override fun onRetry() {
                mBinding.refreshLayout.autoRefresh()
            }

        })
        val header = SnsClassicsHeader(requireContext())
        header.setTextSizeTitle(15f)
        header.setTextSizeTime(15f)
        header.setEnableLastTime(true)
        header.setTextTimeMarginTop(10f)
        header.setDrawableSize(12f)
        // A pull-to-refresh reloads comments, cache and recommendations through loadData.
        mBinding.refreshLayout.setRefreshHeader(header)
        mBinding.refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadData()
            }
        })
        mBinding.refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Skips the call while a preload started by the endless scroll listener is still
                // running.
                if (!mBinding.refreshLayout.isPreLoading()) {
                    loadMoreTopics()
                }
            }
        })
        // Load more starts disabled. loadMoreEvent "has_more" enables it, and reloadEvent
        // "net_error" disables it again.
        mBinding.refreshLayout.setEnableLoadMore(false)

        mBinding.loadingView.smoothToHide()
        mBinding.commentList.addOnScrollListener(object : EndlessRecyclerOnScrollListener() {
            override fun onLoadNextPage(view: View) {
                // beginPreLoadMore must also return true, so at most one endless-scroll preload is
                // started while one is pending.
                if (!mBinding.refreshLayout.isPreLoading() && mBinding.refreshLayout.beginPreLoadMore()) {
                    Log.e("alexdoe", "endless onLoadNextPage")
                    loadMoreTopics()
                }
            }
        })
        // All three scroll listeners cast the layout manager to LinearLayoutManager, so this
        // manager must stay a LinearLayoutManager subclass.
        mBinding.commentList.layoutManager = SkLinearLayoutManager(context)
        mBinding.commentList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // dyMin sums the scroll distance since the bottom bar last toggled. controllerExpanded
            // records the direction of the last scroll in which the recommend-title holder was the
            // first visible row.
            private var dyMin = 0
            private var controllerExpanded = false
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // A fast downward scroll closes the popup and the keyboard and clears the title
                // field's focus.
                if (dy > 10) {
                    popupWindow?.dismiss()
                    popupWindow = null
                    KeyboardUtils.hideKeyboard(mBinding.titleText)
                    mBinding.titleText.clearFocus()
                }
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstPosition = layoutManager.findFirstVisibleItemPosition()
                val firstHolder = recyclerView.findViewHolderForAdapterPosition(firstPosition)
                if (dy > 0) {
                    if (firstHolder is SnsPostDetailRecommendTopicTitleViewHolder) {
                        controllerExpanded = true
                    }
                } else {
                    if (firstHolder is SnsPostDetailRecommendTopicTitleViewHolder) {
                        controllerExpanded = false
                    }
                }
                // Example with controllerExpanded true and the bar shown: dy values of 12, 12, 12
                // give dyMin 36, above 30, so the bar hides and dyMin resets to 0. When not
                // expanded, only showing is possible; dyMin is not reset otherwise, so after +100
                // downward a single upward dy of -5 gives 95 and shows the bar at once.
                dyMin += dy
                if (controllerExpanded) { // 推荐主题模块显示, 向上滑动超过30才隐藏
                    if (Math.abs(dyMin) > 30) {
                        if (dy > 0 && mBinding.bottomLayout.isShow()) {
                            dyMin = 0
                            mBinding.bottomLayout.hide()
                        } else if (dy < 0 && !mBinding.bottomLayout.isShow()) {
                            dyMin = 0
                            mBinding.bottomLayout.show()
                        }
                    }
                } else {
                    if (Math.abs(dyMin) > 30 && dy < 0 && !mBinding.bottomLayout.isShow()) {
                        dyMin = 0
                        mBinding.bottomLayout.show()
                    }
                }
            }
        })
        // On a downward scroll the last visible position is passed to showAd with false. An upward
        // scroll, or dy of 0, passes the first visible position with true.
        mBinding.commentList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                timber.log.Timber.tag("alexdoe").e("onScrolled dy = %s", dy)
                if (dy > 0) {
                    val findLastVisibleItemPosition =
                        (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    timber.log.Timber.tag("alexdoe").e("findLastVisibleItemPosition position = %s", findLastVisibleItemPosition)
                    mBinding.viewModel?.showAd(findLastVisibleItemPosition, false)
                } else {
                    val findFirstVisibleItemPosition =
                        (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    timber.log.Timber.tag("alexdoe").e("findFirstVisibleItemPosition position = %s", findFirstVisibleItemPosition)
                    mBinding.viewModel?.showAd(findFirstVisibleItemPosition, true)
                }
            }
        })

        // Every row gets a light grey divider whose height comes from a dimension resource. The
        // context!! throws if the fragment is detached.
        val itemDecoration = HorizontalDividerItemDecoration.Builder(context!!).let {
            it.color(Color.parseColor("#f6f6f6"))
            it.sizeResId(R.dimen.sns_post_detail_divider)
        }.build()
        mBinding.commentList.addItemDecoration(itemDecoration)
        val adapter = SnsPostDetailListAdapter(requireContext())
        adapter.textImageCallback = this
        adapter.textImageActionCallback = this
        // The like callback calls TopicItemListener's own onLikeClick before the fragment's; the
        // follow and title callbacks forward straight to the fragment's handlers.
        adapter.textImageLikeCallback = (object : TopicItemListener() {
            /**
             * Toggle the current follow relationship.
             */
            override fun onFollowClick(item: ItemTopicTextImage?, btn: SnsCommonFollowBtn?) {
                this@SnsPostDetailFragment.onFollowClick(item, btn)
            }

            /**
             * Open shared content.
             */
            override fun onTitleClick(item: ItemTopicTextImage?, view: View?) {
                this@SnsPostDetailFragment.onTitleClick(item, view)
            }

            override fun onLikeClick(item: ItemTopicTextImage?, view: View?) {
                super.onLikeClick(item, view)
                this@SnsPostDetailFragment.onLikeClick(item, view)
            }
        })
        // Stored before the list observers in onActivityCreated, which hand mAdapter to the items
        // change callback.
        this.mAdapter = adapter
        mBinding.commentList.adapter = mAdapter
        mAdapter.setCallbacks(this)
        mAdapter.setLoadModeListener(this)
        mBinding.topicView.topicUserInfoActionsListener = (
            SnsCommonTopicUserInfoActionsListener(
                requireContext()
            )
        )
        // Taps on the post header's images go to ImageClickListener, and its follow/op actions go
        // to FollowClickListener. onMoreClick and onCollectClick also route through that op
        // listener.
        mBinding.topicView.topicPostActionsListener = ImageClickListener(this)
        mBinding.topicView.topicOpActionsListener = FollowClickListener(this)
        // Tapping the bottom title text opens the top-level comment input, which has a null
        // nickname and no secondId.
        mBinding.titleText.setOnClickListener {showCommentInput()}
        mBinding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout: AppBarLayout?, verticalOffset: Int ->
            val location = IntArray(2)
            mBinding.root.getLocationInWindow(location)
            mBinding.topicView.updateFollowState(location[1], verticalOffset)
        })
        // When opened with toComment, the app bar starts collapsed, but only if it uses
        // AppBarLayoutBehavior.
        if (toComment()) {
            val params = mBinding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
            val behavior = params.getBehavior()
            if (behavior is AppBarLayoutBehavior) {
                mBinding.appBarLayout.setExpanded(false)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // All observers are registered here before loadInitialData runs at the end. Most are bound
        // to the fragment's lifecycle, while commentChangedEvent is bound to the view lifecycle.
        super.onActivityCreated(savedInstanceState)
        (mBinding.viewModel)?.observeMessage(this, messageObserver)
        (mBinding.viewModel)?.observeLoading(this, loadingObserver)
        (mBinding.viewModel)?.items?.addOnListChangedCallback(SnsOnListChangedCallback(mAdapter))
        (mBinding.viewModel)?.reloadEvent?.observe(this, androidx.lifecycle.Observer {
            // "net_error" stops the spinner, disables load more and shows the error view; "hide"
            // removes the error view. Any other value is ignored.
            when (it) {
                "net_error" -> {
                    // 当加载出错时，确保加载动画关闭
                    hideCommentLoading()
                    mBinding.refreshLayout.setEnableLoadMore(false)
                    // 显示错误界面
                    mBinding.errorView.setVisibility(View.VISIBLE)
                }
                "hide" -> {
                    mBinding.errorView.setVisibility(View.GONE)
                }
            }
        })
        // Any value, null included, ends the comment spinner and the refresh animation.
        mBinding.viewModel?.refreshFinishEvent?.observe(this, androidx.lifecycle.Observer<String?> {
            hideCommentLoading()
            mBinding.refreshLayout.finishRefresh()
        })
        mBinding.viewModel?.loadMoreEvent?.observe(this, androidx.lifecycle.Observer {
            // "has_more" enables load more before finishing the current one, "load_more_finish"
            // only finishes, and "no_more" blocks further loads.
            when (it) {
                "has_more" -> {
                    mBinding.refreshLayout.setEnableLoadMore(true)
                    mBinding.refreshLayout.finishLoadMore()
                }

                "load_more_finish" -> {
                    mBinding.refreshLayout.finishLoadMore()
                }

                "no_more" -> {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        })
        mBinding.viewModel?.adEvent?.observe(this, androidx.lifecycle.Observer {
            if (it == null) {
                return@Observer//广告view
            }
            // An Android view can have only one parent, so the ad view is detached from any
            // earlier container before being added here. It is rendered only after it is attached.
            val view = it.getExpressView()
            if (view == null) {
                return@Observer
            } else {
                if ((view.getParent()) != null) {
                    (view.getParent() as ViewGroup).removeView(view)
                }
                mBinding.bottomContainer.visibility = View.VISIBLE
                mBinding.fragmentContainer.addView(view)
                it.render()
            }
        })
        // For each non-null count, a synthetic DOWN at (0, 0) and then a MOVE to (0, count) are
        // sent to the refresh layout with the same timestamp. A count of 5, for instance, moves to
        // y = 5.
        mBinding.viewModel?.commentCountEvent?.observe(this, androidx.lifecycle.Observer { integer: Int? ->
            if (integer == null) {
                return@Observer
            }
            val time = System.currentTimeMillis()
            mBinding.refreshLayout.dispatchTouchEvent(
                MotionEvent.obtain(
                    time,
                    time,
                    MotionEvent.ACTION_DOWN,
                    0f,
                    0f,
                    0
                )
            )
            mBinding.refreshLayout.dispatchTouchEvent(
                MotionEvent.obtain(
                    time,
                    time,
                    MotionEvent.ACTION_MOVE,
                    0f,
                    integer.toFloat(),
                    0
                )
            )
        })


        // This second observer receives the same values as the one above. For values other than -1
        // it waits 200 ms, then checks for a child at that index among the list's attached views,
        // not at that adapter position, before collapsing the app bar and installing
        // ScrollLogListener.
        mBinding.viewModel?.commentCountEvent?.observe(this, androidx.lifecycle.Observer { b: Int? ->
            if (b != null) {
                if (b != -1) {//有回复
                    mBinding.commentList.postDelayed(object : Runnable {
                        override fun run() {
                            val childAt = mBinding.commentList.getChildAt(b)
                            if (childAt != null) {
                                val time = System.currentTimeMillis()

                                val appBarLayout = mBinding.appBarLayout
                                val params = appBarLayout.layoutParams as CoordinatorLayout.LayoutParams

                                val behavior = params.getBehavior()

                                if (behavior is AppBarLayoutBehavior) {
                                    mBinding.appBarLayout.setExpanded(false)
                                    behavior.scrollCallback = ScrollLogListener()
                                }
                            }
                        }
                    }, 200)
                }
            }
        })
        mBinding.viewModel?.commentToastEvent?.observe(this, androidx.lifecycle.Observer {
            // Reacts only to this exact message text. It closes the dialog tagged "comment_dialog"
            // and clears the input, and when tryRefresh() is true it opens profile edit with
            // "auto".
            if ("评论成功" == it) {// 关闭弹窗
                val dialog = childFragmentManager.findFragmentByTag("comment_dialog") as DialogFragment?
                dialog?.dismiss()
                mBinding.commentLayout.clearComment()
                if (SnsRefreshConfig.tryRefresh()) {
                    SnsUserProfileEditActivity.start(getActivity(), "auto")
                }
            }
        })
        mBinding.viewModel?.actionResultEvent?.observe(this, androidx.lifecycle.Observer {
            val state = it?.type
            // Only the "success" type broadcasts the changed item as TopicImageState and closes
            // the host activity.
            if (it != null && state == "success") {
                EventBus.getDefault().post(TopicImageState(it.item))
                getActivity()?.finish()
            }
        })
        mBinding.viewModel?.followEvent?.observe(this, androidx.lifecycle.Observer {
            it?.topicImage?.isFollowLoading = false

            // This fragment is registered on EventBus, so the event it posts here also reaches its
            // own FollowChangedEvent handler below. After that, the button is updated for
            // "follow", "unfollow" or "fail", and any other state leaves it as it is.
            EventBus.getDefault().post(FollowChangedEvent(it?.topicImage?.topicUid, it?.label, "post_detail"))
            when (it?.state) {
                "follow" -> markFollowed(it?.followBtn, it?.topicImage)
                "unfollow" -> markUnfollowed(it?.followBtn, it?.topicImage)
                "fail" -> restoreFollowButton(it?.followBtn, it?.topicImage)
            }
        })
        mBinding.viewModel?.collectEvent?.observe(this, androidx.lifecycle.Observer {
            if (it == null) {
                return@Observer
            }
            // The position value is used as the selection state: 1 selects, 0 deselects, and any
            // other value or a null does nothing.
            val position = it.getPosition() ?: return@Observer
            if (position == 1) {
                markSelected(it.getTopicId(), position, it.getAnchorView(), it.getShareView())
            } else if (position == 0) {
                markDeselected(it.getTopicId(), position, it.getAnchorView(), it.getShareView())
            }
        })
        mBinding.viewModel?.errorEvent?.observe(this, ViewStateObserver)
        mBinding.viewModel?.shareEvent?.observe(this, androidx.lifecycle.Observer {
            showToast(it?.text)

            // The selection is toggled before the anchor is read, so the bottom bar's like icon
            // and count copy the new state and not the old one.
            TopicSelectionToggler.toggleSelection(it?.topicImage, it?.view)

            val item = it?.topicImage
            val anchor = it?.view
            if (item == null || anchor == null) {
                return@Observer
            }
            mBinding.commentLikeIc.setSelected(anchor.isSelected())
            mBinding.commentLikeCount.setSelected(anchor.isSelected())
            mBinding.viewModel?.updateSubtitle(item)
        })
        // Any change makes the adapter rebind every row.
        mBinding.viewModel?.commentChangedEvent?.observe(
            viewLifecycleOwner,
            androidx.lifecycle.Observer {
                mAdapter.notifyDataSetChanged()
            }
        )
        // The first load starts only after every observer is in place.
        loadInitialData()
        loadUserStatsIfPost()
    }

    /**
     * Request code for the storage permission. onRequestPermissionsResult matches it to retry
     * saving pendingSavePath.
     */
    val saveRequestCode = 123
    override fun onAttach(context: Context) {
        super.onAttach(context)
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate<SkSnsPostDetailFragmentBinding>(
            inflater,
            R.layout.sk_sns_post_detail_fragment,
            container,
            false
        )
        // ViewModelProviders.of(this) scopes the view model to this fragment instance and keeps it
        // across configuration changes.
        mBinding.viewModel = ViewModelProviders.of(this).get(
            SnsPostDetailActivityViewModel::class.java
        )
        // Exposes this fragment to the layout's binding expressions as the presenter.
        mBinding.setPresenter(this)
        return mBinding.getRoot()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Shares the view model's currentTopic, not the argument item.
     */
    fun onMenuClick() {
        showShare(mBinding.viewModel?.currentTopic)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A save happens only when a path is pending and the first result is a grant. Any other
        // outcome for this request code shows the failure toast.
        if (requestCode == saveRequestCode) {
            if (!TextUtils.isEmpty(pendingSavePath) && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveImage(pendingSavePath)
            } else {
                showToast("保存失败")
            }
        }
    }

    override fun onOpenTheme(image: ItemTopicTextImage?, anchor: View?) {
        SnsTopicThemeListActivity.start(getContext(), image?.theme)
    }

    /**
     * The follow state picks the action. Unfollowing needs confirmation, while following starts at
     * once. The button shows loading before the request, and followEvent later sets its final
     * look.
     */
    override fun onFollowClick(image: ItemTopicTextImage?, btn: SnsCommonFollowBtn?) {
        if (!UserManager.isLoggedIn()) {
            UserManager.goLogin(activity)
            return
        }
        if (image == null) {
            return
        }
        // A missing topicUid is sent as "" and is not rejected.
        val ownerId = image.topicUid ?: ""
        var actionFlag: String // "0" 取消关注, "1" 关注
        actionFlag = if (!image.isFollowing()) "1" else "0"
        if ("0" == actionFlag) {
            if (context == null) {
                return
            }
            AlertDialog.Builder((context)!!).setMessage("确定不再关注？").setPositiveButton("确定") { dialog, _ ->
                dialog.dismiss()
                btn?.showLoading()
                mBinding.viewModel?.followUser(ownerId, actionFlag, btn, image)
            }.setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }
                .show()
        } else {
            btn?.showLoading()
            mBinding.viewModel?.followUser(ownerId, actionFlag, btn, image)
        }
    }

    override fun onImagesBound(
        item: ItemTopicTextImage?,
        imageUrl: String?,
        gridImageView: GridImageView?,
        imageView: ImageView,
        imageGroupList: SparseArray<ImageView>
    ) {
        if (item == null) {
            return
        }
        // The viewer opens only when both the large and the normal URL lists exist. index is where
        // the tapped URL sits in imageUrls and also picks the starting page.
        val imageLargeUrls = item.imageLargeUrls ?: return
        val imageUrls = item.imageUrls ?: return
        val index = imageUrls.indexOf(imageUrl)
        // When the tags for the tapped image arrive, the viewer is refreshed so that bindOverlay
        // runs again with the cached tags.
        mBinding.viewModel?.loadImageTags(item.imageIds?.get(index), item.topicUuid,
            {
                imageViewer?.notifyDataSetChanged()
            },
            NoOpStringAction)

        gridImageView?.let {
            imageViewer?.apply {
                showIndex(true)
                setImageData(imageLargeUrls)
                bindViewGroup(it)
                setOverlayFactory(object : ImageViewer.OverlayFactory {
                    // For each page, the view model's tags for that page's image id are placed as
                    // fixed, non-draggable labels at their percentage coordinates on the
                    // SharkTagLayout overlay.
                    override fun bindOverlay(position: Int, view: View) {
                        val tagLayout = view as SharkTagLayout?
                        var tagList: List<SnsImageTagItem>? = null
                        mBinding.viewModel?.let {
                            tagList = it.getTagItems(item.imageIds?.get(position))
                        }
                        tagList?.forEach { tag ->
                            if (tagLayout != null) {
                                val dragView = SharkTagDragView(requireContext())
                                dragView.item = tag
                                dragView.setText(tag.tag_name)
                                dragView.setCanDrag(false)
                                dragView.setTagIc(SearchResultTagItem.tagIconSmallRes(tag.tag_type))
                                tagLayout.addTagView(dragView, tag.xPercent, tag.yPercent)
                            }
                        }
                    }

                    // While the image is dragged, the tags are moved and faded by the same percent
                    // and alpha.
                    override fun onOverlayDrag(percent: Float, alpha: Float, view: View) {
                        val tagLayout = view as SharkTagLayout?
                        tagLayout?.offsetTags(percent, alpha)
                    }

                    // Each page gets a new SharkTagLayout. The result is null when the fragment
                    // has no context.
                    override fun createOverlay(position: Int): View? {
                        return this@SnsPostDetailFragment.context?.let {
                            SharkTagLayout(it)
                        }
                    }
                })
                watch(index, item.imgWidth, item.imgHeight)
            }
        }
    }

    /**
     * The share goes through showShare with ShareCountUpdater attached for this item and anchor.
     */
    override fun onTitleClick(item: ItemTopicTextImage?, anchor: View?) {
        showShare(item, ShareCountUpdater(item, anchor))
    }


    /**
     * Sent as a like to the header's op listener, with the header's data and its like layout as
     * the anchor.
     */
    override fun onMoreClick(anchor: View?) {
        val data = mBinding.topicView.itemData
        val likeAnchor = mBinding.topicView.likeLayout
        mBinding.topicView.topicOpActionsListener?.onLikeClick(data,likeAnchor)
    }

    /**
     * Sent as a title click, which opens the share panel, with the header's forward layout as the
     * anchor.
     */
    override fun onCollectClick(view: View?) {
        val itemData = mBinding.topicView.itemData
        val forwardLayout = mBinding.topicView.forwardLayout
        mBinding.topicView.topicOpActionsListener?.onTitleClick(itemData, forwardLayout)
    }

    /**
     * The result arrives through shareEvent, which updates the toast, the selection state and the
     * bottom bar.
     */
    override fun onLikeClick(image: ItemTopicTextImage?, view: View?) {
        mBinding.viewModel?.shareTopic(image, view)
    }

    override fun onCommentAvatarClick(
        view: View,
        comment: ItemDetailComment?,
        position: Int
    ) {
        // Logged-out users go to login and the popup closes. Logged-in users open the comment
        // detail screen with the post's uuid and uid and a bottom-to-top transition.
        if (!UserManager.isLoggedIn()) {
            UserManager.goLogin(activity)
            popupWindow?.dismiss()
        } else {

            var curUserId = ""
            curUserId = UserManager.currentUserId()
            SnsCommentDetailActivity.start(
                context,
                comment,
                curUserId,
                currentItem()?.topicUuid, currentItem()?.topicUid
            )
            activity?.overridePendingTransition(com.fennovo.invoice.helper.R.anim.bottom_to_top_in, com.fennovo.invoice.helper.R.anim.fade_out)
        }
    }

    override fun onCommentLikeClick(
        view: View,
        comment: ItemDetailComment?,
        sortByText: TextView,
        position: Int
    ) {
        popupWindow?.dismiss()
        val rect = Rect()
        view.getGlobalVisibleRect(rect)
        val screenHeight = DensityUtils.screenHeight()
        var gravity = Gravity.TOP
        // Example: on a 2000 px screen with 10 dp equal to 30 px, an anchor centred at y 1500 lies
        // in the lower half, so the popup uses BOTTOM gravity with y = 2000 - 1500 + 30 = 530. An
        // anchor centred at 400 uses TOP with y = 430.
        var y = rect.centerY() + DensityUtils.dpToPx(10)
        if (rect.centerY() > screenHeight / 2) {
            y = screenHeight - rect.centerY() + DensityUtils.dpToPx(10)
            gravity = Gravity.BOTTOM
        }
        // The popup starts from the view model's current sortBy. CommentSortListener receives the
        // popup, this fragment and the label to update.
        val sortPopup = CommentSortPopup(context, mBinding.viewModel?.sortBy)
        sortPopup.listener = CommentSortListener(sortPopup, this, sortByText)
        popupWindow = sortPopup
        sortPopup.showAtLocation(view, gravity, rect.centerX() - DensityUtils.dpToPx(80), y)
    }

    override fun onCommentMoreClick(view: View, comment: ItemDetailComment?, position: Int) {
        popupWindow?.dismiss()
        // The user's own comment gets "删除" and false. Other users' comments get "举报", and the flag
        // is true only when the session is logged in.
        val menuPopup = SnsDetailMenuPopup(
            context,
            if (SnsRefreshConfig.isSelf(comment?.topicUid)) "删除" else "举报",
            !SnsRefreshConfig.isSelf(comment?.topicUid) && UserSession.isLoggedIn()
        )
        menuPopup.listener = CommentMenuListener(menuPopup, this, position, comment)
        popupWindow = menuPopup
        val rect = Rect()
        view.getGlobalVisibleRect(rect)
        // The menu appears above and to the left of the anchor: x is centerX minus 20 dp and y is
        // the anchor's top minus 40 dp.
        popupWindow?.showAtLocation(
            view, Gravity.TOP or Gravity.LEFT,
            rect.centerX() - DensityUtils.dpToPx(20), rect.top - DensityUtils.dpToPx(40)
        )
    }


    /**
     * The load-mode row's action opens the top-level comment input.
     */
    override fun onLoadMore() {
        showCommentInput()
    }

    /**
     * Open a personal profile page.
     */
    override fun onTopicTextClick(item: ItemTopicTextImage?) {
        SnsMyProfileActivity.start(context, item?.topicUid)
    }

    /**
     * Open the comment author's profile page.
     */
    override fun onCommentLongPress(comment: ItemDetailComment?) {
        SnsMyProfileActivity.start(context, comment?.topicUid)
    }

    override fun onDetailItemAction(view: View, extra: SnsListItem.ExpressAdViewHolder?) {
    }

    /**
     * The tapped comment and its position are passed to the view model's likeComment.
     */
    override fun onCommentReportClick(view: View, comment: ItemDetailComment?, position: Int) {
        mBinding.viewModel?.likeComment(comment, position)
    }

    override fun onCommentReplyClick(view: View, comment: ItemDetailComment?, position: Int) {
        // Follows the same login check and comment-detail navigation as the avatar click.
        if (!UserManager.isLoggedIn()) {
            UserManager.goLogin(activity)
            popupWindow?.dismiss()
        } else {
            SnsCommentDetailActivity.start(
                context,
                comment,
                UserManager.currentUserId(),
                currentItem()?.topicUuid, currentItem()?.topicUid
            )
            activity?.overridePendingTransition(com.fennovo.invoice.helper.R.anim.bottom_to_top_in, com.fennovo.invoice.helper.R.anim.fade_out)
        }
    }

    override fun onCommentDeleteClick(view: View, comment: ItemDetailComment?, position: Int) {
        // Follows the same login check and comment-detail navigation as the avatar click.
        if (!UserManager.isLoggedIn()) {
            UserManager.goLogin(activity)
            popupWindow?.dismiss()
        } else {

            var curUserId = ""
            curUserId = UserManager.currentUserId()
            SnsCommentDetailActivity.start(
                context,
                comment,
                curUserId,
                currentItem()?.topicUuid, currentItem()?.topicUid
            )
            activity?.overridePendingTransition(com.fennovo.invoice.helper.R.anim.bottom_to_top_in, com.fennovo.invoice.helper.R.anim.fade_out)
        }
    }

    /**
     * Used by pull-to-refresh and onRetry. Unlike loadInitialData, it skips ensureDetailItem and
     * calls loadComments without the toComment flag.
     */
    private fun loadData() {
        val item = currentItem()
        mBinding.viewModel?.let{
            it.loadComments(
                item?.id?.toString(),
                item?.topicUuid,
                ndTopic()
            )
        }
        mBinding.viewModel?.reloadSnsCache()
        mBinding.viewModel?.loadRecommendations()
    }
    override fun onCommentNameClick(view: View, comment: ItemDetailComment?, position: Int) {
        // Follows the same login check and comment-detail navigation as the avatar click.
        if (!UserManager.isLoggedIn()) {
            UserManager.goLogin(activity)
            popupWindow?.dismiss()
        } else {

            var curUserId = ""
            curUserId = UserManager.currentUserId()
            SnsCommentDetailActivity.start(
                context,
                comment,
                curUserId,
                currentItem()?.topicUuid, currentItem()?.topicUid
            )
            activity?.overridePendingTransition(com.fennovo.invoice.helper.R.anim.bottom_to_top_in, com.fennovo.invoice.helper.R.anim.fade_out)
        }
    }

    override fun onGridClick(item: ItemTopicTextImage?) {
        // Opens another detail page with toComment false and referer "post", so that page also
        // loads user stats.
        SnsPostDetailActivity.start(context, item, false, referer = "post")
    }

    override fun onOpenDetail(item: ItemTopicTextImage?, anchor: View?) {
        // Opens the detail page with toComment true, so its app bar starts collapsed.
        SnsPostDetailActivity.start(context, item, true)
    }

    override fun onLoadMoreClick(commentLoadMoreArrowDown: View?, commentLoading: SimpleDraweeView?) {
        if (commentLoadMoreArrowDown == null || commentLoading == null) return
        // Acts only while the spinner is hidden and the arrow is shown, so repeated taps during a
        // pending request do nothing. Both views are then handed to the view model.
        if (commentLoading.visibility != View.VISIBLE && commentLoadMoreArrowDown.visibility != View.GONE) {
            commentLoadMoreArrowDown.visibility = View.GONE
            commentLoading.visibility = View.VISIBLE
            setFollowingIcon(commentLoading)
            mBinding.viewModel?.collectWithViews(commentLoading, commentLoadMoreArrowDown)
        }
    }
    override fun onItemClick(anchor: View?, item: ItemTopicTextImage?) {
        if (!UserManager.isLoggedIn()) {
            UserManager.goLoginWithAction(activity)
        } else {
            // Uses the same guard as the share panel's extra action: a known favoriteState, a
            // topicUuid and nothing in progress. The header image and the animation view are
            // passed along for the view model to use.
            if (item == null || item.favoriteState == null || item.isFavoriteProcessing() || item.topicUuid == null) {
                return
            }
            mBinding.viewModel?.let {
                val state = item.favoriteState ?: 0
                it.collectTopic((item.topicUuid)!!, state, mBinding.headerImage, mBinding.lottieView)

            }
        }
    }

    /**
     * Reply changes from another screen arrive on the main thread and are forwarded with both ids.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(replyData: CommentReplyHolder) {
        mBinding.viewModel?.let {
            it.onReplyChanged(replyData.firstId,replyData.secondId,replyData.replyData)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(wrapper: CommentReplyWrapper) {
        mBinding.viewModel?.let {
            it.updateCommentReplies(wrapper.commentId,wrapper.reply)
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(labelCount: LabelCountPair) {
        mBinding.viewModel?.let {
            it.updateItemStatus(labelCount.name,labelCount.count)
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: FollowChangedEvent) {
        event.from == "post_detail"
        // Handles events from any source, including those this fragment posts from followEvent.
        // The visible view holders are refreshed first so the screen changes at once.
        mBinding.viewModel?.updateTopicContent(event.uid, event.relation, event.from)

        // 刷新可见帖子条目的关注状态
        val layoutManager = mBinding.commentList.getLayoutManager() as LinearLayoutManager?
        if (layoutManager != null) {
            val firstPosition = layoutManager.findFirstVisibleItemPosition()
            val lastPosition = layoutManager.findLastVisibleItemPosition()
            // findViewHolderForAdapterPosition returns null for positions that have no bound
            // holder, so only existing holders are updated.
            for (i in firstPosition..lastPosition + 1) {
                var viewholder = mBinding.commentList.findViewHolderForAdapterPosition(i)
                if (viewholder != null) {
                    if (viewholder is SnsListTopicTextImageViewHolder<*>) {
                        viewholder.updateFollowState(event.uid, event.relation)
                    }
                }
            }
        }

        // Every topic row whose author uid matches gets the new relation, including rows that are
        // off screen. The matches are collected first and then changed in a second pass;
        // getItems() must not return null.
        val adapter = mBinding.commentList.getAdapter() as SnsPostDetailListAdapter
        val items = adapter.getItems()!!
        var changedItems: MutableList<SnsListItem> = ArrayList<SnsListItem>()
        for (item in items) {
            if (item.viewType == SnsListItem.VIEW_TYPE_TOPIC_TEXT_IMAGE) {
                val topicImage = item.data as ItemTopicTextImage?
                if (topicImage?.topicUid == event.uid) {
                    changedItems.add(item)
                }
            }
        }
        for (item in changedItems) {
            (item.data as ItemTopicTextImage).relation = event.relation
        }
    }

    companion object {
        /**
         * Creates a fragment showing the given post.
         */
        fun newInstance(
            item: ItemTopicTextImage?,
            toComment: Boolean,
            ndTopic: String?,
            referer: String
        ): SnsPostDetailFragment {
            // These bundle keys must match what ndTopic, toComment, currentItem and
            // loadUserStatsIfPost read back.
            val snsPostDetailFragment = SnsPostDetailFragment()
            val bd = Bundle()
            bd.putParcelable("item", item)
            bd.putBoolean("toComment", toComment)
            bd.putString("ndTopic", ndTopic)
            bd.putString("referer", referer)
            snsPostDetailFragment.setArguments(bd)
            return snsPostDetailFragment
        }
    }

}
