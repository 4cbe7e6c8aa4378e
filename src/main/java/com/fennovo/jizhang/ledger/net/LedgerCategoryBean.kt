/*
 * Carries a book's category lists in two groups, i and e, each split into deleted and shown
 * entries, along with a sync timestamp and an optional single category.
 */
package com.fennovo.jizhang.ledger.net

//{"e": { "del": [], "show": [] }, "i": { "del": [], "show": [] }, "book_id":10, "sync_tms":"1538216466" }
class LedgerCategoryBean(var book_id: Int?, var sync_tms: String?, var i: CategoryMain?, var e: CategoryMain?, var category: Category?) {

    class CategoryMain(var del: List<Category>?, var show: List<Category>?) {

        fun isEmpty(): Boolean {
            return del.isNullOrEmpty() && show.isNullOrEmpty()
        }

    }

    class Category(var category_id: Long?, var category_name: String?, var category_type: Int?, var icon_name: String?, var book_id: Int?)

    fun hasCategory(): Boolean {
        category?.let {
            // A category counts only when both its id and name are present.
            if (it.category_id != null && it.category_name != null) {
                return true
            }
        }
        return false
    }

    fun hasAllData(): Boolean {
        return !sync_tms.isNullOrEmpty() && (e != null && i != null)
    }

    fun isEmpty(): Boolean {
        // Not the exact inverse of hasAllData: an empty but non-null sync_tms passes here yet
        // fails hasAllData.
        return sync_tms == null || i == null || e == null
    }

}
