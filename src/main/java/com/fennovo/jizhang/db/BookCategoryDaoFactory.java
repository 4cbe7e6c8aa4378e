/*
 * Supplies a BookCategoryDao built by DatabaseModule.provideCategoryDao from the BriteDatabase its
 * provider returns.
 */
package com.fennovo.jizhang.db;

import com.fennovo.jizhang.db.dao.BookCategoryDao;
import com.squareup.sqlbrite2.BriteDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BookCategoryDaoFactory implements Factory<BookCategoryDao> {
  private final DatabaseModule module;

  private final Provider<BriteDatabase> provider;

  /**
   * Only references are stored here, and create() does the same; nothing is resolved until get()
   * is called.
   */
  public BookCategoryDaoFactory(DatabaseModule module, Provider<BriteDatabase> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static Factory<BookCategoryDao> create(DatabaseModule module,
      Provider<BriteDatabase> provider) {
    return new BookCategoryDaoFactory(module, provider);
  }

  @Override
  public BookCategoryDao get() {
    // No result is kept, so each call builds a new one, and a null from the module throws.
    return Preconditions.checkNotNull(module.provideCategoryDao(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
