package com.fennovo.jizhang;

import com.fennovo.jizhang.db.dao.AlarmRepository;
import com.fennovo.jizhang.db.dao.AssetsDao;
import com.fennovo.jizhang.db.dao.BookCategoryDao;
import com.fennovo.jizhang.db.dao.BudgetDao;
import com.fennovo.jizhang.db.dao.DetailRepository;

/**
 * The app-wide component over DatabaseModule (shark_account.db). AccountApp holds the one
 * instance; see AppComponentImpl.
 * <p>
 * Callers name each store in several ways; one getter per store serves and the other names
 * delegate to it.
 */
public interface AppComponent {

    /**
     * Opens the database now, so the first query does not wait for it.
     */
    void init();

    DetailRepository getDetailRepository();

    BookCategoryDao getBookCategoryDao();

    AssetsDao getAssetsDao();

    AlarmRepository alarmDao();

    /**
     * The personal-info records (PersonalInfoRecordRepo).
     */
    BudgetDao personalInfoDao();

    default DetailRepository getDetailRepo() {
        return getDetailRepository();
    }

    default DetailRepository detailRepo() {
        return getDetailRepository();
    }

    default DetailRepository detailRepository() {
        return getDetailRepository();
    }

    default DetailRepository getRepository() {
        return getDetailRepository();
    }

    default DetailRepository getDataRepository() {
        return getDetailRepository();
    }

    default DetailRepository getAccountRepository() {
        return getDetailRepository();
    }

    /**
     * Records, bills and remark images all live in the detail repository.
     */
    default DetailRepository recordDao() {
        return getDetailRepository();
    }

    default DetailRepository billDao() {
        return getDetailRepository();
    }

    default DetailRepository accountDao() {
        return getDetailRepository();
    }

    default DetailRepository getAccountDao() {
        return getDetailRepository();
    }

    default DetailRepository getUserDao() {
        return getDetailRepository();
    }

    default BookCategoryDao bookCategoryDao() {
        return getBookCategoryDao();
    }

    default BookCategoryDao getCategoryRepo() {
        return getBookCategoryDao();
    }

    default BookCategoryDao getCategoryDao() {
        return getBookCategoryDao();
    }

    default BookCategoryDao categoryDao() {
        return getBookCategoryDao();
    }

    /**
     * Labels and the default book's categories are kept per book in the category store.
     */
    default BookCategoryDao getLabelRepository() {
        return getBookCategoryDao();
    }

    default BookCategoryDao getBookDao() {
        return getBookCategoryDao();
    }

    default AssetsDao assetsDao() {
        return getAssetsDao();
    }

    default AssetsDao getAssetsRepo() {
        return getAssetsDao();
    }

    default AssetsDao assetsRepo() {
        return getAssetsDao();
    }
}
