/*
 * Immutable holder of nullable year, month and day strings, a category_type_main string and a
 * Double total. Values are fixed at construction and read back through accessors. equals and
 * hashCode both cover all five, so equal instances land in the same hash bucket.
 */
package com.fennovo.jizhang.db.bean;

import androidx.annotation.Nullable;

final class AutoValue_MonthListExpensesIncomeTotal extends MonthListExpensesIncomeTotal {

  private final String year;

  private final String month;

  private final String day;

  private final String category_type_main;

  private final Double total;

  /**
   * Parameter order here differs from GetOneDayTopByMonth, which takes the amount first. Callers
   * must pass year, month, day, category_type_main and total in exactly this order.
   */
  AutoValue_MonthListExpensesIncomeTotal(
      @Nullable String year,
      @Nullable String month,
      @Nullable String day,
      @Nullable String category_type_main,
      @Nullable Double total) {
    this.year = year;
    this.month = month;
    this.day = day;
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
  public String day() {
    return day;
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
    return "MonthListExpensesIncomeTotal{"
        + "year=" + year + ", "
        + "month=" + month + ", "
        + "day=" + day + ", "
        + "category_type_main=" + category_type_main + ", "
        + "total=" + total
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MonthListExpensesIncomeTotal) {
      MonthListExpensesIncomeTotal that = (MonthListExpensesIncomeTotal) o;
      // Reads the other object through its accessors, so a different implementation of
      // MonthListExpensesIncomeTotal can still be equal. total uses Double.equals, so NaN equals
      // NaN.
      return ((this.year == null) ? (that.year() == null) : this.year.equals(that.year()))
           && ((this.month == null) ? (that.month() == null) : this.month.equals(that.month()))
           && ((this.day == null) ? (that.day() == null) : this.day.equals(that.day()))
           && ((this.category_type_main == null) ? (that.category_type_main() == null) : this.category_type_main.equals(that.category_type_main()))
           && ((this.total == null) ? (that.total() == null) : this.total.equals(that.total()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Runs five multiply-and-XOR rounds with 1000003, one per field in declaration order. If all
    // fields are null, the result is 1000003 raised to the fifth power, wrapped to int.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (year == null) ? 0 : this.year.hashCode();
    h$ *= 1000003;
    h$ ^= (month == null) ? 0 : this.month.hashCode();
    h$ *= 1000003;
    h$ ^= (day == null) ? 0 : this.day.hashCode();
    h$ *= 1000003;
    h$ ^= (category_type_main == null) ? 0 : this.category_type_main.hashCode();
    h$ *= 1000003;
    h$ ^= (total == null) ? 0 : this.total.hashCode();
    return h$;
  }

}
