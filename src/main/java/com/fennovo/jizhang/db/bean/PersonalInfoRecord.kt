/*
 * Holds the SQL for personal_info_record, which stores one count per uid, type and date. IF NOT
 * EXISTS makes the statement harmless to run repeatedly, and a duplicate triple is rejected unless
 * the insert uses a conflict strategy.
 */
package com.fennovo.jizhang.db.bean

object PersonalInfoRecord {
    const val TABLE_NAME = "personal_info_record"
    const val CREATE_TABLE = "CREATE TABLE IF NOT EXISTS $TABLE_NAME" +
            " (id INTEGER PRIMARY KEY AUTOINCREMENT, uid TEXT DEFAULT '', type INTEGER NOT NULL, date TEXT DEFAULT '', date_tms INTEGER DEFAULT 0, count INTEGER DEFAULT 0, UNIQUE ( uid, type, date ))"
}
