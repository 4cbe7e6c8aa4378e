/*
 * RxJava error consumer that swallows every throwable without logging or rethrowing it.
 */
package com.fennovo.jizhang.module.detail

import io.reactivex.functions.Consumer

/**
 * 忽略错误
 */
internal object ErrorIgnorer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
    }
}
