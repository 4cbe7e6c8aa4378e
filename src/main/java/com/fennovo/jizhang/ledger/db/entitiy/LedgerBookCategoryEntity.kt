/*
 * Room entity for the book_category table, holding one row per category in a given book for a
 * given user, with its display order and an is_more flag. The unique index on cid, uid and bid
 * means a second row with the same three values conflicts on insert. The companion builds the
 * starting rows for a book: categoryList(tid, bid, uid) takes an ordered id sequence from
 * getCidArray, and it falls back to the fixed default list when tid is 0 or has no sequence. Every
 * generated row leaves id null and sets is_more to 0.
 */
package com.fennovo.jizhang.ledger.db.entitiy

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/****
 * 每个账本的收支分类
 */
@Entity(
        tableName = "book_category",
        indices = [Index(value = ["cid", "uid", "bid"], unique = true)]
)
/**
 * id stays null until Room inserts the row and assigns the generated key.
 */
data class LedgerBookCategoryEntity(
        @PrimaryKey(autoGenerate = true) val id: Long? = null,
        val cid: Long,
        val uid: String,
        val bid: Int,
        @ColumnInfo(name = "corder") var order: Int,
        var is_more: Int
){
    companion object{

        /**
         * 按照template创建预设的分类方案
         */
        fun categoryList(tid: Int, bid: Int, uid: String): ArrayList<LedgerBookCategoryEntity> {
            // Template 0 goes straight to the default list; any tid without a sequence reaches the
            // same list through the empty-array check below.
            return if (tid == 0){
                // 默认
                categoryList(bid, uid)
            }else{
                // 其他
                val cidArray: Array<Int> = getCidArray(tid)
                if (cidArray.isEmpty()){
                    categoryList(bid, uid)
                }else{
                    val result = ArrayList<LedgerBookCategoryEntity>()
                    // Worked example for tid 4: ids 1, 7, 78, 4, 64, 79, 80, 9 and 8 get orders 1
                    // to 9, then after the -1, ids 81 and 82 get orders 1 and 2.
                    var order = 1
                    cidArray.forEach {
                        // -1 separates groups; the order restarts after it
                        if (it == -1){
                            order = 1
                        }else{
                            // order++ stores the current value and then advances it, so the first
                            // row of each group gets 1.
                            result.add(LedgerBookCategoryEntity(null, it.toLong(), uid, bid, order++, 0))
                        }
                    }
                    result
                }
            }
        }

        /**
         * Each value other than -1 becomes a row's cid in the listed order. Templates 1 to 5 each
         * contain exactly one -1, which splits the ids into two groups. Any other tid returns an
         * empty array.
         */
        private fun getCidArray(tid: Int): Array<Int>{
            return when(tid){
                1 -> arrayOf(39, 40, 41, 42, 1, 3, 43, 44, 45, 46, 47, 48, 49, 50, 51, 29, 52, 53, 54, 55, 56, -1, 57, 58, 59, 60, 61, 62)
                2 -> arrayOf(1, 3, 28, 7, 20, 41, 42, 63, 43, 44, 45, 47, 48, 53, 49, 29, 46, 50, 51, 54, 55, -1, 57, 58, 59, 60, 61, 62)
                3 -> arrayOf(1, 4, 64, 65, 28, 10, 66, 67, 68, 69, 29, 70, 71, 72, 54, 73, 74, 22, -1, 75, 76, 77)
                4 -> arrayOf(1, 7, 78, 4, 64, 79, 80, 9, 8, -1, 81, 82)
                5 -> arrayOf(83, 40, 84, 42, 46, 85, 48, 45, 86, 43, 44, 49, 87, 88, 89, 55, 50, -1, 90, 91, 92, 93, 94, 95, 96, 59)

                else -> arrayOf()
            }
        }

        /**
         * Builds the fixed default layout: cids 1 to 33 get orders equal to their ids, and cids 34
         * to 38 form a second group.
         */
        fun categoryList(bid: Int, uid: String): ArrayList<LedgerBookCategoryEntity> {
            val list = ArrayList<LedgerBookCategoryEntity>()
            list.add(LedgerBookCategoryEntity(null, 1, uid, bid, 1, 0))
            list.add(LedgerBookCategoryEntity(null, 2, uid, bid, 2, 0))
            list.add(LedgerBookCategoryEntity(null, 3, uid, bid, 3, 0))
            list.add(LedgerBookCategoryEntity(null, 4, uid, bid, 4, 0))
            list.add(LedgerBookCategoryEntity(null, 5, uid, bid, 5, 0))
            list.add(LedgerBookCategoryEntity(null, 6, uid, bid, 6, 0))
            list.add(LedgerBookCategoryEntity(null, 7, uid, bid, 7, 0))
            list.add(LedgerBookCategoryEntity(null, 8, uid, bid, 8, 0))
            list.add(LedgerBookCategoryEntity(null, 9, uid, bid, 9, 0))
            list.add(LedgerBookCategoryEntity(null, 10, uid, bid, 10, 0))
            list.add(LedgerBookCategoryEntity(null, 11, uid, bid, 11, 0))
            list.add(LedgerBookCategoryEntity(null, 12, uid, bid, 12, 0))
            list.add(LedgerBookCategoryEntity(null, 13, uid, bid, 13, 0))
            list.add(LedgerBookCategoryEntity(null, 14, uid, bid, 14, 0))
            list.add(LedgerBookCategoryEntity(null, 15, uid, bid, 15, 0))
            list.add(LedgerBookCategoryEntity(null, 16, uid, bid, 16, 0))
            list.add(LedgerBookCategoryEntity(null, 17, uid, bid, 17, 0))
            list.add(LedgerBookCategoryEntity(null, 18, uid, bid, 18, 0))
            list.add(LedgerBookCategoryEntity(null, 19, uid, bid, 19, 0))
            list.add(LedgerBookCategoryEntity(null, 20, uid, bid, 20, 0))
            list.add(LedgerBookCategoryEntity(null, 21, uid, bid, 21, 0))
            list.add(LedgerBookCategoryEntity(null, 22, uid, bid, 22, 0))
            list.add(LedgerBookCategoryEntity(null, 23, uid, bid, 23, 0))
            list.add(LedgerBookCategoryEntity(null, 24, uid, bid, 24, 0))
            list.add(LedgerBookCategoryEntity(null, 25, uid, bid, 25, 0))
            list.add(LedgerBookCategoryEntity(null, 26, uid, bid, 26, 0))
            list.add(LedgerBookCategoryEntity(null, 27, uid, bid, 27, 0))
            list.add(LedgerBookCategoryEntity(null, 28, uid, bid, 28, 0))
            list.add(LedgerBookCategoryEntity(null, 29, uid, bid, 29, 0))
            list.add(LedgerBookCategoryEntity(null, 30, uid, bid, 30, 0))
            list.add(LedgerBookCategoryEntity(null, 31, uid, bid, 31, 0))
            list.add(LedgerBookCategoryEntity(null, 32, uid, bid, 32, 0))
            list.add(LedgerBookCategoryEntity(null, 33, uid, bid, 33, 0))
            // Order restarts at 1 here, the same way a -1 restarts it in the template path.
            list.add(LedgerBookCategoryEntity(null, 34, uid, bid, 1, 0))
            list.add(LedgerBookCategoryEntity(null, 35, uid, bid, 2, 0))
            list.add(LedgerBookCategoryEntity(null, 36, uid, bid, 3, 0))
            list.add(LedgerBookCategoryEntity(null, 37, uid, bid, 4, 0))
            list.add(LedgerBookCategoryEntity(null, 38, uid, bid, 5, 0))
            // Always 38 rows, all for the given book and user.
            return list
        }
    }
}
