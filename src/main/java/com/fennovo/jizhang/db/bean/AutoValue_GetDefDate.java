/*
 * Holds year, month and day as three nullable strings in one immutable value, with field-by-field
 * equals, hashCode and toString.
 */
package com.fennovo.jizhang.db.bean;

import androidx.annotation.Nullable;

final class AutoValue_GetDefDate extends GetDefDate {

  private final String year;

  private final String month;

  private final String day;

  /**
   * No checks or parsing: the strings are kept exactly as given, so "2" and "02" count as
   * different months.
   */
  AutoValue_GetDefDate(
      @Nullable String year,
      @Nullable String month,
      @Nullable String day) {
    this.year = year;
    this.month = month;
    this.day = day;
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
    return "GetDefDate{"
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
    if (o instanceof GetDefDate) {
      GetDefDate that = (GetDefDate) o;
      // Any GetDefDate matches when each part is an equal string, or null on both sides.
      return ((this.year == null) ? (that.year() == null) : this.year.equals(that.year()))
           && ((this.month == null) ? (that.month() == null) : this.month.equals(that.month()))
           && ((this.day == null) ? (that.day() == null) : this.day.equals(that.day()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // An all-null value hashes to 1000003 cubed in wrapping int arithmetic, because each null XORs
    // in 0.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (year == null) ? 0 : this.year.hashCode();
    h$ *= 1000003;
    h$ ^= (month == null) ? 0 : this.month.hashCode();
    h$ *= 1000003;
    h$ ^= (day == null) ? 0 : this.day.hashCode();
    return h$;
  }

}
