/*
 * Keeps a ledger's categories in SQLite through Room: the shared `category` table, the
 * `book_category` rows that tie a category to one uid and bid with an order (corder) and an
 * is_more flag, and the `account_label` rows hung on a category. It also deletes from
 * `account_detail` and `remark_image`, and reads `client_id` values from `account_detail`. Writes
 * go through insertion adapters or shared prepared statements, all built once in the constructor;
 * each runs inside a transaction that commits only if the statement returns normally. Reads
 * acquire a RoomSQLiteQuery, bind arguments in placeholder order, map the cursor into entities,
 * and close the cursor and release the query in a finally block. Most reads use the
 * `book_category_detail` view, whose rows carry both book_category columns and category columns.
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

import com.fennovo.jizhang.ledger.db.entitiy.LedgerAccountLabelEntity;
import com.fennovo.jizhang.ledger.db.entitiy.LedgerBookCategoryDetail;
import com.fennovo.jizhang.ledger.db.entitiy.LedgerBookCategoryEntity;
import com.fennovo.jizhang.ledger.db.entitiy.LedgerCategory;
import com.fennovo.jizhang.ledger.db.entitiy.LedgerCategoryEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Room implementation of LedgerBookCategoryDao; LedgerDataBase_Impl builds it for getBookMemberDao.
 * The transaction methods with bodies are the interface's own default methods, run inside a Room
 * transaction here.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoryDao_Impl implements LedgerBookCategoryDao {
  // The one database that every adapter, shared statement and query in this class runs against;
  // transactions begun through it from any method here share its connection state.
  private final RoomDatabase __db;

  // Writes LedgerCategoryEntity rows with INSERT OR REPLACE, so a row that clashes on a unique or
  // primary key is deleted and replaced instead of raising a constraint error.
  private final EntityInsertionAdapter<LedgerCategoryEntity> __insertionAdapterOfLedgerCategoryEntity;

  // Writes LedgerBookCategoryEntity rows with INSERT OR REPLACE; its bind step checks only id and
  // uid for null.
  private final EntityInsertionAdapter<LedgerBookCategoryEntity> __insertionAdapterOfLedgerBookCategoryEntity;

  // Writes LedgerAccountLabelEntity rows with INSERT OR REPLACE; its bind step null-checks all
  // seven fields.
  private final EntityInsertionAdapter<LedgerAccountLabelEntity> __insertionAdapterOfLedgerAccountLabelEntity;

  // Shared delete of the labels for one uid, bid and cid; SharedSQLiteStatement reuses one
  // compiled statement, so each acquire must be matched by a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteLabels;

  // Shared delete of remark_image rows for one uid, bid and client_id, paired acquire and release
  // like the other shared statements.
  private final SharedSQLiteStatement __preparedStmtOfDeleteRemarkImageByClientId;

  // Shared update that sets corder and is_more on the book_category row for one uid, bid and cid.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCategoryOrder;

  // Shared update of a category's name and icon, keyed only by category_id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCategoryName;

  // Creates each adapter and shared statement once; their SQL text is supplied through
  // createQuery, which Room asks for when a statement is first needed, so nothing is compiled in
  // this constructor.
  public CategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLedgerCategoryEntity = new EntityInsertionAdapter<LedgerCategoryEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order in this list fixes the bind indexes below: category_id is 1 and
        // category_type_main is 6, so adding a column means changing both the list and every index
        // after it.
        return "INSERT OR REPLACE INTO `category` (`category_id`,`category_name`,`icon_name`,`icon_url`,`category_type`,`category_type_main`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LedgerCategoryEntity value) {
        // category_id goes in with bindLong and no null check, unlike the string columns that
        // follow.
        stmt.bindLong(1, value.getCategory_id());
        // Each string column is bound as SQL NULL when the getter returns null, because bindString
        // does not accept a null value.
        if (value.getCategory_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategory_name());
        }
        if (value.getIcon_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIcon_name());
        }
        if (value.getIcon_url() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIcon_url());
        }
        // category_type is bound as a number with no null check; only category_type_main, the next
        // column, may be NULL.
        stmt.bindLong(5, value.getCategory_type());
        if (value.getCategory_type_main() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCategory_type_main());
        }
      }
    };
    this.__insertionAdapterOfLedgerBookCategoryEntity = new EntityInsertionAdapter<LedgerBookCategoryEntity>(__db) {
      @Override
      public String createQuery() {
        // Six columns in the order id, cid, uid, bid, corder, is_more; the bind indexes 1 to 6
        // below follow this order.
        return "INSERT OR REPLACE INTO `book_category` (`id`,`cid`,`uid`,`bid`,`corder`,`is_more`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LedgerBookCategoryEntity value) {
        // A null id is bound as SQL NULL, so what id the stored row gets then depends on the
        // table's definition of that column.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // cid, bid, corder and is_more are bound with bindLong and no null check, so only id and
        // uid can be stored as NULL by this adapter.
        stmt.bindLong(2, value.getCid());
        if (value.getUid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUid());
        }
        stmt.bindLong(4, value.getBid());
        // getOrder feeds the corder column at index 5, and is_more() feeds is_more at index 6.
        stmt.bindLong(5, value.getOrder());
        stmt.bindLong(6, value.is_more());
      }
    };
    this.__insertionAdapterOfLedgerAccountLabelEntity = new EntityInsertionAdapter<LedgerAccountLabelEntity>(__db) {
      @Override
      public String createQuery() {
        // Seven columns; the bind indexes 1 to 7 below must keep this exact order.
        return "INSERT OR REPLACE INTO `account_label` (`id`,`label_name`,`label_order`,`label_id`,`cid`,`uid`,`bid`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LedgerAccountLabelEntity value) {
        // All seven label fields are null-checked one by one, so a partly filled label entity is
        // stored with NULL in each missing column instead of failing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getLabel_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLabel_name());
        }
        if (value.getLabel_order() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getLabel_order());
        }
        if (value.getLabel_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getLabel_id());
        }
        if (value.getCid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getCid());
        }
        if (value.getUid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUid());
        }
        if (value.getBid() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getBid());
        }
      }
    };
    this.__preparedStmtOfDeleteLabels = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders are uid, bid, cid in that order; deleteLabels binds indexes 1 to 3 to
        // match.
        final String _query = "delete from account_label where uid=? and bid = ? and cid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRemarkImageByClientId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders are uid, bid, client_id; deleteRemarkImageByClientId binds uid as text, bid
        // as a number and client_id as text or NULL.
        final String _query = "delete from remark_image where uid = ? and bid = ? and client_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCategoryOrder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The two SET values come before the WHERE values, so updateCategoryOrder binds order at 1
        // and isMore at 2, then uid, bid and cid at 3 to 5.
        final String _query = "update book_category set corder = ?, is_more = ? where uid = ? and bid = ? and cid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCategoryName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No uid or bid filter: renaming a category_id changes the row that every book linked to
        // that category reads through book_category_detail.
        final String _query = "update category set category_name = ?, icon_name = ? where category_id = ?";
        return _query;
      }
    };
  }

  // Runs the interface's default body inside one transaction; if that body throws,
  // setTransactionSuccessful is skipped and endTransaction rolls back everything it wrote.
  @Override
  public void deleteCategoriesWithBooks(final String uid, final int bid, final List<Long> idList) {
    __db.beginTransaction();
    try {
      // The Interface.super form calls the default method body declared in LedgerBookCategoryDao;
      // DAO calls made in it that begin their own transactions nest inside this one, so their
      // changes commit or roll back with it.
      LedgerBookCategoryDao.super.deleteCategoriesWithBooks(uid, bid, idList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same wrapping as deleteCategoriesWithBooks; all six arguments are passed through unchanged to
  // the default saveCategory body.
  @Override
  public void saveCategory(final List<LedgerCategoryEntity> cList, final List<LedgerBookCategoryEntity> bcList, final String uid, final int bid, final List<Long> cidList, final List<String> clientIds) {
    __db.beginTransaction();
    try {
      // setTransactionSuccessful is reached only once this call returns normally, so a failure
      // partway through saving categories leaves none of its writes behind.
      LedgerBookCategoryDao.super.saveCategory(cList, bcList, uid, bid, cidList, clientIds);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same wrapping for the default saveLabels body, so everything that body does for one uid, bid
  // and cid is applied as one unit.
  @Override
  public void saveLabels(final String uid, final int bid, final long cid, final List<LedgerAccountLabelEntity> labels) {
    __db.beginTransaction();
    try {
      LedgerBookCategoryDao.super.saveLabels(uid, bid, cid, labels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts every category in the list inside a single transaction, so a failure on any row rolls
  // back the rows before it; an empty list writes nothing and commits an empty transaction.
  @Override
  public void insertCategories(final List<LedgerCategoryEntity> categories) {
    // Room's guard that a blocking DAO call is not made from inside a coroutine transaction on a
    // thread that does not own it; it throws in that case rather than risk a deadlock.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and runs its INSERT OR REPLACE once per element, reusing one compiled
      // statement for the whole list.
      __insertionAdapterOfLedgerCategoryEntity.insert(categories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts all book_category rows in one transaction, with the same replace-on-conflict rule and
  // rollback on failure as insertCategories.
  @Override
  public void insertBookCategories(final List<LedgerBookCategoryEntity> bookCategories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLedgerBookCategoryEntity.insert(bookCategories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts all label rows in one transaction; a label whose keys clash with an existing row
  // replaces that row.
  @Override
  public void insertLabels(final List<LedgerAccountLabelEntity> labels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLedgerAccountLabelEntity.insert(labels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Looks up a category of one book by its name and main type, returning only the book_category
  // columns of the first matching row, or null when none match.
  @Override
  public LedgerBookCategoryEntity getCategoryByName(final String uid, final int bid, final String name, final String category_type_main) {
    // In SQL, `col = NULL` is never true, so a null uid, name or category_type_main binds NULL and
    // the query returns no row, and the method returns null.
    final String _sql = "select * from book_category_detail where uid = ? and bid = ? and category_name = ? and category_type_main = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    if (uid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, uid);
    }
    _statement.bindLong(2, bid);
    if (name == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindString(3, name);
    }
    if (category_type_main == null) {
      _statement.bindNull(4);
    } else {
      _statement.bindString(4, category_type_main);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow fails at once if the view lacks one of these columns; the view's
      // other columns are not read by this method.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfBid = CursorUtil.getColumnIndexOrThrow(_cursor, "bid");
      final int _cursorIndexOfCorder = CursorUtil.getColumnIndexOrThrow(_cursor, "corder");
      final int _cursorIndexOfIsMore = CursorUtil.getColumnIndexOrThrow(_cursor, "is_more");
      final LedgerBookCategoryEntity _result;
      // Only the first row is mapped: if two categories in the same book share a name and main
      // type, which one comes back is not fixed, because the query has no ORDER BY.
      if(_cursor.moveToFirst()) {
        final LedgerBookCategoryEntity _item;
        final Long _tmpId;
        // id is read as a nullable Long to match the entity's boxed id; the other numeric columns
        // here are read as primitives with no null check.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final long _tmpCid;
        _tmpCid = _cursor.getLong(_cursorIndexOfCid);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final int _tmpBid;
        _tmpBid = _cursor.getInt(_cursorIndexOfBid);
        final int _tmpCorder;
        _tmpCorder = _cursor.getInt(_cursorIndexOfCorder);
        final int _tmpIsMore;
        _tmpIsMore = _cursor.getInt(_cursorIndexOfIsMore);
        // The six values go to the constructor in column order: id, cid, uid, bid, corder,
        // is_more.
        _item = new LedgerBookCategoryEntity(_tmpId,_tmpCid,_tmpUid,_tmpBid,_tmpCorder,_tmpIsMore);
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

  // Lists a book's expense categories in display order, leaving out those flagged is_more, and
  // maps only id, name and icon.
  @Override
  public List<LedgerCategory> getExpenseCategories(final String uid, final int bid) {
    // The main type is fixed to the literal 'expenses' here, unlike getCategoriesByType. `is_more
    // <> 1` also drops rows whose is_more is NULL, because NULL <> 1 is not true; rows with equal
    // corder come back in no fixed order.
    final String _sql = "select category_id, category_name, icon_name from book_category_detail where uid = ? and bid = ? and category_type_main='expenses' and is_more <> 1 order by corder";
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
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
      final int _cursorIndexOfIconName = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_name");
      // The list is pre-sized from the cursor's row count; an empty result gives an empty list,
      // never null.
      final List<LedgerCategory> _result = new ArrayList<LedgerCategory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LedgerCategory _item;
        final long _tmpCategoryId;
        _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        final String _tmpIconName;
        if (_cursor.isNull(_cursorIndexOfIconName)) {
          _tmpIconName = null;
        } else {
          _tmpIconName = _cursor.getString(_cursorIndexOfIconName);
        }
        // Each LedgerCategory is built with false as its fourth argument.
        _item = new LedgerCategory(_tmpCategoryId,_tmpCategoryName,_tmpIconName,false);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same filter and ordering as getExpenseCategories, but with the caller's main type and every
  // column of the view mapped into LedgerBookCategoryDetail.
  @Override
  public List<LedgerBookCategoryDetail> getCategoriesByType(final String uid, final int bid, final String categoryTypeMain) {
    // With category_type_main bound as NULL the equality never holds, so a null categoryTypeMain
    // yields an empty list.
    final String _sql = "select * from book_category_detail where uid = ? and bid = ? and category_type_main=? and is_more <> 1 order by corder";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    if (uid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, uid);
    }
    _statement.bindLong(2, bid);
    if (categoryTypeMain == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindString(3, categoryTypeMain);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfBid = CursorUtil.getColumnIndexOrThrow(_cursor, "bid");
      final int _cursorIndexOfCorder = CursorUtil.getColumnIndexOrThrow(_cursor, "corder");
      final int _cursorIndexOfIsMore = CursorUtil.getColumnIndexOrThrow(_cursor, "is_more");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
      final int _cursorIndexOfIconName = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_name");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
      final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "category_type");
      final int _cursorIndexOfCategoryTypeMain = CursorUtil.getColumnIndexOrThrow(_cursor, "category_type_main");
      final List<LedgerBookCategoryDetail> _result = new ArrayList<LedgerBookCategoryDetail>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LedgerBookCategoryDetail _item;
        final long _tmpId;
        // Here id is read as a primitive long, while getCategoryByName reads the same column as a
        // nullable Long.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpCid;
        _tmpCid = _cursor.getLong(_cursorIndexOfCid);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final int _tmpBid;
        _tmpBid = _cursor.getInt(_cursorIndexOfBid);
        final int _tmpCorder;
        _tmpCorder = _cursor.getInt(_cursorIndexOfCorder);
        final int _tmpIsMore;
        _tmpIsMore = _cursor.getInt(_cursorIndexOfIsMore);
        final long _tmpCategoryId;
        _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        final String _tmpIconName;
        if (_cursor.isNull(_cursorIndexOfIconName)) {
          _tmpIconName = null;
        } else {
          _tmpIconName = _cursor.getString(_cursorIndexOfIconName);
        }
        final String _tmpIconUrl;
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _tmpIconUrl = null;
        } else {
          _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        }
        final int _tmpCategoryType;
        _tmpCategoryType = _cursor.getInt(_cursorIndexOfCategoryType);
        final String _tmpCategoryTypeMain;
        if (_cursor.isNull(_cursorIndexOfCategoryTypeMain)) {
          _tmpCategoryTypeMain = null;
        } else {
          _tmpCategoryTypeMain = _cursor.getString(_cursorIndexOfCategoryTypeMain);
        }
        // The twelve constructor arguments follow the order of the column indexes fetched above;
        // moving one means changing both places.
        _item = new LedgerBookCategoryDetail(_tmpId,_tmpCid,_tmpUid,_tmpBid,_tmpCorder,_tmpIsMore,_tmpCategoryId,_tmpCategoryName,_tmpIconName,_tmpIconUrl,_tmpCategoryType,_tmpCategoryTypeMain);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Fetches one category of a book by category_id, whether or not it is flagged is_more; returns
  // null when the book has no such category.
  @Override
  public LedgerBookCategoryDetail getCategoryDetail(final String uid, final int bid, final long cid) {
    // This filters on the view's category_id column, not on cid as deleteBookCategoriesByIds and
    // updateCategoryOrder do.
    final String _sql = "select * from book_category_detail where uid = ? and bid = ? and category_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    if (uid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, uid);
    }
    _statement.bindLong(2, bid);
    _statement.bindLong(3, cid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfBid = CursorUtil.getColumnIndexOrThrow(_cursor, "bid");
      final int _cursorIndexOfCorder = CursorUtil.getColumnIndexOrThrow(_cursor, "corder");
      final int _cursorIndexOfIsMore = CursorUtil.getColumnIndexOrThrow(_cursor, "is_more");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
      final int _cursorIndexOfIconName = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_name");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
      final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "category_type");
      final int _cursorIndexOfCategoryTypeMain = CursorUtil.getColumnIndexOrThrow(_cursor, "category_type_main");
      final LedgerBookCategoryDetail _result;
      // Only the first matching row is mapped; any further rows are ignored.
      if(_cursor.moveToFirst()) {
        final LedgerBookCategoryDetail _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpCid;
        _tmpCid = _cursor.getLong(_cursorIndexOfCid);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final int _tmpBid;
        _tmpBid = _cursor.getInt(_cursorIndexOfBid);
        final int _tmpCorder;
        _tmpCorder = _cursor.getInt(_cursorIndexOfCorder);
        final int _tmpIsMore;
        _tmpIsMore = _cursor.getInt(_cursorIndexOfIsMore);
        final long _tmpCategoryId;
        _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        final String _tmpIconName;
        if (_cursor.isNull(_cursorIndexOfIconName)) {
          _tmpIconName = null;
        } else {
          _tmpIconName = _cursor.getString(_cursorIndexOfIconName);
        }
        final String _tmpIconUrl;
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _tmpIconUrl = null;
        } else {
          _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        }
        final int _tmpCategoryType;
        _tmpCategoryType = _cursor.getInt(_cursorIndexOfCategoryType);
        final String _tmpCategoryTypeMain;
        if (_cursor.isNull(_cursorIndexOfCategoryTypeMain)) {
          _tmpCategoryTypeMain = null;
        } else {
          _tmpCategoryTypeMain = _cursor.getString(_cursorIndexOfCategoryTypeMain);
        }
        _item = new LedgerBookCategoryDetail(_tmpId,_tmpCid,_tmpUid,_tmpBid,_tmpCorder,_tmpIsMore,_tmpCategoryId,_tmpCategoryName,_tmpIconName,_tmpIconUrl,_tmpCategoryType,_tmpCategoryTypeMain);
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

  // Deletes rows from the shared category table whose ids are in the list, with no uid or bid
  // filter, so book_category rows that point at those ids are not removed here.
  @Override
  public void deleteCategories(final List<Long> idList) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // One placeholder is appended per list element: for three ids the SQL ends in `in (?,?,?)`. An
    // empty list gives `in ()`, which SQLite accepts and which matches no rows.
    _stringBuilder.append("delete from category where category_id in (");
    final int _inputSize = idList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    __db.assertNotSuspendingTransaction();
    // The SQL is compiled per call because its placeholder count depends on the list size; a list
    // longer than SQLite's host-parameter limit makes this compile fail.
    final SupportSQLiteStatement _statement = __db.compileStatement(_sql);
    // Ids are bound from index 1 because this statement has no other parameters; a null element
    // binds NULL and matches no row.
    int _argIndex = 1;
    for (Long _item : idList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The transaction begins only after binding, so a bind failure leaves no transaction open.
    __db.beginTransaction();
    try {
      _statement.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the book_category rows of one uid and bid whose cid is in the list; the category rows
  // themselves stay.
  @Override
  public void deleteBookCategoriesByIds(final String uid, final int bid, final List<Long> idList) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete from book_category where uid = ? and bid = ? and cid in (");
    final int _inputSize = idList.size();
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
    _statement.bindLong(2, bid);
    // uid and bid take indexes 1 and 2, so list values start at 3: with ids [4, 9] the SQL ends in
    // `cid in (?,?)` and binds 4 to index 3 and 9 to index 4.
    int _argIndex = 3;
    for (Long _item : idList) {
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

  // Returns all labels of one category in one book, sorted by label_order ascending; SQLite sorts
  // NULL first in ascending order, so labels without an order come first.
  @Override
  public List<LedgerAccountLabelEntity> getLabels(final String uid, final int bid, final long cid) {
    final String _sql = "select * from account_label where uid = ? and bid = ? and cid = ? order by label_order asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    if (uid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, uid);
    }
    _statement.bindLong(2, bid);
    _statement.bindLong(3, cid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLabelName = CursorUtil.getColumnIndexOrThrow(_cursor, "label_name");
      final int _cursorIndexOfLabelOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "label_order");
      final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(_cursor, "label_id");
      final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfBid = CursorUtil.getColumnIndexOrThrow(_cursor, "bid");
      // Every column is null-checked and kept boxed, matching the all-nullable adapter that writes
      // these rows.
      final List<LedgerAccountLabelEntity> _result = new ArrayList<LedgerAccountLabelEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LedgerAccountLabelEntity _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpLabelName;
        if (_cursor.isNull(_cursorIndexOfLabelName)) {
          _tmpLabelName = null;
        } else {
          _tmpLabelName = _cursor.getString(_cursorIndexOfLabelName);
        }
        final Integer _tmpLabelOrder;
        if (_cursor.isNull(_cursorIndexOfLabelOrder)) {
          _tmpLabelOrder = null;
        } else {
          _tmpLabelOrder = _cursor.getInt(_cursorIndexOfLabelOrder);
        }
        final Integer _tmpLabelId;
        if (_cursor.isNull(_cursorIndexOfLabelId)) {
          _tmpLabelId = null;
        } else {
          _tmpLabelId = _cursor.getInt(_cursorIndexOfLabelId);
        }
        final Long _tmpCid;
        if (_cursor.isNull(_cursorIndexOfCid)) {
          _tmpCid = null;
        } else {
          _tmpCid = _cursor.getLong(_cursorIndexOfCid);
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
        // Built through the no-argument constructor and setters, unlike the book_category
        // entities, which are built through their constructors.
        _item = new LedgerAccountLabelEntity();
        _item.setId(_tmpId);
        _item.setLabel_name(_tmpLabelName);
        _item.setLabel_order(_tmpLabelOrder);
        _item.setLabel_id(_tmpLabelId);
        _item.setCid(_tmpCid);
        _item.setUid(_tmpUid);
        _item.setBid(_tmpBid);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns only label names, in the same label_order as getLabels; bid and cid arrive as strings
  // here and are bound as text, while getLabels binds the same columns as numbers.
  @Override
  public List<String> getLabelNames(final String uid, final String bid, final String cid) {
    final String _sql = "select label_name from account_label where uid = ? and bid = ? and cid = ? order by label_order asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    if (uid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, uid);
    }
    if (bid == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, bid);
    }
    if (cid == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindString(3, cid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // The query selects a single column, so index 0 is label_name; a NULL name is added to the
        // list as null, not skipped.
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

  // Deletes every label of one category in one book; no rows matching is not an error.
  @Override
  public void deleteLabels(final String uid, final int bid, final long cid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLabels.acquire();
    if (uid == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, uid);
    }
    _stmt.bindLong(2, bid);
    _stmt.bindLong(3, cid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The shared statement is released after endTransaction, inside the finally, so it returns
      // to the pool even when the delete throws.
      __preparedStmtOfDeleteLabels.release(_stmt);
    }
  }

  // Reads cid straight from book_category for one uid and bid, including rows flagged is_more;
  // without an ORDER BY the order of the ids is not fixed.
  @Override
  public List<Long> getCategoryIds(final String uid, final int bid) {
    final String _sql = "select cid from book_category where uid = ? and bid = ?";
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
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
        // A NULL cid is added as a null Long, so callers that unbox these values must allow for
        // it.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Deletes the account_detail rows of one uid and bid whose cid is in the list; placeholders for
  // cidList start at index 3, after uid and bid.
  @Override
  public void deleteAccountDetailsByCategories(final String uid, final int bid, final List<Long> cidList) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete from account_detail where uid = ? and bid = ? and cid in (");
    final int _inputSize = cidList.size();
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
    _statement.bindLong(2, bid);
    int _argIndex = 3;
    // Each cid binds to the next index in list order; a duplicate cid only adds a redundant IN
    // entry and deletes nothing extra.
    for (Long _item : cidList) {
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

  // Deletes the remark_image rows of one uid and bid that carry the given client_id; a null
  // clientId binds NULL and deletes nothing.
  @Override
  public void deleteRemarkImageByClientId(final String uid, final int bid, final String clientId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRemarkImageByClientId.acquire();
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
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRemarkImageByClientId.release(_stmt);
    }
  }

  // Returns the largest corder among the book's non-is_more categories of one main type, for
  // example 7 when the stored orders are 1, 4 and 7.
  @Override
  public int getMaxCategoryOrder(final String uid, final int bid, final String typeMain) {
    final String _sql = "select max(corder) from book_category_detail where uid = ? and bid = ? and category_type_main = ? and is_more <> 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    if (uid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, uid);
    }
    _statement.bindLong(2, bid);
    if (typeMain == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindString(3, typeMain);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate query returns one row even when nothing matches; MAX is then NULL and getInt
      // reads it as 0 on Android's SQLite cursor, so an empty type also gives 0, and the else
      // branch is reached only when the cursor has no row at all.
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

  // Sets corder and is_more on the one book_category row keyed by uid, bid and cid; if no row
  // matches, nothing changes and no error is raised.
  @Override
  public void updateCategoryOrder(final String uid, final int bid, final long cid, final int order, final int isMore) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCategoryOrder.acquire();
    _stmt.bindLong(1, order);
    _stmt.bindLong(2, isMore);
    if (uid == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, uid);
    }
    _stmt.bindLong(4, bid);
    _stmt.bindLong(5, cid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCategoryOrder.release(_stmt);
    }
  }

  // Changes name and icon together for one category_id; passing null for either stores NULL in
  // that column rather than keeping the old value.
  @Override
  public void updateCategoryName(final String cateName, final String iconName, final long cid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCategoryName.acquire();
    if (cateName == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, cateName);
    }
    if (iconName == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, iconName);
    }
    _stmt.bindLong(3, cid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCategoryName.release(_stmt);
    }
  }

  // Collects client_id values from account_detail for one uid and bid across the given categories,
  // with no DISTINCT, so repeated ids are kept.
  @Override
  public List<String> getClientIdsByCategories(final String uid, final int bid, final List<Long> cidList) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select client_id from account_detail where uid = ? and bid = ? and cid in (");
    final int _inputSize = cidList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The query needs one slot per placeholder: with three cids, 2 + 3 = 5 arguments, with uid at
    // 1, bid at 2 and the cids at 3 to 5.
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    if (uid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, uid);
    }
    _statement.bindLong(2, bid);
    // Binding starts at 3 so the list values follow uid and bid, as in
    // deleteAccountDetailsByCategories.
    int _argIndex = 3;
    for (Long _item : cidList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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

  // Like getCategoryDetail, but the row must also have the given main type; a null
  // category_type_main matches nothing and yields null.
  @Override
  public LedgerBookCategoryDetail getCategoryDetailByType(final String uid, final int bid, final long cid, final String category_type_main) {
    final String _sql = "select * from book_category_detail where uid = ? and bid = ? and category_id = ? and category_type_main = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    if (uid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, uid);
    }
    _statement.bindLong(2, bid);
    _statement.bindLong(3, cid);
    if (category_type_main == null) {
      _statement.bindNull(4);
    } else {
      _statement.bindString(4, category_type_main);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfBid = CursorUtil.getColumnIndexOrThrow(_cursor, "bid");
      final int _cursorIndexOfCorder = CursorUtil.getColumnIndexOrThrow(_cursor, "corder");
      final int _cursorIndexOfIsMore = CursorUtil.getColumnIndexOrThrow(_cursor, "is_more");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
      final int _cursorIndexOfIconName = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_name");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
      final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "category_type");
      final int _cursorIndexOfCategoryTypeMain = CursorUtil.getColumnIndexOrThrow(_cursor, "category_type_main");
      final LedgerBookCategoryDetail _result;
      // Returns the first matching row or null; is_more rows are not excluded here.
      if(_cursor.moveToFirst()) {
        final LedgerBookCategoryDetail _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpCid;
        _tmpCid = _cursor.getLong(_cursorIndexOfCid);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final int _tmpBid;
        _tmpBid = _cursor.getInt(_cursorIndexOfBid);
        final int _tmpCorder;
        _tmpCorder = _cursor.getInt(_cursorIndexOfCorder);
        final int _tmpIsMore;
        _tmpIsMore = _cursor.getInt(_cursorIndexOfIsMore);
        final long _tmpCategoryId;
        _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        final String _tmpIconName;
        if (_cursor.isNull(_cursorIndexOfIconName)) {
          _tmpIconName = null;
        } else {
          _tmpIconName = _cursor.getString(_cursorIndexOfIconName);
        }
        final String _tmpIconUrl;
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _tmpIconUrl = null;
        } else {
          _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        }
        final int _tmpCategoryType;
        _tmpCategoryType = _cursor.getInt(_cursorIndexOfCategoryType);
        final String _tmpCategoryTypeMain;
        if (_cursor.isNull(_cursorIndexOfCategoryTypeMain)) {
          _tmpCategoryTypeMain = null;
        } else {
          _tmpCategoryTypeMain = _cursor.getString(_cursorIndexOfCategoryTypeMain);
        }
        _item = new LedgerBookCategoryDetail(_tmpId,_tmpCid,_tmpUid,_tmpBid,_tmpCorder,_tmpIsMore,_tmpCategoryId,_tmpCategoryName,_tmpIconName,_tmpIconUrl,_tmpCategoryType,_tmpCategoryTypeMain);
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
}
