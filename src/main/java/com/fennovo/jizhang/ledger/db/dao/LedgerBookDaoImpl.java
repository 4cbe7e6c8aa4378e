/*
 * Reads and writes ledger books in the account_book table and their members in book_member, and
 * deletes rows tied to given books from account_detail, remark_image and book_category. The
 * constructor prepares two upsert adapters and one reusable statement for each fixed-SQL update or
 * delete. Each write binds its arguments, runs inside its own transaction, and hands its statement
 * back in a finally block. Each read binds into a pooled RoomSQLiteQuery, copies cursor rows into
 * new objects, then closes the cursor and releases the query. Every select, update and delete
 * filters on uid, and a null uid is bound as SQL NULL, which matches no row.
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

import com.fennovo.jizhang.ledger.db.entitiy.LedgerBookEntity;
import com.fennovo.jizhang.ledger.db.entitiy.LedgerBookMemberEntity;
import com.fennovo.jizhang.ledger.db.entitiy.LedgerBookSdt;

import java.util.ArrayList;
import java.util.List;

/**
 * Room implementation of LedgerBookDao; LedgerDataBase_Impl builds it for getBookDao. The
 * transaction methods with bodies are the interface's own default methods, run inside a Room
 * transaction here.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LedgerBookDaoImpl implements LedgerBookDao {
  // Database that every adapter and statement below is built against. Every method opens, commits
  // or ends its transactions here, so calls from different methods on one thread nest into the
  // same SQLite transaction stack.
  private final RoomDatabase __db;

  // Upsert adapter for account_book rows, used by insertBook and insertBooks. It compiles its SQL
  // once and reuses it for every entity in a call.
  private final EntityInsertionAdapter<LedgerBookEntity> __insertionAdapterOfLedgerBookEntity;

  // Upsert adapter for book_member rows, used by insertBookMember and insertBookMembers.
  private final EntityInsertionAdapter<LedgerBookMemberEntity> __insertionAdapterOfLedgerBookMemberEntity;

  // Each SharedSQLiteStatement field holds one fixed SQL string for the method with the matching
  // name. acquire hands out the cached compiled statement when no other caller holds it and a
  // fresh one otherwise, so concurrent calls never share bindings. Each method binds every
  // placeholder on each call and must pair acquire with release.
  private final SharedSQLiteStatement __preparedStmtOfUpdateBudget;

  private final SharedSQLiteStatement __preparedStmtOfUpdateYearBudget;

  private final SharedSQLiteStatement __preparedStmtOfUpdateBookSdt;

  private final SharedSQLiteStatement __preparedStmtOfUpdateBookSort;

  private final SharedSQLiteStatement __preparedStmtOfUpdateBookTheme;

  private final SharedSQLiteStatement __preparedStmtOfUpdateBookNameAndColor;

  private final SharedSQLiteStatement __preparedStmtOfUpdateYearCbudget;

  private final SharedSQLiteStatement __preparedStmtOfMarkBookMultiple;

  private final SharedSQLiteStatement __preparedStmtOfUpdateBookCbudget;

  private final SharedSQLiteStatement __preparedStmtOfResetBudgets;

  private final SharedSQLiteStatement __preparedStmtOfResetYearBudgets;

  private final SharedSQLiteStatement __preparedStmtOfUpdateHideAccount;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMembersByBookId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMemberRole;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMemberNickName;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMember;

  // Only builds the adapter and statement objects. Their SQL is compiled later, on the first
  // acquire or insert, so constructing the DAO does not touch the database file.
  public LedgerBookDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLedgerBookEntity = new EntityInsertionAdapter<LedgerBookEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes this an upsert: a row that conflicts on a key or unique
        // constraint is deleted and the new one inserted in its place. The column order here fixes
        // the bind indexes 1 to 18 used in bind below, so adding or moving a column means changing
        // both together.
        return "INSERT OR REPLACE INTO `account_book` (`id`,`book_id`,`name`,`color`,`create_time`,`sdt`,`theme_id`,`budget`,`tid`,`uid`,`cbudget`,`sync`,`hide_account`,`sort`,`year_budget`,`year_cbudget`,`vip_date`,`is_multiple`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LedgerBookEntity value) {
        // A null id binds NULL. For an INTEGER PRIMARY KEY column that lets SQLite pick the key,
        // and for any other key column it stores NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // book_id comes from a primitive getter, so it is always bound as a number and never as
        // NULL.
        stmt.bindLong(2, value.getBookId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getColor() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getColor());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getCreateTime());
        }
        // sdt, theme_id, tid, sync, hide_account and sort come from primitive getters as well, so
        // this adapter never writes NULL into those columns.
        stmt.bindLong(6, value.getSdt());
        stmt.bindLong(7, value.getThemeId());
        // budget is a primitive double, while year_budget at index 15 is boxed and may be written
        // as NULL. getBooks reads the two columns back the same way, with no null branch for
        // budget and one for year_budget.
        stmt.bindDouble(8, value.getBudget());
        stmt.bindLong(9, value.getTid());
        if (value.getUid() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUid());
        }
        if (value.getCbudget() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCbudget());
        }
        // sync is written exactly as the entity holds it. updateBookSdt sets it to 1 and
        // resetBooksSync sets it to 0, so an upsert can overwrite either of those marks.
        stmt.bindLong(12, value.getSync());
        stmt.bindLong(13, value.getHideAccount());
        stmt.bindLong(14, value.getSort());
        if (value.getYearBudget() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, value.getYearBudget());
        }
        if (value.getYearCateBudget() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getYearCateBudget());
        }
        if (value.getVipDate() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getVipDate());
        }
        // A null isMultiple keeps the column NULL, which getBooks reads back as a null Integer
        // rather than 0. markBookMultiple is the only statement here that writes the value 1.
        if (value.isMultiple() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.isMultiple());
        }
      }
    };
    this.__insertionAdapterOfLedgerBookMemberEntity = new EntityInsertionAdapter<LedgerBookMemberEntity>(__db) {
      @Override
      public String createQuery() {
        // Member upsert; the column order fixes bind indexes 1 to 7 in the method below.
        return "INSERT OR REPLACE INTO `book_member` (`id`,`uid`,`bid`,`member_id`,`nick_name`,`role_id`,`header`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LedgerBookMemberEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUid());
        }
        // bid and role_id are primitive, so they are always bound as numbers. A member with no
        // role set is stored as whatever int the entity holds, not as NULL.
        stmt.bindLong(3, value.getBid());
        if (value.getMemberId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMemberId());
        }
        if (value.getNickName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNickName());
        }
        stmt.bindLong(6, value.getRoleId());
        if (value.getHeader() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getHeader());
        }
      }
    };
    // Statement for updateBudget. Its three placeholders are, in order, the new budget, uid and
    // book_id.
    this.__preparedStmtOfUpdateBudget = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update account_book set budget = ? where uid = ? and book_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateYearBudget = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update account_book set year_budget = ? where uid = ? and book_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBookSdt = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changing sdt also sets sync to 1. That is the flag findSyncedBookSdts selects on and
        // resetBooksSync clears, so every sdt change puts the book back into that query's results.
        final String _query = "update account_book set sdt = ?, sync = 1 where uid = ? and book_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBookSort = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update account_book set sort = ? where uid = ? and book_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBookTheme = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update account_book set theme_id = ? where uid = ? and book_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBookNameAndColor = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Name and color always change together. Passing null for either one writes NULL rather
        // than keeping the old value.
        final String _query = "update account_book set name = ?, color = ? where uid = ? and book_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateYearCbudget = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update account_book set year_cbudget = ? where uid = ? and book_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkBookMultiple = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The value 1 is fixed in the SQL, so only uid and book_id are bound. Nothing in this
        // class writes is_multiple back to 0 except an upsert of the whole row.
        final String _query = "update account_book set is_multiple = 1 where uid = ? and book_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBookCbudget = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update account_book set cbudget = ? where uid = ? and book_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfResetBudgets = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears the monthly pair in one statement: budget becomes 0.0 and cbudget becomes an
        // empty string, not NULL. getBookCbudget then returns "" rather than null for that book.
        final String _query = "update account_book set budget = 0.0, cbudget = '' where uid = ? and book_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfResetYearBudgets = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The yearly counterpart of resetBudgets. year_budget becomes 0.0, so getYearBudget
        // returns 0.0 rather than null afterwards.
        final String _query = "update account_book set year_budget = 0.0, year_cbudget = '' where uid = ? and book_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateHideAccount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update account_book set hide_account = ? where uid = ? and book_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMembersByBookId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every member of one book in a single statement. deleteBookMembers does the same
        // for a list of book ids.
        final String _query = "delete from book_member where uid = ? and bid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMemberRole = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A member row is addressed by uid, bid and member_id together. A null memberId binds
        // NULL, so such a call changes nothing.
        final String _query = "update book_member set role_id = ? where uid = ? and bid = ? and member_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMemberNickName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update book_member set nick_name = ? where uid = ? and bid = ? and member_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMember = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes at most the rows that match all three keys. Members of other books with the same
        // member_id are kept.
        final String _query = "delete from book_member where uid = ? and bid = ? and member_id = ?";
        return _query;
      }
    };
  }

  // Runs the interface's default body inside one transaction. If the body throws,
  // setTransactionSuccessful is skipped and endTransaction rolls everything back. The DAO writes
  // it makes open nested transactions, so one failed inner write also fails this outer one.
  @Override
  public void insertBooksWithMembers(final List<LedgerBookEntity> books, final List<LedgerBookMemberEntity> members) {
    __db.beginTransaction();
    try {
      LedgerBookDao.super.insertBooksWithMembers(books, members);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same transaction wrapper around the interface's default body, with uid and the id list passed
  // through unchanged. Any exception propagates to the caller after the rollback.
  @Override
  public void deleteBooksByIds(final String uid, final List<Integer> bidList) {
    __db.beginTransaction();
    try {
      LedgerBookDao.super.deleteBooksByIds(uid, bidList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Wraps the default body in a single transaction, so the book and its member list are committed
  // together or not at all.
  @Override
  public void saveBookWithMembers(final LedgerBookEntity book, final List<LedgerBookMemberEntity> members) {
    __db.beginTransaction();
    try {
      LedgerBookDao.super.saveBookWithMembers(book, members);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Wraps the default body that takes separate insert, update and delete lists plus members. Each
  // write in it joins this one transaction, and the changes stay invisible to other connections
  // until it commits.
  @Override
  public void saveBookChanges(final String uid, final List<LedgerBookEntity> insertList, final List<LedgerBookEntity> updateList, final List<Integer> delList, final List<LedgerBookMemberEntity> insertMembers) {
    __db.beginTransaction();
    try {
      LedgerBookDao.super.saveBookChanges(uid, insertList, updateList, delList, insertMembers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Wraps the default body in one transaction. The body receives the id list unchanged and may
  // write one sort value per id, which then commit as a single unit.
  @Override
  public void updateBookSorts(final String uid, final List<Long> bidList) {
    __db.beginTransaction();
    try {
      LedgerBookDao.super.updateBookSorts(uid, bidList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the default body for one member inside a transaction, so several writes for that member
  // commit together or roll back together.
  @Override
  public void saveMember(final LedgerBookMemberEntity member) {
    __db.beginTransaction();
    try {
      LedgerBookDao.super.saveMember(member);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Wraps the default body for one book's member list in a transaction. A failure after any delete
  // inside it leaves the old members in place.
  @Override
  public void replaceBookMembers(final String uid, final int bid, final List<LedgerBookMemberEntity> members) {
    __db.beginTransaction();
    try {
      LedgerBookDao.super.replaceBookMembers(uid, bid, members);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Room throws here if this blocking method is called from within a coroutine-based transaction
  // on another context. The single upsert still runs in its own transaction, which nests if the
  // caller already holds one.
  @Override
  public void insertBook(final LedgerBookEntity book) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLedgerBookEntity.insert(book);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All books go through one compiled statement inside one transaction. If any row fails, none of
  // the rows are kept. An empty list commits an empty transaction.
  @Override
  public void insertBooks(final List<LedgerBookEntity> books) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLedgerBookEntity.insert(books);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Upserts the whole member list atomically, the same way insertBooks does for books.
  @Override
  public void insertBookMembers(final List<LedgerBookMemberEntity> members) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLedgerBookMemberEntity.insert(members);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Single-member upsert. The adapter acquires its statement, binds the member, runs the insert
  // and releases the statement in one call.
  @Override
  public void insertBookMember(final LedgerBookMemberEntity member) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLedgerBookMemberEntity.insert(member);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Arguments are bound before the transaction opens, in SQL order: budget at 1, uid at 2, bid at
  // 3. If no row matches, the update changes nothing and raises no error.
  @Override
  public void updateBudget(final String uid, final int bid, final double budget) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBudget.acquire();
    _stmt.bindDouble(1, budget);
    if (uid == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, uid);
    }
    _stmt.bindLong(3, bid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release sits in finally after endTransaction, so the shared statement goes back for reuse
      // even when the update throws. Skipping it would make every later call compile a new
      // statement.
      __preparedStmtOfUpdateBudget.release(_stmt);
    }
  }

  // Returns null in two cases, no matching book and a NULL budget column, and callers cannot tell
  // them apart. If several rows match, only the first is read.
  @Override
  public Double getBudget(final String uid, final int bid) {
    final String _sql = "select budget from account_book where uid = ? and book_id = ?";
    // Takes a query object from Room's pool sized for two arguments. It must be released in
    // finally so the pool can hand it out again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (uid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, uid);
    }
    _statement.bindLong(2, bid);
    __db.assertNotSuspendingTransaction();
    // Passing false and null means the cursor is not copied into memory first and the query cannot
    // be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Double _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getDouble(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool. Both steps run even if
      // reading a column throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Same lookup as getBudget but on year_budget. It returns null when no row matches and when the
  // column is NULL.
  @Override
  public Double getYearBudget(final String uid, final int bid) {
    final String _sql = "select year_budget from account_book where uid = ? and book_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (uid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, uid);
    }
    _statement.bindLong(2, bid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Double _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getDouble(0);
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

  // Returns all of the uid's books, highest sort first, with create_time descending as the
  // tie-break. For rows with (sort 2, time 100), (sort 5, time 50) and (sort 2, time 300) the
  // order is 5/50, 2/300, 2/100. A NULL create_time sorts last within its sort value.
  @Override
  public List<LedgerBookEntity> getBooks(final String uid) {
    final String _sql = "select * from account_book where uid = ? order by sort desc, create_time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (uid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, uid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws
      // IllegalArgumentException instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfSdt = CursorUtil.getColumnIndexOrThrow(_cursor, "sdt");
      final int _cursorIndexOfThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_id");
      final int _cursorIndexOfBudget = CursorUtil.getColumnIndexOrThrow(_cursor, "budget");
      final int _cursorIndexOfTid = CursorUtil.getColumnIndexOrThrow(_cursor, "tid");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfCbudget = CursorUtil.getColumnIndexOrThrow(_cursor, "cbudget");
      final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
      final int _cursorIndexOfHideAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "hide_account");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfYearBudget = CursorUtil.getColumnIndexOrThrow(_cursor, "year_budget");
      final int _cursorIndexOfYearCbudget = CursorUtil.getColumnIndexOrThrow(_cursor, "year_cbudget");
      final int _cursorIndexOfVipDate = CursorUtil.getColumnIndexOrThrow(_cursor, "vip_date");
      final int _cursorIndexOfIsMultiple = CursorUtil.getColumnIndexOrThrow(_cursor, "is_multiple");
      // The list is sized from the row count so it does not have to grow while rows are added. A
      // uid with no books gives an empty list, never null.
      final List<LedgerBookEntity> _result = new ArrayList<LedgerBookEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LedgerBookEntity _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final int _tmpBookId;
        // Primitive fields are read without a null check. A NULL stored in book_id, sdt, theme_id,
        // budget, tid, sync, hide_account or sort reads as 0 through Android's SQLite cursor.
        _tmpBookId = _cursor.getInt(_cursorIndexOfBookId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        final Long _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        }
        final int _tmpSdt;
        _tmpSdt = _cursor.getInt(_cursorIndexOfSdt);
        final int _tmpThemeId;
        _tmpThemeId = _cursor.getInt(_cursorIndexOfThemeId);
        final double _tmpBudget;
        _tmpBudget = _cursor.getDouble(_cursorIndexOfBudget);
        final int _tmpTid;
        _tmpTid = _cursor.getInt(_cursorIndexOfTid);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final String _tmpCbudget;
        if (_cursor.isNull(_cursorIndexOfCbudget)) {
          _tmpCbudget = null;
        } else {
          _tmpCbudget = _cursor.getString(_cursorIndexOfCbudget);
        }
        final int _tmpSync;
        _tmpSync = _cursor.getInt(_cursorIndexOfSync);
        final int _tmpHideAccount;
        _tmpHideAccount = _cursor.getInt(_cursorIndexOfHideAccount);
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        final Double _tmpYearBudget;
        if (_cursor.isNull(_cursorIndexOfYearBudget)) {
          _tmpYearBudget = null;
        } else {
          _tmpYearBudget = _cursor.getDouble(_cursorIndexOfYearBudget);
        }
        final String _tmpYearCbudget;
        if (_cursor.isNull(_cursorIndexOfYearCbudget)) {
          _tmpYearCbudget = null;
        } else {
          _tmpYearCbudget = _cursor.getString(_cursorIndexOfYearCbudget);
        }
        final String _tmpVipDate;
        if (_cursor.isNull(_cursorIndexOfVipDate)) {
          _tmpVipDate = null;
        } else {
          _tmpVipDate = _cursor.getString(_cursorIndexOfVipDate);
        }
        final Integer _tmpIsMultiple;
        if (_cursor.isNull(_cursorIndexOfIsMultiple)) {
          _tmpIsMultiple = null;
        } else {
          _tmpIsMultiple = _cursor.getInt(_cursorIndexOfIsMultiple);
        }
        // The positional arguments follow the entity constructor's parameter order. Reordering
        // them would silently put values into the wrong fields when neighbouring types match, for
        // example the int fields sdt, themeId and tid.
        _item = new LedgerBookEntity(_tmpId,_tmpBookId,_tmpName,_tmpColor,_tmpCreateTime,_tmpSdt,_tmpThemeId,_tmpBudget,_tmpTid,_tmpUid,_tmpCbudget,_tmpSync,_tmpHideAccount,_tmpSort,_tmpYearBudget,_tmpYearCbudget,_tmpVipDate,_tmpIsMultiple);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Builds the entity the same way getBooks does, but only from the first matching row, and
  // returns null when none matches.
  @Override
  public LedgerBookEntity getBook(final String uid, final int bid) {
    final String _sql = "select * from account_book where uid = ? and book_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (uid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, uid);
    }
    _statement.bindLong(2, bid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfSdt = CursorUtil.getColumnIndexOrThrow(_cursor, "sdt");
      final int _cursorIndexOfThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_id");
      final int _cursorIndexOfBudget = CursorUtil.getColumnIndexOrThrow(_cursor, "budget");
      final int _cursorIndexOfTid = CursorUtil.getColumnIndexOrThrow(_cursor, "tid");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfCbudget = CursorUtil.getColumnIndexOrThrow(_cursor, "cbudget");
      final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
      final int _cursorIndexOfHideAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "hide_account");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfYearBudget = CursorUtil.getColumnIndexOrThrow(_cursor, "year_budget");
      final int _cursorIndexOfYearCbudget = CursorUtil.getColumnIndexOrThrow(_cursor, "year_cbudget");
      final int _cursorIndexOfVipDate = CursorUtil.getColumnIndexOrThrow(_cursor, "vip_date");
      final int _cursorIndexOfIsMultiple = CursorUtil.getColumnIndexOrThrow(_cursor, "is_multiple");
      final LedgerBookEntity _result;
      if(_cursor.moveToFirst()) {
        final LedgerBookEntity _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final int _tmpBookId;
        _tmpBookId = _cursor.getInt(_cursorIndexOfBookId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        final Long _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        }
        final int _tmpSdt;
        _tmpSdt = _cursor.getInt(_cursorIndexOfSdt);
        final int _tmpThemeId;
        _tmpThemeId = _cursor.getInt(_cursorIndexOfThemeId);
        final double _tmpBudget;
        _tmpBudget = _cursor.getDouble(_cursorIndexOfBudget);
        final int _tmpTid;
        _tmpTid = _cursor.getInt(_cursorIndexOfTid);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final String _tmpCbudget;
        if (_cursor.isNull(_cursorIndexOfCbudget)) {
          _tmpCbudget = null;
        } else {
          _tmpCbudget = _cursor.getString(_cursorIndexOfCbudget);
        }
        final int _tmpSync;
        _tmpSync = _cursor.getInt(_cursorIndexOfSync);
        final int _tmpHideAccount;
        _tmpHideAccount = _cursor.getInt(_cursorIndexOfHideAccount);
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        final Double _tmpYearBudget;
        if (_cursor.isNull(_cursorIndexOfYearBudget)) {
          _tmpYearBudget = null;
        } else {
          _tmpYearBudget = _cursor.getDouble(_cursorIndexOfYearBudget);
        }
        final String _tmpYearCbudget;
        if (_cursor.isNull(_cursorIndexOfYearCbudget)) {
          _tmpYearCbudget = null;
        } else {
          _tmpYearCbudget = _cursor.getString(_cursorIndexOfYearCbudget);
        }
        final String _tmpVipDate;
        if (_cursor.isNull(_cursorIndexOfVipDate)) {
          _tmpVipDate = null;
        } else {
          _tmpVipDate = _cursor.getString(_cursorIndexOfVipDate);
        }
        final Integer _tmpIsMultiple;
        if (_cursor.isNull(_cursorIndexOfIsMultiple)) {
          _tmpIsMultiple = null;
        } else {
          _tmpIsMultiple = _cursor.getInt(_cursorIndexOfIsMultiple);
        }
        _item = new LedgerBookEntity(_tmpId,_tmpBookId,_tmpName,_tmpColor,_tmpCreateTime,_tmpSdt,_tmpThemeId,_tmpBudget,_tmpTid,_tmpUid,_tmpCbudget,_tmpSync,_tmpHideAccount,_tmpSort,_tmpYearBudget,_tmpYearCbudget,_tmpVipDate,_tmpIsMultiple);
        _result = _item;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Writes year_budget for one book. Binding order and transaction handling follow updateBudget.
  @Override
  public void updateYearBudget(final String uid, final int bid, final double budget) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateYearBudget.acquire();
    _stmt.bindDouble(1, budget);
    if (uid == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, uid);
    }
    _stmt.bindLong(3, bid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateYearBudget.release(_stmt);
    }
  }

  // Binds sdt at 1, uid at 2 and bid at 3. The sync = 1 in the SQL needs no argument.
  @Override
  public void updateBookSdt(final String uid, final int bid, final int sdt) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBookSdt.acquire();
    _stmt.bindLong(1, sdt);
    if (uid == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, uid);
    }
    _stmt.bindLong(3, bid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateBookSdt.release(_stmt);
    }
  }

  // Builds its IN list per call. For uid "u" and bidList [4, 9] the SQL ends with "book_id in
  // (?,?)", and the binds are 1="u", 2=4, 3=9. The matching rows get sync = 0 and drop out of
  // findSyncedBookSdts.
  @Override
  public void resetBooksSync(final String uid, final List<Integer> bidList) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("update account_book set sync = 0 where uid = ? and book_id in (");
    // A null bidList throws NullPointerException here, before any SQL runs. An empty list produces
    // "in ()", which SQLite accepts and which matches no row.
    final int _inputSize = bidList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    __db.assertNotSuspendingTransaction();
    // The statement is compiled per call rather than taken from a shared field, because the number
    // of placeholders changes with the list size.
    final SupportSQLiteStatement _statement = __db.compileStatement(_sql);
    if (uid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, uid);
    }
    // Index 1 already holds uid, so list items start at 2 and take consecutive indexes in list
    // order.
    int _argIndex = 2;
    for (Integer _item : bidList) {
      // A null id binds NULL, which never compares equal inside IN, so that entry matches nothing
      // while the other ids still apply.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _statement.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns book_id and sdt for each of the uid's books whose sync is 1, in no defined order. Both
  // columns are read as primitives, so a NULL would read as 0.
  @Override
  public List<LedgerBookSdt> findSyncedBookSdts(final String uid) {
    final String _sql = "select book_id,sdt from account_book where uid = ? and sync = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (uid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, uid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfSdt = CursorUtil.getColumnIndexOrThrow(_cursor, "sdt");
      final List<LedgerBookSdt> _result = new ArrayList<LedgerBookSdt>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LedgerBookSdt _item;
        final int _tmpBookId;
        _tmpBookId = _cursor.getInt(_cursorIndexOfBookId);
        final int _tmpSdt;
        _tmpSdt = _cursor.getInt(_cursorIndexOfSdt);
        _item = new LedgerBookSdt(_tmpBookId,_tmpSdt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Removes only account_book rows. Members, account details, remark images and book categories of
  // those books are deleted by separate list methods. The IN list is built and bound the same way
  // as in resetBooksSync.
  @Override
  public void deleteBooks(final String uid, final List<Integer> bidList) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete from account_book where uid = ? and book_id in (");
    final int _inputSize = bidList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _statement = __db.compileStatement(_sql);
    if (uid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, uid);
    }
    int _argIndex = 2;
    for (Integer _item : bidList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _statement.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes account_detail rows matched by their bid column against the given book ids, in its own
  // transaction.
  @Override
  public void deleteAccountDetails(final String uid, final List<Integer> bidList) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete from account_detail where uid = ? and bid in (");
    final int _inputSize = bidList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _statement = __db.compileStatement(_sql);
    if (uid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, uid);
    }
    int _argIndex = 2;
    for (Integer _item : bidList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _statement.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Here bid is a long and bound through bindLong, unlike the int ids elsewhere. A sort written
  // here is what getMaxBookSort and the ordering in getBooks read.
  @Override
  public void updateBookSort(final String uid, final long bid, final int sort) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBookSort.acquire();
    _stmt.bindLong(1, sort);
    if (uid == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, uid);
    }
    _stmt.bindLong(3, bid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateBookSort.release(_stmt);
    }
  }

  // Deletes remark_image rows for the given books. The IN-list rules of resetBooksSync apply,
  // including empty and null items.
  @Override
  public void deleteRemarkImages(final String uid, final List<Integer> bidList) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete from remark_image where uid = ? and bid in (");
    final int _inputSize = bidList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _statement = __db.compileStatement(_sql);
    if (uid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, uid);
    }
    int _argIndex = 2;
    for (Integer _item : bidList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _statement.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Stores the new theme_id for one book and leaves sync unchanged, unlike updateBookSdt.
  @Override
  public void updateBookTheme(final String uid, final int bid, final int themeId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBookTheme.acquire();
    _stmt.bindLong(1, themeId);
    if (uid == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, uid);
    }
    _stmt.bindLong(3, bid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateBookTheme.release(_stmt);
    }
  }

  // Four placeholders bound in SQL order: name at 1, color at 2, uid at 3, bid at 4. The bind
  // order differs from the parameter order, so a change to the SQL must keep them matched.
  @Override
  public void updateBookNameAndColor(final String uid, final int bid, final String name, final String color) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBookNameAndColor.acquire();
    if (name == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, name);
    }
    if (color == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, color);
    }
    if (uid == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, uid);
    }
    _stmt.bindLong(4, bid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateBookNameAndColor.release(_stmt);
    }
  }

  // Stores the yearly cbudget string as given. null writes NULL, whereas resetYearBudgets writes
  // an empty string.
  @Override
  public void updateYearCbudget(final String uid, final int bid, final String cbudget) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateYearCbudget.acquire();
    if (cbudget == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, cbudget);
    }
    if (uid == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, uid);
    }
    _stmt.bindLong(3, bid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateYearCbudget.release(_stmt);
    }
  }

  // Returns the first matching cbudget. null means either no matching book or a NULL column, and
  // "" is what resetBudgets leaves behind.
  @Override
  public String getBookCbudget(final String uid, final int bid) {
    final String _sql = "select cbudget from account_book where uid = ? and book_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (uid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, uid);
    }
    _statement.bindLong(2, bid);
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

  // Reads year_cbudget with the same null rules as getBookCbudget.
  @Override
  public String getYearCbudget(final String uid, final int bid) {
    final String _sql = "select year_cbudget from account_book where uid = ? and book_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (uid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, uid);
    }
    _statement.bindLong(2, bid);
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

  // Sets is_multiple to 1 for one book. Repeating the call changes nothing further.
  @Override
  public void markBookMultiple(final String uid, final int bid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkBookMultiple.acquire();
    if (uid == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, uid);
    }
    _stmt.bindLong(2, bid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkBookMultiple.release(_stmt);
    }
  }

  // Binds cbudget at 1 before the keys. A null cbudget writes NULL rather than the empty string
  // that resetBudgets uses.
  @Override
  public void updateBookCbudget(final String uid, final int bid, final String cbudget) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBookCbudget.acquire();
    if (cbudget == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, cbudget);
    }
    if (uid == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, uid);
    }
    _stmt.bindLong(3, bid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateBookCbudget.release(_stmt);
    }
  }

  // Both monthly fields change in one statement, so a reader never sees budget cleared while
  // cbudget still holds its old value.
  @Override
  public void resetBudgets(final String uid, final int bid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetBudgets.acquire();
    if (uid == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, uid);
    }
    _stmt.bindLong(2, bid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfResetBudgets.release(_stmt);
    }
  }

  // Clears year_budget and year_cbudget together inside one transaction.
  @Override
  public void resetYearBudgets(final String uid, final int bid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetYearBudgets.acquire();
    if (uid == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, uid);
    }
    _stmt.bindLong(2, bid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfResetYearBudgets.release(_stmt);
    }
  }

  // Deletes book_category rows for the listed book ids, matched on their bid column.
  @Override
  public void deleteBookCategories(final String uid, final List<Integer> bidList) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete from book_category where uid = ? and bid in (");
    final int _inputSize = bidList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _statement = __db.compileStatement(_sql);
    if (uid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, uid);
    }
    int _argIndex = 2;
    for (Integer _item : bidList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _statement.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Stores hideAccount exactly as passed. Nothing here limits it to 0 or 1.
  @Override
  public void updateHideAccount(final String uid, final int bid, final int hideAccount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateHideAccount.acquire();
    _stmt.bindLong(1, hideAccount);
    if (uid == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, uid);
    }
    _stmt.bindLong(3, bid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateHideAccount.release(_stmt);
    }
  }

  // The max aggregate always returns exactly one row, so the else branch is not reached in
  // practice. With sorts 3, 7 and 5 the result is 7. With no books for the uid the row holds NULL,
  // which Android's SQLite cursor reads as 0.
  @Override
  public int getMaxBookSort(final String uid) {
    final String _sql = "select max(sort) from account_book where uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (uid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, uid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every member row of one book, in no defined order. A book with no members gives an
  // empty list.
  @Override
  public List<LedgerBookMemberEntity> getBookMembers(final String uid, final int bid) {
    final String _sql = "SELECT * FROM book_member WHERE uid = ? AND bid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (uid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, uid);
    }
    _statement.bindLong(2, bid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfBid = CursorUtil.getColumnIndexOrThrow(_cursor, "bid");
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "member_id");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nick_name");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
      final int _cursorIndexOfHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "header");
      final List<LedgerBookMemberEntity> _result = new ArrayList<LedgerBookMemberEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LedgerBookMemberEntity _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final int _tmpBid;
        // bid and role_id are read as primitives, while id, uid, member_id, nick_name and header
        // keep NULL as null.
        _tmpBid = _cursor.getInt(_cursorIndexOfBid);
        final String _tmpMemberId;
        if (_cursor.isNull(_cursorIndexOfMemberId)) {
          _tmpMemberId = null;
        } else {
          _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
        }
        final String _tmpNickName;
        if (_cursor.isNull(_cursorIndexOfNickName)) {
          _tmpNickName = null;
        } else {
          _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        }
        final int _tmpRoleId;
        _tmpRoleId = _cursor.getInt(_cursorIndexOfRoleId);
        final String _tmpHeader;
        if (_cursor.isNull(_cursorIndexOfHeader)) {
          _tmpHeader = null;
        } else {
          _tmpHeader = _cursor.getString(_cursorIndexOfHeader);
        }
        _item = new LedgerBookMemberEntity(_tmpId,_tmpUid,_tmpBid,_tmpMemberId,_tmpNickName,_tmpRoleId,_tmpHeader);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Single-book version of deleteBookMembers, using a shared statement with two bound arguments.
  @Override
  public void deleteMembersByBookId(final String uid, final int bookId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMembersByBookId.acquire();
    if (uid == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, uid);
    }
    _stmt.bindLong(2, bookId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMembersByBookId.release(_stmt);
    }
  }

  // Deletes the members of every listed book in one statement, building its IN list as
  // resetBooksSync does.
  @Override
  public void deleteBookMembers(final String uid, final List<Integer> bidList) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete from book_member where uid = ? and bid in (");
    final int _inputSize = bidList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _statement = __db.compileStatement(_sql);
    if (uid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, uid);
    }
    int _argIndex = 2;
    for (Integer _item : bidList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _statement.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateMemberRole(final String uid, final int bid, final String memberId, final int roleId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMemberRole.acquire();
    // roleId is bound first because it comes first in the SQL, even though it is the last
    // parameter. uid, bid and memberId follow at 2, 3 and 4.
    _stmt.bindLong(1, roleId);
    if (uid == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, uid);
    }
    _stmt.bindLong(3, bid);
    if (memberId == null) {
      _stmt.bindNull(4);
    } else {
      _stmt.bindString(4, memberId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMemberRole.release(_stmt);
    }
  }

  // Parameter order puts nickName before memberId, and nickName is also bound first at index 1. A
  // null nickName writes NULL.
  @Override
  public void updateMemberNickName(final String uid, final int bid, final String nickName, final String memberId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMemberNickName.acquire();
    if (nickName == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, nickName);
    }
    if (uid == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, uid);
    }
    _stmt.bindLong(3, bid);
    if (memberId == null) {
      _stmt.bindNull(4);
    } else {
      _stmt.bindString(4, memberId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMemberNickName.release(_stmt);
    }
  }

  // Returns 0 when no member matches, which cannot be told apart from a stored role_id of 0. If
  // several rows match, the first one's role is returned.
  @Override
  public int getMemberRoleId(final String uid, final int bid, final String memberId) {
    final String _sql = "select role_id from book_member where uid = ? and bid = ? and member_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    if (uid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, uid);
    }
    _statement.bindLong(2, bid);
    if (memberId == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindString(3, memberId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Binds uid at 1, bid at 2 and memberId at 3. Deleting a member who does not exist commits an
  // empty change without error.
  @Override
  public void deleteMember(final String uid, final int bid, final String memberId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMember.acquire();
    if (uid == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, uid);
    }
    _stmt.bindLong(2, bid);
    if (memberId == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, memberId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMember.release(_stmt);
    }
  }
}
