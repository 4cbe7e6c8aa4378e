/*
 * Defines the SQLite schema behind LedgerDataBase and hands out its data-access objects.
 * createOpenHelper wraps a RoomOpenHelper delegate that builds eight tables, their unique indices
 * and two join views at schema version 8, drops them on destructive migration, and on every open
 * compares the live schema against the expected one, object by object. createInvalidationTracker
 * registers the same tables and maps each view to the tables it reads, so change notifications
 * reach observers of either. clearAllTables empties every table in one transaction, then
 * checkpoints and vacuums the file. Each DAO getter builds at most one instance per database
 * object, lazily, and caches it in a volatile field.
 */
package com.fennovo.jizhang.ledger.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.ViewInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.fennovo.jizhang.ledger.db.dao.AccountCategoryDaoImpl;
import com.fennovo.jizhang.ledger.db.dao.AccountDetailDao;
import com.fennovo.jizhang.ledger.db.dao.BookCategoryDao;
import com.fennovo.jizhang.ledger.db.dao.BookCategoryDaoImpl;
import com.fennovo.jizhang.ledger.db.dao.CategoryDao_Impl;
import com.fennovo.jizhang.ledger.db.dao.LedgerAccountDetailDaoImpl;
import com.fennovo.jizhang.ledger.db.dao.LedgerBookCategoryDao;
import com.fennovo.jizhang.ledger.db.dao.LedgerBookDao;
import com.fennovo.jizhang.ledger.db.dao.LedgerBookDaoImpl;
import com.fennovo.jizhang.ledger.db.dao.LedgerDao;
import com.fennovo.jizhang.ledger.db.dao.LedgerRemarkImageDao;
import com.fennovo.jizhang.ledger.db.dao.RemarkImageDao;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete database for the abstract LedgerDataBase. The six volatile fields below start null, and
 * the matching getter fills each one on first use while holding this object's monitor.
 */
public final class LedgerDataBase_Impl extends LedgerDataBase {
  /**
   * Holds the LedgerBookDaoImpl that getBookDao returns. It is volatile so a thread on the
   * unlocked fast path never sees a half-built instance.
   */
  private volatile LedgerBookDao accountDetailDao;

  /**
   * Holds the AccountCategoryDaoImpl that getCategoryDao returns.
   */
  private volatile LedgerDao accountBookDao;

  /**
   * Holds the CategoryDao_Impl that getBookMemberDao returns.
   */
  private volatile LedgerBookCategoryDao categoryDao;

  /**
   * Holds the LedgerAccountDetailDaoImpl that getAccountDetailDao returns.
   */
  private volatile AccountDetailDao accountLabelDao;

  /**
   * Holds the BookCategoryDaoImpl that getAccountLabelDao returns.
   */
  private volatile BookCategoryDao bookMemberDao;

  /**
   * Holds the RemarkImageDao instance that getRemarkImageDao returns.
   */
  private volatile LedgerRemarkImageDao remarkImageDao;

  /**
   * Builds the helper Room uses for every connection. Its callback compares the stored version and
   * identity hash, then decides whether to create, migrate or only validate the file.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 8 is the schema version. A file at a lower version goes through the configured
    // migrations, or through dropAllTables and then createAllTables when destructive fallback is
    // allowed.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(8) {
      // Runs for a new file and again after dropAllTables. Table and index statements carry IF NOT
      // EXISTS but the two CREATE VIEW statements do not, so the views must already be absent,
      // which dropAllTables ensures.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The id column is a nullable INTEGER PRIMARY KEY AUTOINCREMENT. Inserting null makes
        // SQLite assign an id larger than any used before, and ids are not reused after deletes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `account_book` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `book_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `color` TEXT NOT NULL, `create_time` INTEGER, `sdt` INTEGER NOT NULL, `theme_id` INTEGER NOT NULL, `budget` REAL NOT NULL, `tid` INTEGER NOT NULL, `uid` TEXT NOT NULL, `cbudget` TEXT, `sync` INTEGER NOT NULL, `hide_account` INTEGER NOT NULL, `sort` INTEGER NOT NULL, `year_budget` REAL, `year_cbudget` TEXT, `vip_date` TEXT, `is_multiple` INTEGER)");
        // Allows one row per (book_id, uid) pair. A second row with book_id 3 and uid "u" breaks
        // the index, and the DAO statement's conflict strategy decides whether it fails or
        // replaces.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_account_book_book_id_uid` ON `account_book` (`book_id`, `uid`)");
        // The cid column here is what both views and the category table join on. The uid, cid, bid
        // and db_status columns are NOT NULL, and the other columns may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `account_detail` (`record_id` INTEGER PRIMARY KEY AUTOINCREMENT, `client_id` TEXT, `server_id` TEXT, `account` REAL, `year` TEXT, `month` TEXT, `day` TEXT, `week` TEXT, `date` INTEGER, `date_s` TEXT, `sort_time` INTEGER, `remark` TEXT, `auto_tally` INTEGER, `db_status` INTEGER NOT NULL, `uid` TEXT NOT NULL, `cid` INTEGER NOT NULL, `bid` INTEGER NOT NULL, `owner_uid` TEXT)");
        // The unique key includes the nullable client_id and server_id. SQLite treats NULLs as
        // distinct in a unique index, so two rows with null client_id and equal server_id, uid and
        // bid are both accepted.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_account_detail_client_id_server_id_uid_bid` ON `account_detail` (`client_id`, `server_id`, `uid`, `bid`)");
        // Links category cid to book bid for user uid. The corder and is_more columns are required
        // integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `book_category` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `cid` INTEGER NOT NULL, `uid` TEXT NOT NULL, `bid` INTEGER NOT NULL, `corder` INTEGER NOT NULL, `is_more` INTEGER NOT NULL)");
        // Allows one row per (cid, uid, bid), so a category appears at most once in a given user's
        // book.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_book_category_cid_uid_bid` ON `book_category` (`cid`, `uid`, `bid`)");
        // Has the same columns as account_detail, but record_id and client_id are NOT NULL and
        // db_status is nullable. Validation checks these flags separately, so editing one table's
        // DDL does not carry over to the other.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `account_detail_delete` (`record_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `client_id` TEXT NOT NULL, `server_id` TEXT, `account` REAL, `year` TEXT, `month` TEXT, `day` TEXT, `week` TEXT, `date` INTEGER, `date_s` TEXT, `sort_time` INTEGER, `remark` TEXT, `auto_tally` INTEGER, `db_status` INTEGER, `uid` TEXT NOT NULL, `cid` INTEGER NOT NULL, `bid` INTEGER NOT NULL, `owner_uid` TEXT)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_account_detail_delete_client_id_server_id_uid_bid` ON `account_detail_delete` (`client_id`, `server_id`, `uid`, `bid`)");
        // The category_id column is supplied by the caller and is a NOT NULL primary key without
        // AUTOINCREMENT. Both views join on it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `category` (`category_id` INTEGER NOT NULL, `category_name` TEXT NOT NULL, `icon_name` TEXT NOT NULL, `icon_url` TEXT NOT NULL, `category_type` INTEGER NOT NULL, `category_type_main` TEXT NOT NULL, PRIMARY KEY(`category_id`))");
        // Every column except id is nullable, and no unique index exists, so the same client_id or
        // server_id may appear on many rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `remark_image` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `uid` TEXT, `bid` INTEGER, `client_id` TEXT, `server_id` TEXT, `local_path` TEXT, `server_path` TEXT, `res_id` INTEGER, `sort_time` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `account_label` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `label_name` TEXT, `label_order` INTEGER, `label_id` INTEGER, `cid` INTEGER, `uid` TEXT, `bid` INTEGER)");
        // All four key columns are nullable. A row with any of them null never conflicts with
        // another row under this index.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_account_label_uid_bid_cid_label_id` ON `account_label` (`uid`, `bid`, `cid`, `label_id`)");
        // Every column except id is NOT NULL, so an insert missing nick_name or header fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `book_member` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `uid` TEXT NOT NULL, `bid` INTEGER NOT NULL, `member_id` TEXT NOT NULL, `nick_name` TEXT NOT NULL, `role_id` INTEGER NOT NULL, `header` TEXT NOT NULL)");
        // Allows one row per (uid, bid, member_id), so a member is listed at most once per user
        // and book.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_book_member_uid_bid_member_id` ON `book_member` (`uid`, `bid`, `member_id`)");
        // This text must stay identical to the string in onValidateSchema, because view validation
        // compares stored SQL. The inner join drops detail rows whose cid matches no category_id,
        // and SELECT * exposes every column of both tables.
        _db.execSQL("CREATE VIEW `account_category_detail` AS select * from account_detail inner join category where account_detail.cid = category.category_id");
        // Uses ON where the other view uses WHERE. For an inner join both forms return the same
        // rows, but the texts must still match their validation strings exactly.
        _db.execSQL("CREATE VIEW `book_category_detail` AS select * from book_category inner join category on book_category.cid = category.category_id");
        // Holds the single row Room reads on open to compare identity hashes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The literal must equal the identity hash passed to RoomOpenHelper after the delegate.
        // INSERT OR REPLACE overwrites row 42, so running this again after a destructive migration
        // does not fail.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e56d1cdd139d4850a195dc7dca19993e')");
      }

      // Drops every table and both views but keeps room_master_table, whose row createAllTables
      // overwrites next. Callbacks hear of the data loss only after all the drops have succeeded.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `account_book`");
        _db.execSQL("DROP TABLE IF EXISTS `account_detail`");
        _db.execSQL("DROP TABLE IF EXISTS `book_category`");
        _db.execSQL("DROP TABLE IF EXISTS `account_detail_delete`");
        _db.execSQL("DROP TABLE IF EXISTS `category`");
        _db.execSQL("DROP TABLE IF EXISTS `remark_image`");
        _db.execSQL("DROP TABLE IF EXISTS `account_label`");
        _db.execSQL("DROP TABLE IF EXISTS `book_member`");
        _db.execSQL("DROP VIEW IF EXISTS `account_category_detail`");
        _db.execSQL("DROP VIEW IF EXISTS `book_category_detail`");
        // The mCallbacks field holds the callbacks registered on the builder, and it is null when
        // none were added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs once, right after createAllTables on a new file, so callbacks can seed the empty
      // tables.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after creation, migration or validation. mDatabase is set and the
      // invalidation tracker initialised before user callbacks run, so those callbacks find the
      // tracker ready.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Removes Room's FTS content-sync triggers before migrations change tables. No table in this
      // schema is an FTS table.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Runs after migrations and before validation, and does nothing in this schema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks each table and then each view in a fixed order and returns at the first mismatch.
      // If several objects differ, the message names only the first. A false result makes Room
      // refuse to use the database and report this message.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The Column arguments are name, SQL type, notNull, primary-key position (1 for the key, 0
        // otherwise), default value and origin. They must agree with what SQLite reports for the
        // DDL in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsAccountBook = new HashMap<String, TableInfo.Column>(18);
        // The notNull flag is false because the DDL omits NOT NULL for id. Writing NOT NULL there
        // would change what SQLite reports and fail this check.
        _columnsAccountBook.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountBook.put("book_id", new TableInfo.Column("book_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountBook.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountBook.put("color", new TableInfo.Column("color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountBook.put("create_time", new TableInfo.Column("create_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountBook.put("sdt", new TableInfo.Column("sdt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountBook.put("theme_id", new TableInfo.Column("theme_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountBook.put("budget", new TableInfo.Column("budget", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountBook.put("tid", new TableInfo.Column("tid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountBook.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountBook.put("cbudget", new TableInfo.Column("cbudget", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountBook.put("sync", new TableInfo.Column("sync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountBook.put("hide_account", new TableInfo.Column("hide_account", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountBook.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountBook.put("year_budget", new TableInfo.Column("year_budget", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountBook.put("year_cbudget", new TableInfo.Column("year_cbudget", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountBook.put("vip_date", new TableInfo.Column("vip_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountBook.put("is_multiple", new TableInfo.Column("is_multiple", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // An empty set still takes part in the comparison, so a foreign key added by some
        // migration would make validation fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccountBook = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccountBook = new HashSet<TableInfo.Index>(1);
        // The true flag marks the index unique. Column order matters, so an index on (uid,
        // book_id) would not match this one.
        _indicesAccountBook.add(new TableInfo.Index("index_account_book_book_id_uid", true, Arrays.asList("book_id", "uid")));
        final TableInfo _infoAccountBook = new TableInfo("account_book", _columnsAccountBook, _foreignKeysAccountBook, _indicesAccountBook);
        // Reads the live definition from the open file. A missing table reads back with no columns
        // and so never equals the expected info.
        final TableInfo _existingAccountBook = TableInfo.read(_db, "account_book");
        if (! _infoAccountBook.equals(_existingAccountBook)) {
          // The message names the table, its entity class, and both descriptions, so a mismatch
          // can be diagnosed from the log.
          return new RoomOpenHelper.ValidationResult(false, "account_book(com.fennovo.jizhang.ledger.db.entitiy.LedgerBookEntity).\n"
                  + " Expected:\n" + _infoAccountBook + "\n"
                  + " Found:\n" + _existingAccountBook);
        }
        // Expects the same column set as account_detail's DDL, with notNull true only for
        // db_status, uid, cid and bid.
        final HashMap<String, TableInfo.Column> _columnsAccountDetail = new HashMap<String, TableInfo.Column>(18);
        _columnsAccountDetail.put("record_id", new TableInfo.Column("record_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountDetail.put("client_id", new TableInfo.Column("client_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountDetail.put("server_id", new TableInfo.Column("server_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountDetail.put("account", new TableInfo.Column("account", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountDetail.put("year", new TableInfo.Column("year", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountDetail.put("month", new TableInfo.Column("month", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountDetail.put("day", new TableInfo.Column("day", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountDetail.put("week", new TableInfo.Column("week", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountDetail.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountDetail.put("date_s", new TableInfo.Column("date_s", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountDetail.put("sort_time", new TableInfo.Column("sort_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountDetail.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountDetail.put("auto_tally", new TableInfo.Column("auto_tally", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountDetail.put("db_status", new TableInfo.Column("db_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountDetail.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountDetail.put("cid", new TableInfo.Column("cid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountDetail.put("bid", new TableInfo.Column("bid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountDetail.put("owner_uid", new TableInfo.Column("owner_uid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccountDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccountDetail = new HashSet<TableInfo.Index>(1);
        // Must list client_id, server_id, uid and bid in the same order as the CREATE UNIQUE INDEX
        // statement.
        _indicesAccountDetail.add(new TableInfo.Index("index_account_detail_client_id_server_id_uid_bid", true, Arrays.asList("client_id", "server_id", "uid", "bid")));
        final TableInfo _infoAccountDetail = new TableInfo("account_detail", _columnsAccountDetail, _foreignKeysAccountDetail, _indicesAccountDetail);
        final TableInfo _existingAccountDetail = TableInfo.read(_db, "account_detail");
        if (! _infoAccountDetail.equals(_existingAccountDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "account_detail(com.fennovo.jizhang.ledger.db.entitiy.LedgerAccountDetailEntity).\n"
                  + " Expected:\n" + _infoAccountDetail + "\n"
                  + " Found:\n" + _existingAccountDetail);
        }
        // book_category has six columns, and all of them except id are notNull.
        final HashMap<String, TableInfo.Column> _columnsBookCategory = new HashMap<String, TableInfo.Column>(6);
        _columnsBookCategory.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookCategory.put("cid", new TableInfo.Column("cid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookCategory.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookCategory.put("bid", new TableInfo.Column("bid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookCategory.put("corder", new TableInfo.Column("corder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookCategory.put("is_more", new TableInfo.Column("is_more", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookCategory = new HashSet<TableInfo.Index>(1);
        _indicesBookCategory.add(new TableInfo.Index("index_book_category_cid_uid_bid", true, Arrays.asList("cid", "uid", "bid")));
        final TableInfo _infoBookCategory = new TableInfo("book_category", _columnsBookCategory, _foreignKeysBookCategory, _indicesBookCategory);
        final TableInfo _existingBookCategory = TableInfo.read(_db, "book_category");
        if (! _infoBookCategory.equals(_existingBookCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "book_category(com.fennovo.jizhang.ledger.db.entitiy.LedgerBookCategoryEntity).\n"
                  + " Expected:\n" + _infoBookCategory + "\n"
                  + " Found:\n" + _existingBookCategory);
        }
        // Expects account_detail_delete's own nullability, which differs from account_detail in
        // three columns.
        final HashMap<String, TableInfo.Column> _columnsAccountDetailDelete = new HashMap<String, TableInfo.Column>(18);
        // The notNull flag is true here because this table's DDL states NOT NULL for record_id,
        // unlike account_detail.
        _columnsAccountDetailDelete.put("record_id", new TableInfo.Column("record_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountDetailDelete.put("client_id", new TableInfo.Column("client_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountDetailDelete.put("server_id", new TableInfo.Column("server_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountDetailDelete.put("account", new TableInfo.Column("account", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountDetailDelete.put("year", new TableInfo.Column("year", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountDetailDelete.put("month", new TableInfo.Column("month", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountDetailDelete.put("day", new TableInfo.Column("day", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountDetailDelete.put("week", new TableInfo.Column("week", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountDetailDelete.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountDetailDelete.put("date_s", new TableInfo.Column("date_s", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountDetailDelete.put("sort_time", new TableInfo.Column("sort_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountDetailDelete.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountDetailDelete.put("auto_tally", new TableInfo.Column("auto_tally", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The db_status column is nullable in this table, while account_detail requires it.
        _columnsAccountDetailDelete.put("db_status", new TableInfo.Column("db_status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountDetailDelete.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountDetailDelete.put("cid", new TableInfo.Column("cid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountDetailDelete.put("bid", new TableInfo.Column("bid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountDetailDelete.put("owner_uid", new TableInfo.Column("owner_uid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccountDetailDelete = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccountDetailDelete = new HashSet<TableInfo.Index>(1);
        _indicesAccountDetailDelete.add(new TableInfo.Index("index_account_detail_delete_client_id_server_id_uid_bid", true, Arrays.asList("client_id", "server_id", "uid", "bid")));
        final TableInfo _infoAccountDetailDelete = new TableInfo("account_detail_delete", _columnsAccountDetailDelete, _foreignKeysAccountDetailDelete, _indicesAccountDetailDelete);
        final TableInfo _existingAccountDetailDelete = TableInfo.read(_db, "account_detail_delete");
        if (! _infoAccountDetailDelete.equals(_existingAccountDetailDelete)) {
          return new RoomOpenHelper.ValidationResult(false, "account_detail_delete(com.fennovo.jizhang.ledger.db.entitiy.LedgerAccountDetailDeleteEntity).\n"
                  + " Expected:\n" + _infoAccountDetailDelete + "\n"
                  + " Found:\n" + _existingAccountDetailDelete);
        }
        // The category_id column is primary-key position 1 with notNull true, matching its
        // explicit NOT NULL in the DDL.
        final HashMap<String, TableInfo.Column> _columnsCategory = new HashMap<String, TableInfo.Column>(6);
        _columnsCategory.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("category_name", new TableInfo.Column("category_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("icon_name", new TableInfo.Column("icon_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("icon_url", new TableInfo.Column("icon_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("category_type", new TableInfo.Column("category_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("category_type_main", new TableInfo.Column("category_type_main", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategory = new HashSet<TableInfo.ForeignKey>(0);
        // The category table has no indices apart from the primary key, so the expected set is
        // empty.
        final HashSet<TableInfo.Index> _indicesCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategory = new TableInfo("category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
        final TableInfo _existingCategory = TableInfo.read(_db, "category");
        if (! _infoCategory.equals(_existingCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "category(com.fennovo.jizhang.ledger.db.entitiy.LedgerCategoryEntity).\n"
                  + " Expected:\n" + _infoCategory + "\n"
                  + " Found:\n" + _existingCategory);
        }
        // Every remark_image column is nullable, so all notNull flags here are false.
        final HashMap<String, TableInfo.Column> _columnsRemarkImage = new HashMap<String, TableInfo.Column>(9);
        _columnsRemarkImage.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemarkImage.put("uid", new TableInfo.Column("uid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemarkImage.put("bid", new TableInfo.Column("bid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemarkImage.put("client_id", new TableInfo.Column("client_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemarkImage.put("server_id", new TableInfo.Column("server_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemarkImage.put("local_path", new TableInfo.Column("local_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemarkImage.put("server_path", new TableInfo.Column("server_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemarkImage.put("res_id", new TableInfo.Column("res_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemarkImage.put("sort_time", new TableInfo.Column("sort_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRemarkImage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRemarkImage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRemarkImage = new TableInfo("remark_image", _columnsRemarkImage, _foreignKeysRemarkImage, _indicesRemarkImage);
        final TableInfo _existingRemarkImage = TableInfo.read(_db, "remark_image");
        if (! _infoRemarkImage.equals(_existingRemarkImage)) {
          return new RoomOpenHelper.ValidationResult(false, "remark_image(com.fennovo.jizhang.ledger.db.entitiy.LedgerRemarkImgEntity).\n"
                  + " Expected:\n" + _infoRemarkImage + "\n"
                  + " Found:\n" + _existingRemarkImage);
        }
        // The account_label columns are all nullable. The unique index below still has to be
        // present with its exact column order.
        final HashMap<String, TableInfo.Column> _columnsAccountLabel = new HashMap<String, TableInfo.Column>(7);
        _columnsAccountLabel.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountLabel.put("label_name", new TableInfo.Column("label_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountLabel.put("label_order", new TableInfo.Column("label_order", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountLabel.put("label_id", new TableInfo.Column("label_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountLabel.put("cid", new TableInfo.Column("cid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountLabel.put("uid", new TableInfo.Column("uid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountLabel.put("bid", new TableInfo.Column("bid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccountLabel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccountLabel = new HashSet<TableInfo.Index>(1);
        _indicesAccountLabel.add(new TableInfo.Index("index_account_label_uid_bid_cid_label_id", true, Arrays.asList("uid", "bid", "cid", "label_id")));
        final TableInfo _infoAccountLabel = new TableInfo("account_label", _columnsAccountLabel, _foreignKeysAccountLabel, _indicesAccountLabel);
        final TableInfo _existingAccountLabel = TableInfo.read(_db, "account_label");
        if (! _infoAccountLabel.equals(_existingAccountLabel)) {
          return new RoomOpenHelper.ValidationResult(false, "account_label(com.fennovo.jizhang.ledger.db.entitiy.LedgerAccountLabelEntity).\n"
                  + " Expected:\n" + _infoAccountLabel + "\n"
                  + " Found:\n" + _existingAccountLabel);
        }
        // The book_member columns are all notNull except the auto-assigned id.
        final HashMap<String, TableInfo.Column> _columnsBookMember = new HashMap<String, TableInfo.Column>(7);
        _columnsBookMember.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookMember.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookMember.put("bid", new TableInfo.Column("bid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookMember.put("member_id", new TableInfo.Column("member_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookMember.put("nick_name", new TableInfo.Column("nick_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookMember.put("role_id", new TableInfo.Column("role_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookMember.put("header", new TableInfo.Column("header", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookMember = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookMember = new HashSet<TableInfo.Index>(1);
        _indicesBookMember.add(new TableInfo.Index("index_book_member_uid_bid_member_id", true, Arrays.asList("uid", "bid", "member_id")));
        final TableInfo _infoBookMember = new TableInfo("book_member", _columnsBookMember, _foreignKeysBookMember, _indicesBookMember);
        final TableInfo _existingBookMember = TableInfo.read(_db, "book_member");
        if (! _infoBookMember.equals(_existingBookMember)) {
          return new RoomOpenHelper.ValidationResult(false, "book_member(com.fennovo.jizhang.ledger.db.entitiy.LedgerBookMemberEntity).\n"
                  + " Expected:\n" + _infoBookMember + "\n"
                  + " Found:\n" + _existingBookMember);
        }
        // ViewInfo equality compares the view name and its SQL text. Even a change in spacing or
        // letter case in createAllTables alone fails this check.
        final ViewInfo _infoAccountCategoryDetail = new ViewInfo("account_category_detail", "CREATE VIEW `account_category_detail` AS select * from account_detail inner join category where account_detail.cid = category.category_id");
        // Reads the view's SQL as stored in the file. A missing view yields no SQL and fails the
        // comparison.
        final ViewInfo _existingAccountCategoryDetail = ViewInfo.read(_db, "account_category_detail");
        if (! _infoAccountCategoryDetail.equals(_existingAccountCategoryDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "account_category_detail(com.fennovo.jizhang.ledger.db.entitiy.LedgerAccountCategoryDetail).\n"
                  + " Expected:\n" + _infoAccountCategoryDetail + "\n"
                  + " Found:\n" + _existingAccountCategoryDetail);
        }
        // The expected SQL uses ON, exactly as in createAllTables.
        final ViewInfo _infoBookCategoryDetail = new ViewInfo("book_category_detail", "CREATE VIEW `book_category_detail` AS select * from book_category inner join category on book_category.cid = category.category_id");
        final ViewInfo _existingBookCategoryDetail = ViewInfo.read(_db, "book_category_detail");
        if (! _infoBookCategoryDetail.equals(_existingBookCategoryDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "book_category_detail(com.fennovo.jizhang.ledger.db.entitiy.LedgerBookCategoryDetail).\n"
                  + " Expected:\n" + _infoBookCategoryDetail + "\n"
                  + " Found:\n" + _existingBookCategoryDetail);
        }
        // Reached only when all eight tables and both views matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e56d1cdd139d4850a195dc7dca19993e", "c8a022f507a67abe8e6439b9cb61ead4");
    // Passes the file name from Room's configuration. A null name gives an in-memory database that
    // is lost when closed.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory comes from the database builder, so the underlying SQLite implementation is
    // chosen there rather than here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Tells the tracker which tables exist and which tables each view reads, so observers of a view
   * are notified when any of its source tables change.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Left empty because no table here has an FTS shadow table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(2);
    // Lists the tables account_category_detail reads. If the view's SQL gains another table, that
    // table must be added here or its changes will not reach the view's observers.
    HashSet<String> _set = new HashSet<String>(2);
    _set.add("account_detail");
    _set.add("category");
    _viewTables.put("account_category_detail", _set);
    // A fresh set is needed here because the first one is already stored in the map.
    _set = new HashSet<String>(2);
    _set.add("book_category");
    _set.add("category");
    _viewTables.put("book_category_detail", _set);
    // The names must match those in createAllTables, because the tracker can only observe names
    // listed here.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "account_book","account_detail","book_category","account_detail_delete","category","remark_image","account_label","book_member");
  }

  /**
   * Removes every row but keeps the schema. The views need no step of their own, because they read
   * from the emptied tables.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    // Taking the writable connection before the transaction lets the finally block reuse it for
    // the checkpoint and VACUUM.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All eight DELETEs share one transaction. If any of them throws, endTransaction runs
      // without setTransactionSuccessful and rolls all of them back, so the tables are never half
      // cleared.
      super.beginTransaction();
      // DELETE keeps the AUTOINCREMENT counters in sqlite_sequence. New rows keep numbering above
      // the largest id ever used, for example 101 after ids up to 100 were cleared.
      _db.execSQL("DELETE FROM `account_book`");
      _db.execSQL("DELETE FROM `account_detail`");
      _db.execSQL("DELETE FROM `book_category`");
      _db.execSQL("DELETE FROM `account_detail_delete`");
      // Emptying category also empties both views. No foreign keys are declared, so the order of
      // the deletes does not matter.
      _db.execSQL("DELETE FROM `category`");
      _db.execSQL("DELETE FROM `remark_image`");
      _db.execSQL("DELETE FROM `account_label`");
      _db.execSQL("DELETE FROM `book_member`");
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back, and the checkpoint and VACUUM below run either way.
      super.endTransaction();
      // Flush the WAL and compact the file once no transaction is open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. When the caller wrapped this call in an outer
      // transaction that is still open, the compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Returns a single cached LedgerBookDaoImpl using double-checked locking. This first check, a
   * plain volatile read, avoids taking the lock after the first call.
   */
  @Override
  public LedgerBookDao getBookDao() {
    if (accountDetailDao != null) {
      return accountDetailDao;
    } else {
      // All six getters lock the same database object, so threads racing on a first call build
      // only one instance, though they may briefly block getters for other DAOs.
      synchronized(this) {
        // Checks again because another thread may have built the DAO while this one waited for the
        // lock.
        if(accountDetailDao == null) {
          accountDetailDao = new LedgerBookDaoImpl(this);
        }
        return accountDetailDao;
      }
    }
  }

  /**
   * Builds and caches an AccountCategoryDaoImpl in accountBookDao the same way, with one instance
   * per database.
   */
  @Override
  public LedgerDao getCategoryDao() {
    if (accountBookDao != null) {
      return accountBookDao;
    } else {
      synchronized(this) {
        if(accountBookDao == null) {
          accountBookDao = new AccountCategoryDaoImpl(this);
        }
        return accountBookDao;
      }
    }
  }

  /**
   * Builds and caches a BookCategoryDaoImpl in bookMemberDao, under the same lock as the other
   * getters.
   */
  @Override
  public BookCategoryDao getAccountLabelDao() {
    if (bookMemberDao != null) {
      return bookMemberDao;
    } else {
      synchronized(this) {
        if(bookMemberDao == null) {
          bookMemberDao = new BookCategoryDaoImpl(this);
        }
        return bookMemberDao;
      }
    }
  }

  /**
   * Builds and caches a LedgerAccountDetailDaoImpl in accountLabelDao, creating at most one
   * instance.
   */
  @Override
  public AccountDetailDao getAccountDetailDao() {
    if (accountLabelDao != null) {
      return accountLabelDao;
    } else {
      synchronized(this) {
        if(accountLabelDao == null) {
          accountLabelDao = new LedgerAccountDetailDaoImpl(this);
        }
        return accountLabelDao;
      }
    }
  }

  /**
   * Builds and caches a CategoryDao_Impl in categoryDao, checking again inside the lock.
   */
  @Override
  public LedgerBookCategoryDao getBookMemberDao() {
    if (categoryDao != null) {
      return categoryDao;
    } else {
      synchronized(this) {
        if(categoryDao == null) {
          categoryDao = new CategoryDao_Impl(this);
        }
        return categoryDao;
      }
    }
  }

  /**
   * Builds and caches a RemarkImageDao in remarkImageDao. It is the only getter whose field name
   * matches the DAO it holds.
   */
  @Override
  public LedgerRemarkImageDao getRemarkImageDao() {
    if (remarkImageDao != null) {
      return remarkImageDao;
    } else {
      synchronized(this) {
        if(remarkImageDao == null) {
          remarkImageDao = new RemarkImageDao(this);
        }
        return remarkImageDao;
      }
    }
  }
}
