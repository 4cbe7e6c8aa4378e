/*
 * Stateless shared dialog button listener that only dismisses the dialog it was clicked in.
 */
package com.fennovo.jizhang.ledger.detailsmodify

import android.content.DialogInterface

internal object DismissOnClickListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
    }
}
