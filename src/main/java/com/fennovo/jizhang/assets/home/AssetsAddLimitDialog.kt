/*
 * A cancellable dialog anchored to the bottom of the screen and stretched to full width, built by
 * create() and given a confirm callback through setConfirmListener. Its layout holds a cancel view
 * and an ok view. Both close the dialog. Only ok then runs the callback, and if none was set it
 * just closes.
 */
package com.fennovo.jizhang.assets.home

import android.app.Dialog
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.widget.dialog.SkBaseSimpleDialog

class AssetsAddLimitDialog : SkBaseSimpleDialog() {

    companion object{

        fun create(): AssetsAddLimitDialog {
            return AssetsAddLimitDialog()
        }
    }
    override fun isCanceledOnTouchOutside(): Boolean {
        return true
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getLayoutResId(): Int? {
        return R.layout.sk_applet_assets_home_add_limit_dialog
    }

    override fun getWidth(): Int {
        return ConstraintLayout.LayoutParams.MATCH_PARENT
    }

    private var confirmListener: (() -> Unit)? = null

    /**
     * Returns the same dialog, so it can be chained straight after create(). Passing null clears
     * any earlier callback.
     */
    fun setConfirmListener(confirmListener: (() -> Unit)?): AssetsAddLimitDialog {
        this.confirmListener = confirmListener
        return this
    }

    override fun initView(dialog: Dialog) {
        dialog.findViewById<View>(R.id.tv_cancel).setOnClickListener {
            dismissAllowingStateLoss()
        }
        dialog.findViewById<View>(R.id.tv_ok).setOnClickListener {
            // Dismissal is requested before the callback runs, so the callback fires after the
            // dialog has been asked to close.
            dismissAllowingStateLoss()
            confirmListener?.invoke()
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
