/*
 * Room data access for account books and their members, scoped by user (uid). It covers budgets,
 * sort order, theme, name and colour, and a sync marker: updateBookSdt stores sdt and sets sync to
 * 1, findSyncedBookSdts reads those rows, and resetBooksSync clears the flag. Deleting a book
 * through deleteBooksByIds or saveBookChanges also removes its account_detail, book_category,
 * remark_image and book_member rows. Member changes go through transactions that can set
 * is_multiple on the book.
 */
package com.fennovo.jizhang.ledger.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.fennovo.jizhang.ledger.db.entitiy.LedgerBookEntity
import com.fennovo.jizhang.ledger.db.entitiy.LedgerBookMemberEntity
import com.fennovo.jizhang.ledger.db.entitiy.LedgerBookSdt

@Dao
interface LedgerBookDao {
    /**
     * Only the budget column changes here; the yearly value has its own column and setters.
     */
    @Query("update account_book set budget = :budget where uid = :uid and book_id = :bid")
    fun updateBudget(uid: String, bid: Int, budget: Double)
    @Query("select budget from account_book where uid = :uid and book_id = :bid")
    fun getBudget(uid: String, bid: Int):Double?
    @Query("select year_budget from account_book where uid = :uid and book_id = :bid")
    fun getYearBudget(uid: String, bid: Int): Double?
    @Query("select * from account_book where uid = :uid order by sort desc, create_time desc")
    fun getBooks(uid: String): List<LedgerBookEntity>

    /**
     * Returns null when the user has no book with this id.
     */
    @Query("select * from account_book where uid = :uid and book_id = :bid")
    fun getBook(uid: String, bid: Int): LedgerBookEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBook(book: LedgerBookEntity)

    /**
     * Like insertBook, an existing primary key causes the whole stored row to be replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBooks(books: List<LedgerBookEntity>)

    @Query("update account_book set year_budget = :budget where uid = :uid and book_id = :bid")
    fun updateYearBudget(uid: String, bid: Int, budget: Double)

    /**
     * Writing sdt and setting sync to 1 happen in one statement, so every book with a stored sdt
     * is reported by findSyncedBookSdts until resetBooksSync sets sync back to 0.
     */
    @Query("update account_book set sdt = :sdt, sync = 1 where uid = :uid and book_id = :bid")
    fun updateBookSdt(uid: String, bid: Int, sdt: Int)

    @Query("update account_book set sync = 0 where uid = :uid and book_id in (:bidList)")
    fun resetBooksSync(uid: String, bidList: List<Int>)

    /**
     * Only book_id and sdt are selected, and Room maps them into LedgerBookSdt.
     */
    @Query("select book_id,sdt from account_book where uid = :uid and sync = 1")
    fun findSyncedBookSdts(uid: String): List<LedgerBookSdt>

    /**
     * Only account_book rows are removed here; the dependent tables are cleared by
     * deleteBooksByIds and saveBookChanges.
     */
    @Query("delete from account_book where uid = :uid and book_id in (:bidList)")
    fun deleteBooks(uid: String, bidList: List<Int>)

    @Query("delete from account_detail where uid = :uid and bid in (:bidList)")
    fun deleteAccountDetails(uid: String, bidList: List<Int>)

    /**
     * The id is a Long here, which matches the list that updateBookSorts passes in.
     */
    @Query("update account_book set sort = :sort where uid = :uid and book_id = :bid")
    fun updateBookSort(uid: String, bid: Long, sort: Int)

    @Query("delete from remark_image where uid = :uid and bid in (:bidList)")
    fun deleteRemarkImages(uid: String, bidList: List<Int>)

    @Query("update account_book set theme_id = :themeId where uid = :uid and book_id = :bid")
    fun updateBookTheme(uid: String, bid: Int, themeId: Int)

    @Query("update account_book set name = :name, color = :color where uid = :uid and book_id = :bid")
    fun updateBookNameAndColor(uid: String, bid: Int, name: String, color: String)

    @Query("update account_book set year_cbudget = :cbudget where uid = :uid and book_id = :bid")
    fun updateYearCbudget(uid: String, bid: Int, cbudget: String)
    /**
     * cbudget and year_cbudget are stored as Strings, and the reset methods set them to an empty
     * string.
     */
    @Query("select cbudget from account_book where uid = :uid and book_id = :bid")
    fun getBookCbudget(uid: String, bid: Int): String
    @Query("select year_cbudget from account_book where uid = :uid and book_id = :bid")
    fun getYearCbudget(uid: String, bid: Int): String
    /**
     * This only ever sets is_multiple to 1; no method here sets it back.
     */
    @Query("update account_book set is_multiple = 1 where uid = :uid and book_id = :bid")
    fun markBookMultiple(uid: String, bid: Int)
    @Query("update account_book set cbudget = :cbudget where uid = :uid and book_id = :bid")
    fun updateBookCbudget(uid: String, bid: Int, cbudget: String)
    /**
     * The monthly budget and its String counterpart are cleared together. resetYearBudgets does
     * the same for the yearly pair.
     */
    @Query("update account_book set budget = 0.0, cbudget = '' where uid = :uid and book_id = :bid")
    fun resetBudgets(uid: String, bid: Int)
    @Query("update account_book set year_budget = 0.0, year_cbudget = '' where uid = :uid and book_id = :bid")
    fun resetYearBudgets(uid: String, bid: Int)
    @Query("delete from book_category where uid = :uid and bid in (:bidList)")
    fun deleteBookCategories(uid: String, bidList: List<Int>)
    @Query("update account_book set hide_account = :hideAccount where uid = :uid and book_id = :bid")
    fun updateHideAccount(uid: String, bid: Int, hideAccount: Int)
    /**
     * Returns the highest sort value across all of the user's books.
     */
    @Query("select max(sort) from account_book where uid = :uid")
    fun getMaxBookSort(uid: String): Int
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBookMembers(members: List<LedgerBookMemberEntity>)
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBookMember(member: LedgerBookMemberEntity)
    /**
     * Returns every member row of the book, in no set order.
     */
    @Query("SELECT * FROM book_member WHERE uid = :uid AND bid = :bid")
    fun getBookMembers(uid: String, bid: Int): List<LedgerBookMemberEntity>
    @Query("delete from book_member where uid = :uid and bid = :bookId")
    fun deleteMembersByBookId(uid: String, bookId: Int)
    @Query("delete from book_member where uid = :uid and bid in (:bidList)")
    fun deleteBookMembers(uid: String, bidList: List<Int>)
    @Query("update book_member set role_id = :roleId where uid = :uid and bid = :bid and member_id = :memberId")
    fun updateMemberRole(uid: String, bid: Int, memberId: String, roleId: Int)
    /**
     * Note the argument order: the nick name comes before the member id.
     */
    @Query("update book_member set nick_name = :nickName where uid = :uid and bid = :bid and member_id = :memberId")
    fun updateMemberNickName(uid: String, bid: Int, nickName: String, memberId: String)
    /**
     * Reads the member's role_id within one book.
     */
    @Query("select role_id from book_member where uid = :uid and bid = :bid and member_id = :memberId")
    fun getMemberRoleId(uid: String, bid: Int, memberId: String): Int
    @Query("delete from book_member where uid = :uid and bid = :bid and member_id = :memberId")
    fun deleteMember(uid: String, bid: Int, memberId: String)

    /**
     * Books are written before members, and both happen in one transaction.
     */
    @Transaction
    fun insertBooksWithMembers(books: List<LedgerBookEntity>, members: List<LedgerBookMemberEntity>) {
        insertBooks(books)
        insertBookMembers(members)
    }

    @Transaction
    fun deleteBooksByIds(uid: String, bidList: List<Int>) {
        // The book is removed together with its details, category links, remark images and
        // members, so none of those rows outlive it.
        deleteBooks(uid, bidList)
        deleteAccountDetails(uid, bidList)
        deleteBookCategories(uid, bidList)
        deleteRemarkImages(uid, bidList)
        deleteBookMembers(uid, bidList)
    }

    @Transaction
    fun saveBookWithMembers(book: LedgerBookEntity, members: List<LedgerBookMemberEntity>?) {
        insertBook(book)
        // A null or empty members list leaves the book's stored members as they are.
        if(!members.isNullOrEmpty()) insertBookMembers(members)
    }

    /**
     * Steps run in order: new books are inserted, deleted books are cascaded like
     * deleteBooksByIds, each updated book is overwritten and its members wiped, and insertMembers
     * is written last. Because the wipe comes first, insertMembers must hold the full member list
     * for updated books or they end up with none.
     */
    @Transaction
    fun saveBookChanges(
        uid: String,
        insertList: List<LedgerBookEntity>,
        updateList: List<LedgerBookEntity>,
        delList: List<Int>,
        insertMembers: List<LedgerBookMemberEntity>
    ) {
        insertBooks(insertList)
        deleteBooks(uid, delList)
        deleteAccountDetails(uid, delList)
        deleteBookCategories(uid, delList)
        deleteRemarkImages(uid, delList)
        deleteBookMembers(uid, delList)
        // For each updated book, the row is replaced and then all of its members are deleted.
        updateList.forEach {
            insertBook(it)
            deleteMembersByBookId(uid, it.bookId)
        }
        // This insert runs after the wipes above, so none of these members are deleted again.
        insertBookMembers(insertMembers)
    }

    // Books earlier in the list get a higher sort value
    @Transaction
    fun updateBookSorts(uid: String, bidList: List<Long>) {
        // For the list [7, 3, 9] the size is 3, so book 7 gets 3, book 3 gets 2 and book 9 gets 1.
        // getBooks sorts by sort descending and therefore returns them in that order.
        if (bidList.isNotEmpty()) {
            var sort = bidList.size
            bidList.forEach { bid ->
                updateBookSort(uid, bid, sort)
                sort--
            }
        }
    }

    @Transaction
    fun saveMember(member: LedgerBookMemberEntity) {
        insertBookMember(member)
        // The book is marked using the uid and bid carried by the member itself.
        markBookMultiple(member.uid,member.bid)
    }

    @Transaction
    fun replaceBookMembers(uid:String, bid: Int, members: List<LedgerBookMemberEntity>) {
        // An empty list changes nothing and keeps the existing members. Otherwise the stored
        // members are replaced by the new list.
        if (members.isNotEmpty()) {
            deleteMembersByBookId(uid, bid)
            insertBookMembers(members)
            // With exactly one member, is_multiple is left as it was and not cleared.
            if (members.size > 1) {
                markBookMultiple(uid, bid)
            }
        }
    }
}
