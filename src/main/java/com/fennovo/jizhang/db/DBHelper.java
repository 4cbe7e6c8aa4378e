/*
 * Creates and migrates the SQLite schema for an account store, and seeds a fresh database with one
 * default book and its default categories. The SQLiteOpenHelper framework compares the file's
 * stored version with NEW_VERSION: it calls onCreate for a new file and onUpgrade for an older
 * one, and it calls onOpen on every open. onUpgrade chains the upgradeToVersionN methods through
 * switch fall-through, so an old file runs each later step in ascending order. onCreate builds
 * directly the schema that the chain ends with, so any schema change has to be made in both
 * places.
 */
package com.fennovo.jizhang.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.fennovo.jizhang.db.bean.AccountBookModel;
import com.fennovo.jizhang.db.bean.BookCategory;
import com.fennovo.jizhang.db.bean.Category;

import java.util.List;

/**
 * Holds no state of its own besides constants; every method works only on the SQLiteDatabase
 * handed in by the framework or by onCreate and onUpgrade.
 */
public class DBHelper extends SQLiteOpenHelper {
    /**
     * File name under the app's database directory; changing it makes the helper open a new empty
     * file and run onCreate there.
     */
    private static final String DB_NAME = "shark_account.db";
    /**
     * Target schema version; raising it makes the framework call onUpgrade on existing files, so a
     * new upgradeToVersionN and a matching switch case must be added with it.
     */
    private static final int NEW_VERSION = 10;
    /**
     * Used by the onUpgrade and upgradeToVersion9 log calls; the other methods log under the same
     * text written as a literal.
     */
    private static final String TAG = "DBHelper";

    /**
     * Passing null as the cursor factory gives the platform's default cursors; the file is opened
     * lazily on the first getWritableDatabase or getReadableDatabase call, not here.
     */
    public DBHelper(Context context) {
        super(context, DB_NAME, null, NEW_VERSION);
    }

    /**
     * Links each default category to a book by writing one book_category row per default category,
     * keeping the category's own order as the row's order value.
     */
    private void insertBookCategories(SQLiteDatabase db) {
        List<Category> categories = CategoryDefaults.getDefaultCategories();
        for (Category categoryModel : categories) {
            // Each row takes only category_id and category_order from the default category; the
            // remaining arguments are the same fixed values for every row, so the rows differ only
            // in category and order.
            BookCategory bookCategory = BookCategory.CREATOR.create(null,
                    categoryModel.category_id(),
                    "",
                    "1",
                    categoryModel.category_order(),
                    0);
            // book_category has a unique index on (cid, uid, bid); a row that repeats an existing
            // triple makes insert return -1 instead of throwing, so the loop goes on with the next
            // category.
            db.insert("book_category", null, BookCategory.FACTORY.marshal(bookCategory).asContentValues());
        }
    }

    /**
     * Fills the category table with the default categories followed by the empty ones, one insert
     * per entry in list order.
     */
    private void insertCategories(SQLiteDatabase db) {
        List<Category> categories = CategoryDefaults.getDefaultCategories();
        // The empty categories are appended only for the category table; insertBookCategories
        // fetches its own list and links only the default categories to the book.
        categories.addAll(CategoryDefaults.getEmptyCategories());
        for (Category categoryModel : categories) {
            // category_id is the primary key of category, so an id that appears twice keeps its
            // first row and the later insert returns -1.
            db.insert("category", null, Category.FACTORY.marshal(categoryModel).asContentValues());
        }
    }


    /**
     * Adds remark_image with the same columns onCreate uses; plain CREATE TABLE throws if the
     * table already exists.
     */
    private void upgradeToVersion4(SQLiteDatabase db) {
        Log.d("DBHelper", "upgrade3to4");
        db.execSQL("CREATE TABLE remark_image (id INTEGER PRIMARY KEY AUTOINCREMENT, uid TEXT, bid TEXT, client_id TEXT, server_id TEXT, local_path TEXT, server_path TEXT, res_id INTEGER, sort_time INTEGER)");
    }

    /**
     * Adds f_category and the explicit-column view that joins it with account_detail; both
     * statements run in one transaction, so a failure in the view leaves no half-built table
     * behind.
     */
    private void upgradeToVersion5(SQLiteDatabase db) {
        Log.d("DBHelper", "upgrade4to5");
        db.beginTransaction();
        try {
            // bid cascades from account_book, so deleting a book removes its f_category rows; the
            // UNIQUE key lets the same category_id repeat when uid, ext_cid or bid differs.
            String f_category = "CREATE TABLE f_category (id INTEGER PRIMARY KEY AUTOINCREMENT, category_id TEXT, category_name TEXT, icon_name TEXT, icon_url TEXT, category_type INTEGER, category_order INTEGER, category_type_main TEXT, ext_cid TEXT, uid TEXT,  bid TEXT REFERENCES account_book (book_id) ON DELETE CASCADE, UNIQUE ( uid, category_id, ext_cid, bid ))";
            db.execSQL(f_category);
            // The view matches rows on uid and cid = category_id but not on bid, so a detail row
            // whose cid matches f_category rows in two books for the same uid appears twice, once
            // per match.
            db.execSQL("CREATE VIEW account_f_category_detail as SELECT record_id, client_id, server_id, account, year, month, day, week, date, date_s, ctime, remark, auto_tally, db_status, account_detail.uid as uid, cid, account_detail.bid as bid, category_id, category_name, icon_name, icon_url, category_type, category_order, category_type_main, ext_cid FROM account_detail INNER JOIN f_category WHERE account_detail.uid = f_category.uid AND account_detail.cid = f_category.category_id");
            // Without this mark, endTransaction in the finally block rolls back both statements.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Adds account_label with no transaction of its own; the single CREATE TABLE either succeeds
     * or throws.
     */
    public void upgradeToVersion6(SQLiteDatabase db) {
        Log.d("DBHelper", "upgrade5to6");
        String accountLabel = "CREATE TABLE account_label (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "label_name TEXT, " +
                "label_order INTEGER, " +
                "label_id INTEGER, " +
                "ext_cid TEXT, " +
                "uid TEXT, " +
                "bid TEXT REFERENCES account_book (book_id) ON DELETE CASCADE, " +
                "UNIQUE ( uid, bid, ext_cid, label_id ))";
        db.execSQL(accountLabel);
    }

    /**
     * Adds asset_id to both detail tables, rebuilds the two select-star views that read them, and
     * creates the assets and assets_history tables, all in one transaction.
     */
    public void upgradeToVersion7(SQLiteDatabase db) {
        Log.d("DBHelper", "upgrade6to7");
        db.beginTransaction();
        try {
            // DEFAULT 0 gives every existing detail row asset_id 0 rather than NULL.
            String alertAccountDetail = "ALTER TABLE account_detail ADD COLUMN `asset_id` INTEGER DEFAULT 0";
            db.execSQL(alertAccountDetail);
            String alertAccountDetailDelete = "ALTER TABLE account_detail_delete ADD COLUMN `asset_id` INTEGER DEFAULT 0";
            db.execSQL(alertAccountDetailDelete);
            // 更新视图,原视图是 select *....因此需要先删除，在添加视图
            String drop_account_category_detail = "DROP VIEW account_category_detail ";
            String drop_account_category_detail_delete = "DROP VIEW account_category_detail_delete ";
            // Both views must be dropped before the CREATE VIEW statements below, because creating
            // a view under a name that already exists throws.
            db.execSQL(drop_account_category_detail);
            db.execSQL(drop_account_category_detail_delete);
            // Recreated with the same select-star text onCreate uses, so upgraded and fresh files
            // end up with identical view definitions.
            db.execSQL("create view account_category_detail_delete as\nselect * from account_detail_delete inner join category where account_detail_delete.cid = category.category_id");
            db.execSQL("create view account_category_detail as\nselect * from account_detail inner join category where account_detail.cid = category.category_id");
            // 创建资产表
            String assets = "CREATE TABLE assets (" + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "a_id INTEGER, " + "a_rid TEXT, " + "a_name TEXT, " + "a_remark TEXT, " + "a_amount REAL, " +
                    "a_card_num TEXT, " + "a_img TEXT, " + "a_cid INTEGER, " + "a_is_debt INTEGER, " +
                    "a_is_cc INTEGER, " + "a_is_up INTEGER, " + "a_order INTEGER, " + "a_uid TEXT, " + "a_bid TEXT, " +
                    "a_time TEXT, " + "a_tms INTEGER, " + "a_pid INTEGER, " + "UNIQUE ( a_uid, a_bid, a_id ))";
            // The UNIQUE key makes a_id unique per user and book, not globally; the same a_id can
            // occur under another a_uid or a_bid.
            db.execSQL(assets);
            // 创建资产历史表
            String assets_history = "CREATE TABLE assets_history ("
                    + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "aid INTEGER, " + "rid TEXT, " + "hid INTEGER, " + "ah_client_id TEXT, " + "ah_type INTEGER, " +
                    "c_time TEXT, " + "c_tms INTEGER, " +
                    "sort_tms INTEGER, " + " t_amount REAL, " +
                    "f_amount REAL, " + "status INTEGER, " + "ah_uid TEXT, " + "ah_cid TEXT, " +
                    "ah_server_id TEXT, " + "UNIQUE ( ah_uid, ah_client_id, hid ))";

            // A history row is unique per (ah_uid, ah_client_id, hid), so a repeated insert for
            // that triple fails with a constraint error.
            db.execSQL(assets_history);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Rebuilds account_f_category_detail so its explicit column list includes asset_id, which
     * upgradeToVersion7 added to account_detail.
     */
    public void upgradeToVersion8(SQLiteDatabase db) {
        Log.d("DBHelper", "upgrade7to8");
        db.beginTransaction();
        try {
            // 更新视图,原视图是 select -->具体的表明行，因此需要先删除，在添加视图
            String drop_view_f = "DROP VIEW account_f_category_detail";
            db.execSQL(drop_view_f);
            // asset_id is listed without a table prefix, which resolves only because f_category
            // has no column of that name; the same text appears in onCreate.
            db.execSQL("CREATE VIEW account_f_category_detail as SELECT record_id, client_id, server_id, account, year, month, day, week, date, date_s, ctime, remark, auto_tally, db_status, account_detail.uid as uid, cid, account_detail.bid as bid, asset_id, category_id, category_name, icon_name, icon_url, category_type, category_order, category_type_main, ext_cid FROM account_detail INNER JOIN f_category WHERE account_detail.uid = f_category.uid AND account_detail.cid = f_category.category_id");
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Rebuilds account_detail and account_detail_delete so account_detail gains the cascading bid
     * reference, copying all rows across through temp tables.
     */
    public void upgradeToVersion2(SQLiteDatabase db) {
        Log.d("DBHelper", "update1to2 begin");
        /*
            重建 account_detail 与 account_detail_delete：
            先复制到 temp 表，再建新表（带外键），最后从 temp 表导入数据。
            temp 表保留不删除。
         */
        db.execSQL("BEGIN TRANSACTION;");
        // Foreign keys are switched off while the tables are dropped and recreated, so the drop
        // and the rows copied back are not checked against account_book, and no cascade fires
        // along the way.
        db.execSQL("PRAGMA foreign_keys = 0;");
        // CREATE TABLE AS copies the data but no constraints or keys, which is enough for a
        // staging copy.
        db.execSQL("CREATE TABLE temp_table_account_detail AS SELECT * FROM account_detail;");
        db.execSQL("DROP TABLE account_detail;");
        // The UNIQUE key here spans client_id, server_id, account, uid, cid and bid;
        // upgradeToVersion3 later narrows it.
        db.execSQL("CREATE TABLE account_detail (\n" +
                "        record_id  INTEGER PRIMARY KEY AUTOINCREMENT,\n" +
                "        client_id  TEXT,\n" +
                "        server_id  TEXT,\n" +
                "        account    REAL,\n" +
                "        year       TEXT,\n" +
                "        month      TEXT,\n" +
                "        day        TEXT,\n" +
                "        week       TEXT,\n" +
                "        date       INTEGER,\n" +
                "        date_s     INTEGER,\n" +
                "        ctime      INTEGER,\n" +
                "        remark     TEXT,\n" +
                "        auto_tally INTEGER,\n" +
                "        db_status  INTEGER,\n" +
                "        uid        TEXT,\n" +
                "        cid        TEXT,\n" +
                "        bid        TEXT    REFERENCES account_book (book_id) ON DELETE CASCADE,\n" +
                "        UNIQUE (\n" +
                "                client_id,\n" +
                "                server_id,\n" +
                "                account,\n" +
                "                uid,\n" +
                "                cid,\n" +
                "                bid\n" +
                "        )\n" +
                ");");
        // record_id is left out of the column list, so AUTOINCREMENT assigns new ids instead of
        // keeping the old ones; anything that stored an old record_id no longer matches after this
        // step.
        db.execSQL("INSERT INTO account_detail (\n" +
                "    client_id,\n" +
                "    server_id,\n" +
                "    account,\n" +
                "    year,\n" +
                "    month,\n" +
                "    day,\n" +
                "    week,\n" +
                "    date,\n" +
                "    date_s,\n" +
                "    ctime,\n" +
                "    remark,\n" +
                "    auto_tally,\n" +
                "    db_status,\n" +
                "    uid,\n" +
                "    cid,\n" +
                "    bid\n" +
                ")\n" +
                "SELECT client_id,\n" +
                "       server_id,\n" +
                "       account,\n" +
                "       year,\n" +
                "       month,\n" +
                "       day,\n" +
                "       week,\n" +
                "       date,\n" +
                "       date_s,\n" +
                "       ctime,\n" +
                "       remark,\n" +
                "       auto_tally,\n" +
                "       db_status,\n" +
                "       uid,\n" +
                "       cid,\n" +
                "       bid\n" +
                "FROM temp_table_account_detail;");
        // Same staging copy for the deleted-record table, kept under its own temp name so it
        // cannot clash with the account_detail copy.
        db.execSQL("CREATE TABLE temp_table_account_detail_delete AS SELECT * FROM account_detail_delete;");
        db.execSQL("DROP TABLE account_detail_delete;");
        // Unlike account_detail, bid here has no REFERENCES clause, so deleting a book does not
        // cascade into deleted-record rows.
        db.execSQL("CREATE TABLE account_detail_delete (\n" +
                "    record_id  INTEGER PRIMARY KEY AUTOINCREMENT,\n" +
                "    client_id  TEXT,\n" +
                "    server_id  TEXT,\n" +
                "    account    REAL,\n" +
                "    year       TEXT,\n" +
                "    month      TEXT,\n" +
                "    day        TEXT,\n" +
                "    week       TEXT,\n" +
                "    date       INTEGER,\n" +
                "    date_s     INTEGER,\n" +
                "    ctime      INTEGER,\n" +
                "    remark     TEXT,\n" +
                "    auto_tally INTEGER,\n" +
                "    db_status  INTEGER,\n" +
                "    uid        TEXT,\n" +
                "    cid        TEXT,\n" +
                "    bid        TEXT,\n" +
                "    UNIQUE (\n" +
                "        client_id,\n" +
                "        server_id,\n" +
                "        account,\n" +
                "        uid,\n" +
                "        cid,\n" +
                "        bid\n" +
                "    )\n" +
                ");\n");
        db.execSQL("INSERT INTO account_detail_delete (\n" +
                "                                      client_id,\n" +
                "                                      server_id,\n" +
                "                                      account,\n" +
                "                                      year,\n" +
                "                                      month,\n" +
                "                                      day,\n" +
                "                                      week,\n" +
                "                                      date,\n" +
                "                                      date_s,\n" +
                "                                      ctime,\n" +
                "                                      remark,\n" +
                "                                      auto_tally,\n" +
                "                                      db_status,\n" +
                "                                      uid,\n" +
                "                                      cid,\n" +
                "                                      bid\n" +
                "                                  )\n" +
                "                                  SELECT client_id,\n" +
                "                                         server_id,\n" +
                "                                         account,\n" +
                "                                         year,\n" +
                "                                         month,\n" +
                "                                         day,\n" +
                "                                         week,\n" +
                "                                         date,\n" +
                "                                         date_s,\n" +
                "                                         ctime,\n" +
                "                                         remark,\n" +
                "                                         auto_tally,\n" +
                "                                         db_status,\n" +
                "                                         uid,\n" +
                "                                         cid,\n" +
                "                                         bid\n" +
                "                                    FROM temp_table_account_detail_delete;\n");
        // Turns foreign keys back on before COMMIT, so statements after this method are checked
        // again.
        db.execSQL("PRAGMA foreign_keys = 1;\n");
        db.execSQL("COMMIT;");
        Log.d("DBHelper", "update1to2 end");
    }

    /**
     * Adds ext_cid to category, then rebuilds both detail tables with a narrower UNIQUE key of
     * (client_id, server_id, uid, bid).
     */
    public void upgradeToVersion3(SQLiteDatabase db) {
        /*
            如果已经存在 column,则会报错
         */
        String alert = "ALTER TABLE category ADD COLUMN ext_cid TEXT;";
        db.execSQL(alert);
        /*
         *      重新建立表，更改 UNIQUE 约束
         */
        db.execSQL("BEGIN TRANSACTION;");
        db.execSQL("PRAGMA foreign_keys = 0;");
        // The temp1 prefix keeps these staging names apart from the temp tables that
        // upgradeToVersion2 leaves in place.
        db.execSQL("CREATE TABLE temp1_table_account_detail AS SELECT * FROM account_detail;");
        db.execSQL("DROP TABLE account_detail;");
        // Dropping account and cid from the UNIQUE key means two rows that differ only in those
        // fields now collide.
        db.execSQL("CREATE TABLE account_detail (\n" +
                "        record_id  INTEGER PRIMARY KEY AUTOINCREMENT,\n" +
                "        client_id  TEXT,\n" +
                "        server_id  TEXT,\n" +
                "        account    REAL,\n" +
                "        year       TEXT,\n" +
                "        month      TEXT,\n" +
                "        day        TEXT,\n" +
                "        week       TEXT,\n" +
                "        date       INTEGER,\n" +
                "        date_s     INTEGER,\n" +
                "        ctime      INTEGER,\n" +
                "        remark     TEXT,\n" +
                "        auto_tally INTEGER,\n" +
                "        db_status  INTEGER,\n" +
                "        uid        TEXT,\n" +
                "        cid        TEXT,\n" +
                "        bid        TEXT    REFERENCES account_book (book_id) ON DELETE CASCADE,\n" +
                "        UNIQUE (\n" +
                "                client_id,\n" +
                "                server_id,\n" +
                "                uid,\n" +
                "                bid\n" +
                "        )\n" +
                ");");
        // OR REPLACE resolves those collisions by keeping the row inserted later; for example, two
        // old rows with client_id a, server_id s, uid u, bid b and accounts 10 and 20 leave only
        // the one read second. SQLite treats NULLs in a UNIQUE key as distinct, so rows with a
        // NULL server_id never collide.
        db.execSQL("INSERT OR REPLACE INTO account_detail (\n" +
                "    client_id,\n" +
                "    server_id,\n" +
                "    account,\n" +
                "    year,\n" +
                "    month,\n" +
                "    day,\n" +
                "    week,\n" +
                "    date,\n" +
                "    date_s,\n" +
                "    ctime,\n" +
                "    remark,\n" +
                "    auto_tally,\n" +
                "    db_status,\n" +
                "    uid,\n" +
                "    cid,\n" +
                "    bid\n" +
                ")\n" +
                "SELECT client_id,\n" +
                "       server_id,\n" +
                "       account,\n" +
                "       year,\n" +
                "       month,\n" +
                "       day,\n" +
                "       week,\n" +
                "       date,\n" +
                "       date_s,\n" +
                "       ctime,\n" +
                "       remark,\n" +
                "       auto_tally,\n" +
                "       db_status,\n" +
                "       uid,\n" +
                "       cid,\n" +
                "       bid\n" +
                "FROM temp1_table_account_detail;");
        // This staging table is dropped once its rows are back, unlike the one in
        // upgradeToVersion2.
        db.execSQL("DROP TABLE temp1_table_account_detail;");
        db.execSQL("CREATE TABLE temp1_table_account_detail_delete AS SELECT * FROM account_detail_delete;");
        db.execSQL("DROP TABLE account_detail_delete;");
        // Same narrowed UNIQUE key as account_detail, and again with no reference from bid to
        // account_book.
        db.execSQL("CREATE TABLE account_detail_delete (\n" +
                "    record_id  INTEGER PRIMARY KEY AUTOINCREMENT,\n" +
                "    client_id  TEXT,\n" +
                "    server_id  TEXT,\n" +
                "    account    REAL,\n" +
                "    year       TEXT,\n" +
                "    month      TEXT,\n" +
                "    day        TEXT,\n" +
                "    week       TEXT,\n" +
                "    date       INTEGER,\n" +
                "    date_s     INTEGER,\n" +
                "    ctime      INTEGER,\n" +
                "    remark     TEXT,\n" +
                "    auto_tally INTEGER,\n" +
                "    db_status  INTEGER,\n" +
                "    uid        TEXT,\n" +
                "    cid        TEXT,\n" +
                "    bid        TEXT,\n" +
                "    UNIQUE (\n" +
                "        client_id,\n" +
                "        server_id,\n" +
                "        uid,\n" +
                "        bid\n" +
                "    )\n" +
                ");\n");
        // OR REPLACE collapses colliding deleted-record rows the same way, keeping the one read
        // later.
        db.execSQL("INSERT OR REPLACE INTO account_detail_delete (\n" +
                "                                      client_id,\n" +
                "                                      server_id,\n" +
                "                                      account,\n" +
                "                                      year,\n" +
                "                                      month,\n" +
                "                                      day,\n" +
                "                                      week,\n" +
                "                                      date,\n" +
                "                                      date_s,\n" +
                "                                      ctime,\n" +
                "                                      remark,\n" +
                "                                      auto_tally,\n" +
                "                                      db_status,\n" +
                "                                      uid,\n" +
                "                                      cid,\n" +
                "                                      bid\n" +
                "                                  )\n" +
                "                                  SELECT client_id,\n" +
                "                                         server_id,\n" +
                "                                         account,\n" +
                "                                         year,\n" +
                "                                         month,\n" +
                "                                         day,\n" +
                "                                         week,\n" +
                "                                         date,\n" +
                "                                         date_s,\n" +
                "                                         ctime,\n" +
                "                                         remark,\n" +
                "                                         auto_tally,\n" +
                "                                         db_status,\n" +
                "                                         uid,\n" +
                "                                         cid,\n" +
                "                                         bid\n" +
                "                                    FROM temp1_table_account_detail_delete;\n");
        db.execSQL("DROP TABLE temp1_table_account_detail_delete;");
        // Foreign keys go back on only after both rebuilds, so the copies above run without
        // reference checks.
        db.execSQL("PRAGMA foreign_keys = 1;\n");
        db.execSQL("COMMIT;");
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Turns on SQLite foreign-key enforcement, which is off by default, before the tables with
        // REFERENCES clauses are created and the seed rows are inserted.
        db.execSQL("PRAGMA foreign_keys=1;");
        String account_book = "CREATE TABLE account_book (\n" +
                "    book_id TEXT PRIMARY KEY,\n" +
                "    book_name TEXT,\n" +
                "    ctime INTEGER,\n" +
                "    uid TEXT\n" +
                ")";
        // account_book is created first, so the tables below can reference book_id.
        db.execSQL(account_book);
        String account_detail = "CREATE TABLE account_detail (\n" +
                "    record_id  INTEGER PRIMARY KEY AUTOINCREMENT,\n" +
                "    client_id TEXT,\n" +
                "    server_id TEXT,\n" +
                "    account REAL,\n" +
                "    year TEXT,\n" +
                "    month TEXT,\n" +
                "    day TEXT,\n" +
                "    week TEXT,\n" +
                "    date INTEGER,\n" +
                "    date_s INTEGER,\n" +
                "    ctime INTEGER,\n" +
                "    remark TEXT,\n" +
                "    auto_tally INTEGER,\n" +
                "    db_status INTEGER,\n" +
                "    uid TEXT,\n" +
                "    cid TEXT,\n" +
                "    bid TEXT REFERENCES account_book (book_id) ON DELETE CASCADE,\n" +
                "    asset_id INTEGER,\n" +
                "    UNIQUE (\n" +
                "        client_id,\n" +
                "        server_id,\n" +
                "        uid,\n" +
                "        bid\n" +
                "    )\n" +
                ")";
        db.execSQL(account_detail);
        // category is created with ext_cid already present, which on older files only
        // upgradeToVersion3 adds.
        String category = "CREATE TABLE category (\n" +
                "    category_id TEXT PRIMARY KEY,\n" +
                "    category_name TEXT,\n" +
                "    icon_name TEXT,\n" +
                "    icon_url TEXT,\n" +
                "    category_type INTEGER,\n" +
                "    category_order INTEGER,\n" +
                "    category_type_main TEXT,\n" +
                "    ext_cid TEXT\n" +
                ")";
        db.execSQL(category);
        // bid references account_book without ON DELETE CASCADE, so with foreign keys on, deleting
        // a book that still has book_category rows fails instead of removing them.
        String book_category = "CREATE TABLE book_category (\n" +
                "    id INTEGER PRIMARY KEY autoincrement,\n" +
                "    cid TEXT,\n" +
                "    uid TEXT,\n" +
                "    bid TEXT REFERENCES account_book (book_id),\n" +
                "    corder INTEGER,\n" +
                "    is_more INTEGER\n" +
                ")";
        db.execSQL(book_category);
        String account_detail_delete = "CREATE TABLE account_detail_delete (\n" +
                "    record_id  INTEGER PRIMARY KEY AUTOINCREMENT,\n" +
                "    client_id TEXT,\n" +
                "    server_id TEXT,\n" +
                "    account REAL,\n" +
                "    year TEXT,\n" +
                "    month TEXT,\n" +
                "    day TEXT,\n" +
                "    week TEXT,\n" +
                "    date INTEGER,\n" +
                "    date_s INTEGER,\n" +
                "    ctime INTEGER,\n" +
                "    remark TEXT,\n" +
                "    auto_tally INTEGER,\n" +
                "    db_status INTEGER,\n" +
                "    uid TEXT,\n" +
                "    cid TEXT,\n" +
                "    bid TEXT,\n" +
                "    asset_id INTEGER,\n" +
                "    UNIQUE (\n" +
                "        client_id,\n" +
                "        server_id,\n" +
                "        uid,\n" +
                "        bid\n" +
                "    )\n" +
                ")";
        db.execSQL(account_detail_delete);
        String alarm = "create table alarm (\n" +
                "    id INTEGER PRIMARY KEY autoincrement,\n" +
                "    date INTEGER\n" +
                ")";
        db.execSQL(alarm);
        // The three views below use INNER JOIN, so a detail or book_category row whose cid has no
        // matching category row does not appear in them.
        db.execSQL("create view account_category_detail_delete as\nselect * from account_detail_delete inner join category where account_detail_delete.cid = category.category_id");
        db.execSQL("create view account_category_detail as\nselect * from account_detail inner join category where account_detail.cid = category.category_id");
        // book_category_detail joins with ON where the other two views use WHERE; for an inner
        // join both give the same rows.
        db.execSQL("create view book_category_detail as\nselect * from book_category\ninner join category on book_category.cid = category.category_id");
        // This index is what makes a repeated (cid, uid, bid) in insertBookCategories fail and
        // return -1.
        db.execSQL("create unique index unique_book_user_cid on book_category (cid,uid,bid)");
        db.execSQL("CREATE TABLE remark_image (id INTEGER PRIMARY KEY AUTOINCREMENT, uid TEXT, bid TEXT, client_id TEXT, server_id TEXT, local_path TEXT, server_path TEXT, res_id INTEGER, sort_time INTEGER)");
        String f_category = "CREATE TABLE f_category (id INTEGER PRIMARY KEY AUTOINCREMENT, category_id TEXT, category_name TEXT, icon_name TEXT, icon_url TEXT, category_type INTEGER, category_order INTEGER, category_type_main TEXT, ext_cid TEXT, uid TEXT,  bid TEXT REFERENCES account_book (book_id) ON DELETE CASCADE, UNIQUE ( uid, category_id, ext_cid, bid ))";
        db.execSQL(f_category);
        // This view text already lists asset_id, matching what upgradeToVersion8 rebuilds, so
        // fresh and upgraded files agree.
        db.execSQL("CREATE VIEW account_f_category_detail as SELECT record_id, client_id, server_id, account, year, month, day, week, date, date_s, ctime, remark, auto_tally, db_status, account_detail.uid as uid, cid, account_detail.bid as bid, asset_id, category_id, category_name, icon_name, icon_url, category_type, category_order, category_type_main, ext_cid FROM account_detail INNER JOIN f_category WHERE account_detail.uid = f_category.uid AND account_detail.cid = f_category.category_id");
        String accountLabel = "CREATE TABLE account_label (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "label_name TEXT, " +
                "label_order INTEGER, " +
                "label_id INTEGER, " +
                "ext_cid TEXT, " +
                "uid TEXT, " +
                "bid TEXT REFERENCES account_book (book_id) ON DELETE CASCADE, " +
                "UNIQUE ( uid, bid, ext_cid, label_id ))";
        db.execSQL(accountLabel);
        // 版本7新增的表： 资产
        String assets = "CREATE TABLE assets (" + "id INTEGER PRIMARY KEY AUTOINCREMENT, " + "a_id INTEGER, " + "a_rid TEXT, " + "a_name TEXT, " + "a_remark TEXT, " + "a_amount REAL, " + "a_card_num TEXT, " + "a_img TEXT, " + "a_cid INTEGER, " + "a_is_debt INTEGER, " + "a_is_cc INTEGER, " + "a_is_up INTEGER, " + "a_order INTEGER, " + "a_uid TEXT, " + "a_bid TEXT, " + "a_time TEXT, " + "a_tms INTEGER, " + "a_pid INTEGER, " + "UNIQUE ( a_uid, a_bid, a_id ))";
        db.execSQL(assets);
        String assets_history = "CREATE TABLE assets_history ("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "aid INTEGER, " + "rid TEXT, " + "hid INTEGER, " + "ah_client_id TEXT, " + "ah_type INTEGER, " + "c_time TEXT, " + "c_tms INTEGER, " +
                "sort_tms INTEGER, " + " t_amount REAL, " +
                "f_amount REAL, " + "status INTEGER, " + "ah_uid TEXT, " + "ah_cid TEXT, " + "ah_server_id TEXT, " +
                "UNIQUE ( ah_uid, ah_client_id, hid ))";
        db.execSQL(assets_history);
        // Same definition that upgradeToVersion9 creates; t_id alone is unique, across all users.
        String assets_transfer = "CREATE TABLE assets_transfer (" + "id INTEGER PRIMARY KEY AUTOINCREMENT, "+ "t_id TEXT, " + "t_uid TEXT, " + "out_aid TEXT, " + "in_aid TEXT, " + "out_extra TEXT, " + "in_extra TEXT, " + "t_amount REAL, " + "t_date TEXT, " + "date_tms INTEGER, " + "sort_tms INTEGER, " + "type INTEGER, " + "reserve TEXT, " + "UNIQUE ( t_id))";
        db.execSQL(assets_transfer);
        // IF NOT EXISTS matches upgradeToVersion10; the UNIQUE key allows one row per uid, type
        // and date, with uid and date defaulting to an empty string when left out.
        String personal_info_record = "CREATE TABLE IF NOT EXISTS personal_info_record (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "uid TEXT DEFAULT '', " +
                "type INTEGER NOT NULL, " +
                "date TEXT DEFAULT '', " +
                "date_tms INTEGER DEFAULT 0, " +
                "count INTEGER DEFAULT 0, " +
                "UNIQUE ( uid, type, date ))";
        db.execSQL(personal_info_record);


        // default
        AccountBookModel.CreateBook program = new AccountBookModel.CreateBook(db);
        program.bind("1", "DefaultTally", System.currentTimeMillis(), "1111");
        program.program.executeInsert();
        // insertCategories must run before insertBookCategories only for the view joins to find
        // matching category rows; book_category itself has no reference to category.
        insertCategories(db);
        insertBookCategories(db);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        // The foreign_keys setting belongs to the connection rather than the file, so it is set
        // again on every open; without it the ON DELETE CASCADE clauses would not fire.
        db.execSQL("PRAGMA foreign_keys=1;");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Logs both versions, which shows which switch case the chain starts from.
        Log.d(TAG, "old: " + oldVersion + " new: " + newVersion);
        // Keeps foreign keys on for the upgrade steps; upgradeToVersion2 and upgradeToVersion3
        // switch them off and back on themselves while rebuilding tables.
        db.execSQL("PRAGMA foreign_keys=1;");
        // None of the cases before the last has a break, so control falls through; for example,
        // oldVersion 7 runs upgradeToVersion8, then 9, then 10. An oldVersion with no matching
        // case runs nothing.
        switch (oldVersion) {
            // Each case only calls the step that raises the schema by one version, so the steps
            // always run in ascending order.
            case 1: {
                upgradeToVersion2(db);
            }
            case 2: {
                upgradeToVersion3(db);
            }
            case 3: {
                upgradeToVersion4(db);
            }
            case 4: {
                upgradeToVersion5(db);
            }
            case 5: {
                upgradeToVersion6(db);
            }
            case 6: {
                upgradeToVersion7(db);
            }
            case 7: {
                upgradeToVersion8(db);
            }
            case 8: {
                upgradeToVersion9(db);
            }
            // Only the last case breaks; a new version needs its case added after this one, and
            // the break moved down to it.
            case 9: {
                upgradeToVersion10(db);
                break;
            }
        }
    }

    /**
     * Creates assets_transfer with the same columns onCreate uses; plain CREATE TABLE throws if
     * the table already exists.
     */
    public void upgradeToVersion9(SQLiteDatabase db) {
        // 版本 9 新增
        Log.d(TAG, "upgrade8to9");
        String assets_transfer = "CREATE TABLE assets_transfer"
                + " (" + "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "t_id TEXT, " + "t_uid TEXT, " + "out_aid TEXT, " + "in_aid TEXT, " + "out_extra TEXT," +
                " in_extra TEXT, " + "t_amount REAL, " + "t_date TEXT, " + "date_tms INTEGER, " +
                "sort_tms INTEGER, " + "type INTEGER, " + "reserve TEXT, " + "UNIQUE ( t_id))";
        // Runs outside any transaction of its own, so a failure here leaves the steps already run
        // by onUpgrade to the framework's handling of that call.
        db.execSQL(assets_transfer);
    }

    /**
     * Creates personal_info_record; IF NOT EXISTS makes the statement do nothing when the table is
     * already there, unlike the plain CREATE TABLE in the earlier steps.
     */
    public void upgradeToVersion10(SQLiteDatabase db){
        String personal_info_record = "CREATE TABLE IF NOT EXISTS personal_info_record (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "uid TEXT DEFAULT '', " +
                "type INTEGER NOT NULL, " +
                "date TEXT DEFAULT '', " +
                "date_tms INTEGER DEFAULT 0, " +
                "count INTEGER DEFAULT 0, " +
                "UNIQUE ( uid, type, date ))";
        // Last step of the chain, so its result must match the table that onCreate builds for
        // NEW_VERSION.
        db.execSQL(personal_info_record);
    }
}
