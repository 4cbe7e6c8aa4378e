/*
 * Room-generated style DAO over the SnsTopicLikeItem table, whose rows hold an id, a tid and a uid
 * and map to TidRecord. Inserts use a prepared insertion adapter and deletes use a reusable shared
 * statement. Both are built once in the constructor against the same RoomDatabase, and each runs
 * inside its own transaction. The lookup builds its SQL on every call because the length of its IN
 * list varies. Each method runs Room's suspending-transaction check first and then blocks the
 * calling thread.
 */
package com.fennovo.jizhang.dbsub;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class SnsTopicLikeItemDaoImpl implements SnsTopicLikeDao {
    private final RoomDatabase database;

    /**
     * Binds TidRecord fields to the three placeholders in column order id, tid, uid; a null field
     * is bound as SQL NULL.
     */
    private final EntityInsertionAdapter<TidRecord> insertAdapter;

    /**
     * Compiled once and reused, so each caller must acquire it and hand it back with release when
     * finished.
     */
    private final SharedSQLiteStatement deleteStatement;

    public SnsTopicLikeItemDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<TidRecord>(database) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint conflict, such as a duplicate key, fail the
                // statement and throw instead of replacing or skipping the row.
                return "INSERT OR ABORT INTO `SnsTopicLikeItem` (`id`,`tid`,`uid`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, TidRecord value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getId());
                }
                if (value.getTid() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getTid());
                }
                if (value.getUid() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getUid());
                }
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "delete from SnsTopicLikeItem where uid = ? and tid = ?";
            }
        };
    }

    @Override
    public List<TidRecord> findByUidTids(String uid, List<String> tids) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("select ");
        _stringBuilder.append("*");
        _stringBuilder.append(" from SnsTopicLikeItem where uid = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" and tid in (");
        final int _inputSize = tids.size();
        // Appends one placeholder per tid, so three tids give "... tid in (?,?,?)" and an argument
        // count of 4: index 1 is uid, and indices 2 to 4 are the tids in list order.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 1 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        if (uid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uid);
        }
        _argIndex = 2;
        for (String _item : tids) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // Room's check that this blocking query is not issued while a suspending transaction is in
        // progress.
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Column positions are looked up by name once and reused for every row; a missing
            // column throws before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTid = CursorUtil.getColumnIndexOrThrow(_cursor, "tid");
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final List<TidRecord> _result = new ArrayList<TidRecord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Long _tmpId;
                // id is nullable in TidRecord, so NULL is tested explicitly instead of being read
                // as a number.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                final String _tmpTid;
                _tmpTid = _cursor.getString(_cursorIndexOfTid);
                final String _tmpUid;
                _tmpUid = _cursor.getString(_cursorIndexOfUid);
                final TidRecord _item_1 = new TidRecord(_tmpId,_tmpTid,_tmpUid);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteByUidTid(String tid, String uid) {
        database.assertNotSuspendingTransaction();
        // Binding order follows the SQL, uid first and then tid, not the parameter order of this
        // method.
        final SupportSQLiteStatement _stmt = deleteStatement.acquire();
        int _argIndex = 1;
        if (uid == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, uid);
        }
        _argIndex = 2;
        if (tid == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, tid);
        }
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            // Without this mark, endTransaction rolls the delete back, which is what happens when
            // executeUpdateDelete throws.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Hands the shared statement back for reuse even when the delete failed.
            deleteStatement.release(_stmt);
        }
    }

    @Override
    public void insert(TidRecord item) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // If the insert aborts on a conflict, the exception skips setTransactionSuccessful and
            // endTransaction rolls the transaction back.
            insertAdapter.insert(item);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
