@file:JvmName("ViewModelToast")

package com.fennovo.jizhang.base

import com.fennovo.common.arch.BaseViewModel
import com.fennovo.common.toast.ToastHelper

/**
 * Toast from a view model; empty messages show nothing.
 */
fun BaseViewModel.showToast(msg: String?) {
    if (!msg.isNullOrEmpty()) {
        ToastHelper.show(msg)
    }
}

@JvmName("showToastFor")
fun showToast(viewModel: BaseViewModel?, msg: String?) {
    viewModel?.showToast(msg)
}
