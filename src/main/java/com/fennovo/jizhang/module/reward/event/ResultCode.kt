/*
 * Holds an integer code that defaults to -1 when constructed without arguments.
 */
package com.fennovo.jizhang.module.reward.event

class ResultCode {
    val code: Int
    constructor(code: Int = -1) {
        this.code = code.toInt()
    }
}
