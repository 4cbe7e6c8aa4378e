/*
 * Holds one immutable Int that defaults to zero.
 */
package com.fennovo.jizhang.common.model2

class IntValue(
        val value: Int = 0
)
