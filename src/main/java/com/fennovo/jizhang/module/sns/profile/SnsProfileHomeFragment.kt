/*
 * Shows the home tab of a user profile as a RecyclerView of profile items, backed by the
 * activity-scoped SnsUserProfileActivityViewModel, with pull-up loading of more favorites.
 * onCreateView inflates the binding and passes the view model and refresh layout to the base
 * class. onViewCreated builds the adapter, divider and load-more listener. onActivityCreated then
 * subscribes the adapter to the view model's observable item list, and onDestroyView removes that
 * subscription through a stored lambda, so these lifecycle calls must run in that order.
 */
package com.fennovo.jizhang.module.sns.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.databinding.SkSnsProfileHomeFragmentBinding
import com.fennovo.jizhang.module.sns.common.ItemTopicTextImage
import com.fennovo.jizhang.module.sns.common.SnsOnListChangedCallback
import com.fennovo.jizhang.module.sns.common.topiclisteners.SnsCommonTopicUserInfoActionsListener
import com.fennovo.jizhang.module.sns.common.topiclisteners.TopicItemListener
import com.fennovo.jizhang.module.sns.detail.SnsPostDetailActivity
import com.fennovo.jizhang.module.sns.profile.viewholder.SnsUserProfileStockRecordViewHolder
import com.fennovo.jizhang.share.EmptyShareListener
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.umeng.socialize.bean.SHARE_MEDIA

class SnsProfileHomeFragment : SnsBaseTopicListFragment() {

    lateinit var mBinding: SkSnsProfileHomeFragmentBinding

    /**
     * Holds the action that unsubscribes the list callback added in onActivityCreated; it is null
     * before that or once onDestroyView has run.
     */
    private var mRemoveListCallback: (() -> Unit)? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mBinding.viewModel?.apply {
            val items = getItems()
            if (items != null) {
                // The cast depends on onViewCreated having already installed a
                // SnsUserProfileListAdapter, which the fragment lifecycle does before
                // onActivityCreated.
                val callback = SnsOnListChangedCallback((mBinding.recyclerView.adapter as SnsUserProfileListAdapter))
                items.addOnListChangedCallback(callback)
                // The closure captures this exact list and callback, so onDestroyView removes the
                // same instance and a destroyed view's adapter stops getting list changes.
                mRemoveListCallback = { items.removeOnListChangedCallback(callback) }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = SkSnsProfileHomeFragmentBinding.inflate(inflater, container, false)
        // Scoped to the host activity, so the items outlive this fragment's view and are shared
        // across that activity; activity!! throws if the fragment is detached.
        mBinding.viewModel = ViewModelProviders.of(activity!!).get(SnsUserProfileActivityViewModel::class.java)
        setViewModel(mBinding.viewModel)
        setRefreshLayout(mBinding.refreshLayout)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        mBinding.recyclerView.adapter = SnsUserProfileListAdapter(requireContext()).apply {
            setStockRecordListener(object : SnsUserProfileStockRecordViewHolder.RecordActionListener {
                override fun onAction() {
                    (activity as SnsMyProfileActivity?)?.switchToStockTab()
                }
            })
            setTopicLikeListener(SnsCommonTopicUserInfoActionsListener(requireContext()))
            setTopicAvatarClickListener(this@SnsProfileHomeFragment)
            setTopicClickListener(object : TopicItemListener() {
                override fun onOpenDetail(item: ItemTopicTextImage?, itemView: View?) {
                    // Copies the view model's relation onto the item in place before opening the
                    // detail screen, so that screen sees the current relation.
                    SnsPostDetailActivity.start(itemView?.context, item?.apply {
                        relation = mBinding.viewModel?.relation
                    }, true)
                }

                override fun onTitleClick(item: ItemTopicTextImage?, itemView: View?) {
                    showTopicMenu(item, object : EmptyShareListener() {
                        override fun onResult(platform: SHARE_MEDIA?) {
                            super.onResult(platform)
                            // Counts only when both item and count are known, e.g. 4 becomes 5,
                            // and the tapped row's tv_share text is set directly without rebinding
                            // the adapter.
                            val shareCount = item?.shareCount
                            if (item != null && shareCount != null) {
                                item.shareCount = shareCount + 1
                                itemView?.findViewById<TextView>(R.id.tv_share)?.setText(item.shareCount?.toString())
                            }
                        }
                    })
                }

                override fun onLikeClick(item: ItemTopicTextImage?, itemView: View?) {
                    super.onLikeClick(item, itemView)
                    mBinding.viewModel?.apply {
                        // 赞
                        setLikeTopic(item, itemView)
                    }
                }

            })
        }
        // The divider uses the view_bg colour, is inset 10dp on the left only, and is hidden under
        // the rows that ExcludedItemFilter picks.
        mBinding.recyclerView.addItemDecoration(HorizontalDividerItemDecoration.Builder(context).apply {
            color(ContextCompat.getColor(context!!, R.color.view_bg))
            margin(resources.getDimensionPixelSize(R.dimen.dimen_10dp), 0)
            visibilityProvider(ExcludedItemFilter)
        }.build())


        mBinding.refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                mBinding.viewModel?.loadMoreFavorites(getSharkUserId())
            }
        })
        val items = mBinding.viewModel?.getItems()
        // Load-more is enabled only when items are already present; if the view model reports no
        // next page, the footer shows no-more-data at once. A null or empty list disables
        // load-more.
        if (items != null && items.size != 0) {
            mBinding.refreshLayout.setEnableLoadMore(true)
            val viewModel = mBinding.viewModel
            if (viewModel != null && !viewModel.isHasNextPage()) {
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        } else {
            mBinding.refreshLayout.setEnableLoadMore(false)
        }

    }

    override fun onDestroyView() {
        // Runs before super and is cleared afterwards, so a later call cannot remove the callback
        // a second time.
        mRemoveListCallback?.invoke()
        mRemoveListCallback = null
        super.onDestroyView()
    }

    companion object {
        fun newInstance(sharkUserId: String): SnsProfileHomeFragment {
            val fragment = SnsProfileHomeFragment()
            val args = Bundle()
            // Placed in the arguments bundle so the id survives recreation of the fragment by the
            // system.
            args.putString("sharkUserId", sharkUserId)
            fragment.arguments = args
            return fragment
        }
    }

    private object ExcludedItemFilter : FlexibleDividerDecoration.VisibilityProvider {
        /**
         * Returns true for stock record, topic count and achievement rows; with no adapter it
         * returns false, so the divider stays visible.
         */
        override fun shouldHideDivider(position: Int, parent: RecyclerView): Boolean {
            val adapter: RecyclerView.Adapter<*>? = parent.adapter
            val dataType = adapter?.getItemViewType(position)
            return dataType != null && (dataType == SnsUserProfileItem.VIEW_TYPE_STOCK_RECORD || dataType == SnsUserProfileItem.VIEW_TYPE_TOPIC_COUNT || dataType == SnsUserProfileItem.VIEW_TYPE_USER_ACHIEVEMENT)
        }
    }
}
