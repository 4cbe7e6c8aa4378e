/*
 * Adapts AddAccountModule.providePresenter to the Provider contract. Each get() asks the module
 * for a new presenter, and Preconditions.checkNotNull throws a NullPointerException if the module
 * returns null.
 */
package com.fennovo.jizhang.module.addaccount;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddAccountModule_ProvidePresenterFactory implements Factory<AddAccountPresenter> {
    private final AddAccountModule module;

    public AddAccountModule_ProvidePresenterFactory(AddAccountModule module) {
        this.module = module;
    }

    @Override
    public AddAccountPresenter get() {
        AddAccountPresenter result = module.providePresenter();
        return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AddAccountPresenter> create(AddAccountModule module) {
        return new AddAccountModule_ProvidePresenterFactory(module);
    }
}
