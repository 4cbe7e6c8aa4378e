/*
 * Lets callers start plain blocks as child coroutines of one context, on the main or default
 * dispatcher.
 */
package com.fennovo.jizhang.module.remarkimg

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

// Coroutine scope that runs plain blocks on a chosen dispatcher
class LaunchScope(private val context: CoroutineContext = SupervisorJob() + Dispatchers.Default) : CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = context

    fun launchOnMain(block: () -> Unit) {
        // Main replaces only the dispatcher; the job stays, so by default one failing block leaves
        // sibling blocks running.
        launch(Dispatchers.Main) {
            block()
        }
    }

    fun launchOnDefault(block: () -> Unit) {
        launch(Dispatchers.Default) {
            block()
        }
    }
}
