/*
 * Runs a prize-wheel screen on top of BigTurntableViewModel. The view model loads the page, and
 * the fragment switches between the loading, error and content views. startDraw then decides from
 * points, remaining draws and the adView flag whether to spin with draw(0), play a rewarded video,
 * or show a toast or dialog. A rewarded video that completes and then closes spins the wheel with
 * draw(1). The result observer stops the wheel on the winning slot, and onResult refreshes the
 * counters and opens the result dialog. The rewarded and pendingSpin flags are shared by the ad
 * callbacks, the observers and spinOrShowAd.
 */
package com.fennovo.jizhang.module.reward.bigturntable

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.gson.Gson
import com.fennovo.ad.reward.ISharkRewardVideoAdListener
import com.fennovo.ad.tt.reward.RewardVideoAd
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.api.SignHelper
import com.fennovo.jizhang.base.BaseAppJizhangFragment
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.SkFragmentBigTurntableBinding
import com.fennovo.jizhang.module.reward.WinningRecordActivity
import com.fennovo.jizhang.module.reward.dialog.LuckDrawDialog
import com.fennovo.jizhang.module.reward.dialog.LuckDrawDialogListener
import com.fennovo.jizhang.module.reward.dialog.RewardWaringDialog
import com.fennovo.jizhang.module.sns.common.SnsLoadErrorView
import com.fennovo.jizhang.module.user.UserManager

/**
 * One instance receives both wheel events (onDrawClick, onResult) and rewarded-video callbacks, so
 * all draw paths meet here.
 */
class BigTurntableFragment : BaseAppJizhangFragment(), NineLuckPan.OnLuckPanAnimListener,
    ISharkRewardVideoAdListener {

    /**
     * Becomes true only in onVideoComplete. Showing, clicking, skipping, a playback error or a
     * load error clear it, and onAdClose spins only while it is still true.
     */
    private var rewarded = false
    private var rewardVideoAd: RewardVideoAd? = null
    // Set when the ad-backed draw request failed, so the next attempt spins without showing an ad
    private var pendingSpin = false
    /**
     * Assigned in onCreateView, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: SkFragmentBigTurntableBinding

    companion object {
        fun newInstance(): BigTurntableFragment {
            val fragment = BigTurntableFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    /**
     * Runs after onCreateView, so the binding and its viewModel exist. Observers are registered
     * before loadPage so the page result is not missed.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mBinding.viewModel?.observeMessage(this, messageObserver)
        initListeners()
        observeViewModel()
        showLoadingView()
        mBinding.viewModel?.loadPage()
        updateLayoutPadding()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateLayoutPadding()
    }

    private fun initListeners() {
        // The ad object keeps this fragment as its listener, so every ad callback below comes back
        // to this instance.
        rewardVideoAd = RewardVideoAd(activity, this)
        mBinding.wheelView.onLuckPanAnimListener = this
        mBinding.errorView.retryListener = object : SnsLoadErrorView.RetryListener {
            override fun onRetry() {
                showLoadingView()
                mBinding.viewModel?.loadPage()
            }
        }
    }

    private fun observeViewModel() {
        mBinding.viewModel?.pageResult?.observe(viewLifecycleOwner, Observer {
            when (it) {
                "success" -> {
                    // The flipper shows prize names, minus the filtered id, followed by three
                    // winner views.
                    mBinding.flipper.loadData(collectPrizeNames(), "抽到了")
                    mBinding.flipper.addWinnerView()
                    mBinding.flipper.addWinnerView()
                    mBinding.flipper.addWinnerView()
                    // Throws if pageData or wheel_data is null. refreshSpinState runs after
                    // binding so the button mode matches the loaded counts.
                    mBinding.wheelView.bindDatas(mBinding.viewModel?.pageData?.get()?.wheel_data!!)
                    mBinding.loadingView.visibility = View.GONE
                    mBinding.errorView.visibility = View.GONE
                    mBinding.contentLayout.visibility = View.VISIBLE
                    refreshSpinState()
                }
                "failed" -> {
                    mBinding.loadingView.visibility = View.GONE
                    mBinding.contentLayout.visibility = View.GONE
                    mBinding.errorView.visibility = View.VISIBLE
                }
            }
        })
        mBinding.viewModel?.result?.observe(viewLifecycleOwner, Observer {
            when (it) {
                "updateResult" -> {
                    pendingSpin = false
                    // sort is 1-based while stopAt takes a 0-based index, so sort 3 stops at index
                    // 2. The 2000 ms delay keeps the wheel turning for two more seconds after the
                    // response arrives.
                    val index = mBinding.viewModel?.drawResult!!.get()!!.sort
                    mBinding.wheelView.postDelayed(object : Runnable {
                        override fun run() {
                            mBinding.wheelView.stopAt(index - 1)
                        }
                    }, 2000)
                }

                "ad_net_error" -> {
                    // Only this error keeps pendingSpin set. Every other outcome clears it, so the
                    // next spinOrShowAd shows an ad again.
                    pendingSpin = true
                    mBinding.wheelView.stopWithMsg("网络请求失败")
                }

                "net_error" -> {
                    pendingSpin = false
                    mBinding.wheelView.stopWithMsg("网络请求失败")
                }

                "error" -> {
                    pendingSpin = false
                    // Throws if the view model's message is null.
                    mBinding.wheelView.stopWithMsg(mBinding.viewModel?.message!!)
                }
            }
        })
    }

    private fun updateLayoutPadding() {
        // Also called from onConfigurationChanged, so folding or unfolding recomputes the side
        // padding without reloading the page.
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            val horizontalMargin = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            mBinding.contentLayout.setPadding(horizontalMargin, 0, horizontalMargin, 0)
        } else {
            mBinding.contentLayout.setPadding(0, 0, 0, 0)
        }
    }

    /**
     * Returns an empty list for empty wheel_data, and throws if pageData or wheel_data is null.
     * Items with id 15 are left out.
     */
    private fun collectPrizeNames(): List<String> {
        var result = ArrayList<String>()
        val page = mBinding.viewModel?.pageData?.get()
        for (item in page?.wheel_data!!) {
            if (item.id != 15) {
                result.add(item.prize_name)
            }
        }
        return result
    }

    /**
     * Keeps exactly one of the three state views visible. The page observer and the retry listener
     * rely on this to reset the screen.
     */
    private fun showLoadingView() {
        mBinding.loadingView.visibility = View.VISIBLE
        mBinding.contentLayout.visibility = View.GONE
        mBinding.errorView.visibility = View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding =
            DataBindingUtil.inflate(inflater, R.layout.sk_fragment_big_turntable, container, false)
        // ViewModelProviders.of(this) scopes the view model to this fragment, so it survives
        // configuration changes.
        mBinding.viewModel = ViewModelProviders.of(this).get(BigTurntableViewModel::class.java)
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with observeMessage in onActivityCreated, so the view model keeps no reference to
        // a destroyed fragment.
        mBinding.viewModel?.removeMessageObservers(this)
    }

    override fun onAdExpose() {
    }

    /**
     * Clears any completion left from an earlier ad, so only the video now showing can trigger a
     * spin.
     */
    override fun onAdShow() {
        rewarded = false
    }

    /**
     * A close without a completed video does nothing. Otherwise, after 500 ms the wheel spins and
     * draw(1) requests the ad-backed draw.
     */
    override fun onAdClose() {
        if (!rewarded) {
            return
        }
        mBinding.wheelView.postDelayed(object : Runnable {
            override fun run() {
                mBinding.wheelView.startSpin()
                mBinding.viewModel?.draw(1)
            }
        }, 500)
    }

    override fun onAdVideoClick() {
        rewarded = false
    }

    override fun onDrawClick() {
        startDraw(0)
    }

    /**
     * The status argument is 0 for a tap on the wheel and 1 for "again" from the result dialog.
     * With 1, the ad path and the low-points dialog are skipped, so only a draw that uses a
     * remaining free time can start. drawTimesText must hold an integer string, or toInt throws.
     */
    fun startDraw(status: Int) {
        // Each !! throws if the view model or the field is null.
        val adView = mBinding.viewModel?.adView?.get()!!
        val drawTimesText = mBinding.viewModel?.drawTimesText?.get()!!
        val drawTimes = drawTimesText.toInt()
        val totalCount = mBinding.viewModel?.totalCount?.get()!!
        // Example: totalCount 12, drawTimes 0, adView 1, status 0 goes to spinOrShowAd. totalCount
        // 5, adView 0, drawTimes 2 shows the points toast instead.
        if (totalCount >= 10) {
            if (drawTimes > 0) {
                EventTracker.logEventValue("integralL_LuckyWheel", "点击立即抽奖")
                mBinding.wheelView.startSpin()
                mBinding.viewModel?.draw(0)
            } else if (adView == 1) {
                if (status == 0) {
                    EventTracker.logEventValue("integralL_LuckyWheel", "点击看视频免费抽一次")
                    spinOrShowAd()
                }
            } else {
                showToast("今日抽奖机会已用完，明日再来")
            }
        } else {
            if (adView == 1) {
                if (status == 0) {
                    showLackIntegralDialog()
                }
            } else {
                if (drawTimes > 0) {
                    showToast("积分不足")
                } else {
                    showToast("今日抽奖机会已用完，明日再来")
                }
            }
        }
    }

    override fun onResult(status: Int) {
        // With status 2 the dialog and counters update after 500 ms. With status 3 only the
        // counters and button mode update, immediately. Any other status is ignored.
        if (status == 2) {
            mBinding.wheelView.postDelayed(object : Runnable {
                override fun run() {
                    showLuckDrawResult()
                    mBinding.viewModel?.drawTimesText?.set(
                        mBinding.viewModel?.drawResult!!.get()!!.draw_times.toString()
                    )
                    mBinding.viewModel?.scoreText!!.set(
                        "我的积分：${
                            mBinding.viewModel?.drawResult!!.get()!!.total_count
                        }"
                    )
                    refreshSpinState()
                }
            }, 500)
        } else if (status == 3) {
            mBinding.viewModel?.drawTimesText?.set(
                mBinding.viewModel?.drawResult!!.get()!!.draw_times.toString()
            )
            mBinding.viewModel?.scoreText!!.set(
                "我的积分：${
                    mBinding.viewModel?.drawResult!!.get()!!.total_count
                }"
            )
            refreshSpinState()
        }
    }

    override fun onVideoComplete() {
        rewarded = true
    }

    override fun onVideoError() {
        rewarded = false
    }

    override fun onRewardVerify(
        rewardVerify: Boolean,
        rewardAmount: Int,
        rewardName: String?,
        errorCode: Int,
        errorMsg: String?
    ) {
    }

    override fun onSkippedVideo() {
        rewarded = false
    }

    override fun onLoadError(code: Int?, message: String?) {
        rewarded = false
    }

    override fun onVideoCached() {
    }

    override fun onAdLoad() {
    }

    override fun onReward(verifyMap: Map<String, Any>?) {
    }

    /**
     * Builds the raw text by concatenating uid, ruleId and the millisecond timestamp: uid 42,
     * ruleId 7 and time 1700000000000 give "4271700000000000". The signed value is sent in a JSON
     * object with four keys, and tms carries the same timestamp that was signed.
     */
    private fun buildSignedParams(ruleId: Int): String {
        val uid = UserManager.getUserId()
        val timeStamp = "${System.currentTimeMillis()}"
        val rawSign = "$uid$ruleId$timeStamp"
        val sign = SignHelper.signFirst(StringBuilder(rawSign))
        val gson = Gson()
        val params = mapOf(
            "sign" to sign,
            "tms" to timeStamp,
            "rule_id" to ruleId,
            "uid" to uid
        )
        return gson.toJson(params)
    }

    /**
     * A pending spin goes straight to draw(1) without an ad and is consumed. Otherwise the ad is
     * shown with signed params, and nothing happens if rewardVideoAd is null.
     */
    private fun spinOrShowAd() {
        if (pendingSpin) {
            pendingSpin = false
            mBinding.wheelView.startSpin()
            mBinding.viewModel?.draw(1)
        } else {
            rewardVideoAd?.let {
                // Throws if pageData or rule_id is null.
                val ruleId = mBinding.viewModel?.pageData?.get()?.rule_id!!
                val signedParams = buildSignedParams(ruleId)
                it.showRewardViewAd(signedParams)
            }
        }
    }

    /**
     * Mode 1 is used only when no free draws remain and ads are enabled (adView == 1). Every other
     * case uses mode 0.
     */
    private fun refreshSpinState() {
        val adView = mBinding.viewModel?.adView?.get()!!
        val drawTimesText = mBinding.viewModel?.drawTimesText?.get()!!
        if (drawTimesText.toInt() > 0) {
            mBinding.wheelView.updateDrawButtons(0)
        } else {
            if (adView == 1) {
                mBinding.wheelView.updateDrawButtons(1)
            } else {
                mBinding.wheelView.updateDrawButtons(0)
            }
        }
    }

    fun showLuckDrawResult() {
        // Returns when the fragment has no manager, such as when it is detached, so
        // requireFragmentManager below cannot throw.
        if (fragmentManager == null) {
            return
        }
        val info = mBinding.viewModel?.drawResult!!.get()!!
        val status = info.status
        // Status "1" logs the win event. Any other value, including null, logs the thanks event.
        when (status) {
            "1" -> {
                EventTracker.logEventValue("LuckyWheel_WinPup", "显示")
            }

            else -> {
                EventTracker.logEventValue("LuckyWheel_ThanksPup", "显示")
            }
        }
        // The dialog gets the current draw result, and its callback keeps the status so that close
        // and again events log under the same name.
        val dialog = LuckDrawDialog.newInstance(mBinding.viewModel?.drawResult!!.get()!!, 0)
        dialog.setListener(LuckDrawCallback(dialog, this, status))
        dialog.show(requireFragmentManager(), "luck_draw_dialog")
    }

    fun showLackIntegralDialog() {
        if (fragmentManager == null) {
            return
        }
        EventTracker.logEventValue("LuckyWheel_LackIntegralPup", "显示")
        // Shown only for a tap when points are below 10 and ads are enabled. Confirming enters the
        // same ad path as a direct tap.
        val dialog = RewardWaringDialog.create()
        dialog.setListener(object : LuckDrawDialogListener {
            override fun onShow() {
            }

            override fun onClose() {
                EventTracker.logEventValue("LuckyWheel_LackIntegralPup", "点击关闭")
            }

            override fun onConfirm3() {
                EventTracker.logEventValue("LuckyWheel_LackIntegralPup", "点击看视频免费抽一次")
                spinOrShowAd()
            }

            override fun onError(vip_c: String) {
            }
        })
        dialog.show(requireFragmentManager(), "reward_waring_dialog")
    }


    /**
     * A nested class rather than an inner one, so it receives the fragment through its constructor
     * instead of capturing it.
     */
    class LuckDrawCallback(
        private val dialog: LuckDrawDialog,
        private val fragment: BigTurntableFragment,
        private val status: String?
    ) :
        LuckDrawDialogListener {
        override fun onShow() {
        }

        override fun onClose() {
            when (status) {
                "1" -> {
                    EventTracker.logEventValue("LuckyWheel_WinPup", "点击关闭")
                }

                else -> {
                    EventTracker.logEventValue("LuckyWheel_ThanksPup", "点击关闭")
                }
            }
        }

        override fun onConfirm3() {
            when (status) {
                "1" -> {
                    EventTracker.logEventValue("LuckyWheel_WinPup", "点击再来一次")
                }

                else -> {
                    EventTracker.logEventValue("LuckyWheel_ThanksPup", "点击再来一次")
                }
            }
            // Passing 1 lets only a free remaining draw start. The ad path and the low-points
            // dialog are skipped.
            fragment.startDraw(1)
        }

        override fun onError(vip_c: String) {
            // Opens WinningRecordActivity with the dialog's own context.
            WinningRecordActivity.start(dialog.context)
        }

    }

}
