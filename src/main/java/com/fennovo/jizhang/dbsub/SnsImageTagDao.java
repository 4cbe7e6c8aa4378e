/*
 * Declares the Room operations on sns_image_tag keyed by topic_uuid: reads ordered by res_id,
 * inserts that skip conflicting rows, and deletes for one topic or for the whole table.
 */
package com.fennovo.jizhang.dbsub;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface SnsImageTagDao {

    @Query("SELECT * FROM sns_image_tag WHERE topic_uuid=:topicUuid ORDER BY res_id")
    List<SnsImageTagItem> findByTopicUuid(String topicUuid);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(SnsImageTagItem item);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertAll(List<SnsImageTagItem> itemList);

    @Query("DELETE FROM sns_image_tag")
    int deleteAll();


    @Query("DELETE FROM sns_image_tag WHERE topic_uuid=:topicUuid")
    int deleteByTopicUuid(String topicUuid);
}
