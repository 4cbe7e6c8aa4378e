/*
 * Holds the schema, SQL text and row conversion for the book_category table and its join with
 * category. Factory builds parameterized SqlDelightStatement queries, and each matching *Mapper
 * method returns a RowMapper that turns cursor rows back into objects through the factory's
 * Creator. Book_category_detailMapper combines that Creator with a CategoryModel factory for rows
 * of the book_category_detail view. Marshal fills ContentValues, and the compiled-statement
 * classes bind values to SQL compiled once per instance against a SQLiteDatabase. Cursor indexes
 * in both mappers depend on CREATE_TABLE's column order and on the view's select *.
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
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public interface BookCategoryModel {

    /**
     * 账本分类信息
     * Primary:id
     */
    String TABLE_NAME = "book_category";
    /**
     * Column names shared by CREATE_TABLE, the index, the view and Marshal. The SQL in Factory and
     * in the compiled statements spells these names out literally, so renaming a constant does not
     * change that SQL.
     */
    String ID = "id";
    String CID = "cid";
    String UID = "uid";
    String BID = "bid";
    String CORDER = "corder";
    String IS_MORE = "is_more";

    /**
     * 添加联合索引
     */
    String UNIQUE_INDEX_BOOK_USER_CID = "create unique index unique_book_user_cid on " +
            TABLE_NAME + " (" + CID + "," + UID + "," + BID + ")";

    /**
     * Columns are declared in the order id, cid, uid, bid, corder, is_more, and Mapper reads
     * cursor indexes 0 to 5 in that order, so moving a column here breaks row mapping. bid
     * references account_book(book_id), and because id is an autoincrement key, SQLite does not
     * hand out the ids of deleted rows again.
     */
    String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " (\n" +                                  //BookCategory
            "    " + ID + " INTEGER PRIMARY KEY autoincrement,\n" +                                     //ID
            "    " + CID + " TEXT,\n" +                                                                 //CID
            "    " + UID + " TEXT,\n" +                                                                 //UID
            "    " + BID + " TEXT REFERENCES account_book (book_id),\n" +                               //BID
            "    " + CORDER + " INTEGER,\n" +                                                                //CORDER
            "    " + IS_MORE + " INTEGER\n" +                                                                //IS_MORE
            ")";

    /**
     * 虚拟表【包含类别】
     */
    String BOOK_CATEGORY_DETAIL_VIEW_NAME = "book_category_detail";
    /**
     * Because of select * over the join, each view row lists the six book_category columns first
     * and then the category columns; Book_category_detailMapper relies on this when it reads
     * indexes 0 to 5 and 6 to 13. The inner join drops any book_category row whose cid matches no
     * category row.
     */
    String BOOK_CATEGORY_DETAIL_VIEW = "create view " + BOOK_CATEGORY_DETAIL_VIEW_NAME + " as\n" +
            "select * from " + BookCategoryModel.TABLE_NAME + "\n" +
            "inner join category on " + BookCategoryModel.TABLE_NAME + "." + BookCategoryModel.CID
            + " = category.category_id";

    @Nullable Long id();

    @Nullable String cid();

    @Nullable String uid();

    @Nullable String bid();

    @Nullable Integer corder();

    @Nullable Integer is_more();

    /**
     * Collects column values into one ContentValues keyed by column name. Each setter puts its key
     * and returns this for chaining, and a second call for the same column replaces the earlier
     * value.
     */
    final class Marshal {
        protected final ContentValues contentValues = new ContentValues();

        /**
         * With a copy, all six columns are put, id included, and null fields are put as explicit
         * nulls. With null, the ContentValues starts empty.
         */
        Marshal(@Nullable BookCategoryModel copy) {
            if (copy != null) {
                id(copy.id());
                cid(copy.cid());
                uid(copy.uid());
                bid(copy.bid());
                corder(copy.corder());
                is_more(copy.is_more());
            }
        }

        /**
         * Returns the field itself rather than a copy, so later setter calls still change what the
         * caller holds.
         */
        public final ContentValues asContentValues() {
            return contentValues;
        }

        public Marshal id(Long value) {
            contentValues.put(ID, value);
            return this;
        }

        public Marshal cid(String value) {
            contentValues.put(CID, value);
            return this;
        }

        public Marshal uid(String value) {
            contentValues.put(UID, value);
            return this;
        }

        public Marshal bid(String value) {
            contentValues.put(BID, value);
            return this;
        }

        public Marshal corder(Integer value) {
            contentValues.put(CORDER, value);
            return this;
        }

        public Marshal is_more(Integer value) {
            contentValues.put(IS_MORE, value);
            return this;
        }
    }

    /**
     * A book_category_detail view row split into its book_category part and its category part.
     */
    interface Book_category_detailModel<T1 extends BookCategoryModel, T2 extends CategoryModel> {
        @NonNull T1 book_category();

        @NonNull T2 category();
    }

    /**
     * Callers supply this to pick the concrete row type. Its arguments follow the table's column
     * order.
     */
    interface Creator<T extends BookCategoryModel> {
        T create(@Nullable Long id, @Nullable String cid, @Nullable String uid, @Nullable String
                bid, @Nullable Integer corder, @Nullable Integer is_more);
    }

    interface Book_category_detailCreator<T1 extends BookCategoryModel, T2 extends CategoryModel, T extends Book_category_detailModel<T1, T2>> {
        T create(@NonNull T1 book_category, @NonNull T2 category);
    }

    /**
     * Holds the Creator shared by every mapper it hands out. Query methods build the SQL text and
     * a string argument list together. A non-null value adds ?n, where n is one more than the
     * number of arguments so far. A null value is written as the literal null and adds no
     * argument, so the placeholder numbers stay without gaps.
     */
    final class Factory<T extends BookCategoryModel> {
        public final Creator<T> creator;

        public Factory(Creator<T> creator) {
            this.creator = creator;
        }

        /**
         * Selects view rows for one user and book whose category_type is among the given values,
         * ordered by is_more and then corder, both ascending. For uid "u1", bid null and types {1,
         * 3}, the text reads where uid = ?1 and bid = null and category_type in (1, 3), and the
         * args are ["u1"].
         */
        public SqlDelightStatement getAllCategoryByType(@Nullable String uid, @Nullable String bid, @Nullable Integer[] category_type) {
            List<String> _args = new ArrayList<String>();
            StringBuilder _sql = new StringBuilder();
            _sql.append("select * from book_category_detail where uid = ");
            if (uid == null) {
                _sql.append("null");
            } else {
                _sql.append('?');
                _sql.append(_args.size() + 1);
                _args.add(String.valueOf(uid));
            }
            _sql.append(" and bid = ");
            if (bid == null) {
                _sql.append("null");
            } else {
                _sql.append('?');
                _sql.append(_args.size() + 1);
                _args.add(String.valueOf(bid));
            }
            _sql.append(" and category_type in ");
            _sql.append('(');
            // The type values are written into the SQL text rather than bound, so they add no
            // arguments. The array must be non-null because its length is read, and a null element
            // is appended as the text null.
            for (int i = 0; i < category_type.length; i++) {
                if (i != 0) {
                    _sql.append(", ");
                }
                _sql.append(category_type[i]);
            }
            _sql.append(')');
            //order
            _sql.append(" order by is_more asc, corder asc");
            String _sql_ = _sql.toString();
            String[] _args_ = _args.toArray(new String[_args.size()]);
            // Lists both tables the view joins, which are the tables this statement reads.
            Set<String> _tables_ = Collections.unmodifiableSet(new LinkedHashSet<String>(Arrays
                    .asList(BookCategoryModel.TABLE_NAME, "category")));
            return new SqlDelightStatement(_sql_, _args_, _tables_);
        }


        /**
         * Mapper for getAllCategoryByType rows: this factory builds the book_category part,
         * categoryModelFactory builds the category part, and creator pairs them.
         */
        public <T2 extends CategoryModel, R extends Book_category_detailModel<T, T2>>
        Book_category_detailMapper<T, T2, R> getAllCategoryByTypeMapper(Book_category_detailCreator
                                                                                <T, T2, R> creator, CategoryModel.Factory<T2> categoryModelFactory) {
            return new Book_category_detailMapper<T, T2, R>(creator, this, categoryModelFactory);

        }


        /**
         * Same query as getAllCategoryByType with an extra is_more filter. is_more is an Integer
         * written into the text, so uid and bid still start at ?1. For is_more 0, uid "u", bid "b"
         * and types {2}, the text reads where is_more = 0 and uid = ?1 and bid = ?2 and
         * category_type in (2), and the args are ["u", "b"].
         */
        public SqlDelightStatement getCategoryByType(@Nullable Integer is_more, @Nullable String uid, @Nullable String bid,@Nullable Integer [] category_type) {
            List<String> _args = new ArrayList<String>();
            StringBuilder _sql = new StringBuilder();
            _sql.append("select * from book_category_detail where is_more = ");
            if (is_more == null) {
                _sql.append("null");
            } else {
                _sql.append(is_more);
            }
            _sql.append(" and uid = ");
            if (uid == null) {
                _sql.append("null");
            } else {
                _sql.append('?');
                _sql.append(_args.size() + 1);
                _args.add(String.valueOf(uid));
            }

            _sql.append(" and bid = ");
            if (bid == null) {
                _sql.append("null");
            } else {
                _sql.append('?');
                _sql.append(_args.size() + 1);
                _args.add(String.valueOf(bid));
            }
            _sql.append(" and category_type in ");
            _sql.append('(');
            for (int i = 0; i < category_type.length; i++) {
                if (i != 0) {
                    _sql.append(", ");
                }
                _sql.append(category_type[i]);
            }
            _sql.append(')');
            //order
            _sql.append(" order by is_more asc, corder asc");


            String _sql_ = _sql.toString();
            String[] _args_ = _args.toArray(new String[_args.size()]);
            Set<String> _tables_ = Collections.unmodifiableSet(new LinkedHashSet<String>(Arrays
                    .asList(BookCategoryModel.TABLE_NAME, "category")));
            return new SqlDelightStatement(_sql_, _args_, _tables_);
        }
        public <T2 extends CategoryModel, R extends Book_category_detailModel<T, T2>>
        Book_category_detailMapper<T, T2, R> getCategoryByTypeMapper(Book_category_detailCreator
                                                                                <T, T2, R> creator,
                                                                        CategoryModel.Factory<T2> categoryModelFactory) {
            return new Book_category_detailMapper<T, T2, R>(creator, this, categoryModelFactory);
        }



        /**
         * Reads the category table directly rather than the join, so only category is listed and
         * the rows need a CategoryModel mapper.
         */
        public SqlDelightStatement queryCategorySingleBy(@Nullable String category_id) {
            List<String> _args = new ArrayList<String>();
            StringBuilder _sql = new StringBuilder();
            _sql.append("select * from category where category_id = ");
            if (category_id == null) {
                _sql.append("null");
            } else {
                _sql.append('?');
                _sql.append(_args.size() + 1);
                _args.add(String.valueOf(category_id));
            }
            String _sql_ = _sql.toString();
            String[] _args_ = _args.toArray(new String[_args.size()]);
            Set<String> _tables_ = Collections.singleton("category");
            return new SqlDelightStatement(_sql_, _args_, _tables_);
        }

        /**
         * Does not use this factory; the returned mapper uses only categoryFactory because the
         * query reads category alone.
         */
        public <T2 extends CategoryModel> CategoryModel.Mapper<T2> queryCategorySingleByMapper(
                CategoryModel.Factory<T2> categoryFactory) {
            return new CategoryModel.Mapper<T2>(categoryFactory);
        }

        /**
         * Filters on the three columns of the unique index. Once that index exists, at most one
         * row can match when all three values are non-null.
         */
        public SqlDelightStatement queryBookCategorySingleBy(@Nullable String cid, @Nullable String uid, @Nullable String bid) {
            List<String> _args = new ArrayList<String>();
            StringBuilder _sql = new StringBuilder();
            _sql.append("select * from book_category where cid = ");
            if (cid == null) {
                _sql.append("null");
            } else {
                _sql.append('?');
                _sql.append(_args.size() + 1);
                _args.add(String.valueOf(cid));
            }
            _sql.append(" and uid = ");
            if (uid == null) {
                _sql.append("null");
            } else {
                _sql.append('?');
                _sql.append(_args.size() + 1);
                _args.add(String.valueOf(uid));
            }
            _sql.append(" and bid = ");
            if (bid == null) {
                _sql.append("null");
            } else {
                _sql.append('?');
                _sql.append(_args.size() + 1);
                _args.add(String.valueOf(bid));
            }
            String _sql_ = _sql.toString();
            String[] _args_ = _args.toArray(new String[_args.size()]);
            Set<String> _tables_ = Collections.singleton(BookCategoryModel.TABLE_NAME);
            return new SqlDelightStatement(_sql_, _args_, _tables_);
        }

        /**
         * Rows come from book_category alone, so the plain Mapper with this factory's Creator
         * reads them.
         */
        public Mapper<T> queryBookCategorySingleByMapper() {
            return new Mapper<T>(this);
        }

        /**
         * category_type_main is a String and is bound like the other values. For name "Food", main
         * null, uid "u" and bid "b", the text reads category_name = ?1 and category_type_main =
         * null and uid = ?2 and bid = ?3, and the args are ["Food", "u", "b"].
         */
        public SqlDelightStatement querySingleByName(@Nullable String category_name, @Nullable String
                category_type_main, @Nullable String uid, @Nullable String bid) {
            List<String> _args = new ArrayList<String>();
            StringBuilder _sql = new StringBuilder();
            _sql.append("select * from book_category_detail where category_name = ");
            if (category_name == null) {
                _sql.append("null");
            } else {
                _sql.append('?');
                _sql.append(_args.size() + 1);
                _args.add(String.valueOf(category_name));
            }
            _sql.append(" and category_type_main = ");
            if (category_type_main == null) {
                _sql.append("null");
            } else {
                _sql.append('?');
                _sql.append(_args.size() + 1);
                _args.add(String.valueOf(category_type_main));
            }
            _sql.append(" and uid = ");
            if (uid == null) {
                _sql.append("null");
            } else {
                _sql.append('?');
                _sql.append(_args.size() + 1);
                _args.add(String.valueOf(uid));
            }

            _sql.append(" and bid = ");
            if (bid == null) {
                _sql.append("null");
            } else {
                _sql.append('?');
                _sql.append(_args.size() + 1);
                _args.add(String.valueOf(bid));
            }
            String _sql_ = _sql.toString();
            String[] _args_ = _args.toArray(new String[_args.size()]);
            Set<String> _tables_ = Collections.unmodifiableSet(new LinkedHashSet<String>(Arrays
                    .asList(BookCategoryModel.TABLE_NAME, "category")));
            return new SqlDelightStatement(_sql_, _args_, _tables_);
        }

        public <T2 extends CategoryModel, R extends Book_category_detailModel<T, T2>>
        Book_category_detailMapper<T, T2, R> querySingleByNameMapper(Book_category_detailCreator
                                                                             <T, T2, R> creator,
                                                                     CategoryModel
                                                                             .Factory<T2> categoryModelFactory) {
            return new Book_category_detailMapper<T, T2, R>(creator, this, categoryModelFactory);
        }

        /**
         * Like queryBookCategorySingleBy but over the view, so the category columns come back with
         * the row and must be read with Book_category_detailMapper.
         */
        public SqlDelightStatement querySingleBy(@Nullable String category_id, @Nullable String uid, @Nullable String bid) {
            List<String> _args = new ArrayList<String>();
            StringBuilder _sql = new StringBuilder();
            _sql.append("select * from book_category_detail where category_id = ");
            if (category_id == null) {
                _sql.append("null");
            } else {
                _sql.append('?');
                _sql.append(_args.size() + 1);
                _args.add(String.valueOf(category_id));
            }
            _sql.append(" and uid = ");
            if (uid == null) {
                _sql.append("null");
            } else {
                _sql.append('?');
                _sql.append(_args.size() + 1);
                _args.add(String.valueOf(uid));
            }

            _sql.append(" and bid = ");
            if (bid == null) {
                _sql.append("null");
            } else {
                _sql.append('?');
                _sql.append(_args.size() + 1);
                _args.add(String.valueOf(bid));
            }
            String _sql_ = _sql.toString();
            String[] _args_ = _args.toArray(new String[_args.size()]);
            Set<String> _tables_ = Collections.unmodifiableSet(new LinkedHashSet<String>(Arrays
                    .asList(BookCategoryModel.TABLE_NAME, "category")));
            return new SqlDelightStatement(_sql_, _args_, _tables_);
        }

        public <T2 extends CategoryModel, R extends Book_category_detailModel<T, T2>>
        Book_category_detailMapper<T, T2, R> querySingleByMapper(Book_category_detailCreator
                                                                        <T, T2, R> creator, CategoryModel
                                                                        .Factory<T2> categoryModelFactory) {
            return new Book_category_detailMapper<T, T2, R>(creator, this, categoryModelFactory);
        }

        /**
         * Each id gets its own placeholder numbered from _argIndex. uid and bid then take their
         * numbers from the argument count, which equals _argIndex minus one at that point, so the
         * numbering continues without gaps. For ids ["a", "b"], uid "u" and bid null, the text
         * reads in (?1, ?2) and uid = ?3 and bid = null, and the args are ["a", "b", "u"].
         */
        public SqlDelightStatement queryListBy(@Nullable String[] category_id, @Nullable String uid, @Nullable String bid) {
            List<String> _args = new ArrayList<String>();
            StringBuilder _sql = new StringBuilder();
            _sql.append("select * from book_category_detail where category_id in ");
            _sql.append('(');
            int _argIndex = 1;
            for (int i = 0; i < category_id.length; i++) {
                if (i != 0) {
                    _sql.append(", ");
                }
                _sql.append('?');
                _sql.append(_argIndex++);
                // Ids are added as given, without String.valueOf, so a null element puts a null
                // into the argument array. The array itself must be non-null because its length is
                // read.
                _args.add(category_id[i]);
            }
            _sql.append(')');
            _sql.append(" and uid = ");
            if (uid == null) {
                _sql.append("null");
            } else {
                _sql.append('?');
                _sql.append(_args.size() + 1);
                _args.add(String.valueOf(uid));
            }
            _sql.append(" and bid = ");
            if (bid == null) {
                _sql.append("null");
            } else {
                _sql.append('?');
                _sql.append(_args.size() + 1);
                _args.add(String.valueOf(bid));
            }
            String _sql_ = _sql.toString();
            String[] _args_ = _args.toArray(new String[_args.size()]);
            // Names the base tables literally; "book_category" equals TABLE_NAME.
            Set<String> _tables_ = Collections.unmodifiableSet(new LinkedHashSet<String>(Arrays
                    .asList("book_category", "category")));
            return new SqlDelightStatement(_sql_, _args_, _tables_);
        }
        public <T2 extends CategoryModel, R extends Book_category_detailModel<T, T2>> Book_category_detailMapper<T, T2, R> queryListByMapper(Book_category_detailCreator<T, T2, R> creator, CategoryModel.Factory<T2> categoryModelFactory) {
            return new Book_category_detailMapper<T, T2, R>(creator, this, categoryModelFactory);
        }

        /**
         * 折旧方法不推荐，推荐使用 SQLiteStatement
         */
        @Deprecated
        public SqlDelightStatement insertData(@Nullable String cid, @Nullable String uid, @Nullable String bid, @Nullable Integer corder, @Nullable Integer is_more) {
            // The SQL text changes with which values are null. Strings become ?n from _argIndex,
            // corder and is_more are written in as numbers, and nulls are written as null. For cid
            // "c", uid null, bid "b", corder 2 and is_more 0, the text reads values
            // (?1,null,?2,2,0) and the args are ["c", "b"]. InsertData instead keeps one compiled
            // text and binds all five values.
            List<String> _args = new ArrayList<String>();
            StringBuilder _sql = new StringBuilder();
            _sql.append("insert into book_category (cid,uid,bid,corder,is_more) values (");
            int _argIndex = 1;
            if (cid == null) {
                _sql.append("null");
            } else {
                _sql.append('?');
                _sql.append(_argIndex++);
                _args.add(String.valueOf(cid));
            }
            _sql.append(",");
            if (uid == null) {
                _sql.append("null");
            } else {
                _sql.append('?');
                _sql.append(_argIndex++);
                _args.add(String.valueOf(uid));
            }
            _sql.append(",");
            if (bid == null) {
                _sql.append("null");
            } else {
                _sql.append('?');
                _sql.append(_argIndex++);
                _args.add(String.valueOf(bid));
            }
            _sql.append(",");
            if (corder == null) {
                _sql.append("null");
            } else {
                _sql.append(corder);
            }
            _sql.append(",");
            if (is_more == null) {
                _sql.append("null");
            } else {
                _sql.append(is_more);
            }
            _sql.append(")");
            String _sql_ = _sql.toString();
            String[] _args_ = _args.toArray(new String[_args.size()]);
            Set<String> _tables_ = Collections.singleton(BookCategoryModel.TABLE_NAME);
            return new SqlDelightStatement(_sql_, _args_, _tables_);
        }

        @Deprecated
        public SqlDelightStatement deleteAllCustomCategory(@Nullable String uid, @Nullable String bid) {
            // Removes this user's and book's book_category rows whose cid points at a category of
            // type 1 or 3. The category subquery has no user or book filter; only the outer delete
            // is limited to them. Because it reads category, running
            // deleteAllCustomCategoryInCategory first removes those category rows, and this delete
            // then matches none of those links.
            List<String> _args = new ArrayList<String>();
            StringBuilder _sql = new StringBuilder();
            _sql.append("delete from book_category where cid in (select category_id from category where category_type = 1 or category_type = 3) and uid = ");
            if (uid == null) {
                _sql.append("null");
            } else {
                _sql.append('?');
                _sql.append(_args.size() + 1);
                _args.add(String.valueOf(uid));
            }
            _sql.append(" and bid = ");
            if (bid == null) {
                _sql.append("null");
            } else {
                _sql.append('?');
                _sql.append(_args.size() + 1);
                _args.add(String.valueOf(bid));
            }
            String _sql_ = _sql.toString();
            String[] _args_ = _args.toArray(new String[_args.size()]);
            Set<String> _tables_ = Collections.singleton(BookCategoryModel.TABLE_NAME);
            return new SqlDelightStatement(_sql_, _args_, _tables_);
        }

        @Deprecated
        public SqlDelightStatement deleteAllCustomCategoryInCategory(@Nullable String uid, @Nullable String bid) {
            // Removes category rows of type 1 or 3 that a book_category row for this user and book
            // points at. The subquery reads book_category, so if deleteAllCustomCategory has
            // already removed those links, no category row matches. The parentheses keep the two
            // type tests grouped apart from the and.
            List<String> _args = new ArrayList<String>();
            StringBuilder _sql = new StringBuilder();
            _sql.append("delete from category where category_id in (select cid from book_category where uid = ");
            if (uid == null) {
                _sql.append("null");
            } else {
                _sql.append('?');
                _sql.append(_args.size() + 1);
                _args.add(String.valueOf(uid));
            }
            _sql.append(" and bid = ");
            if (bid == null) {
                _sql.append("null");
            } else {
                _sql.append('?');
                _sql.append(_args.size() + 1);
                _args.add(String.valueOf(bid));
            }
            _sql.append(" ) and (category_type = 1 or category_type = 3)");
            String _sql_ = _sql.toString();
            String[] _args_ = _args.toArray(new String[_args.size()]);
            // Only category is listed because it is the table this statement deletes from;
            // book_category is only read in the subquery.
            Set<String> _tables_ = Collections.singleton("category");
            return new SqlDelightStatement(_sql_, _args_, _tables_);
        }

        /**
         * 弃用
         */
        @Deprecated
        public Marshal marshal(BookCategoryModel copy) {
            // Returns a Marshal holding every column of copy, id included.
            return new Marshal(copy);
        }

        /**
         * 弃用
         */
        @Deprecated
        public Marshal marshal() {
            return new Marshal(null);
        }
    }

    /**
     * Turns one book_category cursor row into T through the factory's Creator.
     */
    final class Mapper<T extends BookCategoryModel> implements RowMapper<T> {
        private final Factory<T> bookCategoryModelFactory;

        public Mapper(Factory<T> bookCategoryModelFactory) {
            this.bookCategoryModelFactory = bookCategoryModelFactory;
        }

        @Override
        public T map(@NonNull Cursor cursor) {
            // Each column is checked with isNull first, so SQL NULL arrives as Java null rather
            // than the value getLong or getInt would give for it. Indexes 0 to 5 follow
            // CREATE_TABLE's column order.
            return bookCategoryModelFactory.creator.create(
                    cursor.isNull(0) ? null : cursor.getLong(0),
                    cursor.isNull(1) ? null : cursor.getString(1),
                    cursor.isNull(2) ? null : cursor.getString(2),
                    cursor.isNull(3) ? null : cursor.getString(3),
                    cursor.isNull(4) ? null : cursor.getInt(4),
                    cursor.isNull(5) ? null : cursor.getInt(5));
        }
    }

    /**
     * Maps one book_category_detail row into a pair. Columns 0 to 5 go to the book_category
     * Creator and columns 6 to 13 go to the category Creator, then creator combines both objects.
     */
    final class Book_category_detailMapper<T1 extends BookCategoryModel, T2 extends CategoryModel,
            T extends Book_category_detailModel<T1, T2>> implements RowMapper<T> {
        private final Book_category_detailCreator<T1, T2, T> creator;
        private final Factory<T1> bookCategoryModelFactory;
        private final CategoryModel.Factory<T2> categoryModelFactory;

        public Book_category_detailMapper(
                Book_category_detailCreator<T1, T2, T> creator,
                Factory<T1> bookCategoryModelFactory,
                CategoryModel.Factory<T2> categoryModelFactory) {
            this.creator = creator;
            this.bookCategoryModelFactory = bookCategoryModelFactory;
            this.categoryModelFactory = categoryModelFactory;
        }

        @NonNull
        @Override
        public T map(@NonNull Cursor cursor) {
            // Indexes 6 to 13 assume the view holds exactly eight category columns after
            // book_category's six. Adding a column to either table shifts the select * order and
            // these indexes with it.
            return creator.create(bookCategoryModelFactory.creator.create(
                    cursor.isNull(0) ? null : cursor.getLong(0),
                    cursor.isNull(1) ? null : cursor.getString(1),
                    cursor.isNull(2) ? null : cursor.getString(2),
                    cursor.isNull(3) ? null : cursor.getString(3),
                    cursor.isNull(4) ? null : cursor.getInt(4),
                    cursor.isNull(5) ? null : cursor.getInt(5)),
                    categoryModelFactory.creator.create(
                            cursor.isNull(6) ? null : cursor.getString(6),
                            cursor.isNull(7) ? null : cursor.getString(7),
                            cursor.isNull(8) ? null : cursor.getString(8),
                            cursor.isNull(9) ? null : cursor.getString(9),
                            cursor.isNull(10) ? null : cursor.getInt(10),
                            cursor.isNull(11) ? null : cursor.getInt(11),
                            cursor.isNull(12) ? null : cursor.getString(12),
                            cursor.isNull(13) ? null : cursor.getString(13)));
        }
    }

    /**
     * Compiles the insert once per instance against db. bind fills the five ? positions in the
     * order cid, uid, bid, corder, is_more, and id is left to the autoincrement key.
     */
    final class InsertData extends SqlDelightCompiledStatement.Insert {
        public InsertData(SQLiteDatabase db) {
            super("book_category", db.compileStatement("insert into book_category (cid,uid,bid,corder,is_more) values (?,?,?,?,?)"));
        }

        /**
         * Every position is set on each call, with bindNull for null values, so no value from an
         * earlier bind stays on the compiled statement. corder and is_more widen to long for
         * bindLong.
         */
        public void bind(@Nullable String cid, @Nullable String uid, @Nullable String bid, @Nullable Integer corder, @Nullable Integer is_more) {
            if (cid == null) {
                program.bindNull(1);
            } else {
                program.bindString(1, cid);
            }
            if (uid == null) {
                program.bindNull(2);
            } else {
                program.bindString(2, uid);
            }
            if (bid == null) {
                program.bindNull(3);
            } else {
                program.bindString(3, bid);
            }
            if (corder == null) {
                program.bindNull(4);
            } else {
                program.bindLong(4, corder);
            }
            if (is_more == null) {
                program.bindNull(5);
            } else {
                program.bindLong(5, is_more);
            }
        }
    }


    /**
     * Compiled form of deleteAllCustomCategory, with uid at position 1 and bid at position 2. It
     * depends on the category table in the same way, so the same ordering effect applies.
     */
    final class DeleteAllCustomCategory extends SqlDelightCompiledStatement.Delete {
        public DeleteAllCustomCategory(SQLiteDatabase db) {
            super("book_category", db.compileStatement("delete from book_category where cid in (select category_id from category where category_type = 1 or category_type = 3) and uid = ? and bid = ?"));
        }

        public void bind(@Nullable String uid, @Nullable String bid) {
            if (uid == null) {
                program.bindNull(1);
            } else {
                program.bindString(1, uid);
            }
            if (bid == null) {
                program.bindNull(2);
            } else {
                program.bindString(2, bid);
            }
        }
    }

    /**
     * Compiled form of deleteAllCustomCategoryInCategory. It names category as its table because
     * category is the table it deletes from.
     */
    final class DeleteAllCustomCategoryInCategory extends SqlDelightCompiledStatement.Delete {
        public DeleteAllCustomCategoryInCategory(SQLiteDatabase db) {
            super("category", db.compileStatement("delete from category where category_id in (select cid from book_category where uid = ? and bid = ? ) and (category_type = 1 or category_type = 3)"));
        }

        public void bind(@Nullable String uid, @Nullable String bid) {
            if (uid == null) {
                program.bindNull(1);
            } else {
                program.bindString(1, uid);
            }
            if (bid == null) {
                program.bindNull(2);
            } else {
                program.bindString(2, bid);
            }
        }
    }
}
