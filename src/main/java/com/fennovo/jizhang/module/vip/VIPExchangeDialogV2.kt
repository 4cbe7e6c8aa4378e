package com.fennovo.jizhang.module.vip

import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * Asks for a VIP exchange code. Confirming hands the trimmed code, possibly empty, to the
 * listener; the listener is not kept across recreation.
 */
class VIPExchangeDialogV2 : DialogFragment() {

    interface OnExchangeListener {
        fun onExchange(code: String)
    }

    private var listener: OnExchangeListener? = null

    fun setListener(listener: OnExchangeListener?): VIPExchangeDialogV2 {
        this.listener = listener
        return this
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val input = EditText(requireContext())
        input.hint = "请输入兑换码"
        return AlertDialog.Builder(requireContext())
            .setTitle("兑换VIP")
            .setView(input)
            .setPositiveButton("兑换") { _, _ -> listener?.onExchange(input.text.toString().trim()) }
            .setNegativeButton("取消", null)
            .create()
    }

    companion object {
        fun newInstance() = VIPExchangeDialogV2()
    }
}
