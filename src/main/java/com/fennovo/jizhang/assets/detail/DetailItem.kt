/*
 * Pairs a row type and amount with an optional AccountTag, an immutable set of parent and child
 * ids, creation time and selection flag that default to zero and false.
 */
package com.fennovo.jizhang.assets.detail

class DetailItem(val type: Int, val amount: Double, val entry: DetailItem.AccountTag?) {


    class  AccountTag {
        val parentId: Int?
        val childId: Int?

        val createTms: Long
        val selected: Boolean

        constructor(parentId: Int? = 0, childId: Int? = 0, createTms: Long = 0, selected: Boolean = false) {
            this.parentId = parentId
            this.childId = childId
            this.createTms = createTms
            this.selected = selected
        }
    }
}
