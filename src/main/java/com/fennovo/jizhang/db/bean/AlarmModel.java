/*
 * Schema and data access helpers for the alarm table, which has an autoincrement id and a date.
 * Factory provides a select-all statement and a matching Mapper built on its Creator. Marshal
 * collects the two columns into ContentValues for writes.
 */
package com.fennovo.jizhang.db.bean;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.squareup.sqldelight.RowMapper;
import com.squareup.sqldelight.SqlDelightStatement;

import java.util.Collections;

public interface AlarmModel {

    String TABLE_NAME = "alarm";

    String ID = "id";

    String DATE = "date";

    /**
     * id is column 0 and date is column 1, the positions Mapper reads.
     */
    String CREATE_TABLE = "create table " + TABLE_NAME + " (\n" +
            "    " + ID + " INTEGER PRIMARY KEY autoincrement,\n" +
            "    " + DATE + " INTEGER\n" +
            ")";

    @Nullable
    Integer id();

    @Nullable
    Long date();

    final class Marshal {
        protected final ContentValues contentValues = new ContentValues();

        /**
         * With a non-null copy both id and date are copied, so inserting the result reuses the
         * source's id.
         */
        Marshal(@Nullable AlarmModel copy) {
            if (copy != null) {
                this.id(copy.id());
                this.date(copy.date());
            }
        }

        public ContentValues asContentValues() {
            return contentValues;
        }

        /**
         * A null id stores an explicit NULL, which lets SQLite assign the next autoincrement value
         * on insert.
         */
        public Marshal id(Integer id) {
            contentValues.put(ID, id);
            return this;
        }

        public Marshal date(Long date) {
            contentValues.put(DATE, date);
            return this;
        }
    }

    final class Factory<T extends AlarmModel> {
        public final Creator<T> creator;

        public Factory(Creator<T> creator) {
            this.creator = creator;
        }

        /**
         * Takes no arguments and lists alarm as its only table. select * returns columns in table
         * order, which matches the Mapper's positions.
         */
        public SqlDelightStatement selectAll() {
            String query = "select * from " + TABLE_NAME;
            return new SqlDelightStatement(query, new String[]{}, Collections.<String>singleton(TABLE_NAME));
        }

        /**
         * Returns a new Mapper bound to this factory's creator on every call.
         */
        public Mapper<T> selectAllMapper() {
            return new Mapper<>(this);
        }

        @Deprecated
        public Marshal marshal() {
            return new Marshal(null);
        }

        @Deprecated
        public Marshal marshal(AlarmModel copy) {
            return new Marshal(copy);
        }
    }

    interface Creator<T extends AlarmModel> {
        T create(@Nullable Integer id, @Nullable Long date);
    }

    final class Mapper<T extends AlarmModel> implements RowMapper<T> {
        private final Factory<T> alarmModelFactory;

        public Mapper(Factory<T> alarmModelFactory) {
            this.alarmModelFactory = alarmModelFactory;
        }

        /**
         * Checks each column with isNull so a NULL id or date becomes null rather than 0.
         */
        @Override
        public T map(@NonNull Cursor cursor) {
            return alarmModelFactory.creator.create(
                    cursor.isNull(0) ? null : cursor.getInt(0),
                    cursor.isNull(1) ? null : cursor.getLong(1));
        }
    }
}
