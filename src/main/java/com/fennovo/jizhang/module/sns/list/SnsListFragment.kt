/*
 * Shows one tab of community posts in a list and keeps the list in step with app events. The
 * binding is inflated once and kept for the fragment's life, so a recreated view returns the same
 * root, and onViewCreated wires the image viewer, loading indicator, list and refresh layout only
 * the first time. EventBus handlers run on the main thread: they either patch the view model's
 * items in place or set isDataUpdate so that the next time the page shows it refreshes. Becoming
 * visible and onStart decide between a first load and a refresh, and each one records the tab's
 * refresh time. Long-pressing an image in the viewer opens a one-item dialog that saves the image
 * to the gallery.
 */
package com.fennovo.jizhang.module.sns.list

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.facebook.imagepipeline.request.ImageRequest
import com.github.piasy.biv.view.BigImageView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.fennovo.common.widget.SharkBottomListDialog
import com.fennovo.jizhang.R
import com.fennovo.jizhang.common.user.UserStub
import com.fennovo.jizhang.common.userprofile.ProfileUpdateEvent
import com.fennovo.jizhang.databinding.SkSnsListFragmentBinding
import com.fennovo.jizhang.event.BaseTag
import com.fennovo.jizhang.image.FrescoHelper
import com.fennovo.jizhang.module.sns.common.FollowChangedEvent
import com.fennovo.jizhang.module.sns.common.LabelCountPair
import com.fennovo.jizhang.module.sns.common.LoadingViewFactory
import com.fennovo.jizhang.module.sns.common.SnsListBaseFragment
import com.fennovo.jizhang.module.sns.common.SnsRefreshConfig
import com.fennovo.jizhang.module.sns.common.TopicImageState
import com.fennovo.jizhang.module.sns.common.TopicTextImageHolder
import com.fennovo.jizhang.module.sns.list.viewholder.SnsListTopicTextImageViewHolder
import com.fennovo.jizhang.utils.ImageSaver2
import indi.liyi.viewer.ImageViewer
import indi.liyi.viewer.listener.OnItemLongPressListener
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * 动态列表Fragment
 */
open class SnsListFragment : SnsListBaseFragment() {
  /**
   * Set only in onCreateView and kept when the view is destroyed, so later onCreateView calls hand
   * back the same root and the same bound view model.
   */
  lateinit var binding: SkSnsListFragmentBinding

  // 是否有数据更新
  private var isDataUpdate = false

  // 列表是否为空
  val isListEmpty: Boolean
    get() = currentViewModel()?.items?.isEmpty() ?: true

  override fun loadData() {
    super.loadData()
    // Stores now as this tab's refresh time and clears the cached time. A null tab is stored under
    // an empty name, the same key setUserVisibleHint checks.
    SnsRefreshConfig.saveRefreshTime(System.currentTimeMillis(), currentTab() ?: "")
    SnsRefreshConfig.setCachedTime(null)
  }

  override fun loadMoreData() {
    super.loadMoreData()
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Registration runs from attach to onDestroy, not with the view, so events still arrive
    // between onDestroyView and onDestroy and act on the kept binding.
    EventBus.getDefault().register(this)
  }

  // 视图已创建过，复用原有的binding
  private var isInflated = false

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                            savedInstanceState: Bundle?): View {

    // On reuse, isInflated tells onViewCreated to skip its one-time setup. The view model bound on
    // the first inflation stays in place.
    if (::binding.isInitialized) {
      isInflated = true
      return binding.root
    }
    isInflated = false
    this.binding = DataBindingUtil.inflate(inflater, R.layout.sk_sns_list_fragment, container, false)
    // The view model is scoped to this fragment and passed to the base class through setViewModel.
    binding.viewModel = ViewModelProviders.of(this).get(SnsListFragmentViewModel::class.java)
    setViewModel(binding.viewModel)
    return binding.root
  }

  override fun onDestroy() {
    super.onDestroy()
    EventBus.getDefault().unregister(this)
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
  fun onMessageEvent(user: UserStub) {
    // A user change flags a refresh and also drops the special item at once. A profile update,
    // below, only drops the item.
    isDataUpdate = true
    this.binding.viewModel?.removeSpecialItem()
  }

  @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
  fun onMessageEvent(profileEvent: ProfileUpdateEvent) {
    this.binding.viewModel?.removeSpecialItem()
  }

  @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
  fun onMessageEvent(theme: BaseTag) {
    // 标记数据需要刷新
    isDataUpdate = true
  }

  @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
  fun onMessageEvent(textImageEventHolder: TopicTextImageHolder) {
    val topic = textImageEventHolder.topicImage ?: return
    // updateTopicById gives the changed item's position or null. The range check skips any index
    // the adapter lacks: with 0 items the range is 0..-1, which is empty, so nothing is notified.
    val position = this.binding.viewModel?.updateTopicById(topic)
    if (position != null) {
      val count = recyclerView?.adapter?.itemCount ?: 0
      if (position in 0..(count - 1)) {
        this.recyclerView?.adapter?.notifyItemChanged(position)
      }
    }
  }

  @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
  fun onMessageEvent(topicImageState: TopicImageState) {
    binding.viewModel?.removeTopic(topicImageState.image)
  }

  @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
  fun onMessageEvent(labelCountPair: LabelCountPair) {
    binding.viewModel?.updateTopicLikeStatus(labelCountPair.name, labelCountPair.count)
  }

  @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
  fun onMessageEvent(event: FollowChangedEvent) {
    // Visible text-image rows get the new follow state straight on their holders, with no adapter
    // notification. Rows of other holder types are skipped.
    val layoutManager = this.recyclerView?.layoutManager as LinearLayoutManager?
    if (layoutManager != null) {
      val firstVisible = layoutManager.findFirstVisibleItemPosition()
      val lastVisible = layoutManager.findLastVisibleItemPosition()
      // 刷新所见UI的关注状态
      for (pos in firstVisible..lastVisible) {
        val viewHolder : androidx.recyclerview.widget.RecyclerView.ViewHolder? = this.recyclerView?.findViewHolderForLayoutPosition(pos)
        if (viewHolder is SnsListTopicTextImageViewHolder<*>) {
          viewHolder.updateFollowState(event.uid, event.relation)
        }
      }
    }
    // This also updates the items for the uid, including rows that are not on screen, so rows
    // bound later show the same state.
    this.binding.viewModel?.updateTopicTag(event.uid, event.relation,
                                           event.tagId)
  }

  override fun onStart() {
    super.onStart()
    // An expired cache at start drops the pending flag and calls onFragmentHide, the same call
    // setUserVisibleHint makes for a refresh that is due.
    if (SnsRefreshConfig.isCacheExpired()) {
      isDataUpdate = false
      onFragmentHide()
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // When the kept binding is reused, super.onViewCreated and all setup are skipped, so the
    // viewer, indicator, list and refresh layout from the first creation stay attached.
    if (isInflated) {
      return
    }
    super.onViewCreated(view, savedInstanceState)

    // The viewer is attached to the host activity. A long press on an image goes to
    // ImageSaveListener.
    val imageViewer = ImageViewer.attach(activity)
    imageViewer.setProgressIndicator(LoadingViewFactory())
    imageViewer.setOnItemLongPressListener(ImageSaveListener(
        imageViewer, this))
    setImageViewer(imageViewer)

    val loadingIndicatorView = this.binding.loadingIndicator
    setLoadingIndicator(loadingIndicatorView)

    setupRecyclerView(this.binding.recyclerView)

    setRefreshLayout(this.binding.refreshLayout)
  }

  override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    super.setUserVisibleHint(isVisibleToUser)
    // The first time the page becomes visible with no items, it loads. Later it refreshes only
    // when the tab's refresh is due or an event flagged new data. The flag is cleared and the time
    // recorded before the refresh runs. A page not yet attached loads from onActivityCreated.
    if (isVisibleToUser && activityCreated && isAdded && isListEmpty) {
      loadData()
    } else if (activityCreated && isVisibleToUser && isResumed) {
      if (SnsRefreshConfig.isRefreshDue(currentTab() ?: "") || isDataUpdate) {
        isDataUpdate = false
        SnsRefreshConfig.saveRefreshTime(System.currentTimeMillis(), currentTab() ?: "")
        SnsRefreshConfig.setCachedTime(null)
        onFragmentHide()
      }
    }
  }

  /**
   * Holds the viewer for its context and the fragment for its child fragment manager and
   * showToast.
   */
  internal class ImageSaveListener(private val viewer: ImageViewer,
                                   private val fragment: SnsListFragment) : OnItemLongPressListener {

    inner class SaveOptionListener<T>(private val imageUrl: String) : SharkBottomListDialog.DialogItemListener<String> {

      inner class ImageSaveCallback : FrescoHelper.BitmapCallback {

        override fun onSuccess(bitmap: Bitmap) {
          // The gallery write runs off the main thread. Only the success toast goes back to the UI
          // thread.
          doAsync {
            ImageSaver2.saveBitmapToGallery(viewer.context, bitmap)
            uiThread { fragment.showToast("保存成功") }
          }
        }

        override fun onFailure() {
        }
      }

      override fun onItemSelected(item: String) {
        // The selected item is not checked: the dialog's only entry is "保存", so any choice fetches
        // the URL as a bitmap through Fresco and then saves it.
        FrescoHelper.loadBitmap(viewer.context, ImageRequest.fromUri(imageUrl),
                                ImageSaveCallback())
      }
    }

    /**
     * s is the pressed image's URL, and SaveOptionListener keeps it for the save. Returning true
     * marks the long press as handled.
     */
    override fun onItemLongPress(i: Int, view: BigImageView, s: String): Boolean {
      val dialog = SharkBottomListDialog<String>()
      val items = ArrayList<String>()
      items.add("保存")
      dialog.items = items
      dialog.setItemListener(SaveOptionListener<Any>(s))
      dialog.show(fragment.childFragmentManager, "save_dialog")
      return true
    }
  }

  companion object {

    /**
     * The tab name goes into the arguments under the key "tab".
     */
    fun newInstance(tabName: String): SnsListFragment {
      val args = Bundle()
      args.putString("tab", tabName)
      val fragment = SnsListFragment()
      fragment.arguments = args
      return fragment
    }
  }
}
