/*
 * Shows a centered confirmation dialog with an optional title, a message, a confirm button and an
 * optional cancel button. Title, message, confirm text and the cancel flag travel in the arguments
 * bundle built by newInstance. The listeners and the confirm color are plain fields set by the
 * chained setters. onCreateDialog builds the dialog and binds the views first. onActivityCreated
 * then reads the arguments, and updateViews switches between the two-button and single-button
 * appearance. A click on either button calls its listener and then dismisses.
 */
package com.fennovo.jizhang.module.budget.dialog

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.fennovo.invoice.helper.R

class BudgetTipsDialog : DialogFragment(), View.OnClickListener {

    private var tvTitle: TextView? = null
    private var tvMessage: TextView? = null
    private var tvConfirm: TextView? = null
    private var tvCancel: TextView? = null
    private var divider: View? = null


    private var confirmListener: ConfirmListener? = null
    private var cancelListener: CancelListener? = null

    /**
     * Parsed with Color.parseColor in updateViews. A null or empty value falls back to a
     * mode-specific default, and a string parseColor cannot read throws IllegalArgumentException.
     */
    private var confirmColor: String? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Builds the dialog directly from the layout with a transparent-window style rather than
        // returning a fragment view.
        val dialog = Dialog(requireContext(), R.style.ShWindowTransparentDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_budget_tips)
        // A tap outside the dialog does not close it.
        dialog.setCanceledOnTouchOutside(false)
        val window = dialog.window
        if (window != null) {
            val params = window.attributes
            params.gravity = Gravity.CENTER
            params.width = WindowManager.LayoutParams.WRAP_CONTENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = params
        }
        // Views are bound here, before onActivityCreated, so updateViews finds them populated.
        initView(dialog)
        return dialog
    }

    private fun initView(dialog: Dialog) {
        tvTitle = dialog.findViewById(R.id.tv_title)
        tvMessage = dialog.findViewById(R.id.tv_message)
        tvConfirm = dialog.findViewById(R.id.tv_confirm)
        tvCancel = dialog.findViewById(R.id.tv_cancel)
        divider = dialog.findViewById(R.id.divider)
        tvConfirm?.setOnClickListener(this)
        tvCancel?.setOnClickListener(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Missing arguments or missing keys give empty strings and a shown cancel button.
        val title = arguments?.getString("title", "") ?: ""
        val message = arguments?.getString("msg", "") ?: ""
        val confirmText = arguments?.getString("confirm", "") ?: ""
        val showCancel = arguments?.getBoolean("show_cancel", true) ?: true
        updateViews(title, message, confirmText, showCancel)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun updateViews(
        title: String?,
        message: String?,
        confirmText: String?,
        showCancel: Boolean
    ) {
        // An empty or null title hides the title view entirely.
        tvTitle?.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        tvTitle?.text = title

        tvMessage?.text = message
        // Empty confirm text keeps whatever text the layout defines.
        if (!confirmText.isNullOrEmpty()) tvConfirm?.text = confirmText
        // In two-button mode the divider and cancel button appear, and confirm uses the first
        // fallback color and the layered pressed background. Single-button mode hides both, uses
        // the second fallback color and the single-button background.
        if (showCancel) {
            var confirmColorInner = confirmColor
            if (confirmColorInner.isNullOrEmpty()) {
                confirmColorInner = "#888888"
            }
            divider?.visibility = View.VISIBLE
            tvCancel?.visibility = View.VISIBLE
            tvConfirm?.setTextColor(Color.parseColor(confirmColorInner))
            // The cancel background is set only here, since cancel is hidden in single-button
            // mode.
            tvConfirm?.setBackgroundResource(R.drawable.sk_layer_list_btn_confirm_press_bg)
            tvCancel?.setBackgroundResource(R.drawable.sk_btn_cancel_press_bg)
        } else {
            var confirmColorInner = confirmColor
            if (confirmColorInner.isNullOrEmpty()) {
                confirmColorInner = "#0079FF"
            }
            divider?.visibility = View.GONE
            tvCancel?.visibility = View.GONE
            tvConfirm?.setTextColor(Color.parseColor(confirmColorInner))
            tvConfirm?.setBackgroundResource(R.drawable.sk_btn_confirm_single_bg)
        }

    }

    fun setConfirmListener(confirmListener: ConfirmListener?): BudgetTipsDialog {
        this.confirmListener = confirmListener
        return this
    }

    fun setCancelListener(cancelListener: CancelListener?): BudgetTipsDialog {
        this.cancelListener = cancelListener
        return this
    }

    fun setConfirmColor(confirmColor: String?): BudgetTipsDialog {
        this.confirmColor = confirmColor
        return this
    }

    /**
     * Each listener runs before dismiss. A button with no listener only closes the dialog.
     */
    override fun onClick(v: View?) {
        val id = v?.id
        when (id) {
            R.id.tv_cancel -> {
                cancelListener?.onCancel()
                dismiss()
            }

            R.id.tv_confirm -> {
                confirmListener?.onConfirm()
                dismiss()
            }
        }
    }

    /**
     * An IllegalStateException from the fragment manager is logged, and the dialog is then not
     * shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            Log.e("Dialog", "BudgetTipsDialog show IllegalStateException !!!")
        }
    }

    interface ConfirmListener {
        fun onConfirm()
    }

    interface CancelListener {
        fun onCancel()
    }

    companion object {
        /**
         * The show argument is stored as "show_cancel". All four values go into the arguments so
         * that onActivityCreated can read them back.
         */
        fun newInstance(
            title: String,
            msg: String,
            confirmMsg: String,
            show: Boolean
        ): BudgetTipsDialog {
            val dialog = BudgetTipsDialog()
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("msg", msg)
            bundle.putString("confirm", confirmMsg)
            bundle.putBoolean("show_cancel", show)
            dialog.setArguments(bundle)
            return dialog
        }
    }
}
