/*
 * Room DAO for cached news article rows, read per user in pages and inserted in bulk.
 */
package com.fennovo.jizhang.dbsub;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface NewsArticleDao {

    /**
     * Newest ids come first, and limit/offset select one page.
     */
    @Query("select * from NewsArticleItem where uid=:uid order by id desc limit :limit offset :offset")
    List<NewsCacheItem> queryByUid(String uid, int limit, int offset);

    /**
     * The unique (aid, uid) index makes repeated articles for the same user be skipped.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertAll(List<NewsCacheItem> list);

}
