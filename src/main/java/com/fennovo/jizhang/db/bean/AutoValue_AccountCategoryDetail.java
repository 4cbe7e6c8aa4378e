/*
 * Bundles an account detail with its category and remark image as one immutable value that never
 * holds null, so equals and hashCode can call the parts directly.
 */
package com.fennovo.jizhang.db.bean;

import androidx.annotation.NonNull;

final class AutoValue_AccountCategoryDetail extends AccountCategoryDetail {

  private final AccountDetail account_detail;

  private final Category category;

  private final RemarkImage remarkImage;

  AutoValue_AccountCategoryDetail(
      AccountDetail account_detail,
      Category category,
      RemarkImage remarkImage) {
    // Each argument is checked before it is stored, in declaration order, so the exception names
    // the first null one and no object is returned with a missing part.
    if (account_detail == null) {
      throw new NullPointerException("Null account_detail");
    }
    this.account_detail = account_detail;
    if (category == null) {
      throw new NullPointerException("Null category");
    }
    this.category = category;
    if (remarkImage == null) {
      throw new NullPointerException("Null remarkImage");
    }
    this.remarkImage = remarkImage;
  }

  @NonNull
  @Override
  public AccountDetail account_detail() {
    return account_detail;
  }

  @NonNull
  @Override
  public Category category() {
    return category;
  }

  @Override
  public RemarkImage remarkImage() {
    return remarkImage;
  }

  @Override
  public String toString() {
    return "AccountCategoryDetail{"
        + "account_detail=" + account_detail + ", "
        + "category=" + category + ", "
        + "remarkImage=" + remarkImage
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AccountCategoryDetail) {
      AccountCategoryDetail that = (AccountCategoryDetail) o;
      // The result depends on the equals of AccountDetail, Category and RemarkImage; no null guard
      // is needed because the constructor rejected nulls.
      return (this.account_detail.equals(that.account_detail()))
           && (this.category.equals(that.category()))
           && (this.remarkImage.equals(that.remarkImage()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiply by 1000003 and XOR in each part's hash, in the same order that equals uses.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.account_detail.hashCode();
    h$ *= 1000003;
    h$ ^= this.category.hashCode();
    h$ *= 1000003;
    h$ ^= this.remarkImage.hashCode();
    return h$;
  }

}
