/*
 * Sets a CategorySettingFragment's presenter from the provider it was created with. A null
 * fragment raises NullPointerException.
 */
package com.fennovo.jizhang.module.categorysetting;

import dagger.MembersInjector;

public final class CategorySettingFragmentInjector
    implements MembersInjector<CategorySettingFragment> {
  private final javax.inject.Provider<CategorySettingPresenter> provider;

  public CategorySettingFragmentInjector(javax.inject.Provider<CategorySettingPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<CategorySettingFragment> create(
      javax.inject.Provider<CategorySettingPresenter> provider) {
    return new CategorySettingFragmentInjector(provider);
  }

  @Override
  public void injectMembers(CategorySettingFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls provider.get() once per injection and writes the fragment's package-visible field
    // directly.
    instance.presenter = provider.get();
  }
}
