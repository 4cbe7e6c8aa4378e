/*
 * Binds a ProductDetailTopItem to the product detail header. The constructor maps the layout into
 * a four-slot array, hands slots 1 and 2 to the parent, keeps the root and the name TextView, then
 * marks the whole binding dirty. setProductTopItem stores the item, raises dirty bit 0x1 and asks
 * for a rebind. executeBindings later takes and clears the flags under the lock and, when either
 * bit of 0x3 is set, writes the item's name to the TextView.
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
 * Finds the views of sk_product_detail_top: the root carries the tag
 * layout/sk_product_detail_top_0, the other views are found by their ids. The product's name shows
 * on the view tagged binding_3; the view holder sets the picture and the price itself.
 */
public class SkProductDetailTopBindingImpl extends SkProductDetailTopBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The numbers are indexes into the array mapBindings returns, and they must match the casts in
    // the private constructor; slots 0 and 3 have no entry here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivProductImage, 1);
    sViewsWithIds.put(R.id.tvPrice, 2);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView3;
  /**
   * Starts with every bit set, so the binding already counts as pending before invalidateAll
   * narrows it to 0x2.
   */
  private long mDirtyFlags = -1L;

  public SkProductDetailTopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 4 is the array length: root, image, price and name view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private SkProductDetailTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the bit no setter raises, and executeBindings tests 0x3, so a full invalidation
      // rewrites the name even when no item was ever set.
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
    // Accepts no variable id, so the item can only arrive through setProductTopItem; the generic
    // path returns false.
    return false;
  }

  @Override
  public void setProductTopItem(@Nullable com.fennovo.jizhang.module.reward.bean.ProductDetailTopItem productTopItem) {
    this.mProductTopItem = productTopItem;
    synchronized(this) {
      // OR keeps a pending 0x2 from invalidateAll, so both reasons last until executeBindings
      // clears them.
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered here, so a field change never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing under one lock means a setter that runs after this point raises a fresh
    // bit for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.fennovo.jizhang.module.reward.bean.ProductDetailTopItem productTopItem = mProductTopItem;
    java.lang.String productTopItemName = null;
    // Example: setProductTopItem on a fresh binding leaves 0x2 | 0x1 = 0x3, and invalidateAll
    // alone leaves 0x2; both pass this test.
    if ((dirtyFlags & 0x3L) != 0) {
      if (productTopItem != null) {
        productTopItemName = productTopItem.getName();
      }
      // With no item, productTopItemName stays null and the name text is cleared, so the view does
      // not keep an earlier product's name.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, productTopItemName);
    }
  }
}
