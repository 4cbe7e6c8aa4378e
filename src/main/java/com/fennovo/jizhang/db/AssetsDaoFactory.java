/*
 * Produces an AssetsDao by reading a BriteDatabase from its provider and giving it to
 * DatabaseModule.provideAccountDao.
 */
package com.fennovo.jizhang.db;

import com.fennovo.jizhang.db.dao.AssetsDao;
import com.squareup.sqlbrite2.BriteDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AssetsDaoFactory implements Factory<AssetsDao> {
  private final DatabaseModule module;

  private final Provider<BriteDatabase> provider;

  public AssetsDaoFactory(DatabaseModule module, Provider<BriteDatabase> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static Factory<AssetsDao> create(DatabaseModule module,
      Provider<BriteDatabase> provider) {
    return new AssetsDaoFactory(module, provider);
  }

  @Override
  public AssetsDao get() {
    // The provider is queried before the module runs, and both steps repeat on every get(); a null
    // result is turned into a NullPointerException.
    return Preconditions.checkNotNull(module.provideAccountDao(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
