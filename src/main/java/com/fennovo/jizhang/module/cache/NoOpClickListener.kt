/*
 * Dialog click listener that ignores clicks, shared as one instance for buttons that only dismiss.
 */
package com.fennovo.jizhang.module.cache

import android.content.DialogInterface

internal class NoOpClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        // do nothing
    }

    companion object {
        val instance = NoOpClickListener()
    }
}
