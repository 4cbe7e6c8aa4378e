/*
 * Maps an inflated sk_bill_month_list_user_info tree onto the seven named fields of its base type,
 * with the root kept as a private LinearLayout. The layout declares no variables, so setVariable
 * refuses every id, onFieldChange ignores every change, and executeBindings only clears the dirty
 * flag that the constructor's invalidateAll set.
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
 * Finds the views of sk_bill_month_list_user_info: the root carries the tag
 * layout/sk_bill_month_list_user_info_0, the other views are found by their ids.
 */
public class SkBillMonthListUserInfoBindingImpl extends SkBillMonthListUserInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Values 1 to 7 are the slots the private constructor reads; slot 0 is the root, which is
    // found by its layout tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bookName, 1);
    sViewsWithIds.put(R.id.monthRound, 2);
    sViewsWithIds.put(R.id.userAvatar, 3);
    sViewsWithIds.put(R.id.userName, 4);
    sViewsWithIds.put(R.id.userSubTitleDays, 5);
    sViewsWithIds.put(R.id.userSubTitleLayout, 6);
    sViewsWithIds.put(R.id.vipIc, 7);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Every bit starts set, so hasPendingBindings is already true before invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public SkBillMonthListUserInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The eight slots cover root 0 plus ids 1 to 7. Adding a mapped id means raising this count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private SkBillMonthListUserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the slot order in sViewsWithIds. For example, slot 3 has to be the avatar,
    // a SimpleDraweeView, or the cast fails.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (android.view.View) bindings[7]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag mapBindings matched on, so the view no longer carries the layout marker.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // A single bit stands for a full rebind here, because there are no variables to track
      // separately.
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
      // There are no expressions to apply, so the pass only resets the flags.
      mDirtyFlags = 0;
    }
  }
}
