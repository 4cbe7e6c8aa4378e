/*
 * Pairs a book category with its category as an immutable value, rejecting null for either part so
 * that equals and hashCode use both without guards.
 */
package com.fennovo.jizhang.db.bean;

import androidx.annotation.NonNull;

final class AutoValue_BookCategoryDetail extends BookCategoryDetail {

  private final BookCategory book_category;

  private final Category category;

  AutoValue_BookCategoryDetail(
      BookCategory book_category,
      Category category) {
    // Checked in argument order, so when both are null the message names book_category.
    if (book_category == null) {
      throw new NullPointerException("Null book_category");
    }
    this.book_category = book_category;
    if (category == null) {
      throw new NullPointerException("Null category");
    }
    this.category = category;
  }

  @NonNull
  @Override
  public BookCategory book_category() {
    return book_category;
  }

  @NonNull
  @Override
  public Category category() {
    return category;
  }

  @Override
  public String toString() {
    return "BookCategoryDetail{"
        + "book_category=" + book_category + ", "
        + "category=" + category
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BookCategoryDetail) {
      BookCategoryDetail that = (BookCategoryDetail) o;
      return (this.book_category.equals(that.book_category()))
           && (this.category.equals(that.category()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For parts a and b the result is ((1000003 ^ hash(a)) * 1000003) ^ hash(b) in wrapping int
    // arithmetic; swapping the order would change the hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.book_category.hashCode();
    h$ *= 1000003;
    h$ ^= this.category.hashCode();
    return h$;
  }

}
