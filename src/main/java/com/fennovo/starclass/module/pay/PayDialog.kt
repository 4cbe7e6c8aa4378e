/*
 * Shows a full-width dialog anchored to the bottom of the screen, with a weixinPay button and a
 * cancelBtn. The fragment listens to both buttons itself, wiring them in onViewCreated. weixinPay
 * runs the registered OnVipPayCallback and then dismisses, while cancelBtn only dismisses. Callers
 * create it with newInstance, chain setVipPayCallback, then show it. The callback is a plain
 * field, so a fragment recreated from saved state starts without one.
 */
package com.fennovo.starclass.module.pay

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.DialogFragment

import com.fennovo.starclass.R

class PayDialog : DialogFragment(), View.OnClickListener {

    interface OnVipPayCallback {
        fun onPay()
    }

    private var payCallback: OnVipPayCallback? = null

    companion object {
        fun newInstance(): PayDialog {
            return PayDialog()
        }
    }

    fun setVipPayCallback(onVipPayCallback: OnVipPayCallback): PayDialog {
        this.payCallback = onVipPayCallback
        return this
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The window only exists once the dialog has been created, so it is adjusted here. If
        // there is no window, a NullPointerException is thrown. MATCH_PARENT width plus zero decor
        // padding lets the content span the screen edge to edge.
        val window = dialog?.window ?: throw NullPointerException()
        window.setGravity(Gravity.BOTTOM)
        val attributes = window.attributes
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = attributes
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.decorView.setPadding(0, 0, 0, 0)

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.weixinPay -> {
                // 仅在设置了支付回调时才关闭对话框
                if (payCallback != null) {
                    payCallback!!.onPay()
                    dismiss()
                }
            }

            R.id.cancelBtn -> {
                dismiss()
            }

            else -> {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is built, so it is called in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.SK_Base_Dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.sc_pay_dialog, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.weixinPay).setOnClickListener(this)
        view.findViewById<View>(R.id.cancelBtn).setOnClickListener(this)
    }

}
