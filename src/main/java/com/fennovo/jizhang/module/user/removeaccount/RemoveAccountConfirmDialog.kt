/*
 * Second-step confirmation dialog for the account removal page: the host sets a mode and two
 * callbacks, then shows it, and a tap on confirm or cancel runs the matching callback before
 * dismissing. Mode 1 swaps the title, body and button labels for the withdraw wording. The window
 * is centred and sized to its content. Failures from showing at the wrong lifecycle moment are
 * logged rather than thrown.
 */
package com.fennovo.jizhang.module.user.removeaccount

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.fennovo.invoice.helper.R
import com.yanzhenjie.sofia.StatusUtils
class RemoveAccountConfirmDialog : DialogFragment(), View.OnClickListener {

    companion object Factory {
        fun newInstance(): RemoveAccountConfirmDialog {
            return RemoveAccountConfirmDialog()
        }
    }

    /**
     * Plain fields: while null, a button tap just dismisses the dialog.
     */
    private var cancelCallback: (() -> Unit)? = null
    private var confirmCallback: (() -> Unit)? = null
    private var mode = 0

    /**
     * Called from onCreateDialog, so the mode must already be set, and a later setMode does not
     * relabel a dialog that is already built.
     */
    private fun initView(view: Dialog) {
        if (mode == 1) {
            view.findViewById<TextView>(R.id.tv_title).text = "最终确认"
            view.findViewById<TextView>(R.id.tv_content).text = "撤回隐私授权后，所有数据将被全部清除"
            view.findViewById<TextView>(R.id.tv_cancel).text = "放弃撤回"
            view.findViewById<TextView>(R.id.tv_confirm).text = "确认撤回"
        }
        // Both buttons route through onClick, which dispatches on the view id.
        view.findViewById<TextView>(R.id.tv_confirm).setOnClickListener(this)
        view.findViewById<TextView>(R.id.tv_cancel).setOnClickListener(this)
    }

    fun setCancelCallback(callback: () -> Unit) {
        this.cancelCallback = callback
    }

    fun setConfirmCallback(callback: () -> Unit) {
        this.confirmCallback = callback
    }

    fun setMode(mode: Int) {
        this.mode = mode;
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        StatusUtils.setStatusBarDarkFont(activity, true)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_confirm -> {
                // The callback runs before dismissal. The state-loss variant avoids an exception
                // if the host has already saved its state.
                confirmCallback?.invoke()
                dismissAllowingStateLoss()
            }
            R.id.tv_cancel -> {
                cancelCallback?.invoke()
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.SharkDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_remove_account_confirm)
        // Tapping outside closes the dialog without invoking either callback.
        dialog.setCanceledOnTouchOutside(true)

        val window = dialog.window
        if (window != null) {
            // Attributes are edited and then reassigned so the window applies the centred
            // wrap-content size.
            val params = window.attributes
            params.gravity = Gravity.CENTER
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = params
        }
        initView(dialog)
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            // The dialog is simply not shown, and the caller gets no signal.
            Log.e("Dialog", "BudgetTipsDialog show IllegalStateException !!!")
        }
    }

}
