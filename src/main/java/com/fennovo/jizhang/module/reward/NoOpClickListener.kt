/*
 * Empty dialog button listener whose click does nothing beyond closing.
 */
package com.fennovo.jizhang.module.reward

import android.content.DialogInterface

internal object NoOpClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {}
}
