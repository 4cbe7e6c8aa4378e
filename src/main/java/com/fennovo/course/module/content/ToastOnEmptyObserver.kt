/*
 * Shows each non-empty LiveData string as a toast and ignores null or empty values.
 */
package com.fennovo.course.module.content

import androidx.lifecycle.Observer
import com.fennovo.common.toast.ToastHelper

internal object ToastOnEmptyObserver : Observer<String?> {
    override fun onChanged(t: String?) {
        if (!t.isNullOrEmpty()) {
            ToastHelper.show(t);
        }
    }
}
