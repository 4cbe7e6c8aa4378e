package com.fennovo.jizhang.utils

import android.content.Context

/**
 * Called once when the detail tab's activity is created. Nothing in the tree tells what it
 * prepared, so it holds no state and does no work.
 */
object DetailStartHelper {

    fun init(context: Context?) {
    }
}
