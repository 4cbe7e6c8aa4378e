/*
 * A title-and-text detail row whose type tells NORMAL rows apart from the TOP header.
 */
package com.fennovo.jizhang.module.reward.bean

open class ProductDetailItem(var title: String, var text: String, var type: Int = NORMAL) {

    companion object {
        const val NORMAL = 0
        const val TOP = 1
    }
}
