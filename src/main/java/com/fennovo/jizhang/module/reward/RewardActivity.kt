/*
 * Runs the points page: a two-column list of tasks and products backed by RewardViewModel, plus a
 * rewarded-video flow for extra points. Adapter and dialog callbacks (onSubmit, onRefresh,
 * onResult and the others) either open another screen or ask the view model to complete a task.
 * The LiveData results then refresh the header row and, 500 ms later, show a reward dialog. The
 * video path runs requestReward, then statusLiveData "ad_success", then showRewardViewAd. The ad
 * listener callbacks set videoCompleted and rewardVerified, and onAdClose reads both to decide
 * whether to add pendingAmount to the shown total. EventBus events, registered in onCreate and
 * dropped in onDestroy, reload data, close the page or restyle the toolbar.
 */
package com.fennovo.jizhang.module.reward

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.fennovo.ad.reward.ISharkRewardVideoAdListener
import com.fennovo.ad.tt.reward.RewardVideoAd
import com.fennovo.ad.tt.reward.RewardVideoAdParams
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.api.SignHelper
import com.fennovo.jizhang.base.BaseSubToolbarActivity
import com.fennovo.jizhang.module.login.BindPhoneConfirmActivity
import com.fennovo.jizhang.common.login.WechatLoginHelper
import com.fennovo.jizhang.common.user.UserSession
import com.fennovo.jizhang.common.userprofile.ProfileUpdateEvent
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.config2.MessagePreferences
import com.fennovo.jizhang.databinding.SkActivityRewardBinding
import com.fennovo.jizhang.event.BaseState
import com.fennovo.jizhang.event.EmptyTrigger
import com.fennovo.jizhang.module.addaccount.AddAccountActivity
import com.fennovo.jizhang.module.main.MainActivity
import com.fennovo.jizhang.module.personal.PersonalInfo
import com.fennovo.jizhang.module.personal.PersonalInfoStore
import com.fennovo.jizhang.module.reward.adapter.RewardAdapter
import com.fennovo.jizhang.module.reward.bean.RewardTradeProductItem
import com.fennovo.jizhang.module.reward.bigturntable.BigTurntableActivity
import com.fennovo.jizhang.module.reward.dialog.RewardDialog
import com.fennovo.jizhang.module.reward.dialog.RewardDialogListener
import com.fennovo.jizhang.module.reward.dialog.RewardTipsDialog
import com.fennovo.jizhang.module.reward.event.ResultCode
import com.fennovo.jizhang.module.reward.greatlotto.GreatLottoActivity
import com.fennovo.jizhang.module.reward.luckycode.LuckyCodePageActivity
import com.fennovo.jizhang.module.reward.viewmodel.RewardViewModel
import com.fennovo.jizhang.module.skin.SkinManager
import com.fennovo.jizhang.module.skin.SkinThemeState
import com.fennovo.jizhang.module.sns.common.SnsLoadErrorView
import com.fennovo.jizhang.module.sns.profile.SnsUserProfileEditActivity
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.utils.AppUtils2
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.jizhang.widget.SpanSizeManager
import com.yanzhenjie.sofia.StatusUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RewardActivity : BaseSubToolbarActivity(),
    RewardCallback,
    ISharkRewardVideoAdListener,
    RewardDialogListener {

    companion object Launcher {
        /**
         * Shared by all instances and written only from updateMargin, so it reads 0 until a
         * RewardActivity has been created.
         */
        var margin = 0
            private set

        fun start(activity: Activity?) {
            activity?.startActivity(Intent(activity, RewardActivity::class.java))
        }

        fun startNewTask(activity: Activity?) {
            // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing RewardActivity in
            // the task instead of stacking a second copy on top of them.
            activity?.startActivity(Intent(activity, RewardActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        }
    }

    private val mViewModel: RewardViewModel by viewModels()
    lateinit var mBinding: SkActivityRewardBinding
    private lateinit var toolBarRightBtn: TextView

    private var rewardVideoAd: RewardVideoAd? = null
    /**
     * Points to show when the video closes. onResult or the "view_video" branch of onSubmit sets
     * it, and the delayed block in onAdClose sets it back to 0.
     */
    private var pendingAmount: Int = 0
    /**
     * Only picks the title of the dialog shown after the video: true when the video came from
     * onResult, false when it came from a "view_video" task.
     */
    private var doubleReward: Boolean = false
    /**
     * Set only by onVideoComplete. onAdShow, onAdVideoClick, onSkippedVideo, onLoadError and
     * onVideoError clear it, and onAdClose credits nothing while it is false.
     */
    private var videoCompleted: Boolean = false
    /**
     * Read once from the "fix_to_trade" intent extra. When true, each successful page load scrolls
     * the list to the redeem section.
     */
    private var fixToTrade: Boolean = false
    private var progressDialog: AlertDialog? = null
    /**
     * Copied from the verify flag in onRewardVerify and reset in onAdShow, so it only reflects the
     * current video.
     */
    private var rewardVerified: Boolean = false
    /**
     * Bound to the main looper, so the delayed dialogs and scrolls run on the UI thread. onDestroy
     * clears everything posted here.
     */
    private val handler = Handler(Looper.getMainLooper())

    private val scrollToCurrentTask = Runnable {
        val index = mViewModel.redeemSectionIndex
        // An index of 0 or below leaves the list where it is.
        if (index > 0) {
            // The GridLayoutManager set in initView extends LinearLayoutManager, so the cast below
            // holds. The second call puts the row's top 1 px below the list's top edge.
            mBinding.recyclerView.scrollToPosition(index)
            (mBinding.recyclerView.layoutManager as LinearLayoutManager)
                .scrollToPositionWithOffset(index, 1)
        }
    }

    private val scrollToTopTask = Runnable {
        mBinding.recyclerView.scrollToPosition(0)
        (mBinding.recyclerView.layoutManager as LinearLayoutManager)
            .scrollToPositionWithOffset(0, 1)
    }

    private fun dismissProgressDialog() {
        // While the page is stopped or finishing, the dialog and its reference are both left as
        // they are.
        if (!isStopped && !isFinishing) {
            if (progressDialog?.isShowing == true) {
                progressDialog?.dismiss()
                progressDialog = null
            }
        }
    }

    private fun scheduleScrollToCurrent() {
        // Removing before posting means several quick successes within 200 ms produce a single
        // scroll.
        handler.removeCallbacks(scrollToCurrentTask)
        handler.postDelayed(scrollToCurrentTask, 200)
    }

    private fun initData() {
        // The video-channel check is requested before the page load. isVideoChannelEnabled later
        // decides between RewardTipsDialog and RewardDialog.
        mViewModel.checkVideoChannel()
        loadData(true)
    }

    private fun observeViewModel() {
        // Matches plain status strings from the view model. Page-load results ("success",
        // "failed") toggle the error view, while ad results ("ad_…") close the progress dialog
        // opened by requestReward. Any other value is ignored.
        mViewModel.statusLiveData.observe(this, Observer<String?> { status ->
            when (status) {
                "success" -> {
                    dismissLoadingDialog()
                    mBinding.errorView.visibility = View.GONE
                    if (fixToTrade) scheduleScrollToCurrent()
                }
                "ad_success" -> {
                    val adParams = RewardVideoAdParams().apply {
                        // adPid goes through toString, so a null value would become the text
                        // "null" rather than failing here.
                        setRewardAdCode(mViewModel.adPid.toString())
                    }
                    rewardVideoAd?.setAdParams(adParams)
                    // The extra JSON is signed over rewardCount, which onResult and onSubmit set
                    // to the task's rule id just before requestReward.
                    rewardVideoAd?.showRewardViewAd(buildExtraJson(mViewModel.rewardCount))
                }
                "failed" -> {
                    dismissLoadingDialog()
                    mBinding.errorView.visibility = View.VISIBLE
                }
                "ad_failed" -> {
                    dismissProgressDialog()
                    showToast("视频获取失败，请稍后再试")
                }
                "ad_net_failed" -> {
                    dismissProgressDialog()
                    showToast("网络请求失败")
                }
                else -> {}
            }
        })

        mViewModel.bindResultLiveData.observe(this) { result ->
            if (result?.resultSuccess == true) {
                IntegralTracker.trackWeChat("绑定成功")
                // Clears the cached WX entry of the personal info before the quiet reload, so the
                // page does not keep showing old bind data.
                PersonalInfoStore.clearInfo(UserManager.userId(), PersonalInfo.WX)
                loadData(false)
            } else {
                val errorMsg = result?.errorMsg
                showToast(if (errorMsg.isNullOrEmpty()) "微信绑定失败" else errorMsg)
            }
        }

        mViewModel.taskResultLiveData.observe(this) { taskResult ->
            if (taskResult != null && taskResult.type == "mark") {
                if (taskResult.resultSuccess) {
                    mViewModel.updateTotal(taskResult.total, taskResult.addOn)
                    mViewModel.markSignedIn()
                    // Row 0 is the header that shows the points total, so only that row is rebound
                    // after updateTotal.
                    mBinding.recyclerView.adapter?.notifyItemChanged(0)
                    // The loading dialog stays up for the 500 ms delay and closes just before the
                    // result dialog opens.
                    handler.postDelayed({
                        dismissLoadingDialog()
                        if (!mViewModel.isVideoChannelEnabled) {
                            // With the video channel off, the tips dialog replaces the reward
                            // dialog, so no double-reward video is offered.
                            RewardTipsDialog.create()
                                .show(supportFragmentManager, "reward_tips_dialog")
                        } else {
                            // The flag true here, against false in the task branch below, is the
                            // only argument that differs apart from the title. Both pass the
                            // result's addOn, ruleId and overLimit through to the dialog.
                            val dialog = RewardDialog.create(
                                getString(R.string.reward_sign_in),
                                taskResult.addOn, taskResult.ruleId,
                                getString(R.string.reward_open_reward),
                                getString(R.string.reward_collect_reward),
                                true, 0, taskResult.overLimit
                            )
                            dialog.setListener(this)
                            dialog.show(supportFragmentManager, "reward_dialog")
                        }
                    }, 500)
                } else {
                    dismissLoadingDialog()
                    // An empty error message from the server falls back to the fixed sign-in
                    // failure text.
                    showToast(taskResult.errorMsg.takeIf { it.isNotEmpty() } ?: "签到失败")
                }
            } else if (taskResult != null && taskResult.resultSuccess) {
                mViewModel.updateTotal(taskResult.total, taskResult.addOn)
                mBinding.recyclerView.adapter?.notifyItemChanged(0)
                IntegralTracker.trackEvent(
                    IntegralTracker.resolveTaskKey(taskResult.type), "领取成功"
                )
                // The task row is updated before the delayed dialog, so the list already shows the
                // new state while the dialog is up.
                mViewModel.updateTaskStatus(taskResult.type, 2)
                handler.postDelayed({
                    dismissLoadingDialog()
                    if (!mViewModel.isVideoChannelEnabled) {
                        RewardTipsDialog.create()
                            .show(supportFragmentManager, "reward_tips_dialog")
                        // Returning here skips the RewardDialog when the video channel is
                        // disabled.
                        return@postDelayed
                    }
                    val dialog = RewardDialog.create(
                        getString(R.string.reward_task_complete),
                        taskResult.addOn, taskResult.ruleId,
                        getString(R.string.reward_open_reward),
                        getString(R.string.reward_collect_reward),
                        false, 0, taskResult.overLimit
                    )
                    dialog.setListener(this)
                    dialog.show(supportFragmentManager, "reward_dialog")
                }, 500)
            } else {
                dismissLoadingDialog()
                showToast(taskResult?.errorMsg?.takeIf { it.isNotEmpty() } ?: "积分领取失败")
            }
        }
    }

    private fun initView() {
        setToolbarTitle(getString(R.string.reward_my_reward))
        toolBarRightBtn = findViewById(R.id.rightTitleBtn)
        toolBarRightBtn.setText(R.string.reward_rule)
        toolBarRightBtn.visibility = View.VISIBLE
        toolBarRightBtn.setOnClickListener {
            RewardRuleActivity.start(this)
            IntegralTracker.trackMyScore("点击积分规则")
        }

        // Two columns. SpanSizeManager below sets which adapter rows take the full width.
        val layoutManager = GridLayoutManager(this, 2)
        // The activity is passed both as context and as the RewardCallback that receives every
        // click on the list.
        val adapter = RewardAdapter(this, this)
        mBinding.recyclerView.adapter = adapter
        mBinding.recyclerView.layoutManager = layoutManager
        SpanSizeManager.manageSpanSize(layoutManager, adapter)

        mBinding.errorView.retryListener = object : SnsLoadErrorView.RetryListener {
            override fun onRetry() {
                // A retry is the only reload besides the first load that passes true.
                loadData(true)
            }
        }
    }

    private fun loadData(showLoading: Boolean) {
        // The first load and retry pass true. Reloads after a bind, a profile edit or a ResultCode
        // event pass false.
        showLoadingDialog(showLoading)
        mViewModel.loadRewardPage()
    }

    private fun updateMargin() {
        // Runs from onCreate and on every configuration change, so a fold or unfold picks the
        // margin again: a dimension resource on foldables, otherwise 15 dp.
        if (AppUtils.isFoldableDisplay(this)) {
            margin = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
        } else {
            margin = DensityUtils.dpToPx(15)
        }
    }

    private fun buildExtraJson(ruleId: Int): String {
        val uid = UserManager.userId()
        val timestamp = System.currentTimeMillis().toString()
        // The signature covers uid, ruleId and the millisecond timestamp appended in that order,
        // and the same timestamp is sent as "tms" so both ends work from one value.
        val sign = SignHelper.signFirst(StringBuilder(uid).append(ruleId).append(timestamp))
        val extraMap = mapOf(
            "sign" to sign,
            "tms" to timestamp,
            "rule_id" to ruleId,
            "uid" to uid
        )
        // mapOf keeps insertion order, so Gson writes the keys as sign, tms, rule_id, uid. rule_id
        // is written as a JSON number and the others as strings.
        return Gson().toJson(extraMap)
    }

    private fun showLimitDialog() {
        // Skipped while stopped or finishing, so no dialog is attached to a window that is going
        // away.
        if (!isStopped && !isFinishing) {
            AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("今日获取的积分已达上限，明天再来吧")
                .setPositiveButton("我知道了", NoOpClickListener)
                .show()
        }
    }

    private fun requestReward() {
        // adPid is cleared before the request. The outcome comes back through statusLiveData as
        // "ad_success", "ad_failed" or "ad_net_failed".
        showProgressDialog()
        mViewModel.adPid = ""
        mViewModel.fetchAccountId()
    }

    private fun showProgressDialog() {
        if (!isStopped && !isFinishing) {
            // Cannot be cancelled by the user. It closes only through dismissProgressDialog, which
            // onAdLoad, onAdShow, the ad failure statuses and the video errors all call.
            progressDialog = AlertDialog.Builder(this)
                .setView(R.layout.layout_progress_center)
                .setCancelable(false)
                .create()
            progressDialog?.show()
        }
    }

    override fun onRefresh() {
        IntegralTracker.trackMyScore("点击签到")
        // Does nothing when there is no sign-in item for today. The result arrives on
        // taskResultLiveData with type "mark".
        mViewModel.todayMarkItem?.let { item ->
            showLoadingDialog(false)
            mViewModel.completeTask("mark", item.task_id, item.score, item.rule_id)
        }
    }

    /**
     * Every exit from this page plays sounds 0 and 4 (click, swoosh) before starting the target
     * screen.
     */
    override fun onSelectIndex(index: Int) {
        playSoundEffect(0)
        playSoundEffect(4)
        when (index) {
            12 -> {
                EventTracker.logEventValue("integralL_Lottery", "点击我的积分页入口")
                GreatLottoActivity.start(this, mViewModel.totalText)
            }
            13 -> {
                EventTracker.logEventValue("integralL_LuckyWheel", "点击我的积分页入口")
                BigTurntableActivity.start(this, 0)
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
            }
            14 -> {
                LuckyCodePageActivity.start(this)
                EventTracker.logEventValue("integralL_IntegralInd", "点击我的积分页入口")
            }
        }
    }

    override fun onDismiss() {
        playSoundEffect(0)
        playSoundEffect(4)
        IntegralTracker.trackMyScore("点击积分明细")
        // Sounds 0 and 4 play here as on the other exits before the detail screen opens.
        RewardDetailActivity.start(this)
    }

    override fun onTextSelected(text: String, index: Int) {
        // An empty text ignores the tap. Only indexes 1 and 2 open a screen: index 1 opens
        // TradeRecordsActivity with 1, and index 2 opens WinningRecordActivity.
        if (text.isEmpty()) return
        when (index) {
            1 -> {
                playSoundEffect(0)
                playSoundEffect(4)
                TradeRecordsActivity.start(this, 1)
            }
            2 -> {
                playSoundEffect(0)
                playSoundEffect(4)
                WinningRecordActivity.start(this)
            }
        }
    }

    override fun onProductSelected(product: RewardTradeProductItem?) {
        // Products without jump_info are ignored before any sound or tracking runs.
        if (product?.jump_info == null) return
        playSoundEffect(0)
        playSoundEffect(4)
        IntegralTracker.trackExchangeClick()
        AppUtils2.handleNoticeJump(this, product.jump_info, "", "RewardActivity")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            100 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Both scroll tasks are cancelled first so a delayed scroll to the current
                    // task cannot override the jump to the top.
                    handler.removeCallbacks(scrollToCurrentTask)
                    handler.removeCallbacks(scrollToTopTask)
                    handler.post(scrollToTopTask)
                }
            }
            // 113 is the request code passed to BindPhoneConfirmActivity in onSubmit. A successful
            // bind reloads the page quietly.
            113 -> {
                if (resultCode == Activity.RESULT_OK) {
                    IntegralTracker.trackPhoneNumber("绑定成功")
                    loadData(false)
                }
            }
        }
    }

    /**
     * Both checks must pass before anything is credited. Example: a VIP taps "view_video" with
     * score 10, so pendingAmount becomes 20. The video completes and is verified, and 500 ms after
     * close the header gains 20 and the dialog shows 20. If the video was not completed, the close
     * does nothing. If it completed but was not verified, the failure toast is shown instead.
     */
    override fun onAdClose() {
        if (!videoCompleted) return
        if (!rewardVerified) {
            showToast("积分领取失败")
            return
        }
        handler.postDelayed({
            val title = if (doubleReward) getString(R.string.reward_double)
                        else getString(R.string.video_reward_success)
            mViewModel.updateTotal(0, pendingAmount)
            mBinding.recyclerView.adapter?.notifyItemChanged(0)
            dismissLoadingDialog()
            val dialog = RewardDialog.create(
                title, pendingAmount, 0,
                getString(R.string.reward_i_see), "",
                true, 1, 0
            )
            // No listener is set on this dialog, unlike the task dialogs, so it does not call back
            // into onResult.
            dialog.show(supportFragmentManager, "reward_dialog")
            pendingAmount = 0
        }, 500)
    }

    override fun onAdExpose() {}

    override fun onAdLoad() {
        dismissProgressDialog()
    }

    override fun onAdShow() {
        // Both flags are reset at the start of each playback so results from an earlier video
        // cannot credit this one.
        dismissProgressDialog()
        videoCompleted = false
        rewardVerified = false
        IntegralTracker.trackVideoPlay("显示广告视频")
    }

    override fun onAdVideoClick() {
        // A click clears completion, so onVideoComplete has to fire again after the click for the
        // close to credit points.
        videoCompleted = false
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateMargin()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The skin is applied before setContentView so the layout inflates with it.
        SkinManager.applySkin(this)
        EventBus.getDefault().register(this)
        mBinding = DataBindingUtil.setContentView(this, R.layout.sk_activity_reward)
        mBinding.setViewModel(mViewModel)
        // The ad object is created before observeViewModel, since the "ad_success" branch calls
        // it. fixToTrade is read before initData, so the first "success" already sees it.
        rewardVideoAd = RewardVideoAd(this, this)
        fixToTrade = intent.getBooleanExtra("fix_to_trade", false)
        initView()
        observeViewModel()
        initData()
        // Clears the reward tips flag and posts a BaseState event each time the page opens.
        MessagePreferences.getInstance().setRewardTips(false)
        EventBus.getDefault().post(BaseState())
        IntegralTracker.trackMyScore("进入我的积分页")
        updateMargin()
    }

    /**
     * Removes every pending callback, the scroll runnables among them, so none can run against a
     * destroyed view.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Runs after unregistering from EventBus, so no event handler can post new work once the
        // queue is cleared.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onLoadError(code: Int?, message: String?) {
        dismissProgressDialog()
        showToast("视频加载失败")
        // A failed load also clears completion, so a later close without a finished video credits
        // nothing.
        videoCompleted = false
        timber.log.Timber.tag("SharkAd").d("【积分激励视频】error: code=$code, msg=$message")
        EventTracker.logEventValue("video_load_error_jf", "code=$code, msg=$message")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ProfileUpdateEvent) {
        IntegralTracker.trackAvatarName("设置成功")
        // A profile edit started from the "change_nickname_header" task ends here and triggers a
        // quiet reload.
        loadData(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EmptyTrigger) {
        // An EmptyTrigger event closes this page, whatever state it is in.
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ResultCode) {
        loadData(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SkinThemeState) {
        // Only a fixed light theme is handled here. Dark or non-fixed states return at once.
        if (event.isDark() || !event.isFixed()) return
        SkinManager.applySkin(this)
        val primaryColor = ContextCompat.getColor(this, R.color.colorPrimary)
        // The toolbar title and the rule button both get the same dark text color, while the bar
        // and the status bar use colorPrimary.
        val textColor = Color.parseColor("#343233")
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp)
        supportActionBar?.setBackgroundDrawable(ColorDrawable(primaryColor))
        titleView?.setTextColor(textColor)
        toolBarRightBtn.setTextColor(textColor)
        StatusUtils.setStatusBarColor(this, primaryColor)
        StatusUtils.setStatusBarDarkFont(this, true)
        // All rows are rebound so their views pick up the new colors.
        mBinding.recyclerView.adapter?.let { adapter ->
            adapter.notifyItemRangeChanged(0, mBinding.recyclerView.adapter?.itemCount ?: 0)
        }
    }

    override fun onReward(verifyMap: Map<String, Any>?) {}

    override fun onRewardVerify(
        rewardVerify: Boolean,
        rewardAmount: Int,
        rewardName: String?,
        errorCode: Int,
        errorMsg: String?
    ) {
        timber.log.Timber.tag("SharkAd").d("【积分激励视频】onRewardVerify: $rewardVerify, $rewardAmount, $rewardName, $errorCode, $errorMsg")
        // Only the flag is kept. The amount and name from the ad are ignored, and the credited
        // amount comes from pendingAmount.
        rewardVerified = rewardVerify
    }

    override fun onSkippedVideo() {
        videoCompleted = false
        timber.log.Timber.tag("SharkAd").d("【积分激励视频】onSkippedVideo")
    }

    override fun onVideoCached() {}

    override fun onVideoComplete() {
        videoCompleted = true
        IntegralTracker.trackVideoPlay("看完广告视频")
    }

    override fun onVideoError() {
        dismissProgressDialog()
        videoCompleted = false
        showToast("视频获取失败，请稍后再试")
        timber.log.Timber.tag("SharkAd").d("【积分激励视频】onVideoError")
    }

    override fun onResult(amount: Int, ruleId: Int, overLimit: Int) {
        // An overLimit of 1 shows the daily-limit dialog. Any other value starts a doubled-reward
        // video for the given amount and rule id.
        if (overLimit == 1) {
            showLimitDialog()
        } else {
            doubleReward = true
            pendingAmount = amount
            mViewModel.rewardCount = ruleId
            requestReward()
        }
    }

    override fun onSubmit(opType: Int, taskType: String, taskId: String, ruleId: Int, score: Int) {
        // opType 2 is ignored and opType 1 claims the task through completeTask. Every other
        // opType is routed by taskType to the screen or action that completes that task.
        if (2 == opType) return
        if (1 == opType) {
            IntegralTracker.trackEvent(IntegralTracker.resolveTaskKey(taskType), "点击-领取")
            showLoadingDialog(false)
            mViewModel.completeTask(taskType, taskId, score, ruleId)
            return
        }
        when (taskType) {
            "change_nickname_header" -> {
                IntegralTracker.trackAvatarName("点击-去设置")
                // The score from the task is placed in the description shown on the edit screen.
                SnsUserProfileEditActivity.startWithDescription(this, "", "修改头像和昵称，即可获得${score}积分")
            }
            "bind_phone" -> {
                IntegralTracker.trackPhoneNumber("点击-去绑定")
                BindPhoneConfirmActivity.start(this, 113)
            }
            "bind_wx" -> {
                IntegralTracker.trackWeChat("点击-去绑定")
                val userInfo = UserSession.getUserInfo()
                // The WeChat login starts only when user info exists and WeChat is not yet bound.
                // The login map is handed to bindWeChat, and the result comes back on
                // bindResultLiveData.
                if (userInfo != null && !userInfo.isWxBind) {
                    WechatLoginHelper.wechatLogin(this, object : WechatLoginHelper.WechatLoginCallback {
                        override fun onInfoReceived(loginMap: Map<String, String>) {
                            mViewModel.bindWeChat(loginMap)
                        }
                    })
                }
            }
            "publish" -> {
                IntegralTracker.trackReserved2("点击-去发帖")
                MainActivity.startWithTab(this, "find")
            }
            "comment_on" -> {
                IntegralTracker.trackReserved1("点击-去评论")
                MainActivity.startWithTab(this, "find")
            }
            "record" -> {
                IntegralTracker.trackReserved3("点击-去记账")
                // This exit plays sounds 3 and 4, unlike the 0 and 4 used by the other exits.
                playSoundEffect(3)
                playSoundEffect(4)
                AddAccountActivity.startWithCateType(this)
                overridePendingTransition(R.anim.bottom_to_top_in, R.anim.fade_out)
            }
            "follow" -> {
            }
            "view_video" -> {
                IntegralTracker.trackWatchAd("点击-去看看")
                // The view model's overLimit is checked before any video is requested, so no ad
                // loads once the daily limit is reached.
                if (mViewModel.overLimit == 1) {
                    showLimitDialog()
                    return
                }
                doubleReward = false
                // VIP users get double points. Example: score 15 gives pendingAmount 30 for a VIP
                // and 15 otherwise.
                val multiplier = if (UserManager.isVip()) 2 else 1
                pendingAmount = score * multiplier
                mViewModel.rewardCount = ruleId
                requestReward()
            }
        }
    }
}
