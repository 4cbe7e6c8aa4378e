/*
 * Shows a centered, wrap-content warning dialog whose title comes from the arguments bundle and
 * whose close and confirm buttons report to an optional LuckDrawDialogListener before dismissing.
 * The factory stores the title in the arguments. onCreateDialog inflates the layout and binds the
 * views through initView, and onActivityCreated, which runs after the dialog exists, fills them
 * through updateViews. Tapping outside cancels the dialog without calling the listener.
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
class RewardTradeWarningDialog : DialogFragment(), View.OnClickListener {
    private var titleView: TextView? = null
    private var contentView: TextView? = null
    private var confirmView: TextView? = null
    private var closeView: ImageView? = null

    private var listener: LuckDrawDialogListener? = null

    private var title = ""
    private var content = ""

    companion object Factory {
        fun create(title: String?): RewardTradeWarningDialog {
            val dlg = RewardTradeWarningDialog()
            val args = Bundle()
            args.putString("title", title)
            dlg.arguments = args
            return dlg
        }
    }

    private fun updateViews() {
        // A missing or null title argument falls back to the default text, while an empty string
        // passed to create hides the title view instead.
        title = arguments?.getString("title", "积分不足") ?: title
        titleView?.let {
            it.visibility = if (title.isNotEmpty())
                View.VISIBLE else View.GONE
        }
        titleView?.text = title
        contentView?.let {
            it.visibility = if (content.isNotEmpty())
                View.VISIBLE else View.GONE
        }
        contentView?.text = content
    }

    private fun initView(dialog: Dialog) {
        titleView = dialog.findViewById(R.id.tv_title)
        contentView = dialog.findViewById(R.id.tv_content)
        val iconIv: ImageView? = dialog.findViewById(R.id.icon_iv)
        confirmView = dialog.findViewById(R.id.confirm_btn)
        closeView = dialog.findViewById(R.id.close_btn)
        // Both buttons route to onClick, which tells them apart by view id.
        closeView?.setOnClickListener(this)
        confirmView?.setOnClickListener(this)
    }

    /**
     * The listener is held only in this field and not in the arguments; if it is never set, both
     * buttons simply dismiss.
     */
    fun setListener(listener: LuckDrawDialogListener) {
        this.listener = listener
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        StatusUtils.setStatusBarDarkFont(activity, true)
        updateViews()
    }

    override fun onClick(v: View?) {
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
        val layoutRes = R.layout.dlg_reward_trade_warning
        val dlg = Dialog(requireContext(), R.style.AppTheme_FullScreenDialog)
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
            // FragmentManager throws IllegalStateException when asked to show after the host has
            // saved its state; here that is logged and the dialog is not shown.
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            Log.e("Dialog", "BudgetTipsDialog show IllegalStateException !!!")
        }
    }
}
