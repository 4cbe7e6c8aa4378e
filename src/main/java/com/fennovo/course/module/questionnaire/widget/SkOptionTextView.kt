/*
 * A questionnaire option text view that changes its background on touch only while it is not
 * selected. onTouchEvent records the latest action and sets the shape_rectangle_30_ffe424 drawable
 * on press-down, or the f6f7f8 drawable on cancel or outside. setPressed restores the f6f7f8
 * drawable when pressing ends for any reason other than a lift.
 */
package com.fennovo.course.module.questionnaire.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatTextView

import com.fennovo.starclass.R

class SkOptionTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Null before the first event or when the event was null, and setPressed then leaves the
     * background alone.
     */
    private var lastAction: Int? = null

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        //最近一次触摸动作
        lastAction = event?.action
        if (!this.isSelected) {
            when (event?.action) {
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_OUTSIDE -> this.setBackgroundResource(R.drawable.shape_rectangle_30_f6f7f8)
                MotionEvent.ACTION_DOWN -> this.setBackgroundResource(R.drawable.shape_rectangle_30_ffe424)
            }
        }
        return super.onTouchEvent(event)
    }

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        if (this.isSelected) {
            return
        }
        if (!pressed) {
            //不是抬起导致的取消按压时恢复默认背景
            if (lastAction != null && lastAction != MotionEvent.ACTION_UP) {
                this.setBackgroundResource(R.drawable.shape_rectangle_30_f6f7f8)
            }
        }

    }

}
