/*
 * A coroutine scope that can be closed: close cancels the Job in its context, ending every
 * coroutine launched in it.
 */
package com.fennovo.course.base

import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

internal class CloseableScope(context: CoroutineContext) : Closeable, CoroutineScope {
    override val coroutineContext: CoroutineContext = context

    override fun close() {
        coroutineContext.cancel()
    }
}
