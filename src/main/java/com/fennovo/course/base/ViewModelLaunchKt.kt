/*
 * Runs a plain block in viewModelScope on the IO or the main dispatcher. The block cannot suspend,
 * so cancellation cannot stop it once it has started.
 */
package com.fennovo.course.base

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun SkCourseBaseViewModel.launchIO (block: () -> Unit) {
    this.viewModelScope().launch(Dispatchers.IO) { block.invoke()
    }
}

    fun SkCourseBaseViewModel.launchUI (block: () -> Unit) {
        this.viewModelScope().launch(Dispatchers.Main) { block.invoke()
    }
}
