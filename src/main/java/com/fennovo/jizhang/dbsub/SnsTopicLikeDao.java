/*
 * Declares Room operations on SnsTopicLikeItem for TidRecord rows: insert, a lookup for one uid
 * across several tid values, and deletion of one uid and tid pair.
 */
package com.fennovo.jizhang.dbsub;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface SnsTopicLikeDao {

    @Insert
    void insert(TidRecord item);

    @Query("select * from SnsTopicLikeItem where uid = :uid and tid in (:tids)")
    List<TidRecord> findByUidTids(String uid, List<String> tids);

    /**
     * Arguments bind by name, so callers pass tid first and uid second.
     */
    @Query("delete from SnsTopicLikeItem where uid = :uid and tid = :tid")
    void deleteByUidTid(String tid, String uid);
}
