/*
 * Shows a centered confirmation dialog after a successful lucky-code exchange, offering two
 * actions. The complete button dismisses it and then asks the LuckyCodeActionListener from
 * setListener to start another purchase. The close icon records an analytics event and dismisses.
 * The dialog reads no arguments, and show logs and swallows the IllegalStateException raised when
 * the host's state is already saved.
 */
package com.fennovo.jizhang.module.reward.luckycode

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.analytics.EventTracker
import com.yanzhenjie.sofia.StatusUtils
class LuckyCodeBuySuccessDialog : DialogFragment(), View.OnClickListener {

    companion object {
        fun newInstance(): LuckyCodeBuySuccessDialog {
            val args = Bundle()
            val fragment = LuckyCodeBuySuccessDialog()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Stays null unless setListener is called; without it the complete button only closes the
     * dialog.
     */
    private var listener: LuckyCodeActionListener? = null

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun initView(dialog: Dialog) {
        val completeButton: TextView = dialog.findViewById(R.id.btn_complete)
        completeButton.setOnClickListener(this)

        val closeButton: ImageView = dialog.findViewById(R.id.v_close)
        closeButton.setOnClickListener(this)
    }

    fun setListener(listener: LuckyCodeActionListener) {
        this.listener = listener
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        StatusUtils.setStatusBarDarkFont(activity, true)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_complete -> {
                dismiss()
                // Called after dismiss has been requested, so this dialog is already on its way
                // out when the next purchase starts.
                listener?.onRepeatBuyClick()
            }
            R.id.v_close -> {
                EventTracker.logEventValue("GoodsDetials_SuccessPup", "点击关闭")
                dismiss()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws NullPointerException when the fragment is not attached to an activity.
        val context = activity ?: throw NullPointerException()
        val dialog = Dialog(context, R.style.LuckyCodeBuyDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.ui_form_exchanger_code_success)
        dialog.setCanceledOnTouchOutside(true)

        val window = dialog.window
        if (window != null) {
            val params = window.attributes
            // Unlike the purchase panel, this dialog is centered and sized to its content.
            params.gravity = Gravity.CENTER
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = params
        }

        initView(dialog)
        return dialog
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            Log.e("Dialog", "LuckyCodeBuySuccessDialog show IllegalStateException !!!")
        }
    }
}
