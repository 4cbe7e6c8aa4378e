/*
 * Holds thirteen nullable, immutable fields as one value: client id, day, week, month, year,
 * remark, category name, id, type and icon, a Double total, uid and ext_cid. equals, hashCode and
 * toString each walk them in the same declared order, so a field added to one of them must be
 * added to all three at the same place.
 */
package com.fennovo.jizhang.db.bean;

import androidx.annotation.Nullable;

final class AutoValue_CategoryTotalDetail extends CategoryTotalDetail {

  private final String client_id;

  private final String day;

  private final String week;

  private final String month;

  private final String year;

  private final String remark;

  private final String category_name;

  private final String category_id;

  /**
   * Boxed Integer, so an unset category_type is null and compares unequal to any number.
   */
  private final Integer category_type;

  private final String icon_name;

  /**
   * A Double, so a missing total is null and stays distinct from a total of 0.0.
   */
  private final Double total;

  private final String uid;

  private final String ext_cid;

  /**
   * Stores every argument as given, with nothing checked or trimmed, so empty strings and nulls
   * pass through unchanged.
   */
  AutoValue_CategoryTotalDetail(
      @Nullable String client_id,
      @Nullable String day,
      @Nullable String week,
      @Nullable String month,
      @Nullable String year,
      @Nullable String remark,
      @Nullable String category_name,
      @Nullable String category_id,
      @Nullable Integer category_type,
      @Nullable String icon_name,
      @Nullable Double total,
      @Nullable String uid,
      @Nullable String ext_cid) {
    this.client_id = client_id;
    this.day = day;
    this.week = week;
    this.month = month;
    this.year = year;
    this.remark = remark;
    this.category_name = category_name;
    this.category_id = category_id;
    this.category_type = category_type;
    this.icon_name = icon_name;
    this.total = total;
    this.uid = uid;
    this.ext_cid = ext_cid;
  }

  @Nullable
  @Override
  public String client_id() {
    return client_id;
  }

  @Nullable
  @Override
  public String day() {
    return day;
  }

  @Nullable
  @Override
  public String week() {
    return week;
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
  public String remark() {
    return remark;
  }

  @Nullable
  @Override
  public String category_name() {
    return category_name;
  }

  @Nullable
  @Override
  public String category_id() {
    return category_id;
  }

  @Nullable
  @Override
  public Integer category_type() {
    return category_type;
  }

  @Nullable
  @Override
  public String icon_name() {
    return icon_name;
  }

  @Nullable
  @Override
  public Double total() {
    return total;
  }

  @Nullable
  @Override
  public String uid() {
    return uid;
  }

  @Nullable
  @Override
  public String ext_cid() {
    return ext_cid;
  }

  @Override
  public String toString() {
    // Lists every field by name in declared order, and absent fields print as null.
    return "CategoryTotalDetail{"
        + "client_id=" + client_id + ", "
        + "day=" + day + ", "
        + "week=" + week + ", "
        + "month=" + month + ", "
        + "year=" + year + ", "
        + "remark=" + remark + ", "
        + "category_name=" + category_name + ", "
        + "category_id=" + category_id + ", "
        + "category_type=" + category_type + ", "
        + "icon_name=" + icon_name + ", "
        + "total=" + total + ", "
        + "uid=" + uid + ", "
        + "ext_cid=" + ext_cid
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any CategoryTotalDetail can be equal, not only this class; its fields are read through its
    // accessors, and two nulls count as a match.
    if (o instanceof CategoryTotalDetail) {
      CategoryTotalDetail that = (CategoryTotalDetail) o;
      // Strings compare exactly, so a month of "03" and one of "3" differ; total uses
      // Double.equals, where NaN equals NaN but 0.0 and -0.0 are different.
      return ((this.client_id == null) ? (that.client_id() == null) : this.client_id.equals(that.client_id()))
           && ((this.day == null) ? (that.day() == null) : this.day.equals(that.day()))
           && ((this.week == null) ? (that.week() == null) : this.week.equals(that.week()))
           && ((this.month == null) ? (that.month() == null) : this.month.equals(that.month()))
           && ((this.year == null) ? (that.year() == null) : this.year.equals(that.year()))
           && ((this.remark == null) ? (that.remark() == null) : this.remark.equals(that.remark()))
           && ((this.category_name == null) ? (that.category_name() == null) : this.category_name.equals(that.category_name()))
           && ((this.category_id == null) ? (that.category_id() == null) : this.category_id.equals(that.category_id()))
           && ((this.category_type == null) ? (that.category_type() == null) : this.category_type.equals(that.category_type()))
           && ((this.icon_name == null) ? (that.icon_name() == null) : this.icon_name.equals(that.icon_name()))
           && ((this.total == null) ? (that.total() == null) : this.total.equals(that.total()))
           && ((this.uid == null) ? (that.uid() == null) : this.uid.equals(that.uid()))
           && ((this.ext_cid == null) ? (that.ext_cid() == null) : this.ext_cid.equals(that.ext_cid()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, and for each of the thirteen fields multiplies by 1000003 and XORs in that
    // field's hash, or 0 for null. After the first step h$ is 1000003, and later multiplications
    // wrap in int, so the result can be negative. Double.hashCode is computed from the value's
    // bits, so it agrees with equals on NaN and on signed zero.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (client_id == null) ? 0 : this.client_id.hashCode();
    h$ *= 1000003;
    h$ ^= (day == null) ? 0 : this.day.hashCode();
    h$ *= 1000003;
    h$ ^= (week == null) ? 0 : this.week.hashCode();
    h$ *= 1000003;
    h$ ^= (month == null) ? 0 : this.month.hashCode();
    h$ *= 1000003;
    h$ ^= (year == null) ? 0 : this.year.hashCode();
    h$ *= 1000003;
    h$ ^= (remark == null) ? 0 : this.remark.hashCode();
    h$ *= 1000003;
    h$ ^= (category_name == null) ? 0 : this.category_name.hashCode();
    h$ *= 1000003;
    h$ ^= (category_id == null) ? 0 : this.category_id.hashCode();
    h$ *= 1000003;
    h$ ^= (category_type == null) ? 0 : this.category_type.hashCode();
    h$ *= 1000003;
    h$ ^= (icon_name == null) ? 0 : this.icon_name.hashCode();
    h$ *= 1000003;
    h$ ^= (total == null) ? 0 : this.total.hashCode();
    h$ *= 1000003;
    h$ ^= (uid == null) ? 0 : this.uid.hashCode();
    h$ *= 1000003;
    h$ ^= (ext_cid == null) ? 0 : this.ext_cid.hashCode();
    return h$;
  }

}
