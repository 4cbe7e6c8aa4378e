package com.fennovo.course.module.content

import android.view.View

/**
 * Stateless and shared, so one instance can block clicks on any number of views.
 */
internal object NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        // Do nothing, prevent click event pass to lower layer
    }
}
