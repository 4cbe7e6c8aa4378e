/*
 * Persists and reads message records in the smart_msg table through Room. One insertion adapter
 * writes each record's 14 fields into numbered SQL placeholders in a fixed order. Each finder
 * reads the same 14 columns back into a new SmartMessage. The finders differ only in their WHERE
 * clause: uid, optional year, month, day or extra, and usually one msg_type value. Reads take a
 * pooled RoomSQLiteQuery, bind it, walk the cursor and release both in finally. Writes reuse the
 * precompiled insert and delete statements held in fields and run inside a transaction.
 */
package com.fennovo.jizhang.dbsub;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements SmartMsgDao over one RoomDatabase. Every method first checks it is not being called
 * inside a suspending transaction, then runs blocking SQL on the calling thread.
 */
public final class SmartMessageDaoImpl implements SmartMsgDao {
    /**
     * The single database every statement and query runs against. It also supplies the transaction
     * calls used by insertAll and deleteByUid.
     */
    private final RoomDatabase database;

    /**
     * Builds the INSERT once and reuses it for each entity passed to insertAll. Its bind method
     * must keep placeholder numbers in step with the column list returned by createQuery.
     */
    private final EntityInsertionAdapter<SmartMessage> insertionAdapter;

    /**
     * A reusable DELETE statement. deleteByUid takes it with acquire and must hand it back with
     * release, so the same compiled statement serves later calls.
     */
    private final SharedSQLiteStatement deleteByUidStatement;

    /**
     * Only wires the two statement holders to the database. No SQL runs here; both holders get
     * their SQL text from their createQuery overrides.
     */
    public SmartMessageDaoImpl(RoomDatabase database)
    {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<SmartMessage>(database){
            @Override
            public void bind(SupportSQLiteStatement statement, SmartMessage message) {
                // The id goes to placeholder 1, which the SQL wraps in nullif(?, 0). An id of 0
                // therefore reaches the table as NULL, while an id of 7 is stored as 7.
                statement.bindLong(1, message.getId());
                if (message.getUid() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, message.getUid());
                }
                if (message.getMessage() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, message.getMessage());
                }
                if (message.getMsg_content() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, message.getMsg_content());
                }
                // type is bound as a number with no null branch. Unlike the text fields, it can
                // never be written as SQL NULL from here.
                statement.bindLong(5, message.getType());
                if (message.getYear() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, message.getYear());
                }
                if (message.getMonth() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, message.getMonth());
                }
                if (message.getDay() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, message.getDay());
                }
                // time and account_id are bound as 64-bit values. The finders read them back with
                // getLong, so their full range survives a round trip.
                statement.bindLong(9, message.getTime());
                statement.bindLong(10, message.getAccount_id());
                // msg_type is the column the finders filter on: 5, 8, 3, 7 or 2. Whatever value is
                // stored here decides which of those queries returns the row.
                statement.bindLong(11, message.getMsg_type());
                statement.bindLong(12, message.getJump_type());
                if (message.getExtra() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, message.getExtra());
                }
                // style_type fills the 14th and last placeholder. A new column must be added to
                // this method, to the column list and to every finder's mapping loop together.
                statement.bindLong(14, message.getStyle_type());
            }

            @Override
            public String createQuery() {
                // OR IGNORE makes SQLite skip, without an error, any row that would break a table
                // constraint. The rest of a batch in insertAll still goes in. nullif(?, 0) turns a
                // bound 0 into NULL before the row is stored.
                return "INSERT OR IGNORE INTO `smart_msg` (`id`,`uid`,`message`,`msg_content`,`type`,`year`,`month`,`day`,`time`,`account_id`,`msg_type`,`jump_type`,`extra`,`style_type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.deleteByUidStatement = new SharedSQLiteStatement(database){
            @Override
            public String createQuery() {
                // A single placeholder filled by deleteByUid. All rows sharing that uid are
                // removed at once.
                return "DELETE FROM smart_msg WHERE uid=?";
            }
        };
    }

    @Override
    public List<SmartMessage> findByYearMonthExtra(String uid, String year, String month, String extra) {
        // The second argument is the placeholder count. It must match the four question marks,
        // because binding index 5 or leaving one unbound would fail.
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM smart_msg WHERE uid=? AND year=? AND month=? AND extra=? AND msg_type=5", 4);
        if (uid == null) {
            roomQuery.bindNull(1);
        } else {
            roomQuery.bindString(1, uid);
        }
        // year and month are bound as text. A match depends on the caller passing them in the same
        // text form in which insertAll stored them.
        if (year == null) {
            roomQuery.bindNull(2);
        } else {
            roomQuery.bindString(2, year);
        }
        if (month == null) {
            roomQuery.bindNull(3);
        } else {
            roomQuery.bindString(3, month);
        }
        if (extra == null) {
            roomQuery.bindNull(4);
        } else {
            roomQuery.bindString(4, extra);
        }
        // Room's guard against running this blocking query inside a coroutine-held transaction. It
        // throws in that case instead of risking a deadlock.
        this.database.assertNotSuspendingTransaction();
        // false asks Room not to copy the cursor into memory first. null means the query cannot be
        // cancelled.
        Cursor query = DBUtil.query(this.database, roomQuery, false, null);
        try {
            // Column positions are resolved by name once, before the loop. The mapping therefore
            // does not depend on the column order produced by SELECT *, and a missing column
            // throws here rather than giving wrong data.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "uid");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "message");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "msg_content");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "type");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "year");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "month");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "day");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "time");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "account_id");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "msg_type");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "jump_type");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "extra");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "style_type");
            // Sizing the list from the row count avoids regrowing it. With 0 rows the loop never
            // runs and an empty list, not null, is returned.
            ArrayList<SmartMessage> arrayList = new ArrayList<>(query.getCount());
            // moveToNext starts before the first row. Each pass reads exactly one row into a fresh
            // SmartMessage, so the returned objects never share state.
            while (query.moveToNext()) {
                SmartMessage smartMessage = new SmartMessage();
                // id is read with getInt although the adapter writes it with bindLong. Only values
                // that fit in an int come back unchanged.
                smartMessage.setId(query.getInt(columnIndexOrThrow));
                smartMessage.setUid(query.getString(columnIndexOrThrow2));
                smartMessage.setMessage(query.getString(columnIndexOrThrow3));
                smartMessage.setMsg_content(query.getString(columnIndexOrThrow4));
                smartMessage.setType(query.getInt(columnIndexOrThrow5));
                smartMessage.setYear(query.getString(columnIndexOrThrow6));
                smartMessage.setMonth(query.getString(columnIndexOrThrow7));
                smartMessage.setDay(query.getString(columnIndexOrThrow8));
                // time and account_id are read as long to match how they were written. type,
                // msg_type, jump_type and style_type are read as int.
                smartMessage.setTime(query.getLong(columnIndexOrThrow9));
                smartMessage.setAccount_id(query.getLong(columnIndexOrThrow10));
                smartMessage.setMsg_type(query.getInt(columnIndexOrThrow11));
                smartMessage.setJump_type(query.getInt(columnIndexOrThrow12));
                smartMessage.setExtra(query.getString(columnIndexOrThrow13));
                smartMessage.setStyle_type(query.getInt(columnIndexOrThrow14));
                arrayList.add(smartMessage);
            }
            return arrayList;
        } finally {
            query.close();
            roomQuery.release();
        }
    }

    @Override
    public List<SmartMessage> findByDayType8(String uid, String year, String month, String day) {
        // Placeholders are filled in the order uid, year, month, day. Swapping two bind indices
        // would silently compare the wrong columns.
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM smart_msg WHERE uid=? AND year=? AND month=? AND day=? AND msg_type=8", 4);
        if (uid == null) {
            roomQuery.bindNull(1);
        } else {
            roomQuery.bindString(1, uid);
        }
        if (year == null) {
            roomQuery.bindNull(2);
        } else {
            roomQuery.bindString(2, year);
        }
        if (month == null) {
            roomQuery.bindNull(3);
        } else {
            roomQuery.bindString(3, month);
        }
        if (day == null) {
            roomQuery.bindNull(4);
        } else {
            roomQuery.bindString(4, day);
        }
        this.database.assertNotSuspendingTransaction();
        // Runs and maps the cursor exactly as findByYearMonthExtra does. Every finder repeats this
        // 14-column mapping, so a schema change must be made in each copy.
        Cursor query = DBUtil.query(this.database, roomQuery, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "uid");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "message");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "msg_content");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "type");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "year");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "month");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "day");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "time");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "account_id");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "msg_type");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "jump_type");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "extra");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "style_type");
            ArrayList<SmartMessage> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                SmartMessage smartMessage = new SmartMessage();
                smartMessage.setId(query.getInt(columnIndexOrThrow));
                smartMessage.setUid(query.getString(columnIndexOrThrow2));
                smartMessage.setMessage(query.getString(columnIndexOrThrow3));
                smartMessage.setMsg_content(query.getString(columnIndexOrThrow4));
                smartMessage.setType(query.getInt(columnIndexOrThrow5));
                smartMessage.setYear(query.getString(columnIndexOrThrow6));
                smartMessage.setMonth(query.getString(columnIndexOrThrow7));
                smartMessage.setDay(query.getString(columnIndexOrThrow8));
                smartMessage.setTime(query.getLong(columnIndexOrThrow9));
                smartMessage.setAccount_id(query.getLong(columnIndexOrThrow10));
                smartMessage.setMsg_type(query.getInt(columnIndexOrThrow11));
                smartMessage.setJump_type(query.getInt(columnIndexOrThrow12));
                smartMessage.setExtra(query.getString(columnIndexOrThrow13));
                smartMessage.setStyle_type(query.getInt(columnIndexOrThrow14));
                arrayList.add(smartMessage);
            }
            return arrayList;
        } finally {
            query.close();
            roomQuery.release();
        }
    }

    @Override
    public List<SmartMessage> findByDayType3(String uid, String year, String month, String day) {
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM smart_msg WHERE uid=? AND year=? AND month=? AND day=? AND msg_type=3", 4);
        if (uid == null) {
            roomQuery.bindNull(1);
        } else {
            roomQuery.bindString(1, uid);
        }
        if (year == null) {
            roomQuery.bindNull(2);
        } else {
            roomQuery.bindString(2, year);
        }
        if (month == null) {
            roomQuery.bindNull(3);
        } else {
            roomQuery.bindString(3, month);
        }
        if (day == null) {
            roomQuery.bindNull(4);
        } else {
            roomQuery.bindString(4, day);
        }
        this.database.assertNotSuspendingTransaction();
        // The cursor carries every column of each matching row. The loop below copies all 14 of
        // them even though the filter used only five.
        Cursor query = DBUtil.query(this.database, roomQuery, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "uid");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "message");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "msg_content");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "type");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "year");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "month");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "day");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "time");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "account_id");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "msg_type");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "jump_type");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "extra");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "style_type");
            ArrayList<SmartMessage> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                SmartMessage smartMessage = new SmartMessage();
                smartMessage.setId(query.getInt(columnIndexOrThrow));
                smartMessage.setUid(query.getString(columnIndexOrThrow2));
                smartMessage.setMessage(query.getString(columnIndexOrThrow3));
                smartMessage.setMsg_content(query.getString(columnIndexOrThrow4));
                smartMessage.setType(query.getInt(columnIndexOrThrow5));
                smartMessage.setYear(query.getString(columnIndexOrThrow6));
                smartMessage.setMonth(query.getString(columnIndexOrThrow7));
                smartMessage.setDay(query.getString(columnIndexOrThrow8));
                smartMessage.setTime(query.getLong(columnIndexOrThrow9));
                smartMessage.setAccount_id(query.getLong(columnIndexOrThrow10));
                smartMessage.setMsg_type(query.getInt(columnIndexOrThrow11));
                smartMessage.setJump_type(query.getInt(columnIndexOrThrow12));
                smartMessage.setExtra(query.getString(columnIndexOrThrow13));
                smartMessage.setStyle_type(query.getInt(columnIndexOrThrow14));
                arrayList.add(smartMessage);
            }
            return arrayList;
        } finally {
            query.close();
            roomQuery.release();
        }
    }

    @Override
    public List<SmartMessage> findByMonthType7(String uid, String year, String month) {
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM smart_msg WHERE uid=? AND year=? AND month=? AND msg_type=7", 3);
        if (uid == null) {
            roomQuery.bindNull(1);
        } else {
            roomQuery.bindString(1, uid);
        }
        if (year == null) {
            roomQuery.bindNull(2);
        } else {
            roomQuery.bindString(2, year);
        }
        if (month == null) {
            roomQuery.bindNull(3);
        } else {
            roomQuery.bindString(3, month);
        }
        this.database.assertNotSuspendingTransaction();
        // Results come back in the table's natural order. Callers that need time order should use
        // findByMonthOrderedByTime, which is the only finder here with ORDER BY.
        Cursor query = DBUtil.query(this.database, roomQuery, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "uid");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "message");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "msg_content");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "type");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "year");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "month");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "day");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "time");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "account_id");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "msg_type");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "jump_type");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "extra");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "style_type");
            ArrayList<SmartMessage> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                SmartMessage smartMessage = new SmartMessage();
                smartMessage.setId(query.getInt(columnIndexOrThrow));
                smartMessage.setUid(query.getString(columnIndexOrThrow2));
                smartMessage.setMessage(query.getString(columnIndexOrThrow3));
                smartMessage.setMsg_content(query.getString(columnIndexOrThrow4));
                smartMessage.setType(query.getInt(columnIndexOrThrow5));
                smartMessage.setYear(query.getString(columnIndexOrThrow6));
                smartMessage.setMonth(query.getString(columnIndexOrThrow7));
                smartMessage.setDay(query.getString(columnIndexOrThrow8));
                smartMessage.setTime(query.getLong(columnIndexOrThrow9));
                smartMessage.setAccount_id(query.getLong(columnIndexOrThrow10));
                smartMessage.setMsg_type(query.getInt(columnIndexOrThrow11));
                smartMessage.setJump_type(query.getInt(columnIndexOrThrow12));
                smartMessage.setExtra(query.getString(columnIndexOrThrow13));
                smartMessage.setStyle_type(query.getInt(columnIndexOrThrow14));
                arrayList.add(smartMessage);
            }
            return arrayList;
        } finally {
            query.close();
            roomQuery.release();
        }
    }

    @Override
    public List<SmartMessage> findByUidType2(String uid) {
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM smart_msg WHERE uid=? AND msg_type=2", 1);
        if (uid == null) {
            roomQuery.bindNull(1);
        } else {
            roomQuery.bindString(1, uid);
        }
        this.database.assertNotSuspendingTransaction();
        // With a single bound argument, a null uid binds NULL and the query matches no rows.
        Cursor query = DBUtil.query(this.database, roomQuery, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "uid");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "message");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "msg_content");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "type");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "year");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "month");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "day");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "time");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "account_id");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "msg_type");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "jump_type");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "extra");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "style_type");
            ArrayList<SmartMessage> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                SmartMessage smartMessage = new SmartMessage();
                smartMessage.setId(query.getInt(columnIndexOrThrow));
                smartMessage.setUid(query.getString(columnIndexOrThrow2));
                smartMessage.setMessage(query.getString(columnIndexOrThrow3));
                smartMessage.setMsg_content(query.getString(columnIndexOrThrow4));
                smartMessage.setType(query.getInt(columnIndexOrThrow5));
                smartMessage.setYear(query.getString(columnIndexOrThrow6));
                smartMessage.setMonth(query.getString(columnIndexOrThrow7));
                smartMessage.setDay(query.getString(columnIndexOrThrow8));
                smartMessage.setTime(query.getLong(columnIndexOrThrow9));
                smartMessage.setAccount_id(query.getLong(columnIndexOrThrow10));
                smartMessage.setMsg_type(query.getInt(columnIndexOrThrow11));
                smartMessage.setJump_type(query.getInt(columnIndexOrThrow12));
                smartMessage.setExtra(query.getString(columnIndexOrThrow13));
                smartMessage.setStyle_type(query.getInt(columnIndexOrThrow14));
                arrayList.add(smartMessage);
            }
            return arrayList;
        } finally {
            query.close();
            roomQuery.release();
        }
    }

    @Override
    public List<SmartMessage> findByDayType5(String uid, String year, String month, String day) {
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM smart_msg WHERE uid=? AND year=? AND month=? AND day=? AND msg_type=5", 4);
        if (uid == null) {
            roomQuery.bindNull(1);
        } else {
            roomQuery.bindString(1, uid);
        }
        if (year == null) {
            roomQuery.bindNull(2);
        } else {
            roomQuery.bindString(2, year);
        }
        if (month == null) {
            roomQuery.bindNull(3);
        } else {
            roomQuery.bindString(3, month);
        }
        if (day == null) {
            roomQuery.bindNull(4);
        } else {
            roomQuery.bindString(4, day);
        }
        this.database.assertNotSuspendingTransaction();
        // Mapping again follows the shared pattern: indices first, then one SmartMessage per row,
        // then close and release in finally.
        Cursor query = DBUtil.query(this.database, roomQuery, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "uid");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "message");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "msg_content");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "type");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "year");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "month");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "day");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "time");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "account_id");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "msg_type");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "jump_type");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "extra");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "style_type");
            ArrayList<SmartMessage> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                SmartMessage smartMessage = new SmartMessage();
                smartMessage.setId(query.getInt(columnIndexOrThrow));
                smartMessage.setUid(query.getString(columnIndexOrThrow2));
                smartMessage.setMessage(query.getString(columnIndexOrThrow3));
                smartMessage.setMsg_content(query.getString(columnIndexOrThrow4));
                smartMessage.setType(query.getInt(columnIndexOrThrow5));
                smartMessage.setYear(query.getString(columnIndexOrThrow6));
                smartMessage.setMonth(query.getString(columnIndexOrThrow7));
                smartMessage.setDay(query.getString(columnIndexOrThrow8));
                smartMessage.setTime(query.getLong(columnIndexOrThrow9));
                smartMessage.setAccount_id(query.getLong(columnIndexOrThrow10));
                smartMessage.setMsg_type(query.getInt(columnIndexOrThrow11));
                smartMessage.setJump_type(query.getInt(columnIndexOrThrow12));
                smartMessage.setExtra(query.getString(columnIndexOrThrow13));
                smartMessage.setStyle_type(query.getInt(columnIndexOrThrow14));
                arrayList.add(smartMessage);
            }
            return arrayList;
        } finally {
            query.close();
            roomQuery.release();
        }
    }

    @Override
    public void insertAll(List<SmartMessage> list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The adapter binds and runs its statement once per entity in list order. Rows that
            // hit a constraint are dropped by OR IGNORE rather than aborting the batch.
            this.insertionAdapter.insert(list);
            // Marks the transaction for commit. It must come after the insert, because reaching
            // endTransaction without it discards every row written above.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<SmartMessage> findByMonthOrderedByTime(String uid, String year, String month) {
        // ORDER BY time ASC makes this the only finder with a guaranteed order. For example, times
        // 300, 100 and 200 come back as 100, 200, 300.
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM smart_msg WHERE uid=? AND year=? AND month=? ORDER BY time ASC", 3);
        if (uid == null) {
            roomQuery.bindNull(1);
        } else {
            roomQuery.bindString(1, uid);
        }
        if (year == null) {
            roomQuery.bindNull(2);
        } else {
            roomQuery.bindString(2, year);
        }
        if (month == null) {
            roomQuery.bindNull(3);
        } else {
            roomQuery.bindString(3, month);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, roomQuery, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "uid");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "message");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "msg_content");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "type");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "year");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "month");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "day");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "time");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "account_id");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "msg_type");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "jump_type");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "extra");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "style_type");
            ArrayList<SmartMessage> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                SmartMessage smartMessage = new SmartMessage();
                smartMessage.setId(query.getInt(columnIndexOrThrow));
                smartMessage.setUid(query.getString(columnIndexOrThrow2));
                smartMessage.setMessage(query.getString(columnIndexOrThrow3));
                smartMessage.setMsg_content(query.getString(columnIndexOrThrow4));
                smartMessage.setType(query.getInt(columnIndexOrThrow5));
                smartMessage.setYear(query.getString(columnIndexOrThrow6));
                smartMessage.setMonth(query.getString(columnIndexOrThrow7));
                smartMessage.setDay(query.getString(columnIndexOrThrow8));
                smartMessage.setTime(query.getLong(columnIndexOrThrow9));
                smartMessage.setAccount_id(query.getLong(columnIndexOrThrow10));
                smartMessage.setMsg_type(query.getInt(columnIndexOrThrow11));
                smartMessage.setJump_type(query.getInt(columnIndexOrThrow12));
                smartMessage.setExtra(query.getString(columnIndexOrThrow13));
                smartMessage.setStyle_type(query.getInt(columnIndexOrThrow14));
                arrayList.add(smartMessage);
            }
            return arrayList;
        } finally {
            query.close();
            roomQuery.release();
        }
    }

    @Override
    public List<SmartMessage> findByMonthlyExtra(String uid, String extra) {
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM smart_msg WHERE uid=? AND extra=? AND msg_type=5", 2);
        if (uid == null) {
            roomQuery.bindNull(1);
        } else {
            roomQuery.bindString(1, uid);
        }
        if (extra == null) {
            roomQuery.bindNull(2);
        } else {
            roomQuery.bindString(2, extra);
        }
        this.database.assertNotSuspendingTransaction();
        // As in every finder, the cursor is closed and the pooled query released in finally, even
        // if mapping throws partway through.
        Cursor query = DBUtil.query(this.database, roomQuery, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "uid");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "message");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "msg_content");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "type");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "year");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "month");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "day");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "time");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "account_id");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "msg_type");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "jump_type");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "extra");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "style_type");
            ArrayList<SmartMessage> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                SmartMessage smartMessage = new SmartMessage();
                smartMessage.setId(query.getInt(columnIndexOrThrow));
                smartMessage.setUid(query.getString(columnIndexOrThrow2));
                smartMessage.setMessage(query.getString(columnIndexOrThrow3));
                smartMessage.setMsg_content(query.getString(columnIndexOrThrow4));
                smartMessage.setType(query.getInt(columnIndexOrThrow5));
                smartMessage.setYear(query.getString(columnIndexOrThrow6));
                smartMessage.setMonth(query.getString(columnIndexOrThrow7));
                smartMessage.setDay(query.getString(columnIndexOrThrow8));
                smartMessage.setTime(query.getLong(columnIndexOrThrow9));
                smartMessage.setAccount_id(query.getLong(columnIndexOrThrow10));
                smartMessage.setMsg_type(query.getInt(columnIndexOrThrow11));
                smartMessage.setJump_type(query.getInt(columnIndexOrThrow12));
                smartMessage.setExtra(query.getString(columnIndexOrThrow13));
                smartMessage.setStyle_type(query.getInt(columnIndexOrThrow14));
                arrayList.add(smartMessage);
            }
            return arrayList;
        } finally {
            query.close();
            roomQuery.release();
        }
    }

    @Override
    public int countUntilTime(String uid, long time) {
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM smart_msg WHERE uid=? AND time<=?", 2);
        if (uid == null) {
            roomQuery.bindNull(1);
        } else {
            roomQuery.bindString(1, uid);
        }
        // time is bound as a number, so the comparison is numeric. No null check is needed for a
        // primitive long.
        roomQuery.bindLong(2, time);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, roomQuery, false, null);
        try {
            // COUNT(*) yields one row, so moveToFirst normally succeeds and column 0 holds the
            // count. The 0 fallback covers an empty cursor.
            return query.moveToFirst() ? query.getInt(0) : 0;
        } finally {
            query.close();
            roomQuery.release();
        }
    }

    @Override
    public int deleteByUid(String uid) {
        this.database.assertNotSuspendingTransaction();
        // Borrows the shared compiled statement. It is bound before the transaction starts and is
        // handed back in finally whether or not the delete succeeds.
        SupportSQLiteStatement acquire = this.deleteByUidStatement.acquire();
        if (uid == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, uid);
        }
        // The delete runs in its own transaction, so it commits only when setTransactionSuccessful
        // is reached.
        this.database.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows the DELETE changed. That count is
            // kept and returned only after the commit is marked.
            int executeUpdateDelete = acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return executeUpdateDelete;
        } finally {
            // endTransaction commits or rolls back before the statement is released. After release
            // the statement can be acquired again by the next deleteByUid call.
            this.database.endTransaction();
            this.deleteByUidStatement.release(acquire);
        }
    }
}
