/*
 * Builds the concrete sk_family_bill_detail_item_expenses_category binding. mapBindings fills six
 * slots, the LinearLayout root is kept in slot 0, and slots 1 to 5 are cast and passed to the base
 * class. No variable exists, so the only dirty bit, 0x1, marks a pending first pass, and
 * executeBindings just clears it.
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
 * Finds the views of sk_family_bill_detail_item_expenses_category: the root carries the tag
 * layout/sk_family_bill_detail_item_expenses_category_0, the other views are found by their ids.
 */
public class SkFamilyBillDetailItemExpensesCategoryBindingImpl extends SkFamilyBillDetailItemExpensesCategoryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Each value is the slot in the bindings array, so the put order fixes which cast each view
    // meets in the private constructor.
    sViewsWithIds.put(R.id.llContentContainer, 1);
    sViewsWithIds.put(R.id.mCategoryText, 2);
    sViewsWithIds.put(R.id.mIcon, 3);
    sViewsWithIds.put(R.id.mPieChart, 4);
    sViewsWithIds.put(R.id.rootLl, 5);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Holds -1 only until the constructor's invalidateAll replaces it with 0x1.
   */
  private long mDirtyFlags = -1L;

  public SkFamilyBillDetailItemExpensesCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the root plus the five ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private SkFamilyBillDetailItemExpensesCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (com.fennovo.jizhang.family.views.PieChartView) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // No variables are declared, so every id returns false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags makes hasPendingBindings false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
