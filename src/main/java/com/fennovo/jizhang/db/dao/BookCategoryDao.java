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
 * Categories and labels, stored per book and per user. Nearly every lookup needs both uid and
 * bid.
 */
public interface BookCategoryDao {

    /**
     * categoryType is varargs, so callers may pass zero, one or many category types.
     */
    Observable<List<BookCategoryDetail>> observeCategoryDetails(String uid,String bid,Integer... categoryType);

    List<String> getCategoryNames(String uid,String bid, String categoryId);

    String getCategoryName(String uid,String bid,String cid);

    void clearCategories(String bid,String uid,String categoryType);

    List<BookCategoryDetail> getCategoriesByIds(String[] ids,String uid,String bid);

    void saveLabels(String uid,String bid,String cid,List<LabelBean> labels);

    BookCategoryDetail getCategoryDetail(String userId,String bookId,String iconName,String categoryName);

    void delete(BookCategoryDetail detail, List<String> images);

    void delete(List<BookCategoryDetail> details);

    void insertCategories(List<BookCategoryDetail> details);

    boolean hasLabel(String uid,String bid, String cid);

    List<ChangeSelectBean> getChangeSelects(String uid,String bid,String categoryType);

    Observable<List<BookCategoryDetail>> observeCategoryDetailList(String uid,String bid,Integer... categoryType);

    void updateDetails(List<BookCategoryDetail> categories,String userId,String bookId);

    List<BookCategoryDetail> getCategoryDetails(String uid,String bid, String categoryTypeMainValue);

    /**
     * This is the only lookup here without bid or uid. getCategoryIdByName is the form scoped
     * by user, book and ext id.
     */
    String getCategoryId(String cName);

    Category getCategory(String userId,String cName, String cid, String title, int cType);

    boolean hasCategory(String uid,String bid, String cid);

    String getCategoryIdByName(String uid,String bid,String title,String extId);

    /**
     * Takes a userId but no bookId, unlike updateDetails.
     */
    void insertDetails(List<BookCategoryDetail> details, String userId);

    BookCategory getBookCategory(String uid,String bid, String cid);

    List<AccountLabel> getAccountLabels(String uid,String bid, String title);

    /** Adds the book's row to account_book unless it is there; book_category rows refer to it. */
    void setDefaultBook(String uid, String bid);

    /** Gives the book the default categories, unless it has categories already. */
    void initDefaultCategories(String uid, String bid);

    String getLabelName(String bid,String uid,String title, String labelId);

    void saveCategory(BookCategoryDetail change, List<BookCategoryDetail> others, List<String> images);

    void update(List<BookCategoryDetail> details);

    void deleteLabels(String categoryName,String categoryIcon, String extCid);

    BookCategoryDetail getFirstCategoryDetail(String extCid,String uid);

    Observable<Integer> countCategories(String uid,String bid);

    Observable<List<AccountLabel>> observeAccountLabels(String uid,String bid, String title);

    void saveCategoryLabels(String uid,String bid, List<CategoryLabelBean> categories);

}
