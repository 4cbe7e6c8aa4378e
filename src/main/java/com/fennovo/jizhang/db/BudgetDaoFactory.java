/*
 * Yields a BudgetDao from DatabaseModule.provideReportDao, fed with whatever BriteDatabase the
 * provider gives at call time.
 */
package com.fennovo.jizhang.db;

import com.fennovo.jizhang.db.dao.BudgetDao;
import com.squareup.sqlbrite2.BriteDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BudgetDaoFactory implements Factory<BudgetDao> {
  private final DatabaseModule module;

  private final Provider<BriteDatabase> provider;

  public BudgetDaoFactory(DatabaseModule module, Provider<BriteDatabase> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static Factory<BudgetDao> create(DatabaseModule module,
      Provider<BriteDatabase> provider) {
    return new BudgetDaoFactory(module, provider);
  }

  @Override
  public BudgetDao get() {
    // Each get() repeats the provider lookup and the module call, and a null return raises
    // NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNull(module.provideReportDao(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
