/*
 * Holds the repository and view handed in by its caller and builds a new DetailActionPresenter
 * from them on every createPresenter call.
 */
package com.fennovo.jizhang.module.detail;

import com.fennovo.jizhang.db.dao.DetailRepository;

public class PresenterModule {
    DetailView dataSource;
    DetailRepository repository;

    PresenterModule(DetailRepository repository, DetailView dataSource) {
        this.repository = repository;
        this.dataSource = dataSource;
    }

    DetailActionContract createPresenter() {
        return new DetailActionPresenter(dataSource, repository);
    }

}
