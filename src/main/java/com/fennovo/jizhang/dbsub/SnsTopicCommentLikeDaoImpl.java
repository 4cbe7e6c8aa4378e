/*
 * Implements SnsTopicCommentLikeDao on a RoomDatabase for ConversationRecord rows in
 * SnsTopicCommentLikeItem. Insert uses an adapter that aborts on a constraint conflict. Delete
 * reuses one prepared statement bound by uid, tid and cid. The lookup builds its SQL on each call
 * because the number of cid placeholders depends on the list passed in. Each write runs in its own
 * transaction, and every pooled statement is returned in a finally block.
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class SnsTopicCommentLikeDaoImpl implements SnsTopicCommentLikeDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<ConversationRecord> __insertionAdapterOfConversationRecord;

    private final SharedSQLiteStatement __preparedStmtOfDeleteByUidTidCid;

    public SnsTopicCommentLikeDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfConversationRecord = new EntityInsertionAdapter<ConversationRecord>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a row that breaks a uniqueness constraint throw instead of being
                // skipped. insert then never reaches setTransactionSuccessful, so the transaction
                // rolls back and the exception reaches the caller.
                return "INSERT OR ABORT INTO `SnsTopicCommentLikeItem` (`id`,`tid`,`cid`,`uid`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ConversationRecord value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getTid() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTid());
                }
                if (value.getCid() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCid());
                }
                if (value.getUid() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getUid());
                }
            }
        };
        this.__preparedStmtOfDeleteByUidTidCid = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholders follow the SQL order uid, tid, cid, not the method's parameter
                // order tid, cid, uid, so deleteByUidTidCid binds each value to its own index.
                final String _query = "delete from SnsTopicCommentLikeItem where uid = ? and tid = ? and cid = ?";
                return _query;
            }
        };
    }

    @Override
    public void insert(ConversationRecord item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfConversationRecord.insert(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteByUidTidCid(String tid, String cid, String uid) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUidTidCid.acquire();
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
        _argIndex = 3;
        if (cid == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, cid);
        }
        __db.beginTransaction();
        try {
            // The affected-row count is discarded because the method returns void, so deleting a
            // row that does not exist completes normally.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByUidTidCid.release(_stmt);
        }
    }

    @Override
    public List<ConversationRecord> findByUidTidCids(String uid, String tid, List<String> cids) {
        // The SQL is built on each call because the IN list needs one placeholder per cid.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("select ");
        _stringBuilder.append("*");
        _stringBuilder.append(" from SnsTopicCommentLikeItem where uid = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" and tid = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" and cid in (");
        // cids must not be null, since size() is called on it directly.
        final int _inputSize = cids.size();
        // Writes one comma-separated question mark per element; for example, three cids produce
        // cid in (?,?,?).
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // uid and tid take indexes 1 and 2, and the cids follow from index 3. With three cids the
        // query has 5 arguments, and the cids are bound to 3, 4 and 5 in list order.
        final int _argCount = 2 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        if (uid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uid);
        }
        _argIndex = 2;
        if (tid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, tid);
        }
        _argIndex = 3;
        for (String _item : cids) {
            // A null cid is bound as NULL, which IN never matches, so it adds no rows.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTid = CursorUtil.getColumnIndexOrThrow(_cursor, "tid");
            final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final List<ConversationRecord> _result = new ArrayList<ConversationRecord>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ConversationRecord _item_1;
                final Long _tmpId;
                // id is read through isNull so that a NULL id stays null instead of becoming 0.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                final String _tmpTid;
                _tmpTid = _cursor.getString(_cursorIndexOfTid);
                final String _tmpCid;
                _tmpCid = _cursor.getString(_cursorIndexOfCid);
                final String _tmpUid;
                _tmpUid = _cursor.getString(_cursorIndexOfUid);
                _item_1 = new ConversationRecord(_tmpId,_tmpTid,_tmpCid,_tmpUid);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            // Closes the cursor and returns the pooled query even when mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }
}
