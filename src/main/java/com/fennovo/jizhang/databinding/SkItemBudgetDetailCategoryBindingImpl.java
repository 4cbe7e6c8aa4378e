/*
 * Binding object for sk_item_budget_detail_category. mapBindings fills fourteen slots: slot 0 is
 * the LinearLayout root and slots 1 to 13 are the id-tagged views. The constructor casts and
 * passes those thirteen to the parent. setItem stores the item, sets a bit, notifies listeners and
 * schedules a rebind. The rebind only resets the bits, so progress and amounts are written by
 * other code.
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
 * Finds the views of sk_item_budget_detail_category: the root carries the tag
 * layout/sk_item_budget_detail_category_0, the other views are found by their ids. The layout has
 * no expressions; the variables are kept for the code that reads them.
 */
public class SkItemBudgetDetailCategoryBindingImpl extends SkItemBudgetDetailCategoryBinding {

  /**
   * No layouts are included.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * For example R.id.dp_expenses maps to slot 3, which the constructor casts to ProgressBar for
   * dpExpenses. A change here must be matched by the casts.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.contentLayout, 1);
    sViewsWithIds.put(R.id.divider, 2);
    sViewsWithIds.put(R.id.dp_expenses, 3);
    sViewsWithIds.put(R.id.iconView, 4);
    sViewsWithIds.put(R.id.ll_surplus_percent, 5);
    sViewsWithIds.put(R.id.tvBudget, 6);
    sViewsWithIds.put(R.id.tvCategory, 7);
    sViewsWithIds.put(R.id.tv_expenses, 8);
    sViewsWithIds.put(R.id.tv_name, 9);
    sViewsWithIds.put(R.id.tvOver, 10);
    sViewsWithIds.put(R.id.tvSurplusDecimal, 11);
    sViewsWithIds.put(R.id.tvSurplusInteger, 12);
    sViewsWithIds.put(R.id.tvSurplusPercent, 13);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Bits: 0x1 item and 0x2 full rebind. It starts at -1 until invalidateAll replaces it with 0x2.
   */
  private long mDirtyFlags = -1L;

  public SkItemBudgetDetailCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 slots: the root plus thirteen ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private SkItemBudgetDetailCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.view.View) bindings[2]
        , (android.widget.ProgressBar) bindings[3]
        , (com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Drops the root's marker tag once found; setRootTag then stores this binding on the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets 0x2 and schedules the first pass.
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
      // Remains true after construction until executeBindings clears the bits.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Accepts only BR.item with a BudgetDetailItem value; any other id yields false and changes
    // nothing.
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
    // Listeners on the bindable item are told before the rebind is queued.
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observable fields to watch.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The pass only resets the pending bits; no view is written.
      mDirtyFlags = 0;
    }
  }
}
