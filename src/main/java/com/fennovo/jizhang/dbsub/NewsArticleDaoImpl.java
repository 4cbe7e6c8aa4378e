/*
 * Implements NewsArticleDao over a RoomDatabase, storing NewsCacheItem objects in the
 * NewsArticleItem table and reading them back one page at a time per uid. Writes go through a
 * single insertion adapter that binds the thirteen fields in column order inside a transaction.
 * Reads bind uid, page size and offset to a pooled query, walk the cursor and rebuild each item in
 * the same field order. The two paths share only the database handle, and each frees its cursor
 * and statement before returning.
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
public final class NewsArticleDaoImpl implements NewsArticleDao {
    // Database handle used by every call; each method checks the transaction state on it before
    // opening its own transaction or query.
    private final RoomDatabase __db;

    // Built once in the constructor and reused by every insertAll call; it binds one NewsCacheItem
    // per executed row.
    private final EntityInsertionAdapter<NewsCacheItem> __insertionAdapterOfNewsCacheItem;

    public NewsArticleDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfNewsCacheItem = new EntityInsertionAdapter<NewsCacheItem>(__db) {
            @Override
            public String createQuery() {
                // OR IGNORE makes SQLite drop a row that would break a uniqueness or key
                // constraint instead of failing, so a duplicate is skipped while the rest of the
                // batch is still written.
                return "INSERT OR IGNORE INTO `NewsArticleItem` (`id`,`aid`,`title`,`cover`,`articleUrl`,`h5Url`,`downUrl`,`shareUrl`,`shareBtnIsShow`,`urlType`,`createTime`,`date`,`uid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, NewsCacheItem value) {
                // Placeholder numbers must match the position of each column in the INSERT list;
                // reordering one side alone shifts values into the wrong columns.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getAid() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getAid());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTitle());
                }
                if (value.getCover() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCover());
                }
                if (value.getArticleUrl() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getArticleUrl());
                }
                if (value.getH5Url() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getH5Url());
                }
                // The seventh column, downUrl, is filled from getDownAndroid, and queryByUid reads
                // it back into the same constructor slot.
                if (value.getDownAndroid() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getDownAndroid());
                }
                if (value.getShareUrl() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getShareUrl());
                }
                if (value.isShareBtn() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.isShareBtn());
                }
                if (value.getType() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getType());
                }
                if (value.getCreateTime() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getCreateTime());
                }
                // The date column holds getCreateTimeSec as an integer, separate from the text
                // createTime column.
                if (value.getCreateTimeSec() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, value.getCreateTimeSec());
                }
                if (value.getUid() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getUid());
                }
            }
        };
        // The delete-all statement is created but never kept
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from NewsArticleItem";
                return _query;
            }
        };
    }

    @Override
    public List<NewsCacheItem> queryByUid(String uid, int count, int offset) {
        // Returns one uid's rows with the highest id first, and limit and offset page through
        // them. For example, count 20 with offset 40 returns rows 41 to 60. A null uid is bound as
        // NULL, and uid=NULL matches nothing, so the result is an empty list.
        final String _sql = "select * from NewsArticleItem where uid=? order by id desc limit ? offset ?";
        // The query object is taken from a shared pool sized for three arguments and has to be
        // released, which the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (uid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uid);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, count);
        _argIndex = 3;
        _statement.bindLong(_argIndex, offset);
        // Room check that rejects this blocking call when it is made inside a suspending
        // transaction.
        __db.assertNotSuspendingTransaction();
        // false means the cursor is not copied first, so it must stay open until the loop
        // finishes; null means the query cannot be cancelled.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);

        try {
            // Column positions are looked up by name once, before the loop; if a column is missing
            // this throws instead of reading the wrong field.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfAid = CursorUtil.getColumnIndexOrThrow(_cursor, "aid");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
            final int _cursorIndexOfArticleUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "articleUrl");
            final int _cursorIndexOfH5Url = CursorUtil.getColumnIndexOrThrow(_cursor, "h5Url");
            final int _cursorIndexOfDownUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downUrl");
            final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shareUrl");
            final int _cursorIndexOfShareBtnIsShow = CursorUtil.getColumnIndexOrThrow(_cursor, "shareBtnIsShow");
            final int _cursorIndexOfUrlType = CursorUtil.getColumnIndexOrThrow(_cursor, "urlType");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final List<NewsCacheItem> _result = new ArrayList<NewsCacheItem>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final NewsCacheItem _item;
                final Long _tmpId;
                // id and date are read through isNull because getLong returns 0 for NULL, which
                // would turn a missing value into zero. Text columns need no such check because
                // getString already returns null.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                final String _tmpAid;
                _tmpAid = _cursor.getString(_cursorIndexOfAid);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final String _tmpCover;
                _tmpCover = _cursor.getString(_cursorIndexOfCover);
                final String _tmpArticleUrl;
                _tmpArticleUrl = _cursor.getString(_cursorIndexOfArticleUrl);
                final String _tmpH5Url;
                _tmpH5Url = _cursor.getString(_cursorIndexOfH5Url);
                final String _tmpDownAndroid;
                _tmpDownAndroid = _cursor.getString(_cursorIndexOfDownUrl);
                final String _tmpShareUrl;
                _tmpShareUrl = _cursor.getString(_cursorIndexOfShareUrl);
                final String _tmpIsShareBtn;
                _tmpIsShareBtn = _cursor.getString(_cursorIndexOfShareBtnIsShow);
                final String _tmpType;
                _tmpType = _cursor.getString(_cursorIndexOfUrlType);
                final String _tmpCreateTime;
                _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
                final Long _tmpCreateTimeSec;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmpCreateTimeSec = null;
                } else {
                    _tmpCreateTimeSec = _cursor.getLong(_cursorIndexOfDate);
                }
                final String _tmpUid;
                _tmpUid = _cursor.getString(_cursorIndexOfUid);
                // Constructor arguments follow the same order as the insert bindings, with downUrl
                // in the download slot and date in the creation-seconds slot.
                _item = new NewsCacheItem(_tmpId,_tmpAid,_tmpTitle,_tmpCover,_tmpArticleUrl,_tmpH5Url,_tmpDownAndroid,_tmpShareUrl,_tmpIsShareBtn,_tmpType,_tmpCreateTime,_tmpCreateTimeSec,_tmpUid);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Because this is in finally, both the cursor and the pooled query are returned even
            // when mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insertAll(List<NewsCacheItem> articles) {
        // The whole list is written in one transaction. If any insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back every row from this
        // call. An empty list commits without writing anything.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfNewsCacheItem.insert(articles);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
