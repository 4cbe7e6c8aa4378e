/*
 * Runs a survey lottery page. onCreate binds the layout to a LuckyActivityViewModel and registers
 * observers, and each onStart asks the view model to begin a draw session through startDraw. A tap
 * on the draw button starts a LuckyWheelAnimator spin before any result is known. The outcome
 * later arrives on stateLiveData and is held until the wheel has turned for at least two seconds,
 * then handleDrawResult tells the animator where to stop. When the spin ends, DrawSuccessCallback
 * re-enables the button, records the prize and schedules DelayedResultRunnable, which opens the
 * matching result dialog.
 */
package com.fennovo.jizhang.module.questionnaire.lucky

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.base.BaseSubToolbarActivity
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.common.widget.SharkCommonLoadErrorView
import com.fennovo.jizhang.databinding.SkQuestionnaireLuckActivityBinding
import com.fennovo.tradesdk.module.home.TradeHomeActivity
import com.fennovo.tradesdk.module.redpacket.TradeRedPacketListActivity
import org.greenrobot.eventbus.EventBus

/**
 * 调研抽奖活动页面
 */
class LuckyActivity : BaseSubToolbarActivity(), LuckyCallback {

    companion object {
        /**
         * 启动抽奖页面
         *
         * @param context 上下文环境
         */
        fun start(context: Context?) {
            // A null context makes this do nothing. The intent carries no extras, so the page
            // loads all of its state itself.
            context?.let {
                it.startActivity(Intent(it, LuckyActivity::class.java))
            }
        }
    }

    /**
     * 数据绑定实例
     */
    lateinit var mBinding: SkQuestionnaireLuckActivityBinding

    /**
     * 抽奖动画控制器
     */
    var prizeDrawer: LuckyWheelAnimator? = null
        /**
         * Only this activity replaces the animator, once for each draw tap. Other code can read it
         * but cannot reassign it.
         */
        private set


    /**
     * 初始化数据观察者
     * 监听消息、状态和抽奖状态的变化
     */
    private fun observeViewModel() {
        // If the binding has no view model, nothing is observed. onCreate assigns the view model
        // before calling this, so the order of calls there matters.
        mBinding.viewModel?.let { model ->
            // 监听消息提示
            model.messageLiveData?.observe(this, messageObserver)

            // 监听网络状态变化
            model.statusLiveData?.observe(this, Observer { status ->
                when (status) {
                    "success" -> {
                        // 请求成功，隐藏加载动画
                        mBinding.loadingView.smoothToHide()
                        // Every success status shows the spinner and hides the result area, so
                        // each reload from onStart resets the view.
                        model.showSpinner?.set(true)
                        model.showResult?.set(false)
                    }
                    "net_fail" -> {
                        // 请求失败，隐藏加载动画
                        mBinding.loadingView.smoothToHide()
                    }
                }
            })

            // 监听抽奖状态变化
            model.stateLiveData?.observe(this, Observer { prizeState ->
                when (prizeState?.status) {
                    "stop", "error" -> {
                        // The !! holds because this branch is reached only when the status matched
                        // a non-null string.
                        val hasError = prizeState!!.status == "error"
                        // With no animator, the elapsed time counts as 0, so the result waits the
                        // full two seconds.
                        val animationTime = prizeDrawer?.currentPlayTime() ?: 0L

                        // 动画至少播放2秒后再处理结果
                        if (animationTime < 2000) {
                            // Example: if the wheel has turned for 1500 ms, the result is handled
                            // after 2000 - 1500 = 500 ms. Every spin therefore runs at least two
                            // seconds before it heads for the prize.
                            mBinding.prizeDrawImg.postDelayed({
                                handleDrawResult(prizeState, hasError)
                            }, 2000 - animationTime)
                        } else {
                            handleDrawResult(prizeState, hasError)
                        }
                    }
                }
            })
        }
    }

    /**
     * 初始化错误视图
     * 设置加载动画和错误重试监听
     */
    private fun setupErrorView() {
        mBinding.loadingView.smoothToShow()
        // Retry takes the same path as onStart and calls startDraw again.
        mBinding.errorView.setRetryListener(object : SharkCommonLoadErrorView.LoadErrorRetryListener {
            override fun onRetry() {
                refreshData()
            }
        })
    }
    
    /**
     * 刷新数据
     * 重新加载页面数据
     */
    private fun refreshData() {
        mBinding.viewModel?.startDraw()
    }
    
    /**
     * 更新内容区域的内边距
     * 根据设备类型（折叠屏或常规屏幕）调整边距
     */
    private fun updateContentPadding() {
        if (AppUtils.isFoldableDisplay(this)) {
            // Foldable displays get side padding from sk_fold_margin. Otherwise the padding is
            // cleared, which removes it after a change back from the folded layout.
            val margin = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            mBinding.contentLayout.setPadding(margin, 0, margin, 0)
        } else {
            mBinding.contentLayout.setPadding(0, 0, 0, 0)
        }
    }

    /**
     * 显示抽奖结果对话框
     *
     * @param icon 奖品图标URL
     * @param name 奖品名称
     * @param type 奖品类型，1表示红包
     */
    private fun showResultDialog(icon: String?, name: String?, type: Int) {
        // A DialogFragment shown after state is saved would throw on commit, and a finishing
        // activity cannot host it. A result that arrives at such a time is dropped.
        if (isFinishing || isDestroyed || supportFragmentManager.isStateSaved) {
            return
        }
        // 根据奖品类型显示不同的对话框
        if (type == 1) {
            // 红包奖品对话框
            val dialog = LuckyRedPacketResultDialog.newInstance(name)
            // The callback keeps the dialog so it can reach the dialog's activity for navigation,
            // and keeps this activity so it can set the transition.
            dialog.claimListener = RedPacketResultCallback(dialog, this@LuckyActivity)
            dialog.show(supportFragmentManager, "lucky_result_dialog")
        } else {
            // 普通奖品对话框
            val dialog = LuckyResultDialog.newInstance(icon, name, type == 2)
            dialog.show(supportFragmentManager, "lucky_result_dialog")
        }
    }

    /**
     * 处理抽奖结果
     *
     * @param prizeState 抽奖状态数据
     * @param isError 是否发生错误
     */
    private fun handleDrawResult(prizeState: LuckyActivityViewModel.PrizeState, isError: Boolean) {
        // 设置抽奖动画结束监听器
        prizeDrawer?.onEndListener = DrawSuccessCallback(this, prizeState)

        // 开始播放抽奖动画
        val success = prizeDrawer?.spinTo(prizeState.prizeId, prizeState.prizeNum, mBinding.prizeDrawImg) ?: false

        // The button is re-enabled only when the animation did not start; otherwise it stays
        // disabled until the spin ends.
        mBinding.prizeDrawBtn.isEnabled = !success

        // 如果动画未启动，显示相应提示
        if (!success) {
            // When spinTo did not start and there was no error, the draw is treated as already
            // used. The records are still applied, and hasPrize is set so later taps get the toast
            // in onDrawClick.
            if (!isError) {
                showToast("已经抽过奖了!")
                mBinding.viewModel?.applyRecords(prizeState.records)
                mBinding.viewModel?.hasPrize?.set(true)
            } else {
                // On error, hasPrize is left unchanged, so the re-enabled button allows another
                // attempt.
                showToast("抽奖失败")
            }
        }
    }

    /**
     * 点击抽奖按钮的回调
     * 初始化抽奖动画控制器
     */
    override fun onDrawClick() {
        // A missing view model counts as having no prize, so the draw goes ahead.
        val hasPrize = mBinding.viewModel?.hasPrize?.get() ?: false
        if (hasPrize) {
            showToast("已经抽过奖了")
        } else {
            // The button stays disabled until handleDrawResult finds the spin could not start or
            // DrawSuccessCallback runs at the end of the spin.
            mBinding.prizeDrawBtn.isEnabled = false
            mBinding.viewModel?.stopDraw()

            // 初始化抽奖动画控制器
            prizeDrawer = LuckyWheelAnimator()
            // A fresh animator is created on each tap, and its spin toward a prize begins only
            // when handleDrawResult calls spinTo.
            prizeDrawer?.startSpin(mBinding.prizeDrawImg)
        }
    }

    /**
     * 点击中奖记录按钮的回调
     * 处理用户点击领取奖励或返回首页的操作
     */
    override fun onWinRecordClick() {
        // The destination is chosen by comparing the button's label text. buttonText must be
        // non-null or this line throws.
        if ("去领取" == mBinding.viewModel?.buttonText!!.get()) {
            // 记录事件并跳转到红包列表
            EventTracker.logEventValue("Questionnaire_TheWinRecord", "跳红包列表")
            TradeRedPacketListActivity.startWithSource(this, 1)
        } else {
            // 记录事件并跳转到首页
            EventTracker.logEventValue("Questionnaire_TheWinRecord", "跳首页")
            TradeHomeActivity.startWithFunction(this, "领取红包", "")
        }
        // The same transition is applied after either start call.
        overridePendingTransition(R.anim.bottom_to_top_in, R.anim.fade_out)
    }

    /**
     * 配置变化回调
     * 处理屏幕旋转或折叠状态变化时更新内边距
     *
     * @param newConfig 新的配置信息
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateContentPadding()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.sk_questionnaire_luck_activity)
        // ViewModelProviders scopes the view model to this activity, so it survives configuration
        // changes.
        mBinding.viewModel = ViewModelProviders.of(this).get(LuckyActivityViewModel::class.java)
        mBinding.actionHandler = this
        setToolbarTitle("小调研")
        setupToolbar()
        setupErrorView()
        // This must run after the view model is assigned above, because observeViewModel reads it
        // from the binding.
        observeViewModel()
        updateContentPadding()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any spin still running when the page is destroyed.
        prizeDrawer?.cancel()
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, including returns from the red packet list or the home page,
        // so the view model is asked to start again each time.
        refreshData()
    }

    /**
     * 创建抽奖结果对话框回调类
     * 处理用户点击领取红包按钮的操作
     */
    private class RedPacketResultCallback(
        val dialog: LuckyRedPacketResultDialog,
        val host: LuckyActivity
    ) : LuckyRedPacketResultDialog.ClaimListener {
        /**
         * 红包已打开回调
         * 跳转到红包列表页面
         */
        override fun onClaim() {
            // Navigation starts from the dialog's activity, while the transition is set on the
            // host activity.
            TradeRedPacketListActivity.startWithSource(dialog.activity, 1)
            host.overridePendingTransition(R.anim.bottom_to_top_in, R.anim.fade_out)
        }
    }

    /**
     * 抽奖动画成功回调类
     * 处理抽奖完成后的界面更新和结果展示
     */
    private class DrawSuccessCallback(
        val host: LuckyActivity,
        val prizeState: LuckyActivityViewModel.PrizeState
    ) : LuckyWheelAnimator.OnEndListener {
        /**
         * 抽奖结束回调
         * 更新界面状态并延迟显示结果对话框
         */
        override fun onEnd() {
            // The button is enabled again here. hasPrize, set just below, makes the next tap show
            // the toast instead of spinning.
            host.mBinding.prizeDrawBtn.isEnabled = true
            // The dialog opens 300 ms after the wheel stops. If the activity is finishing or has
            // saved its state by then, showResultDialog drops it.
            host.mBinding.prizeDrawImg.postDelayed(DelayedResultRunnable(this), 300)
            host.mBinding.viewModel?.applyRecords(prizeState.records)
            host.mBinding.viewModel?.hasPrize?.set(true)
            // A DrawStatus event is posted on the default EventBus for any subscriber.
            EventBus.getDefault().post(DrawStatus())
        }
    }

    /**
     * 延迟显示结果的Runnable
     * 延迟显示抽奖结果对话框
     */
    private class DelayedResultRunnable(
        val callback: DrawSuccessCallback
    ) : Runnable {
        /**
         * 运行方法
         * 调用外部方法显示结果对话框
         */
        override fun run() {
            // Icon, description and type come from the same prizeState the wheel stopped on.
            callback.host.showResultDialog(
                icon = callback.prizeState.prizeIcon,
                name = callback.prizeState.prizeDesc,
                type = callback.prizeState.prizeType
            )
        }
    }
}
