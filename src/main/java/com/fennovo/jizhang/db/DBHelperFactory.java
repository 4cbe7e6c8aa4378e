/*
 * Creates a DBHelper, one of the two inputs AppDatabaseFactory asks for, by passing the Context
 * from its provider to DatabaseModule.provideDbHelper.
 */
package com.fennovo.jizhang.db;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DBHelperFactory implements Factory<DBHelper> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public DBHelperFactory(DatabaseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static Factory<DBHelper> create(DatabaseModule module,
      Provider<Context> contextProvider) {
    return new DBHelperFactory(module, contextProvider);
  }

  @Override
  public DBHelper get() {
    // The Context is fetched on every call and nothing is cached; a null helper throws
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideDbHelper(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
