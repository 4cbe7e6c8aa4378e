/*
 * Declares Room operations on SnsTopicCommentLikeItem: a strict insert, a lookup for one uid and
 * tid across a list of cid values, and a delete of one row. Delete arguments bind by name, so
 * callers pass them in the declared order tid, cid, uid.
 */
package com.fennovo.jizhang.dbsub;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface SnsTopicCommentLikeDao {

    @Insert
    void insert(ConversationRecord item);

    @Query("select * from SnsTopicCommentLikeItem where uid = :uid and tid = :tid and cid in (:cids)")
    List<ConversationRecord> findByUidTidCids(String uid, String tid, List<String> cids);

    @Query("delete from SnsTopicCommentLikeItem where uid = :uid and tid = :tid and cid = :cid")
    void deleteByUidTidCid(String tid, String cid, String uid);
}
