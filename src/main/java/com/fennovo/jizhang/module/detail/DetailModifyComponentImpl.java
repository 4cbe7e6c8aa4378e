package com.fennovo.jizhang.module.detail;

import e.b.c_2;

import f.a.a;

/**
 * Wires DetailModifyActivity's presenter from a PresenterModule. One provider is built per
 * component.
 */
public final class DetailModifyComponentImpl implements DetailModifyComponent {

    private a<DetailActionContract> presenterProvider;

    private e.a<DetailModifyActivity> membersInjector;

    private DetailModifyComponentImpl(DetailModifyComponentBuilder builder) {
        initialize(builder);
    }

    public static DetailModifyComponentBuilder builder() {
        return new DetailModifyComponentBuilder();
    }

    private void initialize(final DetailModifyComponentBuilder builder) {
        this.presenterProvider =
                PresenterModule_ProvidePresenterFactory.create(builder.module);
        this.membersInjector = DetailModifyActivityInjector.create(presenterProvider);
    }

    @Override
    public void inject(DetailModifyActivity activity) {
        // Each inject asks the provider again, so whether activities share a presenter depends on
        // the provider.
        membersInjector.a(activity);
    }

    public static final class DetailModifyComponentBuilder {
        private PresenterModule module;

        private DetailModifyComponentBuilder() {}

        public DetailModifyComponent build() {
            // Building without setModule fails at once, not later at inject time.
            if (module == null) {
                throw new IllegalStateException(PresenterModule.class.getCanonicalName() + " must be set");
            }
            return new DetailModifyComponentImpl(this);
        }

        public DetailModifyComponentBuilder setModule(PresenterModule module) {
            c_2.a(module);
            this.module = module;
            return this;
        }
    }
}
