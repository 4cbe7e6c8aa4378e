/*
 * Implements a Room database that holds five tables: news article cache, topic likes, topic
 * comment likes, smart messages and image tags. createOpenHelper wires a RoomOpenHelper whose
 * delegate creates, drops and validates these tables. On open, the delegate stores the connection
 * and starts the invalidation tracker, which watches the same five tables. clearAllTables empties
 * every table in one transaction, then checkpoints the WAL and vacuums when no outer transaction
 * is open. Each of the five DAO getters builds its implementation on first call and returns that
 * same instance afterwards, using double-checked locking on this database object.
 */
package com.fennovo.jizhang.dbsub;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * The abstract SharkSubDataBase declares the DAO getters, and this subclass supplies the schema
 * and the DAO instances.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SharkSubDataBase_Impl extends SharkSubDataBase {
  // Each DAO field is volatile so that an instance set inside the synchronized block is seen fully
  // built by threads that read it without the lock.
  private volatile NewsArticleDao newsArticleDao;

  private volatile SnsTopicLikeDao snsTopicLikeDao;

  private volatile SnsTopicCommentLikeDao snsTopicCommentLikeDao;

  private volatile SmartMsgDao smartMsgDao;

  private volatile SnsImageTagDao snsImageTagDao;

  // Called by Room when the database is initialised. It returns a helper that opens lazily on the
  // first readable or writable access.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 6 is passed to the delegate. The two hash strings after the delegate are
    // compared against the hash stored in room_master_table on open, so a schema that does not
    // match is detected before any query runs.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      // Runs only when the file has no schema yet, or after dropAllTables during a destructive
      // migration.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The id column lacks NOT NULL here, unlike smart_msg and sns_image_tag. The validation
        // below expects exactly that difference.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NewsArticleItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `aid` TEXT NOT NULL, `title` TEXT, `cover` TEXT, `articleUrl` TEXT, `h5Url` TEXT, `downUrl` TEXT, `shareUrl` TEXT, `shareBtnIsShow` TEXT, `urlType` TEXT, `createTime` TEXT, `date` INTEGER, `uid` TEXT NOT NULL)");
        // This unique index lets each article be stored once per user, and
        // NewsArticleDao.insertAll relies on it to skip repeats.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_NewsArticleItem_aid_uid` ON `NewsArticleItem` (`aid`, `uid`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SnsTopicLikeItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `tid` TEXT NOT NULL, `uid` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SnsTopicCommentLikeItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `tid` TEXT NOT NULL, `cid` TEXT NOT NULL, `uid` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `smart_msg` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT NOT NULL, `message` TEXT NOT NULL, `msg_content` TEXT NOT NULL, `type` INTEGER NOT NULL, `year` TEXT NOT NULL, `month` TEXT NOT NULL, `day` TEXT NOT NULL, `time` INTEGER NOT NULL, `account_id` INTEGER NOT NULL, `msg_type` INTEGER NOT NULL, `jump_type` INTEGER NOT NULL, `extra` TEXT NOT NULL, `style_type` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sns_image_tag` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `res_id` INTEGER NOT NULL, `tag_id` INTEGER NOT NULL, `tag_name` TEXT NOT NULL, `location` TEXT NOT NULL, `tag_type` INTEGER NOT NULL, `topic_uuid` TEXT NOT NULL, `time` INTEGER NOT NULL, `xPercent` REAL NOT NULL, `yPercent` REAL NOT NULL)");
        // Room's own bookkeeping table holds a single row with the schema identity hash.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps one row even if this runs again over an existing table.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'de3ef61901ef3c96f561e4e9ca3afcde')");
      }

      // Drops the five entity tables but leaves room_master_table, then tells each registered
      // callback that data was destroyed.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `NewsArticleItem`");
        _db.execSQL("DROP TABLE IF EXISTS `SnsTopicLikeItem`");
        _db.execSQL("DROP TABLE IF EXISTS `SnsTopicCommentLikeItem`");
        _db.execSQL("DROP TABLE IF EXISTS `smart_msg`");
        _db.execSQL("DROP TABLE IF EXISTS `sns_image_tag`");
        // mCallbacks is null when no callbacks were added to the builder, so each forwarding loop
        // is guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables for a new database, so callbacks see the finished tables.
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
        // The open connection is stored before the tracker is set up, because the tracker and the
        // DAOs work through mDatabase.
        mDatabase = _db;
        // Prepares the change tracking that notifies observers of the five tables listed in
        // createInvalidationTracker.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before any migration step so that migrations start without those triggers present.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected TableInfo for each table and compares it with the schema read from
      // disk. The first table that differs returns a failed result naming the table, the entity
      // class and both descriptions. Room then refuses to open the database.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(
          SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsNewsArticleItem = new HashMap<String, TableInfo.Column>(13);
        // Column arguments are name, type, notNull, primary key position and default value. Here
        // notNull is false and the position is 1, which matches the CREATE statement's plain
        // "INTEGER PRIMARY KEY AUTOINCREMENT".
        _columnsNewsArticleItem.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsArticleItem.put("aid", new TableInfo.Column("aid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsArticleItem.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsArticleItem.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsArticleItem.put("articleUrl", new TableInfo.Column("articleUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsArticleItem.put("h5Url", new TableInfo.Column("h5Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsArticleItem.put("downUrl", new TableInfo.Column("downUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsArticleItem.put("shareUrl", new TableInfo.Column("shareUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsArticleItem.put("shareBtnIsShow", new TableInfo.Column("shareBtnIsShow", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsArticleItem.put("urlType", new TableInfo.Column("urlType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsArticleItem.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsArticleItem.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsArticleItem.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNewsArticleItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNewsArticleItem = new HashSet<TableInfo.Index>(1);
        // Marked unique, with columns in the order aid then uid. Both must match the CREATE UNIQUE
        // INDEX above, or validation fails.
        _indicesNewsArticleItem.add(new TableInfo.Index("index_NewsArticleItem_aid_uid", true, Arrays.asList("aid", "uid")));
        final TableInfo _infoNewsArticleItem = new TableInfo("NewsArticleItem", _columnsNewsArticleItem, _foreignKeysNewsArticleItem, _indicesNewsArticleItem);
        // Reads the table's real columns, foreign keys and indices from the open database.
        final TableInfo _existingNewsArticleItem = TableInfo.read(_db, "NewsArticleItem");
        if (! _infoNewsArticleItem.equals(_existingNewsArticleItem)) {
          return new RoomOpenHelper.ValidationResult(false, "NewsArticleItem(com.fennovo.jizhang.dbsub.NewsArticleItem).\n"
                  + " Expected:\n" + _infoNewsArticleItem + "\n"
                  + " Found:\n" + _existingNewsArticleItem);
        }
        final HashMap<String, TableInfo.Column> _columnsSnsTopicLikeItem = new HashMap<String, TableInfo.Column>(3);
        _columnsSnsTopicLikeItem.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnsTopicLikeItem.put("tid", new TableInfo.Column("tid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnsTopicLikeItem.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSnsTopicLikeItem = new HashSet<TableInfo.ForeignKey>(0);
        // No indices are expected, so an extra index on disk would also make the comparison fail.
        final HashSet<TableInfo.Index> _indicesSnsTopicLikeItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSnsTopicLikeItem = new TableInfo("SnsTopicLikeItem", _columnsSnsTopicLikeItem, _foreignKeysSnsTopicLikeItem, _indicesSnsTopicLikeItem);
        final TableInfo _existingSnsTopicLikeItem = TableInfo.read(_db, "SnsTopicLikeItem");
        if (! _infoSnsTopicLikeItem.equals(_existingSnsTopicLikeItem)) {
          return new RoomOpenHelper.ValidationResult(false, "SnsTopicLikeItem(com.fennovo.jizhang.dbsub.SnsTopicLikeItem).\n"
                  + " Expected:\n" + _infoSnsTopicLikeItem + "\n"
                  + " Found:\n" + _existingSnsTopicLikeItem);
        }
        final HashMap<String, TableInfo.Column> _columnsSnsTopicCommentLikeItem = new HashMap<String, TableInfo.Column>(4);
        _columnsSnsTopicCommentLikeItem.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnsTopicCommentLikeItem.put("tid", new TableInfo.Column("tid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnsTopicCommentLikeItem.put("cid", new TableInfo.Column("cid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnsTopicCommentLikeItem.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSnsTopicCommentLikeItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSnsTopicCommentLikeItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSnsTopicCommentLikeItem = new TableInfo("SnsTopicCommentLikeItem", _columnsSnsTopicCommentLikeItem, _foreignKeysSnsTopicCommentLikeItem, _indicesSnsTopicCommentLikeItem);
        final TableInfo _existingSnsTopicCommentLikeItem = TableInfo.read(_db, "SnsTopicCommentLikeItem");
        if (! _infoSnsTopicCommentLikeItem.equals(_existingSnsTopicCommentLikeItem)) {
          return new RoomOpenHelper.ValidationResult(false, "SnsTopicCommentLikeItem(com.fennovo.jizhang.dbsub.SnsTopicCommentLikeItem).\n"
                  + " Expected:\n" + _infoSnsTopicCommentLikeItem + "\n"
                  + " Found:\n" + _existingSnsTopicCommentLikeItem);
        }
        final HashMap<String, TableInfo.Column> _columnsSmartMsg = new HashMap<String, TableInfo.Column>(14);
        // notNull is true here because the smart_msg id is declared NOT NULL, unlike the ids of
        // the first three tables.
        _columnsSmartMsg.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmartMsg.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmartMsg.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmartMsg.put("msg_content", new TableInfo.Column("msg_content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmartMsg.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmartMsg.put("year", new TableInfo.Column("year", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmartMsg.put("month", new TableInfo.Column("month", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmartMsg.put("day", new TableInfo.Column("day", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmartMsg.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmartMsg.put("account_id", new TableInfo.Column("account_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmartMsg.put("msg_type", new TableInfo.Column("msg_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmartMsg.put("jump_type", new TableInfo.Column("jump_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmartMsg.put("extra", new TableInfo.Column("extra", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmartMsg.put("style_type", new TableInfo.Column("style_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSmartMsg = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSmartMsg = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSmartMsg = new TableInfo("smart_msg", _columnsSmartMsg, _foreignKeysSmartMsg, _indicesSmartMsg);
        final TableInfo _existingSmartMsg = TableInfo.read(_db, "smart_msg");
        if (! _infoSmartMsg.equals(_existingSmartMsg)) {
          return new RoomOpenHelper.ValidationResult(false, "smart_msg(com.fennovo.jizhang.dbsub.SmartMessage).\n"
                  + " Expected:\n" + _infoSmartMsg + "\n"
                  + " Found:\n" + _existingSmartMsg);
        }
        // The map holds the ten columns of sns_image_tag, including the two REAL coordinates.
        final HashMap<String, TableInfo.Column> _columnsSnsImageTag = new HashMap<String, TableInfo.Column>(10);
        _columnsSnsImageTag.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnsImageTag.put("res_id", new TableInfo.Column("res_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnsImageTag.put("tag_id", new TableInfo.Column("tag_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnsImageTag.put("tag_name", new TableInfo.Column("tag_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnsImageTag.put("location", new TableInfo.Column("location", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnsImageTag.put("tag_type", new TableInfo.Column("tag_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnsImageTag.put("topic_uuid", new TableInfo.Column("topic_uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnsImageTag.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnsImageTag.put("xPercent", new TableInfo.Column("xPercent", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnsImageTag.put("yPercent", new TableInfo.Column("yPercent", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSnsImageTag = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSnsImageTag = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSnsImageTag = new TableInfo("sns_image_tag", _columnsSnsImageTag, _foreignKeysSnsImageTag, _indicesSnsImageTag);
        final TableInfo _existingSnsImageTag = TableInfo.read(_db, "sns_image_tag");
        if (! _infoSnsImageTag.equals(_existingSnsImageTag)) {
          return new RoomOpenHelper.ValidationResult(false, "sns_image_tag(com.fennovo.jizhang.dbsub.SnsImageTagItem).\n"
                  + " Expected:\n" + _infoSnsImageTag + "\n"
                  + " Found:\n" + _existingSnsImageTag);
        }
        // Reached only when all five tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "de3ef61901ef3c96f561e4e9ca3afcde", "1eb348d6e006a3a5bf16b17398eb0c3d");
    // The file name and the open callback come from the builder's configuration.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so the builder decides which SQLite helper backs
    // this database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // The tracker watches exactly the five table names. There are no shadow or view tables, so both
  // maps are empty.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "NewsArticleItem","SnsTopicLikeItem","SnsTopicCommentLikeItem","smart_msg","sns_image_tag");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes below run synchronously.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // One transaction makes the five deletes commit together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `NewsArticleItem`");
      _db.execSQL("DELETE FROM `SnsTopicLikeItem`");
      _db.execSQL("DELETE FROM `SnsTopicCommentLikeItem`");
      _db.execSQL("DELETE FROM `smart_msg`");
      _db.execSQL("DELETE FROM `sns_image_tag`");
      super.setTransactionSuccessful();
    } finally {
      // Ending without setTransactionSuccessful rolls every delete back, and the finally block
      // guarantees this runs even if a delete throws.
      super.endTransaction();
      // A full checkpoint moves WAL contents into the main file before the vacuum.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // The fast path returns the existing DAO without locking. Otherwise the field is checked again
  // under the lock, so two racing callers still get one instance.
  @Override
  public NewsArticleDao getNewsCacheDao() {
    if (newsArticleDao != null) {
      return newsArticleDao;
    } else {
      synchronized(this) {
        if(newsArticleDao == null) {
          newsArticleDao = new NewsArticleDaoImpl(this);
        }
        return newsArticleDao;
      }
    }
  }

  // Same lazy, double-checked creation as getNewsCacheDao, for the smart_msg DAO.
  @Override
  public SmartMsgDao getSmartMsgDao() {
    if (smartMsgDao != null) {
      return smartMsgDao;
    } else {
      synchronized(this) {
        if(smartMsgDao == null) {
          smartMsgDao = new SmartMessageDaoImpl(this);
        }
        return smartMsgDao;
      }
    }
  }

  // Same lazy, double-checked creation, for the image tag DAO.
  @Override
  public SnsImageTagDao getSnsImageTagDao() {
    if (snsImageTagDao != null) {
      return snsImageTagDao;
    } else {
      synchronized(this) {
        if(snsImageTagDao == null) {
          snsImageTagDao = new SnsImageTagDaoImpl(this);
        }
        return snsImageTagDao;
      }
    }
  }

  // Same lazy, double-checked creation, for the topic comment like DAO.
  @Override
  public SnsTopicCommentLikeDao getSnsTopicCommentLikeDao() {
    if (snsTopicCommentLikeDao != null) {
      return snsTopicCommentLikeDao;
    } else {
      synchronized(this) {
        if(snsTopicCommentLikeDao == null) {
          snsTopicCommentLikeDao = new SnsTopicCommentLikeDaoImpl(this);
        }
        return snsTopicCommentLikeDao;
      }
    }
  }

  // Same lazy, double-checked creation, for the topic like DAO.
  @Override
  public SnsTopicLikeDao getSnsTopicLikeDao() {
    if (snsTopicLikeDao != null) {
      return snsTopicLikeDao;
    } else {
      synchronized(this) {
        if(snsTopicLikeDao == null) {
          snsTopicLikeDao = new SnsTopicLikeItemDaoImpl(this);
        }
        return snsTopicLikeDao;
      }
    }
  }
}
