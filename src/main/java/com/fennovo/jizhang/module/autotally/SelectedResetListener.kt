/*
 * Clears the given view's selected state whenever the popup menu it listens to is dismissed.
 */
package com.fennovo.jizhang.module.autotally

import android.view.View

import androidx.appcompat.widget.PopupMenu

internal class SelectedResetListener(val view: View) :
        PopupMenu.OnDismissListener {

    override fun onDismiss(menu: PopupMenu?) {
        view.isSelected = false
    }
}
