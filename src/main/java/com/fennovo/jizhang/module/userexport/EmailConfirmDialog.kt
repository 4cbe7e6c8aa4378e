package com.fennovo.jizhang.module.userexport

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/**
 * Asks the user to confirm the address the export goes to. "确认" runs onConfirm and leaves the
 * dialog open: the caller closes it with dismissDialog once the request is done or not sent.
 */
class EmailConfirmDialog(private val activity: Activity?, private val email: String, private val onConfirm: () -> Unit) {

    private var dialog: AlertDialog? = null

    fun show(host: Activity?) {
        val context = host ?: activity ?: return
        if (context.isFinishing) return
        val shown = AlertDialog.Builder(context)
            .setTitle("确认邮箱")
            .setMessage("个人信息将发送至 $email")
            .setNegativeButton("取消", null)
            .setPositiveButton("确认", null)
            .show()
        shown.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { onConfirm() }
        dialog = shown
    }

    fun dismissDialog() {
        dialog?.takeIf { it.isShowing }?.dismiss()
        dialog = null
    }
}
