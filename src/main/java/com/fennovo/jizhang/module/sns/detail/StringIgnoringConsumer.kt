/*
 * Supplies a shared, stateless String handler whose invoke discards its argument without any
 * effect.
 */
package com.fennovo.jizhang.module.sns.detail

/**
 * 忽略字符串结果的回调
 */
internal class StringIgnoringConsumer : ((String) -> Unit) {
    companion object {
        /** 单例：无状态 */
        val IGNORE_STRING: StringIgnoringConsumer  = StringIgnoringConsumer()
    }
    /** 字符串结果被有意丢弃 */
    override operator fun invoke(it:String) {

    }
}
