/*
 * Immutable holder for a date timestamp and day, month, year and week strings, any of which may be
 * null. The constructor stores the five values, and the accessors return them unchanged. Equality,
 * hashing and toString all cover the same five values, so two beans with equal fields behave as
 * the same key in maps and sets.
 */
package com.fennovo.jizhang.db.bean;

import androidx.annotation.Nullable;

abstract class $AutoValue_WeekMonthYearBean extends WeekMonthYearBean {

  private final Long date;

  private final String day;

  private final String month;

  private final String year;

  private final String week;

  $AutoValue_WeekMonthYearBean(
      @Nullable Long date,
      @Nullable String day,
      @Nullable String month,
      @Nullable String year,
      @Nullable String week) {
    this.date = date;
    this.day = day;
    this.month = month;
    this.year = year;
    this.week = week;
  }

  @Nullable
  @Override
  public Long date() {
    return date;
  }

  @Nullable
  @Override
  public String day() {
    return day;
  }

  @Nullable
  @Override
  public String month() {
    return month;
  }

  @Nullable
  @Override
  public String year() {
    return year;
  }

  @Nullable
  @Override
  public String week() {
    return week;
  }

  @Override
  public String toString() {
    return "WeekMonthYearBean{"
        + "date=" + date + ", "
        + "day=" + day + ", "
        + "month=" + month + ", "
        + "year=" + year + ", "
        + "week=" + week
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any WeekMonthYearBean, not only this class, and reads the other side through its
    // accessors; two null fields count as equal.
    if (o instanceof WeekMonthYearBean) {
      WeekMonthYearBean that = (WeekMonthYearBean) o;
      return ((this.date == null) ? (that.date() == null) : this.date.equals(that.date()))
          && ((this.day == null) ? (that.day() == null) : this.day.equals(that.day()))
          && ((this.month == null) ? (that.month() == null) : this.month.equals(that.month()))
          && ((this.year == null) ? (that.year() == null) : this.year.equals(that.year()))
          && ((this.week == null) ? (that.week() == null) : this.week.equals(that.week()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash, or 0
    // when null. Field order changes the result, and equal beans always get equal hashes.
    int h = 1;
    h *= 1000003;
    h ^= (date == null) ? 0 : this.date.hashCode();
    h *= 1000003;
    h ^= (day == null) ? 0 : this.day.hashCode();
    h *= 1000003;
    h ^= (month == null) ? 0 : this.month.hashCode();
    h *= 1000003;
    h ^= (year == null) ? 0 : this.year.hashCode();
    h *= 1000003;
    h ^= (week == null) ? 0 : this.week.hashCode();
    return h;
  }
}
