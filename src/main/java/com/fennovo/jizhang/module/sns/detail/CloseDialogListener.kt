/*
 * Click handler that only dismisses its dialog, whichever button was pressed.
 */
package com.fennovo.jizhang.module.sns.detail

import android.content.DialogInterface

object CloseDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
