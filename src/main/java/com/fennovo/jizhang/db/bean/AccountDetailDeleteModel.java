/*
 * Schema and mapping helpers for account_detail_delete, a table of account entries with an
 * autoincrement record_id, and for a view that joins it to category. Marshal turns one entry into
 * ContentValues, and Factory hands out Marshal instances through a Creator. Mapper reads the first
 * seventeen columns of a row by position and passes them to that Creator. The last two interfaces
 * describe the joined row and how to build it from both halves.
 */
package com.fennovo.jizhang.db.bean;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.squareup.sqldelight.RowMapper;

public interface AccountDetailDeleteModel {
    String TABLE_NAME = "account_detail_delete";

    String RECORD_ID = "record_id";

    String CLIENT_ID = "client_id";

    String SERVER_ID = "server_id";

    String ACCOUNT = "account";

    String YEAR = "year";

    String MONTH = "month";

    String DAY = "day";

    String WEEK = "week";

    String DATE = "date";

    String DATE_S = "date_s";

    String CTIME = "ctime";

    String REMARK = "remark";

    String AUTO_TALLY = "auto_tally";

    String DB_STATUS = "db_status";

    String UID = "uid";

    String CID = "cid";

    String BID = "bid";

    /**
     * Defines 18 columns. asset_id has no name constant, accessor or Marshal setter, and Mapper
     * reads only positions 0 to 16, so asset_id is never read back. UNIQUE spans client_id,
     * server_id, account, uid, cid and bid together, so only a repeat of all six is rejected.
     */
    String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " (\n"
            + "    " + RECORD_ID + "  INTEGER PRIMARY KEY AUTOINCREMENT,\n"
            + "    " + CLIENT_ID + " TEXT,\n"
            + "    " + SERVER_ID + " TEXT,\n"
            + "    " + ACCOUNT + " REAL,\n"
            + "    " + YEAR + " TEXT,\n"
            + "    " + MONTH + " TEXT,\n"
            + "    " + DAY + " TEXT,\n"
            + "    " + WEEK + " TEXT,\n"
            + "    " + DATE + " INTEGER,\n"
            + "    " + DATE_S + " INTEGER,\n"
            + "    " + CTIME + " INTEGER,\n"
            + "    " + REMARK + " TEXT,\n"
            + "    " + AUTO_TALLY + " INTEGER,\n"
            + "    " + DB_STATUS + " INTEGER,\n"
            + "    " + UID + " TEXT,\n"
            + "    " + CID + " TEXT,\n"
            + "    " + BID + " TEXT,\n"
            + "    asset_id INTEGER,\n"
            + "    UNIQUE (\n"
            + "        " + CLIENT_ID + ",\n"
            + "        " + SERVER_ID + ",\n"
            + "        " + ACCOUNT + ",\n"
            + "        " + UID + ",\n"
            + "        " + CID + ",\n"
            + "        " + BID + "\n"
            + "    )\n"
            + ")";

    String ACCOUNT_CATEGORY_DETAIL_DELETE_VIEW_NAME = "account_category_detail_delete";
    /**
     * select * puts all account_detail_delete columns first, then the category columns. Only rows
     * whose cid matches a category_id are included.
     */
    String ACCOUNT_CATEGORY_DETAIL_DELETE_VIEW = "create view " + ACCOUNT_CATEGORY_DETAIL_DELETE_VIEW_NAME + " as\n" +
            "select * from account_detail_delete inner join category where account_detail_delete.cid = category.category_id";

    @Nullable
    Long record_id();

    @Nullable
    String client_id();

    @Nullable
    String server_id();

    @Nullable
    Double account();

    @Nullable
    String year();

    @Nullable
    String month();

    @Nullable
    String day();

    @Nullable
    String week();

    @Nullable
    Long date();

    @Nullable
    Long date_s();

    @Nullable
    Long ctime();

    @Nullable
    String remark();

    @Nullable
    Integer auto_tally();

    @Nullable
    Integer db_status();

    @Nullable
    String uid();

    @Nullable
    String cid();

    @Nullable
    String bid();

    /**
     * Setters write one column each and return this for chaining; columns that are never set are
     * omitted from the ContentValues.
     */
    final class Marshal {
        protected final ContentValues contentValues = new ContentValues();

        /**
         * With a non-null copy all seventeen values are copied, record_id included, so inserting
         * the result reuses the source's key. With null the ContentValues starts empty.
         */
        Marshal(@Nullable AccountDetailDeleteModel copy) {
            if (copy != null) {
                this.record_id(copy.record_id());
                this.client_id(copy.client_id());
                this.server_id(copy.server_id());
                this.account(copy.account());
                this.year(copy.year());
                this.month(copy.month());
                this.day(copy.day());
                this.week(copy.week());
                this.date(copy.date());
                this.date_s(copy.date_s());
                this.ctime(copy.ctime());
                this.remark(copy.remark());
                this.auto_tally(copy.auto_tally());
                this.db_status(copy.db_status());
                this.uid(copy.uid());
                this.cid(copy.cid());
                this.bid(copy.bid());
            }
        }

        public ContentValues asContentValues() {
            return contentValues;
        }

        /**
         * A null record_id is stored as an explicit NULL. In an INTEGER PRIMARY KEY column, SQLite
         * treats that as a request to assign the next rowid.
         */
        public Marshal record_id(Long record_id) {
            contentValues.put(RECORD_ID, record_id);
            return this;
        }

        public Marshal client_id(String client_id) {
            contentValues.put(CLIENT_ID, client_id);
            return this;
        }

        public Marshal server_id(String server_id) {
            contentValues.put(SERVER_ID, server_id);
            return this;
        }

        /**
         * account maps to a REAL column, so the Double is stored as a floating value.
         */
        public Marshal account(Double account) {
            contentValues.put(ACCOUNT, account);
            return this;
        }

        public Marshal year(String year) {
            contentValues.put(YEAR, year);
            return this;
        }

        public Marshal month(String month) {
            contentValues.put(MONTH, month);
            return this;
        }

        public Marshal day(String day) {
            contentValues.put(DAY, day);
            return this;
        }

        public Marshal week(String week) {
            contentValues.put(WEEK, week);
            return this;
        }

        public Marshal date(Long date) {
            contentValues.put(DATE, date);
            return this;
        }

        public Marshal date_s(Long date_s) {
            contentValues.put(DATE_S, date_s);
            return this;
        }

        public Marshal ctime(Long ctime) {
            contentValues.put(CTIME, ctime);
            return this;
        }

        public Marshal remark(String remark) {
            contentValues.put(REMARK, remark);
            return this;
        }

        /**
         * auto_tally and db_status are INTEGER columns holding Integer values; null is written as
         * SQL NULL.
         */
        public Marshal auto_tally(Integer auto_tally) {
            contentValues.put(AUTO_TALLY, auto_tally);
            return this;
        }

        public Marshal db_status(Integer db_status) {
            contentValues.put(DB_STATUS, db_status);
            return this;
        }

        public Marshal uid(String uid) {
            contentValues.put(UID, uid);
            return this;
        }

        public Marshal cid(String cid) {
            contentValues.put(CID, cid);
            return this;
        }

        public Marshal bid(String bid) {
            contentValues.put(BID, bid);
            return this;
        }
    }

    /**
     * Holds only the Creator and Marshal helpers; this table gets no prebuilt query or insert
     * statements here.
     */
    final class Factory<T extends AccountDetailDeleteModel> {
        public final Creator<T> creator;

        public Factory(Creator<T> creator) {
            this.creator = creator;
        }

        @Deprecated
        public Marshal marshal() {
            return new Marshal(null);
        }

        @Deprecated
        public Marshal marshal(AccountDetailDeleteModel copy) {
            return new Marshal(copy);
        }
    }

    /**
     * The parameter order is the column order of CREATE_TABLE without asset_id, which is also the
     * position order Mapper reads.
     */
    interface Creator<T extends AccountDetailDeleteModel> {
        T create(@Nullable Long record_id, @Nullable String client_id, @Nullable String server_id, @Nullable Double account, @Nullable String year, @Nullable String month, @Nullable String day, @Nullable String week, @Nullable Long date, @Nullable Long date_s, @Nullable Long ctime, @Nullable String remark, @Nullable Integer auto_tally, @Nullable Integer db_status, @Nullable String uid, @Nullable String cid, @Nullable String bid);
    }

    /**
     * Positional mapping: 0, 8, 9 and 10 are read as Long; 3 as Double; 12 and 13 as Integer; the
     * rest as String. Each column is checked with isNull first, so NULL becomes null rather than
     * 0.
     */
    final class Mapper<T extends AccountDetailDeleteModel> implements RowMapper<T> {
        private final Factory<T> accountDetailDeleteModelFactory;

        public Mapper(Factory<T> accountDetailDeleteModelFactory) {
            this.accountDetailDeleteModelFactory = accountDetailDeleteModelFactory;
        }

        @Override
        public T map(@NonNull Cursor cursor) {
            return accountDetailDeleteModelFactory.creator.create(
                    cursor.isNull(0) ? null : cursor.getLong(0),
                    cursor.isNull(1) ? null : cursor.getString(1),
                    cursor.isNull(2) ? null : cursor.getString(2),
                    cursor.isNull(3) ? null : cursor.getDouble(3),
                    cursor.isNull(4) ? null : cursor.getString(4),
                    cursor.isNull(5) ? null : cursor.getString(5),
                    cursor.isNull(6) ? null : cursor.getString(6),
                    cursor.isNull(7) ? null : cursor.getString(7),
                    cursor.isNull(8) ? null : cursor.getLong(8),
                    cursor.isNull(9) ? null : cursor.getLong(9),
                    cursor.isNull(10) ? null : cursor.getLong(10),
                    cursor.isNull(11) ? null : cursor.getString(11),
                    cursor.isNull(12) ? null : cursor.getInt(12),
                    cursor.isNull(13) ? null : cursor.getInt(13),
                    cursor.isNull(14) ? null : cursor.getString(14),
                    cursor.isNull(15) ? null : cursor.getString(15),
                    cursor.isNull(16) ? null : cursor.getString(16));
        }
    }

    /**
     * Builds a joined row from an already mapped deleted entry and its category; both parts are
     * marked non-null.
     */
    interface Account_category_detail_deleteCreator<T1 extends AccountDetailDeleteModel, T2 extends CategoryModel, T extends Account_category_detail_deleteModel<T1, T2>> {
        T create(@NonNull T1 account_detail_delete, @NonNull T2 category);
    }

    /**
     * Shape of one row of the joined view: the deleted entry and its category, both non-null.
     */
    interface Account_category_detail_deleteModel<T1 extends AccountDetailDeleteModel, T2 extends CategoryModel> {
        @NonNull
        T1 account_detail_delete();

        @NonNull
        T2 category();
    }
}
