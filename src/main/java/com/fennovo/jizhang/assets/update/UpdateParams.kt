/*
 * Bundles an update's type, source and optional account tag; toString omits detail.
 */
package com.fennovo.jizhang.assets.update

import com.fennovo.jizhang.assets.detail.DetailItem

class UpdateParams(val type: Int = 1, val from:String = "", val detail: DetailItem.AccountTag? = null) {
    override fun toString(): String {
        return "$type, $from"
    }
}
