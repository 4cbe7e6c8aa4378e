/*
 * Schema and data access helpers for the account_book table, keyed by a text book_id. Marshal
 * collects column values into ContentValues for inserts or updates. Factory holds a Creator and
 * builds a plain insert statement. Mapper uses that same Creator to turn cursor rows back into
 * objects. CreateBook wraps a precompiled insert whose four parameters are bound per row.
 */
package com.fennovo.jizhang.db.bean;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.squareup.sqldelight.RowMapper;
import com.squareup.sqldelight.SqlDelightCompiledStatement;
import com.squareup.sqldelight.SqlDelightStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public interface AccountBookModel {
    String TABLE_NAME = "account_book";

    String BOOK_ID = "book_id";

    String BOOK_NAME = "book_name";

    String CTIME = "ctime";

    String UID = "uid";

    /**
     * Column order here is the order Mapper reads by position, so adding or reordering columns
     * means changing Mapper as well.
     */
    String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " (\n" +
            "    " + BOOK_ID + " TEXT PRIMARY KEY,\n" +
            "    " + BOOK_NAME + " TEXT,\n" +
            "    " + CTIME + " INTEGER,\n" +
            "    " + UID + " TEXT\n" +
            ")";

    @Nullable
    String book_id();

    @Nullable
    String book_name();

    @Nullable
    Long ctime();

    @Nullable
    String uid();

    /**
     * Each setter writes one column and returns this so calls can be chained; a column that is
     * never set is left out of the ContentValues entirely.
     */
    final class Marshal {
        protected final ContentValues contentValues = new ContentValues();

        /**
         * With a non-null copy all four columns are filled from it; with null the ContentValues
         * starts empty.
         */
        Marshal(@Nullable AccountBookModel copy) {
            if (copy != null) {
                this.book_id(copy.book_id());
                this.book_name(copy.book_name());
                this.ctime(copy.ctime());
                this.uid(copy.uid());
            }
        }

        public ContentValues asContentValues() {
            return contentValues;
        }

        /**
         * A null argument still adds the key, storing SQL NULL, which differs from leaving the
         * column out.
         */
        public Marshal book_id(String book_id) {
            contentValues.put(BOOK_ID, book_id);
            return this;
        }

        public Marshal book_name(String book_name) {
            contentValues.put(BOOK_NAME, book_name);
            return this;
        }

        public Marshal ctime(Long ctime) {
            contentValues.put(CTIME, ctime);
            return this;
        }

        public Marshal uid(String uid) {
            contentValues.put(UID, uid);
            return this;
        }
    }

    final class Factory<T extends AccountBookModel> {
        public final Creator<T> creator;

        public Factory(Creator<T> creator) {
            this.creator = creator;
        }

        @Deprecated
        public Marshal marshal() {
            return new Marshal(null);
        }

        @Deprecated
        public Marshal marshal(AccountBookModel copy) {
            return new Marshal(copy);
        }

        /**
         * Only non-null text values get numbered placeholders, and the index grows only for those,
         * so numbers stay contiguous. Null values are written as the literal null, and ctime is
         * written as a literal number. Example: book_id "a", book_name null, ctime 5, uid "u"
         * gives "values (?1,null,5,?2)" with args ["a","u"].
         */
        @Deprecated
        public SqlDelightStatement createBook(@Nullable String book_id, @Nullable String book_name, @Nullable Long ctime, @Nullable String uid) {
            final List<String> args = new ArrayList<>();
            StringBuilder query = new StringBuilder();
            query.append("insert into account_book (book_id,book_name,ctime,uid) values (");
            int index = 1;
            if (book_id == null) {
                query.append("null");
            } else {
                query.append('?').append(index++);
                args.add(book_id);
            }
            query.append(",");
            if (book_name == null) {
                query.append("null");
            } else {
                query.append('?').append(index++);
                args.add(book_name);
            }
            query.append(",");
            if (ctime == null) {
                query.append("null");
            } else {
                query.append(ctime);
            }
            query.append(",");
            if (uid == null) {
                query.append("null");
            } else {
                query.append('?').append(index++);
                args.add(uid);
            }
            query.append(")");
            // The args array lines up with ?1, ?2 and so on in the order they were added, and
            // account_book is passed as the only table the statement touches.
            return new SqlDelightStatement(query.toString(), args.toArray(new String[args.size()]), Collections.<String>singleton(AccountBookModel.TABLE_NAME));
        }
    }

    interface Creator<T extends AccountBookModel> {
        T create(@Nullable String book_id, @Nullable String book_name, @Nullable Long ctime, @Nullable String uid);
    }

    /**
     * Reads columns 0 to 3 by position as book_id, book_name, ctime and uid, so the query must
     * return them in table order.
     */
    final class Mapper<T extends AccountBookModel> implements RowMapper<T> {
        private final Factory<T> accountBookModelFactory;

        public Mapper(Factory<T> accountBookModelFactory) {
            this.accountBookModelFactory = accountBookModelFactory;
        }

        /**
         * Each column is checked with isNull first, because getLong on a NULL column would return
         * 0 instead of null.
         */
        @Override
        public T map(@NonNull Cursor cursor) {
            return accountBookModelFactory.creator.create(
                    cursor.isNull(0) ? null : cursor.getString(0),
                    cursor.isNull(1) ? null : cursor.getString(1),
                    cursor.isNull(2) ? null : cursor.getLong(2),
                    cursor.isNull(3) ? null : cursor.getString(3));
        }
    }

    /**
     * The SQL is compiled once per instance and reused; parameters 1 to 4 follow the column order
     * of the insert.
     */
    final class CreateBook extends SqlDelightCompiledStatement.Insert {
        public CreateBook(SQLiteDatabase database) {
            super(AccountBookModel.TABLE_NAME, database.compileStatement("insert into account_book (book_id,book_name,ctime,uid) values (?,?,?,?)"));
        }

        /**
         * Every call sets all four parameters, binding NULL for missing values, so nothing from
         * the previous row is carried over.
         */
        public void bind(@Nullable String book_id, @Nullable String book_name, @Nullable Long ctime, @Nullable String uid) {
            if (book_id == null) {
                program.bindNull(1);
            } else {
                program.bindString(1, book_id);
            }
            if (book_name == null) {
                program.bindNull(2);
            } else {
                program.bindString(2, book_name);
            }
            if (ctime == null) {
                program.bindNull(3);
            } else {
                program.bindLong(3, ctime);
            }
            if (uid == null) {
                program.bindNull(4);
            } else {
                program.bindString(4, uid);
            }
        }
    }
}
