/*
 * Dagger members injector that fills the detailPresenter field of a DetailModifyActivity from a
 * provider.
 */
package com.fennovo.jizhang.module.detail;

import dagger.MembersInjector;

public final class DetailModifyActivityInjector implements
        MembersInjector<DetailModifyActivity> {
    private final javax.inject.Provider<DetailActionContract> presenterProvider;

    public DetailModifyActivityInjector(javax.inject.Provider<DetailActionContract> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<DetailModifyActivity> create(javax.inject.Provider<DetailActionContract> presenterProvider) {
        return new DetailModifyActivityInjector(presenterProvider);
    }

    @Override
    public void injectMembers(DetailModifyActivity instance) {
        // Rejects a null activity explicitly, so the failure names its cause instead of surfacing
        // as a bare field-write exception.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Asks the provider on every injection, so whether presenter instances are shared depends
        // on that provider.
        instance.detailPresenter = presenterProvider.get();
    }
}
