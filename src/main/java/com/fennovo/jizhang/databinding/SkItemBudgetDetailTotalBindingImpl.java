/*
 * Concrete binding for the budget-detail total row. It locates the row's views once, then records
 * one bit per reason to refresh, and applies its only expression: the visibility of the block in
 * slot 12. setItem and invalidateAll set bits in mDirtyFlags and ask the runtime for a rebind.
 * executeBindings later takes and clears those bits under the same lock and updates the view.
 * Setting an item therefore does not change the screen at once; the change lands on the runtime's
 * next rebind pass or on executePendingBindings.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovo.invoice.helper.BR;
import com.fennovo.jizhang.R;

/**
 * Finds the views of sk_item_budget_detail_total: the root carries the tag
 * layout/sk_item_budget_detail_total_0, the other views are found by their ids. The 日均可用 block
 * (tagged binding_12) shows only when the item's showDaySurplus is set.
 */
public class SkItemBudgetDetailTotalBindingImpl extends SkItemBudgetDetailTotalBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the bindings array. Slots 1 to 11 follow the order the
    // superclass constructor expects, slot 0 is the root and slot 12 is the tagged block.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.contentLayout, 1);
    sViewsWithIds.put(R.id.dp_expenses, 2);
    sViewsWithIds.put(R.id.ll_surplus_percent, 3);
    sViewsWithIds.put(R.id.tvBudgetMonth, 4);
    sViewsWithIds.put(R.id.tvDaySurplus, 5);
    sViewsWithIds.put(R.id.tvExpensesMonth, 6);
    sViewsWithIds.put(R.id.tv_name, 7);
    sViewsWithIds.put(R.id.tvOver, 8);
    sViewsWithIds.put(R.id.tvSurplusDecimal, 9);
    sViewsWithIds.put(R.id.tvSurplusInteger, 10);
    sViewsWithIds.put(R.id.tvSurplusPercent, 11);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView12;
  /**
   * Bit 0x1 means the item changed and bit 0x2 means a full refresh was requested. Starting at -1,
   * with all bits set, keeps hasPendingBindings true before the constructor's invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public SkItemBudgetDetailTotalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is the slot count: the root, eleven views found by id and one tagged view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private SkItemBudgetDetailTotalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.ProgressBar) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the lookup tag on each tagged view once it is found. setRootTag then links the root
    // view back to this binding.
    this.mboundView0.setTag(null);
    this.mboundView12 = (android.widget.LinearLayout) bindings[12];
    this.mboundView12.setTag(null);
    setRootTag(root);
    // Forces a first pass, so the block's visibility is set even if setItem is never called; with
    // no item the block ends up GONE.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so any earlier item bit is folded into this full refresh; the 0x3
      // mask in executeBindings treats both bits the same.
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
    boolean variableSet = true;
    // Only the item variable is accepted; any other id returns false and changes nothing.
    if (BR.item == variableId) {
      setItem((com.fennovo.jizhang.module.budget.model.BudgetDetailItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.fennovo.jizhang.module.budget.model.BudgetDetailItem item) {
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells observers of this binding that its item property changed, before the rebind is
    // scheduled.
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are watched, so field changes never mark this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Copying and zeroing under the lock means a setItem that arrives during this pass sets a
      // fresh bit and schedules another pass, so the change is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Both bits trigger the same update. For example, after construction the flags are 0x2, 0x2 &
    // 0x3 is nonzero, and the block is hidden because mItem is still null.
    if ((dirtyFlags & 0x3L) != 0) {
      // A null item counts as not showing. GONE, unlike INVISIBLE, also removes the block's space
      // from the row.
      this.mboundView12.setVisibility(mItem != null && mItem.getShowDaySurplus() ? View.VISIBLE : View.GONE);
    }
  }
}
