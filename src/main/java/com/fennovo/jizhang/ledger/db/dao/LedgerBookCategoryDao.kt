/*
 * Room data access for ledger categories, scoped by user (uid) and book (bid). Reads come from
 * book_category_detail, and writes go to the shared category table, the per-book book_category
 * links and account_label. The @Transaction methods bundle several of these statements so they
 * apply together or not at all. saveCategory upserts categories and their book links, then, for
 * the category ids it is given, removes the links, the account details in them and the remark
 * images of those details' client ids. saveLabels swaps a category's whole label set.
 */
package com.fennovo.jizhang.ledger.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.fennovo.jizhang.ledger.db.entitiy.LedgerAccountLabelEntity
import com.fennovo.jizhang.ledger.db.entitiy.LedgerBookCategoryDetail
import com.fennovo.jizhang.ledger.db.entitiy.LedgerBookCategoryEntity
import com.fennovo.jizhang.ledger.db.entitiy.LedgerCategory
import com.fennovo.jizhang.ledger.db.entitiy.LedgerCategoryEntity

@Dao
interface LedgerBookCategoryDao {

    /**
     * REPLACE means an entity whose primary key already exists overwrites the stored row instead
     * of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCategories(categories: List<LedgerCategoryEntity>)

    /**
     * The match is on user, book, exact name and main type together, and the result is null when
     * nothing matches. If several rows match, Room returns only the first.
     */
    @Query("select * from book_category_detail where uid = :uid and bid = :bid and category_name = :name and category_type_main = :category_type_main")
    fun getCategoryByName(uid: String, bid: Int, name: String,  category_type_main: String): LedgerBookCategoryEntity?

    @Query("select category_id, category_name, icon_name from book_category_detail where uid = :uid and bid = :bid and category_type_main='expenses' and is_more <> 1 order by corder")
    fun getExpenseCategories(uid: String, bid: Int): List<LedgerCategory>
    /**
     * The filter is the same as in the expense query, but the main type is a parameter and full
     * detail rows come back. Rows whose is_more is 1 are excluded, and so are rows whose is_more
     * is NULL, because NULL <> 1 is not true in SQL.
     */
    @Query("select * from book_category_detail where uid = :uid and bid = :bid and category_type_main=:categoryTypeMain and is_more <> 1 order by corder")
    fun getCategoriesByType(uid: String, bid: Int, categoryTypeMain: String): List<LedgerBookCategoryDetail>?
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBookCategories(bookCategories: List<LedgerBookCategoryEntity>)
    /**
     * The detail is looked up by category_id inside one book, whatever its main type;
     * getCategoryDetailByType adds the type check.
     */
    @Query("select * from book_category_detail where uid = :uid and bid = :bid and category_id = :cid")
    fun getCategoryDetail(uid: String, bid: Int, cid: Long) : LedgerBookCategoryDetail?
    @Query("delete from category where category_id in (:idList)")
    fun deleteCategories(idList: List<Long>)
    /**
     * book_category names the category column cid, while book_category_detail calls it
     * category_id.
     */
    @Query("delete from book_category where uid = :uid and bid = :bid and cid in (:idList)")
    fun deleteBookCategoriesByIds(uid: String, bid: Int, idList: List<Long>)
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertLabels(labels: List<LedgerAccountLabelEntity>)
    /**
     * Labels come back in ascending label_order, the same order getLabelNames uses.
     */
    @Query("select * from account_label where uid = :uid and bid = :bid and cid = :cid order by label_order asc")
    fun getLabels(uid: String, bid: Int, cid: Long): List<LedgerAccountLabelEntity>
    @Query("select label_name from account_label where uid = :uid and bid = :bid and cid = :cid order by label_order asc")
    fun getLabelNames(uid: String, bid: String, cid: String):List<String>?
    @Query("delete from account_label where uid=:uid and bid = :bid and cid = :cid")
    fun deleteLabels(uid: String, bid: Int, cid: Long)
    /**
     * Returns the ids of all categories linked to the book, of every type and including the
     * is_more ones.
     */
    @Query("select cid from book_category where uid = :uid and bid = :bid")
    fun getCategoryIds(uid: String, bid: Int): List<Long>?
    @Query("delete from account_detail where uid = :uid and bid = :bid and cid in (:cidList)")
    fun deleteAccountDetailsByCategories(uid: String, bid: Int, cidList: List<Long>)
    @Query("delete from remark_image where uid = :uid and bid = :bid and client_id = :clientId")
    fun deleteRemarkImageByClientId(uid: String, bid: Int, clientId: String)
    /**
     * Returns the highest corder among the non-more categories of one main type. For orders 1, 4
     * and 2 it returns 4.
     */
    @Query("select max(corder) from book_category_detail where uid = :uid and bid = :bid and category_type_main = :typeMain and is_more <> 1")
    fun getMaxCategoryOrder(uid: String, bid: Int, typeMain: String): Int
    /**
     * The order and the is_more flag are written in one statement, so a category moves into or out
     * of the more group and gets its position at the same time.
     */
    @Query("update book_category set corder = :order, is_more = :isMore where uid = :uid and bid = :bid and cid = :cid")
    fun updateCategoryOrder(uid: String, bid: Int, cid: Long, order: Int, isMore: Int)
    /**
     * This updates the shared category row, so every book linking this id sees the new name and
     * icon.
     */
    @Query("update category set category_name = :cateName, icon_name = :iconName where category_id = :cid")
    fun updateCategoryName(cateName: String, iconName: String, cid: Long)
    /**
     * These client ids are what saveCategory expects in clientIds; read them before the account
     * details are deleted.
     */
    @Query("select client_id from account_detail where uid = :uid and bid = :bid and cid in (:cidList)")
    fun getClientIdsByCategories(uid: String, bid: Int, cidList: List<Long>): List<String>?

    @Query("select * from book_category_detail where uid = :uid and bid = :bid and category_id = :cid and category_type_main = :category_type_main")
    fun getCategoryDetailByType(uid: String, bid: Int, cid: Long, category_type_main: String) : LedgerBookCategoryDetail?

    @Transaction
    fun deleteCategoriesWithBooks(uid: String, bid: Int, idList: List<Long>) {
        // The category rows go first, then the book links. Both run in one transaction.
        deleteCategories(idList)
        deleteBookCategoriesByIds(uid, bid, idList)
    }

    /**
     * A call with cidList [5] and clientIds ["a","b"] first upserts cList and bcList. It then
     * drops book link 5 and the account details of category 5, and finally removes the remark
     * images for client ids "a" and "b".
     */
    @Transaction
    fun saveCategory(
        cList: List<LedgerCategoryEntity>, bcList: List<LedgerBookCategoryEntity>,
        uid: String, bid: Int,
        cidList: List<Long>? = null,
        clientIds: List<String>? = null
    ) {
        insertCategories(cList)
        insertBookCategories(bcList)
        // When cidList is null or empty, all deletions are skipped and clientIds is ignored even
        // if it is given.
        if(!cidList.isNullOrEmpty()) {
            deleteBookCategoriesByIds(uid, bid, cidList)
            deleteAccountDetailsByCategories(uid, bid, cidList)
            // Each client id costs its own delete statement, and all of them run inside the
            // enclosing transaction.
            clientIds?.forEach { clientId ->
                deleteRemarkImageByClientId(uid, bid, clientId)
            }
        }

    }

    @Transaction
    fun saveLabels(uid: String, bid: Int, cid: Long, labels: List<LedgerAccountLabelEntity>) {
        // The old labels are deleted before the insert, so labels missing from the new list do not
        // remain. An empty list leaves the category with no labels.
        deleteLabels(uid, bid, cid)
        insertLabels(labels)
    }
}
