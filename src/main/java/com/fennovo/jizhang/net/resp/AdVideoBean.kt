/*
 * Response model pairing an id string with an integer status defaulting to 1.
 */
package com.fennovo.jizhang.net.resp

class AdVideoBean(
    var pid: String = "",
    var status: Int = 1
)
