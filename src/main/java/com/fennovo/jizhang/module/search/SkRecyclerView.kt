/*
 * RecyclerView that reports each finger-down through touchDownCallback and passes window insets on
 * unchanged.
 */
package com.fennovo.jizhang.module.search

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.WindowInsets
import androidx.recyclerview.widget.RecyclerView

class SkRecyclerView @JvmOverloads constructor(context: Context,
                                               attrs: AttributeSet? = null,
                                               defStyleAttr: Int = 0)
    : RecyclerView(context, attrs, defStyleAttr) {


    /**
     * 手指按下时的回调，在事件拦截判断之前触发.
     */
    var touchDownCallback: (() -> Unit)? = null


    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // The superclass still handles the insets, but its return value is dropped in favour of
        // the original object.
        super.onApplyWindowInsets(insets)
        return insets
    }

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        // This fires on every ACTION_DOWN that reaches the intercept check, including touches that
        // land on child rows. Interception itself is still decided by the superclass.
        if (e?.action== MotionEvent.ACTION_DOWN){
            touchDownCallback?.invoke()
        }
        return super.onInterceptTouchEvent(e)
    }
}
