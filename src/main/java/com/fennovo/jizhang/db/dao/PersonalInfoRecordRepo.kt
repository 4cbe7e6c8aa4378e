/*
 * Tracks per-user, per-day usage counts for each PersonalInfo type in the personal_info_record
 * table through a BriteDatabase. recordUsage keeps one row per uid, type and day string. It
 * inserts that row with count 1 or raises its count, and stamps the row with the time of that
 * day's first use in date_tms. countRecords sums counts over a window of whole days, and
 * deleteOlderRecords prunes rows by that timestamp against a start-of-day cutoff from
 * startOfDaysAgoMillis, while deleteRecordsByUid drops every row for the uid.
 */
package com.fennovo.jizhang.db.dao

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.fennovo.jizhang.module.personal.PersonalInfo
import com.fennovo.jizhang.utils.DateUtils2
import com.squareup.sqlbrite2.BriteDatabase
import java.util.Calendar

class PersonalInfoRecordRepo(private val briteDb: BriteDatabase) : BudgetDao {

    /**
     * Returns the stored count for the exact uid, type ordinal and day string, or 0 when no row
     * matches; the cursor is closed on every path, including the early return.
     */
    private fun queryRecordCount(uid: String, type: PersonalInfo, date: String): Int {
        var cursor: Cursor? = null
        try {
            cursor = briteDb.query("SELECT count FROM personal_info_record WHERE uid = ? AND type = ? AND date = ?",
            uid, type.ordinal.toString(), date)
            cursor?.let {
                if (it.moveToFirst()) return it.getInt(0)
            }
            return 0
        } finally {
            cursor?.close()
        }
    }

    /**
     * Gives local midnight at the start of the day `days` before today, e.g. 0 gives today's
     * midnight and 365 the midnight 365 calendar days back, so every window covers whole days.
     */
    private fun startOfDaysAgoMillis(days: Int): Long {
        return Calendar.getInstance().apply {
            add(Calendar.DAY_OF_YEAR, -days)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
    }

    override fun recordUsage(uid: String, type: PersonalInfo) {
        val currentTime = System.currentTimeMillis()
        val day = DateUtils2.formatIsoDate(currentTime)
        val count = queryRecordCount(uid, type, day)
        // The update leaves date_tms at the first use of the day, which is the timestamp that the
        // cutoff queries compare against.
        if (count <= 0) {
            val contentValues = ContentValues()
            contentValues.put("uid", uid)
            contentValues.put("type", type.ordinal)
            contentValues.put("date", day)
            contentValues.put("date_tms", currentTime)
            contentValues.put("count", 1)
            briteDb.insert("personal_info_record", contentValues, SQLiteDatabase.CONFLICT_REPLACE)
        } else {
            briteDb.execute("UPDATE personal_info_record SET count=? WHERE uid=? AND date=? AND type=?",
                count + 1, uid, day, type.ordinal)
        }
    }

    override fun deleteOlderRecords(uid: String) {
        try {
            val cutoffDate = startOfDaysAgoMillis(365) // 计算 365 天前
            briteDb.execute("DELETE FROM personal_info_record WHERE uid = ? and date_tms < ?",
                uid, cutoffDate)
        } catch (e: Exception) {
            timber.log.Timber.tag("personal_info_repo").e("deleteRecordsOlderThan365Days error ${e.message}")
        }
    }

    override fun countRecords(uid: String, type: PersonalInfo, days: Int): Int {
        val cutoffDate = startOfDaysAgoMillis(days) // 计算 days 天前
        var cursor: Cursor? = null
        try {
            cursor = briteDb.query("SELECT SUM(count) FROM personal_info_record WHERE uid = ? AND type = ? AND date_tms >= ?",
                uid, type.ordinal.toString(), cutoffDate.toString())
            cursor?.let {
                if (it.moveToFirst()) return it.getInt(0)
            }
            return 0
        } finally {
            cursor?.close()
        }
    }

    override fun deleteRecordsByUid(uid: String) {
        try {
            briteDb.execute("DELETE FROM personal_info_record WHERE uid = ?", uid)
        } catch (e: Exception) {
            timber.log.Timber.tag("personal_info_repo").e("deleteRecordsByUid error ${e.message}")
        }
    }

}
