/*
 * Holds ten nullable, immutable fields as one value: a record id, a Long date, a client id, a
 * Double sum_account, year, month and day as strings, a category name, category_type_main and an
 * Integer category_type. The constructor stores them without checks. equals, hashCode and toString
 * read the fields in declared order, and all three must keep that order if fields change.
 */
package com.fennovo.jizhang.db.bean;

import androidx.annotation.Nullable;

final class AutoValue_ExpensesIncomeTotalEveryDay extends ExpensesIncomeTotalEveryDay {

  /**
   * Boxed Long, so a missing record id is null rather than 0.
   */
  private final Long record_id;

  /**
   * date is a Long kept alongside separate year, month and day strings; nothing here ties the two
   * forms together, so they can disagree.
   */
  private final Long date;

  private final String client_id;

  /**
   * A Double, so a missing sum_account is null and stays distinct from 0.0.
   */
  private final Double sum_account;

  private final String year;

  private final String month;

  private final String day;

  private final String category_name;

  private final String category_type_main;

  private final Integer category_type;

  AutoValue_ExpensesIncomeTotalEveryDay(
      @Nullable Long record_id,
      @Nullable Long date,
      @Nullable String client_id,
      @Nullable Double sum_account,
      @Nullable String year,
      @Nullable String month,
      @Nullable String day,
      @Nullable String category_name,
      @Nullable String category_type_main,
      @Nullable Integer category_type) {
    // Each argument is assigned as given with no validation, so any mix of nulls is a legal value.
    this.record_id = record_id;
    this.date = date;
    this.client_id = client_id;
    this.sum_account = sum_account;
    this.year = year;
    this.month = month;
    this.day = day;
    this.category_name = category_name;
    this.category_type_main = category_type_main;
    this.category_type = category_type;
  }

  @Nullable
  @Override
  public Long record_id() {
    return record_id;
  }

  @Nullable
  @Override
  public Long date() {
    return date;
  }

  @Nullable
  @Override
  public String client_id() {
    return client_id;
  }

  @Nullable
  @Override
  public Double sum_account() {
    return sum_account;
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

  @Override
  public String toString() {
    // Prints each field by name in declared order, and absent fields show as null.
    return "ExpensesIncomeTotalEveryDay{"
        + "record_id=" + record_id + ", "
        + "date=" + date + ", "
        + "client_id=" + client_id + ", "
        + "sum_account=" + sum_account + ", "
        + "year=" + year + ", "
        + "month=" + month + ", "
        + "day=" + day + ", "
        + "category_name=" + category_name + ", "
        + "category_type_main=" + category_type_main + ", "
        + "category_type=" + category_type
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any ExpensesIncomeTotalEveryDay through its accessors; a null field equals only a
    // null field.
    if (o instanceof ExpensesIncomeTotalEveryDay) {
      ExpensesIncomeTotalEveryDay that = (ExpensesIncomeTotalEveryDay) o;
      // Long.equals needs the same type and value, so a date of 1000 matches only another Long of
      // 1000; sum_account uses Double.equals, so NaN equals NaN but 0.0 differs from -0.0.
      return ((this.record_id == null) ? (that.record_id() == null) : this.record_id.equals(that.record_id()))
           && ((this.date == null) ? (that.date() == null) : this.date.equals(that.date()))
           && ((this.client_id == null) ? (that.client_id() == null) : this.client_id.equals(that.client_id()))
           && ((this.sum_account == null) ? (that.sum_account() == null) : this.sum_account.equals(that.sum_account()))
           && ((this.year == null) ? (that.year() == null) : this.year.equals(that.year()))
           && ((this.month == null) ? (that.month() == null) : this.month.equals(that.month()))
           && ((this.day == null) ? (that.day() == null) : this.day.equals(that.day()))
           && ((this.category_name == null) ? (that.category_name() == null) : this.category_name.equals(that.category_name()))
           && ((this.category_type_main == null) ? (that.category_type_main() == null) : this.category_type_main.equals(that.category_type_main()))
           && ((this.category_type == null) ? (that.category_type() == null) : this.category_type.equals(that.category_type()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For each field in declared order, multiply by 1000003 then XOR in its hash (0 for null),
    // with int overflow wrapping. For example, after record_id's step h$ is 1000003 ^
    // record_id.hashCode(), where a Long's hash is its high 32 bits XOR its low 32 bits.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (record_id == null) ? 0 : this.record_id.hashCode();
    h$ *= 1000003;
    h$ ^= (date == null) ? 0 : this.date.hashCode();
    h$ *= 1000003;
    h$ ^= (client_id == null) ? 0 : this.client_id.hashCode();
    h$ *= 1000003;
    h$ ^= (sum_account == null) ? 0 : this.sum_account.hashCode();
    h$ *= 1000003;
    h$ ^= (year == null) ? 0 : this.year.hashCode();
    h$ *= 1000003;
    h$ ^= (month == null) ? 0 : this.month.hashCode();
    h$ *= 1000003;
    h$ ^= (day == null) ? 0 : this.day.hashCode();
    h$ *= 1000003;
    h$ ^= (category_name == null) ? 0 : this.category_name.hashCode();
    h$ *= 1000003;
    h$ ^= (category_type_main == null) ? 0 : this.category_type_main.hashCode();
    h$ *= 1000003;
    h$ ^= (category_type == null) ? 0 : this.category_type.hashCode();
    return h$;
  }

}
