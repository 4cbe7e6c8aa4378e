/*
 * Dagger-style component that turns a PresenterModule into a presenter provider and uses it to
 * inject DetailModifyActivity. Callers obtain a builder, must set the module, then build.
 * initialize creates the provider and the injector once, and every inject call reuses them.
 */
package com.fennovo.jizhang.module.detail;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DetailModifyComponentImpl implements DetailModifyComponent {

    private Provider<DetailActionContract> presenterProvider;

    private dagger.MembersInjector<DetailModifyActivity> membersInjector;

    private DetailModifyComponentImpl(DetailModifyComponentBuilder builder) {
        initialize(builder);
    }

    public static DetailModifyComponentBuilder builder() {
        return new DetailModifyComponentBuilder();
    }

    /**
     * The provider is created first because the members injector is built from it.
     */
    private void initialize(final DetailModifyComponentBuilder builder) {
        this.presenterProvider =
                PresenterModuleFactory.create(builder.module);
        this.membersInjector = DetailModifyActivityInjector.create(presenterProvider);
    }

    @Override
    public void inject(DetailModifyActivity activity) {
        membersInjector.injectMembers(activity);
    }

    public static final class DetailModifyComponentBuilder {
        private PresenterModule module;

        private DetailModifyComponentBuilder() {}

        public DetailModifyComponent build() {
            // Building without calling setModule fails here, before any provider exists.
            if (module == null) {
                throw new IllegalStateException(PresenterModule.class.getCanonicalName() + " must be set");
            }
            return new DetailModifyComponentImpl(this);
        }

        public DetailModifyComponentBuilder setModule(PresenterModule module) {
            // A null module is rejected when it is set rather than later at build time.
            Preconditions.checkNotNull(module);
            this.module = module;
            return this;
        }
    }
}
