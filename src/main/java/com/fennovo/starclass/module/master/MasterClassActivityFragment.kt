/*
 * Shows the paged master class list and turns the view model's typed events into spinner, refresh
 * footer, error view and empty view states. onCreateView binds a fragment-scoped
 * MasterClassActivityViewModel, onActivityCreated observes its events and loads page "0", and
 * onViewCreated wires the RecyclerView, adapter and pull-to-refresh, whose refresh and load-more
 * gestures call back into the view model. A tapped row comes back through onMasterData and opens a
 * detail screen. A BuyClassEvent reloads the first page and sets needsRefresh, so the next resume
 * or visible hint reloads once more.
 */
package com.fennovo.starclass.module.master

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.fennovo.common.utils.DynamicTimeFormat
import com.fennovo.jizhang.common.widget.SharkCommonLoadErrorView
import com.fennovo.sapp.event.TypedEvent
import com.fennovo.starclass.R
import com.fennovo.starclass.SharkStarClassConfig
import com.fennovo.starclass.base.SharkStarClassBaseFragment
import com.fennovo.starclass.databinding.ScFragmentMasterClassBinding
import com.fennovo.starclass.module.detail.DetailClassActivity
import com.fennovo.starclass.module.detail.DetailClassSappActivity
import com.fennovo.starclass.module.event.BuyClassEvent
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import logging.core.Logger

class MasterClassActivityFragment : SharkStarClassBaseFragment(), MasterCallback {


    /**
     * Set by a BuyClassEvent and cleared by refreshIfNeeded, so each purchase yields one extra
     * first-page load on the next resume or visible hint.
     */
    private var needsRefresh: Boolean = false


    private lateinit var mBinding: ScFragmentMasterClassBinding

    /**
     * Null items are ignored; with SharkStarClassConfig.isSapp the Sapp detail screen also gets
     * the steer image, otherwise only the id is passed.
     */
    override fun onMasterData(item: MasterClassItem?) {
        if (item != null) {
            if (SharkStarClassConfig.isSapp)
                DetailClassSappActivity.start(context!!, item.getId(),item.getSteerImg())
            else
                DetailClassActivity.start(context!!, item.getId())

        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered here and unregistered in onDestroy, so purchases are heard for the fragment's
        // whole attached life, not only while it is resumed.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.sc_fragment_master_class, container, false)
        // ViewModelProviders.of(this) scopes the view model to this fragment, so it and its items
        // survive configuration changes but are not shared with the host activity.
        mBinding.viewModel = ViewModelProviders.of(this).get(MasterClassActivityViewModel::class.java)
        return mBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The observer is attached before the first load so its result events have a receiver;
        // viewLifecycleOwner drops it when the view is destroyed.
        mBinding.viewModel?.getEvent()?.observe(viewLifecycleOwner, getObserver())
        loadFirstPage()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inside the star class main fragment it shares that fragment's audio view; hosted by
        // MasterClassSappActivity alone it has none yet.
        this.setAudioView((parentFragment as? SharkStarClassBaseFragment)?.getAudioView())
        mBinding.run {
            recyclerView.layoutManager = LinearLayoutManager(context!!)
            // The adapter copies the listener into each binding as rows are created, so it is set
            // here before any row exists.
            recyclerView.adapter = MasterClassItemListAdapter(context!!).apply {
                this.setListener(this@MasterClassActivityFragment)
            }
            refreshLayout.setEnableAutoLoadMore(false)
            refreshLayout.setOnMultiPurposeListener(footerListener)
            recyclerView.addOnScrollListener(scrollListener)
            val margin = context!!.resources.getDimensionPixelSize(R.dimen.sc_sub_item_divider_margin)
            HorizontalDividerItemDecoration.Builder(context!!).run {
                color(ContextCompat.getColor(context!!, R.color.sc_sub_item_divider_color))
                sizeResId(R.dimen.sc_sub_item_divider_size)
                this.margin(margin, 0)
                recyclerView.addItemDecoration(build())
            }

            // The spinner stays until event type 1 or 2 hides it.
            avLoading.smoothToShow()

            netErrorView.retryListener = object : SharkCommonLoadErrorView.LoadErrorRetryListener {
                override fun onRetry() {
                    mBinding.refreshLayout.autoRefresh()
                }

            }
            (refreshLayout.refreshHeader as ClassicsHeader).setTimeFormat(DynamicTimeFormat("更新于 %s"))

            refreshLayout.setOnRefreshListener { loadFirstPage() }
            refreshLayout.setOnLoadMoreListener { loadNextPage() }
        }

    }

    /**
     * Left empty: this fragment takes its audio view from the parent fragment in onViewCreated.
     */
    override fun attachAudioView() {

    }

    override fun createAudioView() {

    }


    /**
     * Type codes match what MasterClassActivityViewModel posts: 1 failed with no items, 2 first
     * page done, 3 next page done or failed with items, 4 no next page, 5 empty-list flag carried
     * in data.
     */
    override fun onAudioEvent(event: TypedEvent?) {
        when (event?.type) {
            1 -> {
                setErrorVisible(true)
                hideLoading()
                finishRefreshing()
                finishLoading(false)
            }
            2 -> {
                setErrorVisible(false)
                hideLoading()
                finishRefreshing()
            }
            3 -> {
                finishLoading(false)
            }
            4 -> {
                // True marks the footer as having no more data, since the view model found an
                // empty nextPage.
                finishLoading(true)
            }
            5 -> {
                // Data is Boolean true only when a first page came back empty.
                if (event?.data == true) {
                    mBinding?.noDataView?.root?.visibility = View.VISIBLE
                } else {
                    mBinding?.noDataView?.root?.visibility = View.GONE
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BuyClassEvent) {
        Logger.log("MasterClassActivityFragment buy class event")
        needsRefresh = true
        // The reload runs after 100 ms on handler; needsRefresh stays set, so onResume or becoming
        // visible reloads once more.
        handler.postDelayed({
            loadFirstPage()
        }, 100L)
    }

    override fun onResume() {
        super.onResume()
        refreshIfNeeded()
    }

    fun refreshIfNeeded() {
        if (needsRefresh) {
            needsRefresh = false
            loadFirstPage()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The hint can arrive before the view exists; only once activityCreated is set does
        // becoming visible run a pending refresh, since loadFirstPage reads mBinding.
        if (this.activityCreated) {
            if (isVisibleToUser) {
                refreshIfNeeded()
            }
        }
    }


    private fun loadFirstPage() {
        mBinding.viewModel?.loadFirstPage()
    }

    private fun loadNextPage() {
        mBinding.viewModel?.loadNextPage()
    }


    /**
     * hasError true also ends load-more with no more data; type 4 passes it when there is no next
     * page, while types 1 and 3 pass false.
     */
    private fun finishLoading(hasError: Boolean) {
        mBinding.refreshLayout.finishLoadMore()

        if (hasError) {
            mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    private fun hideLoading() {
        if (mBinding.avLoading.visibility == View.VISIBLE)
            mBinding.avLoading.smoothToHide()
    }

    /**
     * Resetting no-more-data lets load-more work again after a new first page, even if an earlier
     * type 4 had closed the footer.
     */
    private fun finishRefreshing() {
        mBinding.refreshLayout.finishRefresh()
        mBinding.refreshLayout.setNoMoreData(false)
    }


    private fun setErrorVisible(visible: Boolean) {
        if (visible) {
            mBinding?.netErrorView?.visibility = View.VISIBLE
        } else {
            mBinding?.netErrorView?.visibility = View.GONE
        }
    }


    companion object {

        fun newInstance(): MasterClassActivityFragment {
            val fragment = MasterClassActivityFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }


}
