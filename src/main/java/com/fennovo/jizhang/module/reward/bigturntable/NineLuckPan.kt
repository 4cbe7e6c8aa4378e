/*
 * Shows an eight-cell prize wheel whose highlight steps around the cells, with its draw button
 * reporting taps to a listener. bindDatas must run first: it inflates the layout, collects the
 * cells and fills them from mWheelDatas. Each spin takes the same path: startSpin loops the
 * highlight until stopAt or stopWithMsg swaps in a slowing animation that lands on a chosen cell.
 * When that animation ends, running and basePosition are shared with the next spin, and the
 * listener is told the result.
 */
package com.fennovo.jizhang.module.reward.bigturntable

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.fennovo.jizhang.R
import com.fennovo.jizhang.module.reward.bean.WheelDataItem

class NineLuckPan @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Milliseconds for one full lap of eight cells, both while spinning freely and as the unit for
     * the slowdown length.
     */
    private val duration = 800
    /**
     * Number of extra full laps stopAt adds before landing.
     */
    private val loopCount = 3

    /**
     * Cells are listed in highlight order, not in the order of the numbers in their ids; the list
     * index is both the spin position and the index into mWheelDatas.
     */
    private var itemLayouts: ArrayList<LinearLayout>? = null
    private var itemTexts: ArrayList<TextView>? = null
    private var itemImages: ArrayList<SimpleDraweeView>? = null

    private var drawButton: TextView? = null
    private var hintButton: TextView? = null

    private var animator: ValueAnimator? = null
    //当前状态是否处于动画中
    private var running = false
    //记录按钮点击后开始转动的position,如果再次点击时有值,按此position开始转动
    private var basePosition = 0
    //转动是否被终止
    var mIsStop = false
    //被终止的原因
    var mStopMsg = ""

    var mWheelDatas: List<WheelDataItem>? = null

    private fun findLinearLayout(id: Int): LinearLayout {
        return findViewById(id)
    }

    private fun findDraweeView(id: Int): SimpleDraweeView {
        return findViewById(id)
    }

    private fun findTextView(id: Int): TextView {
        return findViewById(id)
    }


    /**
     * Expects at most eight entries, since cell i shows entry i. Extra entries make get(i) throw,
     * and cells without an entry keep their old content.
     */
    private fun refreshPrizes() {
        var size = mWheelDatas!!.size
        for (i in 0 until size) {
            itemTexts?.get(i)?.setText(mWheelDatas?.get(i)?.prize_name)
            itemImages?.get(i)?.setImageURI(mWheelDatas?.get(i)?.prize_pic)
        }
    }

    /**
     * Must run before startSpin, stopAt or setPosition, which dereference itemLayouts and animator
     * with !!.
     */
    fun bindDatas(datas: List<WheelDataItem>) {
        inflate(context, R.layout.view_nine_luck_pan, this)
        mWheelDatas = datas
        drawButton = findTextView(R.id.draw_btn)
        hintButton = findTextView(R.id.hint_btn)

        itemLayouts = ArrayList()
        itemLayouts?.add(findLinearLayout(R.id.item_0))
        itemLayouts?.add(findLinearLayout(R.id.item_1))
        itemLayouts?.add(findLinearLayout(R.id.item_2))
        itemLayouts?.add(findLinearLayout(R.id.item_7))
        itemLayouts?.add(findLinearLayout(R.id.item_3))
        itemLayouts?.add(findLinearLayout(R.id.item_6))
        itemLayouts?.add(findLinearLayout(R.id.item_5))
        itemLayouts?.add(findLinearLayout(R.id.item_4))

        itemTexts = ArrayList()
        itemTexts?.add(findTextView(R.id.prize_name_0))
        itemTexts?.add(findTextView(R.id.prize_name_1))
        itemTexts?.add(findTextView(R.id.prize_name_2))
        itemTexts?.add(findTextView(R.id.prize_name_7))
        itemTexts?.add(findTextView(R.id.prize_name_3))
        itemTexts?.add(findTextView(R.id.prize_name_6))
        itemTexts?.add(findTextView(R.id.prize_name_5))
        itemTexts?.add(findTextView(R.id.prize_name_4))

        itemImages = ArrayList()
        itemImages?.add(findDraweeView(R.id.prize_img_0))
        itemImages?.add(findDraweeView(R.id.prize_img_1))
        itemImages?.add(findDraweeView(R.id.prize_img_2))
        itemImages?.add(findDraweeView(R.id.prize_img_7))
        itemImages?.add(findDraweeView(R.id.prize_img_3))
        itemImages?.add(findDraweeView(R.id.prize_img_6))
        itemImages?.add(findDraweeView(R.id.prize_img_5))
        itemImages?.add(findDraweeView(R.id.prize_img_4))


        // Taps while a spin is running are dropped, so a second draw cannot start mid-animation.
        findLinearLayout(R.id.draw_button).setOnClickListener {
            if (running) {
                return@setOnClickListener
            } else
                onLuckPanAnimListener?.onDrawClick()

        }
        refreshPrizes()
    }

    fun startSpin() {
        running = true
        // Counts from basePosition through eight steps and repeats forever. With basePosition 5
        // the highlight visits cells 5, 6, 7, 0 and so on, so the spin resumes from where the last
        // spin landed.
        animator = ValueAnimator.ofInt(basePosition + 0, basePosition + 8).setDuration(duration.toLong())
        animator?.apply {
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            interpolator = LinearInterpolator()
            addUpdateListener { animation ->
                setPosition(animation.animatedValue as Int % 8)
            }
            start()
        }

    }

    fun stopAt(i: Int) {
        // Reads the running count before ending the loop, so the slowdown continues from the same
        // spot instead of jumping.
        val oldVal = animator!!.animatedValue as Int
        animator!!.end()
        // The target 24 + i is always above the loop's largest value (at most 15), so the
        // highlight only moves forward. For example, oldVal 10 and i = 2 run to 26, which lands on
        // cell 2 after 4799 ms.
        val valueAnimator = ValueAnimator.ofInt(oldVal, loopCount * 8 + i).setDuration((duration * loopCount * 2 - 1).toLong())
        valueAnimator.apply {
            interpolator = DecelerateInterpolator()
            addUpdateListener { animation ->
                setPosition(animation.animatedValue as Int % 8)
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    running = false
                    onLuckPanAnimListener?.let {
                        // Only happens when a listener is set; otherwise basePosition keeps its
                        // earlier value.
                        basePosition = position
                        if (mIsStop) {
                            mIsStop = false
                            // Result 3 is sent for every stop reason except this one exact message
                            // text, but the toast is always shown.
                            if (mStopMsg != "网络请求失败") {
                                onLuckPanAnimListener?.onResult(3)
                            }
                            onLuckPanAnimListener?.showToast(mStopMsg)

                            mStopMsg = ""
                            // After a forced stop, the next spin starts from cell 0 with no cell
                            // highlighted.
                            basePosition = 0
                            //重置选中背景
                            setPosition(-1)
                        } else {
                            onLuckPanAnimListener?.onResult(2)
                        }
                    }
                }
            })
            start()
        }
    }

    fun stopWithMsg(msg: String) {
        //设置终止原因，并在转至位置7时终止
        mStopMsg = msg
        mIsStop = true
        // A forced stop always lands on the last cell in the list.
        stopAt(7)
    }

    fun updateDrawButtons(alreadyWatchNum: Int) {
        // Only a count of exactly 1 hides the hint and switches the label; every other count shows
        // both.
        if (alreadyWatchNum == 1) {
            hintButton?.visibility = View.GONE
            drawButton?.text = "看视频免费抽一次"
        } else {
            hintButton?.visibility = View.VISIBLE
            drawButton?.text = "立即抽奖"
        }
    }

    /**
     * Index of the highlighted cell; -1 means none.
     */
    private var position = -1

    /**
     * Any value outside 0..7, such as -1, deselects every cell.
     */
    fun setPosition(position: Int) {
        this@NineLuckPan.position = position
        itemLayouts!!.let {
            for (i in 0 until it.size) {
                var item = itemLayouts!![i]
                if (this@NineLuckPan.position == i) {
                    item?.setSelected(true)
                } else {
                    item?.setSelected(false)
                }
            }
        }
    }


    /**
     * onDrawClick comes from the draw button; onResult gets 2 after a normal stop or 3 after a
     * stop with a message.
     */
    interface OnLuckPanAnimListener {
        fun onResult(result: Int)
        fun showToast(msg: String)
        fun onDrawClick()
    }

    var onLuckPanAnimListener: OnLuckPanAnimListener? = null
}
