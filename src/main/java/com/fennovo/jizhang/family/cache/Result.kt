/*
 * Immutable success-or-failure outcome carrying a message and a numeric code.
 */
package com.fennovo.jizhang.family.cache

class Result(
    val isSuccess: Boolean,
    val msg: String,
    val code: Int = 0
){

    companion object Factory {

        fun success(): Result = Result(true, "")

        fun failure(errorMsg: String, code: Int): Result {
            return Result(false, errorMsg, code)
        }

        fun networkError(): Result {
            // Network failures keep the default code 0, the same as success, so callers must check
            // isSuccess rather than code.
            return Result(false, "网络连接失败，请重试")
        }

    }
}
