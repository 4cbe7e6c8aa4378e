/*
 * A button listener that does nothing, so the click only closes the dialog.
 */
package com.fennovo.jizhang.module.safe

import android.content.DialogInterface

internal object SafeFragmentEmptyClickListener : DialogInterface.OnClickListener{
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // ignore
    }
}
