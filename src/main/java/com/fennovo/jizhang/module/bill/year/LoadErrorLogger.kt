/*
 * Logs any error from loading the year bill under a fixed Timber tag; the shared instance serves
 * as an Rx error consumer.
 */
package com.fennovo.jizhang.module.bill.year

import io.reactivex.functions.Consumer

class LoadErrorLogger<T> private constructor() : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        timber.log.Timber.tag("jihongwen").e("load year bill error $throwable")
    }

    companion object {

        val instance = LoadErrorLogger<Any>()
    }
}
