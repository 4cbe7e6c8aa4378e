/*
 * Shows a load-failure message inside a frame and reports taps on it through a retry callback. The
 * constructor inflates the layout, finds the container and text view, sets the message from XML
 * attributes, and wires the container's click to whatever retryListener holds when it is tapped.
 * setErrorText can replace the message at any time.
 */
package com.fennovo.jizhang.module.sns.common

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.fennovo.invoice.helper.R

class SnsLoadErrorView  @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr){

    var retryListener: RetryListener? = null

    var loadErrorLayout: View? = null
    var errorTextView: TextView? = null

    init {
        View.inflate(context, 2131493924, this)
        loadErrorLayout = findViewById(R.id.loadErrorLayout)
        errorTextView = findViewById(R.id.errorTextView)
        // Only a view inflated from XML runs this block; built in code with null attrs, the text
        // view keeps the layout's own text. A missing or empty attribute falls back to the
        // built-in message.
        attrs?.apply {
            val typedArray:TypedArray? = context.obtainStyledAttributes(attrs, com.fennovo.jizhang.R.styleable.SnsLoadErrorView)
            // Index 0 is the first attribute of the SnsLoadErrorView styleable.
            val errorText = typedArray?.getString(0)
            if (errorText.isNullOrEmpty()) {
                errorTextView?.text = "加载失败，轻触屏幕重新加载"
            }
            else {
                errorTextView?.text = errorText
            }
            typedArray?.recycle()
        }
        // The listener is read at tap time, so setting retryListener after construction still
        // works, and a null listener makes the tap a no-op.
        loadErrorLayout?.setOnClickListener{
            retryListener?.onRetry()
        }
    }

    fun setErrorText(text:String?) {
        errorTextView?.text = text
    }

    fun interface RetryListener{
        fun onRetry()
    }
}
