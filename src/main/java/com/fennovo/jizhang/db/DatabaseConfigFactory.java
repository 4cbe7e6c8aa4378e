/*
 * Returns the SqlBrite value from DatabaseModule.createDatabaseConfig, the second input that
 * AppDatabaseFactory's get() reads.
 */
package com.fennovo.jizhang.db;

import com.squareup.sqlbrite2.SqlBrite;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Takes no provider inputs; the module alone supplies the SqlBrite value.
 */
public final class DatabaseConfigFactory implements Factory<SqlBrite> {
  private final DatabaseModule module;

  public DatabaseConfigFactory(DatabaseModule module) {
    this.module = module;
  }

  public static Factory<SqlBrite> create(DatabaseModule module) {
    return new DatabaseConfigFactory(module);
  }

  @Override
  public SqlBrite get() {
    // The module method runs on every call with no caching here, and a null return throws
    // NullPointerException.
    return Preconditions.checkNotNull(module.createDatabaseConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
