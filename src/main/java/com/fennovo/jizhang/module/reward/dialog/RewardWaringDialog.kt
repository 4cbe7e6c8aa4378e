/*
 * Shows a fixed-content warning dialog, centered and sized to its content, with close and confirm
 * buttons that notify an optional LuckDrawDialogListener and then dismiss. The factory attaches an
 * empty arguments bundle. onCreateDialog inflates the layout and wires the buttons through
 * initView, and onActivityCreated later adjusts the status bar font. Tapping outside cancels it
 * without any listener call.
 */
package com.fennovo.jizhang.module.reward.dialog

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.fennovo.invoice.helper.R
import com.yanzhenjie.sofia.StatusUtils
class RewardWaringDialog : DialogFragment(), View.OnClickListener {
    private var confirmView: TextView? = null
    private var closeView: ImageView? = null

    private var listener: LuckDrawDialogListener? = null

    companion object Factory {
        fun create(): RewardWaringDialog {
            val dlg = RewardWaringDialog()
            val args = Bundle()
            dlg.arguments = args
            return dlg
        }
    }

    private fun prepareData() {

    }

    private fun initView(dialog: Dialog) {
        confirmView = dialog.findViewById(R.id.confirm_btn)
        closeView = dialog.findViewById(R.id.close_btn)
        closeView?.setOnClickListener(this)
        confirmView?.setOnClickListener(this)
    }

    /**
     * Without a listener, both buttons still dismiss the dialog, and the listener is held only in
     * memory on this instance.
     */
    fun setListener(listener: LuckDrawDialogListener) {
        this.listener = listener
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        StatusUtils.setStatusBarDarkFont(activity, true)
        prepareData()
    }

    override fun onClick(v: View?) {
        // Views other than the two buttons fall through the when and do nothing.
        when (v?.id) {
            R.id.close_btn -> {
                listener?.onClose()
                dismiss()
            }
            R.id.confirm_btn -> {
                listener?.onConfirm3()
                dismiss()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val layoutRes = R.layout.dlg_reward_oversea_warning
        // This dialog uses the host activity as its context, so requireActivity throws if the
        // fragment is not attached.
        val dlg = Dialog(requireActivity(), R.style.AppTheme_FullScreenDialog)
        dlg.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dlg.setContentView(layoutRes)
        dlg.setCanceledOnTouchOutside(true)
        val window: Window? = dlg.window
        val wlp: WindowManager.LayoutParams? = window?.attributes
        wlp?.gravity = Gravity.CENTER
        wlp?.width = WindowManager.LayoutParams.WRAP_CONTENT
        wlp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = wlp
        initView(dlg)
        return dlg
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Showing after the host has saved state raises IllegalStateException, which is logged
            // so the call returns without a dialog.
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            Log.e("Dialog", "BudgetTipsDialog show IllegalStateException !!!")
        }
    }
}
