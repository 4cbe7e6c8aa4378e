/*
 * Implements the category DAO on top of a RoomDatabase. Each read binds its arguments into a
 * pooled RoomSQLiteQuery, runs it through DBUtil.query and maps the cursor. The batch insert goes
 * through one insertion adapter inside a transaction. The three count methods return the first
 * column of the first row. The two list methods build their IN clause at call time, because the
 * number of type values is known only then. Every read closes its cursor and releases the pooled
 * statement in a finally block, so a mapping exception still returns the statement to the pool.
 */
package com.fennovo.jizhang.ledger.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fennovo.jizhang.ledger.db.entitiy.LedgerBookCategoryDetail;
import com.fennovo.jizhang.ledger.db.entitiy.LedgerBookCategoryEntity;

import java.util.ArrayList;
import java.util.List;

public final class BookCategoryDaoImpl implements BookCategoryDao {
    /**
     * The database every method runs against, used for both the reads and the insert transaction.
     */
    private final RoomDatabase __db;

    /**
     * Created once in the constructor and reused by every insert call.
     */
    private final EntityInsertionAdapter<LedgerBookCategoryEntity> __insertionAdapterOfLedgerBookCategoryEntity;

    public BookCategoryDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // The INSERT OR IGNORE text matches the IGNORE conflict strategy declared on the
        // interface, and its six placeholders are filled by bind in column order.
        this.__insertionAdapterOfLedgerBookCategoryEntity = new EntityInsertionAdapter<LedgerBookCategoryEntity>(__db) {
            public String createQuery() {
                return "INSERT OR IGNORE INTO `book_category` (`id`,`cid`,`uid`,`bid`,`corder`,`is_more`) VALUES (?,?,?,?,?,?)";
            }

            // Positions 1 to 6 must follow the column list in createQuery. A null id or uid is
            // bound as SQL NULL instead of being dereferenced. cid, bid, order and is_more are
            // read as primitives and bound as integers.
            public void bind(SupportSQLiteStatement stmt, LedgerBookCategoryEntity value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId().longValue());
                }
                stmt.bindLong(2, value.getCid());
                if (value.getUid() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUid());
                }
                stmt.bindLong(4, value.getBid());
                stmt.bindLong(5, value.getOrder());
                stmt.bindLong(6, value.is_more());
            }
        };
    }

    /**
     * bid is bound before uid because that is the order of the ? marks in the SQL, which differs
     * from the method's parameter order. The category_type values 1 and 3 are fixed in the SQL,
     * not passed in.
     */
    public int countCategoryDetails(String uid, int bid) {
        String _sql = "select count(id) as count from book_category_detail where bid = ? and uid = ? and category_type in (1,3)";
        // acquire takes a statement from a shared pool sized for two arguments, and the release in
        // the finally block gives it back.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, bid);
        _argIndex = 2;
        if (uid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uid);
        }
        // Fails fast when the caller is inside a suspending transaction, where this blocking query
        // is not allowed.
        this.__db.assertNotSuspendingTransaction();
        // The false and null arguments ask for no in-memory copy of the cursor and no cancellation
        // signal.
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // An aggregate COUNT yields one row, so the 0 fallback covers only an empty cursor.
            // count(id) leaves out rows whose id is NULL.
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Unlike countCategoryDetails, this counts every matching row with COUNT(*), and it binds uid
     * first to match its SQL.
     */
    public int countBookCategories(String uid, int bid) {
        String _sql = "SELECT COUNT(*) from book_category where uid = ? and bid = ?";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (uid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uid);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, bid);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * The SQL is rebuilt on every call. With type = [1, 2] the text ends in "category_type in
     * (?,?)" and four arguments are bound: uid at 1, bid at 2 and the types at 3 and 4. A null
     * list throws at type.size() before any statement is acquired.
     */
    public List<LedgerBookCategoryDetail> getMainDetailsByType(String uid, int bid, List<Integer> type) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("select ");
        _stringBuilder.append("*");
        _stringBuilder.append(" from book_category_detail where uid = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" and bid = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" and is_more = 0 and category_type in (");
        int _inputSize = type.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") order by is_more asc, corder asc");
        String _sql = _stringBuilder.toString();
        // Two fixed arguments plus one per type value. The statement must be acquired with this
        // exact count for the bind indexes that follow.
        int _argCount = 2 + _inputSize;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        if (uid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uid);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, bid);
        _argIndex = 3;
        // A null entry binds SQL NULL, which is never equal to any category_type, so it selects no
        // rows.
        for (Integer _item : type) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item.intValue());
            }
            _argIndex++;
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Column indexes are looked up by name once, before the loop. A missing column throws
            // IllegalArgumentException instead of reading the wrong field.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
            int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            int _cursorIndexOfBid = CursorUtil.getColumnIndexOrThrow(_cursor, "bid");
            int _cursorIndexOfCorder = CursorUtil.getColumnIndexOrThrow(_cursor, "corder");
            int _cursorIndexOfIsMore = CursorUtil.getColumnIndexOrThrow(_cursor, "is_more");
            int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
            int _cursorIndexOfIconName = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_name");
            int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
            int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "category_type");
            int _cursorIndexOfCategoryTypeMain = CursorUtil.getColumnIndexOrThrow(_cursor, "category_type_main");
            // Presized to the cursor's row count, so the list is sized to the result from the
            // start.
            List<LedgerBookCategoryDetail> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                long _tmpId = _cursor.getLong(_cursorIndexOfId);
                long _tmpCid = _cursor.getLong(_cursorIndexOfCid);
                // The String columns uid, category_name, icon_name, icon_url and
                // category_type_main can come back null.
                String _tmpUid = _cursor.getString(_cursorIndexOfUid);
                int _tmpBid = _cursor.getInt(_cursorIndexOfBid);
                int _tmpCorder = _cursor.getInt(_cursorIndexOfCorder);
                int _tmpIsMore = _cursor.getInt(_cursorIndexOfIsMore);
                long _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
                String _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
                String _tmpIconName = _cursor.getString(_cursorIndexOfIconName);
                String _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
                int _tmpCategoryType = _cursor.getInt(_cursorIndexOfCategoryType);
                String _tmpCategoryTypeMain = _cursor.getString(_cursorIndexOfCategoryTypeMain);
                // The constructor arguments must stay in this order to match the twelve values
                // read above.
                LedgerBookCategoryDetail _item_1 = new LedgerBookCategoryDetail(_tmpId, _tmpCid, _tmpUid, _tmpBid, _tmpCorder, _tmpIsMore, _tmpCategoryId, _tmpCategoryName, _tmpIconName, _tmpIconUrl, _tmpCategoryType, _tmpCategoryTypeMain);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * The whole list is written in one transaction. If the adapter throws,
     * setTransactionSuccessful is skipped and endTransaction rolls back every row of this call.
     */
    public void insert(List<LedgerBookCategoryEntity> categories) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Every element is bound and run through the same insert statement. A conflicting row
            // is skipped by OR IGNORE without aborting the transaction.
            this.__insertionAdapterOfLedgerBookCategoryEntity.insert(categories);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Same as getMainDetailsByType but without the is_more = 0 filter. Rows are sorted by is_more
     * ascending, so is_more 0 rows come before rows with higher values, and each group is ordered
     * by corder.
     */
    public List<LedgerBookCategoryDetail> getDetailsByType(String uid, int bid, List<Integer> type) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("select ");
        _stringBuilder.append("*");
        _stringBuilder.append(" from book_category_detail where uid = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" and bid = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" and category_type in (");
        int _inputSize = type.size();
        // The number of placeholders added here must equal the number of values bound in the loop
        // below, starting at index 3.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") order by is_more asc, corder asc");
        String _sql = _stringBuilder.toString();
        int _argCount = 2 + _inputSize;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        if (uid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uid);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, bid);
        _argIndex = 3;
        for (Integer _item : type) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item.intValue());
            }
            _argIndex++;
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
            int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            int _cursorIndexOfBid = CursorUtil.getColumnIndexOrThrow(_cursor, "bid");
            int _cursorIndexOfCorder = CursorUtil.getColumnIndexOrThrow(_cursor, "corder");
            int _cursorIndexOfIsMore = CursorUtil.getColumnIndexOrThrow(_cursor, "is_more");
            int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
            int _cursorIndexOfIconName = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_name");
            int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
            int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "category_type");
            int _cursorIndexOfCategoryTypeMain = CursorUtil.getColumnIndexOrThrow(_cursor, "category_type_main");
            // The list is presized to the cursor's row count and filled one
            // LedgerBookCategoryDetail per row.
            List<LedgerBookCategoryDetail> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                long _tmpId = _cursor.getLong(_cursorIndexOfId);
                long _tmpCid = _cursor.getLong(_cursorIndexOfCid);
                String _tmpUid = _cursor.getString(_cursorIndexOfUid);
                int _tmpBid = _cursor.getInt(_cursorIndexOfBid);
                int _tmpCorder = _cursor.getInt(_cursorIndexOfCorder);
                int _tmpIsMore = _cursor.getInt(_cursorIndexOfIsMore);
                long _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
                String _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
                String _tmpIconName = _cursor.getString(_cursorIndexOfIconName);
                String _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
                int _tmpCategoryType = _cursor.getInt(_cursorIndexOfCategoryType);
                String _tmpCategoryTypeMain = _cursor.getString(_cursorIndexOfCategoryTypeMain);
                LedgerBookCategoryDetail _item_1 = new LedgerBookCategoryDetail(_tmpId, _tmpCid, _tmpUid, _tmpBid, _tmpCorder, _tmpIsMore, _tmpCategoryId, _tmpCategoryName, _tmpIconName, _tmpIconUrl, _tmpCategoryType, _tmpCategoryTypeMain);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Binds three arguments in SQL order: cid, uid, bid. Rows whose db_status is 2 are left out,
     * and count(client_id) skips rows with a NULL client_id.
     */
    public int countAccountCategoryDetails(String cid, String uid, int bid) {
        String _sql = "select count(client_id) as count from account_category_detail where cid = ? and db_status <> 2 and uid = ? and bid = ?";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (cid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, cid);
        }
        _argIndex = 2;
        if (uid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uid);
        }
        _argIndex = 3;
        _statement.bindLong(_argIndex, bid);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // The same single-row read as the other counts, returning 0 if the cursor has no row.
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
