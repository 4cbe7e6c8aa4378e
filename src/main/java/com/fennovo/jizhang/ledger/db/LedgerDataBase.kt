/*
 * Defines the Room database for ledger books, bill records, backups of deleted records,
 * categories, remark images, labels and book members, plus two views, at schema version 8. Callers
 * get one shared instance from getDataBase. It builds the database lazily, adding a creation
 * callback that seeds category rows and a chain of migrations from version 1 to 8. Each migration
 * does one of three things: creates tables or indexes, adds columns to existing tables, or
 * re-inserts rows from LedgerCategoryEntity.categoryList() while ignoring rows that already exist.
 * So upgrades add structure and seed data without rewriting existing user rows.
 */
package com.fennovo.jizhang.ledger.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.fennovo.jizhang.ledger.db.dao.AccountDetailDao
import com.fennovo.jizhang.ledger.db.dao.BookCategoryDao
import com.fennovo.jizhang.ledger.db.dao.LedgerBookCategoryDao
import com.fennovo.jizhang.ledger.db.dao.LedgerBookDao
import com.fennovo.jizhang.ledger.db.dao.LedgerDao
import com.fennovo.jizhang.ledger.db.dao.LedgerRemarkImageDao
import com.fennovo.jizhang.ledger.db.entitiy.LedgerAccountCategoryDetail
import com.fennovo.jizhang.ledger.db.entitiy.LedgerAccountDetailDeleteEntity
import com.fennovo.jizhang.ledger.db.entitiy.LedgerAccountDetailEntity
import com.fennovo.jizhang.ledger.db.entitiy.LedgerAccountLabelEntity
import com.fennovo.jizhang.ledger.db.entitiy.LedgerBookCategoryDetail
import com.fennovo.jizhang.ledger.db.entitiy.LedgerBookCategoryEntity
import com.fennovo.jizhang.ledger.db.entitiy.LedgerBookEntity
import com.fennovo.jizhang.ledger.db.entitiy.LedgerBookMemberEntity
import com.fennovo.jizhang.ledger.db.entitiy.LedgerCategoryEntity
import com.fennovo.jizhang.ledger.db.entitiy.LedgerRemarkImgEntity

/**
 * Room compares the on-disk version with this value when opening the database. Raising it needs a
 * matching Migration registered in getDataBase, because the builder sets no destructive fallback
 * and opening an older file fails when no migration path reaches the new version.
 */
@Database(
    entities = [
        LedgerBookEntity::class, //账本
        LedgerAccountDetailEntity::class, //账单记录
        LedgerBookCategoryEntity::class, //账单分类
        LedgerAccountDetailDeleteEntity::class, //删除的账单记录
        LedgerCategoryEntity::class, //分类
        LedgerRemarkImgEntity::class, //备注中的图片
        LedgerAccountLabelEntity::class, //账单分类标签项
        LedgerBookMemberEntity::class  //共享账本成员列表
    ],
    views = [LedgerAccountCategoryDetail::class, LedgerBookCategoryDetail::class],
    version = 8
)
abstract class LedgerDataBase : RoomDatabase() {

    abstract fun getBookDao(): LedgerBookDao

    abstract fun getCategoryDao(): LedgerDao

    abstract fun getAccountLabelDao(): BookCategoryDao

    abstract fun getAccountDetailDao(): AccountDetailDao

    abstract fun getBookMemberDao(): LedgerBookCategoryDao

    abstract fun getRemarkImageDao(): LedgerRemarkImageDao

    companion object {

        @Volatile
        private var instance: LedgerDataBase? = null

        /**
         * IF NOT EXISTS lets this step succeed even if remark_image is already present.
         */
        private val migration1To2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `remark_image` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `uid` TEXT, `bid` INTEGER, `client_id` TEXT, `server_id` TEXT, `local_path` TEXT, `server_path` TEXT, `res_id` INTEGER, `sort_time` INTEGER)"
                )
            }
        }

        /**
         * The column is NOT NULL, so it needs DEFAULT 0: SQLite will not add a NOT NULL column
         * without a default, and every existing book gets tid 0.
         */
        private val migration2To3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                //新增和补充分类
                database.execSQL("ALTER TABLE account_book ADD COLUMN `tid` INTEGER NOT NULL DEFAULT 0")
                // The inserts run as one transaction. CONFLICT_IGNORE skips any row whose key
                // already exists, so existing category rows are kept, not overwritten. A null
                // categoryList() inserts nothing.
                database.beginTransaction()
                LedgerCategoryEntity.categoryList()
                    ?.forEach { database.insert("category", SQLiteDatabase.CONFLICT_IGNORE, it) }
                database.setTransactionSuccessful()
                database.endTransaction()
            }
        }

        private val migration3To4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.beginTransaction()
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `account_label` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `label_name` TEXT, `label_order` INTEGER, `label_id` INTEGER, `cid` INTEGER, `uid` TEXT, `bid` INTEGER)"
                )
                // The unique index allows at most one label row per (uid, bid, cid, label_id). A
                // second insert with the same four values hits a constraint conflict.
                database.execSQL(
                    "CREATE UNIQUE INDEX `index_account_label_uid_bid_cid_label_id` ON `account_label` (`uid`, `bid`, `cid`, `label_id`)"
                )
                database.setTransactionSuccessful()
                database.endTransaction()
            }
        }

        private val migration4To5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // As with tid, DEFAULT 0 is what lets a NOT NULL column be added to a table that
                // already has rows.
                database.execSQL("ALTER TABLE account_book ADD COLUMN `sort` INTEGER NOT NULL DEFAULT 0")
            }
        }


        private val migration5To6 = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.beginTransaction()
                // Both budget columns are nullable with no default, so books upgraded from version
                // 5 hold null here until written.
                database.execSQL("ALTER TABLE account_book ADD COLUMN `year_budget` REAL")
                database.execSQL("ALTER TABLE account_book ADD COLUMN `year_cbudget` TEXT")
                database.setTransactionSuccessful()
                database.endTransaction()
            }
        }

        private val migration6To7 = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.beginTransaction()
                // Every book_member column is NOT NULL. The unique index on the next line keeps
                // one row per (uid, bid, member_id).
                database.execSQL("CREATE TABLE IF NOT EXISTS `book_member` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `uid` TEXT NOT NULL, `bid` INTEGER NOT NULL, `member_id` TEXT NOT NULL, `nick_name` TEXT NOT NULL, `role_id` INTEGER NOT NULL, `header` TEXT NOT NULL)")
                database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_book_member_uid_bid_member_id` ON `book_member` (`uid`, `bid`, `member_id`)")
                // owner_uid is added to both account_detail and account_detail_delete. The copy
                // queries in AccountDetailDao move owner_uid between the two tables, so both
                // tables must have it.
                database.execSQL("ALTER TABLE account_detail ADD COLUMN `owner_uid` TEXT")
                database.execSQL("ALTER TABLE account_detail_delete ADD COLUMN `owner_uid` TEXT")
                database.execSQL("ALTER TABLE account_book ADD COLUMN `vip_date` TEXT")
                database.execSQL("ALTER TABLE account_book ADD COLUMN `is_multiple` INTEGER")
                database.setTransactionSuccessful()
                database.endTransaction()
            }
        }

        private val migration7To8 = object : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                //新增和补充分类
                database.beginTransaction()
                // Repeats the category seeding from migration2To3. With CONFLICT_IGNORE, only rows
                // not yet in the table are added, and those seeded earlier stay unchanged.
                LedgerCategoryEntity.categoryList()
                    ?.forEach { database.insert("category", SQLiteDatabase.CONFLICT_IGNORE, it) }
                database.setTransactionSuccessful()
                database.endTransaction()
            }
        }

        /**
         * The unlocked null check skips locking once the instance exists. The `instance ?:` inside
         * the lock stops two threads that both saw null from each building a database.
         */
        fun getDataBase(context: Context): LedgerDataBase? {
            if (instance == null) {
                synchronized(LedgerDataBase::class) {
                    instance = instance ?: Room.databaseBuilder(
                        context,
                        LedgerDataBase::class.java,
                        "shark_ledger.db"
                    )
                        .addCallback(object : RoomDatabase.Callback() {
                            // Room calls onCreate only when it creates the database file, not on
                            // upgrade. New installs get their category rows here, and upgraded
                            // ones get them from migration2To3 and migration7To8.
                            override fun onCreate(db: SupportSQLiteDatabase) {
                                super.onCreate(db)
                                //添加默认分类
                                db.beginTransaction()
                                LedgerCategoryEntity.categoryList()
                                    ?.forEach { db.insert("category", SQLiteDatabase.CONFLICT_IGNORE, it) }
                                db.setTransactionSuccessful()
                                db.endTransaction()
                            }
                        })
                        .addMigrations(migration1To2)
                        .addMigrations(migration2To3)
                        .addMigrations(migration3To4)
                        .addMigrations(migration4To5)
                        .addMigrations(migration5To6)
                        .addMigrations(migration6To7)
                        .addMigrations(migration7To8)
                        .build()
                }
            }
            // After the synchronized block, instance holds the result of build(), so a normal
            // return is non-null even though the type is nullable. A failing build() throws rather
            // than returning null.
            return instance
        }
    }
}
