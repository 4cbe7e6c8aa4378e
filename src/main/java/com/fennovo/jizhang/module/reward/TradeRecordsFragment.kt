/*
 * Shows a paged list of trade records for one record type. The type is read from the fragment
 * arguments, and a tap on an item either offers a prop-use dialog or follows the item's jump info.
 * onCreateView must run first, because it inflates the lateinit binding and attaches a
 * fragment-scoped TradeRecordsViewModel. onActivityCreated then sets up the list and subscribes to
 * the view model's state strings, which end refresh and load-more and switch the empty and error
 * views. Confirming the prop dialog converts the remembered prop id, and the load-finish result
 * closes that dialog and shows a success dialog.
 */
package com.fennovo.jizhang.module.reward

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.OnItemClickListener
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.BaseAppJizhangFragment
import com.fennovo.jizhang.common.user.UserSession
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.SkFragmentTradeRecordsBinding
import com.fennovo.jizhang.module.reward.adapter.TradeRecordsAdapter
import com.fennovo.jizhang.module.reward.bean.TradeRecordItem
import com.fennovo.jizhang.module.reward.dialog.LuckDrawDialogListener
import com.fennovo.jizhang.module.reward.dialog.PropUseDialog
import com.fennovo.jizhang.module.reward.dialog.PropUseSuccessDialog
import com.fennovo.jizhang.module.reward.viewmodel.TradeRecordsViewModel
import com.fennovo.jizhang.module.sns.common.SnsClassicsHeader
import com.fennovo.course.widgets.LoadErrorView
import com.fennovo.jizhang.module.sns.common.SnsLoadErrorView
import com.fennovo.jizhang.utils.AppUtils2

class TradeRecordsFragment : BaseAppJizhangFragment, LuckDrawDialogListener,
    PropUseDialog.ConfirmListener {

    constructor() {}

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: SkFragmentTradeRecordsBinding

    /**
     * Record type passed unchanged to every refresh and load-more request.
     */
    private var type = 0

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mBinding.viewModel?.observeMessage(this, messageObserver)

        // Missing arguments or a missing key both fall back to type 0.
        type = arguments?.getInt("args_type") ?: 0
        mBinding.emptyView.setNoDataText("暂无记录")
        // Type 1 replaces the generic empty text set on the line above.
        if (type == 1) mBinding.emptyView.setNoDataText("暂时还没有兑换记录哦~")
        initRecordList()
        observeViewModel()
        updatePadding()
    }

    private fun initRecordList() {
        mBinding.rvRecordList.layoutManager = LinearLayoutManager(context)
        val adapter: BaseRecycleViewAdapter<TradeRecordItem> = TradeRecordsAdapter(requireContext())
        mBinding.rvRecordList.adapter = adapter
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                // Looks the item up in the view model by adapter position; a null result does
                // nothing.
                val item = mBinding.viewModel?.getItem(position)
                item?.apply {
                    // Consume items open the prop dialog only if the user did not sign in
                    // yesterday, otherwise a toast explains why; all other items follow their
                    // jump_info.
                    if (isConsume()) {
                        if (UserSession.userInfo().IsYtdSignIn()) {
                            showToast("无需补卡，昨日已打卡")
                        } else {
                            showPropUseDialog(convert_prop_id)
                        }
                    } else {
                        AppUtils2.handleNoticeJump(activity, jump_info, "")
                    }
                }
            }
        })
        mBinding.refreshLayout?.apply {
            val header = SnsClassicsHeader(this@TradeRecordsFragment.requireContext())
            header.setTextSizeTitle(15f)
            header.setTextSizeTime(15f)
            header.setEnableLastTime(true)
            header.setTextTimeMarginTop(10f)
            header.setDrawableSize(12f)
            setRefreshHeader(header)
        }
        mBinding.refreshLayout?.setOnRefreshListener {
            mBinding.viewModel?.refreshRecords(type)
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            mBinding.viewModel?.loadMoreRecords(type)
        }
        // Retry shows the loading indicator again; the state observer hides it on the next state.
        mBinding.errorView.setRetryListener(object : LoadErrorView.RetryListener {
            override fun onRetry() {
                mBinding.loadingIndicator.smoothToShow()
                mBinding.viewModel?.refreshRecords(type)
            }
        })
        // The first load starts before observeViewModel attaches observers; LiveData hands its
        // latest value to a newly active observer, so a state set in between is still seen.
        mBinding.viewModel?.refreshRecords(type)
    }

    private fun observeViewModel() {
        // Every state first hides the initial loading indicator; unknown state strings change
        // nothing else.
        mBinding.viewModel?.stateLiveData?.observe(viewLifecycleOwner, Observer {
            mBinding.loadingIndicator?.visibility = View.GONE
            when (it) {
                "refresh_s" -> {
                    mBinding.emptyView.visibility = View.GONE
                    mBinding.errorView.visibility = View.GONE
                    mBinding.refreshLayout.finishRefresh()
                    // Comparing with false means a null view model counts as having more, so
                    // load-more stays enabled.
                    if (mBinding.viewModel?.isHasMore() == false) {
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        mBinding.refreshLayout.finishLoadMore()
                    }
                }
                "refresh_f" -> {
                    mBinding.refreshLayout.finishRefresh()
                    if (mBinding.viewModel?.isHasMore() == false) {
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        mBinding.refreshLayout.finishLoadMore()
                    }
                }
                "load_s" -> {
                    if (mBinding.viewModel?.isHasMore() == false) {
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        mBinding.refreshLayout.finishLoadMore()
                    }
                }
                "load_f" -> {
                    // A failed page load only stops the footer, keeping the list and overlays as
                    // they were.
                    mBinding.refreshLayout.finishLoadMore()
                }
                "empty" -> {
                    mBinding.refreshLayout.finishRefresh()
                    if (mBinding.viewModel?.isHasMore() == false) {
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        mBinding.refreshLayout.finishLoadMore()
                    }
                    mBinding.emptyView.visibility = View.VISIBLE
                    mBinding.errorView.visibility = View.GONE
                }
                "error" -> {
                    // Both refresh and load-more are ended here because an error can follow either
                    // request.
                    mBinding.refreshLayout.finishRefresh()
                    mBinding.refreshLayout.finishLoadMore()
                    mBinding.emptyView.visibility = View.GONE
                    mBinding.errorView.visibility = View.VISIBLE
                }
                else -> {}
            }
        })

        // Result of convertProp; the loading dialog shown in onConfirm or onError is closed for
        // both outcomes, while only success moves on to the success dialog.
        mBinding.viewModel?.loadFinishLiveData?.observe(viewLifecycleOwner, Observer {
            dismissLoadingDialog()
            when (it) {
                "success" -> {
                    propUseDialog?.dismissAllowingStateLoss()
                    // The success dialog gets the user's allMissedDays from the session.
                    val dialog = PropUseSuccessDialog.newInstance(UserSession.userInfo().allMissedDays)
                    dialog.setListener(object :LuckDrawDialogListener{
                            override fun onConfirm3() {

                            }

                            override fun onError(vip_c: String) {
                                // An error from the success dialog finishes the activity that
                                // hosts it.
                                dialog.requireActivity().finish()
                            }

                            override fun onClose() {

                            }

                            override fun onShow() {
                            }
                        })
                    dialog.show(childFragmentManager, "prop_use_success_dialog")
                }
                "failed" -> {}
            }
        })
    }

    private fun updatePadding() {
        // 动态调整padding
        val isFold = AppUtils.isFoldableDisplay(requireActivity())
        // Foldable displays get side padding from sk_fold_margin; all others get zero, so a later
        // call can undo an earlier one.
        if (isFold) {
            val margin = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            mBinding.rvRecordList.setPadding(margin, 0, margin, 0)
        } else {
            mBinding.rvRecordList.setPadding(0, 0, 0, 0)
        }
    }

    /**
     * Created on the first show and reused afterwards, so the listener is set only once.
     */
    private var propUseDialog: PropUseDialog? = null

    /**
     * Stays -1 until showPropUseDialog stores the id of the tapped item; onConfirm and onError
     * send it to convertProp.
     */
    private var propId = -1

    private fun showPropUseDialog(propId: Int) {
        IntegralTracker.trackSecContionPup("显示")
        this.propId = propId
        if (propUseDialog == null) {
            propUseDialog = PropUseDialog.newInstance("道具使用",
                UserSession.userInfo().allMissedDays)
            propUseDialog?.setListener(this)
        }
        propUseDialog?.show(childFragmentManager, "prop_use_dialog")
    }

    /**
     * Re-applies the padding because a configuration change can change the foldable state.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updatePadding()
    }


    companion object {

        /**
         * Stores the type under the key that onActivityCreated reads back.
         */
        fun newInstance(type: Int): TradeRecordsFragment {
            val fragment = TradeRecordsFragment()
            val args = Bundle()
            args.putInt("args_type", type)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mBinding =
            DataBindingUtil.inflate(inflater, R.layout.sk_fragment_trade_records, container, false)
        // Scoping to this fragment lets the view model outlive a recreated view.
        mBinding.viewModel = ViewModelProviders.of(this).get(TradeRecordsViewModel::class.java)
        return mBinding.root
    }

    /**
     * Dialog callback that records a tracking event with the cancel label.
     */
    override fun onShow() {
        IntegralTracker.trackSecContionPup("取消")
    }

    override fun onClose() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the message observers that onActivityCreated registered with this fragment.
        mBinding.viewModel?.removeMessageObservers(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Shows the loading dialog that the loadFinishLiveData observer later dismisses, then converts
     * the stored prop.
     */
    override fun onConfirm() {
        showLoadingDialog2(false)
        IntegralTracker.trackSecContionPup("确定")
        mBinding.viewModel?.convertProp(propId)
    }

    override fun onConfirm3() {
    }

    /**
     * Does the same as onConfirm: tracks the confirm label and converts the stored prop.
     */
    override fun onError(vip_c: String) {
        showLoadingDialog2(false)
        IntegralTracker.trackSecContionPup("确定")
        mBinding.viewModel?.convertProp(propId)
    }

}
