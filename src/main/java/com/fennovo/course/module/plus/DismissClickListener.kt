/*
 * A single shared dialog button listener that only dismisses the dialog it is attached to, created
 * once when the companion object initialises.
 */
package com.fennovo.course.module.plus

import android.content.DialogInterface

internal class DismissClickListener private constructor() : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, which: Int) {
        di.dismiss()
    }

    companion object {
        val instance: DismissClickListener

        init {
            instance = DismissClickListener()
        }


    }
}
