/*
 * Gives the model one coroutine scope, stored under a fixed key, with a SupervisorJob on
 * Main.immediate so that a failing child does not cancel its siblings. onCleared closes this scope
 * and cancels all of its coroutines.
 */
package com.fennovo.course.base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

fun SkCourseBaseViewModel.viewModelScope(): CoroutineScope {
    val scope = getStored<CoroutineScope>("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY")
        ?: return getOrCreate(
            "androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY",
            CloseableScope(SupervisorJob().plus(Dispatchers.Main.immediate))
        )
    return scope
}
