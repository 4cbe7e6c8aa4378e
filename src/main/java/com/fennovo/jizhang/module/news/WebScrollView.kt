/*
 * A ScrollView that intercepts and handles touches just as the platform class does, but logs each
 * interception decision.
 */
package com.fennovo.jizhang.module.news

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

class WebScrollView @JvmOverloads constructor(
    context: Context? = null, attrs: AttributeSet? = null, defStyle: Int = 0
) : ScrollView(context, attrs, defStyle) {

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        val result = super.onInterceptTouchEvent(ev)
        // Logs, under the WebScrollView tag, whether the view takes the gesture away from its
        // children.
        timber.log.Timber.tag("WebScrollView").d("onInterceptTouchEvent $result")
        return result
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return super.onTouchEvent(ev)
    }
}
