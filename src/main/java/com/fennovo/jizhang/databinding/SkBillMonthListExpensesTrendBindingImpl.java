/*
 * Connects an inflated sk_bill_month_list_expenses_trend tree to its binding. The public
 * constructor scans the tree once into an eight-slot array, and the private one passes seven views
 * to the base class and keeps the root. The layout has no variables or expressions, so the dirty
 * flags only record that a first pass is pending, and executeBindings just clears them.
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
 * Finds the views of sk_bill_month_list_expenses_trend: the root carries the tag
 * layout/sk_bill_month_list_expenses_trend_0, the other views are found by their ids.
 */
public class SkBillMonthListExpensesTrendBindingImpl extends SkBillMonthListExpensesTrendBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Each value k becomes slot k of the bindings array. Slot 0 is reserved for the root, so these
    // values start at 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.itemExpensesTrendTip, 1);
    sViewsWithIds.put(R.id.itemExpensesTrendView, 2);
    sViewsWithIds.put(R.id.lineChart, 3);
    sViewsWithIds.put(R.id.monthAverage, 4);
    sViewsWithIds.put(R.id.monthTotal, 5);
    sViewsWithIds.put(R.id.oneDayExpensesTop, 6);
    sViewsWithIds.put(R.id.oneDayExpensesTopDate, 7);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Starts with every bit set, so the binding reads as pending until invalidateAll narrows the
   * flags to 0x1.
   */
  private long mDirtyFlags = -1L;

  public SkBillMonthListExpensesTrendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots hold the root plus the seven mapped ids, so the size has to exceed the highest
    // value in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private SkBillMonthListExpensesTrendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[2]
        , (com.fennovo.jizhang.common.widget.chart.MyLineChart) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Removes the layout tag that mapBindings used to find the root; setRootTag then attaches this
    // binding to the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This is a plain assignment, not an OR, so any bits already set are replaced by the single
      // full-rebind bit.
      mDirtyFlags = 0x1L;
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
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There is nothing to write, and zeroing the flags is what makes hasPendingBindings return
      // false afterwards.
      mDirtyFlags = 0;
    }
  }
}
