/*
 * Centred, untitled confirmation dialog with a confirm button and a close icon. Both buttons
 * dismiss it, and only confirm calls the listener set through setOnConfirmListener first.
 * onCreateDialog builds the window in a fixed order: remove the title, set the content, size the
 * window, then wire the clicks. Dismissal and show both tolerate a host whose state is already
 * saved, so neither throws there.
 */
package com.fennovo.jizhang.module.wxsubscribe

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.fennovo.invoice.helper.R
import com.yanzhenjie.sofia.StatusUtils
class WxSubscribeMsgDialog : androidx.fragment.app.DialogFragment(), View.OnClickListener {
    private var listener: OnConfirmListener? = null

    fun setOnConfirmListener(listener: OnConfirmListener?) {
        this.listener = listener
    }

    /**
     * findViewById on the dialog works only after setContentView, which is why initView runs last
     * in onCreateDialog.
     */
    private fun initView(view: Dialog) {
        view.findViewById<TextView>(R.id.tvConfirm).setOnClickListener(this)
        view.findViewById<ImageView>(R.id.sk_wx_subscribe_msg_close).setOnClickListener(this);
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The status bar uses dark icons while the dialog is up.
        StatusUtils.setStatusBarDarkFont(activity, true)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvConfirm -> {
                listener?.onConfirm()
                // Allowing state loss lets the dismissal go through even after the host has saved
                // its state.
                dismissAllowingStateLoss()
            }
            R.id.sk_wx_subscribe_msg_close -> dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity(), R.style.DialogLightboxTheme)

        // The title feature must be requested before the content is set, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.sk_wx_subscribe_msg)
        // Touches outside the window do not close it. Only the two buttons do that.
        dialog.setCanceledOnTouchOutside(false)

        dialog.window?.let { window: Window ->
            val layoutParams = window.attributes
            layoutParams.gravity = Gravity.CENTER
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Reassigning the attributes pushes the changed gravity and size to the window.
            window.attributes = layoutParams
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
            Log.e("Dialog", "WxSubscribeMsgDialog show IllegalStateException !!!")
        }
    }

    interface OnConfirmListener {
        fun onConfirm()
    }
}
