/*
 * Describes the category table for SQLDelight: its column names, the CREATE TABLE statement and
 * nullable accessors for each column. Marshal collects column values into ContentValues for
 * inserts and updates. Mapper reads a cursor row by position and hands the values to a Creator.
 * Factory carries that Creator from the model class to the Mapper and also produces Marshal
 * instances.
 */
package com.fennovo.jizhang.db.bean;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.squareup.sqldelight.RowMapper;

public interface CategoryModel {
    String TABLE_NAME = "category";

    String CATEGORY_ID = "category_id";

    String CATEGORY_NAME = "category_name";

    String ICON_NAME = "icon_name";

    String ICON_URL = "icon_url";

    String CATEGORY_TYPE = "category_type";

    String CATEGORY_ORDER = "category_order";

    String CATEGORY_TYPE_MAIN = "category_type_main";

    String EXT_CID = "ext_cid";

    /**
     * The column order here must match the positional indexes 0 to 7 in Mapper.map and the
     * parameter order of Creator.create. Adding or reordering a column means changing all three
     * together.
     */
    String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " (\n"
            + "    " + CATEGORY_ID + " TEXT PRIMARY KEY,\n"
            + "    " + CATEGORY_NAME + " TEXT,\n"
            + "    " + ICON_NAME + " TEXT,\n"
            + "    " + ICON_URL + " TEXT,\n"
            + "    " + CATEGORY_TYPE + " INTEGER,\n"
            + "    " + CATEGORY_ORDER + " INTEGER,\n"
            + "    " + CATEGORY_TYPE_MAIN + " TEXT,\n"
            + "    " + EXT_CID + " TEXT\n"
            + ")";

    @Nullable
    String category_id();

    @Nullable
    String category_name();

    @Nullable
    String icon_name();

    @Nullable
    String icon_url();

    /**
     * Holds one of the integer type codes defined in Category: 0 to 3.
     */
    @Nullable
    Integer category_type();

    @Nullable
    Integer category_order();

    @Nullable
    String category_type_main();

    @Nullable
    String ext_cid();

    /**
     * A chainable builder over one ContentValues map. Each setter writes one column, and a null
     * argument is stored as a null value for that key rather than being skipped.
     */
    final class Marshal {
        protected final ContentValues contentValues;

        /**
         * With a null copy the map starts empty, so only columns set afterwards are written. With
         * a non-null copy all eight columns are pre-filled from it.
         */
        Marshal(@Nullable CategoryModel copy) {
            contentValues = new ContentValues();
            if (copy != null) {
                category_id(copy.category_id());
                ext_cid(copy.ext_cid());
                category_name(copy.category_name());
                icon_name(copy.icon_name());
                icon_url(copy.icon_url());
                category_type(copy.category_type());
                category_order(copy.category_order());
                category_type_main(copy.category_type_main());
            }
        }

        public Marshal category_id(String category_id) {
            contentValues.put(CATEGORY_ID, category_id);
            return this;
        }

        public Marshal ext_cid(String ext_cid) {
            contentValues.put(EXT_CID, ext_cid);
            return this;
        }

        public Marshal category_name(String category_name) {
            contentValues.put(CATEGORY_NAME, category_name);
            return this;
        }

        public Marshal icon_name(String icon_name) {
            contentValues.put(ICON_NAME, icon_name);
            return this;
        }

        public Marshal icon_url(String icon_url) {
            contentValues.put(ICON_URL, icon_url);
            return this;
        }

        public Marshal category_type(Integer category_type) {
            contentValues.put(CATEGORY_TYPE, category_type);
            return this;
        }

        public Marshal category_order(Integer category_order) {
            contentValues.put(CATEGORY_ORDER, category_order);
            return this;
        }

        public Marshal category_type_main(String categoryType) {
            contentValues.put(CATEGORY_TYPE_MAIN, categoryType);
            return this;
        }

        /**
         * Returns the same map the setters write into, so calling a setter after this still
         * changes the returned values.
         */
        public ContentValues asContentValues() {
            return contentValues;
        }
    }

    /**
     * Parameters arrive in table column order; the seventh one carries category_type_main.
     */
    interface Creator<T extends CategoryModel> {
        T create(@Nullable String category_id,
                 @Nullable String category_name,
                 @Nullable String icon_name,
                 @Nullable String icon_url,
                 @Nullable Integer category_type,
                 @Nullable Integer category_order,
                 @Nullable String categoryType,
                 @Nullable String ext_cid
        );
    }

    /**
     * Holds the Creator so Mapper can build instances. Its marshal methods are marked deprecated.
     */
    final class Factory<T extends CategoryModel> {
        public final Creator<T> creator;

        public Factory(Creator<T> creator) {
            this.creator = creator;
        }

        @Deprecated
        public Marshal marshal() {
            return new Marshal(null);
        }

        @Deprecated
        public Marshal marshal(CategoryModel copy) {
            return new Marshal(copy);
        }
    }

    final class Mapper<T extends CategoryModel> implements RowMapper<T> {
        private final Factory<T> categoryModelFactory;

        public Mapper(Factory<T> categoryModelFactory) {
            this.categoryModelFactory = categoryModelFactory;
        }

        /**
         * Reads columns by index, so the query must select all eight columns in table order. The
         * isNull checks keep SQL NULL as Java null; without them, getInt on a NULL column would
         * yield 0.
         */
        @Override
        public T map(@NonNull Cursor cursor) {
            return categoryModelFactory.creator.create(
                    /* category_id */
                    cursor.isNull(0) ? null : cursor.getString(0)
                    /* category_name */
                    , cursor.isNull(1) ? null : cursor.getString(1)
                    /* icon_name */
                    , cursor.isNull(2) ? null : cursor.getString(2)
                    /* icon_url */
                    , cursor.isNull(3) ? null : cursor.getString(3)
                    /* category_type */
                    , cursor.isNull(4) ? null : cursor.getInt(4)
                    /* category_order */
                    , cursor.isNull(5) ? null : cursor.getInt(5)
                    /* category_type_main */
                    , cursor.isNull(6) ? null : cursor.getString(6)
                    /* ext_cid */
                    , cursor.isNull(7) ? null : cursor.getString(7)
            );
        }
    }
}
