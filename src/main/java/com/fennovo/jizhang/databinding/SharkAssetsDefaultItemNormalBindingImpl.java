/*
 * Binds a normal row of the default-assets list. The constructor maps the root and seven id-tagged
 * views into an eight-slot array, hands the children to the superclass, and creates one click
 * listener for the root. setAsset and setItem only store their value and set a dirty bit.
 * executeBindings attaches the listener only on a full rebind, and the tap handler reads mAsset
 * and mItem at tap time. A new asset or item therefore takes effect on the next tap without any
 * views being bound again.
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
 * Finds the views of shark_assets_default_item_normal: the root carries the tag
 * layout/shark_assets_default_item_normal_0, the other views are found by their ids. A tap on the
 * root passes the bound asset to item.onDefaultAssetSelected.
 */
public class SharkAssetsDefaultItemNormalBindingImpl extends SharkAssetsDefaultItemNormalBinding implements com.fennovo.jizhang.click.PositionClickListener.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each child id to its slot in the bindings array; slot 0 is always the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.assetsAccountTv, 1);
    sViewsWithIds.put(R.id.assetsCreditCardTv, 2);
    sViewsWithIds.put(R.id.assetsItemRemarkTv, 3);
    sViewsWithIds.put(R.id.assetsItemTitleTv, 4);
    sViewsWithIds.put(R.id.assetsSelectedIv, 5);
    sViewsWithIds.put(R.id.avatarImage, 6);
    sViewsWithIds.put(R.id.rootLayout, 7);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @Nullable
  private final View.OnClickListener mCallback1;
  /**
   * Bit 0x1 means asset changed, 0x2 means item changed and 0x4 means a full rebind. invalidateAll
   * in the constructor replaces the starting -1 with 0x4.
   */
  private long mDirtyFlags = -1L;

  public SharkAssetsDefaultItemNormalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: the root plus the seven ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private SharkAssetsDefaultItemNormalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new com.fennovo.jizhang.click.PositionClickListener(this, 1);
    // Sets only 0x4, so the first pass attaches mCallback1 to the root.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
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
    // Returns true only for BR.item. Any other id changes nothing and returns false, and a
    // non-null value of another type makes the cast throw ClassCastException.
    if (BR.item == variableId) {
      setItem((com.fennovo.jizhang.module.assets.defaultlist.DefaultAssetsListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAsset(@Nullable java.lang.Object asset) {
    this.mAsset = asset;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Unlike setItem, sends no property-change notice; it only sets bit 0x1 and requests a rebind.
    super.requestRebind();
  }

  @Override
  public void setItem(@Nullable com.fennovo.jizhang.module.assets.defaultlist.DefaultAssetsListener item) {
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable is registered (field count 0), so this always reports no change.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Bits 0x1 and 0x2 are ignored here because this binding draws nothing from asset or item.
    // Only a full rebind sets the listener again.
    if ((dirtyFlags & 0x4L) != 0) {

      this.mboundView0.setOnClickListener(mCallback1);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    java.lang.Object asset = mAsset;
    com.fennovo.jizhang.module.assets.defaultlist.DefaultAssetsListener item = mItem;

    // The listener takes a non-null Assets, so a row without its asset ignores the tap.
    if (item != null && asset instanceof com.fennovo.jizhang.db.bean.Assets) {
      item.onDefaultAssetSelected((com.fennovo.jizhang.db.bean.Assets) asset);
    }
  }
}
