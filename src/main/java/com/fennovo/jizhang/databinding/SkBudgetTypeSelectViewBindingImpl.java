/*
 * Maps an inflated sk_budget_type_select_view tree onto the six named views of its base type and
 * keeps the root LinearLayout privately. The layout declares no variables, so setVariable refuses
 * every id and onFieldChange ignores every change. executeBindings only clears the flag that the
 * constructor's invalidateAll set.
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
 * Finds the views of sk_budget_type_select_view: the root carries the tag
 * layout/sk_budget_type_select_view_0, the other views are found by their ids.
 */
public class SkBudgetTypeSelectViewBindingImpl extends SkBudgetTypeSelectViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Values 1 to 6 are the slots the private constructor reads, while slot 0 is the root found by
    // its layout tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.frameStart, 1);
    sViewsWithIds.put(R.id.frameEnd, 2);
    sViewsWithIds.put(R.id.iconStart, 3);
    sViewsWithIds.put(R.id.iconEnd, 4);
    sViewsWithIds.put(R.id.row, 5);
    sViewsWithIds.put(R.id.indicator, 6);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Starts with all bits set until invalidateAll replaces them with 0x1.
   */
  private long mDirtyFlags = -1L;

  public SkBudgetTypeSelectViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots cover root 0 plus the six mapped ids; a new id needs a larger count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private SkBudgetTypeSelectViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the slot order in sViewsWithIds. For example, slots 3 and 4 have to be
    // ImageViews.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (android.view.View) bindings[6]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Removes the layout tag, which was needed only to locate the root during mapping.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // A single bit marks a full rebind, because there are no variables to track separately.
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
    // The layout has no variables, so every id returns false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There are no expressions, so the pass only resets the flags.
      mDirtyFlags = 0;
    }
  }
}
