/*
 * Shows a user's favorited topics in a list and handles following, liking, sharing, deleting and
 * favoriting them, plus a full-screen image viewer with tag overlays. The list data and the
 * follow, like and load-more results all come from the SnsUserProfileActivityViewModel scoped to
 * the host activity. onCreateView binds the view model, onActivityCreated builds the list and
 * registers the observers, and only then starts the favorites load for the user id stored in the
 * arguments. Adapter callbacks come back into this fragment and are passed to the view model; its
 * results return through LiveData observers that update the item and its button. Saving an image
 * keeps the chosen URL in pendingImageUrl between the permission request and its result.
 */
package com.fennovo.jizhang.module.sns.profile

import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.request.ImageRequest
import com.github.piasy.biv.loader.fresco.ImageDownloadSubscriber
import com.fennovo.common.widget.SharkBottomListDialog
import com.fennovo.jizhang.R
import com.fennovo.jizhang.base.BaseAppJizhangFragment
import com.fennovo.jizhang.common.user.UserSession
import com.fennovo.jizhang.databinding.SkSnsFavoriteTopicListFragmentBinding
import com.fennovo.jizhang.module.sns.common.FollowChangedEvent
import com.fennovo.jizhang.module.sns.common.IndicatorView
import com.fennovo.jizhang.module.sns.common.ItemTopicTextImage
import com.fennovo.jizhang.module.sns.common.LoadingViewFactory
import com.fennovo.jizhang.module.sns.common.SnsCommonFollowBtn
import com.fennovo.jizhang.module.sns.common.SnsFavoriteListLoader
import com.fennovo.jizhang.module.sns.common.SnsRefreshConfig
import com.fennovo.jizhang.module.sns.common.SnsShareHelper
import com.fennovo.jizhang.module.sns.common.TopicSelectionToggler
import com.fennovo.jizhang.module.sns.common.topiclisteners.SnsCommonTopicUserInfoActionsListener
import com.fennovo.jizhang.module.sns.common.topiclisteners.TopicItemListener
import com.fennovo.jizhang.module.sns.detail.SnsPostDetailActivity
import com.fennovo.jizhang.module.sns.list.viewholder.GridImageListener
import com.fennovo.jizhang.module.sns.tag.bean.SearchResultTagItem
import com.fennovo.jizhang.module.sns.tag.view.SharkTagDragView
import com.fennovo.jizhang.module.sns.tag.view.SharkTagLayout
import com.fennovo.jizhang.module.sns.widget.GridImageView
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.share.EmptyShareListener
import com.fennovo.jizhang.utils.ImageSaver2
import com.fennovo.jizhang.utils.FileStorageUtil.EnvironmentCheck
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import indi.liyi.viewer.ImageViewer
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import java.io.File

/**
 * Implements GridImageListener, so the adapter's image callbacks (onImagesBound, onGridClick)
 * arrive here; the adapter also receives this fragment as its avatar click listener.
 */
class SnsFavoriteTopicListFragment : BaseAppJizhangFragment(), GridImageListener {
    private lateinit var mBinding: SkSnsFavoriteTopicListFragmentBinding
    /**
     * URL picked from the long-press dialog, kept until onRequestPermissionsResult; it starts
     * empty, and an empty value means nothing is downloaded.
     */
    private var pendingImageUrl: String = ""
    /**
     * Matched in onRequestPermissionsResult to tell this storage request apart from any other
     * permission result.
     */
    private val permissionRequestCode = 123

    companion object Factory {
        /**
         * Puts the user id in the arguments Bundle under "sharkUserId", the same key
         * getSharkUserId reads, so the id survives fragment recreation.
         */
        fun newInstance(sharkUserId: String) = SnsFavoriteTopicListFragment().apply {
            arguments = Bundle().apply {
                putString("sharkUserId", sharkUserId)
            }
        }
    }

    /**
     * Falls back to an empty string when there are no arguments or no key, so the view model calls
     * receive "" instead of null.
     */
    private fun getSharkUserId(): String = arguments?.getString("sharkUserId") ?: ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, com.fennovo.jizhang.R.layout.sk_sns_favorite_topic_list_fragment, container, false)
        // The view model is scoped to the activity, not the fragment, so this fragment shares one
        // instance with the activity and anything else scoped to it.
        mBinding.viewModel = ViewModelProviders.of(requireActivity()).get(SnsUserProfileActivityViewModel::class.java)
        return mBinding.root
    }

    /**
     * The list and observers are set up before loadFavorites is called, so the adapter and
     * listeners exist when the load starts.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initRecyclerView()
        observeViewModel()
        mBinding.viewModel?.loadFavorites(getSharkUserId())
    }

    private fun initRecyclerView() {
        // The viewer is attached before the adapter is set, so imageViewer is not null when rows
        // bind their images and call onImagesBound.
        initImageViewer()
        val recyclerView = mBinding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(context)
        val adapter = SnsUserProfileListAdapter(requireContext())
        adapter.setTopicLikeListener(SnsCommonTopicUserInfoActionsListener(requireContext()))
        adapter.setTopicAvatarClickListener(this)
        // Follow clicks go to this fragment's onFollowClick, title clicks open the share panel,
        // and like clicks go to the view model, whose result comes back through
        // getLikeResultLiveData.
        adapter.setTopicClickListener(object : TopicItemListener() {
            override fun onFollowClick(condition: ItemTopicTextImage?, view: SnsCommonFollowBtn?) {
                this@SnsFavoriteTopicListFragment.onFollowClick(condition, view)
            }

            override fun onTitleClick(condition: ItemTopicTextImage?, itemView: View?) {
                showShareDialog(condition, object : EmptyShareListener() {
                    override fun onResult(platform: SHARE_MEDIA?) {
                        super.onResult(platform)
                        // The count is raised locally only when it is not null, e.g. 4 becomes 5,
                        // and the row's text view is updated directly with no adapter rebind.
                        condition?.shareCount?.let {
                            condition.shareCount = it + 1
                            itemView?.findViewById<TextView>(R.id.share_count_txt)?.text = condition.shareCount?.toString()
                        }
                    }
                })
            }

            override fun onLikeClick(condition: ItemTopicTextImage?, view: View?) {
                super.onLikeClick(condition, view)
                mBinding.viewModel?.setLikeTopic(condition, view)
            }
        })
        recyclerView.adapter = adapter
        // The divider is inset by R.dimen.divider on the left and by 0 on the right.
        val dimension = resources.getDimensionPixelSize(R.dimen.divider)
        val builder: HorizontalDividerItemDecoration.Builder = HorizontalDividerItemDecoration.Builder(context).color(
            ContextCompat.getColor(requireContext(), com.fennovo.invoice.helper.R.color.view_bg))
        builder.margin(dimension, 0)
        recyclerView.addItemDecoration(builder.build())
    }

    private var imageViewer: ImageViewer? = null

    private fun initImageViewer() {
        val iv = ImageViewer.attach(activity)
        // The viewer's bitmap mode follows the result of EnvironmentCheck.isEnvironmentUnsafe().
        iv.setUseBitmap(EnvironmentCheck.isEnvironmentUnsafe())
        iv.setProgressIndicator(LoadingViewFactory())
        iv.setIndexIndicator(IndicatorView())
        // A long press shows a one-item bottom dialog; choosing the item either asks for storage
        // permission or downloads at once, and returning true marks the press as handled.
        iv.setOnItemLongPressListener { _, _, imageUrl ->
            SharkBottomListDialog<String>().apply {
                setItems(arrayListOf("保存"))
                setItemListener(object : SharkBottomListDialog.DialogItemListener<String> {
                    override fun onItemSelected(item: String?) {
                        pendingImageUrl = imageUrl
                        if (ContextCompat.checkSelfPermission(iv.context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            // Requesting through the fragment, not the activity, sends the result
                            // to this fragment's onRequestPermissionsResult.
                            this@SnsFavoriteTopicListFragment.requestPermissions(arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE), permissionRequestCode)
                        } else {
                            downloadImage(imageUrl)
                        }
                    }
                })
            }.show(childFragmentManager, "save_dialog")
            true
        }
        imageViewer = iv
    }

    private fun downloadImage(imageUrl: String) {
        // Fresco fetches the encoded image, and CallerThreadExecutor runs the subscriber on
        // whatever thread Fresco finishes on. Saving is therefore moved off that thread with
        // doAsync, and the toast is posted on the UI thread. Failure and progress are ignored, so
        // a failed fetch shows nothing.
        Fresco.getImagePipeline().fetchEncodedImage(ImageRequest.fromUri(imageUrl), context).subscribe(object : ImageDownloadSubscriber(context) {
            override fun onFail(e: Throwable?) {}
            override fun onProgress(progress: Int) {}
            override fun onSuccess(localFile: File?) {
                doAsync {
                    ImageSaver2.save(this@SnsFavoriteTopicListFragment.context, localFile)
                    uiThread {
                        showToast("保存成功")
                    }
                }
            }
        }, com.facebook.common.executors.CallerThreadExecutor.getInstance())
    }

    private fun observeViewModel() {
        // Each follow result clears the item's loading flag and posts a FollowChangedEvent, even
        // for "fail". The state string then picks the button update, and any other value leaves
        // the button as it is.
        mBinding.viewModel?.getFollowStateLiveData()?.observe(viewLifecycleOwner, Observer { state ->
            state?.topicImage?.isFollowLoading = false
            EventBus.getDefault().post(FollowChangedEvent(state?.topicImage?.topicUid, state?.label, "follow"))
            when (state?.state) {
                "follow" -> markFollowed(state?.followBtn, state?.topicImage)
                "unfollow" -> markUnfollowed(state?.followBtn, state?.topicImage)
                "fail" -> resetFollowButton(state?.followBtn, state?.topicImage)
            }
        })

        // The next page is requested with the same user id used for the first load.
        mBinding.refreshLayout.setOnLoadMoreListener {
            mBinding.viewModel?.loadMoreFavoriteTopics(getSharkUserId())
        }

        // Both finish and error stop the load-more spinner. The no-more-data footer appears only
        // when hasMoreFavorites() is false, so after an error with pages left the user can pull
        // again. A null view model makes the check non-false and takes the plain finish branch.
        mBinding.viewModel?.getLoadMoreLiveData()?.observe(viewLifecycleOwner, Observer { state ->
            when (state) {
                "load_more_finish", "load_more_error" -> {
                    if (mBinding.viewModel?.hasMoreFavorites() == false) {
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        mBinding.refreshLayout.finishLoadMore()
                    }
                }
            }
        })

        // Shows the like result text, then toggles the like view's selected state for that topic.
        mBinding.viewModel?.getLikeResultLiveData()?.observe(viewLifecycleOwner, Observer { target ->
            showToast(target?.text)
            TopicSelectionToggler.toggleSelection(target?.topicImage, target?.view)
        })
    }

    private fun showShareDialog(condition: ItemTopicTextImage?, umShareListener: UMShareListener) {
        // isSelf decides whether the panel is built for the user's own topic; the handler's
        // callbacks below pass each panel action to the view model.
        SnsShareHelper.showSharePanel(activity, SnsRefreshConfig.isSelf(condition?.topicUid),
            SnsShareHelper.SharePanelItemHandler(activity, childFragmentManager, condition, umShareListener, object : SnsShareHelper.PostActionListener {
                override fun onShareStarted(item: ItemTopicTextImage?) {
                    mBinding.viewModel?.forwardTopic(item)
                }

                // For the user's own topic the topic itself is deleted. For someone else's topic
                // the favorite is removed with flag true, but only when logged in; otherwise
                // nothing happens.
                override fun onDeleteRequested(item: ItemTopicTextImage?) {
                    if (SnsRefreshConfig.isSelf(item?.topicUid)) {
                        mBinding.viewModel?.deleteTopic(item)
                    } else if (UserSession.isLoggedIn()) {
                        mBinding.viewModel?.deleteFavoriteTopic(item, true)
                    }
                }

                // Hiding removes the favorite with flag false, with no login or ownership check.
                override fun onHideRequested(item: ItemTopicTextImage?) {
                    mBinding.viewModel?.deleteFavoriteTopic(item, false)
                }

                // Toggles the favorite. Login is required, and the item must have a favorite state
                // and a uuid and must not already be processing. The old state is captured before
                // setFavoriteStatus changes the item, then sent to the view model with the current
                // favorites list.
                override fun onExtraAction(item: ItemTopicTextImage?) {
                    if (!UserManager.isLoggedIn()) {
                        UserManager.startLoginWithResult(activity)
                        return
                    }
                    if (item?.favoriteState != null && item.isFavoriteProcessing() == false && item.topicUuid != null) {
                        val oldState = item.favoriteState ?: 0
                        SnsFavoriteListLoader.setFavoriteStatus(item)
                        mBinding.viewModel?.updateFavoriteStatus(item.topicUuid!!, oldState, mBinding.viewModel?.getFavoriteItems())
                    }
                }
            }), SnsFavoriteListLoader.buildShareData(condition))
    }

    /**
     * Login is required. The new state is "0" when already following and "1" otherwise.
     * Unfollowing asks for confirmation first, while following is sent at once. The loading
     * spinner shows before the request, and the follow-state observer clears it.
     */
    fun onFollowClick(topicImg: ItemTopicTextImage?, followBtn: SnsCommonFollowBtn?) {
        if (!UserManager.isLoggedIn()) {
            UserManager.startLogin(activity)
            return
        }
        topicImg?.let {
            // A missing topicUid is sent as an empty string.
            val topicUid = topicImg.topicUid ?: ""
            val newState = if (topicImg.isFollowing()) "0" else "1"
            if (newState == "0") {
                context?.let {
                    AlertDialog.Builder(it)
                        .setMessage("确定不再关注？")
                        .setPositiveButton("确定") { dialog, _ ->
                            followBtn?.showLoading()
                            mBinding.viewModel?.sendFollowAction(topicUid, newState, followBtn, topicImg)
                            dialog.dismiss()
                        }
                        .setNegativeButton("取消", DismissListener)
                        .show()
                }
            } else {
                followBtn?.showLoading()
                mBinding.viewModel?.sendFollowAction(topicUid, newState, followBtn, topicImg)
            }
        }
    }

    /**
     * On failure only the button content is restored; relation is not changed, so the item keeps
     * its earlier state.
     */
    private fun resetFollowButton(view: SnsCommonFollowBtn?, topicImg: ItemTopicTextImage?) {
        view?.showContent()
    }

    private fun markFollowed(view: SnsCommonFollowBtn?, topicImg: ItemTopicTextImage?) {
        // Storing relation "1" or "0" on the item lets a rebound row show the same state as the
        // button.
        topicImg?.relation = "1"
        view?.showFollowed()
    }

    private fun markUnfollowed(view: SnsCommonFollowBtn?, topicImg: ItemTopicTextImage?) {
        topicImg?.relation = "0"
        view?.showUnfollowed()
    }

    /**
     * Runs only when the topic has both large and thumbnail URL lists. The tapped thumbnail's
     * index picks the image id for tag loading and the viewer's start page. For example, tapping
     * the third thumbnail gives pos 2, loads tags for imageIds[2], and opens the large images at
     * page 2 with watch(2, ...).
     */
    override fun onImagesBound(condition: ItemTopicTextImage?, url: String?, gridImageView: GridImageView?, itemImageView: ImageView, imageGroupList: SparseArray<ImageView>) {
        condition?.let { topic ->
            topic.imageLargeUrls?.let { largeUrls ->
                topic.imageUrls?.let { urls ->
                    val pos = urls.indexOf(url)
                    // Once tags arrive, notifyDataSetChanged rebuilds the overlays so the tags
                    // appear; the error callback does nothing.
                    mBinding.viewModel?.loadImageTags(topic.imageIds?.get(pos), topic.topicUuid, {
                        imageViewer?.notifyDataSetChanged()
                    }, IgnoreStringAction)
                    if (gridImageView != null) {
                        imageViewer?.apply {
                            showIndex(true)
                            setImageData(largeUrls)
                            bindViewGroup(gridImageView)
                            // Each page gets a fresh SharkTagLayout from createOverlay, then
                            // bindOverlay fills it with read-only tag views placed by xPercent and
                            // yPercent. onOverlayDrag is empty because tags cannot be dragged.
                            setOverlayFactory(object : ImageViewer.OverlayFactory {
                                override fun onOverlayDrag(x: Float, y: Float, tagView: View?) {}

                                override fun bindOverlay(position: Int, view: View?) {
                                    // A nullable cast, so a null view adds no tags instead of
                                    // throwing.
                                    val tagLayout = view as SharkTagLayout?
                                    val tags = mBinding.viewModel?.findTagItems(topic.imageIds?.get(position))
                                    tags?.forEach { item ->
                                        if (tagLayout != null) {
                                            val tagView = SharkTagDragView(requireContext())
                                            tagView.item = item
                                            tagView.setText(item.tag_name)
                                            tagView.setCanDrag(false)
                                            tagView.setTagIc(SearchResultTagItem.tagIconSmallRes(item.tag_type))
                                            tagLayout.addTagView(tagView, item.xPercent, item.yPercent)
                                        }
                                    }
                                }

                                override fun createOverlay(position: Int): View? {
                                    return this@SnsFavoriteTopicListFragment.context?.let { SharkTagLayout(it) }
                                }
                            })
                            // Opens the viewer at the tapped index, using the topic's image width
                            // and height.
                            watch(pos, topic.imgWidth, topic.imgHeight)
                        }
                    }
                }
            }
        }
    }

    override fun onGridClick(topicImg: ItemTopicTextImage?) {
        // Tapping the grid opens the post detail screen for that topic.
        SnsPostDetailActivity.start(context, topicImg)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Downloads only for this request code, with a pending URL and a granted first result; any
        // other result for this code shows the save-failed toast. pendingImageUrl is not cleared
        // afterwards.
        if (requestCode == permissionRequestCode) {
            if (!TextUtils.isEmpty(pendingImageUrl) && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                downloadImage(pendingImageUrl)
            } else {
                showToast("保存失败")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scrolling down (dy > 0) asks for ads at the last visible position with false. Any other
        // dy, including 0, uses the first visible position with true.
        mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                timber.log.Timber.tag("tester").e("onScrolled dy = %s", dy)
                var position = 0
                if (dy > 0) {
                    position = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    timber.log.Timber.tag("tester").e("findLastVisibleItemPosition position = %s", position)
                    mBinding.viewModel?.loadAdsAt(position, false)
                } else {
                    position = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    timber.log.Timber.tag("tester").e("findFirstVisibleItemPosition position = %s", position)
                    mBinding.viewModel?.loadAdsAt(position, true)
                }
            }
        })
    }

    /**
     * One stateless listener used for the unfollow dialog's cancel button; it only dismisses the
     * dialog.
     */
    private object DismissListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

    // No-op callback for image tag loading.
    private object IgnoreStringAction : (String) -> Unit {
        override fun invoke(p1: String) {
        }
    }
}
