/*
 * Shows one tab of a theme's topic posts, with list handling inherited from SnsListBaseFragment
 * and data held in SnsTopicThemeListSubViewModel. The arguments bundle from newInstance carries
 * the tab, theme and referer. onCreateView builds the binding and view model, and onViewCreated
 * wires the list, refresh layout, retry button and theme into them. Data is first requested from
 * setUserVisibleHint once the tab is visible and still empty. Between onAttach and onDestroy the
 * fragment receives EventBus events on the main thread, which update the view model and visible
 * rows after removals, like counts and follow changes.
 */
package com.fennovo.jizhang.module.sns.theme

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.databinding.SkSnsPostThemeListSubFragmentBinding
import com.fennovo.jizhang.module.sns.common.ItemTopicTextImage
import com.fennovo.jizhang.module.sns.common.SnsListBaseFragment
import com.fennovo.jizhang.module.sns.common.SnsLoadErrorView
import com.fennovo.jizhang.module.sns.common.TopicImageState
import com.fennovo.jizhang.module.sns.common.LabelCountPair
import com.fennovo.jizhang.module.sns.common.FollowChangedEvent
import com.fennovo.jizhang.module.sns.list.viewholder.SnsListTopicTextImageViewHolder
import com.fennovo.jizhang.net.resp.CommunityTopicTheme

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @Description: 话题列表页 列表片段
 */
class SnsTopicThemeListSubFragment : SnsListBaseFragment() {

    /**
     * Sets the requested flag first so setUserVisibleHint will not start a second load. The "推荐"
     * tab loads the recommend list and every other tab loads the new list; the ad is loaded and
     * its refresh signalled on each call either way.
     */
    override fun loadData() {
        setLoadRequested(true)
        if (currentTab() == "推荐") {
            mBinding.viewModel?.loadRecommendList()
        } else {
            mBinding.viewModel?.loadNewList()
        }
        mBinding.viewModel?.loadAd()
        mBinding.viewModel?.onAdRefreshed()
    }

    override fun onFragmentHide() {
        mBinding.recyclerView.stopScroll()
        mBinding.refreshLayout.autoRefresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Read again from arguments on every access, so it is null when newInstance got a null theme
     * or no arguments were set.
     */
    private val theme: CommunityTopicTheme?
        get() {
            return arguments?.getParcelable("theme")
        }

    /**
     * Assigned only in onCreateView; because it is lateinit, reading it before then throws.
     */
    lateinit var mBinding: SkSnsPostThemeListSubFragmentBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registration lives from attach to destroy, so subscriptions outlast any single view; the
        // unregister call is in onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.sk_sns_post_theme_list_sub_fragment,
            container,
            false
        )
        // The view model is scoped to this fragment. setViewModel hands it to the base class,
        // which is what currentViewModel() in isItemsEmpty reads.
        mBinding.viewModel = ViewModelProviders.of(this).get(
            SnsTopicThemeListSubViewModel::class.java
        )
        setViewModel(mBinding.viewModel)
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(themeState: TopicImageState) {
        // remove topic
        mBinding.viewModel?.removeTopic(themeState.image)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(labelCountPair: LabelCountPair) {
        // update topic like status
        mBinding.viewModel?.updateTopicLikeStatus(
            labelCountPair.name,
            labelCountPair.count
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(themeFollowChanged: FollowChangedEvent) {
        // update follow status
        (recyclerView?.layoutManager as LinearLayoutManager?)?.apply {
            // Only rows between the first and last visible positions, both ends included, are
            // updated directly. Updating the view model's data at the end of this method covers
            // all other rows.
            val firstItemPosition = findFirstVisibleItemPosition()
            val lastItemPosition = findLastVisibleItemPosition()
            for (position in firstItemPosition..lastItemPosition) {
                val viewHolder = recyclerView?.findViewHolderForLayoutPosition(position)
                if (viewHolder != null && viewHolder is SnsListTopicTextImageViewHolder<*>) {
                    viewHolder.updateFollowState(
                        themeFollowChanged.userId,
                        themeFollowChanged.followState
                    )
                }
            }
        }
        mBinding.viewModel?.updateTopicTag(
            themeFollowChanged.userId,
            themeFollowChanged.followState,
            themeFollowChanged.tag
        )
    }

    override fun onOpenTheme(image: ItemTopicTextImage?, view: View?) {
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        mBinding.loadingIndicator.smoothToHide()
        setupRecyclerView(mBinding.recyclerView)
        setRefreshLayout(mBinding.refreshLayout)
        // A retry both refreshes the list and posts a SubSelectItem event for other subscribers.
        mBinding.errorView.retryListener = (object : SnsLoadErrorView.RetryListener {
            override fun onRetry() {
                mBinding.refreshLayout.autoRefresh()
                EventBus.getDefault().post(
                    SubSelectItem()
                )
            }
        })
        // Runs after onCreateView has set the view model, so the theme from the arguments reaches
        // it before any load starts.
        mBinding.viewModel?.topicTheme?.set(this.theme)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Loading needs all four conditions. For example, the first time the tab is shown with an
        // empty list, it loads. Later visibility changes skip the load because loadData already
        // set the requested flag.
        if (isVisibleToUser && activityCreated && isItemsEmpty() && !isLoadRequested()) {
            // load data
            loadData()
        }
    }

    private fun isItemsEmpty(): Boolean {
        // A missing view model or item list counts as empty.
        return (currentViewModel()?.items?.isEmpty() ?: true)
    }

    companion object {
        // Creates a new instance of this fragment.
        fun newInstance(
            tab: String?,
            theme: CommunityTopicTheme?, referer: String?
        ): SnsTopicThemeListSubFragment {
            // The "theme" key here must match the one the theme getter reads.
            val arguments = Bundle().apply {
                putString("tab", tab)
                putParcelable("theme", theme)
                putString("referer", referer)
            }
            return SnsTopicThemeListSubFragment().apply {
                this.arguments = arguments
            }
        }
    }
}
