/*
 * Writes the three figures of an assets total into their number views. setTotal stores any object
 * and sets bit 0x1, invalidateAll sets 0x2, and each then requests a rebind. executeBindings takes
 * and clears the flags and, for either bit, reads assets_minus, assets_natural and assets_sum when
 * the value is an AssetsTotal. It then writes all three strings, which stay null otherwise.
 */
package com.fennovo.assets.manager.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovo.assets.manager.app.R;
import com.fennovo.invoice.helper.BR;

/**
 * Binds shark_assets_category_item_assets_total: the root carries the tag
 * layout/shark_assets_category_item_assets_total_0; the three figures show total's assets_minus, assets_natural and
 * assets_sum.
 */
public class SharkAssetsCategoryItemAssetsTotalBindingImpl extends SharkAssetsCategoryItemAssetsTotalBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.assetsMinus, 1);
    sViewsWithIds.put(R.id.assetsNatural, 2);
    // Slots 1 to 3 are found by id; slot 0 is the root.
    sViewsWithIds.put(R.id.assetsSum, 3);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2.
   */
  private long mDirtyFlags = -1L;

  public SharkAssetsCategoryItemAssetsTotalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks for 4 slots, one for the root and three for the figures.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private SharkAssetsCategoryItemAssetsTotalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 local fields. total is not observed, so a change inside it shows only after another
    // setTotal or invalidateAll.
    super(bindingComponent, root, 0
        , (com.fennovo.common.textview.DecimalTextView) bindings[1]
        , (com.fennovo.common.textview.DecimalTextView) bindings[2]
        , (com.fennovo.common.textview.DecimalTextView) bindings[3]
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
    boolean variableSet = true;
    if (BR.total == variableId) {
      // The cast to Object cannot fail, so any value is accepted for the total id; every other id
      // returns false.
      setTotal((java.lang.Object) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTotal(@Nullable java.lang.Object total) {
    this.mTotal = total;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.total);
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
      mDirtyFlags = 0;
    }
    java.lang.Object total = mTotal;
    java.lang.String totalAssetsMinus = null;
    java.lang.String totalAssetsNatural = null;
    java.lang.String totalAssetsSum = null;

    // The mask 0x3 is 0x1 (total set) or 0x2 (full invalidate).
    if ((dirtyFlags & 0x3L) != 0) {
      // Any other type, including null, leaves all three strings null. For example, setTotal with
      // a plain String clears all three views.
      if (total instanceof com.fennovo.assets.manager.app.data.bean.AssetsTotal) {
        // read total.assets_minus, total.assets_natural, total.assets_sum
        totalAssetsMinus = ((com.fennovo.assets.manager.app.data.bean.AssetsTotal) total).getAssets_minus();
        totalAssetsNatural = ((com.fennovo.assets.manager.app.data.bean.AssetsTotal) total).getAssets_natural();
        totalAssetsSum = ((com.fennovo.assets.manager.app.data.bean.AssetsTotal) total).getAssets_sum();
      }
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.assetsMinus, totalAssetsMinus);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.assetsNatural, totalAssetsNatural);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.assetsSum, totalAssetsSum);
    }
  }
}
