/*
 * Binds one product detail row. The constructor finds the root, iconView and two text views, then
 * schedules a first bind. executeBindings copies the item's title and text into the two text views
 * whenever the item changed or a full rebind is pending. iconView is not touched here. Dirty bits:
 * 0x1 means the item was replaced, 0x2 a full rebind.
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
 * Finds the views of sk_product_detail_item: the root carries the tag
 * layout/sk_product_detail_item_0, the other views are found by their ids. The row's title and
 * text are shown in the views tagged binding_2 and binding_3.
 */
public class SkProductDetailItemBindingImpl extends SkProductDetailItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only iconView has an id. The two text views in slots 2 and 3 are found without one, which
    // gives a lookup size of 4.
    sViewsWithIds.put(R.id.iconView, 1);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  private long mDirtyFlags = -1L;

  public SkProductDetailItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private SkProductDetailItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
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
    // Returns false for every id, so the item can only be set through setProductItem.
    return false;
  }

  @Override
  public void setProductItem(@Nullable com.fennovo.jizhang.module.reward.bean.ProductDetailItem productItem) {
    this.mProductItem = productItem;
    synchronized(this) {
      // Fires no notifyPropertyChanged. It only sets 0x1 and schedules a rebind.
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Copy and clear under the lock, so a set that arrives during the pass schedules another one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.fennovo.jizhang.module.reward.bean.ProductDetailItem productItem = mProductItem;
    // 0x3 matches either bit. For example, after setProductItem(null) the flags are 0x1, so both
    // text views receive null and show empty.
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, productItem != null ? productItem.getTitle() : null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, productItem != null ? productItem.getText() : null);
    }
  }
}
