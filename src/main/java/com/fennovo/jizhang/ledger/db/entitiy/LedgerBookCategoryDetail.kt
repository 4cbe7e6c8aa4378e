/*
 * Defines a Room database view that joins each book_category row to its category row where cid
 * equals category_id, so one row holds a book's category placement together with the category's
 * name, icon and type fields. create builds such a row in memory from a category entity and a
 * book-category entity. transToOld turns a row into the BookCategoryDetail model by building a
 * BookCategory and a Category through their CREATORs and combining them.
 */
package com.fennovo.jizhang.ledger.db.entitiy

import androidx.room.ColumnInfo
import androidx.room.DatabaseView

import com.fennovo.jizhang.db.bean.BookCategory
import com.fennovo.jizhang.db.bean.BookCategoryDetail
import com.fennovo.jizhang.db.bean.BookCategoryModel
import com.fennovo.jizhang.db.bean.Category

/**
 * Because the view selects every column of both tables, the constructor parameter names must match
 * those column names, which is why order is mapped to corder.
 */
@DatabaseView(
        value = "select * from book_category inner join category on book_category.cid = category.category_id",
        viewName = "book_category_detail"
)
data class LedgerBookCategoryDetail(
        val id: Long,
        val cid: Long,
        val uid: String,
        val bid: Int,
        @ColumnInfo(name = "corder") var order: Int,
        var is_more: Int,
        val category_id: Long,
        var category_name: String,
        var icon_name: String,
        var icon_url: String,
        var category_type: Int,
        var category_type_main: String
) {
    companion object{
        /**
         * Neither input supplies id or icon_url, so they are set to 0 and an empty string; cid and
         * category_id both come from the category entity.
         */
        fun create(c: LedgerCategoryEntity, bc: LedgerBookCategoryEntity): LedgerBookCategoryDetail{
            return LedgerBookCategoryDetail(0,
                    c.category_id,
                    bc.uid,
                    bc.bid,
                    bc.order,
                    bc.is_more,
                    c.category_id,
                    c.category_name,
                    c.icon_name,
                    "",
                    c.category_type,
                    c.category_type_main)
        }
    }

    fun transToOld(): BookCategoryDetail{
        // Numeric ids are passed as strings, and the category's cid is passed twice, first and
        // last.
        val model: BookCategoryModel.Book_category_detailModel<*, *> = BookCategoryDetail.BOOK_CATEGORY_DETAIL_CREATOR.create(
                BookCategory.CREATOR.create(id, cid.toString(), uid, bid.toString(), order, is_more),
                Category.CREATOR.create(cid.toString(), category_name, icon_name, icon_url, category_type, order, category_type_main, cid.toString())
        )
        // The cast throws ClassCastException if the creator returns anything other than a
        // BookCategoryDetail.
        return model as BookCategoryDetail
    }

}
