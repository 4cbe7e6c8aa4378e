/*
 * Singleton click listener for dialog buttons that just closes the dialog.
 */
package com.fennovo.jizhang.module.sns.comment

import android.content.DialogInterface

object DismissOnClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
