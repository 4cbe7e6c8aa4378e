package com.fennovo.jizhang.widget.dialog

import android.app.Dialog
import android.os.Bundle

/**
 * SkBaseSimpleDialog for subclasses that inflate their own view in onCreateView: there is no
 * layout id and nothing to find in initView, and the window is set up again once the view is
 * attached.
 */
abstract class SkBaseSimpleDialogNew : SkBaseSimpleDialog() {

    override fun initView(dialog: Dialog) {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.let { applyWindowParams(it) }
    }
}
