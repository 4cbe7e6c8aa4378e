/*
 * Shows one user's topics in a RecyclerView inside a pull-to-refresh layout, driven by a
 * SnsUserProfileActivityViewModel taken from the host activity. onCreateView inflates the binding
 * and hands the view model and refresh layout to the base class. onActivityCreated then builds the
 * adapter, divider and load-more handling, and subscribes the adapter to the view model's
 * observable item list. onDestroyView removes that subscription. Taps on an item open the share
 * menu, open the detail screen or pass a like to the view model.
 */
package com.fennovo.jizhang.module.sns.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennovo.jizhang.R
import com.fennovo.jizhang.databinding.SkSnsMyTopicListFragmentBinding
import com.fennovo.jizhang.module.sns.common.ItemTopicTextImage
import com.fennovo.jizhang.module.sns.common.SnsOnListChangedCallback
import com.fennovo.jizhang.module.sns.common.topiclisteners.SnsCommonTopicUserInfoActionsListener
import com.fennovo.jizhang.module.sns.common.topiclisteners.TopicItemListener
import com.fennovo.jizhang.module.sns.detail.SnsPostDetailActivity
import com.fennovo.jizhang.module.sns.list.viewholder.GridImageListener
import com.fennovo.jizhang.share.EmptyShareListener
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.umeng.socialize.bean.SHARE_MEDIA

class SnsMyTopicListFragment : SnsBaseTopicListFragment(),
    GridImageListener {
    private lateinit var mBinding: SkSnsMyTopicListFragmentBinding
    /**
     * Closure that unregisters the callback from the same list it was added to. It stays null when
     * onActivityCreated finds no items, and is cleared after use so it runs at most once per view.
     */
    private var mRemoveListChangedCallback: (() -> Unit)? = null

    private fun setupViews() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        mBinding.recyclerView.adapter =
            SnsUserProfileListAdapter(requireContext()).let { adapter ->
                adapter.setTopicLikeListener(
                    SnsCommonTopicUserInfoActionsListener(
                        requireContext()
                    )
                )
                adapter.setTopicAvatarClickListener(this)
                adapter.setTopicClickListener(object : TopicItemListener() {
                    override fun onTitleClick(image: ItemTopicTextImage?, view: View?) {
                        // The count is only bumped when the item already has a non-null
                        // shareCount, so a null count leaves the label unchanged. For example, a
                        // count of 4 becomes 5, and "5" is written into the row's c_tv_share_count
                        // view.
                        showTopicMenu(image, object : EmptyShareListener() {
                            override fun onResult(media: SHARE_MEDIA?) {
                                super.onResult(media)
                                // Bump the share count and refresh its label on the item view
                                image?.shareCount?.let {
                                    image.shareCount = it + 1
                                    view?.let {
                                        val cTvShareCount =
                                            it.findViewById<TextView>(R.id.c_tv_share_count)
                                        cTvShareCount?.text = image.shareCount?.toString()
                                    }
                                }
                            }
                        })
                    }

                    override fun onOpenDetail(image: ItemTopicTextImage?, view: View?) {
                        // Copies the profile's relation from the view model onto the item before
                        // launching, so the detail screen receives it with the topic.
                        image?.relation = mBinding.viewModel?.relation
                        SnsPostDetailActivity.Launcher.start(
                            view?.context,
                            image,
                            true
                        )
                    }

                    override fun onLikeClick(image: ItemTopicTextImage?, view: View?) {
                        // The base listener's handling runs before the like is forwarded to the
                        // view model.
                        super.onLikeClick(image, view)
                        mBinding.viewModel
                            ?.setLikeTopic(image, view)
                    }
                })
                adapter
            }

        // Divider rows use the view_bg colour and are inset on the left by default_divider_height,
        // with no right inset.
        mBinding.recyclerView.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(context)
                .color(ContextCompat.getColor(context!!, com.fennovo.invoice.helper.R.color.view_bg))
                .margin(resources.getDimensionPixelSize(R.dimen.default_divider_height), 0)
                .build()
        )

        // Each load-more request asks the view model for the next page of favorites for the id
        // from getSharkUserId.
        mBinding.smartRefreshLayout.setOnLoadMoreListener { _ ->
            mBinding.viewModel?.loadMoreFavorites(getSharkUserId())
        }
        // Loading more is only enabled once the profile already holds topics
        if (mBinding.viewModel?.getItems() == null || mBinding.viewModel?.getItems()?.size == 0) {
            mBinding.smartRefreshLayout.setEnableLoadMore(false)
        } else {
            mBinding.smartRefreshLayout.setEnableLoadMore(true)
            // A null view model yields null here, not false, so the footer is only marked as
            // having no more data when the view model explicitly reports no next page.
            if (mBinding.viewModel?.isHasNextPage() == false) {
                mBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // setupViews must come first, because the block below casts the adapter it installs.
        setupViews()
        // If the item list is still null at this point, no callback is registered, and later list
        // changes will not reach the adapter.
        mBinding.viewModel?.getItems()?.let {
            val callback =
                SnsOnListChangedCallback(mBinding.recyclerView.adapter as SnsUserProfileListAdapter)
            it.addOnListChangedCallback(callback)
            // The lambda captures this list instance, so removal targets it even if the view model
            // later exposes a different list.
            mRemoveListChangedCallback = { it.removeOnListChangedCallback(callback) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding =
                DataBindingUtil.inflate(
                    inflater,
                    R.layout.sk_sns_my_topic_list_fragment,
                    container, false
                )
        // Scoped to the activity, so the view model is shared with the activity and outlives this
        // fragment's view. The !! throws if the fragment is detached.
        mBinding.viewModel = ViewModelProviders.of(activity!!).get(SnsUserProfileActivityViewModel::class.java)
        setViewModel(mBinding.viewModel)
        setRefreshLayout(mBinding.smartRefreshLayout)
        return mBinding.root
    }

    override fun onDestroyView() {
        // Unsubscribing before super.onDestroyView stops list changes from reaching an adapter
        // whose views are gone.
        mRemoveListChangedCallback?.invoke()
        mRemoveListChangedCallback = null
        super.onDestroyView()
    }

    companion object {
        /**
         * The id is stored under the "sharkUserId" argument key.
         */
        fun newInstance(sharkUserId: String) =
            SnsMyTopicListFragment().apply {
                val args = Bundle()
                args.putString("sharkUserId", sharkUserId)
                arguments = args
            }
    }
}
