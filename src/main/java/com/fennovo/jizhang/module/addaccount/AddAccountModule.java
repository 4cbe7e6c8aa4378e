/*
 * Holds a view and two data sources and builds a new AddAccountPresenterImpl from them on each
 * providePresenter call. The constructor is package-private, so only classes in this package can
 * create the module.
 */
package com.fennovo.jizhang.module.addaccount;

import com.fennovo.jizhang.db.dao.BookCategoryDao;
import com.fennovo.jizhang.db.dao.DetailRepository;

public class AddAccountModule {

    AddAccountView view;

    DetailRepository accountDao;

    BookCategoryDao categoryDao;

    AddAccountModule(AddAccountView view, DetailRepository accountDao, BookCategoryDao categoryDao) {
        this.view = view;
        this.accountDao = accountDao;
        this.categoryDao = categoryDao;
    }

    AddAccountPresenter providePresenter() {
        return new AddAccountPresenterImpl(view, accountDao, categoryDao);
    }
}
