package com.fennovo.jizhang.db.dao;

import com.fennovo.jizhang.db.bean.AccountLabel;
import com.fennovo.jizhang.db.bean.BookCategory;
import com.fennovo.jizhang.db.bean.BookCategoryDetail;
import com.fennovo.jizhang.db.bean.Category;
import com.fennovo.jizhang.net.resp.CategoryLabelBean;
import com.fennovo.jizhang.net.resp.ChangeSelectBean;
import com.fennovo.jizhang.net.resp.LabelBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * Categories and labels, stored per book and per user. Nearly every lookup needs both bookId and
 * uid.
 */
public interface BookCategoryDao {

    /**
     * types is varargs, so callers may pass zero, one or many category types.
     */
    Observable<List<BookCategoryDetail>> observeCategoryDetails(String bookId,String uid,Integer... types);

    /**
     * ids arrives as one String, not the array that getCategoriesByIds takes.
     */
    List<String> getCategoryNames(String bookId,String uid, String ids);

    String getCategoryName(String bookId,String uid,String categoryId);

    void clearCategories(String bookId,String uid,String categoryId);

    List<BookCategoryDetail> getCategoriesByIds(String[] ids,String bookId,String uid);

    void saveLabels(String bookId,String uid,String categoryId,List<LabelBean> labels);

    BookCategoryDetail getCategoryDetail(String bookId,String uid,String categoryId,String labelId);

    void delete(BookCategoryDetail bookCategoryDetail, List<String> labelNames);

    void delete(List<BookCategoryDetail> bookCategoryDetail);

    void insertCategories(List<BookCategoryDetail> bookCategoryDetails);

    boolean hasLabel(String bookId,String uid, String labelId);

    List<ChangeSelectBean> getChangeSelects(String bookId,String uid,String type);

    Observable<List<BookCategoryDetail>> observeCategoryDetailList(String bookId,String uid,Integer... types);

    void updateDetails(List<BookCategoryDetail> bookCategoryDetail,String bookId,String uid);

    List<BookCategoryDetail> getCategoryDetails(String bookId,String uid, String categoryId);

    /**
     * This is the only lookup here without bookId or uid. getCategoryIdByName is the form scoped
     * by book, user and parent.
     */
    String getCategoryId(String name);

    Category getCategory(String bookId,String uid, String id, String pid, int moneyType);

    boolean hasCategory(String bookId,String uid, String categoryId);

    String getCategoryIdByName(String bookId,String uid,String name,String parentId);

    /**
     * Takes bookId but no uid, unlike updateDetails.
     */
    void insertDetails(List<BookCategoryDetail> bookCategoryDetail, String bookId);

    BookCategory getBookCategory(String bookId,String uid, String id);

    List<AccountLabel> getAccountLabels(String bookId,String uid, String categoryId);

    /** Adds the book's row to account_book unless it is there; book_category rows refer to it. */
    void setDefaultBook(String uid, String bookId);

    /** Gives the book the default categories, unless it has categories already. */
    void initDefaultCategories(String uid, String bookId);

    String getLabelName(String bookId,String uid,String categoryId, String id);

    void saveCategory(BookCategoryDetail bookCategoryDetail, List<BookCategoryDetail> bookCategoryDetails, List<String> labelNames);

    void update(List<BookCategoryDetail> bookCategoryDetail);

    void deleteLabels(String bookId,String uid, String pid);

    BookCategoryDetail getFirstCategoryDetail(String bookId,String uid);

    Observable<Integer> countCategories(String bookId,String uid);

    Observable<List<AccountLabel>> observeAccountLabels(String bookId,String uid, String categoryId);

    void saveCategoryLabels(String bookId,String uid, List<CategoryLabelBean> labels);

}
