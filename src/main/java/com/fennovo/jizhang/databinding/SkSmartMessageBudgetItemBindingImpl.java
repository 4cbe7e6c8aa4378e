/*
 * Builds the budget message row's binding from an inflated tree and binds a single value: the
 * item's display time into tv_time. setBudgetItem stores the item, sets bit 0x1 and requests a
 * rebind. executeBindings then copies and clears the flags under the lock and writes the text. The
 * other five views are exposed as fields but never written here.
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
 * Finds the views of sk_smart_message_budget_item: the root carries the tag
 * layout/sk_smart_message_budget_item_0, the other views are found by their ids; tv_time shows the
 * message's display time, as in the other smart message rows.
 */
public class SkSmartMessageBudgetItemBindingImpl extends SkSmartMessageBudgetItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root, so these six ids take slots 1 to 6 and mapBindings is asked for 7 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvBudget, 1);
    sViewsWithIds.put(R.id.tv_expenses, 2);
    sViewsWithIds.put(R.id.tv_month_date_round, 3);
    sViewsWithIds.put(R.id.tv_surplus, 4);
    sViewsWithIds.put(R.id.tv_time, 5);
    sViewsWithIds.put(R.id.vTopSpace, 6);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * The field starts with all bits set so a binding is pending at once. invalidateAll in the
   * constructor then sets it to 0x2.
   */
  private long mDirtyFlags = -1L;

  public SkSmartMessageBudgetItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private SkSmartMessageBudgetItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (com.fennovo.jizhang.widget.TextViewDinFont) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.view.View) bindings[6]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // This returns false for every variable id. A SmartMessage can reach this binding only through
    // setBudgetItem, not through the generic setVariable path.
    return false;
  }

  @Override
  public void setBudgetItem(@Nullable com.fennovo.jizhang.dbsub.SmartMessage budgetItem) {
    this.mBudgetItem = budgetItem;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // No notifyPropertyChanged call is made here, so property-change callbacks registered on this
    // binding are not told about a new budgetItem.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Copying and zeroing the flags under one lock means a setBudgetItem that arrives afterwards
      // leaves its bit for the next pass.
      mDirtyFlags = 0;
    }
    com.fennovo.jizhang.dbsub.SmartMessage budgetItem = mBudgetItem;
    java.lang.String budgetItemDisplayTime = null;

    // Both blocks test the same 0x3 mask, which is the item bit or the full-invalidation bit set
    // by invalidateAll.
    if ((dirtyFlags & 0x3L) != 0) {

        if (budgetItem != null) {
          // read budgetItem.display_time
          budgetItemDisplayTime = budgetItem.getDisplay_time();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // If budgetItem is null, null text is passed, so tv_time is cleared instead of keeping the
      // previous message's time.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, budgetItemDisplayTime);
    }
  }
}
