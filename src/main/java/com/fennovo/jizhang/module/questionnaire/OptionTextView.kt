/*
 * Shows a questionnaire option that turns dark on touch-down and returns to its normal shape when
 * the gesture is cancelled or the press ends without an ACTION_UP. onTouchEvent records the action
 * before calling super, which drives setPressed, and setPressed reads that recorded action. A
 * selected view keeps its background.
 */
package com.fennovo.jizhang.module.questionnaire

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.TextView
import com.fennovo.invoice.helper.R

class OptionTextView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0): TextView(context, attrs, defStyleAttr) {

	/**
	 * Null until the first touch event arrives.
	 */
	private var lastAction: Int? = null

	override fun onTouchEvent(event: MotionEvent?): Boolean {
		this.lastAction = event?.action
		if(!isSelected){
			when(event?.action) {
				MotionEvent.ACTION_DOWN -> {
					setBackgroundResource(R.drawable.ins_shape_option_dark)
				}
				MotionEvent.ACTION_CANCEL,
				MotionEvent.ACTION_OUTSIDE -> {
					setBackgroundResource(R.drawable.ins_shape_option)
				}
				else -> {}
			}
		}

		return super.onTouchEvent(event)
	}

	override fun setPressed(pressed: Boolean) {
		super.setPressed(pressed)
		if(isSelected){
			return
		}

		if(!pressed) {
			val lastAct = lastAction
			// After an ACTION_UP the dark shape is kept, so a completed tap leaves the option
			// dark.
			if(lastAct == null || lastAct == MotionEvent.ACTION_UP) {
				return
			}
			setBackgroundResource(R.drawable.ins_shape_option)
		}
	}
}
