package com.fennovo.jizhang.db;

import com.squareup.sqlbrite2.BriteDatabase;
import com.squareup.sqlbrite2.SqlBrite;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Needs two inputs, a DBHelper and an SqlBrite value. Neither is held here, so both providers are
 * queried again on every get().
 */
public final class AppDatabaseFactory implements Factory<BriteDatabase> {
  private final DatabaseModule module;

  private final Provider<DBHelper> dbHelperProvider;

  private final Provider<SqlBrite> dataProvider;

  public AppDatabaseFactory(DatabaseModule module, Provider<DBHelper> dbHelperProvider,
      Provider<SqlBrite> dataProvider) {
    this.module = module;
    this.dbHelperProvider = dbHelperProvider;
    this.dataProvider = dataProvider;
  }

  public static Factory<BriteDatabase> create(DatabaseModule module,
      Provider<DBHelper> dbHelperProvider, Provider<SqlBrite> dataProvider) {
    return new AppDatabaseFactory(module, dbHelperProvider, dataProvider);
  }

  @Override
  public BriteDatabase get() {
    // The DBHelper provider is read before the SqlBrite provider because arguments are evaluated left
    // to right. A null result throws NullPointerException.
    return Preconditions.checkNotNull(module.createDatabase(dbHelperProvider.get(), dataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
