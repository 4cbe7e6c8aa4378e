/*
 * Declares the data-access contract for the categories of one book, each call scoped by a user id
 * and a book id. It offers a batch insert into book_category, plus counts and ordered reads over
 * book_category_detail and account_category_detail.
 */
package com.fennovo.jizhang.ledger.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.fennovo.jizhang.ledger.db.entitiy.LedgerBookCategoryDetail;
import com.fennovo.jizhang.ledger.db.entitiy.LedgerBookCategoryEntity;

import java.util.List;

@Dao
public interface BookCategoryDao {
    /**
     * Rows whose insert hits a conflict are skipped rather than replacing the stored row or
     * failing the call, so inserting the same list again leaves existing rows unchanged.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(List<LedgerBookCategoryEntity> categories);

    @Query("select count(id) as count from book_category_detail where bid = :bid and uid = :uid and category_type in (1,3)")
    int countCategoryDetails(String uid, int bid);

    @Query("SELECT COUNT(*) from book_category where uid = :uid and bid = :bid")
    int countBookCategories(String uid, int bid);


    /**
     * The is_more = 0 filter makes the first sort key constant, so these rows come back ordered by
     * corder alone.
     */
    @Query("select * from book_category_detail where uid = :uid and bid = :bid and is_more = 0 and category_type in (:type) order by is_more asc, corder asc")
    List<LedgerBookCategoryDetail> getMainDetailsByType(String uid, int bid, List<Integer> type);

    @Query("select * from book_category_detail where uid = :uid and bid = :bid and category_type in (:type) order by is_more asc, corder asc")
    List<LedgerBookCategoryDetail> getDetailsByType(String uid, int bid, List<Integer> type);

    @Query("select count(client_id) as count from account_category_detail where cid = :cid and db_status <> 2 and uid = :uid and bid = :bid")
    int countAccountCategoryDetails(String cid, String uid, int bid);

}
