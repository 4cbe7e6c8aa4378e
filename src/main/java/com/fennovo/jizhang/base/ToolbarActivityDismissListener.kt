/*
 * Button listener that only dismisses the activity's shortcut dialog.
 */
package com.fennovo.jizhang.base

import android.content.DialogInterface

internal val ToolbarActivityDismissListener = DialogInterface.OnClickListener { dialog, _ ->
    dialog.dismiss()
}
