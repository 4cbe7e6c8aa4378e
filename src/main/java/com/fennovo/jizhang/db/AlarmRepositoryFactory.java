/*
 * Hands out AlarmRepository instances for injection: each request pulls a BriteDatabase from the
 * held provider and passes it to DatabaseModule.provideTransactionDao.
 */
package com.fennovo.jizhang.db;

import com.fennovo.jizhang.db.dao.AlarmRepository;
import com.squareup.sqlbrite2.BriteDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AlarmRepositoryFactory implements Factory<AlarmRepository> {
  private final DatabaseModule module;

  private final Provider<BriteDatabase> provider;

  /**
   * Neither this constructor nor create() checks for null, so a missing module or provider only
   * fails later, inside get().
   */
  public AlarmRepositoryFactory(DatabaseModule module, Provider<BriteDatabase> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static Factory<AlarmRepository> create(DatabaseModule module,
      Provider<BriteDatabase> provider) {
    return new AlarmRepositoryFactory(module, provider);
  }

  @Override
  public AlarmRepository get() {
    // Nothing is kept between calls, and a null from the module throws NullPointerException.
    return Preconditions.checkNotNull(module.provideTransactionDao(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
