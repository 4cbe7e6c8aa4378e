/*
 * Locates the views of the price layout and keeps binding state for a layout that has no variables
 * or expressions. The public constructor has mapBindings walk the view tree into a four-slot
 * array, with sViewsWithIds placing each id'd view at its index, and the private constructor casts
 * those slots into the typed fields. The dirty flags only record that a rebind was requested:
 * invalidateAll sets them and executeBindings clears them, as there is nothing to write to the
 * views.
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
 * Finds the views of sk_my_vip_item_price_layout: the root carries the tag
 * layout/sk_my_vip_item_price_layout_0, the other views are found by their ids.
 */
public class SkMyVipItemPriceLayoutBindingImpl extends SkMyVipItemPriceLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Id to slot index; slot 0 is left for the root view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.count_down_view, 1);
    sViewsWithIds.put(R.id.layout_container, 2);
    sViewsWithIds.put(R.id.rvPriceList, 3);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Starts at -1 so every bit counts as dirty until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public SkMyVipItemPriceLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: root at 0 and the three id'd views at 1 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private SkMyVipItemPriceLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.fennovo.jizhang.module.vipnew.MyVIPCountDownView) bindings[1]
        , (android.widget.FrameLayout) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Drops the root's layout tag; setRootTag then stores this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x1 is the only flag this binding uses.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means a pass is still due.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every id because the layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field count is 0, so no observed field can report a change.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
