/*
 * Supplies a DetailRepository by passing the BriteDatabase from its provider into
 * DatabaseModule.provideBudgetDao.
 */
package com.fennovo.jizhang.db;

import com.fennovo.jizhang.db.dao.DetailRepository;
import com.squareup.sqlbrite2.BriteDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DetailRepositoryFactory implements Factory<DetailRepository> {
  private final DatabaseModule module;

  private final Provider<BriteDatabase> provider;

  /**
   * Arguments are stored as given and not checked, so a null provider fails only when get()
   * dereferences it.
   */
  public DetailRepositoryFactory(DatabaseModule module, Provider<BriteDatabase> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static Factory<DetailRepository> create(DatabaseModule module,
      Provider<BriteDatabase> provider) {
    return new DetailRepositoryFactory(module, provider);
  }

  @Override
  public DetailRepository get() {
    // Each call repeats the lookup and the construction, and a null from the module throws.
    return Preconditions.checkNotNull(module.provideBudgetDao(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
