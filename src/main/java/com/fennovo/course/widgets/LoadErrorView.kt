/*
 * Shows a load-error message and forwards taps on its layout to a retry callback. init inflates
 * the error layout into this frame and sets the message from the loadErrorText attribute or a
 * default. It also wires the click handler. The click reads retryListener at tap time, so the
 * listener can be set after construction.
 */
package com.fennovo.course.widgets

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.fennovo.starclass.R

class LoadErrorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defstyle: Int = 0) : FrameLayout(context, attrs, defstyle) {
    private var loadErrorLayout: View? = null
    private var errorTextView: TextView? = null
    private var retryListener: RetryListener? = null

    init {
        View.inflate(context, R.layout.sk_view_network_error, this)
        loadErrorLayout = findViewById(R.id.loadErrorLayout)
        errorTextView = findViewById(R.id.errorTextView)

        // Without attrs, neither the default nor the attribute text is applied, so the message
        // keeps whatever the layout holds.
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.LoadErrorView)
            val loadErrorText = a?.getString(R.styleable.LoadErrorView_loadErrorText)
            if (TextUtils.isEmpty(loadErrorText)) {
                errorTextView?.text = "加载失败，轻触屏幕重新加载"
            } else {
                errorTextView?.text = loadErrorText
            }
            a.recycle()
        }
        loadErrorLayout?.setOnClickListener {
            // When no listener has been set, a tap does nothing.
            retryListener?.onRetry()
        }

    }

    /**
     * 设置错误提示信息文案
     * @param text 错误提示文案
     */
    fun setErrorText(text: String?) {
        errorTextView?.text = text
    }


    fun setRetryListener(listener: RetryListener) {
        retryListener = listener
    }

    /**
     * Being a fun interface, it can be passed as a lambda.
     */
    fun interface RetryListener {
        fun onRetry()
    }
}
