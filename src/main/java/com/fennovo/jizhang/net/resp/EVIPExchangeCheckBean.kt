/*
 * Holds a nullable day count that defaults to 0.
 */
package com.fennovo.jizhang.net.resp

class EVIPExchangeCheckBean (
    var days: Int? = 0,
)
