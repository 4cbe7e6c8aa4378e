/*
 * Runs read-only ledger queries against a Room database and returns either entity lists, single
 * entities or one number. Each public method takes a pooled RoomSQLiteQuery, binds its arguments
 * to the ? marks in text order, and runs the query through DBUtil.query on the database held in
 * __db. Rows become objects through the private __entityCursorConverter_ methods at the end of the
 * class. Those converters look columns up by name, so one converter serves every query that
 * selects a subset of its columns. Each method closes its cursor and releases its statement in a
 * finally block, so a failing read still hands the statement back to the pool. The two raw-query
 * methods instead return an open Cursor that the caller must close.
 */
package com.fennovo.jizhang.ledger.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.fennovo.jizhang.ledger.db.entitiy.AccountTotalByCategoryType;
import com.fennovo.jizhang.ledger.db.entitiy.ExpensesIncomeTotalByDay;
import com.fennovo.jizhang.ledger.db.entitiy.FirstOrLastDate;
import com.fennovo.jizhang.ledger.db.entitiy.LedgerAccountCategoryDetail;
import com.fennovo.jizhang.ledger.db.entitiy.LedgerAccountCategoryRemarkDetail;
import com.fennovo.jizhang.ledger.db.entitiy.LedgerAccountCategoryTotal;
import com.fennovo.jizhang.ledger.db.entitiy.LedgerCategoryMonthTotal;
import com.fennovo.jizhang.ledger.db.entitiy.LedgerCategoryRemark;
import com.fennovo.jizhang.ledger.db.entitiy.LedgerCategoryTotalDetail;
import com.fennovo.jizhang.ledger.db.entitiy.LedgerDayAccountBean;
import com.fennovo.jizhang.ledger.db.entitiy.LedgerGetMonthTrend;
import com.fennovo.jizhang.ledger.db.entitiy.LedgerGetOneDayTopByMonth;
import com.fennovo.jizhang.ledger.db.entitiy.LedgerMonthListExpensesIncomTotal;
import com.fennovo.jizhang.ledger.db.entitiy.LedgerYearExpensesIncomTotal;
import com.fennovo.jizhang.ledger.db.entitiy.LedgerYearMonthExpensesIncomeTotal;
import com.fennovo.jizhang.net.resp.ChangeSelectBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Room implementation of LedgerDao; LedgerDataBase_Impl builds it for getCategoryDao. Every query
 * only reads. Each :name of the SQL becomes one ? bound in text order, so a name used twice is
 * bound twice. A null String argument binds SQL NULL, which "=" never matches.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AccountCategoryDaoImpl implements LedgerDao {
  // Set once by the constructor and read by every query method. Nothing in this class replaces or
  // closes it, so whoever passed it in controls the database's lifetime.
  private final RoomDatabase __db;

  // Stores the database without touching it. A null argument is accepted here and only fails at
  // the first query, when that method calls __db.assertNotSuspendingTransaction() on it.
  public AccountCategoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }

  // Returns each distinct owner_uid of the account_detail rows for one uid and bid. GROUP BY
  // owner_uid folds repeated owners into one row, so an owner with ten rows is listed once. This
  // query reads account_detail, not account_category_detail, and has no db_status filter, so every
  // stored row counts. When nothing matches, the list is empty, not null.
  @Override
  public List<String> getJoinMember(final String uid, final int bid) {
    // Placeholder 1 takes uid and placeholder 2 takes bid. The bind steps below must keep that
    // order, because positions, not names, link values to the ? marks.
    final String _sql = "select owner_uid from account_detail where uid=? and bid=? group by owner_uid";
    // acquire takes a statement from Room's shared pool, sized for two arguments. The count must
    // match the ? marks in _sql, and the finally block hands the statement back with release().
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    // bid is an int, so it is bound with bindLong and can never bind NULL, unlike the String
    // arguments.
    _statement.bindLong(_argIndex, bid);
    // This is Room's guard for blocking reads. It throws when a suspending (coroutine) transaction
    // is open on the database but the calling thread is not part of it, rather than read outside
    // that transaction.
    __db.assertNotSuspendingTransaction();
    // false tells DBUtil not to copy the result into an in-memory cursor, and null passes no
    // cancellation signal. The cursor therefore reads straight from the database and must be
    // closed in the finally block below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getCount() sizes the list to the number of result rows before the loop reads any of them.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once and returns
      // false at the end. An empty result skips the loop and returns an empty list.
      while (_cursor.moveToNext()) {
        // Column 0 is owner_uid. A NULL owner becomes a null entry, and since GROUP BY puts all
        // NULLs into one group, at most one null entry can appear.
        _result.add(_cursor.isNull(0) ? null : _cursor.getString(0));
      }
      return _result;
    } finally {
      // Closing inside finally frees the cursor even when reading a row throws.
      _cursor.close();
      // release() returns the statement to Room's pool after the cursor is closed. The statement
      // must not be used again after this call.
      _statement.release();
    }
  }

  // Totals the account column over one year's rows whose category_type_main is the literal
  // 'expenses', for one uid and bid. It has no db_status filter. sumByYearAndType with type
  // 'expenses' would also leave out rows whose db_status is 2, and it takes bid as text.
  @Override
  public double getExpensesByYear(final String uid, final int bid, final String year) {
    // Three placeholders: uid, bid, year, bound in that order below. The word 'expenses' is fixed
    // text in the SQL, not an argument.
    final String _sql = "select sum(account) from account_category_detail where category_type_main = 'expenses' and uid = ? and bid = ? and year = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, bid);
    _argIndex = 3;
    if (year == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, year);
    }
    // Same guard as in every method here. It runs before the query so the check happens before any
    // database work starts.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // No row, or a NULL aggregate, reads as 0.
      return _cursor.moveToFirst() ? _cursor.getDouble(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts the account_category_detail rows for the uid and bid whose db_status is 0, 1 or 2 or
  // whose server_id is still NULL. A row that meets both tests is counted once. count(record_id)
  // skips rows with a NULL record_id, and an empty match counts 0 rather than NULL.
  @Override
  public long countUnsyncedRecords(final String uid, final int bid) {
    // Uses the same row test as getUnsyncedRecordsLimit, so this is the size of the set that
    // method draws from. Because that method takes no offset, repeating it returns the same rows
    // until they stop matching.
    final String _sql = "select count(record_id) as count from account_category_detail where (db_status in (0, 1, 2) or server_id is null) and uid = ? and bid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, bid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // No row, or a NULL aggregate, reads as 0.
      return _cursor.moveToFirst() ? _cursor.getLong(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns up to limit full rows that pass the same test as countUnsyncedRecords. With no ORDER
  // BY, SQLite decides which matching rows come first. With no offset, calling again returns the
  // same rows until their db_status or server_id changes.
  @Override
  public List<LedgerAccountCategoryDetail> getUnsyncedRecordsLimit(final String uid, final int bid, final int limit) {
    // LIMIT ? is the third placeholder. SQLite treats a negative limit as no cap at all and a
    // limit of 0 as returning no rows.
    final String _sql = "select * from account_category_detail where (db_status in (0, 1, 2) or server_id is null) and uid = ? and bid = ? LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, bid);
    _argIndex = 3;
    // limit is bound last because LIMIT follows the two WHERE placeholders in the SQL text.
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LedgerAccountCategoryDetail> _result = new ArrayList<LedgerAccountCategoryDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // select * returns every column of the table, so each name the converter looks up is
        // found.
        _result.add(__entityCursorConverter_LedgerAccountCategoryDetail(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads up to limit rows from account_detail_delete for the uid and bid that already carry a
  // server_id, and maps each into LedgerAccountCategoryDetail. The converter looks columns up by
  // name, so a field that this table lacks comes back null or 0 instead of failing.
  // countDeletedSynced counts the same set of rows.
  @Override
  public List<LedgerAccountCategoryDetail> getDeletedSyncedRecords(final String uid, final int bid, final int limit) {
    // server_id is not null is the only status test here. There is no db_status filter and no
    // ORDER BY, so which rows fill the limit is up to SQLite.
    final String _sql = "select * from account_detail_delete where uid = ? and bid = ? and server_id is not null LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, bid);
    _argIndex = 3;
    // limit fills the third placeholder. A negative value lets SQLite return every matching row.
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LedgerAccountCategoryDetail> _result = new ArrayList<LedgerAccountCategoryDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_LedgerAccountCategoryDetail(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts the account_detail_delete rows for the uid and bid that have a server_id, the same set
  // getDeletedSyncedRecords pages through. count() over no rows gives 0.
  @Override
  public long countDeletedSynced(final String uid, final int bid) {
    // Two placeholders, uid then bid. The server_id test needs no argument.
    final String _sql = "select count(record_id) from account_detail_delete where uid = ? and bid = ? and server_id is not null";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, bid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // No row, or a NULL aggregate, reads as 0.
      return _cursor.moveToFirst() ? _cursor.getLong(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Finds the newest date among the account_detail rows for the uid and bid, skipping rows whose
  // db_status is 2. The sort compares year first, then month, then day, so rows 2023/12/30 and
  // 2024/01/02 give 2024/01/02.
  @Override
  public FirstOrLastDate getLatestDate(final String uid, final int bid) {
    // Only year, month and day are selected, which is exactly what the FirstOrLastDate converter
    // reads. LIMIT 1 keeps the top row of the descending sort.
    final String _sql = "select year,month,day from account_detail where db_status <> 2 and uid = ? and bid = ? order by year desc,month desc, day desc LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, bid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // null when no row matches.
      return _cursor.moveToFirst() ? __entityCursorConverter_FirstOrLastDate(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Like getLatestDate, but narrowed to one cid. Here bid arrives as a String and is bound as text
  // rather than as a number.
  @Override
  public FirstOrLastDate getLatestDateByCategory(final String uid, final String bid, final String cid) {
    // Three placeholders in order: uid, bid, cid. Rows with db_status 2 are skipped, as in
    // getLatestDate.
    final String _sql = "select year,month,day from account_detail where db_status <> 2 and uid = ? and bid = ? and cid = ? order by year desc,month desc, day desc LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    // bid is a String here, so it can be null. That binds NULL, and the query then matches
    // nothing.
    if (bid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bid);
    }
    _argIndex = 3;
    if (cid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // null when no row matches.
      return _cursor.moveToFirst() ? __entityCursorConverter_FirstOrLastDate(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Mirror of getLatestDate with ascending order. It gives the oldest account_detail date for the
  // uid and bid among rows not in db_status 2.
  @Override
  public FirstOrLastDate getEarliestDate(final String uid, final int bid) {
    // Same WHERE clause as getLatestDate; only the three ORDER BY directions differ. The pair
    // therefore bounds the same set of rows from both ends.
    final String _sql = "select year,month,day from account_detail where db_status <> 2 and uid = ? and bid = ? order by year asc,month asc, day asc LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, bid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // null when no row matches.
      return _cursor.moveToFirst() ? __entityCursorConverter_FirstOrLastDate(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Groups one week's rows of the given category_type_main by cid and returns one
  // LedgerCategoryTotalDetail per category, biggest total first. total is the sum of account. The
  // other selected columns, such as client_id, day or remark, come from one row of the group that
  // SQLite picks. Example: cid 7 with entries 12.5 and 7.5 gives one row with total 20.0.
  @Override
  public List<LedgerCategoryTotalDetail> getCategoryTotalsByWeekAndType(final String week, final String category_type_main, final String uid, final String bid) {
    // Four placeholders in text order: week, category_type_main, uid, bid. Rows with db_status 2
    // are dropped before grouping, so they never reach a total.
    final String _sql = "select client_id, day,week,month,year,remark,category_name,cid,category_type, icon_name,sum(account) as total from account_category_detail where week = ? and category_type_main = ? and uid = ? and bid = ? and db_status <> 2 group by cid order by total desc";
    // owner_uid is not selected here, so the converter leaves that field null for these rows.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (week == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, week);
    }
    _argIndex = 2;
    if (category_type_main == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category_type_main);
    }
    _argIndex = 3;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 4;
    if (bid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LedgerCategoryTotalDetail> _result = new ArrayList<LedgerCategoryTotalDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Each row passes through the shared converter, which fills the fields from whatever
        // columns this SELECT returned.
        _result.add(__entityCursorConverter_LedgerCategoryTotalDetail(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The same per-category breakdown as getCategoryTotalsByWeekAndType, but for a whole year. It
  // returns one row per cid with the summed account as total, largest first, and leaves out
  // db_status 2 rows. maxCategoryTotalByYearAndType returns the first row's total.
  @Override
  public List<LedgerCategoryTotalDetail> getCategoryTotalsByYearAndType(final String year, final String type, final String uid, final String bid) {
    // The parameter named type fills placeholder 2, the category_type_main test. year, uid and bid
    // fill 1, 3 and 4.
    final String _sql = "select client_id,day,week,month,year,remark,category_name,cid,category_type, icon_name,sum(account) as total from account_category_detail where year = ? and category_type_main = ? and uid = ? and bid = ? and db_status <> 2 group by cid order by total desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (year == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, year);
    }
    _argIndex = 2;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 3;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 4;
    if (bid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LedgerCategoryTotalDetail> _result = new ArrayList<LedgerCategoryTotalDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_LedgerCategoryTotalDetail(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Groups a year's rows of one category_type_main by owner_uid instead of cid, giving one total
  // per owner, largest first. owner_uid is selected so the converter fills it. The category
  // columns come from one row of each owner's group, not from a single category.
  @Override
  public List<LedgerCategoryTotalDetail> getOwnerTotalsByYearAndTypeOrdered(final String year, final String type, final String uid, final String bid) {
    // Rows whose owner_uid is NULL form one group of their own, so they show up as a single row
    // with a null owner.
    final String _sql = "select client_id,day,week,month,year,remark,category_name,cid,category_type, icon_name,sum(account) as total,owner_uid from account_category_detail where year = ? and category_type_main = ? and uid = ? and bid = ? and db_status <> 2 group by owner_uid order by total desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (year == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, year);
    }
    _argIndex = 2;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 3;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 4;
    if (bid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LedgerCategoryTotalDetail> _result = new ArrayList<LedgerCategoryTotalDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // The first row's total here equals what maxOwnerTotalByYearAndType returns for the same
        // arguments, because both queries use the same filter, grouping and total.
        _result.add(__entityCursorConverter_LedgerCategoryTotalDetail(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns each individual record of one cid in one year, not totals. account is renamed total so
  // the rows fit LedgerCategoryTotalDetail, and they are sorted by amount, largest first.
  @Override
  public List<LedgerCategoryTotalDetail> getCategoryRecordsByYear(final String year, final String cid, final String uid, final String bid) {
    // There is no GROUP BY, so a category with 30 records in the year gives 30 rows. Records in
    // db_status 2 are left out.
    final String _sql = "select client_id,day,week,month,year,remark,category_name,cid,category_type, icon_name,account  as total from account_category_detail where year = ? and cid = ? and uid = ? and bid = ? and db_status <> 2 order by account desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (year == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, year);
    }
    _argIndex = 2;
    if (cid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cid);
    }
    _argIndex = 3;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 4;
    if (bid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LedgerCategoryTotalDetail> _result = new ArrayList<LedgerCategoryTotalDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_LedgerCategoryTotalDetail(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the same rows as getCategoryRecordsByYear, ordered newest first by year, month and
  // day. The date column breaks ties between records on the same day.
  @Override
  public List<LedgerCategoryTotalDetail> getRecordsByYearAndCategory(final String year, final String cid, final String uid, final String bid) {
    // Only the ORDER BY differs from getCategoryRecordsByYear. The WHERE clause and the four
    // placeholders are identical.
    final String _sql = "select client_id,day,week,month,year,remark,category_name,cid,category_type, icon_name,account  as total from account_category_detail where year = ? and cid = ? and uid = ? and bid = ? and db_status <> 2 order by year desc, month desc, day desc, date desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (year == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, year);
    }
    _argIndex = 2;
    if (cid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cid);
    }
    _argIndex = 3;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 4;
    if (bid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LedgerCategoryTotalDetail> _result = new ArrayList<LedgerCategoryTotalDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_LedgerCategoryTotalDetail(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one cid's individual records within one week, newest first by year, month, day and
  // then date. total carries each record's own account.
  @Override
  public List<LedgerCategoryTotalDetail> getRecordsByWeekAndCategory(final String week, final String cid, final String uid, final String bid) {
    // Placeholders in order: week, cid, uid, bid. Records in db_status 2 are excluded.
    final String _sql = "select client_id, day,week,month,year,remark,category_name,cid,category_type, icon_name,account  as total from account_category_detail where week = ? and cid = ? and uid = ? and bid = ? and db_status <> 2 order by year desc, month desc, day desc, date desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (week == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, week);
    }
    _argIndex = 2;
    if (cid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cid);
    }
    _argIndex = 3;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 4;
    if (bid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LedgerCategoryTotalDetail> _result = new ArrayList<LedgerCategoryTotalDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_LedgerCategoryTotalDetail(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the same rows as getRecordsByWeekAndCategory, ordered by amount, largest first,
  // instead of by time.
  @Override
  public List<LedgerCategoryTotalDetail> getCategoryRecordsByWeekOrdered(final String week, final String cid, final String uid, final String bid) {
    // Only the ORDER BY differs from getRecordsByWeekAndCategory, so both return the same set of
    // records.
    final String _sql = "select client_id, day,week,month,year,remark,category_name,cid,category_type, icon_name,account  as total from account_category_detail where week = ? and cid = ? and uid = ? and bid = ? and db_status <> 2 order by account desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (week == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, week);
    }
    _argIndex = 2;
    if (cid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cid);
    }
    _argIndex = 3;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 4;
    if (bid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LedgerCategoryTotalDetail> _result = new ArrayList<LedgerCategoryTotalDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_LedgerCategoryTotalDetail(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Sums one cid's rows of a week per day value, giving one row per day that has records. Grouping
  // uses the day column alone, without year or month. The other columns of each row come from one
  // record of that day.
  @Override
  public List<LedgerCategoryTotalDetail> getDailyTotalsByWeekAndCategory(final String week, final String cid, final String uid, final String bid) {
    // Placeholders: week, cid, uid, bid. Records in db_status 2 are dropped before the per-day
    // sum.
    final String _sql = "select client_id, day,week,month,year,remark,category_name,cid,category_type, icon_name,sum(account) as total from account_category_detail where week = ? and cid = ? and uid = ? and bid = ? and db_status <> 2 group by day order by account desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (week == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, week);
    }
    _argIndex = 2;
    if (cid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cid);
    }
    _argIndex = 3;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 4;
    if (bid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LedgerCategoryTotalDetail> _result = new ArrayList<LedgerCategoryTotalDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_LedgerCategoryTotalDetail(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Totals rows of one category_type_main per cid over a span. The span is given as a start year
  // and month, an end year and month, and one shared day. It takes start-month rows on or after
  // that day, plus end-month rows before it. Example: 2023, 05, 2023, 06, day 15 keeps 15 May
  // onward and June rows before the 15th. Largest total first.
  @Override
  public List<LedgerCategoryTotalDetail> getCategoryTotalsInRangeByType(final String year, final String month, final String endYear, final String endMonth, final String day, final String type, final String uid, final String bid) {
    // Only the start and end months are tested, so a month lying between them matches neither
    // bracketed clause. When the start and end months are the same, day >= d and day < d together
    // cover that whole month.
    final String _sql = "select client_id,day,week,month,year,remark,category_name,cid,category_type, icon_name,sum(account) as total from account_category_detail where ((year = ? and month = ? and day >= ?) or (year = ? and month = ? and day < ?)) and category_type_main = ? and uid = ? and bid = ? and db_status <> 2 group by cid order by total desc";
    // Nine placeholders in order: start year, start month, day, end year, end month, day again,
    // category_type_main, uid, bid.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    if (year == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, year);
    }
    _argIndex = 2;
    if (month == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, month);
    }
    _argIndex = 3;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      // day fills placeholder 3 as the inclusive lower bound in the start month.
      _statement.bindString(_argIndex, day);
    }
    _argIndex = 4;
    if (endYear == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endYear);
    }
    _argIndex = 5;
    if (endMonth == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endMonth);
    }
    _argIndex = 6;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      // day is bound a second time, at placeholder 6, as the exclusive upper bound in the end
      // month. One value therefore splits both months.
      _statement.bindString(_argIndex, day);
    }
    _argIndex = 7;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 8;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 9;
    if (bid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LedgerCategoryTotalDetail> _result = new ArrayList<LedgerCategoryTotalDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_LedgerCategoryTotalDetail(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns per-day totals for one cid over the start-month/end-month span, largest first.
  // Grouping uses day alone, yet the two clauses never share a day value: the start month gives
  // days at or after day and the end month gives days before it. With day 15, each group therefore
  // holds the rows of one calendar day.
  @Override
  public List<LedgerCategoryTotalDetail> getDailyTotalsInRangeByCategory(final String year, final String month, final String endYear, final String endMonth, final String day, final String cid, final String uid, final String bid) {
    // Placeholders: start year, start month, day, end year, end month, day, cid, uid, bid. Records
    // in db_status 2 are excluded.
    final String _sql = "select client_id,day,week,month,year,remark,category_name,cid,category_type, icon_name,sum(account) as total from account_category_detail where ((year = ? and month = ? and day >= ?) or (year = ? and month = ? and day < ?)) and cid = ? and uid = ? and bid = ? and db_status <> 2 group by day order by total desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    if (year == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, year);
    }
    _argIndex = 2;
    if (month == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, month);
    }
    _argIndex = 3;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    _argIndex = 4;
    if (endYear == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endYear);
    }
    _argIndex = 5;
    if (endMonth == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endMonth);
    }
    _argIndex = 6;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    _argIndex = 7;
    if (cid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cid);
    }
    _argIndex = 8;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 9;
    if (bid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LedgerCategoryTotalDetail> _result = new ArrayList<LedgerCategoryTotalDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_LedgerCategoryTotalDetail(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one cid's individual records over the start-month/end-month span, newest first by
  // year, month, day and date. Each record carries its own account as total.
  @Override
  public List<LedgerCategoryTotalDetail> getCategoryRecordsInRange(final String year, final String month, final String endYear, final String endMonth, final String day, final String cid, final String uid, final String bid) {
    // No GROUP BY, so each matching record is one row. The span clauses work as in
    // getCategoryTotalsInRangeByType.
    final String _sql = "select client_id,day,week,month,year,remark,category_name,cid,category_type, icon_name,account  as total from account_category_detail where ((year = ? and month = ? and day >= ?) or (year = ? and month = ? and day < ?)) and cid = ? and uid = ? and bid = ? and db_status <> 2 order by year desc, month desc, day desc, date desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    if (year == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, year);
    }
    _argIndex = 2;
    if (month == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, month);
    }
    _argIndex = 3;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    _argIndex = 4;
    if (endYear == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endYear);
    }
    _argIndex = 5;
    if (endMonth == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endMonth);
    }
    _argIndex = 6;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    _argIndex = 7;
    if (cid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cid);
    }
    _argIndex = 8;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 9;
    if (bid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LedgerCategoryTotalDetail> _result = new ArrayList<LedgerCategoryTotalDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_LedgerCategoryTotalDetail(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the same rows as getCategoryRecordsInRange, sorted by amount, largest first.
  @Override
  public List<LedgerCategoryTotalDetail> getCategoryRecordsInRangeByAmount(final String year, final String month, final String endYear, final String endMonth, final String day, final String cid, final String uid, final String bid) {
    // Only the ORDER BY differs from getCategoryRecordsInRange; the nine bindings are identical.
    final String _sql = "select client_id,day,week,month,year,remark,category_name,cid,category_type, icon_name,account  as total from account_category_detail where ((year = ? and month = ? and day >= ?) or (year = ? and month = ? and day < ?)) and cid = ? and uid = ? and bid = ? and db_status <> 2 order by account desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    if (year == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, year);
    }
    _argIndex = 2;
    if (month == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, month);
    }
    _argIndex = 3;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    _argIndex = 4;
    if (endYear == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endYear);
    }
    _argIndex = 5;
    if (endMonth == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endMonth);
    }
    _argIndex = 6;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    _argIndex = 7;
    if (cid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cid);
    }
    _argIndex = 8;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 9;
    if (bid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LedgerCategoryTotalDetail> _result = new ArrayList<LedgerCategoryTotalDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_LedgerCategoryTotalDetail(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Totals one week's rows of a category_type_main per owner_uid, one row per owner. owner_uid is
  // selected, so the converter fills it.
  @Override
  public List<LedgerCategoryTotalDetail> getOwnerTotalsByWeekAndType(final String week, final String category_type_main, final String uid, final String bid) {
    // Placeholders: week, category_type_main, uid, bid. Owners whose rows are all in db_status 2
    // do not appear.
    final String _sql = "select client_id, day,week,month,year,remark,category_name,cid,category_type, icon_name,sum(account) as total,owner_uid from account_category_detail where week = ? and category_type_main = ? and uid = ? and bid = ? and db_status <> 2 group by owner_uid order by account desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (week == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, week);
    }
    _argIndex = 2;
    if (category_type_main == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category_type_main);
    }
    _argIndex = 3;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 4;
    if (bid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LedgerCategoryTotalDetail> _result = new ArrayList<LedgerCategoryTotalDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_LedgerCategoryTotalDetail(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns per-owner totals within one week for a single cid rather than a whole
  // category_type_main.
  @Override
  public List<LedgerCategoryTotalDetail> getOwnerTotalsByWeekAndCategory(final String week, final String cid, final String uid, final String bid) {
    // The second placeholder is cid here, where getOwnerTotalsByWeekAndType tests
    // category_type_main.
    final String _sql = "select client_id, day,week,month,year,remark,category_name,cid,category_type, icon_name,sum(account) as total,owner_uid from account_category_detail where week = ? and cid = ? and uid = ? and bid = ? and db_status <> 2 group by owner_uid order by account desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (week == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, week);
    }
    _argIndex = 2;
    if (cid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cid);
    }
    _argIndex = 3;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 4;
    if (bid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LedgerCategoryTotalDetail> _result = new ArrayList<LedgerCategoryTotalDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_LedgerCategoryTotalDetail(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns per-owner totals of one category_type_main over the start-month/end-month span,
  // largest total first. Rows in db_status 2 are dropped before grouping.
  // maxOwnerTotalInRangeByType returns the first row's total.
  @Override
  public List<LedgerCategoryTotalDetail> getOwnerTotalsInRangeByTypeOrdered(final String year, final String month, final String endYear, final String endMonth, final String day, final String type, final String uid, final String bid) {
    // Nine placeholders: the span takes six of them, with day at 3 and 6, then category_type_main,
    // uid and bid.
    final String _sql = "select client_id,day,week,month,year,remark,category_name,cid,category_type, icon_name,sum(account) as total,owner_uid from account_category_detail where ((year = ? and month = ? and day >= ?) or (year = ? and month = ? and day < ?)) and category_type_main = ? and uid = ? and bid = ? and db_status <> 2 group by owner_uid order by total desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    if (year == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, year);
    }
    _argIndex = 2;
    if (month == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, month);
    }
    _argIndex = 3;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    _argIndex = 4;
    if (endYear == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endYear);
    }
    _argIndex = 5;
    if (endMonth == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endMonth);
    }
    _argIndex = 6;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    _argIndex = 7;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 8;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 9;
    if (bid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LedgerCategoryTotalDetail> _result = new ArrayList<LedgerCategoryTotalDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_LedgerCategoryTotalDetail(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns per-owner totals of one cid over the start-month/end-month span, with owner_uid filled
  // from each group.
  @Override
  public List<LedgerCategoryTotalDetail> getOwnerTotalsInRangeByCategory(final String year, final String month, final String endYear, final String endMonth, final String day, final String cid, final String uid, final String bid) {
    // Same span and bindings as getOwnerTotalsInRangeByTypeOrdered, except placeholder 7 is a cid.
    final String _sql = "select client_id,day,week,month,year,remark,category_name,cid,category_type, icon_name,sum(account) as total,owner_uid from account_category_detail where ((year = ? and month = ? and day >= ?) or (year = ? and month = ? and day < ?)) and cid = ? and uid = ? and bid = ? and db_status <> 2 group by owner_uid order by account desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    if (year == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, year);
    }
    _argIndex = 2;
    if (month == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, month);
    }
    _argIndex = 3;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    _argIndex = 4;
    if (endYear == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endYear);
    }
    _argIndex = 5;
    if (endMonth == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endMonth);
    }
    _argIndex = 6;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    _argIndex = 7;
    if (cid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cid);
    }
    _argIndex = 8;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 9;
    if (bid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LedgerCategoryTotalDetail> _result = new ArrayList<LedgerCategoryTotalDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_LedgerCategoryTotalDetail(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns per-owner totals of one cid over one year, one row per owner_uid.
  @Override
  public List<LedgerCategoryTotalDetail> getOwnerTotalsByYearAndCategory(final String year, final String cid, final String uid, final String bid) {
    // Placeholders: year, cid, uid, bid. Records in db_status 2 are excluded before summing.
    final String _sql = "select client_id,day,week,month,year,remark,category_name,cid,category_type, icon_name,sum(account) as total,owner_uid from account_category_detail where year = ? and cid = ? and uid = ? and bid = ? and db_status <> 2 group by owner_uid order by account desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (year == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, year);
    }
    _argIndex = 2;
    if (cid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cid);
    }
    _argIndex = 3;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 4;
    if (bid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LedgerCategoryTotalDetail> _result = new ArrayList<LedgerCategoryTotalDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_LedgerCategoryTotalDetail(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the total of one category_type_main for a year as a single number. Compared with
  // getExpensesByYear using type 'expenses', it also drops db_status 2 rows and takes bid as text.
  @Override
  public double sumByYearAndType(final String year, final String type, final String uid, final String bid) {
    // A sum with no GROUP BY yields exactly one row, so moveToFirst below succeeds even when no
    // record matches.
    final String _sql = "select sum(account) from account_category_detail where year = ? and category_type_main = ? and uid = ? and bid = ? and db_status <> 2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (year == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, year);
    }
    _argIndex = 2;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 3;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 4;
    if (bid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // No row, or a NULL aggregate, reads as 0.
      return _cursor.moveToFirst() ? _cursor.getDouble(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the largest single account value among one cid's rows in a year, not a sum. A year
  // with entries 4.0, 9.5 and 2.0 gives 9.5.
  @Override
  public double maxAccountByYearAndCategory(final String year, final String cid, final String uid, final String bid) {
    // Records in db_status 2 are left out, so a large deleted-state entry cannot become the
    // maximum.
    final String _sql = "select max(account) from account_category_detail where year = ? and cid = ? and uid = ? and bid = ? and db_status <> 2 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (year == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, year);
    }
    _argIndex = 2;
    if (cid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cid);
    }
    _argIndex = 3;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 4;
    if (bid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // No row, or a NULL aggregate, reads as 0.
      return _cursor.moveToFirst() ? _cursor.getDouble(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the total of one cid's rows in a year as one number, with db_status 2 rows excluded.
  @Override
  public double sumAccountByYearAndCategory(final String year, final String cid, final String uid, final String bid) {
    // Placeholders: year, cid, uid, bid, the same filter as maxAccountByYearAndCategory.
    final String _sql = "select sum(account) from account_category_detail where year = ? and cid = ? and uid = ? and bid = ? and db_status <> 2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (year == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, year);
    }
    _argIndex = 2;
    if (cid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cid);
    }
    _argIndex = 3;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 4;
    if (bid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // No row, or a NULL aggregate, reads as 0.
      return _cursor.moveToFirst() ? _cursor.getDouble(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the largest single record of one cid within a week. The db_status test sits earlier in
  // the WHERE clause here, but the order of AND terms does not change which rows match.
  @Override
  public double maxAccountByWeekAndCategory(final String week, final String categoryId, final String uid, final String bid) {
    final String _sql = "select max(account) from account_category_detail where week = ? and cid = ? and db_status <> 2 and uid = ? and bid = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (week == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, week);
    }
    _argIndex = 2;
    // The parameter categoryId fills placeholder 2, the cid test.
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    _argIndex = 3;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 4;
    if (bid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // No row, or a NULL aggregate, reads as 0.
      return _cursor.moveToFirst() ? _cursor.getDouble(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the total of one cid's rows within a week, with db_status 2 excluded.
  @Override
  public double sumByWeekAndCategory(final String week, final String cid, final String uid, final String bid) {
    // Placeholders: week, cid, uid, bid.
    final String _sql = "select sum(account) from account_category_detail where week = ? and cid = ? and uid = ? and bid = ? and db_status <> 2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (week == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, week);
    }
    _argIndex = 2;
    if (cid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cid);
    }
    _argIndex = 3;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 4;
    if (bid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // No row, or a NULL aggregate, reads as 0.
      return _cursor.moveToFirst() ? _cursor.getDouble(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Builds per-day totals of one category_type_main between two dates. Each date is given as year,
  // month and the shared day; the start is inclusive and the end exclusive. Despite the alias
  // month_total, grouping by year, month and day gives one row per calendar day. No db_status
  // filter applies.
  @Override
  public List<LedgerGetMonthTrend> getMonthTrend(final String startYear, final String startMonth, final String endYear, final String endMonth, final String day, final String categoryType, final String uid, final int bid) {
    // date() needs YYYY-MM-DD text, so the parts must join into that form:
    // '2023'||'-'||'05'||'-'||'15' gives '2023-05-15'. A one-digit month or day makes date() NULL,
    // and the row then fails both comparisons. Rows sort by year ascending, then month descending;
    // day order within a month is left to SQLite.
    final String _sql = "select sum(account) as month_total,year,month,day from account_category_detail where date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?) and date(year||'-'||month||'-'||day) < date(?||'-'||?||'-'||?) and category_type_main = ? and uid = ? and bid = ? group by year,month,day order by year,month desc";
    // Nine placeholders: three for the start date, three for the end date, then
    // category_type_main, uid and bid.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    if (startYear == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startYear);
    }
    _argIndex = 2;
    if (startMonth == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startMonth);
    }
    _argIndex = 3;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      // day completes the start date at placeholder 3. It is bound again at 6 to complete the end
      // date.
      _statement.bindString(_argIndex, day);
    }
    _argIndex = 4;
    if (endYear == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endYear);
    }
    _argIndex = 5;
    if (endMonth == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endMonth);
    }
    _argIndex = 6;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    _argIndex = 7;
    if (categoryType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryType);
    }
    _argIndex = 8;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 9;
    // bid is an int here and fills the last placeholder with bindLong.
    _statement.bindLong(_argIndex, bid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LedgerGetMonthTrend> _result = new ArrayList<LedgerGetMonthTrend>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Each row carries month_total, year, month and day, which is exactly what the
        // LedgerGetMonthTrend converter reads.
        _result.add(__entityCursorConverter_LedgerGetMonthTrend(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Totals rows per category_type_main and calendar day over a span of three clauses: the start
  // month from day on, every later month of the start year, and the end month before day. Example:
  // start 2023/11, day 5, end 2024/02 keeps 5 Nov onward, all of December 2023 and 1–4 Feb 2024.
  // January 2024 meets none of the clauses. Sorted by month descending only.
  @Override
  public List<LedgerMonthListExpensesIncomTotal> getMonthlyTypeTotalsInRange(final String startYear, final String startMonth, final String endYear, final String endMonth, final String day, final String uid, final int bid) {
    // Ten placeholders: startYear, startMonth and day; startYear and startMonth again for the
    // month > clause; then endYear, endMonth, day, uid and bid.
    final String _sql = "select year, month,day,category_type_main,sum(account) as total from account_category_detail where ((year = ? and month = ? and day >= ?) or (year = ? and month > ?) or (year = ? and month = ? and day < ?)) and db_status <> 2 and uid = ? and bid = ? group by category_type_main, year,month,day order by month desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 10);
    int _argIndex = 1;
    if (startYear == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startYear);
    }
    _argIndex = 2;
    if (startMonth == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startMonth);
    }
    _argIndex = 3;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    _argIndex = 4;
    // startYear is bound a second time, at placeholder 4, for the (year = ? and month > ?) clause.
    if (startYear == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startYear);
    }
    _argIndex = 5;
    // startMonth fills placeholder 5 as the exclusive lower bound on month within the start year.
    if (startMonth == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startMonth);
    }
    _argIndex = 6;
    if (endYear == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endYear);
    }
    _argIndex = 7;
    if (endMonth == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endMonth);
    }
    _argIndex = 8;
    // day is bound again at placeholder 8 as the exclusive upper bound in the end month.
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    _argIndex = 9;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 10;
    _statement.bindLong(_argIndex, bid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LedgerMonthListExpensesIncomTotal> _result = new ArrayList<LedgerMonthListExpensesIncomTotal>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_LedgerMonthListExpensesIncomTotal(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns per-category totals of one category_type_main over the start-month/end-month span,
  // largest first. cid is renamed category_id, and GROUP BY uses that alias, which SQLite accepts.
  // year and month come from one row of each group. No db_status filter applies.
  @Override
  public List<LedgerCategoryMonthTotal> getCategoryMonthTotalsInRange(final String startYear, final String startMonth, final String endYear, final String endMonth, final String day, final String categoryType, final String uid, final int bid) {
    // Placeholders: start year, start month, day, end year, end month, day, category_type_main,
    // uid, bid.
    final String _sql = "select sum(account) as c_total , cid as category_id, category_name, icon_name, year,month from account_category_detail where ((year = ? and month = ? and day >= ?) or (year = ? and month = ? and day < ?)) and category_type_main = ? and uid = ? and bid = ? group by category_id order by c_total desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    if (startYear == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startYear);
    }
    _argIndex = 2;
    if (startMonth == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startMonth);
    }
    _argIndex = 3;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    _argIndex = 4;
    if (endYear == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endYear);
    }
    _argIndex = 5;
    if (endMonth == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endMonth);
    }
    _argIndex = 6;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    _argIndex = 7;
    if (categoryType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryType);
    }
    _argIndex = 8;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 9;
    _statement.bindLong(_argIndex, bid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LedgerCategoryMonthTotal> _result = new ArrayList<LedgerCategoryMonthTotal>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_LedgerCategoryMonthTotal(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Totals rows per category_type over the start-month/end-month span for the uid and bid,
  // excluding db_status 2. category_type_main comes from one row of each group. The parameters
  // arrive as start year, start month, day, end year, end month, which already matches the
  // placeholder order.
  @Override
  public List<AccountTotalByCategoryType> getAccountTypeTotal(final String sYear, final String sMonth, final String day, final String eYear, final String eMonth, final String uid, final int bid) {
    // Eight placeholders. There is no category filter, so every category_type present in the span
    // gives one row.
    final String _sql = "select sum(account) as total, category_type, category_type_main from account_category_detail where ((year = ? and month = ? and day >= ?) or (year = ? and month = ? and day < ?)) and db_status <> 2 and uid = ? and bid = ? group by category_type";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
    int _argIndex = 1;
    if (sYear == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sYear);
    }
    _argIndex = 2;
    if (sMonth == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sMonth);
    }
    _argIndex = 3;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    _argIndex = 4;
    if (eYear == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eYear);
    }
    _argIndex = 5;
    if (eMonth == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eMonth);
    }
    _argIndex = 6;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    _argIndex = 7;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 8;
    _statement.bindLong(_argIndex, bid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<AccountTotalByCategoryType> _result = new ArrayList<AccountTotalByCategoryType>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_AccountTotalByCategoryType(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the largest single account among rows of one category_type_main over the
  // start-month/end-month span, with db_status 2 excluded. categoryTypeMain is the last parameter
  // but fills placeholder 7, ahead of uid and bid.
  @Override
  public double maxAccountInRangeByType(final String sYear, final String sMonth, final String eYear, final String eMonth, final String day, final String uid, final int bid, final String categoryTypeMain) {
    // The alias total plays no part, because the result is read by position from column 0.
    final String _sql = "select max(account) as total from account_category_detail where ((year = ? and month = ? and day >= ?) or (year = ? and month = ? and day < ?)) and category_type_main = ? and uid = ? and bid = ? and db_status <> 2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    if (sYear == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sYear);
    }
    _argIndex = 2;
    if (sMonth == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sMonth);
    }
    _argIndex = 3;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    _argIndex = 4;
    if (eYear == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eYear);
    }
    _argIndex = 5;
    if (eMonth == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eMonth);
    }
    _argIndex = 6;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    _argIndex = 7;
    // categoryTypeMain is bound here, after the six span values and before uid.
    if (categoryTypeMain == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryTypeMain);
    }
    _argIndex = 8;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 9;
    _statement.bindLong(_argIndex, bid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // No row, or a NULL aggregate, reads as 0.
      return _cursor.moveToFirst() ? _cursor.getDouble(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The sum counterpart of maxAccountInRangeByType, with the same filter and the same argument
  // order. sumTypeInRange runs the same SQL but takes bid as text.
  @Override
  public double sumInRangeByType(final String sYear, final String sMonth, final String eYear, final String eMonth, final String day, final String uid, final int bid, final String categoryTypeMain) {
    // A sum without GROUP BY gives one row even for an empty span.
    final String _sql = "select sum(account) from account_category_detail where ((year = ? and month = ? and day >= ?) or (year = ? and month = ? and day < ?)) and category_type_main = ? and uid = ? and bid = ? and db_status <> 2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    if (sYear == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sYear);
    }
    _argIndex = 2;
    if (sMonth == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sMonth);
    }
    _argIndex = 3;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    _argIndex = 4;
    if (eYear == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eYear);
    }
    _argIndex = 5;
    if (eMonth == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eMonth);
    }
    _argIndex = 6;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    _argIndex = 7;
    if (categoryTypeMain == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryTypeMain);
    }
    _argIndex = 8;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 9;
    _statement.bindLong(_argIndex, bid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // No row, or a NULL aggregate, reads as 0.
      return _cursor.moveToFirst() ? _cursor.getDouble(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Pages one cid's records, then totals that page per day. The subquery picks limit records after
  // skipping offset, newest first by calendar date and then date. Joining back on record_id and
  // the date fields keeps only those records, and the outer GROUP BY sums them per day and
  // category_type_main. offset counts records, not days: limit 20, offset 20 covers records 21–40.
  @Override
  public List<ExpensesIncomeTotalByDay> getDailyTotalsByCategoryPage(final String cid, final String uid, final int bid, final int limit, final int offset) {
    // A day whose records fall on two pages shows a partial total on each page. The date() sort
    // needs year, month and day that form YYYY-MM-DD. record_id, date and client_id come from one
    // record of each day.
    final String _sql = "select a.record_id as record_id, a.date as date, a.client_id as client_id,sum(a.account) as sum_account,a.year as year,a.month as month,a.day as day,a.category_name as category_name,a.category_type_main as category_type_main,a.category_type as category_type from account_category_detail as a INNER join (select * from account_category_detail where cid = ? and db_status <> 2 and uid = ? and bid = ? order by date(year||'-'||month||'-'||day) desc, date desc limit ? offset ?) b on b.day = a.day and b.month = a.month and b.year = a.year and b.record_id = a.record_id  group by a.year,a.month,a.day,a.category_type_main order by date(a.year||'-'||a.month||'-'||a.day) desc, a.date desc";
    // Five placeholders, all inside the subquery: cid, uid, bid, limit, offset.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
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
    _argIndex = 4;
    // limit and offset bind as placeholders 4 and 5, after bid.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 5;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ExpensesIncomeTotalByDay> _result = new ArrayList<ExpensesIncomeTotalByDay>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_ExpensesIncomeTotalByDay(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Totals all of a user's rows per category_type_main across every year, skipping db_status 2, so
  // the result has one row per category_type_main value. year and category_type come from one row
  // of each group, so year is not a grouping key here even though it is selected.
  @Override
  public List<LedgerYearExpensesIncomTotal> getYearTypeTotalsByUser(final String uid, final int bid) {
    // category_type is selected twice, and both columns hold the same value. The converter's
    // lookup by name finds one of them.
    final String _sql = "select year, category_type_main, category_type, sum(account) as total,category_type from account_category_detail where db_status <> 2 and uid = ? and bid = ? group by category_type_main";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, bid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LedgerYearExpensesIncomTotal> _result = new ArrayList<LedgerYearExpensesIncomTotal>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_LedgerYearExpensesIncomTotal(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns per-category_type_main totals over the start-month/end-month span. year and month in
  // each row come from one row of its group. The parameters follow placeholder order: start year,
  // start month, day, end year, end month, uid, bid.
  @Override
  public List<LedgerYearMonthExpensesIncomeTotal> getYearMonthTotalsByUser(final String startYear, final String startMonth, final String day, final String endYear, final String endMonth, final String uid, final int bid) {
    // Records in db_status 2 are dropped before grouping, so each total covers only the remaining
    // rows.
    final String _sql = "select year, month, category_type_main, category_type, sum(account) as total,category_type from account_category_detail where ((year = ? and month = ? and day >= ?) or (year = ? and month = ? and day < ?)) and db_status <> 2 and uid = ? and bid = ? group by category_type_main";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
    int _argIndex = 1;
    if (startYear == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startYear);
    }
    _argIndex = 2;
    if (startMonth == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startMonth);
    }
    _argIndex = 3;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    _argIndex = 4;
    if (endYear == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endYear);
    }
    _argIndex = 5;
    if (endMonth == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endMonth);
    }
    _argIndex = 6;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    _argIndex = 7;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 8;
    _statement.bindLong(_argIndex, bid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LedgerYearMonthExpensesIncomeTotal> _result = new ArrayList<LedgerYearMonthExpensesIncomeTotal>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_LedgerYearMonthExpensesIncomeTotal(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns per-category_type_main totals over the three-clause span used by
  // getMonthlyTypeTotalsInRange, excluding db_status 2. The three clauses are the start month from
  // day on, later months of the start year, and the end month before day.
  @Override
  public List<LedgerYearExpensesIncomTotal> getYearTypeTotals(final String startYear, final String startMonth, final String endYear, final String endMonth, final String day, final String uid, final int bid) {
    // Ten placeholders, in the same order as getMonthlyTypeTotalsInRange.
    final String _sql = "select year, category_type_main, category_type, sum(account) as total,category_type from account_category_detail where ((year = ? and month = ? and day >= ?) or (year = ? and month > ?) or (year = ? and month = ? and day < ?)) and db_status <> 2 and uid = ? and bid = ? group by category_type_main";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 10);
    int _argIndex = 1;
    if (startYear == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startYear);
    }
    _argIndex = 2;
    if (startMonth == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startMonth);
    }
    _argIndex = 3;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    _argIndex = 4;
    // startYear and startMonth are bound again, at placeholders 4 and 5, for the month > clause.
    if (startYear == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startYear);
    }
    _argIndex = 5;
    if (startMonth == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startMonth);
    }
    _argIndex = 6;
    if (endYear == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endYear);
    }
    _argIndex = 7;
    if (endMonth == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endMonth);
    }
    _argIndex = 8;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    _argIndex = 9;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 10;
    _statement.bindLong(_argIndex, bid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LedgerYearExpensesIncomTotal> _result = new ArrayList<LedgerYearExpensesIncomTotal>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_LedgerYearExpensesIncomTotal(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Finds the day with the largest total of one category_type_main over the start-month/end-month
  // span. The subquery sums each calendar day, and the outer max() is its only aggregate, so
  // SQLite takes year, month, day and category_name from the row holding that maximum. An
  // aggregate without GROUP BY yields one row, so an empty span gives an object with null fields.
  @Override
  public LedgerGetOneDayTopByMonth getTopByMonthGetDay(final String startYear, final String startMonth, final String day, final String endYear, final String endMonth, final String category_type_main, final String uid, final int bid) {
    // category_name belongs to one record of the top day, not to the whole day. No db_status
    // filter applies, and the inner ORDER BY does not change which day max() picks.
    final String _sql = "select max(account) as account,year,month,day,category_name from (select sum(account) as account,year,month,day,category_name from account_category_detail where ((year = ? and month = ? and day >= ?) or (year = ? and month = ? and day < ?)) and category_type_main = ? and uid = ? and bid = ? group by year,month,day order by day asc)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    if (startYear == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startYear);
    }
    _argIndex = 2;
    if (startMonth == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startMonth);
    }
    _argIndex = 3;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    _argIndex = 4;
    if (endYear == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endYear);
    }
    _argIndex = 5;
    if (endMonth == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endMonth);
    }
    _argIndex = 6;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    _argIndex = 7;
    // category_type_main fills placeholder 7, after the six span values.
    if (category_type_main == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category_type_main);
    }
    _argIndex = 8;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 9;
    _statement.bindLong(_argIndex, bid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // null when no row matches.
      return _cursor.moveToFirst() ? __entityCursorConverter_LedgerGetOneDayTopByMonth(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the sum of one category_type_main on a single calendar day. There is no db_status
  // filter, so rows in db_status 2 count too.
  @Override
  public double sumByTypeAndDay(final String category_type_main, final String year, final String month, final String day, final String uid, final int bid) {
    // Placeholders: category_type_main, year, month, day, uid, bid.
    final String _sql = "select sum(account) from account_category_detail where category_type_main= ? and year = ? and month = ? and day = ? and uid = ? and bid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    if (category_type_main == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category_type_main);
    }
    _argIndex = 2;
    if (year == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, year);
    }
    _argIndex = 3;
    if (month == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, month);
    }
    _argIndex = 4;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    _argIndex = 5;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 6;
    _statement.bindLong(_argIndex, bid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // No row, or a NULL aggregate, reads as 0.
      return _cursor.moveToFirst() ? _cursor.getDouble(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the sum of one category_type_main over a whole month, with no db_status filter.
  @Override
  public double sumByTypeYearMonth(final String category_type_main, final String year, final String month, final String uid, final int bid) {
    // Placeholders: category_type_main, year, month, uid, bid.
    final String _sql = "select sum(account) from account_category_detail where category_type_main = ? and year = ? and month = ? and uid = ? and bid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (category_type_main == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category_type_main);
    }
    _argIndex = 2;
    if (year == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, year);
    }
    _argIndex = 3;
    if (month == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, month);
    }
    _argIndex = 4;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 5;
    _statement.bindLong(_argIndex, bid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // No row, or a NULL aggregate, reads as 0.
      return _cursor.moveToFirst() ? _cursor.getDouble(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns up to three of the largest records of one category_type_main on one day. db_status is
  // not filtered, and records with equal account come in the order SQLite finds them.
  @Override
  public List<LedgerAccountCategoryDetail> getTopRecordsByTypeAndDay(final String category_type_main, final String year, final String month, final String day, final String uid, final int bid) {
    // The cap of three is fixed text in the SQL, not an argument.
    final String _sql = "select * from account_category_detail where category_type_main = ? and year = ? and month = ? and day = ? and uid = ? and bid = ? order by account desc limit 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    if (category_type_main == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category_type_main);
    }
    _argIndex = 2;
    if (year == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, year);
    }
    _argIndex = 3;
    if (month == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, month);
    }
    _argIndex = 4;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    _argIndex = 5;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 6;
    _statement.bindLong(_argIndex, bid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LedgerAccountCategoryDetail> _result = new ArrayList<LedgerAccountCategoryDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_LedgerAccountCategoryDetail(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns up to three of the largest records of one category_type_main in one month, with no
  // db_status filter.
  @Override
  public List<LedgerAccountCategoryDetail> getTopRecordsByTypeAndMonth(final String category_type_main, final String year, final String month, final String uid, final int bid) {
    // Placeholders: category_type_main, year, month, uid, bid, then the fixed limit of 3.
    final String _sql = "select * from account_category_detail where category_type_main = ? and year = ? and month = ? and uid = ? and bid = ? order by account desc limit 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (category_type_main == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category_type_main);
    }
    _argIndex = 2;
    if (year == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, year);
    }
    _argIndex = 3;
    if (month == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, month);
    }
    _argIndex = 4;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 5;
    _statement.bindLong(_argIndex, bid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LedgerAccountCategoryDetail> _result = new ArrayList<LedgerAccountCategoryDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_LedgerAccountCategoryDetail(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the sum of rows whose category_type_main is 'expenses' over the start-month/end-month
  // span. uid and bid come first in the WHERE clause here, so they fill placeholders 1 and 2 and
  // the span fills 3 to 8. No db_status filter applies.
  @Override
  public double getDayExpenses(final String uid, final int bid, final String sYear, final String sMonth, final String day, final String eYear, final String eMonth) {
    // The parameters list bid second and the span after it, matching the placeholder order.
    final String _sql = "select sum(account) from account_category_detail where category_type_main = 'expenses' and uid = ? and bid = ? and ((year = ? and month = ? and day >= ?) or (year = ? and month = ? and day < ?))";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    // bid is bound at placeholder 2, ahead of the span, unlike the range queries that put it last.
    _statement.bindLong(_argIndex, bid);
    _argIndex = 3;
    if (sYear == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sYear);
    }
    _argIndex = 4;
    if (sMonth == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sMonth);
    }
    _argIndex = 5;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    _argIndex = 6;
    if (eYear == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eYear);
    }
    _argIndex = 7;
    if (eMonth == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eMonth);
    }
    _argIndex = 8;
    // day is bound again at placeholder 8 as the exclusive end-month bound.
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // No row, or a NULL aggregate, reads as 0.
      return _cursor.moveToFirst() ? _cursor.getDouble(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs the same SQL as sumInRangeByType, except bid is a String bound as text and type comes
  // before uid in the parameter list. The placeholder order is still span, type, uid, bid.
  @Override
  public double sumTypeInRange(final String year, final String month, final String endYear, final String endMonth, final String day, final String type, final String uid, final String bid) {
    // Rows in db_status 2 are excluded, as in sumInRangeByType.
    final String _sql = "select sum(account) from account_category_detail where ((year = ? and month = ? and day >= ?) or (year = ? and month = ? and day < ?)) and category_type_main = ? and uid = ? and bid = ? and db_status <> 2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    if (year == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, year);
    }
    _argIndex = 2;
    if (month == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, month);
    }
    _argIndex = 3;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    _argIndex = 4;
    if (endYear == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endYear);
    }
    _argIndex = 5;
    if (endMonth == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endMonth);
    }
    _argIndex = 6;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    _argIndex = 7;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 8;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 9;
    if (bid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // No row, or a NULL aggregate, reads as 0.
      return _cursor.moveToFirst() ? _cursor.getDouble(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the largest per-category total of one category_type_main over the
  // start-month/end-month span. The subquery sums each cid, and the outer max() keeps the top sum.
  // Example: cids summing to 30, 45 and 12 give 45. This equals the first total of
  // getCategoryTotalsInRangeByType for the same arguments.
  @Override
  public double maxCategoryTotalInRange(final String year, final String month, final String endYear, final String endMonth, final String day, final String type, final String uid, final String bid) {
    // The inner ORDER BY does not change the maximum. An empty span gives max() over no rows,
    // which is NULL.
    final String _sql = "select max(total) from (select sum(account) as total from account_category_detail where ((year = ? and month = ? and day >= ?) or (year = ? and month = ? and day < ?)) and category_type_main = ? and uid = ? and bid = ? and db_status <> 2 group by cid order by year,month,day desc,date asc)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    if (year == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, year);
    }
    _argIndex = 2;
    if (month == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, month);
    }
    _argIndex = 3;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    _argIndex = 4;
    if (endYear == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endYear);
    }
    _argIndex = 5;
    if (endMonth == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endMonth);
    }
    _argIndex = 6;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    _argIndex = 7;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 8;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 9;
    if (bid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // No row, or a NULL aggregate, reads as 0.
      return _cursor.moveToFirst() ? _cursor.getDouble(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the largest per-owner total of one category_type_main over the span. It equals the
  // first total of getOwnerTotalsInRangeByTypeOrdered for the same arguments.
  @Override
  public double maxOwnerTotalInRangeByType(final String year, final String month, final String endYear, final String endMonth, final String day, final String type, final String uid, final String bid) {
    // Grouping by owner_uid puts all rows with a NULL owner into one group, which can itself be
    // the maximum.
    final String _sql = "select max(total) from (select sum(account) as total from account_category_detail where ((year = ? and month = ? and day >= ?) or (year = ? and month = ? and day < ?)) and category_type_main = ? and uid = ? and bid = ? and db_status <> 2 group by owner_uid order by year,month,day desc,date asc)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    if (year == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, year);
    }
    _argIndex = 2;
    if (month == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, month);
    }
    _argIndex = 3;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    _argIndex = 4;
    if (endYear == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endYear);
    }
    _argIndex = 5;
    if (endMonth == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endMonth);
    }
    _argIndex = 6;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    _argIndex = 7;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 8;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 9;
    if (bid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // No row, or a NULL aggregate, reads as 0.
      return _cursor.moveToFirst() ? _cursor.getDouble(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the largest per-owner total of one cid over the start-month/end-month span.
  @Override
  public double maxOwnerTotalInRangeByCategory(final String year, final String month, final String endYear, final String endMonth, final String day, final String cid, final String uid, final String bid) {
    // Placeholder 7 is the cid. The other eight follow the usual span, uid, bid order.
    final String _sql = "select max(total) from (select sum(account) as total from account_category_detail where ((year = ? and month = ? and day >= ?) or (year = ? and month = ? and day < ?)) and cid = ? and uid = ? and bid = ? and db_status <> 2 group by owner_uid order by year,month,day desc,date asc)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    if (year == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, year);
    }
    _argIndex = 2;
    if (month == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, month);
    }
    _argIndex = 3;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    _argIndex = 4;
    if (endYear == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endYear);
    }
    _argIndex = 5;
    if (endMonth == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endMonth);
    }
    _argIndex = 6;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    _argIndex = 7;
    if (cid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cid);
    }
    _argIndex = 8;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 9;
    if (bid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // No row, or a NULL aggregate, reads as 0.
      return _cursor.moveToFirst() ? _cursor.getDouble(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the largest per-category total of one category_type_main within a week. It equals the
  // first total of getCategoryTotalsByWeekAndType for the same arguments.
  @Override
  public double maxCategoryTotalByWeekAndType(final String week, final String category_type_main, final String uid, final String bid) {
    // Placeholders: week, category_type_main, uid, bid. The db_status test sits before uid, which
    // does not change the match.
    final String _sql = "select max(total) from (select sum(account) as total from account_category_detail where week = ? and category_type_main = ? and db_status <> 2 and uid = ? and bid = ?  group by cid order by year desc,month desc,day desc,date asc)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (week == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, week);
    }
    _argIndex = 2;
    if (category_type_main == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category_type_main);
    }
    _argIndex = 3;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 4;
    if (bid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // No row, or a NULL aggregate, reads as 0.
      return _cursor.moveToFirst() ? _cursor.getDouble(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the largest per-owner total of one category_type_main within a week.
  @Override
  public double maxOwnerTotalByWeekAndType(final String week, final String category_type_main, final String uid, final String bid) {
    // Same WHERE clause as maxCategoryTotalByWeekAndType; only the grouping column differs.
    final String _sql = "select max(total) from (select sum(account) as total from account_category_detail where week = ? and category_type_main = ? and db_status <> 2 and uid = ? and bid = ?  group by owner_uid order by year desc,month desc,day desc,date asc)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (week == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, week);
    }
    _argIndex = 2;
    if (category_type_main == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category_type_main);
    }
    _argIndex = 3;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 4;
    if (bid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // No row, or a NULL aggregate, reads as 0.
      return _cursor.moveToFirst() ? _cursor.getDouble(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the largest per-owner total of one cid within a week.
  @Override
  public double maxOwnerTotalByWeekAndCategory(final String week, final String categoryId, final String uid, final String bid) {
    // categoryId fills placeholder 2, the cid test.
    final String _sql = "select max(total) from (select sum(account) as total from account_category_detail where week = ? and cid = ? and db_status <> 2 and uid = ? and bid = ?  group by owner_uid order by year desc,month desc,day desc,date asc)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (week == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, week);
    }
    _argIndex = 2;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    _argIndex = 3;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 4;
    if (bid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // No row, or a NULL aggregate, reads as 0.
      return _cursor.moveToFirst() ? _cursor.getDouble(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the total of one category_type_main within a week, with db_status 2 excluded.
  @Override
  public double sumByWeekAndType(final String week, final String category_type_main, final String uid, final String bid) {
    // Placeholders: week, category_type_main, uid, bid.
    final String _sql = "select sum(account) from account_category_detail where week = ? and category_type_main = ? and uid = ? and bid = ? and db_status <> 2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (week == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, week);
    }
    _argIndex = 2;
    if (category_type_main == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category_type_main);
    }
    _argIndex = 3;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 4;
    if (bid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // No row, or a NULL aggregate, reads as 0.
      return _cursor.moveToFirst() ? _cursor.getDouble(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the largest per-owner total of one cid over a year.
  @Override
  public double maxOwnerTotalByYearAndCategory(final String year, final String cid, final String uid, final String bid) {
    // Placeholders: year, cid, uid, bid. Rows in db_status 2 do not count toward any owner's sum.
    final String _sql = "select max(total) from (select sum(account) as total from account_category_detail where year = ? and cid = ? and uid = ? and bid = ? and db_status <> 2 group by owner_uid order by year,month,day desc,date asc)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (year == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, year);
    }
    _argIndex = 2;
    if (cid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cid);
    }
    _argIndex = 3;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 4;
    if (bid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // No row, or a NULL aggregate, reads as 0.
      return _cursor.moveToFirst() ? _cursor.getDouble(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the largest per-owner total of one category_type_main over a year. It equals the first
  // total of getOwnerTotalsByYearAndTypeOrdered for the same arguments.
  @Override
  public double maxOwnerTotalByYearAndType(final String year, final String type, final String uid, final String bid) {
    // type fills placeholder 2, the category_type_main test.
    final String _sql = "select max(total) from (select sum(account) as total from account_category_detail where year = ? and category_type_main = ? and uid = ? and bid = ? and db_status <> 2 group by owner_uid order by year,month,day desc,date asc)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (year == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, year);
    }
    _argIndex = 2;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 3;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 4;
    if (bid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // No row, or a NULL aggregate, reads as 0.
      return _cursor.moveToFirst() ? _cursor.getDouble(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the largest per-category total of one category_type_main over a year. It equals the
  // first total of getCategoryTotalsByYearAndType for the same arguments.
  @Override
  public double maxCategoryTotalByYearAndType(final String year, final String type, final String uid, final String bid) {
    // The same subquery as maxOwnerTotalByYearAndType, grouped by cid instead of owner_uid.
    final String _sql = "select max(total) from (select sum(account) as total from account_category_detail where year = ? and category_type_main = ? and uid = ? and bid = ? and db_status <> 2 group by cid order by year,month,day desc,date asc)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (year == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, year);
    }
    _argIndex = 2;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 3;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 4;
    if (bid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // No row, or a NULL aggregate, reads as 0.
      return _cursor.moveToFirst() ? _cursor.getDouble(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the total of one cid over the start-month/end-month span, with db_status 2 excluded.
  @Override
  public double sumAccountInRangeByCategory(final String year, final String month, final String endYear, final String endMonth, final String day, final String cid, final String uid, final String bid) {
    // Placeholders: start year, start month, day, end year, end month, day, cid, uid, bid.
    final String _sql = "select sum(account) from account_category_detail where ((year = ? and month = ? and day >= ?) or (year = ? and month = ? and day < ?)) and cid = ? and uid = ? and bid = ? and db_status <> 2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    if (year == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, year);
    }
    _argIndex = 2;
    if (month == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, month);
    }
    _argIndex = 3;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    _argIndex = 4;
    if (endYear == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endYear);
    }
    _argIndex = 5;
    if (endMonth == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endMonth);
    }
    _argIndex = 6;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    _argIndex = 7;
    if (cid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cid);
    }
    _argIndex = 8;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 9;
    if (bid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // No row, or a NULL aggregate, reads as 0.
      return _cursor.moveToFirst() ? _cursor.getDouble(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the largest single record of one cid over the start-month/end-month span.
  @Override
  public double maxAccountInRangeByCategory(final String year, final String month, final String endYear, final String endMonth, final String day, final String cid, final String uid, final String bid) {
    // max(account) compares individual records, so the result is one entry's amount, never a sum.
    final String _sql = "select max(account) from account_category_detail where ((year = ? and month = ? and day >= ?) or (year = ? and month = ? and day < ?)) and cid = ? and uid = ? and bid = ? and db_status <> 2 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    if (year == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, year);
    }
    _argIndex = 2;
    if (month == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, month);
    }
    _argIndex = 3;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    _argIndex = 4;
    if (endYear == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endYear);
    }
    _argIndex = 5;
    if (endMonth == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endMonth);
    }
    _argIndex = 6;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    _argIndex = 7;
    if (cid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cid);
    }
    _argIndex = 8;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 9;
    if (bid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // No row, or a NULL aggregate, reads as 0.
      return _cursor.moveToFirst() ? _cursor.getDouble(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns up to three of the largest records of one cid in a month. category_id fills the cid
  // placeholder. There is no db_status filter.
  @Override
  public List<LedgerAccountCategoryDetail> getTopRecordsByCategory(final String category_id, final String year, final String month, final String uid, final int bid) {
    // Placeholders: cid, year, month, uid, bid. The cap of three is fixed in the SQL.
    final String _sql = "select * from account_category_detail where cid = ? and year = ? and month = ? and uid = ? and bid = ? order by account desc limit 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (category_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category_id);
    }
    _argIndex = 2;
    if (year == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, year);
    }
    _argIndex = 3;
    if (month == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, month);
    }
    _argIndex = 4;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 5;
    _statement.bindLong(_argIndex, bid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LedgerAccountCategoryDetail> _result = new ArrayList<LedgerAccountCategoryDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_LedgerAccountCategoryDetail(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns up to three of the largest records of one cid on one calendar day, with no db_status
  // filter.
  @Override
  public List<LedgerAccountCategoryDetail> getTopRecordsByCategoryOnDay(final String category_id, final String year, final String month, final String day, final String uid, final int bid) {
    // Placeholders: cid, year, month, day, uid, bid.
    final String _sql = "select * from account_category_detail where cid = ? and year = ? and month = ? and day = ? and uid = ? and bid = ? order by account desc limit 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    if (category_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category_id);
    }
    _argIndex = 2;
    if (year == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, year);
    }
    _argIndex = 3;
    if (month == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, month);
    }
    _argIndex = 4;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    _argIndex = 5;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 6;
    _statement.bindLong(_argIndex, bid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LedgerAccountCategoryDetail> _result = new ArrayList<LedgerAccountCategoryDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_LedgerAccountCategoryDetail(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the total of one cid for a month. There is no db_status filter, so every stored row of
  // that month counts.
  @Override
  public double sumByCategoryYearMonth(final String category_id, final String year, final String month, final String uid, final int bid) {
    // Placeholders: cid, year, month, uid, bid.
    final String _sql = "select sum(account) from account_category_detail where cid = ? and year = ? and month = ? and uid = ? and bid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (category_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category_id);
    }
    _argIndex = 2;
    if (year == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, year);
    }
    _argIndex = 3;
    if (month == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, month);
    }
    _argIndex = 4;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 5;
    _statement.bindLong(_argIndex, bid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // No row, or a NULL aggregate, reads as 0.
      return _cursor.moveToFirst() ? _cursor.getDouble(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the total of one cid on a single calendar day, with no db_status filter.
  @Override
  public double sumByCategoryYearMonthDay(final String category_id, final String year, final String month, final String day, final String uid, final int bid) {
    // Placeholders: cid, year, month, day, uid, bid.
    final String _sql = "select sum(account) from account_category_detail where cid= ? and year = ? and month = ? and day = ? and uid = ? and bid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    if (category_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category_id);
    }
    _argIndex = 2;
    if (year == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, year);
    }
    _argIndex = 3;
    if (month == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, month);
    }
    _argIndex = 4;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    _argIndex = 5;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 6;
    _statement.bindLong(_argIndex, bid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // No row, or a NULL aggregate, reads as 0.
      return _cursor.moveToFirst() ? _cursor.getDouble(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the newest records for the uid and bid, up to limit, ordered by year, month and day,
  // then sort_time. Unlike most list queries here, it has no db_status filter.
  @Override
  public List<LedgerAccountCategoryDetail> getRecentRecords(final String uid, final int bid, final int limit) {
    // sort_time breaks ties among records of the same day. A negative limit makes SQLite return
    // every row.
    final String _sql = "select * from account_category_detail where uid = ? and bid = ? order by year desc ,month desc, day desc, sort_time desc limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, bid);
    _argIndex = 3;
    // limit fills the third and last placeholder.
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LedgerAccountCategoryDetail> _result = new ArrayList<LedgerAccountCategoryDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_LedgerAccountCategoryDetail(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one row per month for one cid in a year, with total as that month's sum, largest month
  // first. day, client_id and the other columns come from one row of each month.
  @Override
  public List<LedgerCategoryTotalDetail> getMonthlyCategoryTotals(final String year, final String cid, final String uid, final String bid) {
    // Placeholders: year, cid, uid, bid. Rows in db_status 2 are excluded before the monthly sums.
    final String _sql = "select client_id,day,week,month,year,remark,category_name,cid,category_type, icon_name,sum(account) as total from account_category_detail where year = ? and cid = ? and uid = ? and bid = ? and db_status <> 2 group by month order by total desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (year == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, year);
    }
    _argIndex = 2;
    if (cid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cid);
    }
    _argIndex = 3;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 4;
    if (bid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LedgerCategoryTotalDetail> _result = new ArrayList<LedgerCategoryTotalDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_LedgerCategoryTotalDetail(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one row per month for a category_type_main in a year, with total as that month's sum,
  // largest first.
  @Override
  public List<LedgerCategoryTotalDetail> getMonthlyTypeTotals(final String year, final String type, final String uid, final String bid) {
    // Only the second placeholder differs from getMonthlyCategoryTotals: category_type_main
    // instead of cid.
    final String _sql = "select client_id,day,week,month,year,remark,category_name,cid,category_type, icon_name,sum(account) as total from account_category_detail where year = ? and category_type_main = ? and uid = ? and bid = ? and db_status <> 2 group by month order by total desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (year == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, year);
    }
    _argIndex = 2;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 3;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 4;
    if (bid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LedgerCategoryTotalDetail> _result = new ArrayList<LedgerCategoryTotalDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_LedgerCategoryTotalDetail(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists one day's records with any attached remark image path, newest sort_time first. The LEFT
  // JOIN keeps records without an image, and their local_path and server_path are null. GROUP BY
  // a.client_id folds a record joined to several images into one row carrying one image's paths.
  @Override
  public List<LedgerAccountCategoryRemarkDetail> getRemarkDetailsByDate(final String year, final String month, final String day, final String uid, final int bid) {
    // Each column is aliased to the plain name the converter searches for, so the a. and r.
    // prefixes never reach the cursor. Rows in db_status 2 are excluded.
    final String _sql = "select a.record_id as record_id,a.client_id as client_id,a.server_id as server_id,a.account as account,a.year as year,a.month as month,a.day as day,a.week as week,a.date as date,a.date_s as date_s,a.sort_time as sort_time,a.remark as remark,a.auto_tally as auto_tally,a.db_status as db_status,a.uid as uid,a.cid as cid,a.bid as bid,a.category_name as category_name,a.icon_name as icon_name,a.icon_url as icon_url,a.category_type as category_type,a.category_type_main as category_type_main,r.local_path as local_path,r.server_path as server_path,a.owner_uid as owner_uid from account_category_detail as a left join remark_image as r on (a.client_id = r.client_id) where a.year = ? and a.month = ? and a.day = ? and a.db_status <> 2 and a.uid = ? and a.bid = ? group by a.client_id order by a.sort_time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (year == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, year);
    }
    _argIndex = 2;
    if (month == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, month);
    }
    _argIndex = 3;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    _argIndex = 4;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 5;
    _statement.bindLong(_argIndex, bid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LedgerAccountCategoryRemarkDetail> _result = new ArrayList<LedgerAccountCategoryRemarkDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Each row becomes a LedgerAccountCategoryRemarkDetail, whose converter also reads the two
        // image path columns.
        _result.add(__entityCursorConverter_LedgerAccountCategoryRemarkDetail(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the same rows as getRemarkDetailsByDate. Because the filter fixes year, month and day,
  // the longer ORDER BY in effect sorts by sort_time alone.
  @Override
  public List<LedgerAccountCategoryRemarkDetail> getRemarksByTime(final String year, final String month, final String day, final String uid, final int bid) {
    // Placeholders: year, month, day, uid, bid, in the same order as getRemarkDetailsByDate.
    final String _sql = "select a.record_id as record_id,a.client_id as client_id,a.server_id as server_id,a.account as account,a.year as year,a.month as month,a.day as day,a.week as week,a.date as date,a.date_s as date_s,a.sort_time as sort_time,a.remark as remark,a.auto_tally as auto_tally,a.db_status as db_status,a.uid as uid,a.cid as cid,a.bid as bid,a.category_name as category_name,a.icon_name as icon_name,a.icon_url as icon_url,a.category_type as category_type,a.category_type_main as category_type_main,r.local_path as local_path,r.server_path as server_path,a.owner_uid as owner_uid from account_category_detail as a left join remark_image as r on (a.client_id = r.client_id) where a.year = ? and a.month = ? and a.day = ? and a.db_status <> 2 and a.uid = ? and a.bid = ? group by a.client_id order by a.year desc,a.month desc,a.day desc,a.sort_time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (year == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, year);
    }
    _argIndex = 2;
    if (month == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, month);
    }
    _argIndex = 3;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    _argIndex = 4;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 5;
    _statement.bindLong(_argIndex, bid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LedgerAccountCategoryRemarkDetail> _result = new ArrayList<LedgerAccountCategoryRemarkDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_LedgerAccountCategoryRemarkDetail(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Pages one cid's records together with their remark image paths, newest first by calendar date
  // and then date. It returns limit rows after skipping offset. It drops db_status 2 rows and uses
  // the same order as getDailyTotalsByCategoryPage, but it returns records instead of day totals.
  @Override
  public List<LedgerAccountCategoryRemarkDetail> getRemarkQueryByCategoryTimeLimit(final String cid, final String uid, final int bid, final int limit, final int offset) {
    // limit and offset apply after GROUP BY a.client_id, so they count grouped records, one per
    // client_id. The date() sort needs year, month and day forming YYYY-MM-DD.
    final String _sql = "select a.record_id as record_id,a.client_id as client_id,a.server_id as server_id,a.account as account,a.year as year,a.month as month,a.day as day,a.week as week,a.date as date,a.date_s as date_s,a.sort_time as sort_time,a.remark as remark,a.auto_tally as auto_tally,a.db_status as db_status,a.uid as uid,a.cid as cid,a.bid as bid,a.category_name as category_name,a.icon_name as icon_name,a.icon_url as icon_url,a.category_type as category_type,a.category_type_main as category_type_main,r.local_path as local_path,r.server_path as server_path,a.owner_uid as owner_uid from account_category_detail as a left join remark_image as r on (a.client_id = r.client_id)  where a.cid = ? and a.db_status <> 2 and a.uid = ? and a.bid = ? group by a.client_id order by date(year||'-'||month||'-'||day) desc, date desc limit ? offset ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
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
    _argIndex = 4;
    // limit and offset fill placeholders 4 and 5, after bid.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 5;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LedgerAccountCategoryRemarkDetail> _result = new ArrayList<LedgerAccountCategoryRemarkDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_LedgerAccountCategoryRemarkDetail(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists records with remark image paths over the start-month/end-month span, newest first by
  // year, month, day and sort_time, with db_status 2 excluded.
  @Override
  public List<LedgerAccountCategoryRemarkDetail> getRemarkDetailsInRange(final String sYear, final String sMonth, final String eYear, final String eMonth, final String day, final String uid, final int bid) {
    // The span clauses are written with the a. prefix because remark_image is joined in. The
    // parameters are bound as start year, start month, day, end year, end month, day.
    final String _sql = "select a.record_id as record_id,a.client_id as client_id,a.server_id as server_id,a.account as account,a.year as year,a.month as month,a.day as day,a.week as week,a.date as date,a.date_s as date_s,a.sort_time as sort_time,a.remark as remark,a.auto_tally as auto_tally,a.db_status as db_status,a.uid as uid,a.cid as cid,a.bid as bid,a.category_name as category_name,a.icon_name as icon_name,a.icon_url as icon_url,a.category_type as category_type,a.category_type_main as category_type_main,r.local_path as local_path,r.server_path as server_path,a.owner_uid as owner_uid from account_category_detail as a left join remark_image as r on (a.client_id = r.client_id) where ((a.year = ? and a.month = ? and a.day >= ?) or (a.year = ? and a.month = ? and a.day < ?)) and a.db_status <> 2 and a.uid = ? and a.bid = ? group by a.client_id order by a.year desc,a.month desc,a.day desc,a.sort_time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
    int _argIndex = 1;
    if (sYear == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sYear);
    }
    _argIndex = 2;
    if (sMonth == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sMonth);
    }
    _argIndex = 3;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    _argIndex = 4;
    if (eYear == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eYear);
    }
    _argIndex = 5;
    if (eMonth == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eMonth);
    }
    _argIndex = 6;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    _argIndex = 7;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 8;
    _statement.bindLong(_argIndex, bid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LedgerAccountCategoryRemarkDetail> _result = new ArrayList<LedgerAccountCategoryRemarkDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_LedgerAccountCategoryRemarkDetail(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns up to limit of the largest records of one category_type_main over the
  // start-month/end-month span. categoryType is the sixth parameter but fills placeholder 1, since
  // category_type_main leads the WHERE clause. limit is the seventh parameter yet binds last, at
  // 10.
  @Override
  public List<LedgerAccountCategoryDetail> getTopRecordsInRangeByType(final String startYear, final String startMonth, final String endYear, final String endMonth, final String day, final String categoryType, final int limit, final String uid, final int bid) {
    // There is no db_status filter, and records with equal account come in the order SQLite finds
    // them.
    final String _sql = "select * from account_category_detail where category_type_main = ? and ((year = ? and month = ? and day >= ?) or (year = ? and month = ? and day < ?)) and uid = ? and bid = ? order by account desc limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 10);
    int _argIndex = 1;
    if (categoryType == null) {
      _statement.bindNull(_argIndex);
    } else {
      // categoryType fills placeholder 1, ahead of the six span values.
      _statement.bindString(_argIndex, categoryType);
    }
    _argIndex = 2;
    if (startYear == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startYear);
    }
    _argIndex = 3;
    if (startMonth == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startMonth);
    }
    _argIndex = 4;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    _argIndex = 5;
    if (endYear == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endYear);
    }
    _argIndex = 6;
    if (endMonth == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endMonth);
    }
    _argIndex = 7;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    _argIndex = 8;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 9;
    _statement.bindLong(_argIndex, bid);
    _argIndex = 10;
    // limit is bound at placeholder 10. A negative value removes the cap.
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LedgerAccountCategoryDetail> _result = new ArrayList<LedgerAccountCategoryDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_LedgerAccountCategoryDetail(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Pages the records of one category_type_main over the span, largest amount first, then newest
  // date. limit and offset bind as placeholders 10 and 11. Unlike getRecordsInRangeOrdered, no
  // db_status filter applies.
  @Override
  public List<LedgerAccountCategoryDetail> getRecordsInRangePage(final String startYear, final String startMonth, final String endYear, final String endMonth, final String day, final String categoryType, final String uid, final int bid, final int limit, final int offset) {
    // Eleven placeholders: six for the span, then category_type_main, uid, bid, limit and offset.
    final String _sql = "select * from account_category_detail where ((year = ? and month = ? and day >= ?) or (year = ? and month = ? and day < ?)) and category_type_main = ? and uid = ? and bid = ? order by account desc, year desc, month desc, day desc limit ? offset ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 11);
    int _argIndex = 1;
    if (startYear == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startYear);
    }
    _argIndex = 2;
    if (startMonth == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startMonth);
    }
    _argIndex = 3;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    _argIndex = 4;
    if (endYear == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endYear);
    }
    _argIndex = 5;
    if (endMonth == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endMonth);
    }
    _argIndex = 6;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    _argIndex = 7;
    if (categoryType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryType);
    }
    _argIndex = 8;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 9;
    _statement.bindLong(_argIndex, bid);
    _argIndex = 10;
    // limit is bound at placeholder 10 and offset at 11.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 11;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LedgerAccountCategoryDetail> _result = new ArrayList<LedgerAccountCategoryDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_LedgerAccountCategoryDetail(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns all records of one category_type_main over the span, largest amount first, with
  // db_status 2 excluded.
  @Override
  public List<LedgerAccountCategoryDetail> getRecordsInRangeOrdered(final String sYear, final String sMonth, final String eYear, final String eMonth, final String day, final String uid, final int bid, final String categoryTypeMain) {
    // categoryTypeMain is the last parameter but fills placeholder 7, after the span. The ties are
    // ordered by year, month and day, newest first.
    final String _sql = "select * from account_category_detail where ((year = ? and month = ? and day >= ?) or (year = ? and month = ? and day < ?)) and category_type_main = ? and uid = ? and bid = ? and db_status <> 2 order by account desc, year desc, month desc, day desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    if (sYear == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sYear);
    }
    _argIndex = 2;
    if (sMonth == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sMonth);
    }
    _argIndex = 3;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    _argIndex = 4;
    if (eYear == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eYear);
    }
    _argIndex = 5;
    if (eMonth == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eMonth);
    }
    _argIndex = 6;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    _argIndex = 7;
    if (categoryTypeMain == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryTypeMain);
    }
    _argIndex = 8;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 9;
    _statement.bindLong(_argIndex, bid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LedgerAccountCategoryDetail> _result = new ArrayList<LedgerAccountCategoryDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_LedgerAccountCategoryDetail(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the same rows as getRecordsInRangeOrdered, ordered newest first by year, month, day
  // and sort_time.
  @Override
  public List<LedgerAccountCategoryDetail> getRecordsInRangeByType(final String sYear, final String sMonth, final String eYear, final String eMonth, final String day, final String uid, final int bid, final String categoryTypeMain) {
    // Only the ORDER BY differs from getRecordsInRangeOrdered; the nine placeholders are the same.
    final String _sql = "select * from account_category_detail where ((year = ? and month = ? and day >= ?) or (year = ? and month = ? and day < ?)) and category_type_main = ? and uid = ? and bid = ? and db_status <> 2 order by year desc, month desc, day desc, sort_time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    if (sYear == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sYear);
    }
    _argIndex = 2;
    if (sMonth == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sMonth);
    }
    _argIndex = 3;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    _argIndex = 4;
    if (eYear == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eYear);
    }
    _argIndex = 5;
    if (eMonth == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eMonth);
    }
    _argIndex = 6;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    _argIndex = 7;
    if (categoryTypeMain == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryTypeMain);
    }
    _argIndex = 8;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 9;
    _statement.bindLong(_argIndex, bid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LedgerAccountCategoryDetail> _result = new ArrayList<LedgerAccountCategoryDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_LedgerAccountCategoryDetail(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the records between two full dates, both ends inclusive, newest first, with no
  // db_status filter. Both sides go through date(), so each set of three parts must form
  // YYYY-MM-DD text. Begin 2023, 05, 01 and end 2023, 05, 31 cover all of May 2023.
  @Override
  public List<LedgerAccountCategoryDetail> getRecordsInDateRange(final String beginYear, final String beginMonth, final String beginDay, final String endYear, final String endMonth, final String endDay, final String uid, final int bid) {
    // Eight placeholders: beginYear, beginMonth, beginDay, endYear, endMonth, endDay, uid, bid.
    // Unlike the day-split span queries, each end has its own day here.
    final String _sql = "select * from account_category_detail where date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?) and date(year||'-'||month||'-'||day) <= date(?||'-'||?||'-'||?) and uid = ? and bid = ? order by date(year||'-'||month||'-'||day) desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
    int _argIndex = 1;
    if (beginYear == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, beginYear);
    }
    _argIndex = 2;
    if (beginMonth == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, beginMonth);
    }
    _argIndex = 3;
    if (beginDay == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, beginDay);
    }
    _argIndex = 4;
    if (endYear == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endYear);
    }
    _argIndex = 5;
    if (endMonth == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endMonth);
    }
    _argIndex = 6;
    if (endDay == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endDay);
    }
    _argIndex = 7;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 8;
    _statement.bindLong(_argIndex, bid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LedgerAccountCategoryDetail> _result = new ArrayList<LedgerAccountCategoryDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_LedgerAccountCategoryDetail(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns up to ten of the most-used remarks for a category name. Non-empty remarks are grouped
  // by their text and counted, most frequent first. Ties fall back to the year, month, day and
  // sort_time of one row of each group. Matching is on category_name, not cid.
  @Override
  public List<LedgerCategoryRemark> getCategoryRemarkList(final String categoryName, final String uid, final int bid) {
    // Example: remarks 'a', 'a', 'b' under the category give ('a', 2) then ('b', 1). The limit of
    // ten is fixed in the SQL, and db_status is not filtered.
    final String _sql = "select remark, category_name, count(remark) as count from account_category_detail where category_name = ? and remark <> '' and remark is not null and uid = ? and bid = ? group by remark order by count desc, year desc,month desc,day desc, sort_time desc limit 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (categoryName == null) {
      _statement.bindNull(_argIndex);
    } else {
      // categoryName fills placeholder 1, the category_name test.
      _statement.bindString(_argIndex, categoryName);
    }
    _argIndex = 2;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, bid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LedgerCategoryRemark> _result = new ArrayList<LedgerCategoryRemark>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_LedgerCategoryRemark(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one expense category's name, type and icon in book_category_detail by numeric cid. No
  // total is selected, so the returned object's total is null.
  @Override
  public LedgerAccountCategoryTotal getExpensesCategory(final long cid, final String uid, final int bid) {
    // Placeholders: cid, uid, bid. The expense restriction is fixed text in the SQL.
    final String _sql = "select cid, category_name, category_type, icon_name from book_category_detail where category_type_main = 'expenses' and cid = ? and uid = ? and bid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // cid is a long here and is bound with bindLong, not as text.
    _statement.bindLong(_argIndex, cid);
    _argIndex = 2;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, bid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // null when no row matches.
      return _cursor.moveToFirst() ? __entityCursorConverter_LedgerAccountCategoryTotal(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one expense category's total for a year. As an aggregate without GROUP BY it yields
  // one row, so when nothing matches the method returns an object with null name and total rather
  // than null.
  @Override
  public LedgerAccountCategoryTotal getExpensesCategoryTotalByYear(final long cid, final String uid, final int bid, final String year) {
    // Placeholders: cid, uid, bid, year. There is no db_status filter.
    final String _sql = "select cid, category_name, category_type, icon_name, sum(account) as total from account_category_detail where category_type_main = 'expenses' and cid = ? and uid = ? and bid = ? and year = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cid);
    _argIndex = 2;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, bid);
    _argIndex = 4;
    if (year == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, year);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // null when no row matches.
      return _cursor.moveToFirst() ? __entityCursorConverter_LedgerAccountCategoryTotal(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The same as getExpensesCategoryTotalByYear, but over the start-month/end-month span. cid, uid
  // and bid fill placeholders 1–3 and the span fills 4–9. No db_status filter applies.
  @Override
  public LedgerAccountCategoryTotal getExpensesCategoryTotalInRange(final long cid, final String uid, final int bid, final String sYear, final String sMonth, final String day, final String eYear, final String eMonth) {
    // Like the yearly version, this aggregate yields one row even for an empty span.
    final String _sql = "select cid, category_name, category_type, icon_name, sum(account) as total from account_category_detail where category_type_main = 'expenses' and cid = ? and uid = ? and bid = ? and ((year = ? and month = ? and day >= ?) or (year = ? and month = ? and day < ?))";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cid);
    _argIndex = 2;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, bid);
    _argIndex = 4;
    if (sYear == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sYear);
    }
    _argIndex = 5;
    if (sMonth == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sMonth);
    }
    _argIndex = 6;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    _argIndex = 7;
    if (eYear == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eYear);
    }
    _argIndex = 8;
    if (eMonth == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eMonth);
    }
    _argIndex = 9;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // null when no row matches.
      return _cursor.moveToFirst() ? __entityCursorConverter_LedgerAccountCategoryTotal(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts how many records each category of one category_type_main has, for categories present in
  // book_category with the same cid, uid and bid. The inner join drops records that have no such
  // category. Rows are ordered by corder ascending.
  @Override
  public List<ChangeSelectBean> getCategoryUsageCounts(final String uid, final int bid, final String category_type_main) {
    // count(a.cid) counts joined rows, so it equals the number of records only when book_category
    // holds one row per cid, uid and bid.
    final String _sql = "select a.category_name, a.icon_name, a.cid, a.category_type, count(a.cid) as count from account_category_detail as a join book_category as b on a.cid=b.cid and a.uid=b.uid and a.bid = b.bid where a.uid = ? and a.bid = ? and category_type_main=? group by a.cid order by corder asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, bid);
    _argIndex = 3;
    if (category_type_main == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category_type_main);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ChangeSelectBean> _result = new ArrayList<ChangeSelectBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_ChangeSelectBean(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Totals per category_type_main and year across all of the user's rows, newest year first,
  // skipping db_status 2. month and day come from one row of each group.
  @Override
  public List<LedgerMonthListExpensesIncomTotal> getYearlyTypeTotalsByUser(final String uid, final int bid) {
    // Two placeholders, uid then bid. The year grouping has no argument.
    final String _sql = "select year, month,day,category_type_main,sum(account) as total from account_category_detail where db_status <> 2 and uid = ? and bid = ? group by category_type_main, year order by year desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, bid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LedgerMonthListExpensesIncomTotal> _result = new ArrayList<LedgerMonthListExpensesIncomTotal>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_LedgerMonthListExpensesIncomTotal(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs any prebuilt SupportSQLiteQuery on this database and returns the open cursor. No
  // statement is released here, because the caller owns the query object.
  @Override
  public Cursor rawQuery(final SupportSQLiteQuery query) {
    // The same transaction guard as the typed queries, applied before the caller's SQL runs.
    __db.assertNotSuspendingTransaction();
    // The caller closes the returned Cursor.
    return DBUtil.query(__db, query, false, null);
  }

  // Behaves the same as rawQuery: it runs the same guard and the same DBUtil.query call, so either
  // one can serve a caller.
  @Override
  public Cursor rawQueryCursor(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // The caller closes the returned Cursor.
    return DBUtil.query(__db, query, false, null);
  }

  // Totals one day's rows per category_type_main, excluding db_status 2. Because the filter fixes
  // the day, grouping by day and type gives one row per type present. record_id, date and
  // client_id come from one row of each group.
  @Override
  public List<ExpensesIncomeTotalByDay> getDayTypeTotalsByDate(final String year, final String month, final String day, final String uid, final int bid) {
    // Placeholders: year, month, day, uid, bid.
    final String _sql = "select record_id, date, client_id,sum(account) as sum_account,year,month,day,category_name,category_type_main,category_type from account_category_detail where year = ? and month = ? and day = ? and db_status <> 2 and uid = ? and bid = ? group by day,category_type_main order by year,month,day desc, sort_time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (year == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, year);
    }
    _argIndex = 2;
    if (month == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, month);
    }
    _argIndex = 3;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    _argIndex = 4;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 5;
    _statement.bindLong(_argIndex, bid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ExpensesIncomeTotalByDay> _result = new ArrayList<ExpensesIncomeTotalByDay>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_ExpensesIncomeTotalByDay(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the same rows as getDayTypeTotalsByDate, sorted only by sort_time descending.
  @Override
  public List<ExpensesIncomeTotalByDay> getDayTypeTotalsByDateSorted(final String year, final String month, final String day, final String uid, final int bid) {
    // Only the ORDER BY differs from getDayTypeTotalsByDate.
    final String _sql = "select record_id, date, client_id, sum(account) as sum_account,year,month,day,category_name,category_type_main,category_type from account_category_detail where year = ? and month = ? and day = ? and db_status <> 2 and uid = ? and bid = ? group by day,category_type_main order by sort_time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (year == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, year);
    }
    _argIndex = 2;
    if (month == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, month);
    }
    _argIndex = 3;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    _argIndex = 4;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 5;
    _statement.bindLong(_argIndex, bid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ExpensesIncomeTotalByDay> _result = new ArrayList<ExpensesIncomeTotalByDay>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_ExpensesIncomeTotalByDay(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns per-day, per-type totals over the start-month/end-month span, newest first. Grouping
  // uses day without month, but the two clauses never share a day value, so each group stays one
  // calendar day.
  @Override
  public List<ExpensesIncomeTotalByDay> getDayTypeTotalsInRange(final String sYear, final String sMonth, final String day, final String eYear, final String eMonth, final String uid, final int bid) {
    // Placeholders: start year, start month, day, end year, end month, day, uid, bid. Rows in
    // db_status 2 are excluded.
    final String _sql = "select record_id, date, client_id, sum(account) as sum_account,year,month,day,category_name,category_type_main,category_type from account_category_detail where ((year = ? and month = ? and day >= ?) or (year = ? and month = ? and day < ?)) and db_status <> 2 and uid = ? and bid = ? group by day,category_type_main order by year desc,month desc,day desc, sort_time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
    int _argIndex = 1;
    if (sYear == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sYear);
    }
    _argIndex = 2;
    if (sMonth == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sMonth);
    }
    _argIndex = 3;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    _argIndex = 4;
    if (eYear == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eYear);
    }
    _argIndex = 5;
    if (eMonth == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eMonth);
    }
    _argIndex = 6;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    _argIndex = 7;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 8;
    _statement.bindLong(_argIndex, bid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ExpensesIncomeTotalByDay> _result = new ArrayList<ExpensesIncomeTotalByDay>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_ExpensesIncomeTotalByDay(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Totals each day of one month per category_type_main, earliest day first, with no db_status
  // filter. A day with rows of two types gives two rows.
  @Override
  public List<LedgerDayAccountBean> getDayTypeTotalsByMonth(final String year, final String month, final String uid, final int bid) {
    // Placeholders: year, month, uid, bid.
    final String _sql = "select category_type_main, day, sum(account) as total from account_category_detail where year = ? and month = ? and uid = ? and bid = ? group by day, category_type_main order by day asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (year == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, year);
    }
    _argIndex = 2;
    if (month == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, month);
    }
    _argIndex = 3;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 4;
    _statement.bindLong(_argIndex, bid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LedgerDayAccountBean> _result = new ArrayList<LedgerDayAccountBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_LedgerDayAccountBean(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Finds the latest account_category_detail date on or before a given date for the uid and bid,
  // with no db_status filter. The bound parts must form YYYY-MM-DD text for date() to compare
  // them.
  @Override
  public FirstOrLastDate getLatestDateOnOrBefore(final String year, final String month, final String day, final String uid, final int bid) {
    // The date() comparison filters the rows; the plain year, month and day sort then picks the
    // newest of them.
    final String _sql = "select year,month,day from account_category_detail where date(year||'-'||month||'-'||day) <= date(?||'-'||?||'-'||?) and uid = ? and bid = ? order by year desc,month desc,day desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (year == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, year);
    }
    _argIndex = 2;
    if (month == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, month);
    }
    _argIndex = 3;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    _argIndex = 4;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 5;
    _statement.bindLong(_argIndex, bid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // null when no row matches.
      return _cursor.moveToFirst() ? __entityCursorConverter_FirstOrLastDate(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists each distinct day value that has records in one month, with no db_status filter. GROUP
  // BY day removes repeats, and without ORDER BY the order is left to SQLite.
  @Override
  public List<String> getRecordDaysByMonth(final String year, final String month, final String uid, final int bid) {
    // Placeholders: year, month, uid, bid.
    final String _sql = "select day from account_category_detail where year = ? and month = ? and uid = ? and bid = ? group by day";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (year == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, year);
    }
    _argIndex = 2;
    if (month == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, month);
    }
    _argIndex = 3;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 4;
    _statement.bindLong(_argIndex, bid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // A NULL day becomes a null entry; all NULL days fall into one group.
        _result.add(_cursor.isNull(0) ? null : _cursor.getString(0));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one full record per calendar day that has rows of the given cid, oldest day first.
  // Each record is one that SQLite picks from its day, so it stands for the day, not for a total.
  // bid and cid arrive as text.
  @Override
  public List<LedgerAccountCategoryDetail> getDayGroupsByCategory(final String uid, final String bid, final String cid) {
    // Placeholders: uid, bid, cid. There is no db_status filter.
    final String _sql = "select * from account_category_detail where uid = ? and bid = ? and cid = ? group by year, month, day order by year,month,day";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    if (bid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bid);
    }
    _argIndex = 3;
    if (cid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LedgerAccountCategoryDetail> _result = new ArrayList<LedgerAccountCategoryDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_LedgerAccountCategoryDetail(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one record per week value for the uid and bid, sorted by the year, month and day of
  // the record each group keeps.
  @Override
  public List<LedgerAccountCategoryDetail> getWeekGroups(final String uid, final String bid) {
    // Placeholders: uid then bid. There is no db_status filter.
    final String _sql = "select * from account_category_detail where uid = ? and bid = ? group by week order by year,month,day";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    if (bid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LedgerAccountCategoryDetail> _result = new ArrayList<LedgerAccountCategoryDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_LedgerAccountCategoryDetail(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one record per calendar day for the uid and bid, oldest first.
  @Override
  public List<LedgerAccountCategoryDetail> getDayGroups(final String uid, final String bid) {
    // Grouping by year, month and day together keeps the same day number in different months
    // apart.
    final String _sql = "select * from account_category_detail where uid = ? and bid = ? group by year, month, day order by year,month,day";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    if (bid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LedgerAccountCategoryDetail> _result = new ArrayList<LedgerAccountCategoryDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_LedgerAccountCategoryDetail(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one record per year value for the uid and bid.
  @Override
  public List<LedgerAccountCategoryDetail> getYearGroups(final String uid, final String bid) {
    // The month and day in the ORDER BY belong to the record each year's group keeps.
    final String _sql = "select * from account_category_detail where uid = ? and bid = ? group by year order by year,month,day";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    if (bid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LedgerAccountCategoryDetail> _result = new ArrayList<LedgerAccountCategoryDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_LedgerAccountCategoryDetail(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one record per week value for one cid of the uid and bid.
  @Override
  public List<LedgerAccountCategoryDetail> getWeekGroupsByCategory(final String uid, final String bid, final String cid) {
    // Placeholders: uid, bid, cid.
    final String _sql = "select * from account_category_detail where uid = ? and bid = ? and cid = ? group by week order by year,month,day";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    if (bid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bid);
    }
    _argIndex = 3;
    if (cid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LedgerAccountCategoryDetail> _result = new ArrayList<LedgerAccountCategoryDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_LedgerAccountCategoryDetail(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one record per year value for one cid of the uid and bid.
  @Override
  public List<LedgerAccountCategoryDetail> getYearGroupsByCategory(final String uid, final String bid, final String cid) {
    // Placeholders: uid, bid, cid. No db_status filter applies.
    final String _sql = "select * from account_category_detail where uid = ? and bid = ? and cid = ? group by year order by year,month,day";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    if (bid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bid);
    }
    _argIndex = 3;
    if (cid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LedgerAccountCategoryDetail> _result = new ArrayList<LedgerAccountCategoryDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_LedgerAccountCategoryDetail(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns per-day totals of one category_type_main within a week, with db_status 2 excluded.
  // Grouping uses the day column alone.
  @Override
  public List<LedgerCategoryTotalDetail> getDailyTotalsByWeekAndType(final String week, final String category_type_main, final String uid, final String bid) {
    // Placeholders: week, category_type_main, uid, bid.
    final String _sql = "select client_id, day,week,month,year,remark,category_name,cid,category_type, icon_name,sum(account) as total from account_category_detail where week = ? and category_type_main = ? and uid = ? and bid = ? and db_status <> 2 group by day order by account desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (week == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, week);
    }
    _argIndex = 2;
    if (category_type_main == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category_type_main);
    }
    _argIndex = 3;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 4;
    if (bid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LedgerCategoryTotalDetail> _result = new ArrayList<LedgerCategoryTotalDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_LedgerCategoryTotalDetail(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns per-day totals of one category_type_main over the span, largest first. The start and
  // end months give disjoint day values, so grouping by day alone keeps each group to one calendar
  // day. Here day is the third parameter, already in placeholder order.
  @Override
  public List<LedgerCategoryTotalDetail> getDailyTotalsInRangeByType(final String year, final String month, final String day, final String endYear, final String endMonth, final String type, final String uid, final String bid) {
    // Placeholders: year, month, day, endYear, endMonth, day, category_type_main, uid, bid.
    final String _sql = "select client_id,day,week,month,year,remark,category_name,cid,category_type, icon_name,sum(account) as total from account_category_detail where ((year = ? and month = ? and day >= ?) or (year = ? and month = ? and day < ?)) and category_type_main = ? and uid = ? and bid = ? and db_status <> 2 group by day order by total desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    if (year == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, year);
    }
    _argIndex = 2;
    if (month == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, month);
    }
    _argIndex = 3;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    _argIndex = 4;
    if (endYear == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endYear);
    }
    _argIndex = 5;
    if (endMonth == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endMonth);
    }
    _argIndex = 6;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    _argIndex = 7;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 8;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 9;
    if (bid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LedgerCategoryTotalDetail> _result = new ArrayList<LedgerCategoryTotalDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_LedgerCategoryTotalDetail(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Fetches one record by client_id and uid, with no bid or db_status test, so a record in any
  // book or status is found. limit 1 keeps only the first match when several rows share the
  // client_id.
  @Override
  public LedgerAccountCategoryDetail getByClientId(final String client_id, final String uid) {
    // Two placeholders: client_id then uid.
    final String _sql = "select * from account_category_detail where client_id =? and  uid = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (client_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, client_id);
    }
    _argIndex = 2;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // null when no row matches.
      return _cursor.moveToFirst() ? __entityCursorConverter_LedgerAccountCategoryDetail(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Builds a LedgerAccountCategoryDetail from the current cursor row. It serves the select *
  // queries, the account_detail_delete query and any other row source, since each column is found
  // by name.
  private LedgerAccountCategoryDetail __entityCursorConverter_LedgerAccountCategoryDetail(Cursor cursor) {
    // Columns the query does not return read as null, or 0 for a non-null number.
    final int _cursorIndexOfRecordId = CursorUtil.getColumnIndex(cursor, "record_id");
    final int _cursorIndexOfClientId = CursorUtil.getColumnIndex(cursor, "client_id");
    final int _cursorIndexOfServerId = CursorUtil.getColumnIndex(cursor, "server_id");
    final int _cursorIndexOfAccount = CursorUtil.getColumnIndex(cursor, "account");
    final int _cursorIndexOfYear = CursorUtil.getColumnIndex(cursor, "year");
    final int _cursorIndexOfMonth = CursorUtil.getColumnIndex(cursor, "month");
    final int _cursorIndexOfDay = CursorUtil.getColumnIndex(cursor, "day");
    final int _cursorIndexOfWeek = CursorUtil.getColumnIndex(cursor, "week");
    final int _cursorIndexOfDate = CursorUtil.getColumnIndex(cursor, "date");
    final int _cursorIndexOfDateS = CursorUtil.getColumnIndex(cursor, "date_s");
    final int _cursorIndexOfSortTime = CursorUtil.getColumnIndex(cursor, "sort_time");
    final int _cursorIndexOfRemark = CursorUtil.getColumnIndex(cursor, "remark");
    final int _cursorIndexOfAutoTally = CursorUtil.getColumnIndex(cursor, "auto_tally");
    final int _cursorIndexOfDbStatus = CursorUtil.getColumnIndex(cursor, "db_status");
    final int _cursorIndexOfUid = CursorUtil.getColumnIndex(cursor, "uid");
    final int _cursorIndexOfCid = CursorUtil.getColumnIndex(cursor, "cid");
    final int _cursorIndexOfBid = CursorUtil.getColumnIndex(cursor, "bid");
    final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndex(cursor, "category_name");
    final int _cursorIndexOfIconName = CursorUtil.getColumnIndex(cursor, "icon_name");
    final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndex(cursor, "icon_url");
    final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndex(cursor, "category_type");
    final int _cursorIndexOfCategoryTypeMain = CursorUtil.getColumnIndex(cursor, "category_type_main");
    final int _cursorIndexOfOwnerUid = CursorUtil.getColumnIndex(cursor, "owner_uid");
    // record_id, cid and bid use primitive types and are read without an isNull check. The boxed
    // fields, such as account or date, become null for SQL NULL.
    final long _tmpRecordId = _cursorIndexOfRecordId == -1 ? 0 : cursor.getLong(_cursorIndexOfRecordId);
    final String _tmpClientId = _cursorIndexOfClientId == -1 ? null : cursor.getString(_cursorIndexOfClientId);
    final String _tmpServerId = _cursorIndexOfServerId == -1 ? null : cursor.getString(_cursorIndexOfServerId);
    // account is boxed, so a NULL amount stays null rather than becoming 0.0.
    final Double _tmpAccount = _cursorIndexOfAccount == -1 || cursor.isNull(_cursorIndexOfAccount) ? null : cursor.getDouble(_cursorIndexOfAccount);
    final String _tmpYear = _cursorIndexOfYear == -1 ? null : cursor.getString(_cursorIndexOfYear);
    final String _tmpMonth = _cursorIndexOfMonth == -1 ? null : cursor.getString(_cursorIndexOfMonth);
    final String _tmpDay = _cursorIndexOfDay == -1 ? null : cursor.getString(_cursorIndexOfDay);
    final String _tmpWeek = _cursorIndexOfWeek == -1 ? null : cursor.getString(_cursorIndexOfWeek);
    final Long _tmpDate = _cursorIndexOfDate == -1 || cursor.isNull(_cursorIndexOfDate) ? null : cursor.getLong(_cursorIndexOfDate);
    final String _tmpDateS = _cursorIndexOfDateS == -1 ? null : cursor.getString(_cursorIndexOfDateS);
    final Long _tmpSortTime = _cursorIndexOfSortTime == -1 || cursor.isNull(_cursorIndexOfSortTime) ? null : cursor.getLong(_cursorIndexOfSortTime);
    final String _tmpRemark = _cursorIndexOfRemark == -1 ? null : cursor.getString(_cursorIndexOfRemark);
    final Integer _tmpAutoTally = _cursorIndexOfAutoTally == -1 || cursor.isNull(_cursorIndexOfAutoTally) ? null : cursor.getInt(_cursorIndexOfAutoTally);
    final Integer _tmpDbStatus = _cursorIndexOfDbStatus == -1 || cursor.isNull(_cursorIndexOfDbStatus) ? null : cursor.getInt(_cursorIndexOfDbStatus);
    final String _tmpUid = _cursorIndexOfUid == -1 ? null : cursor.getString(_cursorIndexOfUid);
    // cid is read as a long here, while the LedgerCategoryTotalDetail converter reads the same
    // column as a String.
    final long _tmpCid = _cursorIndexOfCid == -1 ? 0 : cursor.getLong(_cursorIndexOfCid);
    final int _tmpBid = _cursorIndexOfBid == -1 ? 0 : cursor.getInt(_cursorIndexOfBid);
    final String _tmpCategoryName = _cursorIndexOfCategoryName == -1 ? null : cursor.getString(_cursorIndexOfCategoryName);
    final String _tmpIconName = _cursorIndexOfIconName == -1 ? null : cursor.getString(_cursorIndexOfIconName);
    final String _tmpIconUrl = _cursorIndexOfIconUrl == -1 ? null : cursor.getString(_cursorIndexOfIconUrl);
    final Integer _tmpCategoryType = _cursorIndexOfCategoryType == -1 || cursor.isNull(_cursorIndexOfCategoryType) ? null : cursor.getInt(_cursorIndexOfCategoryType);
    final String _tmpCategoryTypeMain = _cursorIndexOfCategoryTypeMain == -1 ? null : cursor.getString(_cursorIndexOfCategoryTypeMain);
    final String _tmpOwnerUid = _cursorIndexOfOwnerUid == -1 ? null : cursor.getString(_cursorIndexOfOwnerUid);
    // The arguments follow the constructor's parameter order. Adding a column means adding both a
    // lookup above and an argument here in the matching position.
    return new LedgerAccountCategoryDetail(_tmpRecordId, _tmpClientId, _tmpServerId, _tmpAccount, _tmpYear, _tmpMonth, _tmpDay, _tmpWeek, _tmpDate, _tmpDateS, _tmpSortTime, _tmpRemark, _tmpAutoTally, _tmpDbStatus, _tmpUid, _tmpCid, _tmpBid, _tmpCategoryName, _tmpIconName, _tmpIconUrl, _tmpCategoryType, _tmpCategoryTypeMain, _tmpOwnerUid);
  }

  // Reads year, month and day as strings, the three columns every date query here selects.
  private FirstOrLastDate __entityCursorConverter_FirstOrLastDate(Cursor cursor) {
    // Columns the query does not return read as null, or 0 for a non-null number.
    final int _cursorIndexOfYear = CursorUtil.getColumnIndex(cursor, "year");
    final int _cursorIndexOfMonth = CursorUtil.getColumnIndex(cursor, "month");
    final int _cursorIndexOfDay = CursorUtil.getColumnIndex(cursor, "day");
    final String _tmpYear = _cursorIndexOfYear == -1 ? null : cursor.getString(_cursorIndexOfYear);
    final String _tmpMonth = _cursorIndexOfMonth == -1 ? null : cursor.getString(_cursorIndexOfMonth);
    final String _tmpDay = _cursorIndexOfDay == -1 ? null : cursor.getString(_cursorIndexOfDay);
    // A part that is missing or NULL stays null in the result.
    return new FirstOrLastDate(_tmpYear, _tmpMonth, _tmpDay);
  }

  // Serves every query that selects client_id, day, week, month, year, remark, category_name, cid,
  // category_type, icon_name and total. owner_uid is present only in the owner-grouped queries.
  private LedgerCategoryTotalDetail __entityCursorConverter_LedgerCategoryTotalDetail(Cursor cursor) {
    // Columns the query does not return read as null, or 0 for a non-null number.
    final int _cursorIndexOfClientId = CursorUtil.getColumnIndex(cursor, "client_id");
    final int _cursorIndexOfDay = CursorUtil.getColumnIndex(cursor, "day");
    final int _cursorIndexOfWeek = CursorUtil.getColumnIndex(cursor, "week");
    final int _cursorIndexOfMonth = CursorUtil.getColumnIndex(cursor, "month");
    final int _cursorIndexOfYear = CursorUtil.getColumnIndex(cursor, "year");
    final int _cursorIndexOfRemark = CursorUtil.getColumnIndex(cursor, "remark");
    final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndex(cursor, "category_name");
    final int _cursorIndexOfCid = CursorUtil.getColumnIndex(cursor, "cid");
    final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndex(cursor, "category_type");
    final int _cursorIndexOfIconName = CursorUtil.getColumnIndex(cursor, "icon_name");
    // total is the summed or renamed account. A group whose accounts are all NULL sums to NULL and
    // becomes null here.
    final int _cursorIndexOfTotal = CursorUtil.getColumnIndex(cursor, "total");
    final int _cursorIndexOfOwnerUid = CursorUtil.getColumnIndex(cursor, "owner_uid");
    final String _tmpClientId = _cursorIndexOfClientId == -1 ? null : cursor.getString(_cursorIndexOfClientId);
    final String _tmpDay = _cursorIndexOfDay == -1 ? null : cursor.getString(_cursorIndexOfDay);
    final String _tmpWeek = _cursorIndexOfWeek == -1 ? null : cursor.getString(_cursorIndexOfWeek);
    final String _tmpMonth = _cursorIndexOfMonth == -1 ? null : cursor.getString(_cursorIndexOfMonth);
    final String _tmpYear = _cursorIndexOfYear == -1 ? null : cursor.getString(_cursorIndexOfYear);
    final String _tmpRemark = _cursorIndexOfRemark == -1 ? null : cursor.getString(_cursorIndexOfRemark);
    final String _tmpCategoryName = _cursorIndexOfCategoryName == -1 ? null : cursor.getString(_cursorIndexOfCategoryName);
    // cid is read as text. A stored number comes back as its string form.
    final String _tmpCid = _cursorIndexOfCid == -1 ? null : cursor.getString(_cursorIndexOfCid);
    final Integer _tmpCategoryType = _cursorIndexOfCategoryType == -1 || cursor.isNull(_cursorIndexOfCategoryType) ? null : cursor.getInt(_cursorIndexOfCategoryType);
    final String _tmpIconName = _cursorIndexOfIconName == -1 ? null : cursor.getString(_cursorIndexOfIconName);
    final Double _tmpTotal = _cursorIndexOfTotal == -1 || cursor.isNull(_cursorIndexOfTotal) ? null : cursor.getDouble(_cursorIndexOfTotal);
    final String _tmpOwnerUid = _cursorIndexOfOwnerUid == -1 ? null : cursor.getString(_cursorIndexOfOwnerUid);
    // Rows from queries that lack owner_uid pass null as the last argument.
    return new LedgerCategoryTotalDetail(_tmpClientId, _tmpDay, _tmpWeek, _tmpMonth, _tmpYear, _tmpRemark, _tmpCategoryName, _tmpCid, _tmpCategoryType, _tmpIconName, _tmpTotal, _tmpOwnerUid);
  }

  // Maps the getMonthTrend rows, where month_total is the per-day sum.
  private LedgerGetMonthTrend __entityCursorConverter_LedgerGetMonthTrend(Cursor cursor) {
    // Columns the query does not return read as null, or 0 for a non-null number.
    final int _cursorIndexOfMonthTotal = CursorUtil.getColumnIndex(cursor, "month_total");
    final int _cursorIndexOfYear = CursorUtil.getColumnIndex(cursor, "year");
    final int _cursorIndexOfMonth = CursorUtil.getColumnIndex(cursor, "month");
    final int _cursorIndexOfDay = CursorUtil.getColumnIndex(cursor, "day");
    // month_total is boxed, so a day whose accounts are all NULL gives null.
    final Double _tmpMonthTotal = _cursorIndexOfMonthTotal == -1 || cursor.isNull(_cursorIndexOfMonthTotal) ? null : cursor.getDouble(_cursorIndexOfMonthTotal);
    final String _tmpYear = _cursorIndexOfYear == -1 ? null : cursor.getString(_cursorIndexOfYear);
    final String _tmpMonth = _cursorIndexOfMonth == -1 ? null : cursor.getString(_cursorIndexOfMonth);
    final String _tmpDay = _cursorIndexOfDay == -1 ? null : cursor.getString(_cursorIndexOfDay);
    return new LedgerGetMonthTrend(_tmpMonthTotal, _tmpYear, _tmpMonth, _tmpDay);
  }

  // Maps the rows of getMonthlyTypeTotalsInRange and getYearlyTypeTotalsByUser, which both alias
  // the sum as total.
  private LedgerMonthListExpensesIncomTotal __entityCursorConverter_LedgerMonthListExpensesIncomTotal(Cursor cursor) {
    // Columns the query does not return read as null, or 0 for a non-null number.
    final int _cursorIndexOfYear = CursorUtil.getColumnIndex(cursor, "year");
    final int _cursorIndexOfMonth = CursorUtil.getColumnIndex(cursor, "month");
    final int _cursorIndexOfDay = CursorUtil.getColumnIndex(cursor, "day");
    final int _cursorIndexOfCategoryTypeMain = CursorUtil.getColumnIndex(cursor, "category_type_main");
    final int _cursorIndexOfTotal = CursorUtil.getColumnIndex(cursor, "total");
    final String _tmpYear = _cursorIndexOfYear == -1 ? null : cursor.getString(_cursorIndexOfYear);
    final String _tmpMonth = _cursorIndexOfMonth == -1 ? null : cursor.getString(_cursorIndexOfMonth);
    final String _tmpDay = _cursorIndexOfDay == -1 ? null : cursor.getString(_cursorIndexOfDay);
    final String _tmpCategoryTypeMain = _cursorIndexOfCategoryTypeMain == -1 ? null : cursor.getString(_cursorIndexOfCategoryTypeMain);
    // total is boxed and stays null for a NULL sum.
    final Double _tmpTotal = _cursorIndexOfTotal == -1 || cursor.isNull(_cursorIndexOfTotal) ? null : cursor.getDouble(_cursorIndexOfTotal);
    return new LedgerMonthListExpensesIncomTotal(_tmpYear, _tmpMonth, _tmpDay, _tmpCategoryTypeMain, _tmpTotal);
  }

  // Maps the getCategoryMonthTotalsInRange rows. category_id is the cid alias and is read as text.
  private LedgerCategoryMonthTotal __entityCursorConverter_LedgerCategoryMonthTotal(Cursor cursor) {
    // Columns the query does not return read as null, or 0 for a non-null number.
    final int _cursorIndexOfCTotal = CursorUtil.getColumnIndex(cursor, "c_total");
    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(cursor, "category_id");
    final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndex(cursor, "category_name");
    final int _cursorIndexOfIconName = CursorUtil.getColumnIndex(cursor, "icon_name");
    final int _cursorIndexOfYear = CursorUtil.getColumnIndex(cursor, "year");
    final int _cursorIndexOfMonth = CursorUtil.getColumnIndex(cursor, "month");
    // c_total is the per-category sum and is null only when every account in the group is NULL.
    final Double _tmpCTotal = _cursorIndexOfCTotal == -1 || cursor.isNull(_cursorIndexOfCTotal) ? null : cursor.getDouble(_cursorIndexOfCTotal);
    final String _tmpCategoryId = _cursorIndexOfCategoryId == -1 ? null : cursor.getString(_cursorIndexOfCategoryId);
    final String _tmpCategoryName = _cursorIndexOfCategoryName == -1 ? null : cursor.getString(_cursorIndexOfCategoryName);
    final String _tmpIconName = _cursorIndexOfIconName == -1 ? null : cursor.getString(_cursorIndexOfIconName);
    final String _tmpYear = _cursorIndexOfYear == -1 ? null : cursor.getString(_cursorIndexOfYear);
    final String _tmpMonth = _cursorIndexOfMonth == -1 ? null : cursor.getString(_cursorIndexOfMonth);
    return new LedgerCategoryMonthTotal(_tmpCTotal, _tmpCategoryId, _tmpCategoryName, _tmpIconName, _tmpYear, _tmpMonth);
  }

  // Maps the getAccountTypeTotal rows.
  private AccountTotalByCategoryType __entityCursorConverter_AccountTotalByCategoryType(Cursor cursor) {
    // Columns the query does not return read as null, or 0 for a non-null number.
    final int _cursorIndexOfTotal = CursorUtil.getColumnIndex(cursor, "total");
    final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndex(cursor, "category_type");
    final int _cursorIndexOfCategoryTypeMain = CursorUtil.getColumnIndex(cursor, "category_type_main");
    // total and category_type are primitives read without an isNull check, unlike the boxed fields
    // of the other converters.
    final double _tmpTotal = _cursorIndexOfTotal == -1 ? 0 : cursor.getDouble(_cursorIndexOfTotal);
    final int _tmpCategoryType = _cursorIndexOfCategoryType == -1 ? 0 : cursor.getInt(_cursorIndexOfCategoryType);
    final String _tmpCategoryTypeMain = _cursorIndexOfCategoryTypeMain == -1 ? null : cursor.getString(_cursorIndexOfCategoryTypeMain);
    return new AccountTotalByCategoryType(_tmpTotal, _tmpCategoryType, _tmpCategoryTypeMain);
  }

  // Maps the per-day, per-type rows of getDailyTotalsByCategoryPage and the getDayTypeTotals
  // methods, all of which alias the sum as sum_account.
  private ExpensesIncomeTotalByDay __entityCursorConverter_ExpensesIncomeTotalByDay(Cursor cursor) {
    // Columns the query does not return read as null, or 0 for a non-null number.
    final int _cursorIndexOfRecordId = CursorUtil.getColumnIndex(cursor, "record_id");
    final int _cursorIndexOfDate = CursorUtil.getColumnIndex(cursor, "date");
    final int _cursorIndexOfClientId = CursorUtil.getColumnIndex(cursor, "client_id");
    final int _cursorIndexOfSumAccount = CursorUtil.getColumnIndex(cursor, "sum_account");
    final int _cursorIndexOfYear = CursorUtil.getColumnIndex(cursor, "year");
    final int _cursorIndexOfMonth = CursorUtil.getColumnIndex(cursor, "month");
    final int _cursorIndexOfDay = CursorUtil.getColumnIndex(cursor, "day");
    final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndex(cursor, "category_name");
    final int _cursorIndexOfCategoryTypeMain = CursorUtil.getColumnIndex(cursor, "category_type_main");
    final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndex(cursor, "category_type");
    final long _tmpRecordId = _cursorIndexOfRecordId == -1 ? 0 : cursor.getLong(_cursorIndexOfRecordId);
    // date is read as a primitive long, so it has no null state here.
    final long _tmpDate = _cursorIndexOfDate == -1 ? 0 : cursor.getLong(_cursorIndexOfDate);
    final String _tmpClientId = _cursorIndexOfClientId == -1 ? null : cursor.getString(_cursorIndexOfClientId);
    // sum_account is a primitive double read without an isNull check.
    final double _tmpSumAccount = _cursorIndexOfSumAccount == -1 ? 0 : cursor.getDouble(_cursorIndexOfSumAccount);
    final String _tmpYear = _cursorIndexOfYear == -1 ? null : cursor.getString(_cursorIndexOfYear);
    final String _tmpMonth = _cursorIndexOfMonth == -1 ? null : cursor.getString(_cursorIndexOfMonth);
    final String _tmpDay = _cursorIndexOfDay == -1 ? null : cursor.getString(_cursorIndexOfDay);
    final String _tmpCategoryName = _cursorIndexOfCategoryName == -1 ? null : cursor.getString(_cursorIndexOfCategoryName);
    final String _tmpCategoryTypeMain = _cursorIndexOfCategoryTypeMain == -1 ? null : cursor.getString(_cursorIndexOfCategoryTypeMain);
    final int _tmpCategoryType = _cursorIndexOfCategoryType == -1 ? 0 : cursor.getInt(_cursorIndexOfCategoryType);
    return new ExpensesIncomeTotalByDay(_tmpRecordId, _tmpDate, _tmpClientId, _tmpSumAccount, _tmpYear, _tmpMonth, _tmpDay, _tmpCategoryName, _tmpCategoryTypeMain, _tmpCategoryType);
  }

  // Maps the rows of getYearTypeTotalsByUser and getYearTypeTotals.
  private LedgerYearExpensesIncomTotal __entityCursorConverter_LedgerYearExpensesIncomTotal(Cursor cursor) {
    // Columns the query does not return read as null, or 0 for a non-null number.
    final int _cursorIndexOfYear = CursorUtil.getColumnIndex(cursor, "year");
    final int _cursorIndexOfCategoryTypeMain = CursorUtil.getColumnIndex(cursor, "category_type_main");
    final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndex(cursor, "category_type");
    final int _cursorIndexOfTotal = CursorUtil.getColumnIndex(cursor, "total");
    final int _cursorIndexOfCategoryCategoryType = CursorUtil.getColumnIndex(cursor, "category_category_type");
    final String _tmpYear = _cursorIndexOfYear == -1 ? null : cursor.getString(_cursorIndexOfYear);
    final String _tmpCategoryTypeMain = _cursorIndexOfCategoryTypeMain == -1 ? null : cursor.getString(_cursorIndexOfCategoryTypeMain);
    // category_type is boxed, so a NULL value stays null.
    final Integer _tmpCategoryType = _cursorIndexOfCategoryType == -1 || cursor.isNull(_cursorIndexOfCategoryType) ? null : cursor.getInt(_cursorIndexOfCategoryType);
    final Double _tmpTotal = _cursorIndexOfTotal == -1 || cursor.isNull(_cursorIndexOfTotal) ? null : cursor.getDouble(_cursorIndexOfTotal);
    final Integer _tmpCategoryCategoryType = _cursorIndexOfCategoryCategoryType == -1 || cursor.isNull(_cursorIndexOfCategoryCategoryType) ? null : cursor.getInt(_cursorIndexOfCategoryCategoryType);
    return new LedgerYearExpensesIncomTotal(_tmpYear, _tmpCategoryTypeMain, _tmpCategoryType, _tmpTotal, _tmpCategoryCategoryType);
  }

  // Maps the getYearMonthTotalsByUser rows, which add month to the yearly fields.
  private LedgerYearMonthExpensesIncomeTotal __entityCursorConverter_LedgerYearMonthExpensesIncomeTotal(Cursor cursor) {
    // Columns the query does not return read as null, or 0 for a non-null number.
    final int _cursorIndexOfYear = CursorUtil.getColumnIndex(cursor, "year");
    final int _cursorIndexOfMonth = CursorUtil.getColumnIndex(cursor, "month");
    final int _cursorIndexOfCategoryTypeMain = CursorUtil.getColumnIndex(cursor, "category_type_main");
    final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndex(cursor, "category_type");
    final int _cursorIndexOfTotal = CursorUtil.getColumnIndex(cursor, "total");
    final int _cursorIndexOfCategoryCategoryType = CursorUtil.getColumnIndex(cursor, "category_category_type");
    final String _tmpYear = _cursorIndexOfYear == -1 ? null : cursor.getString(_cursorIndexOfYear);
    final String _tmpMonth = _cursorIndexOfMonth == -1 ? null : cursor.getString(_cursorIndexOfMonth);
    final String _tmpCategoryTypeMain = _cursorIndexOfCategoryTypeMain == -1 ? null : cursor.getString(_cursorIndexOfCategoryTypeMain);
    final Integer _tmpCategoryType = _cursorIndexOfCategoryType == -1 || cursor.isNull(_cursorIndexOfCategoryType) ? null : cursor.getInt(_cursorIndexOfCategoryType);
    // total is boxed and null for an all-NULL group.
    final Double _tmpTotal = _cursorIndexOfTotal == -1 || cursor.isNull(_cursorIndexOfTotal) ? null : cursor.getDouble(_cursorIndexOfTotal);
    final Integer _tmpCategoryCategoryType = _cursorIndexOfCategoryCategoryType == -1 || cursor.isNull(_cursorIndexOfCategoryCategoryType) ? null : cursor.getInt(_cursorIndexOfCategoryCategoryType);
    return new LedgerYearMonthExpensesIncomeTotal(_tmpYear, _tmpMonth, _tmpCategoryTypeMain, _tmpCategoryType, _tmpTotal, _tmpCategoryCategoryType);
  }

  // Maps the single row of getTopByMonthGetDay. account is the max() of the day sums there and is
  // null when the span is empty.
  private LedgerGetOneDayTopByMonth __entityCursorConverter_LedgerGetOneDayTopByMonth(Cursor cursor) {
    // Columns the query does not return read as null, or 0 for a non-null number.
    final int _cursorIndexOfAccount = CursorUtil.getColumnIndex(cursor, "account");
    final int _cursorIndexOfYear = CursorUtil.getColumnIndex(cursor, "year");
    final int _cursorIndexOfMonth = CursorUtil.getColumnIndex(cursor, "month");
    final int _cursorIndexOfDay = CursorUtil.getColumnIndex(cursor, "day");
    final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndex(cursor, "category_name");
    // A null account is the sign that no day matched, since the aggregate query still returns a
    // row.
    final Double _tmpAccount = _cursorIndexOfAccount == -1 || cursor.isNull(_cursorIndexOfAccount) ? null : cursor.getDouble(_cursorIndexOfAccount);
    final String _tmpYear = _cursorIndexOfYear == -1 ? null : cursor.getString(_cursorIndexOfYear);
    final String _tmpMonth = _cursorIndexOfMonth == -1 ? null : cursor.getString(_cursorIndexOfMonth);
    final String _tmpDay = _cursorIndexOfDay == -1 ? null : cursor.getString(_cursorIndexOfDay);
    final String _tmpCategoryName = _cursorIndexOfCategoryName == -1 ? null : cursor.getString(_cursorIndexOfCategoryName);
    return new LedgerGetOneDayTopByMonth(_tmpAccount, _tmpYear, _tmpMonth, _tmpDay, _tmpCategoryName);
  }

  // Maps the remark queries, whose aliases produce exactly these names. local_path and server_path
  // come from the left-joined image table.
  private LedgerAccountCategoryRemarkDetail __entityCursorConverter_LedgerAccountCategoryRemarkDetail(Cursor cursor) {
    // Columns the query does not return read as null, or 0 for a non-null number.
    final int _cursorIndexOfRecordId = CursorUtil.getColumnIndex(cursor, "record_id");
    final int _cursorIndexOfClientId = CursorUtil.getColumnIndex(cursor, "client_id");
    final int _cursorIndexOfServerId = CursorUtil.getColumnIndex(cursor, "server_id");
    final int _cursorIndexOfAccount = CursorUtil.getColumnIndex(cursor, "account");
    final int _cursorIndexOfYear = CursorUtil.getColumnIndex(cursor, "year");
    final int _cursorIndexOfMonth = CursorUtil.getColumnIndex(cursor, "month");
    final int _cursorIndexOfDay = CursorUtil.getColumnIndex(cursor, "day");
    final int _cursorIndexOfWeek = CursorUtil.getColumnIndex(cursor, "week");
    final int _cursorIndexOfDate = CursorUtil.getColumnIndex(cursor, "date");
    final int _cursorIndexOfDateS = CursorUtil.getColumnIndex(cursor, "date_s");
    final int _cursorIndexOfSortTime = CursorUtil.getColumnIndex(cursor, "sort_time");
    final int _cursorIndexOfRemark = CursorUtil.getColumnIndex(cursor, "remark");
    final int _cursorIndexOfAutoTally = CursorUtil.getColumnIndex(cursor, "auto_tally");
    final int _cursorIndexOfDbStatus = CursorUtil.getColumnIndex(cursor, "db_status");
    final int _cursorIndexOfUid = CursorUtil.getColumnIndex(cursor, "uid");
    final int _cursorIndexOfCid = CursorUtil.getColumnIndex(cursor, "cid");
    final int _cursorIndexOfBid = CursorUtil.getColumnIndex(cursor, "bid");
    final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndex(cursor, "category_name");
    final int _cursorIndexOfIconName = CursorUtil.getColumnIndex(cursor, "icon_name");
    final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndex(cursor, "icon_url");
    final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndex(cursor, "category_type");
    final int _cursorIndexOfCategoryTypeMain = CursorUtil.getColumnIndex(cursor, "category_type_main");
    final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndex(cursor, "local_path");
    final int _cursorIndexOfServerPath = CursorUtil.getColumnIndex(cursor, "server_path");
    final int _cursorIndexOfOwnerUid = CursorUtil.getColumnIndex(cursor, "owner_uid");
    final long _tmpRecordId = _cursorIndexOfRecordId == -1 ? 0 : cursor.getLong(_cursorIndexOfRecordId);
    final String _tmpClientId = _cursorIndexOfClientId == -1 ? null : cursor.getString(_cursorIndexOfClientId);
    final String _tmpServerId = _cursorIndexOfServerId == -1 ? null : cursor.getString(_cursorIndexOfServerId);
    final Double _tmpAccount = _cursorIndexOfAccount == -1 || cursor.isNull(_cursorIndexOfAccount) ? null : cursor.getDouble(_cursorIndexOfAccount);
    final String _tmpYear = _cursorIndexOfYear == -1 ? null : cursor.getString(_cursorIndexOfYear);
    final String _tmpMonth = _cursorIndexOfMonth == -1 ? null : cursor.getString(_cursorIndexOfMonth);
    final String _tmpDay = _cursorIndexOfDay == -1 ? null : cursor.getString(_cursorIndexOfDay);
    final String _tmpWeek = _cursorIndexOfWeek == -1 ? null : cursor.getString(_cursorIndexOfWeek);
    final Long _tmpDate = _cursorIndexOfDate == -1 || cursor.isNull(_cursorIndexOfDate) ? null : cursor.getLong(_cursorIndexOfDate);
    final String _tmpDateS = _cursorIndexOfDateS == -1 ? null : cursor.getString(_cursorIndexOfDateS);
    final Long _tmpSortTime = _cursorIndexOfSortTime == -1 || cursor.isNull(_cursorIndexOfSortTime) ? null : cursor.getLong(_cursorIndexOfSortTime);
    final String _tmpRemark = _cursorIndexOfRemark == -1 ? null : cursor.getString(_cursorIndexOfRemark);
    final Integer _tmpAutoTally = _cursorIndexOfAutoTally == -1 || cursor.isNull(_cursorIndexOfAutoTally) ? null : cursor.getInt(_cursorIndexOfAutoTally);
    final Integer _tmpDbStatus = _cursorIndexOfDbStatus == -1 || cursor.isNull(_cursorIndexOfDbStatus) ? null : cursor.getInt(_cursorIndexOfDbStatus);
    final String _tmpUid = _cursorIndexOfUid == -1 ? null : cursor.getString(_cursorIndexOfUid);
    final long _tmpCid = _cursorIndexOfCid == -1 ? 0 : cursor.getLong(_cursorIndexOfCid);
    final int _tmpBid = _cursorIndexOfBid == -1 ? 0 : cursor.getInt(_cursorIndexOfBid);
    final String _tmpCategoryName = _cursorIndexOfCategoryName == -1 ? null : cursor.getString(_cursorIndexOfCategoryName);
    final String _tmpIconName = _cursorIndexOfIconName == -1 ? null : cursor.getString(_cursorIndexOfIconName);
    final String _tmpIconUrl = _cursorIndexOfIconUrl == -1 ? null : cursor.getString(_cursorIndexOfIconUrl);
    final Integer _tmpCategoryType = _cursorIndexOfCategoryType == -1 || cursor.isNull(_cursorIndexOfCategoryType) ? null : cursor.getInt(_cursorIndexOfCategoryType);
    final String _tmpCategoryTypeMain = _cursorIndexOfCategoryTypeMain == -1 ? null : cursor.getString(_cursorIndexOfCategoryTypeMain);
    // local_path and server_path are null when the record has no joined image.
    final String _tmpLocalPath = _cursorIndexOfLocalPath == -1 ? null : cursor.getString(_cursorIndexOfLocalPath);
    final String _tmpServerPath = _cursorIndexOfServerPath == -1 ? null : cursor.getString(_cursorIndexOfServerPath);
    final String _tmpOwnerUid = _cursorIndexOfOwnerUid == -1 ? null : cursor.getString(_cursorIndexOfOwnerUid);
    return new LedgerAccountCategoryRemarkDetail(_tmpRecordId, _tmpClientId, _tmpServerId, _tmpAccount, _tmpYear, _tmpMonth, _tmpDay, _tmpWeek, _tmpDate, _tmpDateS, _tmpSortTime, _tmpRemark, _tmpAutoTally, _tmpDbStatus, _tmpUid, _tmpCid, _tmpBid, _tmpCategoryName, _tmpIconName, _tmpIconUrl, _tmpCategoryType, _tmpCategoryTypeMain, _tmpLocalPath, _tmpServerPath, _tmpOwnerUid);
  }

  // Maps the getCategoryRemarkList rows, where count is the number of records sharing the remark.
  private LedgerCategoryRemark __entityCursorConverter_LedgerCategoryRemark(Cursor cursor) {
    // Columns the query does not return read as null, or 0 for a non-null number.
    final int _cursorIndexOfRemark = CursorUtil.getColumnIndex(cursor, "remark");
    final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndex(cursor, "category_name");
    final int _cursorIndexOfCount = CursorUtil.getColumnIndex(cursor, "count");
    final String _tmpRemark = _cursorIndexOfRemark == -1 ? null : cursor.getString(_cursorIndexOfRemark);
    final String _tmpCategoryName = _cursorIndexOfCategoryName == -1 ? null : cursor.getString(_cursorIndexOfCategoryName);
    // count is boxed, although count() never returns NULL in that query.
    final Integer _tmpCount = _cursorIndexOfCount == -1 || cursor.isNull(_cursorIndexOfCount) ? null : cursor.getInt(_cursorIndexOfCount);
    return new LedgerCategoryRemark(_tmpRemark, _tmpCategoryName, _tmpCount);
  }

  // Maps the rows of the three getExpensesCategory methods.
  private LedgerAccountCategoryTotal __entityCursorConverter_LedgerAccountCategoryTotal(Cursor cursor) {
    // Columns the query does not return read as null, or 0 for a non-null number.
    final int _cursorIndexOfCid = CursorUtil.getColumnIndex(cursor, "cid");
    final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndex(cursor, "category_name");
    final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndex(cursor, "category_type");
    final int _cursorIndexOfIconName = CursorUtil.getColumnIndex(cursor, "icon_name");
    final int _cursorIndexOfTotal = CursorUtil.getColumnIndex(cursor, "total");
    final long _tmpCid = _cursorIndexOfCid == -1 ? 0 : cursor.getLong(_cursorIndexOfCid);
    final String _tmpCategoryName = _cursorIndexOfCategoryName == -1 ? null : cursor.getString(_cursorIndexOfCategoryName);
    final Integer _tmpCategoryType = _cursorIndexOfCategoryType == -1 || cursor.isNull(_cursorIndexOfCategoryType) ? null : cursor.getInt(_cursorIndexOfCategoryType);
    final String _tmpIconName = _cursorIndexOfIconName == -1 ? null : cursor.getString(_cursorIndexOfIconName);
    // total is absent from the SELECT of getExpensesCategory, so its index is -1 and the field is
    // null there.
    final Double _tmpTotal = _cursorIndexOfTotal == -1 || cursor.isNull(_cursorIndexOfTotal) ? null : cursor.getDouble(_cursorIndexOfTotal);
    return new LedgerAccountCategoryTotal(_tmpCid, _tmpCategoryName, _tmpCategoryType, _tmpIconName, _tmpTotal);
  }

  // Maps the getCategoryUsageCounts rows, where count is the number of joined records per
  // category.
  private ChangeSelectBean __entityCursorConverter_ChangeSelectBean(Cursor cursor) {
    // Columns the query does not return read as null, or 0 for a non-null number.
    final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndex(cursor, "category_name");
    final int _cursorIndexOfIconName = CursorUtil.getColumnIndex(cursor, "icon_name");
    final int _cursorIndexOfCid = CursorUtil.getColumnIndex(cursor, "cid");
    final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndex(cursor, "category_type");
    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(cursor, "category_id");
    final int _cursorIndexOfCount = CursorUtil.getColumnIndex(cursor, "count");
    final String _tmpCategoryName = _cursorIndexOfCategoryName == -1 ? null : cursor.getString(_cursorIndexOfCategoryName);
    final String _tmpIconName = _cursorIndexOfIconName == -1 ? null : cursor.getString(_cursorIndexOfIconName);
    // cid is read here as a boxed Integer, null for SQL NULL, not as the long used in other
    // converters.
    final Integer _tmpCid = _cursorIndexOfCid == -1 || cursor.isNull(_cursorIndexOfCid) ? null : cursor.getInt(_cursorIndexOfCid);
    final Integer _tmpCategoryType = _cursorIndexOfCategoryType == -1 || cursor.isNull(_cursorIndexOfCategoryType) ? null : cursor.getInt(_cursorIndexOfCategoryType);
    final String _tmpCategoryId = _cursorIndexOfCategoryId == -1 ? null : cursor.getString(_cursorIndexOfCategoryId);
    final Integer _tmpCount = _cursorIndexOfCount == -1 || cursor.isNull(_cursorIndexOfCount) ? null : cursor.getInt(_cursorIndexOfCount);
    return new ChangeSelectBean(_tmpCategoryName, _tmpIconName, _tmpCid, _tmpCategoryType, _tmpCategoryId, _tmpCount);
  }

  // Maps the getDayTypeTotalsByMonth rows, one per day and category_type_main.
  private LedgerDayAccountBean __entityCursorConverter_LedgerDayAccountBean(Cursor cursor) {
    // Columns the query does not return read as null, or 0 for a non-null number.
    final int _cursorIndexOfCategoryTypeMain = CursorUtil.getColumnIndex(cursor, "category_type_main");
    final int _cursorIndexOfDay = CursorUtil.getColumnIndex(cursor, "day");
    final int _cursorIndexOfTotal = CursorUtil.getColumnIndex(cursor, "total");
    final String _tmpCategoryTypeMain = _cursorIndexOfCategoryTypeMain == -1 ? null : cursor.getString(_cursorIndexOfCategoryTypeMain);
    final String _tmpDay = _cursorIndexOfDay == -1 ? null : cursor.getString(_cursorIndexOfDay);
    // total is a primitive double read without an isNull check.
    final double _tmpTotal = _cursorIndexOfTotal == -1 ? 0 : cursor.getDouble(_cursorIndexOfTotal);
    return new LedgerDayAccountBean(_tmpCategoryTypeMain, _tmpDay, _tmpTotal);
  }
}
