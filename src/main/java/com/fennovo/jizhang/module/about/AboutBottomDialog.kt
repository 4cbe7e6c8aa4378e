/*
 * Full-width dialog anchored to the bottom with confirm, secondary and cancel buttons; each button
 * runs its optional callback and then dismisses the dialog. Callers create it with newInstance and
 * chain setConfirmCallback and setSecondaryCallback, which return the same instance. initView
 * binds all three views to onClick, which picks the action by the clicked view's id.
 */
package com.fennovo.jizhang.module.about

import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.widget.dialog.SkBaseSimpleDialog

class AboutBottomDialog : SkBaseSimpleDialog(), View.OnClickListener {

    private var cancelCallback: (() -> Unit)? = null
    private var secondaryCallback: (() -> Unit)? = null
    private var confirmCallback: (() -> Unit)? = null

    override fun getLayoutResId(): Int? {
        return 2131493407
    }

    override fun isCanceledOnTouchOutside(): Boolean {
        return true
    }

    override fun getWidth(): Int {
        return LinearLayout.LayoutParams.MATCH_PARENT
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    /**
     * Returns this so that setters can be chained after newInstance.
     */
    fun setConfirmCallback(cb: () -> Unit): AboutBottomDialog {
        this.confirmCallback = cb
        return this
    }

    override fun initView(dialog: Dialog) {
        // A view missing from the layout is skipped by the null-check instead of throwing.
        dialog.findViewById<View>(R.id.tv_confirm)?.setOnClickListener(this)
        dialog.findViewById<View>(R.id.tv_secondary)?.setOnClickListener(this)
        dialog.findViewById<View>(R.id.tv_cancel)?.setOnClickListener(this)
    }

    fun setSecondaryCallback(cb: () -> Unit): AboutBottomDialog {
        this.secondaryCallback = cb
        return this
    }

    /**
     * An unset callback is skipped but the dialog still dismisses; dismissAllowingStateLoss lets
     * that happen even after state has been saved.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_confirm -> {
                confirmCallback?.invoke()
                dismissAllowingStateLoss()
            }
            R.id.tv_secondary -> {
                secondaryCallback?.invoke()
                dismissAllowingStateLoss()
            }
            R.id.tv_cancel -> {
                cancelCallback?.invoke()
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): AboutBottomDialog {
            return AboutBottomDialog()
        }
    }

}
