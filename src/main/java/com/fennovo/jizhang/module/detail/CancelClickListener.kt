/*
 * Dialog button listener whose click handler performs no action at all.
 */
package com.fennovo.jizhang.module.detail

import android.content.DialogInterface

internal object CancelClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
    }
}
