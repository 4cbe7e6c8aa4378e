/*
 * Room database for the sub store, holding five entity tables at schema version 6 and exposing
 * their DAOs through abstract getters that Room implements. getDatabase lazily builds a single
 * shared instance with double-checked locking over the @Volatile field. It registers migrations
 * that step an older file from version 2 up to 6, one version at a time.
 */
package com.fennovo.jizhang.dbsub

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Database(entities = [NewsCacheItem::class, TidRecord::class, ConversationRecord::class, SmartMessage::class, SnsImageTagItem::class], version = 6)
abstract class SharkSubDataBase : RoomDatabase() {
    companion object {
        @Volatile
        private var instance: SharkSubDataBase? = null

        /**
         * Makes no schema change, so a version 2 file reaches 3 as it is.
         */
        private val MIGRATION_2_3: Migration = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
            }
        }

        private val MIGRATION_3_4: Migration = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // This hand-written DDL has to match the schema Room derives from its entity, or
                // Room rejects the table when it validates the opened file.
                database.execSQL("CREATE TABLE IF NOT EXISTS `smart_msg` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT NOT NULL, " +
                        "`message` TEXT NOT NULL, `msg_content` TEXT NOT NULL, `type` INTEGER NOT NULL, `year` TEXT NOT NULL, `month` TEXT NOT NULL, " +
                        "`day` TEXT NOT NULL, `time` INTEGER NOT NULL, `account_id` INTEGER NOT NULL, `msg_type` INTEGER NOT NULL, `jump_type` INTEGER NOT NULL, " +
                        "`extra` TEXT NOT NULL)")
            }
        }

        private val MIGRATION_4_5: Migration = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The columns mirror the SnsImageTagItem fields one to one, including the Float
                // percents stored as REAL.
                database.execSQL("CREATE TABLE IF NOT EXISTS `sns_image_tag` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`res_id` INTEGER NOT NULL, `tag_id` INTEGER NOT NULL, `tag_name` TEXT NOT NULL, `location` TEXT NOT NULL, " +
                        "`tag_type` INTEGER NOT NULL, `topic_uuid` TEXT NOT NULL, `time` INTEGER NOT NULL, " +
                        "`xPercent` REAL NOT NULL, `yPercent` REAL NOT NULL)")
            }
        }

        private val MIGRATION_5_6: Migration = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // NOT NULL needs the DEFAULT so that rows already in smart_msg get style_type 0.
                database.execSQL("ALTER TABLE `smart_msg` ADD COLUMN `style_type` INTEGER NOT NULL DEFAULT 0")
            }
        }

        fun getDatabase(context: Context): SharkSubDataBase? {
            if (instance == null) {
                // The second null check inside the lock stops two threads that both saw null from
                // each building a database.
                synchronized(SharkSubDataBase::class) {
                    if (instance == null) {
                        instance = Room.databaseBuilder(
                            context, SharkSubDataBase::class.java, "shark_sub.db"
                        )
                            .addMigrations(MIGRATION_2_3)
                            .addMigrations(MIGRATION_3_4)
                            .addMigrations(MIGRATION_4_5)
                            .addMigrations(MIGRATION_5_6)
                            .build()
                    }
                }
            }

            return instance
        }
    }

    abstract fun getNewsCacheDao(): NewsArticleDao

    abstract fun getSmartMsgDao(): SmartMsgDao

    abstract fun getSnsImageTagDao(): SnsImageTagDao

    abstract fun getSnsTopicCommentLikeDao(): SnsTopicCommentLikeDao

    abstract fun getSnsTopicLikeDao(): SnsTopicLikeDao

}
