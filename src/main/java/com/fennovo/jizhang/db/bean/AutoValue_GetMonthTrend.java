/*
 * Immutable holder of a nullable Double month_total and nullable year, month and day strings,
 * compared and hashed by value. All four are set once in the constructor and returned unchanged by
 * their accessors.
 */
package com.fennovo.jizhang.db.bean;

import androidx.annotation.Nullable;

final class AutoValue_GetMonthTrend extends GetMonthTrend {

  private final Double month_total;

  private final String year;

  private final String month;

  private final String day;

  AutoValue_GetMonthTrend(
      @Nullable Double month_total,
      @Nullable String year,
      @Nullable String month,
      @Nullable String day) {
    this.month_total = month_total;
    this.year = year;
    this.month = month;
    this.day = day;
  }

  @Nullable
  @Override
  public Double month_total() {
    return month_total;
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

  @Override
  public String toString() {
    // A null field prints as the text null, because of string concatenation.
    return "GetMonthTrend{"
        + "month_total=" + month_total + ", "
        + "year=" + year + ", "
        + "month=" + month + ", "
        + "day=" + day
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GetMonthTrend) {
      GetMonthTrend that = (GetMonthTrend) o;
      // month_total uses Double.equals, which compares bit patterns, so 0.0 and -0.0 differ while
      // two NaN totals are equal.
      return ((this.month_total == null) ? (that.month_total() == null) : this.month_total.equals(that.month_total()))
           && ((this.year == null) ? (that.year() == null) : this.year.equals(that.year()))
           && ((this.month == null) ? (that.month() == null) : this.month.equals(that.month()))
           && ((this.day == null) ? (that.day() == null) : this.day.equals(that.day()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same four fields as equals, in the same order, so equal objects always hash alike.
    // A null field contributes 0.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (month_total == null) ? 0 : this.month_total.hashCode();
    h$ *= 1000003;
    h$ ^= (year == null) ? 0 : this.year.hashCode();
    h$ *= 1000003;
    h$ ^= (month == null) ? 0 : this.month.hashCode();
    h$ *= 1000003;
    h$ ^= (day == null) ? 0 : this.day.hashCode();
    return h$;
  }

}
