package com.fennovo.jizhang.db;

import solnovan.a;
import solnovan.e_2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Needs two inputs, a DBHelper and an e_2 value. Neither is held here, so both providers are
 * queried again on every get().
 */
public final class AppDatabaseFactory implements Factory<a> {
  private final DatabaseModule module;

  private final Provider<DBHelper> dbHelperProvider;

  private final Provider<e_2> dataProvider;

  public AppDatabaseFactory(DatabaseModule module, Provider<DBHelper> dbHelperProvider,
      Provider<e_2> dataProvider) {
    this.module = module;
    this.dbHelperProvider = dbHelperProvider;
    this.dataProvider = dataProvider;
  }

  public static Factory<a> create(DatabaseModule module,
      Provider<DBHelper> dbHelperProvider, Provider<e_2> dataProvider) {
    return new AppDatabaseFactory(module, dbHelperProvider, dataProvider);
  }

  @Override
  public a get() {
    // The DBHelper provider is read before the e_2 provider because arguments are evaluated left
    // to right. A null result throws NullPointerException.
    return Preconditions.checkNotNull(module.createDatabase(dbHelperProvider.get(), dataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
