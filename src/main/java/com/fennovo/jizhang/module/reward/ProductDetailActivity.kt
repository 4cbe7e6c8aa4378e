/*
 * Shows one reward-store product and runs its redemption flow. onCreate binds the layout to a
 * ProductDetailViewModel, registers observers on its detail, exchange and redeem results, then
 * setupViews reads the intent extras, picks the visible buttons by product type and id, and starts
 * the first load. Button clicks open confirmation or warning dialogs that call back into this
 * activity, which shows a loading dialog and calls the view model; the observers hide it and react
 * with views, dialogs, toasts or navigation. A detail result of "ad_success" plays a rewarded
 * video whose verified close is treated as an exchange success. For types "3" and "4", successful
 * exchanges are counted per product per day in SharkPreferences.
 */
package com.fennovo.jizhang.module.reward

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.fennovo.ad.reward.ISharkRewardVideoAdListener
import com.fennovo.ad.tt.reward.RewardVideoAd
import com.fennovo.ad.tt.reward.RewardVideoAdParams
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.base.BaseSubToolbarActivity
import com.fennovo.jizhang.common.user.UserSession
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.config2.SharkPreferences
import com.fennovo.jizhang.api.SignHelper
import com.fennovo.jizhang.databinding.SkActivityProductDetailBinding
import com.fennovo.jizhang.module.me.mine2.state.MineState
import com.fennovo.jizhang.module.reward.adapter.RewardTradeProductDetailAdapter
import com.fennovo.jizhang.module.reward.dialog.LuckDrawDialogListener
import com.fennovo.jizhang.module.reward.dialog.PropUseDialog
import com.fennovo.jizhang.module.reward.dialog.PropUseSuccessDialog
import com.fennovo.jizhang.module.reward.dialog.RewardTradeDialog
import com.fennovo.jizhang.module.reward.dialog.RewardTradeWarningDialog
import com.fennovo.jizhang.module.reward.event.ReferInfo
import com.fennovo.jizhang.module.reward.event.ResultCode
import com.fennovo.jizhang.module.reward.viewmodel.ProductDetailViewModel
import com.fennovo.jizhang.module.skin.SkinManager
import com.fennovo.jizhang.module.sns.common.SnsLoadErrorView
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.module.vip.VipHelper
import com.fennovo.jizhang.module.vip.guide.SharkVipGuideDialogV2
import com.fennovo.jizhang.module.vip.guide.SharkVipPrivilegeTypeV2
import com.fennovo.jizhang.utils.DateUtils2
import com.fennovo.sapp.common.LoadingDialogHelper
import org.greenrobot.eventbus.EventBus
import java.util.Date

/**
 * The activity is its own listener for the trade dialogs, PropUseDialog and the reward video ad,
 * so every dialog gets `this` through setListener and all callbacks share the fields below.
 */
class ProductDetailActivity : BaseSubToolbarActivity(), LuckDrawDialogListener,
    PropUseDialog.ConfirmListener, ISharkRewardVideoAdListener {
    lateinit var mBinding: SkActivityProductDetailBinding
    /**
     * Stays 0 until setupViews reads the extra, and a value of 0 or less closes the screen there.
     */
    private var productId: Int = 0
    /**
     * Created on the first type "1" success that needs it and reused on later ones, so the same
     * dialog instance is shown again.
     */
    private var propUseDialog: PropUseDialog? = null
    private var loadingDialog: AlertDialog? = null
    private var rewardVideoAd: RewardVideoAd? = null
    /**
     * Set by onRewardVerify, cleared when an ad shows or fails, and read in onAdClose to decide
     * whether the reward counts.
     */
    private var rewardVerified: Boolean = false
    private var productName: String = ""
    private var productType: String = ""

    companion object {
        /**
         * Does nothing for a null activity. The extra keys written here must match the ones
         * setupViews reads.
         */
        fun launch(
            activity: Activity?,
            productId: Int,
            productName: String = "",
            referer: String = "",
            productType: String = ""
        ) {
            if (activity == null) return
            val intent = Intent(activity, ProductDetailActivity::class.java).apply {
                putExtra("product_id", productId)
                putExtra("product_name", productName)
                putExtra("product_type", productType)
                putExtra("referer", referer)
            }
            activity.startActivity(intent)
        }
    }

    /**
     * The view model is attached before observeViewModel and setupViews run, because both
     * dereference mBinding.viewModel and setupViews triggers the first load. rewardVideoAd gets
     * this activity as both context and listener.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SkinManager.applySkin(this)
        mBinding = DataBindingUtil.setContentView(this, R.layout.sk_activity_product_detail)
        mBinding.setViewModel(
            ViewModelProviders.of(this)[ProductDetailViewModel::class.java]
        )
        mBinding.viewModel?.observeMessage(this, messageObserver)
        rewardVideoAd = RewardVideoAd(this, this)
        
        initRecyclerView()
        observeViewModel()
        setupViews()
        updateFoldPadding()

        EventTracker.logEventValue("integralE_GoodsDetials", "进入详情页_${productName}")
    }

    /**
     * Recomputed on every read, so the daily count key changes as soon as the formatted date
     * changes.
     */
    private val todayStr: String
        get() = DateUtils2.formatShortYearDate(Date())

    // 每个商品每天最多兑换 10 次
    private val isRedeemAvailableToday: Boolean
        get() {
            // The comparison is strict. A stored count of 9 still allows a redemption, while 10
            // blocks it.
            return SharkPreferences.getInstance().getTodayBuyProductCount(
                todayStr,
                productId
            ) < 10
        }

    private fun setupViews() {
        productId = intent.getIntExtra("product_id", 0)
        productName = intent.getStringExtra("product_name").orEmpty()
        productType = intent.getStringExtra("product_type").orEmpty()
        // A missing extra defaults to 0 and also lands here. The return skips listener setup and
        // the load, so nothing is requested for an invalid id.
        if (productId <= 0) {
            finish()
            return
        }
        mBinding.errorView.retryListener = object : SnsLoadErrorView.RetryListener {
            override fun onRetry() {
                loadProductDetail()
            }
        }
        mBinding.llTrade.setOnClickListener {
            playSoundEffect(0)
            IntegralTracker.trackGoodsDetail(productName)
            // Falls back to -1 when there is no view model, which fails the >= 0 checks and opens
            // the warning dialog. With propScore 200 and totalCount 150 the warning shows. With
            // 200 and 200 the confirmation shows. cost is stored on the view model before either
            // dialog opens.
            val propScore: Int = mBinding.viewModel?.propScore ?: -1
            mBinding.viewModel?.cost = propScore
            val totalCount: Int = mBinding.viewModel?.totalCount ?: -1
            if (propScore >= 0 && totalCount >= 0 && propScore <= totalCount) {
                if (productId == 1) {
                    EventTracker.logEventValue("Goodsdetail_Fillclock", "点击_200积分按钮_可兑")
                }
                IntegralTracker.trackForcePup("显示_$productName")
                val dialog = RewardTradeDialog.create(
                    "兑换确认",
                    "本次兑换将消耗${propScore}${mBinding.viewModel?.pointsUnit}"
                )
                dialog.setListener(this)
                dialog.show(supportFragmentManager, "reward_trade_dialog")
            } else {
                if (productId == 1) {
                    EventTracker.logEventValue("Goodsdetail_Fillclock", "点击_200积分按钮_不足")
                }
                IntegralTracker.trackLackIntegralPup("显示_$productName")
                val dialog =
                    RewardTradeWarningDialog.create("积分不足")
                dialog.setListener(this)
                dialog.show(supportFragmentManager, "reward_trade_warning")
            }
        }
        // VIP users get a zero-point confirmation created with a third argument "1". Non-VIP users
        // see a guide instead: the VIP helper if their VIP has expired, otherwise
        // SharkVipGuideDialogV2.
        mBinding.flTradeVip.setOnClickListener {
            EventTracker.logEventValue("Goodsdetail_Fillclock", "点击_0积分按钮")
            playSoundEffect(0)
            if (UserManager.isVip()) {
                val dialog = RewardTradeDialog.create(
                    "兑换确认",
                    "本次兑换将消耗0积分",
                    "1"
                )
                dialog.setListener(this)
                dialog.show(supportFragmentManager, "reward_trade_dialog")
            } else {
                if (UserManager.isVipExpired()) {
                    VipHelper.showVipGuide(
                        this, supportFragmentManager,
                        SharkVipPrivilegeTypeV2.SIGN_IN_CARD,
                        "VIPexpired_Fillclock"
                    )
                } else {
                    SharkVipGuideDialogV2.show(
                        supportFragmentManager,
                        SharkVipPrivilegeTypeV2.SIGN_IN_CARD,
                        "商品详情",
                        "VIPdialog_Fillclock"
                    )
                }
            }
        }
        // Runs the same points check as llTrade, but only after the per-day cap from
        // isRedeemAvailableToday passes. Otherwise it only shows a toast.
        mBinding.llVipbtn.setOnClickListener {
            IntegralTracker.trackGoodsDetail(productName)
            playSoundEffect(0)
            if (isRedeemAvailableToday) {
                val propScore: Int = mBinding.viewModel?.propScore ?: -1
                mBinding.viewModel?.cost = propScore
                val totalCount: Int = mBinding.viewModel?.totalCount ?: -1
                if (propScore >= 0 && totalCount >= 0 && propScore <= totalCount) {
                    val dialog = RewardTradeDialog.create(
                        "兑换确认",
                        "本次兑换将消耗${propScore}${mBinding.viewModel?.pointsUnit}"
                    )
                    dialog.setListener(this)
                    dialog.show(supportFragmentManager, "reward_trade_dialog")
                } else {
                    val dialog =
                        RewardTradeWarningDialog.create("积分不足")
                    dialog.setListener(this)
                    dialog.show(supportFragmentManager, "reward_trade_warning")
                }
            } else {
                showToast("今日兑换次数已用完")
            }
        }
        val adapter = RewardTradeProductDetailAdapter(this)
        mBinding.rvDetail.adapter = adapter
        // By default the VIP button and its tips are hidden. Type "3" shows all three and hides
        // the normal buttons, and type "4" shows only the button with a fixed label. Any other
        // type keeps llTrade visible.
        mBinding.tvVipVideoTip.visibility = View.GONE
        mBinding.llVipbtn.visibility = View.GONE
        mBinding.tvVipBtnTips.visibility = View.GONE
        if (productType == "3") {
            mBinding.flTradeVip.visibility = View.GONE
            mBinding.llTrade.visibility = View.GONE
            mBinding.llVipbtn.visibility = View.VISIBLE
            mBinding.tvVipVideoTip.visibility = View.VISIBLE
            mBinding.tvVipBtnTips.visibility = View.VISIBLE
        } else if (productType == "4") {
            mBinding.flTradeVip.visibility = View.GONE
            mBinding.llTrade.visibility = View.GONE
            mBinding.llVipbtn.visibility = View.VISIBLE
            mBinding.tvVipBtn.text = "立即兑换"
        }
        // Runs after the type branches and overrides them for flTradeVip. Product 1 always shows
        // it, even for types "3" and "4", and any other id always hides it.
        if (productId == 1) {
            EventTracker.logEventValue("Goodsdetail_Fillclock", "曝光_0积分按钮")
            mBinding.flTradeVip.visibility = View.VISIBLE
        } else {
            mBinding.flTradeVip.visibility = View.GONE
        }

        loadProductDetail()
    }

    private fun observeViewModel() {
        // Every state first hides the inline loading view. Unknown state strings change nothing
        // else.
        mBinding.viewModel?.detailResult?.observe(this) { state ->
            mBinding.loadingView.smoothToHide()
            when (state) {
                "ad_success" -> {
                    // The ad code comes from the view model's adPid, and the ad is shown with the
                    // signed JSON for rule 11. The loading dialog stays up until onAdShow or an
                    // error callback hides it.
                    val rewardVideoAdParams = RewardVideoAdParams()
                    rewardVideoAdParams.rewardAdCode = mBinding.viewModel?.adPid
                    rewardVideoAd?.setAdParams(rewardVideoAdParams)
                    rewardVideoAd?.showRewardViewAd(buildSignedParams(11))
                }
                "ad_failed" -> {
                    hideLoadingDialog()
                    showToast("视频获取失败，请稍后再试")
                }
                "ad_net_failed" -> {
                    hideLoadingDialog()
                    showToast("网络请求失败")
                }
                "failed" -> {
                    // An empty result shows the empty view, not the error view, and hides the
                    // bottom bar so no trade button can be pressed.
                    mBinding.rvDetail.visibility = View.INVISIBLE
                    mBinding.errorView.visibility = View.GONE
                    mBinding.emptyView.visibility = View.VISIBLE
                    mBinding.llBottom.visibility = View.GONE
                }
                "success" -> {
                    mBinding.rvDetail.visibility = View.VISIBLE
                    mBinding.errorView.visibility = View.GONE
                    mBinding.emptyView.visibility = View.GONE
                    var tvColor: Int = 0
                    val totalCount: Int = mBinding.viewModel?.totalCount ?: -1
                    // Only product 1 gets the dimmed style, when the balance is under 200. A
                    // balance of 150 dims it and 200 does not. A missing view model gives -1,
                    // which also dims it.
                    if (totalCount < 200 && productId == 1) {
                        tvColor = Color.parseColor("#1c1d20")
                        mBinding.llTrade.setBackgroundResource(R.drawable.ic_bg_btn_n)
                        EventTracker.logEventValue("Goodsdetail_Fillclock", "曝光_200积分按钮_不足")
                    } else {
                        tvColor = SkinManager.resolveContextAttr(
                            this@ProductDetailActivity,
                            R.attr.start_bg_inland_t5
                        )
                        mBinding.llTrade.setBackgroundResource(R.drawable.ic_bg_btn_prompt)
                        EventTracker.logEventValue("Goodsdetail_Fillclock", "曝光_200积分按钮_可兑")
                    }
                    mBinding.tvTradeScore.setTextColor(tvColor)
                    mBinding.tvTradeScoreUnit.setTextColor(tvColor)
                    // The price goes on the VIP button for type "3" and on tvTradeScore for other
                    // types except "4", which keeps its fixed label.
                    val propScore = mBinding.viewModel?.propScore ?: 0
                    if (productType == "3") {
                        mBinding.tvVipBtn.text = "${propScore}积分兑换"
                    } else if (productType == "4") {
                        mBinding.tvVipBtn.text = "立即兑换"
                    } else {
                        mBinding.tvTradeScore.text = propScore.toString() + ""
                    }
                    mBinding.llBottom.visibility = View.VISIBLE
                }
            }
        }
        // Also fed by onAdClose, so a verified ad lands here as well. Any non-"success" value only
        // hides the loading dialog.
        mBinding.viewModel?.exchangeResult?.observe(this) { state ->
            hideLoadingDialog()
            if (state == "success") {
                // 从皮肤设置页进入时，兑换成功后延迟关闭页面
                if (!referer.isNullOrEmpty() && "skin_settings" == referer) {
                    // The 500 ms delay is posted on rvDetail, so it runs on the UI thread after
                    // the dialog is dismissed.
                    mBinding.rvDetail.postDelayed({ finish() }, 500)
                } else if (productType == "1") {
                    // Type "1" users who signed in yesterday go to trade records. Others get
                    // PropUseDialog, which offers the prop for their missed days.
                    if (UserSession.userInfo().IsYtdSignIn()) {
                        TradeRecordsActivity.start(this, 1)
                    } else {
                        if (propUseDialog == null) {
                            propUseDialog = PropUseDialog.newInstance(
                                "兑换成功",
                                UserSession.userInfo().allMissedDays
                            ).also {
                                it.setListener(this)
                            }
                        }
                        propUseDialog!!.show(supportFragmentManager, "prop_use_dialog")
                    }
                } else if ("3" == productType || "4" == productType) {
                    // The date key is captured once so the read and the write below use the same
                    // day, even if midnight passes in between.
                    val todayStr = todayStr
                    // This is a read-then-write increment. For example, a stored 3 becomes 4, and
                    // at 10 the llVipbtn click is refused.
                    SharkPreferences.getInstance()
                        .setTodayBuyProductCount(
                            todayStr,
                            productId,
                            SharkPreferences.getInstance().getTodayBuyProductCount(
                                todayStr,
                                productId
                            ) + 1
                        )
                    showToast("兑换成功")
                }
            }
        }
        // Only "success" is handled. Any other value just hides the loading dialog.
        mBinding.viewModel?.redeemResult?.observe(this) { propUseStat ->
            hideLoadingDialog()
            when (propUseStat) {
                "success" -> {
                    // Dismissed allowing state loss so it does not throw if the activity state was
                    // already saved.
                    propUseDialog?.dismissAllowingStateLoss()
                    val propUseSuccessDialog = PropUseSuccessDialog.newInstance(
                        UserSession.userInfo().allMissedDays
                    )
                    // Only onError does anything here: it closes this screen. The other callbacks
                    // are intentionally empty.
                    propUseSuccessDialog.setListener(object : LuckDrawDialogListener {
                        override fun onShow() {
                        }

                        override fun onClose() {
                        }

                        override fun onConfirm3() {
                        }

                        override fun onError(vip_c: String) {
                            finish()
                        }
                    })
                    propUseSuccessDialog.show(
                        supportFragmentManager,
                        "prop_use_success_dialog"
                    )
                }
            }
        }
    }

    private fun initRecyclerView() {
        // The toolbar is set up here along with the list layout manager, so this must run before
        // setupViews assigns the adapter.
        initToolbar()
        setToolbarTitle(getString(R.string.sk_reward_trade_title))
        mBinding.rvDetail.layoutManager = LinearLayoutManager(this)
    }

    /**
     * The inline loading view is hidden again by the first detailResult emission. The retry button
     * on the error view calls this too.
     */
    private fun loadProductDetail() {
        mBinding.loadingView.smoothToShow()
        mBinding.viewModel?.loadProductDetail(productId)
    }

    private fun updateFoldPadding() {
        // Foldable displays get symmetric horizontal padding. Any other display resets it to 0, so
        // this is safe to call on every configuration change.
        if (AppUtils.isFoldableDisplay(this)) {
            val margin = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            mBinding.layoutContent.setPadding(margin, 0, margin, 0)
        } else {
            mBinding.layoutContent.setPadding(0, 0, 0, 0)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateFoldPadding()
    }

    /**
     * Shows the loading dialog before confirmRedeem. The redeemResult observer hides it.
     */
    override fun onConfirm() {
        showLoadingDialog()
        mBinding.viewModel?.confirmRedeem()
    }

    /**
     * This is the "earn points" path from the warning dialog. The referers "message",
     * "skin_settings" and "RewardActivity" post ReferInfo and open RewardActivity, in a new task
     * for the last two. Any other referer returns RESULT_OK to the caller. The screen always
     * finishes.
     */
    override fun onConfirm3() {
        IntegralTracker.trackLackIntegralPup("点击去赚积分_$productName")
        if (!referer.isNullOrEmpty() && (
            "message" == referer ||
                "skin_settings" == referer ||
                    "RewardActivity" == referer
                    )
        ) {
            EventBus.getDefault().post(ReferInfo(referer))
            if ("skin_settings" == referer || "RewardActivity" == referer) {
                RewardActivity.startNewTask(this)
            } else {
                RewardActivity.start(this)
            }
        } else {
            setResult(Activity.RESULT_OK)
        }
        finish()
    }

    /**
     * Acts as the trade dialog's confirm. Type "3" only refreshes points, and its ad flow
     * continues through detailResult. Every other type calls redeemProduct with vip_c passed
     * through unchanged.
     */
    override fun onError(vip_c: String) {
        IntegralTracker.trackForcePup("点击确定_$productName")
        if (productId == 1) {
            EventTracker.logEventValue("FillClock_Vip0Pop", "弹窗_0积分兑换_确认")
        }
        showLoadingDialog()
        if (productType == "3") {
            mBinding.viewModel?.refreshPoints()
        } else {
            mBinding.viewModel?.redeemProduct(productId, vip_c)
        }
    }

    /**
     * tms is the current time in milliseconds, so each call produces a different signature and
     * JSON. The signed text is built from uid, then rule_id, then tms, in that order, and the same
     * three values are sent alongside the sign.
     */
    private fun buildSignedParams(rule_id: Int): String {
        val uid = UserManager.getUid()
        val tms = System.currentTimeMillis().toString()
        val sign = SignHelper.signFirst(StringBuilder(uid).append(rule_id).append(tms))
        return Gson().toJson(
            mapOf(
                "sign" to sign,
                "tms" to tms,
                "rule_id" to rule_id,
                "uid" to uid
            )
        )
    }

    /**
     * Reached when the trade dialog is dismissed without confirming. It only logs tracking events.
     */
    override fun onShow() {
        if (productId == 1) {
            EventTracker.logEventValue("FillClock_Vip0Pop", "弹窗_0积分兑换_稍后")
        }
        IntegralTracker.trackForcePup("点击取消_$productName")
    }

    override fun onClose() {
        IntegralTracker.trackLackIntegralPup("点击关闭_$productName")
    }

    /**
     * Removes the message observers registered in onCreate, so the view model no longer references
     * this activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        mBinding.viewModel?.removeMessageObservers(this)
    }

    fun hideLoadingDialog() {
        LoadingDialogHelper.dismissDialog(this, loadingDialog)
    }

    /**
     * Overwrites the stored reference, so hideLoadingDialog only dismisses the most recently shown
     * dialog.
     */
    fun showLoadingDialog() {
        loadingDialog = LoadingDialogHelper.showLoadingDialog(this)
    }

    override fun onAdExpose() {
    }

    override fun onAdVideoClick() {
    }

    override fun onReward(verifyMap: Map<String, Any>?) {
    }

    override fun onRewardVerify(
        rewardVerify: Boolean,
        rewardAmount: Int,
        rewardName: String?,
        errorCode: Int,
        errorMsg: String?
    ) {
        // Keeps only the latest verification result. rewardAmount and the error details are not
        // used.
        rewardVerified = rewardVerify
    }

    /**
     * Cleared when the ad appears, so a verification from an earlier ad cannot be credited to this
     * one.
     */
    override fun onAdShow() {
        hideLoadingDialog()
        rewardVerified = false
    }

    override fun onSkippedVideo() {
    }

    /**
     * A verified ad close posts "success" to exchangeResult, so it runs the same success branch as a
     * normal redemption, including the daily count increment for types "3" and "4".
     */
    override fun onAdClose() {
        if (rewardVerified) {
            // These events are posted before the exchange result, so other screens can refresh
            // before the success branch runs here.
            EventBus.getDefault().post(ResultCode(productId))
            EventBus.getDefault().post(MineState(true))
            mBinding.viewModel?.exchangeResult?.postValue("success")
        } else {
            showToast("奖励获取失败")
        }
    }

    override fun onVideoComplete() {
    }

    /**
     * Every ad failure path hides the loading dialog and clears the flag, so a later close is not
     * rewarded.
     */
    override fun onVideoError() {
        hideLoadingDialog()
        rewardVerified = false
        showToast("暂无广告可看，请稍后重试")
    }

    override fun onVideoCached() {
    }

    /**
     * The code and message are logged for tracking only. The user just sees a generic toast.
     */
    override fun onLoadError(code: Int?, message: String?) {
        hideLoadingDialog()
        showToast("视频加载失败")
        rewardVerified = false
        EventTracker.logEventValue("video_load_error_jf", "code=$code, msg=$message")
    }

    override fun onAdLoad() {
    }
}
