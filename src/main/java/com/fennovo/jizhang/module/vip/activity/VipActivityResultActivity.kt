/*
 * Polls the server after a VIP purchase to learn whether the order took effect, and shows one of
 * three result states. The companion starters pack the order number, title and payment flags into
 * the Intent, and onCreate reads them and shows the success layout. onStart then fires the first
 * query. buildQueryCall picks one of four endpoints from the isAliPay and isNewActivity flags, and
 * the response code decides between polling again, showing arrival and showing failure. A Handler
 * carries the one-second retry messages, which are capped by retryCount and allowed only while
 * isStarted is true, and isDone stops further queries once a final state is reached.
 */
package com.fennovo.jizhang.module.vip.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders

import com.fennovo.jizhang.R
import com.fennovo.jizhang.api.ApiCallback2
import com.fennovo.jizhang.api.ApiServiceManager
import com.fennovo.jizhang.base.BaseSubToolbarActivity
import com.fennovo.jizhang.common.model.AppNetResp
import com.fennovo.jizhang.common.user.UserSession
import com.fennovo.jizhang.module.feedback.SkFeedbackActivity
import com.fennovo.jizhang.module.me.mine2.state.MineToggle
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.module.vip.VipModuleHolder
import com.fennovo.jizhang.module.vipnew.MyVIPActivity
import com.fennovo.jizhang.module.vipnew.VIPInfoViewModel

import org.greenrobot.eventbus.EventBus

import retrofit2.Call
import retrofit2.Response

class VipActivityResultActivity : BaseSubToolbarActivity(), View.OnClickListener {

    /**
     * Counts retries over the whole life of the activity and is never reset, so at most 10 delayed
     * retries are posted in total, even across stop and start.
     */
    private var retryCount = 0
    private var isStarted = false
    /**
     * Set by the arrived and failure states; once true, onStart no longer queries.
     */
    private var isDone = false
    lateinit var vipPayResultIcon: ImageView
    lateinit var vipPayResult: TextView
    lateinit var vipPayResultTip: TextView
    private var outTradeNo = ""
    private var activityItemId = ""
    private var vTitle = ""
    private var isAliPay = false
    private var isNewActivity = false

    companion object {
        fun startWithAliPay(context: Context, outTradeNo: String?, vTitle: String?,isAliPay:Boolean) {
            val starter = Intent(context, VipActivityResultActivity::class.java)
            starter.putExtra("out_trade_no", outTradeNo)
            starter.putExtra("vTitle", vTitle)
            starter.putExtra("isAliPay", isAliPay)
            context.startActivity(starter)
        }

        fun startWithVId(context: Context, outTradeNo: String?, vId: String?, vTitle: String?) {
            val starter = Intent(context, VipActivityResultActivity::class.java)
            starter.putExtra("out_trade_no", outTradeNo)
            starter.putExtra("vId", vId)
            starter.putExtra("vTitle", vTitle)
            // This starter always marks the payment as Alipay.
            starter.putExtra("isAliPay", true)
            context.startActivity(starter)
        }

        fun startNewActivity(
            context: Context,
            outTradeNo: String?,
            activityItemId: String?,
            vTitle: String?,
            isAliPay: Boolean
        ) {
            val starter = Intent(context, VipActivityResultActivity::class.java)
            starter.putExtra("out_trade_no", outTradeNo)
            starter.putExtra("activityItemId", activityItemId)
            starter.putExtra("vTitle", vTitle)
            starter.putExtra("isAliPay", isAliPay)
            starter.putExtra("isNewActivity", true)
            context.startActivity(starter)
        }
    }

    private lateinit var vipInfoViewModel: VIPInfoViewModel
    /**
     * Every message, whatever its what value, runs a new query; retries are posted with what = 0
     * so that cancelRetry can remove them.
     */
    private var handler = Handler {
        query()
        true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pay_result)
        applyDefaultStatusBar()
        setStatusBarColor(Color.WHITE)
        setTitle("VIP限时特价")
        vipPayResultIcon = findViewById<View>(R.id.result_icon) as ImageView
        vipPayResult = findViewById<View>(R.id.pay_result) as TextView
        vipPayResultTip = findViewById<View>(R.id.pay_result_tip) as TextView
        findViewById<View>(R.id.confirm).setOnClickListener(this)
        outTradeNo = intent.getStringExtra("out_trade_no") ?: ""
        vTitle = intent.getStringExtra("vTitle") ?: ""
        isAliPay = intent.getBooleanExtra("isAliPay", false)
        isNewActivity = intent.getBooleanExtra("isNewActivity", false)
        activityItemId = intent.getStringExtra("activityItemId") ?: ""
        vipInfoViewModel = ViewModelProviders.of(this).get(VIPInfoViewModel::class.java)
        // The success layout is shown before any response arrives and stays while the server keeps
        // answering code 0.
        showSuccessState()
    }

    override fun onStart() {
        super.onStart()
        isStarted = true
        // Queries on every start until a final state is reached, so returning to the screen
        // refreshes the status.
        if (!isDone) query()
    }

    override fun onStop() {
        super.onStop()
        // Removes the pending delayed retry. A request already in flight can still complete,
        // but scheduleRetry posts nothing while stopped.
        isStarted = false
        cancelRetry()
    }

    override fun onClick(v: View?) {
        // A confirm tap opens the VIP page and closes this screen, whatever state is shown.
        if (v?.id == R.id.confirm) {
            MyVIPActivity.start(this)
            finish()
        }
    }

    private fun scheduleRetry() {
        // Example: after the tenth retry retryCount is 10, so later errors or code-0 answers post
        // nothing more and the screen stays as it is.
        retryCount.let {
            if (it < 10 && isStarted) {
                retryCount++
                handler.sendEmptyMessageDelayed(0, 1000)
            }
        }
    }

    private fun cancelRetry() {
        handler.removeMessages(0)
    }

    private fun buildQueryCall(): Call<AppNetResp> {
        // Alipay with a new activity calls notifyAlipayVipBuy with user ID, order number and item
        // ID, and other Alipay orders call notifyAlipayBuyShort. Non-Alipay orders with a new
        // activity call notifyVipBuy with the fixed "vipdate" argument, and the rest call
        // notifyVipBuyShort with the title.
        return if (isAliPay) {
            if (isNewActivity) {
                ApiServiceManager.getInstance()
                    .notifyAlipayVipBuy(UserManager.getUserId(), outTradeNo, activityItemId)
            } else {
                ApiServiceManager.getInstance()
                    .notifyAlipayBuyShort(UserManager.getUserId(), outTradeNo)
            }
        } else {
            if (isNewActivity) {
                ApiServiceManager.getInstance()
                    .notifyVipBuy(outTradeNo, "vipdate", activityItemId)
            } else {
                ApiServiceManager.getInstance()
                    .notifyVipBuyShort(outTradeNo, vTitle)
            }
        }
    }

    private fun buildFailureHint(): SpannableString {
        val prefix = "如遇到多次支付失败，请"
        val clickText = "点击此处"
        val suffix = "联系工作人员为您解决"
        val spannableString = SpannableString(prefix + clickText + suffix)
        // The prefix has 11 characters and the clickable text 4, so the range 11 to 15 covers
        // exactly the clickable text; editing any of the three strings requires new offsets.
        val start = 11
        val end = 15
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#488DD8")),
            start,
            end,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Both spans share one range, so the colored text is also the tappable text.
        spannableString.setSpan(
            ContactServiceSpan(),
            start,
            end,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    private fun queryAliPayStatus() {
        buildQueryCall().enqueue(object : ApiCallback2<AppNetResp>() {
            override fun onError(call: Call<AppNetResp>, t: Throwable) {
                scheduleRetry()
            }

            override fun onSuccess(call: Call<AppNetResp>, response: Response<AppNetResp>) {
                if (response.isSuccessful) {
                    // The !! throws if a successful response carries no body.
                    val netResp = response.body()!!
                    val code = netResp.code
                    // Code 0 means still pending, so polling continues; 1 and 2 are final and end
                    // polling; any other code leaves the screen unchanged and schedules nothing.
                    when (code) {
                        0 -> {
                            showSuccessState()
                            scheduleRetry()
                        }
                        1 -> {
                            showArrivedState()
                        }
                        2 -> {
                            showFailureState()
                        }
                    }
                } else {
                    scheduleRetry()
                }
            }
        })
    }

    private fun showFailureState() {
        isDone = true
        vipPayResultIcon.setImageResource(R.drawable.ic_result_fail)
        vipPayResult.setText(R.string.vip_get_commodity_failed_text)
        // LinkMovementMethod is needed for the ClickableSpan to receive taps, and the transparent
        // highlight hides the press background.
        vipPayResultTip.movementMethod = LinkMovementMethod.getInstance()
        vipPayResultTip.highlightColor = Color.TRANSPARENT
        vipPayResultTip.text = buildFailureHint()
    }

    private fun showSuccessState() {
        vipPayResultIcon.setImageResource(R.drawable.ic_result_success)
        vipPayResult.setText(R.string.vip_get_commodity_success_text)
        vipPayResultTip.setText(R.string.vip_get_commodity_success_tip_text)
    }

    private fun showArrivedState() {
        isDone = true
        // Posts events for other subscribers to refresh VIP state; MineToggle follows only when
        // the fetchVipInfo callback passes true.
        EventBus.getDefault().post(VipModuleHolder())
        vipPayResultIcon.setImageResource(R.drawable.ic_result_volunteer)
        vipPayResult.setText(R.string.vip_get_commodity_has_cash_text)
        vipPayResultTip.text = vTitle + "已到账"
        vipInfoViewModel.fetchVipInfo { isPay ->
            if (isPay) {
                EventBus.getDefault().post(MineToggle())
            }
        }
    }

    private fun queryStatus() {
        // Handles responses the same way as queryAliPayStatus. query chooses between the two by
        // isAliPay, and both build their call through buildQueryCall, which branches on the same
        // flag.
        buildQueryCall().enqueue(object : ApiCallback2<AppNetResp>() {
            override fun onError(call: Call<AppNetResp>, t: Throwable) {
                scheduleRetry()
            }

            override fun onSuccess(call: Call<AppNetResp>, response: Response<AppNetResp>) {
                if (response.isSuccessful) {
                    val netResp = response.body()!!
                    val code = netResp.code
                    when (code) {
                        0 -> {
                            showSuccessState()
                            scheduleRetry()
                        }
                        1 -> {
                            showArrivedState()
                        }
                        2 -> {
                            showFailureState()
                        }
                    }
                } else {
                    scheduleRetry()
                }
            }
        })
    }

    private fun query() {
        if (isAliPay) {
            queryAliPayStatus()
        } else {
            queryStatus()
        }
    }

    class ContactServiceSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            SkFeedbackActivity
                .start(widget.context, UserSession.getUserId())
        }

        /**
         * Leaving this empty skips ClickableSpan's default link color and underline, so the text
         * keeps the color from ForegroundColorSpan.
         */
        override fun updateDrawState(ds: TextPaint) {
            // 不调用父类的updateDrawState方法
        }

    }

}
