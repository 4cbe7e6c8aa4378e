/*
 * Fills a yearly bill achievement card from a YearBillCard.UserInfoData. setAchievement stores the
 * object and marks it dirty, and executeBindings reads five strings from it into five text views.
 * No fields are observed, so updates happen only when setAchievement or invalidateAll runs; edits
 * inside the same UserInfoData object stay unseen until then. A null achievement leaves every
 * string null, which clears the texts.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SkBillYearItemAchievementBindingImpl extends SkBillYearItemAchievementBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Id-mapped views go to slots 6 to 12; slots 0 to 5 are the tagged views, so mapBindings gets 13
   * slots.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(2131299876, 6);
    sViewsWithIds.put(2131298656, 7);
    sViewsWithIds.put(2131297884, 8);
    sViewsWithIds.put(2131298781, 9);
    sViewsWithIds.put(2131300035, 10);
    sViewsWithIds.put(com.fennovo.jizhang.R.id.tvCreateCover, 11);
    sViewsWithIds.put(com.fennovo.jizhang.R.id.topSpace, 12);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  @NonNull
  private final com.fennovo.jizhang.module.bill.year.view.YearBillTextView mboundView1;

  @NonNull
  private final com.fennovo.jizhang.module.bill.year.view.YearBillTextView mboundView2;

  @NonNull
  private final com.fennovo.jizhang.module.bill.year.view.YearBillTextView mboundView3;

  public SkBillYearItemAchievementBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private SkBillYearItemAchievementBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot casts must follow the base constructor's parameter order; a mismatch either throws on
    // the cast or puts the wrong view in a field.
    super(bindingComponent, root, 0
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[8]
        , (android.widget.LinearLayout) bindings[7]
        , (android.view.View) bindings[9]
        , (android.view.View) bindings[6]
        , (com.fennovo.jizhang.module.bill.year.view.YearBillFontTextView) bindings[10]
        , (com.fennovo.jizhang.module.bill.year.view.YearBillFontTextView) bindings[5]
        , (com.fennovo.jizhang.module.bill.year.view.YearBillFontTextView) bindings[1]
        , (android.widget.TextView) bindings[11]
        , (android.view.View) bindings[12]
        );

    // The root and the three statistic text views are kept privately because the base class has no
    // field for them.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);

    this.mboundView1 = (com.fennovo.jizhang.module.bill.year.view.YearBillTextView) bindings[2];
    this.mboundView1.setTag(null);

    this.mboundView2 = (com.fennovo.jizhang.module.bill.year.view.YearBillTextView) bindings[3];
    this.mboundView2.setTag(null);

    this.mboundView3 = (com.fennovo.jizhang.module.bill.year.view.YearBillTextView) bindings[4];
    this.mboundView3.setTag(null);

    this.valueText.setTag(null);
    this.subtitleText.setTag(null);
    setRootTag(root);
    // Sets the initial flag so the first pass runs even if setAchievement is never called, writing
    // null into all five texts.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 15 is the id that setAchievement notifies; any other id returns false to show the variable
    // does not belong to this layout.
    if (15 == variableId) {
      setAchievement((com.fennovo.jizhang.module.bill.year.YearBillCard.UserInfoData) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAchievement(
      @Nullable com.fennovo.jizhang.module.bill.year.YearBillCard.UserInfoData Achievement) {
    this.mAchievement = Achievement;
    synchronized (this) {
      // ORs in bit 0 so a pending full invalidation (0x2) is kept; either bit passes the 0x3 test.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is registered as an observable local field, so there are no change events to handle.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and zeroing together under the lock means a setAchievement that races with the
    // rebind leaves its bit set for the next pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String achievementBadgeCount = null;
    com.fennovo.jizhang.module.bill.year.YearBillCard.UserInfoData achievement = mAchievement;
    java.lang.String achievementTitle = null;
    java.lang.String achievementTotalDays = null;
    java.lang.String achievementTotalTally = null;
    java.lang.String achievementSubtitle = null;

    if ((dirtyFlags & 0x3L) != 0) {

      // All five getters run together because both flags cover the whole object; there is no dirty
      // bit per property.
      if (achievement != null) {
        // read achievement.badgeCount
        achievementBadgeCount = achievement.getBadgeCount();
        // read achievement.totalDays
        achievementTotalDays = achievement.getTotalDays();
        // read achievement.totalTally
        achievementTotalTally = achievement.getTotalTally();
        // read achievement.title
        achievementTitle = achievement.getTitle();
        // read achievement.subtitle
        achievementSubtitle = achievement.getSubtitle();
      }
    }
    // Every text is rewritten on each pass, but TextViewBindingAdapter.setText skips the write
    // when the new text equals the current one.
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, achievementTotalDays);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, achievementTotalTally);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, achievementBadgeCount);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, achievementSubtitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, achievementTitle);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): achievement
    flag 1 (0x2L): null
    flag mapping end*/
}
