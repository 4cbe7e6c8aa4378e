/*
 * Dagger factory that supplies a DetailActionContract by calling PresenterModule.createPresenter
 * on every get, so each call yields whatever the module builds, and throws if the module returns
 * null.
 */
package com.fennovo.jizhang.module.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModuleFactory implements Factory<DetailActionContract> {
  private final PresenterModule module;

  public PresenterModuleFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public DetailActionContract get() {
    return Preconditions.checkNotNull(
        module.createPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DetailActionContract> create(PresenterModule module) {
    return new PresenterModuleFactory(module);
  }
}
