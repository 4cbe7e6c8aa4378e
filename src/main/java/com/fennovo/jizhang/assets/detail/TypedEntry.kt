/*
 * Pairs an int row type with an optional AccountTag, null by default.
 */
package com.fennovo.jizhang.assets.detail

class TypedEntry {
    val type: Int
    val tag: DetailItem.AccountTag?

    constructor(type: Int, tag: DetailItem.AccountTag? = null) {
        this.type = type
        this.tag = tag
    }
}
