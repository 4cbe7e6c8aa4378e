/*
 * Injects a presenter into AddAccountActivity. Each injectMembers call fetches a presenter from
 * the provider and assigns it to the activity's presenter field, and a null activity gets a
 * NullPointerException.
 */
package com.fennovo.jizhang.module.addaccount;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddAccountActivityMembersInjector implements MembersInjector<AddAccountActivity> {
    private final Provider<AddAccountPresenter> presenterProvider;

    public AddAccountActivityMembersInjector(Provider<AddAccountPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<AddAccountActivity> create(Provider<AddAccountPresenter> presenterProvider) {
        return new AddAccountActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(AddAccountActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // get() is called once per injection. In DaggerAddAccountComponent the provider is the
            // module factory, so each injection gets a newly built presenter.
            instance.presenter = this.presenterProvider.get();
        }
    }
}
