/*
 * Floating banner for an active promotion that stays hidden until a countdown starts. show() swaps
 * in a given layout, stores the display info and applies its background image and text colour.
 * startCountDown() then runs a CountDownTimer that writes hours, minutes, seconds and tenths into
 * the countdown text and makes the view visible. When the timer finishes, the view hides itself
 * and tells the ActiveDisplayView listener to update the entry. The close button asks the listener
 * to hide the entry, and the cancel button hides this view and asks the listener to show the
 * entry. A new countdown or hide() cancels the previous timer.
 */
package com.fennovo.jizhang.module.detail

import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.fennovo.jizhang.R
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.image.load
import com.fennovo.jizhang.module.main.active.MPActiveDisplayInfo

class DetailFloatView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {
    private var closeView: View? = null
    private var timer: CountDownTimer? = null
    private var tvTitle: TextView? = null
    private lateinit var mTvCountDown: TextView
    private var startTime: Long = 0
    private lateinit var mBgView: SimpleDraweeView
    private var listener: ActiveDisplayView? = null
    private var info: MPActiveDisplayInfo? = null
    /**
     * Four %s slots in order: hours, minutes, seconds, tenths; startCountDown replaces it with any
     * non-empty format it receives.
     */
    private var timeFormat = "%s时 %s分 %s秒 %s"
    private var cancelView: View? = null

    init {
        initView(R.layout.view_mpactive_float)
    }

    private fun initView(@LayoutRes layoutId: Int) {
        // Every (re)inflation resets the view to GONE, so only a later successful startCountDown
        // makes it visible again.
        this.visibility = View.GONE
        inflate(context, layoutId, this)
        closeView = findViewById(R.id.view_detail_float_close)
        tvTitle = findViewById(R.id.tv_detail_float_jump_title)
        mTvCountDown = findViewById(R.id.tv_count_down)
        mBgView = findViewById(R.id.bg_view)
        cancelView = findViewById(R.id.tv_detail_float_cancel)
        // Listeners are bound to the views of the layout just inflated, so they follow each layout
        // passed to show().
        closeView?.setOnClickListener(this)
        cancelView?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.view_detail_float_close) {
            listener?.hideActive(info)
        } else if (v?.id == R.id.tv_detail_float_cancel) {
            hide()
            listener?.showActive(info)
        }
    }

    private fun loadBgImage() {
        // Style-three entries load entryImg through SimpleDraweeView.load. When b is called, the event is
        // logged only for a non-empty activeId, and the default background is set.
        if (info?.isStyleThree() == true) {
            val controller = object : BaseControllerListener<ImageInfo>() {
                override fun onFailure(id: String?, throwable: Throwable?) {
                    super.onFailure(id, throwable)
                    if (!info?.activeId.isNullOrEmpty()) {
                        EventTracker.logEventValue("VIP_pic_false", info?.activeId)
                    }
                    mBgView.setActualImageResource(R.drawable.view_mpactive_float_default_bg)
                }
            }
            mBgView.load(info?.entryImg ?: "", controller, false)
        } else {
            // Other styles load floatImg directly, with no failure fallback image or event.
            mBgView.setImageURI(info?.floatImg ?: "")
        }
    }

    private fun applyTextColor() {
        info?.countDownColor?.let {
            if (it.isNotEmpty()) {
                // An unparsable colour string leaves both text views at the colours their layout
                // defines.
                try {
                    val color = Color.parseColor(it)
                    mTvCountDown.setTextColor(color)
                    tvTitle?.setTextColor(color)
                } catch (e: Exception) {
                    // Color Exception, ignore
                }
            }
        }
    }

    private fun updateCountText(text: String) {
        mTvCountDown.text = text
    }

    fun cancelTimer() {
        // Calling it with no running timer does nothing; clearing the field lets startCountDown
        // tell that no timer remains.
        timer?.let {
            it.cancel()
            timer = null
        }
    }

    fun hide() {
        visibility = View.GONE
        cancelTimer()
    }

    fun hideCancelView() {
        cancelView?.visibility = View.GONE
    }

    /**
     * Does nothing unless layoutId is positive and the info is valid; the old content and info
     * then remain. When applied, the view ends up GONE, so startCountDown must follow to show it.
     */
    fun show(@LayoutRes layoutId: Int, info: MPActiveDisplayInfo): DetailFloatView {
        if (layoutId > 0) {
            if (info.isActiveValid()) {
                removeAllViews()
                this.info = info
                initView(layoutId)
                loadBgImage()
                applyTextColor()
            }
        }
        return this
    }

    fun setListener(listener: ActiveDisplayView): DetailFloatView {
        this.listener = listener
        return this
    }

    /**
     * @param endTime 倒计时结束时间(毫秒)
     * @return true: 正常启动;  false: 不显示悬浮窗或其他原因
     */
    fun startCountDown(endTime: Long, format: String = "%s时 %s分 %s秒 %s"): Boolean {
        // An empty format keeps whichever format was set before.
        if (format.isNotEmpty()) {
            this.timeFormat = format
        }
        startTime = System.currentTimeMillis()
        // A zero or negative end time returns false and changes nothing else.
        if (endTime > 0) {
            // Less than five seconds left, including an end time already past, returns false
            // without cancelling an existing timer. Example: endTime 3000 ms after now returns
            // false.
            if (endTime - startTime < 5000) {
                return false
            }
            cancelTimer()
            // Ticks every 100 ms so the tenths digit in the text keeps changing.
            timer = object : CountDownTimer(endTime - startTime, 100) {
                override fun onFinish() {
                    // Forces an all-zero display before hiding, since the last tick may not have
                    // shown zero.
                    updateCountText(String.format(timeFormat, "00", "00", "00", "0"))
                    hide()
                    // 倒计时结束,通知刷新活动状态
                    listener?.updateActive(info)
                }

                override fun onTick(millisUntilFinished: Long) {
                    // Example: 3,725,400 ms left gives 1 hour, remainder 125,400 gives 2 minutes,
                    // 5,400 gives 5 seconds, 400 gives tenth 4, shown as 01, 02, 05, 4.
                    val hourTime = millisUntilFinished / (3600 * 1000)
                    val minuteTime = (millisUntilFinished % (3600 * 1000)) / (60 * 1000)
                    val secondTime = millisUntilFinished % (60 * 1000) / 1000
                    val sTime = millisUntilFinished % 1000 / 100
                    // Values below 10 get a leading zero; larger values, including hours of 100 or
                    // more, print in full.
                    val h = String.format(timeFormat, if (hourTime < 10) "0$hourTime" else hourTime, if (minuteTime < 10) "0$minuteTime" else minuteTime,
                            if (secondTime < 10) "0$secondTime" else secondTime, sTime.toString())
                    updateCountText(h)
                }
            }
            timer?.start()
            this.visibility = View.VISIBLE
            return true
        }
        return false
    }

    fun showCancelView() {
        cancelView?.visibility = View.VISIBLE
    }
}
