/*
 * A bottom sheet that lets the user pick a period and passes the number of days to a callback. The
 * base dialog reads the override methods for its gravity, its layout, its full width and whether
 * an outside touch cancels it. initView wires the three period options and the cancel button to
 * onClick. onClick maps the clicked view to a day count and then dismisses the dialog.
 */
package com.fennovo.jizhang.module.privacy

import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.widget.dialog.SkBaseSimpleDialog

class PrivacyInfoBottomDialog:
    SkBaseSimpleDialog(),View.OnClickListener {

    /**
     * Stays null until setCallback is called, and a null callback means a selection only closes
     * the dialog.
     */
    private var callback: ((privacyInfo:Int) -> Unit)? = null

    /**
     * 设置点击事件回调
     * callback 选择的天数：7、30、365
     */
    fun setCallback(cb: ( (privacyInfo:Int) -> Unit)): PrivacyInfoBottomDialog {
        this.callback = cb
        // Returns the dialog so the call can be chained after newInstance.
        return this
    }

    override fun isCanceledOnTouchOutside(): Boolean {
        return true
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getLayoutResId(): Int? {
        return R.layout.dialog_privacy_info
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * Uses safe calls, so any of these views missing from the layout is skipped without an error.
     */
    override fun initView(dialog: Dialog) {
        dialog.findViewById<View>(R.id.tv_select_Information_day_7)?.setOnClickListener(this)
        dialog.findViewById<View>(R.id.tv_select_Information_day_30)?.setOnClickListener(this)
        dialog.findViewById<View>(R.id.tv_select_Information_year_1)?.setOnClickListener(this)
        dialog.findViewById<View>(R.id.tv_cancel)?.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        // For example, tapping the one-year option passes 365. The cancel button dismisses without
        // calling the callback, and clicks on any other id are ignored.
        when (view?.id) {
            R.id.tv_select_Information_day_7 -> {
                callback?.invoke(7)
                dismissAllowingStateLoss()
            }
            R.id.tv_select_Information_day_30 -> {
                callback?.invoke(30)
                dismissAllowingStateLoss()
            }
            R.id.tv_select_Information_year_1 -> {
                callback?.invoke(365)
                dismissAllowingStateLoss()
            }
            R.id.tv_cancel -> {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object Launcher {
        /**
         * Returns a new dialog that has no callback set.
         */
        fun newInstance(): PrivacyInfoBottomDialog {
            return PrivacyInfoBottomDialog()
        }
    }
}
