/*
 * Builds the injection chain for CategorySettingFragment. The builder holds a required
 * CategorySettingModule. initialize turns that module into a presenter provider and then into a
 * members injector. inject hands the fragment to that injector, which sets the fragment's
 * presenter.
 */
package com.fennovo.jizhang.module.categorysetting;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class CategorySettingComponentImpl implements CategorySettingComponent {
  private Provider<CategorySettingPresenter> presenterProvider;

  private dagger.MembersInjector<CategorySettingFragment> fragmentInjector;

  private CategorySettingComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The provider must exist before the injector is created, because the injector captures it.
    this.presenterProvider =
        CategorySettingModule_ProvidePresenterFactory.create(builder.categoryModule);

    this.fragmentInjector = CategorySettingFragmentInjector.create(presenterProvider);
  }

  @Override
  public void inject(CategorySettingFragment fragment) {
    fragmentInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private CategorySettingModule categoryModule;

    private Builder() {}

    public CategorySettingComponent build() {
      // Building without setCategoryModule throws IllegalStateException. Passing null to
      // setCategoryModule fails earlier, in Preconditions.checkNotNull.
      if (categoryModule == null) {
        throw new IllegalStateException(
            CategorySettingModule.class.getCanonicalName() + " must be set");
      }
      return new CategorySettingComponentImpl(this);
    }

    public Builder setCategoryModule(CategorySettingModule categoryModule) {
      Preconditions.checkNotNull(categoryModule);
      this.categoryModule = categoryModule;
      return this;
    }
  }
}
