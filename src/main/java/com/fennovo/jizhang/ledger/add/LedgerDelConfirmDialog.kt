/*
 * A simple confirm and cancel dialog built on SkBaseSimpleDialog. initView wires both buttons so
 * each one first dismisses the dialog and then runs its callback if one is set. If no callback is
 * set, a tap only closes the dialog.
 */
package com.fennovo.jizhang.ledger.add

import android.app.Dialog
import android.widget.TextView
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.widget.dialog.SkBaseSimpleDialog

class LedgerDelConfirmDialog : SkBaseSimpleDialog() {
    private var onConfirm: (() -> Unit)? = null
    private var onCancel: (() -> Unit)? = null

    override fun getLayoutResId(): Int? {
        return 2131493527
    }

    override fun initView(dialog: Dialog) {
        // Dismissal happens before the callback, and it is allowed to go ahead even after the
        // host's state has been saved.
        dialog.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            dismissAllowingStateLoss()
            onConfirm?.invoke()
        }
        dialog.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismissAllowingStateLoss()
            onCancel?.invoke()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
