/*
 * Connects InvoiceDatabase to SQLite at schema version 1. createOpenHelper supplies the callbacks
 * that create, drop, open and validate the single InvoiceInfo table, and the rest of Room works
 * through the helper it returns. On open, the handle is stored, change tracking starts, and then
 * each registered callback is told. invoiceDao hands out one lazily built DAO, and clearAllTables
 * empties the table and compacts the file.
 */
package com.fennovo.invoice.helper.data.source.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InvoiceDatabase_Impl extends InvoiceDatabase {
  private volatile InvoiceDao _invoiceDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version; opening a file that has another version goes through migration.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column is NOT NULL and id is the primary key; IF NOT EXISTS keeps a repeated call
        // from failing.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `InvoiceInfo` (`id` TEXT NOT NULL, `companyName` TEXT NOT NULL, `taxID` TEXT NOT NULL, `address` TEXT NOT NULL, `tel` TEXT NOT NULL, `bankName` TEXT NOT NULL, `bankAccount` TEXT NOT NULL, `uid` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '354883116c06b0393ff45c7c3fbe9a8b')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Dropping the table loses all stored invoices, so each registered callback is told
        // through onDestructiveMigration.
        _db.execSQL("DROP TABLE IF EXISTS `InvoiceInfo`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open handle, then starts change tracking on it before the callbacks see the
        // database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any full-text sync triggers before a migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected shape of InvoiceInfo: eight TEXT NOT NULL columns with id at
        // primary-key position 1, no foreign keys and no indices.
        final HashMap<String, TableInfo.Column> _columnsInvoiceInfo = new HashMap<String, TableInfo.Column>(8);
        _columnsInvoiceInfo.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceInfo.put("companyName", new TableInfo.Column("companyName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceInfo.put("taxID", new TableInfo.Column("taxID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceInfo.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceInfo.put("tel", new TableInfo.Column("tel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceInfo.put("bankName", new TableInfo.Column("bankName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceInfo.put("bankAccount", new TableInfo.Column("bankAccount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceInfo.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInvoiceInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInvoiceInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInvoiceInfo = new TableInfo("InvoiceInfo", _columnsInvoiceInfo, _foreignKeysInvoiceInfo, _indicesInvoiceInfo);
        // Reads the table's actual shape from the file. Any difference, such as a missing or
        // nullable column, makes the open fail with both shapes in the message.
        final TableInfo _existingInvoiceInfo = TableInfo.read(_db, "InvoiceInfo");
        if (! _infoInvoiceInfo.equals(_existingInvoiceInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "InvoiceInfo(com.fennovo.invoice.helper.data.InvoiceInfo).\n"
                  + " Expected:\n" + _infoInvoiceInfo + "\n"
                  + " Found:\n" + _existingInvoiceInfo);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "354883116c06b0393ff45c7c3fbe9a8b", "354883116c06b0393ff45c7c3fbe9a8b");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The configured factory builds the helper with the database name and the callback above.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Tracks changes to InvoiceInfo only, with no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "InvoiceInfo");
  }

  @Override
  public void clearAllTables() {
    // The delete, the checkpoint and the vacuum all touch the file, so this may not run on the
    // main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `InvoiceInfo`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the logged pages into the main
      // file. VACUUM then shrinks the file, and it is skipped while an outer transaction is still
      // open, because SQLite cannot vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public InvoiceDao invoiceDao() {
    // Checked once without the lock and again under it, so only one DAO is built; the field is
    // volatile so other threads see it once it is set.
    if (_invoiceDao != null) {
      return _invoiceDao;
    } else {
      synchronized(this) {
        if(_invoiceDao == null) {
          _invoiceDao = new InvoiceDao_Impl(this);
        }
        return _invoiceDao;
      }
    }
  }
}
