/*
 * Adapts CategorySettingModule to Dagger's Factory interface: each get call asks the module for a
 * presenter and throws a NullPointerException with the given message if providePresenter returns
 * null.
 */
package com.fennovo.jizhang.module.categorysetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CategorySettingModule_ProvidePresenterFactory
    implements Factory<CategorySettingPresenter> {
  private final CategorySettingModule module;

  public CategorySettingModule_ProvidePresenterFactory(CategorySettingModule module) {
    this.module = module;
  }

  @Override
  public CategorySettingPresenter get() {
    return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the module, so no presenter is built until get is called.
   */
  public static Factory<CategorySettingPresenter> create(CategorySettingModule module) {
    return new CategorySettingModule_ProvidePresenterFactory(module);
  }
}
