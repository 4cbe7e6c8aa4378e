/*
 * Immutable holder of nullable year and month strings, a category_type_main string and a Double
 * total. Equality, hashing and the text form are all taken from those four values.
 */
package com.fennovo.jizhang.db.bean;

import androidx.annotation.Nullable;

final class AutoValue_LastExpensesIncomeTotalByYearMonth extends LastExpensesIncomeTotalByYearMonth {

  private final String year;

  private final String month;

  private final String category_type_main;

  private final Double total;

  /**
   * Arguments are stored as given with no checks, so nulls pass straight through to the accessors.
   */
  AutoValue_LastExpensesIncomeTotalByYearMonth(
      @Nullable String year,
      @Nullable String month,
      @Nullable String category_type_main,
      @Nullable Double total) {
    this.year = year;
    this.month = month;
    this.category_type_main = category_type_main;
    this.total = total;
  }

  @Nullable
  @Override
  public String year() {
    return year;
  }

  @Nullable
  @Override
  public String month() {
    return month;
  }

  @Nullable
  @Override
  public String category_type_main() {
    return category_type_main;
  }

  @Nullable
  @Override
  public Double total() {
    return total;
  }

  @Override
  public String toString() {
    // Prints each field as name=value in declaration order, with a null field shown as null.
    return "LastExpensesIncomeTotalByYearMonth{"
        + "year=" + year + ", "
        + "month=" + month + ", "
        + "category_type_main=" + category_type_main + ", "
        + "total=" + total
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LastExpensesIncomeTotalByYearMonth) {
      LastExpensesIncomeTotalByYearMonth that = (LastExpensesIncomeTotalByYearMonth) o;
      // instanceof is false for null, so equals(null) returns false. total is compared with
      // Double.equals, so 0.0 and -0.0 differ.
      return ((this.year == null) ? (that.year() == null) : this.year.equals(that.year()))
           && ((this.month == null) ? (that.month() == null) : this.month.equals(that.month()))
           && ((this.category_type_main == null) ? (that.category_type_main() == null) : this.category_type_main.equals(that.category_type_main()))
           && ((this.total == null) ? (that.total() == null) : this.total.equals(that.total()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Hashes the same four fields that equals compares, so equal objects land in the same hash
    // bucket. A null contributes 0 before the next multiply by 1000003.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (year == null) ? 0 : this.year.hashCode();
    h$ *= 1000003;
    h$ ^= (month == null) ? 0 : this.month.hashCode();
    h$ *= 1000003;
    h$ ^= (category_type_main == null) ? 0 : this.category_type_main.hashCode();
    h$ *= 1000003;
    h$ ^= (total == null) ? 0 : this.total.hashCode();
    return h$;
  }

}
