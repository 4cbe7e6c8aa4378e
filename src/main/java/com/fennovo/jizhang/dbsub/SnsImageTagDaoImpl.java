/*
 * Implements SnsImageTagDao on a RoomDatabase for the sns_image_tag table. Single and batch
 * inserts share one insertion adapter and each runs in its own transaction. Each delete reuses a
 * prepared statement that is acquired, bound, run in a transaction and then released. The lookup
 * by topic_uuid uses a pooled query and maps each cursor row back into a SnsImageTagItem.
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class SnsImageTagDaoImpl implements SnsImageTagDao {
    private final RoomDatabase __db;

    // Shared by insert and insertAll, so both write rows with the same SQL and the same bindings.
    private final EntityInsertionAdapter<SnsImageTagItem> __insertionAdapterOfSnsImageTagItem;

    // Created once per DAO; acquire hands out the compiled statement, and every use must end with
    // release so the next call can reuse it.
    private final SharedSQLiteStatement __preparedStmtOfDeleteByTopicUuid;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public SnsImageTagDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSnsImageTagItem = new EntityInsertionAdapter<SnsImageTagItem>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) stores NULL when the id is 0, so an item left at id 0 is not
                // written with a literal zero id. OR IGNORE drops a row that breaks a uniqueness
                // constraint instead of failing.
                return "INSERT OR IGNORE INTO `sns_image_tag` (`id`,`res_id`,`tag_id`,`tag_name`,`location`,`tag_type`,`topic_uuid`,`time`,`xPercent`,`yPercent`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SnsImageTagItem value) {
                // Primitive fields are bound directly and can never be NULL; only tag_name,
                // location and topic_uuid can be.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getRes_id());
                stmt.bindLong(3, value.getTag_id());
                if (value.getTag_name() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getTag_name());
                }
                if (value.getLocation() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getLocation());
                }
                stmt.bindLong(6, value.getTag_type());
                if (value.getTopic_uuid() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getTopic_uuid());
                }
                stmt.bindLong(8, value.getTime());
                // The float percentages are stored through bindDouble and read back with getFloat.
                stmt.bindDouble(9, value.getXPercent());
                stmt.bindDouble(10, value.getYPercent());
            }
        };
        this.__preparedStmtOfDeleteByTopicUuid = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM sns_image_tag WHERE topic_uuid=?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM sns_image_tag";
                return _query;
            }
        };
    }

    @Override
    public void insertAll(List<SnsImageTagItem> itemList) {
        // Every item is inserted in one transaction, so an exception on any item rolls back the
        // earlier rows of the same list.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfSnsImageTagItem.insert(itemList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction opens and released in finally after it
        // ends, so it is returned even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // executeUpdateDelete gives the number of removed rows, which is returned; it is 0 for
            // an empty table.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public void insert(SnsImageTagItem item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Uses the same adapter as insertAll, so a conflicting item is ignored silently and
            // nothing is reported.
            __insertionAdapterOfSnsImageTagItem.insert(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<SnsImageTagItem> findByTopicUuid(String topicUuid) {
        // Returns one topic's tags ordered by res_id. A null topicUuid is bound as NULL, which
        // topic_uuid=NULL never matches, so the list is empty.
        final String _sql = "SELECT * FROM sns_image_tag WHERE topic_uuid=? ORDER BY res_id";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (topicUuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, topicUuid);
        }
        __db.assertNotSuspendingTransaction();
        // The cursor is read in place without copying and stays open until the finally block
        // closes it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfResId = CursorUtil.getColumnIndexOrThrow(_cursor, "res_id");
            final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
            final int _cursorIndexOfTagName = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_name");
            final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
            final int _cursorIndexOfTagType = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_type");
            final int _cursorIndexOfTopicUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "topic_uuid");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfXPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "xPercent");
            final int _cursorIndexOfYPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "yPercent");
            final List<SnsImageTagItem> _result = new ArrayList<SnsImageTagItem>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final SnsImageTagItem _item;
                final int _tmpId;
                // getInt, getLong and getFloat return 0 for a NULL column, so these fields get
                // zero rather than failing.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpResId;
                _tmpResId = _cursor.getInt(_cursorIndexOfResId);
                final int _tmpTagId;
                _tmpTagId = _cursor.getInt(_cursorIndexOfTagId);
                final String _tmpTagName;
                _tmpTagName = _cursor.getString(_cursorIndexOfTagName);
                final String _tmpLocation;
                _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                final int _tmpTagType;
                _tmpTagType = _cursor.getInt(_cursorIndexOfTagType);
                final String _tmpTopicUuid;
                _tmpTopicUuid = _cursor.getString(_cursorIndexOfTopicUuid);
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                final float _tmpXPercent;
                _tmpXPercent = _cursor.getFloat(_cursorIndexOfXPercent);
                final float _tmpYPercent;
                _tmpYPercent = _cursor.getFloat(_cursorIndexOfYPercent);
                _item = new SnsImageTagItem(_tmpId,_tmpResId,_tmpTagId,_tmpTagName,_tmpLocation,_tmpTagType,_tmpTopicUuid,_tmpTime,_tmpXPercent,_tmpYPercent);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int deleteByTopicUuid(String topicUuid) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByTopicUuid.acquire();
        int _argIndex = 1;
        // A null topicUuid is bound as NULL, which the equality test never matches, so nothing is
        // deleted and 0 is returned.
        if (topicUuid == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, topicUuid);
        }
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            // Released after endTransaction, so the statement goes back for reuse even when the
            // delete fails.
            __preparedStmtOfDeleteByTopicUuid.release(_stmt);
        }
    }
}
