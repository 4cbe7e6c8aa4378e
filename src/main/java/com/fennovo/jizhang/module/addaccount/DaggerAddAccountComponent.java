/*
 * Wires up AddAccountActivity injection. The builder requires an AddAccountModule: module(null)
 * throws right away through Preconditions.checkNotNull, and build() throws IllegalStateException
 * if no module was set. initialize then chains the module's presenter factory into a members
 * injector, and each injectMembers call gets a presenter from that chain and sets it on the
 * activity.
 */
package com.fennovo.jizhang.module.addaccount;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAddAccountComponent implements AddAccountInjector {
    private Provider<AddAccountPresenter> presenterProvider;

    private MembersInjector<AddAccountActivity> membersInjector;

    private DaggerAddAccountComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // The provider is not cached, so each injection creates a new presenter from the same
        // module.
        this.presenterProvider = AddAccountModule_ProvidePresenterFactory.create(builder.module);
        this.membersInjector = AddAccountActivityMembersInjector.create(presenterProvider);
    }

    @Override
    public void injectMembers(AddAccountActivity activity) {
        membersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private AddAccountModule module;

        private Builder() {
        }

        public Builder module(AddAccountModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public AddAccountInjector build() {
            if (module == null) {
                throw new IllegalStateException(AddAccountModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerAddAccountComponent(this);
        }
    }
}
