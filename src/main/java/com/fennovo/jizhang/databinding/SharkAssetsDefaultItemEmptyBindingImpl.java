/*
 * Binds the empty entry of the default-assets list. The constructor maps the single root
 * LinearLayout, creates one click listener for it and marks the whole binding dirty, and the first
 * executeBindings pass attaches that listener to the root. Later setItem calls only record the
 * listener and set a bit, because the tap handler reads mItem at the moment of the tap.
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
 * Finds the views of shark_assets_default_item_empty: the root carries the tag
 * layout/shark_assets_default_item_empty_0, the other views are found by their ids. A tap on the
 * root calls item.onDefaultAssetSelected with an empty asset (aid 0), the 不关联资产 entry.
 */
public class SharkAssetsDefaultItemEmptyBindingImpl extends SharkAssetsDefaultItemEmptyBinding implements com.fennovo.jizhang.click.PositionClickListener.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The map is left empty because no child view is looked up by id; only the root at index 0 is
    // mapped.
    sViewsWithIds = new SparseIntArray();
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @Nullable
  private final View.OnClickListener mCallback1;
  /**
   * Bit 0x1 means item changed and 0x2 means a full rebind. The constructor's invalidateAll
   * replaces the starting -1 with 0x2.
   */
  private long mDirtyFlags = -1L;

  public SharkAssetsDefaultItemEmptyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // A count of 1 sizes the bindings array for the root view alone.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private SharkAssetsDefaultItemEmptyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's layout tag once it has been mapped, and the next line attaches this
    // binding to the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new com.fennovo.jizhang.click.PositionClickListener(this, 1);
    // Sets the full-rebind bit, so the first executeBindings pass attaches mCallback1 to the root.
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
    if (BR.item == variableId) {
      setItem((com.fennovo.jizhang.module.assets.defaultlist.DefaultAssetsListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.fennovo.jizhang.module.assets.defaultlist.DefaultAssetsListener item) {
    this.mItem = item;
    synchronized(this) {
      // executeBindings ignores this bit. The listener already on the root picks up the new item
      // on the next tap.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The field count is 0, so no observable is registered and no field change ever asks for a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are copied and cleared under the lock, so bits that a setter sets meanwhile go
      // to the next pass and are not lost.
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {

      this.mboundView0.setOnClickListener(mCallback1);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    com.fennovo.jizhang.module.assets.defaultlist.DefaultAssetsListener item = mItem;

    // If no listener is set, a tap does nothing. Each tap builds a fresh Assets with the values
    // its no-argument constructor gives.
    if (item != null) {
      item.onDefaultAssetSelected(new com.fennovo.jizhang.db.bean.Assets());
    }
  }
}
