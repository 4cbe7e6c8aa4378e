/*
 * Shows the detail list for one lucky-code activity and lets the user buy codes for it.
 * onCreateView inflates the binding and attaches a fragment-scoped LuckyCodeDetailViewModel.
 * onViewCreated wires the list and buttons, and onActivityCreated reads the arguments into that
 * view model, registers observers and starts the first load. Observers on refreshResult and
 * finishState trigger reloads, hide the loading dialog, show the success dialog and can lock the
 * buy button. The buy button opens a LuckyCodeBuyDialog, confirming calls buyCode, and "again" in
 * the success dialog reopens the buy dialog.
 */
package com.fennovo.jizhang.module.reward.luckycode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennovo.jizhang.R
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.base.BaseAppJizhangFragment
import com.fennovo.jizhang.databinding.SkRewardLuckyCodeDetailFragmentBinding
import com.fennovo.jizhang.module.sns.common.SnsLoadErrorView

class LuckyCodeDetailFragment : BaseAppJizhangFragment(), LuckyCodeActionListener, LuckyCodeDetailListener {

    private lateinit var mDataBinding: SkRewardLuckyCodeDetailFragmentBinding

    /**
     * Set from the arguments in bindViewModel and stays 0 until then; retry, buy and history calls
     * all reuse it.
     */
    private var activityId = 0

    /**
     * Keeps a reference to the open buy dialog so it can be dismissed before a new one is shown or
     * once a purchase is confirmed.
     */
    private var buyDialog: LuckyCodeBuyDialog? = null

    companion object Factory {

        /**
         * bindViewModel reads these values back under the same string keys, so the fragment must
         * be created here for them to exist.
         */
        fun newInstance(activityId: Int, periodId: Int, showBuyBtn :Boolean): LuckyCodeDetailFragment {
            return LuckyCodeDetailFragment().apply {
                val bundle = Bundle()
                bundle.putInt("activity_id",  activityId)
                bundle.putInt("period_id", periodId)
                bundle.putBoolean("show_buy_btn",  showBuyBtn)
                arguments = bundle
            }
        }

    }

    private fun dismissBuyDialog(){
        // The field is cleared inside run so the next showBuyDialog builds a fresh dialog; nothing
        // happens when no dialog is held.
        buyDialog?.run {
            dismissAllowingStateLoss()
            buyDialog = null
        }
    }

    private fun bindViewModel() {
        activityId = arguments?.getInt("activity_id") ?: 0
        val periodId = arguments?.getInt("period_id") ?: 0
        // The elvis defaults apply only when there is no arguments bundle at all; a bundle missing
        // a key still yields getInt's 0 or getBoolean's false.
        val showBuyBtn = arguments?.getBoolean("show_buy_btn") ?: true
        mDataBinding.viewModel?.periodId = periodId
        mDataBinding.viewModel?.isLoaded = showBuyBtn
        // Reload the detail after a refresh, whatever its outcome
        mDataBinding.viewModel?.refreshResult?.observe(this, Observer {
            // Any tag other than these three is ignored; a refresh reloads with flag true only on
            // "refresh_success".
            when (it) {
                "refresh_failed" -> {
                    mDataBinding.viewModel?.loadDetail(activityId, false)
                }
                "refresh_success" -> {
                    mDataBinding.viewModel?.loadDetail(activityId, true)
                }
                "error" -> {
                    dismissLoadingDialog()
                }
            }
        })
        // Every finish event hides the loading dialog, and the finished check runs whatever the
        // tag, so a finished activity locks the buy button even after a "buyAgain".
        mDataBinding.viewModel?.finishState?.observe(this, Observer {
            dismissLoadingDialog()
            if (it == "buyAgain"){
                showSuccessDialog()
            }
            if(mDataBinding.viewModel?.isFinished == true){
                mDataBinding.tvBuy.isEnabled = false
                mDataBinding.tvBuy.text = "本期夺宝已结束"
            }
        })

        // The first load passes false, the same flag the retry path uses.
        mDataBinding.viewModel?.loadDetail(activityId, false)
    }

    private fun setupViews() {
        mDataBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        // context!! throws if the fragment is detached; setupViews runs from onViewCreated, when
        // it is attached.
        mDataBinding.recyclerView.adapter = LuckyCodeDetailAdapter(context!!, this)
        mDataBinding.errorView.retryListener = object : SnsLoadErrorView.RetryListener {
            override fun onRetry() {
                mDataBinding.viewModel?.loadDetail(activityId, false)
            }
        }
        mDataBinding.tvBuy.setOnClickListener {
            EventTracker.logEventValue("integralL_IntegralInd", "点击立即夺宝")
            showBuyDialog()
        }
    }

    private fun showSuccessDialog() {
        EventTracker.logEventValue("GoodsDetials_SuccessPup", "显示")
        val dialog = LuckyCodeBuySuccessDialog.newInstance()
        dialog.setListener(this)
        dialog.show(childFragmentManager, "lucky_code_again")
    }

    private fun showBuyDialog(){
        // A buy dialog that is still showing is dismissed first, so this path never stacks two buy
        // dialogs.
        if (buyDialog != null && buyDialog?.getDialog() != null && buyDialog?.getDialog()?.isShowing == true) {
            dismissBuyDialog()
            buyDialog = null
        }
        // Without a view model the dialog opens with 0 remaining, 0 scores and a price of 100.
        val avaliableNum = mDataBinding.viewModel?.getRemainNum() ?: 0
        val scores = mDataBinding.viewModel?.getScores() ?: 0
        val price = mDataBinding.viewModel?.getPrice() ?: 100
        LuckyCodeBuyDialog.newInstance(avaliableNum, scores, price).also {
            buyDialog = it
            it.setListener(this)
            buyDialog?.show(childFragmentManager, "lucky_code_buy")
        }
    }

    override fun onRepeatBuyClick() {
        EventTracker.logEventValue("GoodsDetials_SuccessPup", "点击再来一次")
        showBuyDialog()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.sk_reward_lucky_code_detail_fragment, container, false)
        // ViewModelProviders.of(this) scopes the view model to this fragment, so it outlives view
        // recreation.
        mDataBinding.viewModel = ViewModelProviders.of(this).get(LuckyCodeDetailViewModel::class.java)
        mDataBinding.viewModel?.observeMessage(this, messageObserver)
        return mDataBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Loading observers tied to this fragment are dropped along with its view.
        mDataBinding.viewModel?.removeLoadingObservers(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /**
     * The buy dialog closes before the loading dialog opens; the finishState observer or an
     * "error" refresh result later hides it.
     */
    override fun onExchangeConfirmed(num: Int) {
        dismissBuyDialog()
        showLoadingDialog2(true)
        mDataBinding.viewModel?.buyCode(activityId, num)
        EventTracker.logEventValue("GoodsDetials_ExchangePup", "点击确定兑换")
    }

    override fun openHistory() {
        LuckyCodeHistoryActivity.start(activity, activityId)
    }

}
