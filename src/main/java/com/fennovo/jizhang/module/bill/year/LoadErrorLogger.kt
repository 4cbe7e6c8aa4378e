package com.fennovo.jizhang.module.bill.year

import io.reactivex.functions.Consumer

/**
 * Used as the error consumer for the year bill load; it only logs.
 */
class LoadErrorLogger<T> private constructor() : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        j.a.a.d("jihongwen").b("load year bill error $throwable")
    }

    companion object {

        /**
         * One shared instance, since the constructor is private.
         */
        val instance = LoadErrorLogger<Any>()
    }
}
