package com.fennovo.jizhang.db;

import solnovan.e_2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Takes no provider inputs; the module alone supplies the e_2 value.
 */
public final class DatabaseConfigFactory implements Factory<e_2> {
  private final DatabaseModule module;

  public DatabaseConfigFactory(DatabaseModule module) {
    this.module = module;
  }

  public static Factory<e_2> create(DatabaseModule module) {
    return new DatabaseConfigFactory(module);
  }

  @Override
  public e_2 get() {
    // Throws NullPointerException if createDatabaseConfig returns null.
    return Preconditions.checkNotNull(module.createDatabaseConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
