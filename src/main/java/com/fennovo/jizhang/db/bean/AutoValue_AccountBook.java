/*
 * Holds an account book's id, name, ctime and uid as immutable, possibly null values, with equals,
 * hashCode and toString all reading the four fields in the same order.
 */
package com.fennovo.jizhang.db.bean;

import androidx.annotation.Nullable;

final class AutoValue_AccountBook extends AccountBook {

  private final String book_id;

  private final String book_name;

  private final Long ctime;

  private final String uid;

  /**
   * No null checks, so a partly filled record is allowed and every accessor may return null.
   */
  AutoValue_AccountBook(
      @Nullable String book_id,
      @Nullable String book_name,
      @Nullable Long ctime,
      @Nullable String uid) {
    this.book_id = book_id;
    this.book_name = book_name;
    this.ctime = ctime;
    this.uid = uid;
  }

  @Nullable
  @Override
  public String book_id() {
    return book_id;
  }

  @Nullable
  @Override
  public String book_name() {
    return book_name;
  }

  @Nullable
  @Override
  public Long ctime() {
    return ctime;
  }

  @Nullable
  @Override
  public String uid() {
    return uid;
  }

  @Override
  public String toString() {
    return "AccountBook{"
        + "book_id=" + book_id + ", "
        + "book_name=" + book_name + ", "
        + "ctime=" + ctime + ", "
        + "uid=" + uid
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any AccountBook can match, not only this class, and its fields are read through its
    // accessors; two nulls in one field count as equal.
    if (o instanceof AccountBook) {
      AccountBook that = (AccountBook) o;
      return ((this.book_id == null) ? (that.book_id() == null) : this.book_id.equals(that.book_id()))
           && ((this.book_name == null) ? (that.book_name() == null) : this.book_name.equals(that.book_name()))
           && ((this.ctime == null) ? (that.ctime() == null) : this.ctime.equals(that.ctime()))
           && ((this.uid == null) ? (that.uid() == null) : this.uid.equals(that.uid()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For each field, multiply by 1000003 then XOR in the field's hash (0 for null), with int
    // overflow wrapping; objects that are equal under equals get the same hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (book_id == null) ? 0 : this.book_id.hashCode();
    h$ *= 1000003;
    h$ ^= (book_name == null) ? 0 : this.book_name.hashCode();
    h$ *= 1000003;
    h$ ^= (ctime == null) ? 0 : this.ctime.hashCode();
    h$ *= 1000003;
    h$ ^= (uid == null) ? 0 : this.uid.hashCode();
    return h$;
  }

}
