/*
 * Immutable holder of five nullable values: a Double account, year, month and day strings, and a
 * category_name string. Each is set once in the constructor, and equals, hashCode and toString all
 * use all five.
 */
package com.fennovo.jizhang.db.bean;

import androidx.annotation.Nullable;

final class AutoValue_GetOneDayTopByMonth extends GetOneDayTopByMonth {

  private final Double account;

  private final String year;

  private final String month;

  private final String day;

  private final String category_name;

  /**
   * No argument is checked, so any of the five may be null and every accessor may return null.
   */
  AutoValue_GetOneDayTopByMonth(
      @Nullable Double account,
      @Nullable String year,
      @Nullable String month,
      @Nullable String day,
      @Nullable String category_name) {
    this.account = account;
    this.year = year;
    this.month = month;
    this.day = day;
    this.category_name = category_name;
  }

  @Nullable
  @Override
  public Double account() {
    return account;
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
  public String category_name() {
    return category_name;
  }

  @Override
  public String toString() {
    return "GetOneDayTopByMonth{"
        + "account=" + account + ", "
        + "year=" + year + ", "
        + "month=" + month + ", "
        + "day=" + day + ", "
        + "category_name=" + category_name
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GetOneDayTopByMonth) {
      GetOneDayTopByMonth that = (GetOneDayTopByMonth) o;
      // Fields are compared one at a time, and the chain stops at the first mismatch. account goes
      // through Double.equals, so -0.0 and 0.0 are unequal and NaN matches NaN.
      return ((this.account == null) ? (that.account() == null) : this.account.equals(that.account()))
           && ((this.year == null) ? (that.year() == null) : this.year.equals(that.year()))
           && ((this.month == null) ? (that.month() == null) : this.month.equals(that.month()))
           && ((this.day == null) ? (that.day() == null) : this.day.equals(that.day()))
           && ((this.category_name == null) ? (that.category_name() == null) : this.category_name.equals(that.category_name()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starting from 1, each step multiplies by 1000003 and then XORs in the next field's hash.
    // Field order matters, so swapping the month and day strings generally changes the result even
    // though the same strings are present.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (account == null) ? 0 : this.account.hashCode();
    h$ *= 1000003;
    h$ ^= (year == null) ? 0 : this.year.hashCode();
    h$ *= 1000003;
    h$ ^= (month == null) ? 0 : this.month.hashCode();
    h$ *= 1000003;
    h$ ^= (day == null) ? 0 : this.day.hashCode();
    h$ *= 1000003;
    h$ ^= (category_name == null) ? 0 : this.category_name.hashCode();
    return h$;
  }

}
