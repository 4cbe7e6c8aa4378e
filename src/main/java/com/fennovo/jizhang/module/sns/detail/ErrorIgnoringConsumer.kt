/*
 * Supplies a shared, stateless error handler whose invoke discards every Throwable without any
 * effect.
 */
package com.fennovo.jizhang.module.sns.detail

/**
 * 忽略错误的回调，错误被静默丢弃
 */
internal class ErrorIgnoringConsumer : ((Throwable) -> Unit) {
    companion object {
        /** 单例：无状态 */
        val IGNORE_ERROR: ErrorIgnoringConsumer = ErrorIgnoringConsumer()
    }

    override operator fun invoke(error:Throwable) {

    }
}
