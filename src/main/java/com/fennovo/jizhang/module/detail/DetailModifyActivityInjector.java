package com.fennovo.jizhang.module.detail;

import e.a;

/**
 * Sets DetailModifyActivity.detailPresenter from the given provider.
 */
public final class DetailModifyActivityInjector implements
        a<DetailModifyActivity> {
    private final f.a.a<DetailActionContract> presenterProvider;

    public DetailModifyActivityInjector(f.a.a<DetailActionContract> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static a<DetailModifyActivity> create(f.a.a<DetailActionContract> presenterProvider) {
        return new DetailModifyActivityInjector(presenterProvider);
    }

    @Override
    public void a(DetailModifyActivity instance) {
        // A null activity fails at once with a clear message instead of a bare field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.detailPresenter = presenterProvider.get();
    }
}
