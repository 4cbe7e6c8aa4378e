/*
 * A popup that can close itself one second after scheduleAutoDismiss is called, using a Handler
 * bound to the creating thread's looper. Each call first removes any pending message, so repeated
 * calls restart the wait instead of stacking. When the message arrives, dismissPending is cleared
 * and the popup is dismissed if it is still showing, unless its context is a finishing Activity.
 */
package com.fennovo.assets.manager.app.module.chart

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.widget.PopupWindow

class SharkAssetsChartPopupWindow @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : PopupWindow(context, attrs, defStyleAttr) {
    private val context: Context
    private val handler: Handler
    private var dismissPending: Boolean
    fun getContext(): Context {
        return context
    }

    fun getContentHeight(): Int {
        // measure(0, 0) passes UNSPECIFIED specs, so this returns the content's unconstrained
        // size; contentView must be set before calling.
        contentView.measure(0, 0)
        return contentView.measuredHeight
    }

    fun getContentWidth(): Int {
        contentView.measure(0, 0)
        return contentView.measuredWidth
    }

    fun scheduleAutoDismiss() {
        handler.removeMessages(0)
        handler.sendEmptyMessageDelayed(0, 1000)
    }

    fun getDismissPending(): Boolean {
        return dismissPending
    }

    fun setDismissPending(dismissPending: Boolean) {
        this.dismissPending = dismissPending
    }

    init {
        handler = Handler(object : Handler.Callback {
            override fun handleMessage(msg: Message): Boolean {
                dismissPending = false
                val context = getContext()

                //如果异常关闭popwindow，需要处理退出时显示异常
                if (context != null) {
                    if (context is Activity) {
                        if (context.isFinishing) {
                            return false
                        }
                    }
                    if (isShowing) {
                        dismiss()
                    }
                }
                return false
            }
        })
        dismissPending = false
        this.context = context
    }
}
