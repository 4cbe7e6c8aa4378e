/*
 * Stateless dialog button listener that just dismisses the dialog it was clicked in.
 */
package com.fennovo.jizhang.ledger.datarecovery

import android.content.DialogInterface

internal object DismissOnClickListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
    }
}
