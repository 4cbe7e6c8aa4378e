/*
 * Dialog button listener that dismisses the dialog delivering the click, whichever button it was.
 */
package com.fennovo.jizhang.module.detail

import android.content.DialogInterface

internal object DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
