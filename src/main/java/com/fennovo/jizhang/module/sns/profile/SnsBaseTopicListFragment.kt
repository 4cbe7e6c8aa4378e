/*
 * Backs a list page of social topics on a user profile. The host must call setViewModel and
 * setRefreshLayout before onActivityCreated: that is when the image viewer is built and the view
 * model's LiveData are observed, and a null view model at that point leaves nothing observed.
 * Tapping a grid image opens a full-screen viewer with one tag layer per page, filled from tags
 * the view model loads. Long-pressing a page offers saving it to the gallery. The share panel
 * passes forward, delete, hide and favorite actions back to the view model.
 */
package com.fennovo.jizhang.module.sns.profile

import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.request.ImageRequest
import com.github.piasy.biv.loader.fresco.ImageDownloadSubscriber
import com.github.piasy.biv.view.BigImageView
import com.fennovo.common.widget.SharkBottomListDialog
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.BaseAppJizhangFragment
import com.fennovo.jizhang.common.user.UserSession
import com.fennovo.jizhang.module.sns.common.IndicatorView
import com.fennovo.jizhang.module.sns.common.ItemTopicTextImage
import com.fennovo.jizhang.module.sns.common.LoadingViewFactory
import com.fennovo.jizhang.module.sns.common.SnsFavoriteListLoader
import com.fennovo.jizhang.module.sns.common.SnsRefreshConfig
import com.fennovo.jizhang.module.sns.common.SnsShareHelper
import com.fennovo.jizhang.module.sns.common.TopicImageTarget
import com.fennovo.jizhang.module.sns.common.TopicSelectionToggler
import com.fennovo.jizhang.module.sns.detail.SnsPostDetailActivity
import com.fennovo.jizhang.module.sns.list.viewholder.GridImageListener
import com.fennovo.jizhang.module.sns.tag.bean.SearchResultTagItem
import com.fennovo.jizhang.module.sns.tag.view.SharkTagDragView
import com.fennovo.jizhang.module.sns.tag.view.SharkTagLayout
import com.fennovo.jizhang.module.sns.widget.GridImageView
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.utils.FileStorageUtil
import com.fennovo.jizhang.utils.ImageSaver2
import com.fennovo.jizhang.widget.MySmartRefreshLayout
import com.umeng.socialize.UMShareListener
import indi.liyi.viewer.ImageViewer
import indi.liyi.viewer.listener.OnItemLongPressListener
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import java.io.File

/**
 * 列表基类 Fragment
 */
abstract class SnsBaseTopicListFragment: BaseAppJizhangFragment(), GridImageListener {
    /**
     * Nullable because it arrives through setViewModel; every use goes through a safe call, so
     * actions before injection are skipped without error.
     */
    private var viewModel: SnsUserProfileActivityViewModel? = null

    private var refreshLayout: MySmartRefreshLayout? = null
    /**
     * Created in setupImageViewer during onActivityCreated; until then taps on grid images open
     * nothing.
     */
    private var imageViewer: ImageViewer? = null

    /** 宫格图片回调：打开大图查看器，并给每页图片装配标签层 */
    override fun onImagesBound(
        item: ItemTopicTextImage?,
        imageUrl: String?,
        gridImageLayout: GridImageView?,
        imageView: ImageView,
        imageGroupList: SparseArray<ImageView>
    ) {
        // Returns before loading tags or opening the viewer if the item or either URL list is
        // missing.
        val largeUrlList = item?.imageLargeUrls ?: return
        val normalUrlList = item.imageUrls ?: return
        // Index in the thumbnail list, reused to pick the image id and the viewer's starting page,
        // so the large URL, thumbnail URL and id lists are expected to line up index by index.
        val position = normalUrlList.indexOf(imageUrl)

        // Tags load asynchronously; on success the viewer rebinds its pages so bindOverlay can
        // read the newly cached tags. Failures are ignored. The request is sent before the null
        // check below, so it runs even when no viewer opens.
        viewModel?.loadImageTags(
            item.imageIds?.get(position),
            item.topicUuid,
            onSuccess = {
                imageViewer?.notifyDataSetChanged()
            },
            onFailed = {}
        )

        if (gridImageLayout == null) {
            return
        }

        imageViewer?.apply {
            showIndex(true)
            setImageData(largeUrlList)
            bindViewGroup(gridImageLayout)
            // For each page the viewer asks for an empty SharkTagLayout, then fills it with the
            // tags cached for that page's image id.
            setOverlayFactory(object : ImageViewer.OverlayFactory {
                override fun createOverlay(position: Int): View? {
                    return this@SnsBaseTopicListFragment.context?.let { SharkTagLayout(it) }
                }

                override fun bindOverlay(position: Int, itemView: View?) {
                    val tagLayout = itemView as SharkTagLayout?
                    viewModel?.findTagItems(item.imageIds?.get(position))
                        ?.forEach {
                            // Tags are placed by the stored x and y percentages, so they follow
                            // the image at any display size.
                            tagLayout?.addTagView(
                                SharkTagDragView(requireContext()).apply {
                                    this@apply.item = it
                                    setText(it.tag_name)
                                    // Tags in the viewer are shown for reading only and cannot be
                                    // moved.
                                    setCanDrag(false)
                                    setTagIc(SearchResultTagItem.tagIconSmallRes(it.tag_type))
                                }, it.xPercent, it.yPercent
                            )
                        }
                }

                // Moves the tag layer by the same offsets as the dragged image so the tags stay on
                // their spots.
                override fun onOverlayDrag(offsetX: Float, offsetY: Float, itemView: View?) {
                    val tagLayout = itemView as SharkTagLayout?
                    tagLayout?.offsetTags(offsetX, offsetY)
                }
            })
            // Opens at the tapped index, passing the item's image width and height.
            watch(position, item.imgWidth, item.imgHeight)
        }
    }

    /**
     * 获取此页面绑定的用户 id
     */
    fun getSharkUserId(): String {
        // Falls back to an empty string when the fragment was created without this argument.
        return arguments?.getString("sharkUserId") ?: ""
    }

    fun setRefreshLayout(refreshLayout: MySmartRefreshLayout?) {
        this.refreshLayout = refreshLayout
    }

    fun setViewModel(viewModel: SnsUserProfileActivityViewModel?) {
        this.viewModel = viewModel
    }

    /** 分享面板：分享及各类帖子操作回调（删除 / 屏蔽 / 收藏 ...） */
    fun showTopicMenu(item: ItemTopicTextImage?, actionListener: UMShareListener?) {
        // Whether the post belongs to the current user is passed in to decide what the panel
        // offers.
        SnsShareHelper.showSharePanel(
            activity,
            SnsRefreshConfig.isSelf(item?.topicUid),
            SnsShareHelper.SharePanelItemHandler(
                activity,
                childFragmentManager,
                item,
                actionListener,
                object : SnsShareHelper.PostActionListener {
                    override fun onShareStarted(selectedItem: ItemTopicTextImage?) {
                        viewModel?.forwardTopic(selectedItem)
                    }

                    override fun onDeleteRequested(selectedItem: ItemTopicTextImage?) {
                        // The author deletes the post itself; any other logged-in user only
                        // removes it from their favorites (flag true). A user who is not logged in
                        // gets no action.
                        when {
                            SnsRefreshConfig.isSelf(selectedItem?.topicUid) -> {
                                viewModel?.deleteTopic(selectedItem)
                            }

                            UserSession.isLoggedIn() -> {
                                viewModel?.deleteFavoriteTopic(selectedItem, true)
                            }
                        }
                    }

                    override fun onHideRequested(selected: ItemTopicTextImage?) {
                        // Hiding uses the same call with the flag set to false.
                        viewModel?.deleteFavoriteTopic(selected, false)
                    }

                    override fun onExtraAction(item: ItemTopicTextImage?) {
                        // Not logged in: the login screen opens and nothing else happens.
                        if (UserManager.isLogin().not()) {
                            return UserManager.launchLogin(activity)
                        }

                        // Skips when the favorite state is unknown, a favorite request is already
                        // running, or there is no uuid, so repeated taps do not send more
                        // requests.
                        if (item?.favoriteState == null || item.isFavoriteProcessing() == true || item.topicUuid == null) {
                            return
                        }

                        // Read before setFavoriteStatus runs, so the count sent is the one held
                        // when the action began.
                        val interactionCount = item.favoriteState ?: 0
                        SnsFavoriteListLoader.setFavoriteStatus(item)
                        viewModel?.favoriteTopic(item.topicUuid!!, interactionCount, viewModel?.getItems())
                    }
                }
            ),
            SnsFavoriteListLoader.buildShareData(item)
        )
    }

    override fun onGridClick(item: ItemTopicTextImage?) {
        // Copies the page's relation onto the item before it is handed to the detail page.
        item?.relation = viewModel?.relation
        SnsPostDetailActivity.start(context, item)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The viewer is built first, then the observers are attached; both depend on the view
        // model having been set.
        setupImageViewer()
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel?.getLoadMoreState()?.observe(
            viewLifecycleOwner,
            Observer {
                when (it) {
                    "load_more_finish" -> {
                        // When the view model reports no next page, the footer switches to "no
                        // more data"; otherwise it only stops the loading animation.
                        if (viewModel != null && !viewModel!!.isHasNextPage()) {
                            refreshLayout?.finishLoadMoreWithNoMoreData()
                        } else {
                            refreshLayout?.finishLoadMore()
                        }
                    }

                    "load_more_error" -> {
                        // Same footer handling as a finished load, followed by a network-failure
                        // toast.
                        if (viewModel != null && !viewModel!!.isHasNextPage()) {
                            refreshLayout?.finishLoadMoreWithNoMoreData()
                        } else {
                            refreshLayout?.finishLoadMore()
                        }
                        showToast(getString(R.string.net_request_failed))
                    }
                }
            }
        )

        viewModel?.getLikeResultLiveData()?.observe(
            viewLifecycleOwner,
            Observer<TopicImageTarget> {
                // A like result shows its message and flips the selected state of the view it
                // refers to.
                showToast(it?.text)
                TopicSelectionToggler.toggleSelection(it?.topicImage, it?.view)
            }
        )

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupImageViewer() {
        imageViewer = ImageViewer.attach(activity)
            .apply {
                // Switches the viewer to bitmap mode whenever the environment check reports true.
                setUseBitmap(FileStorageUtil.EnvironmentCheck.isEnvironmentUnsafe())
                setProgressIndicator(LoadingViewFactory())
                setIndexIndicator(IndicatorView())
                setOnItemLongPressListener(object : OnItemLongPressListener {
                    override fun onItemLongPress(position: Int, view: BigImageView?, imageUrl: String?): Boolean {
                        // Long press opens a bottom list whose single entry is "保存".
                        SharkBottomListDialog<String>()
                            .run {
                                setItems(ArrayList<String>().apply { add("保存") })
                                setItemListener(object :
                                    SharkBottomListDialog.DialogItemListener<String> {
                                    override fun onItemSelected(selected: String?) {
                                        // Downloads the encoded image through Fresco's pipeline
                                        // into a local file.
                                        Fresco.getImagePipeline().fetchEncodedImage(
                                            ImageRequest.fromUri(imageUrl),
                                            this@apply.context
                                        )
                                            .subscribe(object :
                                                ImageDownloadSubscriber(this@apply.context) {
                                                // Progress and failures are ignored, so a failed
                                                // save shows no message.
                                                override fun onProgress(progress: Int) {
                                                }

                                                override fun onSuccess(image: File) {
                                                    // Writing to the gallery runs off the main thread;
                                                    // the success toast is then posted back to the UI
                                                    // thread.
                                                    doAsync {
                                                        ImageSaver2.saveFileToGallery(this@apply.context, image)
                                                        uiThread { this@SnsBaseTopicListFragment.showToast("保存成功") }
                                                    }
                                                }

                                                override fun onFail(error: Throwable?) {
                                                }
                                            }, com.facebook.common.executors.CallerThreadExecutor.getInstance())
                                    }
                                })
                                // Shown through the child fragment manager under the tag
                                // "save_dialog".
                                show(this@SnsBaseTopicListFragment.childFragmentManager, "save_dialog")
                            }
                        // Returning true marks the long press as consumed.
                        return true
                    }
                })
            }
    }
}
