/*
 * Discards every Rx error passed to it and does nothing else.
 */
package com.fennovo.jizhang.module.debug

import io.reactivex.functions.Consumer

internal object NoOpErrorConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable) {}
}
