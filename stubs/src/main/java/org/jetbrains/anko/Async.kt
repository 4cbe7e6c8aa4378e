// Stand-in for Anko Commons 0.10.8 (not served): doAsync runs a block on a background thread, and
// uiThread inside it runs a block on the main thread.
package org.jetbrains.anko

import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

class AnkoAsyncContext<T>(val weakRef: WeakReference<T>)

private val executor: ExecutorService = Executors.newCachedThreadPool()
private val mainHandler = Handler(Looper.getMainLooper())

fun <T> T.doAsync(task: AnkoAsyncContext<T>.() -> Unit): Future<Unit> {
    val context = AnkoAsyncContext(WeakReference(this))
    return executor.submit<Unit> { context.task() }
}

/** As doAsync, on the executor given (Anko's overload with an executorService). */
fun <T> T.doAsync(executorService: ExecutorService, task: AnkoAsyncContext<T>.() -> Unit): Future<Unit> {
    val context = AnkoAsyncContext(WeakReference(this))
    return executorService.submit<Unit> { context.task() }
}

/** Runs f with the receiver of doAsync, unless that has been garbage collected. */
fun <T> AnkoAsyncContext<T>.uiThread(f: (T) -> Unit): Boolean {
    val ref = weakRef.get() ?: return false
    if (Looper.myLooper() == Looper.getMainLooper()) {
        f(ref)
    } else {
        mainHandler.post { f(ref) }
    }
    return true
}
