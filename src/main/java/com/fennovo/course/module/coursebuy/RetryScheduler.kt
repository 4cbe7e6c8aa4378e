/*
 * Runs each runnable 500 ms later on a Handler tied to the creating thread's looper; shouldRetry
 * counts up from 1 and returns true for its first nine calls, then false.
 */
package com.fennovo.course.module.coursebuy

import android.os.Handler

class RetryScheduler {
    private val handler = Handler()
    private val MAX = 10
    private var count = 1

    fun postDelayed(runnable: Runnable) {
        handler.postDelayed(runnable, 500)
    }

    fun shouldRetry(): Boolean {
        count++
        return MAX >= count
    }
}
