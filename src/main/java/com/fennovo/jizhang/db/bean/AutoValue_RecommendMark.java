/*
 * Immutable holder of a nullable remark string, category_name string and Long count, compared,
 * hashed and printed by value.
 */
package com.fennovo.jizhang.db.bean;

import androidx.annotation.Nullable;

final class AutoValue_RecommendMark extends RecommendMark {

  private final String remark;

  private final String category_name;

  private final Long count;

  /**
   * Each value is kept as given, null included.
   */
  AutoValue_RecommendMark(
      @Nullable String remark,
      @Nullable String category_name,
      @Nullable Long count) {
    this.remark = remark;
    this.category_name = category_name;
    this.count = count;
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
  public Long count() {
    return count;
  }

  @Override
  public String toString() {
    return "RecommendMark{"
        + "remark=" + remark + ", "
        + "category_name=" + category_name + ", "
        + "count=" + count
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RecommendMark) {
      RecommendMark that = (RecommendMark) o;
      // count is compared with Long.equals, so two counts match only when both are Long with the
      // same value. A null matches only null.
      return ((this.remark == null) ? (that.remark() == null) : this.remark.equals(that.remark()))
           && ((this.category_name == null) ? (that.category_name() == null) : this.category_name.equals(that.category_name()))
           && ((this.count == null) ? (that.count() == null) : this.count.equals(that.count()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // remark, category_name and count are mixed in that order, each after a multiply by 1000003,
    // with null contributing 0, so equal objects hash alike.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (remark == null) ? 0 : this.remark.hashCode();
    h$ *= 1000003;
    h$ ^= (category_name == null) ? 0 : this.category_name.hashCode();
    h$ *= 1000003;
    h$ ^= (count == null) ? 0 : this.count.hashCode();
    return h$;
  }

}
