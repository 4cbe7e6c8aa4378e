/*
 * Shows the outcome of a VIP payment identified by an out_trade_no and polls the view model while
 * it reports beginQuery. onCreate reads the launch extras, observes queryStatus and shows the
 * pending state, and onStart runs the first query. A beginQuery status schedules another query one
 * second later through pollHandler, at most ten times per instance, and onStop drops any pending
 * poll. A success status shows the success screen and refreshes VIP info, posting EventBus events
 * if that works. A failed status shows a tip with a tappable contact link.
 */
package com.fennovo.jizhang.module.vipnew

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.BaseToolbarActivity
import com.fennovo.jizhang.databinding.SkActivityVipPayResultBinding
import com.fennovo.jizhang.module.feedback.SkFeedbackActivity
import org.greenrobot.eventbus.EventBus

class VIPPayResultActivity : BaseToolbarActivity() {

    private lateinit var binding: SkActivityVipPayResultBinding
    private lateinit var viewModel: VIPPayResultViewModel

    private var fromAliPay: Boolean = false
    private var outTradeNo = ""
    /**
     * Never reset, so re-queries scheduled before an onStop still count toward the limit of ten.
     */
    private var retryCount = 0
    private var noAd = false
    /**
     * Every message runs query(); returning true marks it handled.
     */
    private val pollHandler = Handler(Handler.Callback {
        query()
        true
    })

    companion object Launcher {
        fun start(context: Context, out_trade_no: String, isAliPay: Boolean) {
            val intent = Intent(context, VIPPayResultActivity::class.java).apply {
                putExtra("out_trade_no", out_trade_no)
                putExtra("isAliPay", isAliPay)
                putExtra("noad", false)
            }
            context.startActivity(intent)
        }

        fun startWithoutAd(context: Context, out_trade_no: String, isAliPay: Boolean) {
            val intent = Intent(context, VIPPayResultActivity::class.java).apply {
                putExtra("out_trade_no", out_trade_no)
                putExtra("isAliPay", isAliPay)
                putExtra("noad", true)
            }
            context.startActivity(intent)
        }
    }

    private object RefreshEventCallback : (Boolean) -> Unit {
        override fun invoke(p1: Boolean) = postRefreshEvents(p1)

        /**
         * Posts nothing on failure; on success it posts the report period's start day, then a
         * MineToggle.
         */
        private fun postRefreshEvents(success: Boolean) {
            if (success) {
                val rp = com.fennovo.jizhang.config.ReportPeriod
                val startDay: Int = rp.getStartDay()
                EventBus.getDefault().post(com.fennovo.jizhang.config.ValueHolder(startDay))
                EventBus.getDefault().post(com.fennovo.jizhang.module.me.mine2.state.MineToggle())
            }
        }
    }

    private fun scheduleNextQuery() {
        // With beginQuery after every query, retries 1 to 10 each wait 1000 ms, so polling ends
        // about ten seconds after the first query and the screen keeps its last state.
        if (retryCount < 10) {
            ++retryCount
            pollHandler.sendEmptyMessageDelayed(0, 1000L)
        }
    }

    private fun cancelPolling() = pollHandler.removeMessages(0)

    private fun buildContactSpan(): SpannableString {
        val text = "如遇到多次支付失败，请点击此处联系工作人员为您解决"
        @ColorInt
        val color = "#488DD8".toColorInt()
        val ss = SpannableString(text).apply {
            // Indices 11 to 15, end exclusive, mark the four-character tap target in the text.
            // Both spans must share this range and must move with any change to the text.
            setSpan(ForegroundColorSpan(color), 11, 15, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(
                ContactClickSpan(),
                11,
                15,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
            )
        }
        return ss
    }

    private inner class ContactClickSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            SkFeedbackActivity.start(
                this@VIPPayResultActivity,
                com.fennovo.jizhang.common.user.UserSession.getFeedbackInfo()
            )
        }
    }

    private fun showFailedState() {
        binding.resultIcon.setImageResource(R.drawable.vip_pay_status_failed)
        binding.resultTitleText.setText(R.string.vip_pay_status_failed)
        // ClickableSpan only receives taps when LinkMovementMethod is set, and the transparent
        // highlight hides the tap highlight.
        binding.vipPayResultTip.movementMethod = LinkMovementMethod.getInstance()
        binding.vipPayResultTip.highlightColor = Color.TRANSPARENT
        binding.vipPayResultTip.text = buildContactSpan()
    }

    private fun showPendingState() {
        binding.resultIcon.setImageResource(R.drawable.vip_pay_status_pending)
        binding.resultTitleText.setText(R.string.vip_pay_status_pending)
        binding.vipPayResultTip.setText(R.string.vip_pay_hint)
    }

    private fun showSuccessState() {
        binding.resultIcon.setImageResource(R.drawable.vip_pay_status_success)
        binding.resultTitleText.setText(R.string.vip_pay_status_success)
        binding.vipPayResultTip.setText(R.string.vip_pay_status_success_hint)
        // VIP info is fetched each time success is shown.
        viewModel.fetchVipInfo(RefreshEventCallback)
    }

    private fun query() {
        // Nothing is returned here; the activity reacts only to values later observed on
        // queryStatus.
        if (fromAliPay) viewModel.observePaySuccess(outTradeNo, noAd)
        else viewModel.observePayFailure(outTradeNo, noAd)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SkActivityVipPayResultBinding.inflate(LayoutInflater.from(this), null, false)
        viewModel = ViewModelProviders.of(this).get(VIPPayResultViewModel::class.java)
        binding.setViewModel(viewModel);
        setContentView(binding.root)
        com.yanzhenjie.sofia.StatusUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.vip_color))

        setToolbarTitle("支付结果")
        fromAliPay = intent.getBooleanExtra("isAliPay", false)
        // A missing trade number becomes an empty string.
        outTradeNo = intent.getStringExtra("out_trade_no") ?: ""
        noAd = intent.getBooleanExtra("noad", false)

        // Other status strings are ignored and leave the screen unchanged.
        viewModel.queryStatus.observe(this, Observer<String> {
            when (it) {
                "beginQuery" -> scheduleNextQuery()
                "success" -> showSuccessState()
                "failed" -> showFailedState()
            }
        })

        binding.amountText.setOnClickListener {
            finish()
        }

        showPendingState()
    }

    override fun onStart() {
        super.onStart()
        // Each start queries at once without touching retryCount.
        query()
    }

    override fun onStop() {
        super.onStop()
        // No scheduled query runs while the activity is stopped.
        cancelPolling()
    }
}
