/*
 * Sets the layout's toolbar as the activity's support action bar. setupToolbar puts the title in a
 * separate title view when the layout has one, and leaves the toolbar's own title empty so the
 * title is not shown twice. When there is no title view, the title goes on the toolbar itself.
 */
package com.fennovo.course.base

import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.fennovo.starclass.R

fun SkCourseBaseActivity.setupToolbar(
    titleStr: CharSequence,
    homeBackEnabled: Boolean
) {
    // Either view may be missing from the layout; the safe calls below handle a null toolbar or
    // title view.
    toolbar = this.findViewById(R.id.toolbar)
    titleView = this.findViewById(R.id.toolBarTitle)
    titleView?.text = titleStr
    if (titleView != null) {
        setToolbarAsUp(toolbar, homeBackEnabled)
    } else {
        setToolbarAsUp(toolbar, homeBackEnabled, titleStr)
    }
}

fun SkCourseBaseActivity.setToolbarAsUp(toolbar: Toolbar?,
                                        homeBackEnabled: Boolean = false,
                                        title: CharSequence = "") {
    this.homeBackEnabled = homeBackEnabled
    toolbar?.title = title
    this.setSupportActionBar(toolbar)
    this.supportActionBar?.setDisplayHomeAsUpEnabled(homeBackEnabled)
}
