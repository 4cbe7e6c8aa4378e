/*
 * Stores and reads each user's per-book categories and their labels in SQLite through a
 * BriteDatabase. Category definitions live in the category table, and per-book placement lives in
 * book_category rows keyed by cid, uid and bid, which carry a display order (corder) and an
 * is_more flag. Multi-row writes run inside one BriteDatabase transaction that commits only after
 * markSuccessful, so an exception part way leaves none of them applied. One-shot reads open a
 * Cursor and close it in a finally block, while the observe methods return sqlbrite Observables
 * that re-run their query when a listed table changes and deliver results on the Android main
 * thread. Removing a custom category, or moving one into the is_more set, also deletes that
 * category's bills, remark images and asset history through shared private helpers.
 */
package com.fennovo.jizhang.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.fennovo.jizhang.db.CategoryDefaults;
import com.fennovo.jizhang.db.bean.AccountDetail;
import com.fennovo.jizhang.db.bean.AccountLabel;
import com.fennovo.jizhang.db.bean.BookCategory;
import com.fennovo.jizhang.db.bean.BookCategoryDetail;
import com.fennovo.jizhang.db.bean.BookCategoryModel;
import com.fennovo.jizhang.db.bean.Category;
import com.fennovo.jizhang.db.bean.CategoryModel;
import com.fennovo.jizhang.module.book.TallyDefaults;
import com.fennovo.jizhang.module.user.UserManager;
import com.fennovo.jizhang.net.resp.CategoryLabelBean;
import com.fennovo.jizhang.net.resp.ChangeSelectBean;
import com.fennovo.jizhang.net.resp.LabelBean;

import com.squareup.sqlbrite2.BriteDatabase;
import com.squareup.sqldelight.SqlDelightStatement;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BookCategoryDaoImpl implements BookCategoryDao {
    /**
     * Every read, write and transaction in this class goes through this one handle, so sqlbrite
     * can notify the Observables returned here. Writes made on another handle would not trigger
     * them.
     */
    BriteDatabase database;

    public BookCategoryDaoImpl(BriteDatabase database) {
        this.database = database;
    }


    /**
     * Returns true once at least one book_category row exists for this user and book. The count
     * query always yields exactly one row, so moveToFirst succeeds even when the book has no rows.
     */
    public boolean hasBookCategories(String uid, String bid) {
        boolean isHasCategories = false;
        Cursor cursor = null;
        try {
            cursor = database.query("select count(cid) as count from book_category where uid = ? and bid = ?",uid, bid);
            int counts = 0;
            if (cursor.moveToFirst()) {
                // Guards against a NULL count column, which then leaves counts at 0 and the result
                // false.
                if (!cursor.isNull(cursor.getColumnIndex("count"))) {
                    counts = cursor.getInt(cursor.getColumnIndex("count"));
                }
                if (counts > 0) {
                    isHasCategories = true;
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return isHasCategories;
    }


    @Override
    public void setDefaultBook(String uid, String bid) {
        // "insert or ignore" makes a repeat call a no-op when the row conflicts with an existing
        // unique key, so an existing book keeps its first name and ctime.
        database.execute("insert or ignore into account_book (book_id, book_name, ctime, uid) values (?, ?, ?, ?)",
                bid, TallyDefaults.defaultName(), System.currentTimeMillis(), uid);
    }

    @Override
    public void initDefaultCategories(String uid, String bid) {
        // This early return makes seeding idempotent. Once any book_category row exists for the
        // pair, no defaults are added again, even if only some of them are present.
        if (hasBookCategories(uid, bid)) {
            return;
        }
        BriteDatabase.Transaction transaction = database.newTransaction();
        try {
            // Seeds one book_category row per default category, using that category's
            // category_order as the initial order. The transaction makes the whole set appear at
            // once or not at all.
            for (Category category : CategoryDefaults.getDefaultCategories()) {
                BookCategory bookCategory = BookCategory.CREATOR.create(null, category.category_id(), uid, bid,
                        category.category_order(), 0);
                BookCategoryModel.Marshal marshal = BookCategory.FACTORY.marshal(bookCategory);
                // CONFLICT_REPLACE overwrites a row that clashes on a unique key instead of
                // failing the batch.
                database.insert("book_category", marshal.asContentValues(), SQLiteDatabase.CONFLICT_REPLACE);
            }
            transaction.markSuccessful();
        } finally {
            transaction.end();
        }
    }


    @Override
    public void saveCategoryLabels(String uid, String bid, List<CategoryLabelBean> categories) {
        // For each entry, the labels stored under uid, bid and ext_cid are replaced wholesale by
        // the entry's list. Entries with an empty cid or a null label list are skipped, so their
        // existing labels stay untouched. A non-null but empty list deletes that category's labels
        // and inserts nothing.
        BriteDatabase.Transaction transaction = database.newTransaction();
        try {
            for (CategoryLabelBean labelBean : categories) {
                String cid = labelBean.getCid();
                if (TextUtils.isEmpty(cid) || labelBean.getCls() == null) {
                    continue;
                }
                // label_order restarts at 1 for each category and follows list order. For example,
                // labels [A, B, C] are stored with orders 1, 2 and 3.
                int order = 1;
                // The delete must run before the inserts so that labels missing from the new list
                // do not survive alongside the new rows.
                database.execute("delete from account_label where uid = ? and bid = ? and ext_cid = ?",uid, bid, cid);
                for (LabelBean label : labelBean.getCls()) {
                    ContentValues account_label = new ContentValues();
                    account_label.put("uid", uid);
                    account_label.put("bid", bid);
                    account_label.put("ext_cid", cid);
                    account_label.put("label_name", label.getLabel());
                    account_label.put("label_id", label.getLid());
                    account_label.put("label_order", order++);
                    database.insert("account_label", account_label, SQLiteDatabase.CONFLICT_REPLACE);
                }
            }
            transaction.markSuccessful();
        } finally {
            transaction.end();
        }
    }

    @Override
    public void saveLabels(String uid, String bid, String cid, List<LabelBean> labels) {
        // Single-category form of saveCategoryLabels: it clears every label under uid, bid and
        // cid, then inserts the given list numbered from 1. The labels list must be non-null, and
        // an empty list simply clears the category.
        BriteDatabase.Transaction transaction = database.newTransaction();
        try {
            int order = 1;
            database.execute("delete from account_label where uid = ? and bid = ? and ext_cid = ?",uid, bid, cid);
            for (LabelBean label : labels) {
                ContentValues account_label = new ContentValues();
                account_label.put("uid", uid);
                account_label.put("bid", bid);
                account_label.put("ext_cid", cid);
                account_label.put("label_name", label.getLabel());
                account_label.put("label_id", label.getLid());
                account_label.put("label_order", order++);
                database.insert("account_label", account_label, SQLiteDatabase.CONFLICT_REPLACE);
            }
            transaction.markSuccessful();
        } finally {
            transaction.end();
        }
    }

    @Override
    public List<ChangeSelectBean> getChangeSelects(String uid, String bid, String categoryType) {
        // Groups rows by cid, so each category appears once together with count(cid), the number
        // of joined rows for it. Results are sorted by category_order ascending and filtered to
        // one category_type_main.
        String sql = "select category_name, icon_name, category_id, category_type, ext_cid, count(cid) as count from account_category_detail where uid=? and bid=? and category_type_main=? group by cid order by category_order asc";
        List<ChangeSelectBean> selectBeans = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = database.query(sql, uid, bid, categoryType);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    ChangeSelectBean changeSelectBean = new ChangeSelectBean();
                    // The first three columns are read by position, so they depend on the select
                    // list keeping category_name, icon_name and category_id in that order.
                    changeSelectBean.setCategory_name(cursor.getString(0));
                    changeSelectBean.setIcon_name(cursor.getString(1));
                    changeSelectBean.setCategory_id(cursor.getString(2));
                    // These columns are looked up by name, so they are unaffected by column
                    // position.
                    changeSelectBean.setCategory_type(cursor.getInt(cursor.getColumnIndex("category_type")));
                    changeSelectBean.setCid(cursor.getInt(cursor.getColumnIndex("ext_cid")));
                    changeSelectBean.setCount(cursor.getInt(cursor.getColumnIndex("count")));
                    selectBeans.add(changeSelectBean);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return selectBeans;
    }

    @Override
    public void insertCategories(List<BookCategoryDetail> details) {
        // Persists the list's order as 0-based corder values on book_category rows that already
        // exist. No row is inserted here.
        BriteDatabase.Transaction transaction = database.newTransaction();
        try {
            updateCorder(details);
            transaction.markSuccessful();
        } finally {
            transaction.end();
        }
    }

    @Override
    public void delete(BookCategoryDetail detail, List<String> images) {
        // Only categories for which isCustomCategory() is true are removed; for any other category
        // the call returns without touching the database.
        BookCategory bookCategory = detail.book_category();
        Category category = detail.category();
        if (!category.isCustomCategory()) {
            return;
        }
        BriteDatabase.Transaction transaction = database.newTransaction();
        try {
            // Removes the per-book placement and then the category definition itself. The cascade
            // below removes the category's bills, the remark_image rows for the given client ids,
            // and its type "0" asset history, all in the same transaction.
            database.delete("book_category", "cid=? and uid=? and bid=?", bookCategory.cid(), bookCategory.uid(), bookCategory.bid());
            database.delete("category", "category_id=?", category.category_id());
            deleteAccountDetails(bookCategory);
            deleteRemarkImages(bookCategory.uid(), bookCategory.bid(), images);
            deleteAssetsHistory(bookCategory.uid(), bookCategory.cid());
            transaction.markSuccessful();
        } finally {
            transaction.end();
        }
    }

    @Override
    public void delete(List<BookCategoryDetail> details) {
        // A null or empty list returns before a transaction is opened.
        if (details == null || details.isEmpty()) {
            return;
        }
        BriteDatabase.Transaction transaction = database.newTransaction();
        try {
            for (BookCategoryDetail detail : details) {
                BookCategory bookCategory = detail.book_category();
                com.fennovo.jizhang.db.bean.Category category = detail.category();
                // Custom categories lose both their book_category and category rows, with no
                // cascade into bills. Other categories are kept, but their is_more and corder
                // values are written back from the bean.
                if (category.isCustomCategory()) {
                    database.delete("book_category",
                            "cid=? and bid=? and uid=?",
                            bookCategory.cid(), bookCategory.bid(), bookCategory.uid());
                    database.delete("category",
                            "category_id=?", category.category_id());
                } else {
                    ContentValues values = new ContentValues();
                    values.put("is_more", bookCategory.is_more());
                    values.put("corder", bookCategory.corder());
                    database.update("book_category", values, "cid=? and bid=? and uid=?",
                            new String[]{bookCategory.cid(), bookCategory.bid(), bookCategory.uid()});
                }
            }
            transaction.markSuccessful();
        } finally {
            transaction.end();
        }
    }

    @Override
    public boolean hasCategory(String uid, String bid, String cid) {
        boolean isHasCategory = false;
        Cursor cursor = null;
        try {
            SqlDelightStatement sqlQuery = AccountDetail.FACTORY.hasAssetsDataInTheCategory(uid, bid, cid);
            cursor = database.query(sqlQuery.statement, sqlQuery.args);
            if (cursor.moveToNext()) {
                int count = cursor.getInt(cursor.getColumnIndex("count"));
                if (count > 0) {
                    isHasCategory = true;
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return isHasCategory;
    }

    @Override
    public BookCategory getBookCategory(String uid, String bid, String cid) {
        Cursor cursor = null;
        try {
            SqlDelightStatement sqlQuery = BookCategory.FACTORY.queryBookCategorySingleBy(uid, bid, cid);
            cursor = database.query(sqlQuery.statement, sqlQuery.args);
            if (cursor.moveToNext()) {
                return BookCategory.FACTORY.queryBookCategorySingleByMapper().map(cursor);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    @Override
    public BookCategoryDetail getFirstCategoryDetail(String extCid, String uid) {
        Cursor cursor = null;
        try {
            cursor = database.query("select * from (select * from book_category inner join category on book_category.cid = category.category_id) " +
                            "where ext_cid = ? and uid = ? and bid = ?;",
                    extCid, uid, TallyDefaults.defaultId());
            if (cursor.moveToNext()) {
                return BookCategoryDetail.BOOK_CATEGORY_DETAIL_MAPPER.map(cursor);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    @Override
    public void clearCategories(String bid, String uid, String categoryType) {
        database.delete("account_label", "ext_cid=? and uid=? and bid=?", categoryType, bid, uid);
    }

    @Override
    public void deleteLabels(String categoryName, String categoryIcon, String extCid) {
        database.execute("update category set category_name = ?, icon_name = ? where ext_cid = ?;", categoryName, categoryIcon, extCid);
    }


    @Override
    public void update(List<BookCategoryDetail> details) {
        List<BookCategory> bookCategories = new ArrayList<>();
        List<Category> categories = new ArrayList<>();
        for (BookCategoryDetail detail : details) {
            bookCategories.add(detail.book_category());
            categories.add(detail.category());
        }
        BriteDatabase.Transaction transaction = database.newTransaction();
        try {
            for (BookCategory category : bookCategories) {
                BookCategoryModel.Marshal marshal = BookCategory.FACTORY.marshal(category);
                database.update("book_category", marshal.asContentValues(), "cid=? and uid=? and bid=? ",
                        new String[]{category.cid(), category.uid(), category.bid()});
            }
            for (Category category : categories) {
                CategoryModel.Marshal marshal = Category.FACTORY.marshal(category);
                database.update("category", marshal.asContentValues(), "category_id=?", new String[]{category.category_id()});
            }
            transaction.markSuccessful();
        } finally {
            transaction.end();
        }
    }

    @Override
    public void insertDetails(List<BookCategoryDetail> details, String userId) {
        if (details == null || details.isEmpty()) {
            return;
        }
        BriteDatabase.Transaction transaction = database.newTransaction();
        try {
            deleteCustomCategories(userId);
            // updateCorder only reaches rows that exist at this point. Rows inserted in the loop
            // below get the corder stored in their bean.
            updateCorder(details);
            for (BookCategoryDetail detail : details) {
                Category category = detail.category();
                BookCategory bookCategory = detail.book_category();
                ContentValues cv = new ContentValues();
                cv.put("category_id", category.category_id());
                cv.put("ext_cid", category.ext_cid());
                cv.put("category_name", category.category_name());
                cv.put("icon_name", category.icon_name());
                cv.put("icon_url", category.icon_url());
                cv.put("category_type", category.category_type());
                cv.put("category_order", category.category_order());
                // category_type_main is taken from getCategoryType() on the bean, separately from
                // the raw category_type stored above.
                cv.put("category_type_main", category.getCategoryType());
                database.insert("category", cv, SQLiteDatabase.CONFLICT_REPLACE);
                ContentValues cv1 = new ContentValues();
                cv1.put("cid", bookCategory.cid());
                cv1.put("bid", bookCategory.bid());
                cv1.put("uid", bookCategory.uid());
                cv1.put("corder", bookCategory.corder());
                cv1.put("is_more", bookCategory.is_more());
                database.insert("book_category", cv1, SQLiteDatabase.CONFLICT_REPLACE);
            }
            transaction.markSuccessful();
        } finally {
            transaction.end();
        }
    }

    @Override
    public void updateDetails(List<BookCategoryDetail> categories, String userId, String bookId) {
        if (categories == null || categories.isEmpty()) {
            return;
        }
        BriteDatabase.Transaction transaction = database.newTransaction();
        try {
            database.execute("delete from f_category where uid = ? and bid = ?",userId, bookId);
            for (BookCategoryDetail detail : categories) {
                Category category = detail.category();
                BookCategory bookCategory = detail.book_category();
                ContentValues cv = new ContentValues();
                cv.put("category_id", category.category_id());
                cv.put("category_name", category.category_name());
                cv.put("icon_name", category.icon_name());
                cv.put("icon_url", category.icon_url());
                cv.put("category_type", category.category_type());
                // category_order in f_category takes the per-book corder, not the category's own
                // category_order.
                cv.put("category_order", bookCategory.corder());
                cv.put("category_type_main", category.getCategoryType());
                cv.put("ext_cid", category.ext_cid());
                // bid and uid come from each bean rather than from the method's parameters.
                cv.put("bid", bookCategory.bid());
                cv.put("uid", bookCategory.uid());
                database.insert("f_category", cv, SQLiteDatabase.CONFLICT_REPLACE);
            }
            transaction.markSuccessful();
        } finally {
            transaction.end();
        }
    }

    @Override
    public List<BookCategoryDetail> getCategoryDetails(String uid, String bid, String categoryTypeMainValue) {
        List<BookCategoryDetail> details = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Returns only categories not in the is_more set (is_more = 0) for one main type,
            // sorted by ascending corder. It returns an empty list when none match.
            cursor = database.query("select * from book_category_detail where is_more = 0 and uid = ? and bid = ? and category_type_main = ? order by corder asc",uid, bid, categoryTypeMainValue);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    BookCategoryDetail detail = BookCategoryDetail.BOOK_CATEGORY_DETAIL_MAPPER.map(cursor);
                    details.add(detail);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return details;
    }

    @Override
    public void saveCategory(BookCategoryDetail change, List<BookCategoryDetail> others, List<String> images) {
        BriteDatabase.Transaction transaction = database.newTransaction();
        try {
            BookCategory category = change.book_category();
            //同步当前修改的排序值
            if (category.is_more() == 0) {
                //受影响的项目排序值加一
                for (int i = 0; i < others.size(); i++) {
                    BookCategoryDetail detail = others.get(i);
                    BookCategory otherCate = detail.book_category();
                    otherCate.setCorder(otherCate.corder() + 1);
                }
                category.setCorder(category.corder() - others.size());
            } else {
                //受影响的项目排序值减一
                for (int i = 0; i < others.size(); i++) {
                    BookCategoryDetail detail = others.get(i);
                    BookCategory otherCate = detail.book_category();
                    otherCate.setCorder(otherCate.corder() - 1);
                }
                category.setCorder(category.corder() + others.size());
            }
            String updateChange = "update book_category set is_more = ?, corder = ? where cid = ? and uid=? and bid=?;";
            // is_more and corder are written explicitly for change and for each other row, so
            // other book_category columns keep their stored values.
            database.execute(updateChange, category.is_more(), category.corder(),
                    category.cid(), category.uid(), category.bid());
            //更新其它项目的排序
            for (BookCategoryDetail detail : others) {
                BookCategory otherCategory = detail.book_category();
                String updateOther = "update book_category set is_more = ?, corder = ? where cid = ? and uid=? and bid=?;";
                database.execute(updateOther, otherCategory.is_more(), otherCategory.corder(),
                        otherCategory.cid(), otherCategory.uid(), otherCategory.bid());
            }
            // Moving a category into the is_more set also deletes its bills in this book, the
            // remark_image rows for the given client ids, and its type "0" asset history. All of
            // this happens inside the same transaction as the reorder.
            if (category.is_more() == 1) {
                deleteAccountDetails(category);
                deleteRemarkImages(category.uid(), category.bid(), images);
                deleteAssetsHistory(category.uid(), category.cid());
            }
            transaction.markSuccessful();
        } finally {
            transaction.end();
        }
    }

    @Override
    public Observable<List<BookCategoryDetail>> observeCategoryDetails(String uid, String bid, Integer... categoryType) {
        SqlDelightStatement sqlQuery = BookCategory.FACTORY.getCategoryByType(0, uid, bid, categoryType);
        ArrayList<String> tables = new ArrayList<>();
        tables.add("category");
        return database.createQuery(tables, sqlQuery.statement, sqlQuery.args).mapToList(new Function<Cursor, BookCategoryDetail>() {
            @Override
            public BookCategoryDetail apply(@NonNull Cursor cursor) throws Exception {
                return BookCategoryDetail.BOOK_CATEGORY_DETAIL_MAPPER.map(cursor);
            }
        })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<BookCategoryDetail>> observeCategoryDetailList(String uid, String bid, Integer... categoryType) {
        SqlDelightStatement sqlQuery = BookCategory.FACTORY.getAllCategoryByType(uid, bid, categoryType);
        ArrayList<String> tables = new ArrayList<>();
        tables.add("account_detail");
        tables.add("category");
        return database.createQuery(tables, sqlQuery.statement, sqlQuery.args).mapToList(new Function<Cursor, BookCategoryDetail>() {
            @Override
            public BookCategoryDetail apply(@NonNull Cursor cursor) throws Exception {
                return BookCategoryDetail.BOOK_CATEGORY_DETAIL_MAPPER.map(cursor);
            }
        })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public String getCategoryId(String cName) {
        // Returns icon_name for the category row whose category_id equals the argument. It returns
        // "" when no row matches.
        String sql = "select icon_name from category where category_id = ?";
        String[] conditiones = {cName};
        Cursor cursor = null;
        try {
            cursor = database.query(sql, conditiones);
            String cid = "";
            if (cursor != null && cursor.moveToFirst()) {
                cid = cursor.getString(0);
            }
            return cid;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public BookCategoryDetail getCategoryDetail(String userId, String bookId, String iconName, String categoryName) {
        Cursor cursor = null;
        try {
            SqlDelightStatement query = BookCategory.FACTORY.querySingleByName(userId, bookId, iconName, categoryName);
            cursor = database.query(query.statement, query.args);
            if (cursor.moveToNext()) {
                return BookCategoryDetail.BOOK_CATEGORY_DETAIL_MAPPER.map(cursor);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    @Override
    public Category getCategory(String userId, String cName, String cid, String title, int cType) {
        int maxOrder = 0;
        String userUid = UserManager.getUserId();
        String bookUid = TallyDefaults.defaultId();
        Cursor cursor = null;
        try {
            // The category's new category_order is one greater than the largest existing
            // category_order for the same category_type.
            cursor = database.query("select MAX(category_order) AS category_order from category where category_type = ?", String.valueOf(cType));
            cursor.moveToFirst();
            maxOrder = cursor.getInt(cursor.getColumnIndex("category_order"));
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        String[] condition;
        // Types 0 and 1 share one corder sequence, and every other type shares the sequence of
        // types 2 and 3. For example, cType 1 with a current MAX(corder) of 7 over types 0 and 1
        // gives the new row corder 8.
        if (cType == 0 || cType == 1) {
            condition = new String[]{"0", "1"};
        } else {
            condition = new String[]{"2", "3"};
        }
        int maxCorder = 0;
        try {
            cursor = database.query("select MAX(corder) AS corder from book_category_detail where category_type in (?,?)", condition);
            cursor.moveToFirst();
            maxCorder = cursor.getInt(cursor.getColumnIndex("corder"));
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        BriteDatabase.Transaction transaction = database.newTransaction();
        try {
            Category category = Category.CREATOR.create(userId, cid, title, null, cType, ++maxOrder, Category.getCategoryType(cType), cName);
            CategoryModel.Marshal marshal = Category.FACTORY.marshal(category);
            // The category row and the book_category row are written in one transaction, so either
            // both appear or neither does.
            database.insert("category", marshal.asContentValues(), SQLiteDatabase.CONFLICT_REPLACE);
            //添加到book_category 表中
            String sql = "INSERT OR REPLACE INTO book_category (cid,uid,bid,corder,is_more) VALUES (?,?,?,?,?);";
            database.execute(sql, userId, userUid, bookUid, ++maxCorder, 0);
            transaction.markSuccessful();
            timber.log.Timber.d("insert cid:%s uid:%s bid:%s", userId, userUid, bookUid);
            return category;
        } finally {
            transaction.end();
        }
    }

    @Override
    public String getCategoryIdByName(String uid, String bid, String title, String extId) {
        SqlDelightStatement query = AccountLabel.Sql.INSTANCE.labelId(uid, bid, title, extId);
        Cursor cursor = null;
        try {
            cursor = database.query(query.statement, query.args);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    @Override
    public String getLabelName(String bid, String uid, String title, String labelId) {
        SqlDelightStatement query = AccountLabel.Sql.INSTANCE.labelTitle(bid, uid, title, labelId);
        Cursor cursor = null;
        try {
            cursor = database.query(query.statement, query.args);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    @Override
    public List<BookCategoryDetail> getCategoriesByIds(String[] ids, String uid, String bid) {
        List<BookCategoryDetail> details = new ArrayList<>();
        SqlDelightStatement sqlQuery = BookCategory.FACTORY.queryListBy(ids, uid, bid);
        Cursor cursor = null;
        try {
            cursor = database.query(sqlQuery.statement, sqlQuery.args);
            while (cursor.moveToNext()) {
                details.add(BookCategoryDetail.BOOK_CATEGORY_DETAIL_MAPPER.map(cursor));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return details;
    }


    @Override
    public boolean hasLabel(String uid, String bid, String cid) {
        boolean isHas = false;
        Cursor cursor = null;
        try {
            SqlDelightStatement sqlQuery = AccountDetail.FACTORY.hasDataInTheCategory(uid, bid, cid);
            cursor = database.query(sqlQuery.statement, sqlQuery.args);
            if (cursor.moveToNext()) {
                int count = cursor.getInt(cursor.getColumnIndex("count"));
                if (count > 0) {
                    isHas = true;
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return isHas;
    }

    @Override
    public List<AccountLabel> getAccountLabels(String uid, String bid, String title) {
        SqlDelightStatement sqlQuery = AccountLabel.Sql.INSTANCE.categoryLabel(uid, bid, title);
        List<AccountLabel> results = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = database.query(sqlQuery.statement, sqlQuery.args);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    AccountLabel label = AccountLabel.Mapper.INSTANCE.mapAccountLabel(cursor);
                    results.add(label);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return results;
    }

    @Override
    public Observable<List<AccountLabel>> observeAccountLabels(String uid, String bid, String title) {
        ArrayList<String> tables = new ArrayList<>();
        tables.add("account_label");
        SqlDelightStatement sqlQuery = AccountLabel.Sql.INSTANCE.categoryLabel(uid, bid, title);
        return database.createQuery(tables, sqlQuery.statement, sqlQuery.args)
                .mapToList(AccountLabel.Mapper.INSTANCE::mapAccountLabel)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Integer> countCategories(String uid, String bid) {
        // Counts rows whose category_type is 1 or 3 for the book and user. The bid argument is
        // bound first because the where clause names bid before uid.
        SqlDelightStatement query = new SqlDelightStatement("select count(id) as count from book_category_detail where bid = ? and uid = ? and category_type in (1,3);",
                new String[]{bid, uid}, Collections.singleton("book_category"));
        // The query is re-run on changes to book_category, the table name passed here, and emits
        // one Integer per run.
        return database.createQuery("book_category", query.statement, query.args).mapToOne(new io.reactivex.functions.Function<Cursor, Integer>() {
            @Override
            public Integer apply(Cursor cursor) throws Exception {
                if (cursor.isNull(0)) {
                    return null;
                }
                return cursor.getInt(0);
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }


    @Override
    public List<String> getCategoryNames(String uid, String bid, String categoryId) {
        String sql = "select client_id from account_detail where uid=? and bid=? and cid=?";
        String[] conditions = {
                uid, bid, categoryId
        };
        Cursor cursor = null;
        List<String> ids = new ArrayList<>();
        try {
            cursor = database.query(sql, conditions);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    ids.add(cursor.getString(0));
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return ids;
    }


    @Override
    public String getCategoryName(String uid, String bid, String cid) {
        String sql = "select label_name from account_label where ext_cid = ? and uid = ? and label_id = ?;";
        Cursor cursor = null;
        try {
            cursor = database.query(sql, bid, uid, cid);
            if (cursor.moveToNext()) {
                return cursor.getString(0);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return "";
    }


    /**
     * 批量更新
     */
    private void updateCorder(List<BookCategoryDetail> categories) {
        // Sets corder to the item's list index, counting from 0; for example [A, B, C] becomes 0,
        // 1, 2. This method opens no transaction of its own and relies on the caller's
        // transaction.
        for (int i = 0; i < categories.size(); i++) {
            BookCategoryDetail detail = categories.get(i);
            BookCategory category = detail.book_category();
            ContentValues cv = new ContentValues();
            cv.put("corder", i);
            database.update("book_category", cv, "cid=? and uid=? and bid=?",
                    new String[]{category.cid(), category.uid(), category.bid()});
        }
    }

    /**
     * 删除该类别下的账单
     */
    private void deleteAccountDetails(BookCategory category) {
        // Deletes every account_detail row in the category's book that has this cid and uid.
        if (UserManager.isLoggedIn()) {
            String uid = category.uid();
            String bid = category.bid();
            String cid = category.cid();
            database.delete("account_detail", "cid=? and uid=? and bid=?", cid, uid, bid);
        } else {
            database.delete("account_detail", "cid=? and uid=? and bid=? ",
                    category.cid(), category.uid(), category.bid());
        }
    }

    /**
     * 根据client_id ,删除账单时对应的图片
     */
    private void deleteRemarkImages(String userId, String bookId, List<String> clientIds) {
        // Deletes remark images only for a logged-in user and a non-empty id list, issuing one
        // delete per client id.
        if (UserManager.isLoggedIn() && clientIds != null && clientIds.size() > 0) {
            for (String clientId : clientIds) {
                database.delete("remark_image", "uid=? and bid=? and client_id=?", userId, bookId, clientId);
            }
        }
    }

    /**
     * 删除用户的所有自定义类别
     */
    private void deleteCustomCategories(String userId) {
        // Runs two generated deletes, first on category and then on book_category, each bound to
        // userId and the default book id.
        String defaultUid = TallyDefaults.defaultId();
        //category中的自定义当前用户的类别
        SqlDelightStatement query = BookCategory.FACTORY.deleteAllCustomCategoryInCategory(userId, defaultUid);
        database.execute(query.statement, query.args);
        //删除book_category中的自定义当前用户的类别
        query = BookCategory.FACTORY.deleteAllCustomCategory(userId, defaultUid);
        database.execute(query.statement, query.args);

    }

    private void deleteAssetsHistory(String uid, String cid) {
        // Matches on uid and cid only, so type "0" history for this cid is removed across all of
        // the user's books, not just the current one.
        database.delete("assets_history", "ah_uid=? and ah_cid=? and ah_type=?", uid, cid,"0");
    }
}
