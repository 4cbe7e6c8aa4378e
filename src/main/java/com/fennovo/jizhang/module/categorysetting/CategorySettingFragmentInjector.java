package com.fennovo.jizhang.module.categorysetting;

import e.a;

public final class CategorySettingFragmentInjector
    implements a<CategorySettingFragment> {
  private final f.a.a<CategorySettingPresenter> provider;

  public CategorySettingFragmentInjector(f.a.a<CategorySettingPresenter> provider) {
    this.provider = provider;
  }

  public static a<CategorySettingFragment> create(
      f.a.a<CategorySettingPresenter> provider) {
    return new CategorySettingFragmentInjector(provider);
  }

  @Override
  public void a(CategorySettingFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }
}
