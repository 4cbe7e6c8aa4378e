/*
 * Maps the remark_image table, plus single-column lookups in account_book and account_detail, onto
 * the LedgerRemarkImageDao methods through Room and SQLite. Nearly every query and statement
 * filters on a uid and bid pair, so rows under another pair are not touched. Reads take a pooled
 * RoomSQLiteQuery, bind arguments, walk the cursor into entities or plain values, and release both
 * cursor and query in a finally block. Writes borrow one of six shared statements held in fields,
 * bind them, run them inside a transaction and hand them back. Inserts go through one insertion
 * adapter, and the two list-level operations wrap the interface's default bodies in a single
 * transaction.
 */
package com.fennovo.jizhang.ledger.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fennovo.jizhang.ledger.db.entitiy.LedgerRemarkImgEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Room implementation of LedgerRemarkImageDao; LedgerDataBase_Impl builds it for getRemarkImageDao.
 * The transaction methods with bodies (insertRemarkImages, replaceRemarkImages) are the
 * interface's own default methods, run inside a Room transaction here.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RemarkImageDao implements LedgerRemarkImageDao {
  // Database that every query and statement runs against; it also supplies the begin, success and
  // end calls that wrap each write.
  private final RoomDatabase __db;

  // Writes all nine columns in one INSERT OR REPLACE, so an entity whose key or a unique column
  // clashes with an existing row replaces that row instead of raising a constraint error.
  private final EntityInsertionAdapter<LedgerRemarkImgEntity> __insertionAdapterOfLedgerRemarkImgEntity;

  // Each of these six fields wraps one fixed UPDATE or DELETE that Room compiles on first acquire
  // and reuses afterwards; a caller that acquires one must release it, or the next acquire builds
  // a fresh statement instead of reusing this one.
  private final SharedSQLiteStatement __preparedStmtOfUpdateServerInfo;

  // Rewrites local_path on rows found by uid, bid and server_path, the opposite lookup direction
  // from the server-info update.
  private final SharedSQLiteStatement __preparedStmtOfUpdateLocalPath;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRemarkImageById;

  // Requires five columns to match at once, so a row whose server_path or res_id differs from the
  // given values survives the delete.
  private final SharedSQLiteStatement __preparedStmtOfDeleteRemarkImage;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRemarkByResId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRemarkByLocalPath;


  // Only builds the adapter and statement wrappers around the given database; no SQL is compiled
  // or run until a method acquires one of them.
  public RemarkImageDao(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLedgerRemarkImgEntity = new EntityInsertionAdapter<LedgerRemarkImgEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes bind indexes 1 to 9 used in bind below; a new column needs a
        // name, a placeholder and a bind call at the matching index.
        return "INSERT OR REPLACE INTO `remark_image` (`id`,`uid`,`bid`,`client_id`,`server_id`,`local_path`,`server_path`,`res_id`,`sort_time`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LedgerRemarkImgEntity value) {
        // Each nullable field is bound as SQL NULL when absent, because bindLong and bindString
        // take primitive or non-null values.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          // Integer fields are widened to long for binding and come back through getInt when rows
          // are read.
          stmt.bindLong(1, value.getId());
        }
        if (value.getUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUid());
        }
        if (value.getBid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getBid());
        }
        if (value.getClient_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getClient_id());
        }
        if (value.getServer_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getServer_id());
        }
        if (value.getLocal_path() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLocal_path());
        }
        if (value.getServer_path() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getServer_path());
        }
        if (value.getRes_id() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getRes_id());
        }
        if (value.getSort_time() == null) {
          stmt.bindNull(9);
        } else {
          // sort_time is the one numeric field held as Long and read back with getLong, so it
          // keeps its full 64-bit range.
          stmt.bindLong(9, value.getSort_time());
        }
      }
    };
    this.__preparedStmtOfUpdateServerInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rows are found by local_path, so every row with that path under the same uid and bid
        // gets the new server_path, res_id and server_id.
        final String _query = "UPDATE remark_image SET server_path = ?, res_id = ?, server_id = ? WHERE uid = ? AND bid = ? AND local_path = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLocalPath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A row whose server_path is NULL is never matched, because '=' against NULL is never true
        // in SQL.
        final String _query = "UPDATE remark_image SET local_path = ? WHERE uid = ? AND bid = ? AND server_path = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRemarkImageById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // id is matched together with uid and bid, so an id that belongs to another uid or bid is
        // left alone.
        final String _query = "DELETE FROM remark_image WHERE uid = ? AND bid = ? AND id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRemarkImage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // All five conditions use '=', so a null clientId or serverPath, or a row holding NULL in
        // any of these columns, means nothing is deleted.
        final String _query = "DELETE FROM remark_image WHERE uid=? AND bid=? AND client_id=? AND server_path=? AND res_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRemarkByResId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM remark_image WHERE uid = ? AND bid = ? AND res_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRemarkByLocalPath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM remark_image WHERE uid = ? AND bid = ? AND local_path = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertRemarkImages(final List<LedgerRemarkImgEntity> remarkImgList) {
    // Runs the interface's default body inside one transaction so its writes on this database
    // commit together; if it throws, setTransactionSuccessful is skipped and endTransaction rolls
    // them all back.
    __db.beginTransaction();
    try {
      LedgerRemarkImageDao.super.insertRemarkImages(remarkImgList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceRemarkImages(final String uid, final int bid, final List<LedgerRemarkImgEntity> newList, final List<Integer> delList) {
    // Same wrapping as insertRemarkImages: the default body, given the new entities and a list of
    // Integer values, either commits as a whole or leaves the table as it was.
    __db.beginTransaction();
    try {
      LedgerRemarkImageDao.super.replaceRemarkImages(uid, bid, newList, delList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertRemarkImage(final LedgerRemarkImgEntity remarkImg) {
    // Guards against being called from within a suspending Room transaction, where Room rejects
    // this blocking access.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the same INSERT OR REPLACE as the list insert, so a clashing row is overwritten
      // rather than failing.
      __insertionAdapterOfLedgerRemarkImgEntity.insert(remarkImg);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<LedgerRemarkImgEntity> getRemarkImagesByClientId(final String userId, final int bid, final String clientId) {
    // Returns every row for one client_id within the uid and bid, as an empty list rather than
    // null when nothing matches.
    final String _sql = "SELECT * FROM remark_image WHERE uid = ? AND bid = ? AND client_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // A null userId binds NULL, and since uid = NULL is never true, the query then returns an
    // empty list.
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    // bid is an int, so it is always bound as a number and can never be NULL here.
    _statement.bindLong(2, bid);
    if (clientId == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindString(3, clientId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query directly on the database; the cursor stays open until the finally block
    // below, which also returns the query object to Room's pool.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name once before the loop; a missing column throws here, so
      // SELECT * relies on the table having all nine columns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfBid = CursorUtil.getColumnIndexOrThrow(_cursor, "bid");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_id");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "local_path");
      final int _cursorIndexOfServerPath = CursorUtil.getColumnIndexOrThrow(_cursor, "server_path");
      final int _cursorIndexOfResId = CursorUtil.getColumnIndexOrThrow(_cursor, "res_id");
      final int _cursorIndexOfSortTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_time");
      // getCount sizes the list to the exact row count before any row is read.
      final List<LedgerRemarkImgEntity> _result = new ArrayList<LedgerRemarkImgEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _tmpId;
        // Cursor getters do not report NULL themselves, so each column is checked with isNull
        // first and kept as a Java null rather than a default number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final Integer _tmpBid;
        if (_cursor.isNull(_cursorIndexOfBid)) {
          _tmpBid = null;
        } else {
          _tmpBid = _cursor.getInt(_cursorIndexOfBid);
        }
        final String _tmpClientId;
        if (_cursor.isNull(_cursorIndexOfClientId)) {
          _tmpClientId = null;
        } else {
          _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
        }
        final String _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
        }
        final String _tmpLocalPath;
        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
          _tmpLocalPath = null;
        } else {
          _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        }
        final String _tmpServerPath;
        if (_cursor.isNull(_cursorIndexOfServerPath)) {
          _tmpServerPath = null;
        } else {
          _tmpServerPath = _cursor.getString(_cursorIndexOfServerPath);
        }
        final Integer _tmpResId;
        if (_cursor.isNull(_cursorIndexOfResId)) {
          _tmpResId = null;
        } else {
          _tmpResId = _cursor.getInt(_cursorIndexOfResId);
        }
        final Long _tmpSortTime;
        if (_cursor.isNull(_cursorIndexOfSortTime)) {
          _tmpSortTime = null;
        } else {
          _tmpSortTime = _cursor.getLong(_cursorIndexOfSortTime);
        }
        // Arguments must follow the entity constructor order: id, uid, bid, client_id, server_id,
        // local_path, server_path, res_id, sort_time.
        _result.add(new LedgerRemarkImgEntity(_tmpId,_tmpUid,_tmpBid,_tmpClientId,_tmpServerId,_tmpLocalPath,_tmpServerPath,_tmpResId,_tmpSortTime));
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, on both the normal and the exception
      // path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LedgerRemarkImgEntity> getPendingUploadImages(final String userId, final int bid) {
    // A row is pending when it has a server_id and a local_path but no usable server_path; NOT
    // NULL is SQLite's postfix form of IS NOT NULL, and '' counts like NULL, so a row with
    // server_path '' is returned just as one with NULL is, while a row lacking server_id is not.
    final String _sql = "SELECT * FROM remark_image WHERE uid = ? AND bid = ? AND server_id NOT NULL AND local_path NOT NULL AND (server_path IS NULL OR server_path = '')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    _statement.bindLong(2, bid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column lookup and row mapping are the same as in getRemarkImagesByClientId.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfBid = CursorUtil.getColumnIndexOrThrow(_cursor, "bid");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_id");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "local_path");
      final int _cursorIndexOfServerPath = CursorUtil.getColumnIndexOrThrow(_cursor, "server_path");
      final int _cursorIndexOfResId = CursorUtil.getColumnIndexOrThrow(_cursor, "res_id");
      final int _cursorIndexOfSortTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_time");
      final List<LedgerRemarkImgEntity> _result = new ArrayList<LedgerRemarkImgEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final Integer _tmpBid;
        if (_cursor.isNull(_cursorIndexOfBid)) {
          _tmpBid = null;
        } else {
          _tmpBid = _cursor.getInt(_cursorIndexOfBid);
        }
        final String _tmpClientId;
        if (_cursor.isNull(_cursorIndexOfClientId)) {
          _tmpClientId = null;
        } else {
          _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
        }
        final String _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
        }
        final String _tmpLocalPath;
        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
          _tmpLocalPath = null;
        } else {
          _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        }
        final String _tmpServerPath;
        if (_cursor.isNull(_cursorIndexOfServerPath)) {
          _tmpServerPath = null;
        } else {
          _tmpServerPath = _cursor.getString(_cursorIndexOfServerPath);
        }
        final Integer _tmpResId;
        if (_cursor.isNull(_cursorIndexOfResId)) {
          _tmpResId = null;
        } else {
          _tmpResId = _cursor.getInt(_cursorIndexOfResId);
        }
        final Long _tmpSortTime;
        if (_cursor.isNull(_cursorIndexOfSortTime)) {
          _tmpSortTime = null;
        } else {
          _tmpSortTime = _cursor.getLong(_cursorIndexOfSortTime);
        }
        _result.add(new LedgerRemarkImgEntity(_tmpId,_tmpUid,_tmpBid,_tmpClientId,_tmpServerId,_tmpLocalPath,_tmpServerPath,_tmpResId,_tmpSortTime));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LedgerRemarkImgEntity> getRemarkImages(final String userId, final int bid) {
    // No upload-state filter: pending, uploaded and local-only rows of the uid and bid are all
    // returned, in no set order since there is no ORDER BY.
    final String _sql = "SELECT * FROM remark_image WHERE uid = ? AND bid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    _statement.bindLong(2, bid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfBid = CursorUtil.getColumnIndexOrThrow(_cursor, "bid");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_id");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "local_path");
      final int _cursorIndexOfServerPath = CursorUtil.getColumnIndexOrThrow(_cursor, "server_path");
      final int _cursorIndexOfResId = CursorUtil.getColumnIndexOrThrow(_cursor, "res_id");
      final int _cursorIndexOfSortTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_time");
      final List<LedgerRemarkImgEntity> _result = new ArrayList<LedgerRemarkImgEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final Integer _tmpBid;
        if (_cursor.isNull(_cursorIndexOfBid)) {
          _tmpBid = null;
        } else {
          _tmpBid = _cursor.getInt(_cursorIndexOfBid);
        }
        final String _tmpClientId;
        if (_cursor.isNull(_cursorIndexOfClientId)) {
          _tmpClientId = null;
        } else {
          _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
        }
        final String _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
        }
        final String _tmpLocalPath;
        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
          _tmpLocalPath = null;
        } else {
          _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        }
        final String _tmpServerPath;
        if (_cursor.isNull(_cursorIndexOfServerPath)) {
          _tmpServerPath = null;
        } else {
          _tmpServerPath = _cursor.getString(_cursorIndexOfServerPath);
        }
        final Integer _tmpResId;
        if (_cursor.isNull(_cursorIndexOfResId)) {
          _tmpResId = null;
        } else {
          _tmpResId = _cursor.getInt(_cursorIndexOfResId);
        }
        final Long _tmpSortTime;
        if (_cursor.isNull(_cursorIndexOfSortTime)) {
          _tmpSortTime = null;
        } else {
          _tmpSortTime = _cursor.getLong(_cursorIndexOfSortTime);
        }
        _result.add(new LedgerRemarkImgEntity(_tmpId,_tmpUid,_tmpBid,_tmpClientId,_tmpServerId,_tmpLocalPath,_tmpServerPath,_tmpResId,_tmpSortTime));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateServerInfo(final String userId, final int bookId, final String serverPath, final String serverId, final String localPath, final int resId) {
    // Binding follows the SQL placeholders, not the parameter list: serverPath 1, resId 2,
    // serverId 3, userId 4, bookId 5, localPath 6.
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement; the finally block hands it back after the transaction
    // ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateServerInfo.acquire();
    if (serverPath == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, serverPath);
    }
    _stmt.bindLong(2, resId);
    if (serverId == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, serverId);
    }
    if (userId == null) {
      _stmt.bindNull(4);
    } else {
      _stmt.bindString(4, userId);
    }
    _stmt.bindLong(5, bookId);
    if (localPath == null) {
      _stmt.bindNull(6);
    } else {
      _stmt.bindString(6, localPath);
    }
    __db.beginTransaction();
    try {
      // The updated row count is discarded, so a call whose localPath matches no row completes
      // without any signal.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs before release, so the statement is free for reuse only after the
      // write has committed or rolled back.
      __db.endTransaction();
      __preparedStmtOfUpdateServerInfo.release(_stmt);
    }
  }

  @Override
  public void updateLocalPath(final String userId, final int bookId, final String localPath, final String serverPath) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLocalPath.acquire();
    // Binding here is localPath 1, userId 2, bookId 3, serverPath 4, again following the SQL
    // rather than the parameters.
    if (localPath == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, localPath);
    }
    if (userId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, userId);
    }
    _stmt.bindLong(3, bookId);
    if (serverPath == null) {
      _stmt.bindNull(4);
    } else {
      _stmt.bindString(4, serverPath);
    }
    __db.beginTransaction();
    try {
      // As in updateServerInfo, the affected row count is ignored.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLocalPath.release(_stmt);
    }
  }

  @Override
  public List<Integer> getBookIds(final String uid) {
    // Reads book_id from account_book rather than remark_image, in whatever order SQLite yields
    // since there is no ORDER BY.
    final String _sql = "select book_id from account_book where uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (uid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, uid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        // Column 0 is book_id, the only selected column; a NULL book_id becomes a null element in
        // the list.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteRemarkImageById(final String uid, final int bid, final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRemarkImageById.acquire();
    if (uid == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, uid);
    }
    _stmt.bindLong(2, bid);
    // bid and id are both bound as numbers, so they always take part in the match.
    _stmt.bindLong(3, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRemarkImageById.release(_stmt);
    }
  }

  @Override
  public List<String> getLocalPaths(final String uid, final int bid, final List<String> clientIdList) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list length depends on the input, so this SQL is built on every call instead of being
    // held as a shared statement.
    _stringBuilder.append("select local_path from remark_image where uid = ? and bid = ? and client_id in (");
    // clientIdList must not be null, since size() is called before anything else.
    final int _inputSize = clientIdList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Two fixed arguments plus one per client id; for example three ids give 'in (?,?,?)', five
    // arguments in all, with the ids bound at indexes 3, 4 and 5.
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    if (uid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, uid);
    }
    _statement.bindLong(2, bid);
    int _argIndex = 3;
    for (String _item : clientIdList) {
      // A null element binds NULL, which matches no row inside IN.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // One entry per matching row, so a path shared by several rows appears several times, and a
      // NULL local_path becomes a null element.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteRemarkImage(final String uid, final int bid, final String clientId, final String serverPath, final int resId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRemarkImage.acquire();
    if (uid == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, uid);
    }
    _stmt.bindLong(2, bid);
    if (clientId == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, clientId);
    }
    if (serverPath == null) {
      _stmt.bindNull(4);
    } else {
      _stmt.bindString(4, serverPath);
    }
    // resId is always bound as a number, so rows whose res_id is NULL can never be removed by this
    // method.
    _stmt.bindLong(5, resId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRemarkImage.release(_stmt);
    }
  }

  @Override
  public int deleteRemarkByResId(final String userId, final int bid, final int resId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRemarkByResId.acquire();
    if (userId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, userId);
    }
    _stmt.bindLong(2, bid);
    _stmt.bindLong(3, resId);
    __db.beginTransaction();
    try {
      // executeUpdateDelete gives the number of deleted rows, which is returned to the caller; 0
      // means nothing matched.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRemarkByResId.release(_stmt);
    }
  }

  @Override
  public int deleteRemarkByLocalPath(final String userId, final int bid, final String localPath) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRemarkByLocalPath.acquire();
    if (userId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, userId);
    }
    _stmt.bindLong(2, bid);
    if (localPath == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, localPath);
    }
    __db.beginTransaction();
    try {
      // Returns the same kind of count as deleteRemarkByResId; a null localPath always yields 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRemarkByLocalPath.release(_stmt);
    }
  }

  @Override
  public List<LedgerRemarkImgEntity> getUploadedImages(final String userId, final int bid) {
    // The counterpart of the pending query on server_path: rows with a local_path and a non-empty
    // server_path. server_id is not checked here, so an uploaded row without one is still
    // returned.
    final String _sql = "SELECT * FROM remark_image WHERE uid = ? AND bid = ? AND local_path NOT NULL AND server_path NOT NULL AND server_path <> ''";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    _statement.bindLong(2, bid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column lookup and row mapping are the same as in getRemarkImagesByClientId.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfBid = CursorUtil.getColumnIndexOrThrow(_cursor, "bid");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_id");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "local_path");
      final int _cursorIndexOfServerPath = CursorUtil.getColumnIndexOrThrow(_cursor, "server_path");
      final int _cursorIndexOfResId = CursorUtil.getColumnIndexOrThrow(_cursor, "res_id");
      final int _cursorIndexOfSortTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_time");
      final List<LedgerRemarkImgEntity> _result = new ArrayList<LedgerRemarkImgEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final Integer _tmpBid;
        if (_cursor.isNull(_cursorIndexOfBid)) {
          _tmpBid = null;
        } else {
          _tmpBid = _cursor.getInt(_cursorIndexOfBid);
        }
        final String _tmpClientId;
        if (_cursor.isNull(_cursorIndexOfClientId)) {
          _tmpClientId = null;
        } else {
          _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
        }
        final String _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
        }
        final String _tmpLocalPath;
        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
          _tmpLocalPath = null;
        } else {
          _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        }
        final String _tmpServerPath;
        if (_cursor.isNull(_cursorIndexOfServerPath)) {
          _tmpServerPath = null;
        } else {
          _tmpServerPath = _cursor.getString(_cursorIndexOfServerPath);
        }
        final Integer _tmpResId;
        if (_cursor.isNull(_cursorIndexOfResId)) {
          _tmpResId = null;
        } else {
          _tmpResId = _cursor.getInt(_cursorIndexOfResId);
        }
        final Long _tmpSortTime;
        if (_cursor.isNull(_cursorIndexOfSortTime)) {
          _tmpSortTime = null;
        } else {
          _tmpSortTime = _cursor.getLong(_cursorIndexOfSortTime);
        }
        _result.add(new LedgerRemarkImgEntity(_tmpId,_tmpUid,_tmpBid,_tmpClientId,_tmpServerId,_tmpLocalPath,_tmpServerPath,_tmpResId,_tmpSortTime));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getOwnerUid(final String uid, final int bid, final String clientId) {
    // Reads owner_uid from account_detail rather than remark_image, using the same uid, bid and
    // client_id keys.
    final String _sql = "select owner_uid from account_detail where uid = ? and bid = ? and client_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    if (uid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, uid);
    }
    _statement.bindLong(2, bid);
    if (clientId == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindString(3, clientId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // Only the first row is read; with no ORDER BY, which row that is when several share uid,
      // bid and client_id is up to SQLite.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        // null covers both no matching row and a row whose owner_uid is NULL, so callers cannot
        // tell the two apart.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getServerId(final String userId, final int bookId, final String clientId) {
    // Reads server_id from account_detail, not the server_id column of remark_image; the first-row
    // and null rules match getOwnerUid.
    final String _sql = "select server_id from account_detail where uid = ? and bid = ? and client_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    _statement.bindLong(2, bookId);
    if (clientId == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindString(3, clientId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
