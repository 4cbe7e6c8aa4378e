/*
 * Keeps the view and DAO given to its constructor and builds a new CategorySettingPresenter2 from
 * them on each providePresenter call.
 */
package com.fennovo.jizhang.module.categorysetting;

import com.fennovo.jizhang.db.dao.BookCategoryDao;

public class CategorySettingModule {
    CategorySettingView view;
    BookCategoryDao dao;

    public CategorySettingModule(CategorySettingView view, BookCategoryDao dao) {
        this.view = view;
        this.dao = dao;
    }

    public CategorySettingPresenter providePresenter(){
        return new CategorySettingPresenter2(view, dao);
    }
}
