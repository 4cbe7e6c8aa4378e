/*
 * Shows a 30-minute countdown split into day, hour, minute, second and tenth-of-second text views.
 * A CountDownTimer built by initTimer ticks every 100 ms and posts the remaining milliseconds to a
 * Handler. The Handler's callback formats them through updateDisplay and updateViews, and its
 * finish message sets every field back to zeros. initTimer has to run before startCountDown, and
 * detaching from the window cancels the timer and drops queued messages.
 */
package com.fennovo.jizhang.module.vip.activity

import android.content.Context
import android.os.CountDownTimer
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.fennovo.jizhang.R

open class VipActivityCountDownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * 1,800,000 ms is 30 minutes; initTimer uses it as the full duration of each timer it creates.
     */
    val COUNT_DOWN_TIME = 1800000L
    var dayView: TextView? = null
    var hourView: TextView? = null
    var minuteView: TextView? = null
    var secondView: TextView? = null
    var milliSecondView: TextView? = null
    val VIP_COUNT_DOWN_TICK = 120
    val VIP_COUNT_DOWN_FINISH = 130
    /**
     * Created without a Looper, so it binds to the Looper of the thread constructing the view,
     * normally the main thread, where the text views may be touched. Returning false lets
     * Handler.handleMessage run after this callback.
     */
    internal var handler: Handler = Handler { msg ->
        if (msg.what == VIP_COUNT_DOWN_TICK) {
            // 回调倒计时剩余时间
            val millisUntilFinished = msg.obj as Long
            updateDisplay(millisUntilFinished)
        } else if (msg.what == VIP_COUNT_DOWN_FINISH) {
            // 倒计时结束
            resetViews()
        }
        false
    }
    var countDownTimer: CountDownTimer? = null

    init {
        // getLayoutResId is open and called during construction, so the inflated layout must
        // contain the five IDs below; a missing ID leaves that field null, and the safe calls then
        // skip its updates.
        View.inflate(context, getLayoutResId(), this)
        dayView = findViewById(R.id.hour_day_tv)
        hourView = findViewById(R.id.hour_hour_tv)
        minuteView = findViewById(R.id.min_hour_tv)
        secondView = findViewById(R.id.second_hour_tv)
        milliSecondView = findViewById(R.id.ten_milli_second_tv)
    }

    private fun resetViews() {
        dayView?.setText("0")
        hourView?.setText("00")
        minuteView?.setText("00")
        secondView?.setText("0")
        milliSecondView?.setText("0")
    }

    private fun updateViews(costTime: Long?) {
        // Worked example for 1,799,900 ms left: day 0, hour 0, minute 29 (1,740,000 ms), second 59
        // (59,000 ms), and the remaining 900 ms divided by 100 gives 9, shown as 00, 29, 59 and 9.
        val DAY: Long = 24 * 60 * 60 * 1000
        val HOUR: Long = 60 * 60 * 1000
        val MINUTE: Long = 60 * 1000
        val SECOND: Long = 1000

        //天
        var day = costTime!! / DAY
        var hour = (costTime - DAY * day) / HOUR
        var minute = (costTime - DAY * day - HOUR * hour) / MINUTE
        var second = (costTime - DAY * day - HOUR * hour - MINUTE * minute) / SECOND
        var msl = (costTime - DAY * day - HOUR * hour - MINUTE * minute - SECOND * second) / 100
        // The day field is written only when positive, so under a 30-minute duration it keeps
        // whatever the layout or resetViews put there.
        if (day > 0)
            dayView?.setText("" + day)

        if (0 <= hour && 9 >= hour)
            hourView?.setText("0" + hour)
        else if (hour >= 10)
            hourView?.setText("" + hour)

        if (0 <= minute && 9 >= minute)
            minuteView?.setText("0" + minute)
        else if (minute >= 10)
            minuteView?.setText("" + minute);

        if (0 <= second && 9 >= second)
            secondView?.setText("0" + second)
        else if (second >= 10)
            secondView?.setText("" + second)

        milliSecondView?.setText("" + msl)
    }

    private fun createTimer(
        costTime: Long,
        handler: Handler
    ): CountDownTimer {
        // The 100 ms interval matches the tenths digit computed in updateViews.
        return object : CountDownTimer(costTime, 100) {
            override fun onTick(millisUntilFinished: Long) {
                val msg = handler.obtainMessage(VIP_COUNT_DOWN_TICK)
                msg.obj = millisUntilFinished;
                handler.sendMessage(msg)
            }

            override fun onFinish() {
                handler.sendEmptyMessage(VIP_COUNT_DOWN_FINISH)
            }
        }
    }

    open fun getLayoutResId(): Int {
        return R.layout.view_vip_count_down
    }

    private fun updateDisplay(millisUntilFinished: Long) {
        updateViews(millisUntilFinished)
    }

    /**
     * 初始化计时器
     */
    fun initTimer() {
        countDownTimer?.cancel()
        countDownTimer = createTimer(COUNT_DOWN_TIME, handler)
    }

    /**
     * 开启倒计时
     */
    fun startCountDown() {
        // Without a prior initTimer call this does nothing; cancelling first makes a repeated call
        // restart the full duration instead of running two timers.
        if (null != countDownTimer) {
            // 开始倒计时
            countDownTimer?.cancel()
            countDownTimer?.start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countDownTimer?.cancel()
        // Clearing queued tick and finish messages stops text updates arriving after the view has
        // left the window.
        handler.removeCallbacksAndMessages(null)
    }
}
