/*
 * Binds sk_bill_month_surplus by mapping six views: the root, three id-mapped views, and two text
 * views found by binding tags. setSurplus sets dirty bit 0x1 and invalidateAll sets bit 0x2.
 * executeBindings copies and clears these bits under the lock, then writes both texts when either
 * bit is set and the value is a MonthBillItem.BudgetProgress. Any other value, null included,
 * leaves the texts as they were.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;

/**
 * Finds the views of sk_bill_month_surplus: the root carries the tag
 * layout/sk_bill_month_surplus_0, the other views are found by their ids. This month's surplus
 * (id) and last month's (title) go to the views tagged binding_4 and binding_5.
 */
public class SkBillMonthSurplusBindingImpl extends SkBillMonthSurplusBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Only ids 1 to 3 come from this map. Slots 4 and 5 are the text views that carry binding
    // tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.expenseBar, 1);
    sViewsWithIds.put(R.id.incomeBar, 2);
    sViewsWithIds.put(R.id.rootLayout, 3);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView4;
  @NonNull
  private final android.widget.TextView mboundView5;
  /**
   * Starts with every bit set until invalidateAll replaces the flags with 0x2.
   */
  private long mDirtyFlags = -1L;

  public SkBillMonthSurplusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots cover root 0, the mapped views 1 to 3, and the tagged text views 4 and 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private SkBillMonthSurplusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.fennovo.jizhang.module.bill.subview.BillHorizontalBarItem) bindings[1]
        , (com.fennovo.jizhang.module.bill.subview.BillHorizontalBarItem) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Slot 4 comes from the view's binding tag; clearing the tag afterwards leaves the view
    // untagged.
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the full-rebind bit, and executeBindings tests it together with 0x1 through the
      // mask 0x3.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // surplus is not routed by id here, so setSurplus is the only way in.
    return false;
  }

  @Override
  public void setSurplus(@Nullable java.lang.Object surplus) {
    // The field is written outside the lock, and only the dirty bits are guarded.
    this.mSurplus = surplus;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // This schedules a pass rather than running one, so several setter calls before the next frame
    // are applied together.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Copying and then zeroing under the lock means a setter that runs during this pass marks a
      // fresh bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // For example, after setSurplus alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so a
    // BudgetProgress is applied. A String value fails the instanceof test and nothing is written.
    if ((dirtyFlags & 0x3L) != 0 && mSurplus instanceof com.fennovo.jizhang.module.bill.month2.MonthBillItem.BudgetProgress) {
      com.fennovo.jizhang.module.bill.month2.MonthBillItem.BudgetProgress surplus =
          (com.fennovo.jizhang.module.bill.month2.MonthBillItem.BudgetProgress) mSurplus;
      // The view tagged binding_4 receives getId().
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, surplus.getId());
      // The view tagged binding_5 receives getTitle().
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, surplus.getTitle());
    }
  }
}
