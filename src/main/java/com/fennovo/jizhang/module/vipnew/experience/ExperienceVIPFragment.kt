/*
 * Runs the rewards screen: a list of reward tasks, a rewarded-video flow for claiming them, and a
 * toolbar whose tint follows the list's scroll offset. Tapping a task passes through
 * showExperienceItem, which picks the exchange dialog, the watch-video prompt or the lottery
 * prompt, records the task in the activity-scoped view model and asks it to prepare an ad. Status
 * strings from the view model drive loading, error and ad display. Ad callbacks then write
 * rewardResult in onRewardVerify and act on it in onAdClose. A draw result comes back through
 * luckDrawLiveData and opens a prize dialog.
 */
package com.fennovo.jizhang.module.vipnew.experience

import android.animation.ArgbEvaluator
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennovo.ad.reward.ISharkRewardVideoAdListener
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.ad.LogHolder
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.base.BaseAppJizhangFragment
import com.fennovo.jizhang.common.route.RouteBuilder
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.config2.MessagePreferences
import com.fennovo.jizhang.databinding.SkExperienceVipFragmentBinding
import com.fennovo.jizhang.module.me.mine2.state.MineState
import com.fennovo.jizhang.module.sns.common.setFollowingIcon
import com.fennovo.jizhang.module.vipnew.MyVIPActivity
import com.fennovo.jizhang.module.vipnew.VipFlag
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.jizhang.widget.recyclerview.RecyclerViewScrollListener
import com.yanzhenjie.sofia.StatusUtils
import org.greenrobot.eventbus.EventBus

class ExperienceVIPFragment : BaseAppJizhangFragment(), ExperienceView, ISharkRewardVideoAdListener, RecyclerViewScrollListener.ScrollCallback {

    /**
     * Created in onViewCreated with this fragment as its listener, so every ad callback below
     * lands here; the status observer sets its parameters and shows it.
     */
    private var rewardVideoAd: com.fennovo.ad.tt.reward.RewardVideoAd? = null
    // 0: verification failed, 1: reward granted, 2: lottery draw pending
    private var rewardResult: Int? = null

    /**
     * Scoped to the activity, so the selected task, ad id and loading state are shared with the
     * host activity and outlive this fragment's view.
     */
    private val viewModel by activityViewModels<ExperienceVIPViewModel>()

    /**
     * Scroll distance over which the toolbar fades from transparent to opaque; set in
     * onViewCreated and shortened once the fake status bar's height is known.
     */
    private var scrollThreshold = 0f
    /**
     * Running total of the list's vertical scroll, built by adding each dy in onScrolled.
     */
    private var scrollY = 0
    /**
     * A notNull delegate throws if read before it is assigned, so onScrolled must not run before
     * onViewCreated sets this.
     */
    private var blackTextColor by kotlin.properties.Delegates.notNull<Int>()
    private lateinit var argbEvaluator: ArgbEvaluator

    private var exchangeDialog: EVIPExchangeDialog? = null
    private lateinit var binding: SkExperienceVipFragmentBinding

    companion object {
        fun newInstance(): ExperienceVIPFragment {
            return ExperienceVIPFragment()
        }

        /**
         * Held in the companion, so one value is shared by every instance and read through
         * getFoldMargin; updateFoldMargin rewrites it on view creation and on configuration
         * change.
         */
        private var foldMargin = 0

        fun getFoldMargin(): Int {
            return foldMargin
        }
    }

    /**
     * Tints the back arrow to match the title text. The status-bar calls run only at the two end
     * colours: white and blackTextColor. Colours in between only tint the arrow.
     */
    private fun applyStatusBarColor(color: Int) {
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.sk_ic_back_white)
        if (drawable != null) {
            drawable.setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_ATOP)
        }
        val supportActionBar = (activity as AppCompatActivity).supportActionBar
        if (supportActionBar != null) {
            supportActionBar.setHomeAsUpIndicator(drawable)
        }
        if (color == Color.WHITE) {
            StatusUtils.setStatusBarDarkFont(getActivity(), false)
            if (Build.VERSION.SDK_INT <= 22) {
                StatusUtils.setFullToStatusBar(getActivity())
                return
            }
            return
        }
        if (color == blackTextColor) {
            StatusUtils.setStatusBarDarkFont(getActivity(), true)
            if (Build.VERSION.SDK_INT <= 22) {
                StatusUtils.setStatusBarColor(getActivity(), ContextCompat.getColor(requireContext(), R.color.default_status_bar_color))
            }
        }
    }

    private fun observeViewModel() {
        // Status strings are matched exactly (ignoreCase is false); any other string changes
        // nothing except dismissing the loading dialog.
        viewModel.statusLiveData.observe(getViewLifecycleOwner()) { status ->
            dismissLoadingDialog()
            if (status != null) {
                if (status.equals("success", false)) {
                    binding.rightTitleBtn.visibility = VISIBLE
                    // Re-apply the bar state through onScrolled so it matches the current
                    // scroll offset.
                    binding.fakeStatusView.background = null
                    binding.fakeStatusView.setBackgroundColor(Color.WHITE)
                    // A zero delta leaves scrollY unchanged, so this re-applies the colours for
                    // the offset the list already has.
                    onScrolled(0, 0)
                    binding.bannerImage.visibility = VISIBLE
                    binding.itemList.visibility = VISIBLE
                    setLoadingVisible(false)
                    binding.llError.visibility = GONE
                } else if (status.equals("failed", false)) {
                    setLoadingVisible(false)
                    binding.llError.visibility = VISIBLE
                    binding.bannerImage.visibility = GONE
                    binding.itemList.visibility = GONE
                } else if (status.equals("ad_success", false)) {
                    dismissLoadingDialog()
                    val adParams = com.fennovo.ad.tt.reward.RewardVideoAdParams()
                    // Uses the ad id the view model set while preparing this ad; refreshTasks
                    // clears it before each new request.
                    adParams.setRewardAdCode(viewModel.adPid.toString())
                    var currentAd: com.fennovo.ad.tt.reward.RewardVideoAd? = rewardVideoAd
                    if (currentAd != null) {
                        currentAd.setAdParams(adParams)
                    }
                    var rewardVideoAd: com.fennovo.ad.tt.reward.RewardVideoAd? = rewardVideoAd
                    if (rewardVideoAd != null) {
                        rewardVideoAd.showRewardViewAd(viewModel.buildExtraJson())
                    }
                } else if (status.equals("ad_failed", false)) {
                    dismissLoadingDialog()
                    showToast("视频获取失败，请稍后再试")
                } else if (status.equals("ad_net_failed", false)) {
                    dismissLoadingDialog()
                    showToast("网络请求失败")
                }
            }
        }
        // The list reloads only on a "success" result, but the prize dialog opens whenever the
        // result carries a draw bean with a prize type, whatever the result string.
        viewModel.luckDrawLiveData.observe(getViewLifecycleOwner()) { drawResult ->
            if (drawResult.result.equals("success", false)) {
                viewModel.loadActivity()
            }
            dismissLoadingDialog()
            val drawBean = drawResult.drawBean
            if (drawBean != null) {
                val prizeType = drawBean.prize_type
                if (prizeType != null) {
                    val prizeTypeCode = prizeType.toInt()
                    var value: String? = null
                    val drawBean2 = drawResult.drawBean
                    if (drawBean2 != null) {
                        value = drawBean2.value
                    }
                    showResultDialog(prizeTypeCode, value)
                }
            }
        }
    }

    private fun showExchangeDialog() {
        // Returns early while an earlier exchange dialog is still showing, so repeated taps do not
        // stack dialogs.
        val lastExchangeDialog = exchangeDialog
        if (lastExchangeDialog != null) {
            val dialog = lastExchangeDialog.getDialog()
            if (dialog != null && dialog.isShowing()) {
                return
            }
        }
        val eVIPExchangeDialog = EVIPExchangeDialog()
        this.exchangeDialog = eVIPExchangeDialog
        eVIPExchangeDialog.setFromSource("记账领福利")
        // The link in the dialog opens the service agreement in the in-app web view, with the nav
        // bar's right item hidden.
        eVIPExchangeDialog.setClickCallback {
            val route = RouteBuilder.create(getString(R.string.path_webview))
            route.putString("url", "https://about.vendor.example/jz/iyB4U5/")
            route.putString("title", "会员服务协议")
            route.putInt("hideNavRightItem", 1)
            route.navigate(activity)
        }
        // true means the exchange request has started and shows a blocking loading dialog; false
        // ends it.
        eVIPExchangeDialog.setResultCallback { result ->
            if (result) {
                showLoadingDialog2(false)
            } else {
                dismissLoadingDialog()
            }
        }
        // Posts VipFlag(true) on the default EventBus so that subscribers elsewhere can refresh
        // VIP state after the exchange succeeds.
        eVIPExchangeDialog.setSuccessCallback {
            EventBus.getDefault().post(VipFlag(true))
        }
        eVIPExchangeDialog.show(getChildFragmentManager(), "evip_exchange_dialog")
    }

    private fun setLoadingVisible(loading: Boolean) {
        if (loading) {
            binding.llLoading.visibility = VISIBLE
            setFollowingIcon(binding.loading)
            return
        }
        binding.llLoading.visibility = GONE
    }

    private fun showLuckDrawDialog(residualWatch: Long) {
        // When the user has opted out of the prompt, the same steps as the confirm button run at
        // once: show loading, clear any earlier ad result, record the task and request an ad.
        if (!MessagePreferences.getInstance().isShowEvipLdDialog()) {
            showLoadingDialog2(false)
            // Cleared so that a result left over from an earlier video cannot trigger a reward or
            // a draw when the next ad closes.
            rewardResult = null
            viewModel.taskId = residualWatch
            refreshTasks()
            EventTracker.logEventValue("BoonEntry_lotteryPop", "点击看视频领取")
            return
        }
        val exVIPDialog = ExperienceVIPDialog()
        exVIPDialog.setOptions("看视频，抽大奖", showVideoIcon = true, showNoMoreHint = true)
        exVIPDialog.setOnConfirm { select ->
            if (select) {
                // The prompt's "don't show again" choice is saved only when the user confirms, not
                // when they close it.
                MessagePreferences.getInstance().setShowEvipLdDialog(false)
            }
            showLoadingDialog2(false)
            rewardResult = null
            viewModel.taskId = residualWatch
            refreshTasks()
            EventTracker.logEventValue("BoonEntry_lotteryPop", "点击看视频领取")
        }
        exVIPDialog.setOnShown {
            EventTracker.logEventValue("BoonEntry_lotteryPop", "弹窗显示")
        }
        exVIPDialog.setOnCancel {
            EventTracker.logEventValue("BoonEntry_lotteryPop", "点击关闭")
        }
        exVIPDialog.show(getChildFragmentManager(), "luck_draw_dialog")
    }

    private fun showResultDialog(prizeType: Int, value: String?) {
        // Prize type 1 grants VIP days, 2 grants points, and any other value shows a "thanks for
        // taking part" dialog. A null value is joined into the text as "null".
        if (prizeType != 1) {
            if (prizeType != 2) {
                val thanksDialog = SkSingleBtnContentDialog()
                thanksDialog.setContentAndButton("谢谢参与", "好的")
                thanksDialog.setCallbacks({}, {}, {})
                thanksDialog.show(getChildFragmentManager(), "ld_result_nothing_dlg")
                return
            }
            val pointsDialog = SkSingleBtnContentDialog()
            pointsDialog.setContentAndButton("恭喜获得 " + value + " 积分", "收下")
            pointsDialog.setHighlightText(" " + value + " ")
            pointsDialog.setCallbacks({}, {}, {})
            pointsDialog.show(getChildFragmentManager(), "ld_result_other_dlg")
            return
        }
        val exVIPDialog = ExperienceVIPDialog()
        exVIPDialog.setOptions("恭喜你获得" + value + "天VIP会员", "收下", showCancel = false)
        exVIPDialog.setOnConfirm { }
        exVIPDialog.setOnShown {
            // Posted when the dialog appears rather than when it is accepted, so listeners refresh
            // as soon as the prize is shown.
            EventBus.getDefault().post(MineState(true))
        }
        exVIPDialog.setOnCancel { }
        exVIPDialog.show(getChildFragmentManager(), "ld_result_vip_dlg")
    }

    private fun refreshTasks() {
        // Clears the ad id from the last video so a new one must be fetched before the status
        // observer can show an ad again.
        viewModel.adPid = ""
        viewModel.loadUserId()
    }

    private fun showVipTaskDialog(residualWatch: Long) {
        // Same flow as showLuckDrawDialog, but it keeps its own opt-out preference and event name;
        // it is used for tasks with operate 1 or 2.
        if (!MessagePreferences.getInstance().isShowEvipVideoDialog()) {
            showLoadingDialog2(false)
            rewardResult = null
            viewModel.taskId = residualWatch
            refreshTasks()
            EventTracker.logEventValue("BoonPage_VIPPop", "点击看视频领取")
            return
        }
        val exVIPDialog = ExperienceVIPDialog()
        exVIPDialog.setOptions(showNoMoreHint = true)
        exVIPDialog.setOnConfirm { select ->
            if (select) {
                MessagePreferences.getInstance().setShowEvipVideoDialog(false)
            }
            showLoadingDialog2(false)
            rewardResult = null
            viewModel.taskId = residualWatch
            refreshTasks()
            EventTracker.logEventValue("BoonPage_VIPPop", "点击看视频领取")
        }
        exVIPDialog.setOnShown {
            EventTracker.logEventValue("BoonPage_VIPPop", "弹窗显示")
        }
        exVIPDialog.setOnCancel {
            EventTracker.logEventValue("BoonPage_VIPPop", "点击关闭")
        }
        exVIPDialog.show(getChildFragmentManager(), "exp_vip_dialog")
    }

    override fun showExperienceItem(item: ExperienceItem.ExperienceRecord?) {
        // Cleared first, so a tap that fails a check below leaves no task that a later ad callback
        // could act on.
        viewModel.selectedTask = null
        // Checks run in order: a missing or zero id, then operate 4 (the exchange dialog, which
        // skips the status check), then status must be 1. Example: id 7, operate 3, status 1
        // stores the task and calls showLuckDrawDialog(7).
        if (item == null || item.id == null || item.id == 0L) {
            showToast("奖励任务ID缺失")
            return
        } else if (item.operate == 4) {
            showExchangeDialog()
            return
        } else if (item.status != 1) {
            showToast("奖励任务状态为不可领取")
            return
        } else {
            EventTracker.logEventValue("BoonPage", "点击领取按钮")
            val itemId = item.id
            if (itemId != null) {
                val touchedExperienceTaskId = itemId.toLong()
                viewModel.selectedTask = item
                if (item.operate == 1 || item.operate == 2) {
                    showVipTaskDialog(touchedExperienceTaskId)
                    return
                } else if (item.operate == 3) {
                    showLuckDrawDialog(touchedExperienceTaskId)
                    return
                } else {
                    return
                }
            }
            return
        }
    }

    override fun onScrolled(dx: Int, dy: Int) {
        val offset = this.scrollY + dy
        this.scrollY = offset
        // Three bands. At 0 or above (back at the top) everything is white and the fake bar is
        // transparent. Between 1 and the threshold the colour is blended by the fraction scrolled.
        // Beyond the threshold it is fully black and opaque. Example: threshold 330.2 and offset
        // 165 give f ≈ 0.5, so the bar is half opaque and the text halfway between white and
        // #1C1D20.
        if (offset <= 0) {
            binding.fakeStatusView.alpha = 0.0f
            binding.toolBarTitle.setTextColor(Color.WHITE)
            binding.rightTitleBtn.setTextColor(Color.WHITE)
            applyStatusBarColor(Color.WHITE)
        } else if (1 <= offset && offset < scrollThreshold.toInt()) {
            val f = (offset * 1.0f) / scrollThreshold
            binding.fakeStatusView.alpha = f
            val textColor = argbEvaluator.evaluate(f, Color.WHITE, blackTextColor) as Int
            binding.toolBarTitle.setTextColor(textColor)
            binding.rightTitleBtn.setTextColor(textColor)
            applyStatusBarColor(textColor)
        } else if (scrollY >= scrollThreshold) {
            binding.fakeStatusView.alpha = 1.0f
            binding.toolBarTitle.setTextColor(blackTextColor)
            binding.rightTitleBtn.setTextColor(blackTextColor)
            applyStatusBarColor(blackTextColor)
        }
    }

    override fun showExperienceLoading() {
        // When rewardEnabled is set, the activity is closed and control returns to the screen
        // below; otherwise MyVIPActivity is started.
        if (viewModel.rewardEnabled) {
            val activity = activity
            if (activity != null) {
                activity.finish()
            }
        } else {
            MyVIPActivity.start(getActivity())
        }
        EventTracker.logEventValue("BoonPage", "点击查看VIP权益")
    }

    override fun onDialogDismiss() {
    }

    /**
     * Retry path from the error view: show the inline loader, hide the error, then load again; the
     * status observer restores the views.
     */
    override fun onExperienceStart() {
        setLoadingVisible(true)
        binding.llError.visibility = GONE
        viewModel.loadActivity()
    }

    override fun onExperienceFinish() {
        EventTracker.logEventValue("BoonPage", "点击规则")
        val route = RouteBuilder.create(getString(R.string.path_webview))
        route.putString("url", "http://www.vendor.example/about/fuli.html")
        route.putString("title", "记账领福利规则")
        route.putInt("hideNavRightItem", 1)
        route.navigate(activity)
    }

    /**
     * Observers are registered before the first load so its status reaches this fragment.
     */
    public override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        observeViewModel()
        viewModel.loadActivity()
        EventTracker.logEventValue("BoonPage", "页面曝光")
    }

    override fun onAdClose() {
        LogHolder.log("close...")
        val rewardResult2 = rewardResult
        // Acts on the value onRewardVerify stored. 0 shows a failure toast. 1 only shows a toast,
        // because onRewardVerify already reloaded and posted MineState. 2 starts the lottery draw
        // for the selected task. null (no verified reward) does nothing.
        if (rewardResult2 == null || rewardResult2 != 0) {
            if (rewardResult2 == null || rewardResult2 != 1) {
                if (rewardResult2 == null || rewardResult2 != 3) {
                    if (rewardResult2 != null && rewardResult2 == 2) {
                        val selectedTask = viewModel.selectedTask
                        if (selectedTask != null) {
                            val itemId = selectedTask.id
                            if (itemId != null) {
                                val touchedExperienceTaskId = itemId.toLong()
                                showLoadingDialog2(false)
                                viewModel.drawLottery(touchedExperienceTaskId)
                            }
                        }
                    }
                } else {
                    showLoadingDialog2(false)
                    viewModel.loadActivity()
                    showToast("奖励领取成功！")
                    EventBus.getDefault().post(MineState(true))
                }
            } else {
                showToast("奖励领取成功！")
            }
        } else {
            showToast("奖励领取失败，请稍后重试")
        }
        // Every close ends the task flow, so the next ad needs a fresh tap.
        viewModel.selectedTask = null
    }

    override fun onAdExpose() {
    }

    /**
     * The loading dialog started when the prompt was confirmed stays up until the ad loads or
     * shows.
     */
    override fun onAdLoad() {
        dismissLoadingDialog()
    }

    override fun onAdShow() {
        LogHolder.log("show...")
        dismissLoadingDialog()
        EventTracker.logEventValue("BoonPage_ADplay", "显示广告视频")
    }

    override fun onAdVideoClick() {
        LogHolder.log("onAdVideoBarClick...")
    }

    override fun onConfigurationChanged(config: Configuration) {
        super.onConfigurationChanged(config)
        updateFoldMargin()
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, bundle: Bundle?): View? {
        val newBinding = SkExperienceVipFragmentBinding.inflate(inflater, parent, false)
        binding = newBinding
        newBinding.setViewModel(viewModel)
        binding.setPresenter(this)
        return binding.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // As on the VIP page: the exchange's loading dialog doesn't outlive the screen while the
        // user is in the payment app.
        dismissLoadingDialog()
    }

    /**
     * Clearing the selected task means onRewardVerify ignores any later callback for this failed
     * load.
     */
    override fun onLoadError(code: Int?, msg: String?) {
        LogHolder.log("load error, code=$code, msg=$msg")
        EventTracker.logEventValue("video_load_error", "code=$code, msg=$msg")
        viewModel.selectedTask = null
        dismissLoadingDialog()
        showToast("视频获取失败，请稍后再来")
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // After finishing the activity, the event still goes to super, which returns the default
        // result.
        if (menuItem.getItemId() == android.R.id.home) {
            val activity = getActivity()
            if (activity != null) {
                activity.finish()
            }
        }
        return super.onOptionsItemSelected(menuItem)
    }

    override fun onReward(map: Map<String, Any>) {
    }

    override fun onRewardVerify(isReward: Boolean, isAmount: Int, name: String, errorCode: Int, errorMessage: String?) {
        LogHolder.log("verify=$isReward")
        // Without a selected task (cleared by an error or an earlier close), rewardResult stays
        // null and onAdClose does nothing.
        val selectedTask = viewModel.selectedTask
        if (selectedTask != null) {
            if (isReward) {
                // Lottery tasks only mark that a draw is pending; the draw itself waits until the
                // ad closes. Other tasks are credited now by reloading the list and posting
                // MineState(true).
                if (selectedTask.operate == 3) {
                    rewardResult = 2
                } else {
                    rewardResult = 1
                    viewModel.loadActivity()
                    EventBus.getDefault().post(MineState(true))
                }
                EventTracker.logEventValue("BoonPage_ADplay", "验证成功")
                return
            }
            // An unverified reward stores 0, so the failure toast appears when the ad closes.
            rewardResult = 0
        }
    }

    override fun onSkippedVideo() {
    }

    override fun onVideoCached() {
    }

    override fun onVideoComplete() {
    }

    override fun onVideoError() {
        LogHolder.log("video error...")
        viewModel.selectedTask = null
        dismissLoadingDialog()
        showToast("视频获取失败，请稍后再试")
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        binding.toolbar.setTitle("")
        // Created on every view creation; the status observer reads it when an ad is ready.
        rewardVideoAd = com.fennovo.ad.tt.reward.RewardVideoAd(activity, this)
        if (activity != null) {
            val appCompatActivity = (activity as AppCompatActivity?)!!
            appCompatActivity.setSupportActionBar(binding.toolbar)
            setHasOptionsMenu(true)
            val supportActionBar2 = appCompatActivity.supportActionBar
            if (supportActionBar2 != null) {
                supportActionBar2.setDisplayHomeAsUpEnabled(true)
            }
            val supportActionBar3 = appCompatActivity.supportActionBar
            if (supportActionBar3 != null) {
                supportActionBar3.setHomeAsUpIndicator(R.drawable.sk_ic_back_white)
            }
        }
        // The adapter gets this fragment as its presenter, so item taps come back through
        // showExperienceItem.
        binding.itemList.setLayoutManager(LinearLayoutManager(getContext()))
        binding.itemList.setAdapter(ExperienceVIPAdapter(requireContext(), this))
        // With no item animator, list updates from reloads are not animated.
        binding.itemList.setItemAnimator(null)
        val recyclerViewScrollListener = RecyclerViewScrollListener()
        recyclerViewScrollListener.setCallback(this)
        binding.itemList.addOnScrollListener(recyclerViewScrollListener)
        // Starts as the screen width divided by 2.08; for example, 1080 px gives about 519.2
        // before the bar height is taken off below.
        scrollThreshold = DensityUtils.screenWidth().toFloat() / 2.08f
        // Posted so that it runs after this setup pass. It then sets the fake status bar to the
        // status bar height plus 42dp and subtracts that height from the threshold. Example: 519.2
        // − 189 = 330.2, with the result floored at 0.
        binding.fakeStatusView.post(object : Runnable {
            override fun run() {
                val layoutParams = binding.fakeStatusView.getLayoutParams()
                layoutParams.height = DensityUtils.statusBarHeight(activity) + DensityUtils.dpToPx(42)
                binding.fakeStatusView.setLayoutParams(layoutParams)
                // Stores the bar height in the view model as startValue.
                viewModel.startValue = layoutParams.height
                scrollThreshold -= layoutParams.height.toFloat()
                if (scrollThreshold < 0.0f) {
                    scrollThreshold = 0.0f
                }
            }
        })
        // Both values read by onScrolled are set here, before the status observer can call it
        // after the first load.
        this.argbEvaluator = ArgbEvaluator()
        this.blackTextColor = Color.parseColor("#1C1D20")
        setLoadingVisible(true)
        updateFoldMargin()
    }

    private fun updateFoldMargin() {
        // Foldable displays take the margin from a dimension resource; other displays use 15dp
        // converted to pixels.
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            foldMargin = getResources().getDimensionPixelSize(R.dimen.sk_fold_margin)
        } else {
            foldMargin = DensityUtils.dpToPx(15)
        }
    }

}
