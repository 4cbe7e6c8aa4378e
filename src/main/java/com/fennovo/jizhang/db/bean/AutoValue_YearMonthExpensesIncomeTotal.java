/*
 * Immutable holder for one year-and-month total row: year, month, category_type_main,
 * category_type, total and category_category_type, all nullable. The package-private constructor
 * fixes the six values, and the accessors hand them back as stored. The text form, the equality
 * test and the hash are each derived from exactly these six fields, which keeps equals and
 * hashCode consistent. Because equality is checked against YearMonthExpensesIncomeTotal, it works
 * across any implementation of that type.
 */
package com.fennovo.jizhang.db.bean;

import androidx.annotation.Nullable;

final class AutoValue_YearMonthExpensesIncomeTotal extends YearMonthExpensesIncomeTotal {

  private final String year;

  private final String month;

  private final String category_type_main;

  private final Integer category_type;

  private final Double total;

  private final Integer category_category_type;

  /**
   * No value is checked, so a row with a null month or total is accepted as is.
   */
  AutoValue_YearMonthExpensesIncomeTotal(
      @Nullable String year,
      @Nullable String month,
      @Nullable String category_type_main,
      @Nullable Integer category_type,
      @Nullable Double total,
      @Nullable Integer category_category_type) {
    this.year = year;
    this.month = month;
    this.category_type_main = category_type_main;
    this.category_type = category_type;
    this.total = total;
    this.category_category_type = category_category_type;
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
  public Integer category_type() {
    return category_type;
  }

  @Nullable
  @Override
  public Double total() {
    return total;
  }

  @Nullable
  @Override
  public Integer category_category_type() {
    return category_category_type;
  }

  @Override
  public String toString() {
    return "YearMonthExpensesIncomeTotal{"
        + "year=" + year + ", "
        + "month=" + month + ", "
        + "category_type_main=" + category_type_main + ", "
        + "category_type=" + category_type + ", "
        + "total=" + total + ", "
        + "category_category_type=" + category_category_type
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The other object only has to be a YearMonthExpensesIncomeTotal. Its values come from its
    // accessors, so a different implementation with the same six values is equal.
    if (o instanceof YearMonthExpensesIncomeTotal) {
      YearMonthExpensesIncomeTotal that = (YearMonthExpensesIncomeTotal) o;
      // Each of the six comparisons is null-safe: null matches only null. The month is part of the
      // test, so rows from different months of the same year are never equal. Because total is
      // compared with Double.equals, 0.0 and -0.0 are treated as different.
      return ((this.year == null) ? (that.year() == null) : this.year.equals(that.year()))
           && ((this.month == null) ? (that.month() == null) : this.month.equals(that.month()))
           && ((this.category_type_main == null) ? (that.category_type_main() == null) : this.category_type_main.equals(that.category_type_main()))
           && ((this.category_type == null) ? (that.category_type() == null) : this.category_type.equals(that.category_type()))
           && ((this.total == null) ? (that.total() == null) : this.total.equals(that.total()))
           && ((this.category_category_type == null) ? (that.category_category_type() == null) : this.category_category_type.equals(that.category_category_type()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in turn, multiplies by 1000003 and XORs in that field's hash
    // (0 for null). Equal objects get equal hashes, as equals requires. Int overflow simply wraps.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (year == null) ? 0 : this.year.hashCode();
    h$ *= 1000003;
    h$ ^= (month == null) ? 0 : this.month.hashCode();
    h$ *= 1000003;
    h$ ^= (category_type_main == null) ? 0 : this.category_type_main.hashCode();
    h$ *= 1000003;
    h$ ^= (category_type == null) ? 0 : this.category_type.hashCode();
    h$ *= 1000003;
    h$ ^= (total == null) ? 0 : this.total.hashCode();
    h$ *= 1000003;
    h$ ^= (category_category_type == null) ? 0 : this.category_category_type.hashCode();
    return h$;
  }

}
