/*
 * Immutable holder of a nullable category_type_main string and a nullable Long count, with equals,
 * hashCode and toString all based on those values.
 */
package com.fennovo.jizhang.db.bean;

import androidx.annotation.Nullable;

final class AutoValue_GetExpensesIncomeRecordCount extends GetExpensesIncomeRecordCount {

  private final String category_type_main;

  private final Long count;

  AutoValue_GetExpensesIncomeRecordCount(
      @Nullable String category_type_main,
      @Nullable Long count) {
    this.category_type_main = category_type_main;
    this.count = count;
  }

  @Nullable
  @Override
  public String category_type_main() {
    return category_type_main;
  }

  @Nullable
  @Override
  public Long count() {
    return count;
  }

  @Override
  public String toString() {
    return "GetExpensesIncomeRecordCount{"
        + "category_type_main=" + category_type_main + ", "
        + "count=" + count
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the parent type's accessors, so any GetExpensesIncomeRecordCount with equal
    // values matches. Two null fields count as equal.
    if (o instanceof GetExpensesIncomeRecordCount) {
      GetExpensesIncomeRecordCount that = (GetExpensesIncomeRecordCount) o;
      return ((this.category_type_main == null) ? (that.category_type_main() == null) : this.category_type_main.equals(that.category_type_main()))
           && ((this.count == null) ? (that.count() == null) : this.count.equals(that.count()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field's hash is mixed in after multiplying by 1000003, and a null field gives 0. Int
    // overflow wraps, so with both fields null the result is 1000003 * 1000003 truncated to int,
    // which is -721379959.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (category_type_main == null) ? 0 : this.category_type_main.hashCode();
    h$ *= 1000003;
    h$ ^= (count == null) ? 0 : this.count.hashCode();
    return h$;
  }

}
