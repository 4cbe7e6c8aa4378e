package com.fennovo.course.widgets.loading

import android.content.Context
import android.util.AttributeSet
import com.wang.avi.AVLoadingIndicatorView
import com.fennovo.course.widgets.BallPulseIndicator
import com.fennovo.starclass.R

/**
 * 这里是对原来类的扩展
 * 主要用于把各种 动画扩展进来
 */
class SharkLoadingIndicatorView @JvmOverloads constructor(
        context: Context?, attrs: AttributeSet? = null,
        defStyleAttr: Int = 0, defStyleRes: Int = R.style.AVLoadingIndicatorView
) : AVLoadingIndicatorView(context, attrs, defStyleAttr, defStyleRes) {
    private val indicator = BallPulseIndicator()

    init {
        // Set in init so every constructor overload shows BallPulseIndicator, not the style's
        // default indicator.
        setIndicator(indicator)
    }
}
