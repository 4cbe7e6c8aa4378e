/*
 * Declares the Room queries on the smart_msg table, each scoped to one uid and to date parts
 * passed as strings, with some further narrowed to a single msg_type value or to the extra column.
 */
package com.fennovo.jizhang.dbsub;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface SmartMsgDao {

    @Query("SELECT * FROM smart_msg WHERE uid=:uid AND msg_type=2")
    List<SmartMessage> findByUidType2(String uid);

    @Query("SELECT * FROM smart_msg WHERE uid=:uid AND year=:year AND month=:month AND day=:day AND msg_type=3")
    List<SmartMessage> findByDayType3(String uid, String year, String month, String day);

    /**
     * Unlike the day queries, this one returns every msg_type for the month, sorted from earliest
     * time to latest.
     */
    @Query("SELECT * FROM smart_msg WHERE uid=:uid AND year=:year AND month=:month ORDER BY time ASC")
    List<SmartMessage> findByMonthOrderedByTime(String uid, String year, String month);

    @Query("SELECT * FROM smart_msg WHERE uid=:uid AND year=:year AND month=:month AND day=:day AND msg_type=8")
    List<SmartMessage> findByDayType8(String uid, String year, String month, String day);

    /**
     * Selects msg_type 5 rows by the extra column only, without filtering on year or month.
     */
    @Query("SELECT * FROM smart_msg WHERE uid=:uid AND extra=:monthlyYearMonth AND msg_type=5")
    List<SmartMessage> findByMonthlyExtra(String uid, String monthlyYearMonth);

    @Query("SELECT * FROM smart_msg WHERE uid=:uid AND year=:year AND month=:month AND day=:day AND msg_type=5")
    List<SmartMessage> findByDayType5(String uid, String year, String month, String day);

    /**
     * The comparison is inclusive, so a message whose time equals timeInMills is counted.
     */
    @Query("SELECT COUNT(*) FROM smart_msg WHERE uid=:uid AND time<=:timeInMills")
    int countUntilTime(String uid, long timeInMills);

    @Query("SELECT * FROM smart_msg WHERE uid=:uid AND year=:year AND month=:month AND msg_type=7")
    List<SmartMessage> findByMonthType7(String uid, String year, String month);

    @Query("SELECT * FROM smart_msg WHERE uid=:uid AND year=:year AND month=:month AND extra=:extra AND msg_type=5")
    List<SmartMessage> findByYearMonthExtra(String uid, String year, String month, String extra);

    /**
     * Rows that would break a uniqueness constraint are skipped without an error.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertAll(List<SmartMessage> messages);

    /**
     * Returns the number of rows removed, or 0 when the uid has none.
     */
    @Query("DELETE FROM smart_msg WHERE uid=:uid")
    int deleteByUid(String uid);
}
