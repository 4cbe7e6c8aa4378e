/*
 * Shows the user's purchased classes in a pull-to-refresh list and keeps that list current.
 * onCreateView builds the binding and a fragment-scoped view model. onViewCreated wires up the
 * list, dividers, refresh header and retry view, and onActivityCreated observes the view model's
 * state event before the first load. onAudioEvent shows or hides the error view and stops the
 * refresh spinner. EventBus messages arrive on the main thread: a purchase only marks the list
 * stale for a later reload, while a wallet event writes the balance straight into the view model.
 */
package com.fennovo.starclass.module.myclass

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.fennovo.common.utils.DynamicTimeFormat
import com.fennovo.jizhang.common.widget.SharkCommonLoadErrorView
import com.fennovo.sapp.event.TypedEvent
import com.fennovo.starclass.R
import com.fennovo.starclass.base.SharkStarClassBaseFragment
import com.fennovo.starclass.databinding.ScFragmentMyClassBinding
import com.fennovo.starclass.module.detail.DetailClassSappActivity
import com.fennovo.starclass.module.event.BuyClassEvent
import com.fennovo.starclass.module.event.WalletClassEvent
import com.fennovo.starclass.module.wallet.WalletActivity
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyClassActivityFragment : SharkStarClassBaseFragment(), MyClassView {

    companion object MyClassActivityFragmentFactory {
        fun newInstance(): MyClassActivityFragment {
            val args = Bundle()
            val result = MyClassActivityFragment()
            result.setArguments(args)
            return result
        }
    }

    // Set when a class was bought; the list reloads the next time the page is shown.
    private var pendingRefresh: Boolean = false
    /**
     * Assigned in onCreateView and read by the later view and lifecycle callbacks.
     */
    private lateinit var mBinding: ScFragmentMyClassBinding


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The observer is registered before loadData starts the first fetch, and it is tied to the
        // view's lifecycle rather than the fragment's.
        mBinding.viewModel?.getStateEvent()?.observe(viewLifecycleOwner, getObserver())
        loadData()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Pairs with unregister in onDestroy, so purchase and wallet events are received for the
        // fragment's whole life, even while it is off screen.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate<ScFragmentMyClassBinding>(
            inflater,
            R.layout.sc_fragment_my_class, container, false
        )
        // ViewModelProviders.of(this) scopes the view model to this fragment, so it and its loaded
        // items survive configuration changes.
        mBinding.viewModel = ViewModelProviders.of(this).get(MyClassActivityViewModel::class.java)
        // The fragment itself is handed to the layout as the item callback.
        mBinding.setItemState(this)
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun attachAudioView() {

    }

    override fun createAudioView() {

    }

    override fun onAudioEvent(event: TypedEvent?) {
        // Type 1 is what the view model posts for data or an empty result, and type 2 is what it
        // posts for any other failure. Both end the pull-to-refresh animation; a null or other
        // type does nothing.
        when (event?.type) {
            1 -> {
                mBinding.errorView?.visibility = View.GONE
                finishRefresh()
            }
            2 -> {
                mBinding.errorView?.visibility = View.VISIBLE
                finishRefresh()
            }
            else -> {
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BuyClassEvent) {
        timber.log.Timber.d("MyClassActivityFragment buy class event")
        // Only a flag is set here; the reload waits for onResume or for the page becoming visible,
        // through loadDataIfPending.
        pendingRefresh = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WalletClassEvent) {
        timber.log.Timber.d("wallet event")
        // The amount goes into the view model's ObservableField, which updates any bound balance
        // view without a reload.
        mBinding.getViewModel()?.getBalance()?.set(event.amount)
    }


    override fun onMyClassItem(item: MyClassSubItem?) {
        item?.let {
            // A null item is ignored; context!! throws if the fragment is no longer attached.
            DetailClassSappActivity.start(context!!, it.getClassId())
        }
    }

    override fun onResume() {
        super.onResume()
        loadDataIfPending()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        // The listener has to be set before the adapter creates holders, because
        // MyClassListAdapter passes it to each holder only when that holder is created.
        val adapter = MyClassListAdapter(context!!)
        adapter.setListener(this)
        mBinding.recyclerView.adapter = adapter
        mBinding.refreshLayout.setEnableAutoLoadMore(false)
        mBinding.refreshLayout.setOnMultiPurposeListener(footerListener)
        mBinding.recyclerView.addOnScrollListener(scrollListener)
        val leftPadding = context!!
            .resources
            .getDimensionPixelSize(R.dimen.sc_sub_item_divider_margin)
        val builder = HorizontalDividerItemDecoration.Builder(context)
        builder.color(ContextCompat.getColor(context!!, R.color.sc_sub_item_divider_color))
        builder.sizeResId(R.dimen.sc_sub_item_divider_size)
        // Dividers are inset on the left by sc_sub_item_divider_margin and not on the right.
        builder.margin(leftPadding, 0)
        mBinding.recyclerView.addItemDecoration(
            builder.build()
        )
        val refreshHeader: ClassicsHeader = mBinding.refreshLayout.refreshHeader as ClassicsHeader
        val dynamicTimeFormat = DynamicTimeFormat("更新于 %s")
        refreshHeader.setTimeFormat(dynamicTimeFormat)
        // Together with disabling auto load-more above, this leaves pull-to-refresh as the only
        // gesture that loads data.
        mBinding.refreshLayout.setEnableLoadMore(false)
        mBinding.refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                loadData()
            }
        })
        mBinding.errorView.setRetryListener(object : SharkCommonLoadErrorView.LoadErrorRetryListener {
            override fun onRetry() {
                // autoRefresh plays the header animation and fires the refresh listener, so a
                // retry goes through the same loadData path as a manual pull.
                mBinding.refreshLayout.autoRefresh()
            }
        })
    }

    override fun onMyClassLoaded() {
        WalletActivity.launch(context!!)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The activityCreated check stops a hint that arrives too early from loading; any pending
        // flag stays set for onResume or a later hint.
        if (activityCreated && isVisibleToUser) {
            loadDataIfPending()
        }
    }

    fun loadDataIfPending() {
        if (pendingRefresh) {
            // The flag is cleared before loading, so one purchase causes one reload even if
            // onResume and a visibility change both follow.
            pendingRefresh = false
            loadData()
        }
    }

    private fun loadData() {
        // Does nothing if no view model is bound; results come back through the state event, not a
        // return value.
        mBinding.viewModel?.let {
            it.loadClasses()
        }
    }

    private fun finishRefresh() {
        mBinding.refreshLayout.finishRefresh()
    }

}
