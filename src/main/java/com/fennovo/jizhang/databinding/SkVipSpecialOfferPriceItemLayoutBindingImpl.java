/*
 * Finds the five named views of the price item layout and keeps a dirty flag, but binds no data,
 * because the layout has no variables and no observed fields. Construction maps the views,
 * attaches the binding to the root and schedules one rebind, and executeBindings answers that
 * rebind only by clearing the flag.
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
 * Finds the views of sk_vip_special_offer_price_item_layout: the root carries the tag
 * layout/sk_vip_special_offer_price_item_layout_0, the other views are found by their ids.
 */
public class SkVipSpecialOfferPriceItemLayoutBindingImpl extends SkVipSpecialOfferPriceItemLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Indexes 1 to 5 follow the base constructor's view parameters in order; index 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_desc, 1);
    sViewsWithIds.put(R.id.tv_name, 2);
    sViewsWithIds.put(R.id.tvOriginPrice, 3);
    sViewsWithIds.put(R.id.tvPrice, 4);
    sViewsWithIds.put(R.id.tvSale, 5);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * The single bit 0x1 means a rebind is pending; the flag holds -1 until invalidateAll runs in
   * the constructor.
   */
  private long mDirtyFlags = -1L;

  public SkVipSpecialOfferPriceItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Length 6 covers the root plus the five mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private SkVipSpecialOfferPriceItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (com.fennovo.jizhang.module.vipnew.PriceView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's lookup tag, and setRootTag then ties this binding to the root.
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
    // No variables exist, so every id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is registered for observation, so no change can mark the binding dirty from here.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only clears the flag, so hasPendingBindings turns false after the first pass.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
