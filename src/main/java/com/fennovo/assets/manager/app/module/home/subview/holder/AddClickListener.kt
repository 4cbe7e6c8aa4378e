/*
 * Forwards a click on the view it is attached to as a refresh request; a null listener makes the
 * click do nothing.
 */
package com.fennovo.assets.manager.app.module.home.subview.holder

import android.view.View

import com.fennovo.assets.manager.app.module.home.HomeCategoryListener

internal class AddClickListener(private val listener: HomeCategoryListener?) : View.OnClickListener {
    override fun onClick(v: View?) {
        listener?.onRefresh()
    }
}
