/*
 * Centred dialog with no title that shows the invoice tips layout and closes when its tv_btn view
 * is tapped.
 */
package com.fennovo.invoice.helper.module.home

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.fennovo.invoice.helper.R
import com.yanzhenjie.sofia.StatusUtils
class InvoiceTipsDialog : DialogFragment() {

    companion object {
        fun newInstance(): InvoiceTipsDialog {
            return InvoiceTipsDialog()
        }
    }

    private fun initView(view: Dialog) {
        // Fails if the tips layout has no tv_btn; dismissAllowingStateLoss still closes the dialog
        // after the host has saved its state.
        view.findViewById<TextView>(R.id.tv_btn).setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        StatusUtils.setStatusBarDarkFont(activity, true)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // The title feature has to be removed before setContentView, because Android rejects
        // window features requested after the content is set.
        val dialog = Dialog(requireActivity(), R.style.SK_Sapp_Dialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.shark_invoice_tips_dialog)

        val window = dialog.window
        if (window != null) {
            val lp = window.attributes
            lp.gravity = Gravity.CENTER
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = lp
        }
        initView(dialog)
        return dialog
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Showing after the host has saved its state raises IllegalStateException; that is logged
        // and the dialog simply stays hidden.
        try {
            super.show(manager, tag)
        } catch (ex: IllegalStateException) {
            Log.e("Dialog", "InvoiceTipsDialog show IllegalStateException !!!")
        }
    }
}
