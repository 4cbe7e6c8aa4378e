/*
 * A FrameLayout that starts hidden and, once startCountDown is called with an end time in epoch
 * milliseconds, shows the time left as hours, minutes, seconds and tenths of a second. Each call
 * cancels the held CountDownTimer before building a new one, so at most one countdown drives the
 * text views. The timer refreshes the digits about every 100 ms, and when it ends it zeros them
 * and calls the listener given to setListener. hide and cancelTimer stop the countdown without
 * calling that listener.
 */
package com.fennovo.jizhang.module.vipnew

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.fennovo.jizhang.R
import java.util.concurrent.TimeUnit

class MyVIPCountDownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Set in initViews, which runs from init, so they are assigned before any public method can be
     * called.
     */
    private lateinit var mTvHour: TextView
    private lateinit var mTvMinute: TextView
    private lateinit var mTvSecond: TextView
    private lateinit var mTvMillisecond: TextView
    /**
     * The running countdown, or null when none; cancelTimer nulls it after cancelling so it is
     * never cancelled twice.
     */
    private var timer: CountDownTimer? = null
    private var listener: CountDownFinishListener? = null
    /**
     * Clock reading taken at the latest startCountDown call; the countdown length is endTime minus
     * this.
     */
    private var startTime: Long = 0

    interface CountDownFinishListener {
        fun onFinish()
    }

    init {
        initViews(R.layout.sk_my_vip_count_down_layout)
    }

    private fun initViews(res: Int) {
        // Stays hidden until startCountDown makes it visible.
        visibility = View.GONE
        inflate(context, res, this)

        val dayText: TextView = findViewById(R.id.tv_day)
        mTvHour = findViewById(R.id.tv_hour)
        mTvMinute = findViewById(R.id.tv_minute)
        mTvSecond = findViewById(R.id.tv_second)
        mTvMillisecond = findViewById(R.id.tv_millisecond)
    }

    private fun setTimeTexts(day: String, hour: String, minute: String, second: String, millisecond: String) {
        mTvHour.text = hour
        mTvMinute.text = minute
        mTvSecond.text = second
        mTvMillisecond.text = millisecond
    }

    fun cancelTimer() {
        timer?.run {
            cancel()
            timer = null
        }
    }

    fun hide() {
        visibility = View.GONE
        cancelTimer()
    }

    fun setListener(listener: CountDownFinishListener): MyVIPCountDownView {
        this.listener = listener
        return this
    }

    /**
     * Returns true only when a timer was started. For example, an end time 500 ms away gives diff
     * 500, which is under 1000, so the display shows zeros and false is returned without calling
     * the listener.
     */
    fun startCountDown(endTime: Long): Boolean {

        // 设置开始时间
        startTime = System.currentTimeMillis()

        // 如果结束时间无效或剩余不足一秒，直接显示归零
        val diff = endTime - startTime
        if (endTime <= 0 || diff < 1 * 1000) {
            cancelTimer()
            setTimeTexts("00", "00", "00", "00", "0")
            visibility = View.VISIBLE
            return false
        }

        // 停止之前的定时器并且生成新的
        cancelTimer()

        // 创建定时器并且开始执行
        this.timer = object : CountDownTimer(endTime - startTime, 100) {
            // Called about every 100 ms with the time still left.
            override fun onTick(millisUntilFinished: Long) {

                // 计算各个节点的时间差
                val hour = TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                val minute = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished - TimeUnit.HOURS.toMillis(hour))
                val second = TimeUnit.MILLISECONDS.toSeconds(
                    millisUntilFinished - TimeUnit.HOURS.toMillis(hour)
                            - TimeUnit.MINUTES.toMillis(minute)
                )
                // Traced for 3,723,450 ms: hour 1, which leaves 123,450 for minute 2, which leaves
                // 3,450 for second 3, and the leftover 450 / 100 gives tenth 4. Hours are not
                // wrapped at 24, so 30 hours shows "30".
                var millisecond = (millisUntilFinished - TimeUnit.HOURS.toMillis(hour) - TimeUnit.MINUTES.toMillis(minute) - TimeUnit.SECONDS.toMillis(second)) / 100

                // 小于10的都在前面补0
                setTimeTexts(
                    "",
                    if (hour < 10) "0$hour" else "" + hour,
                    if (minute < 10) "0$minute" else "" + minute,
                    if (second < 10) "0$second" else "" + second,
                    "" + millisecond
                )
            }

            // The timer field still holds this finished timer until the next cancelTimer call.
            override fun onFinish() {
                setTimeTexts("00", "00", "00", "00", "0")
                listener?.let {
                    it.onFinish()
                }
            }
        }
        this.timer!!.start()
        this.visibility = View.VISIBLE
        return true
    }

}
