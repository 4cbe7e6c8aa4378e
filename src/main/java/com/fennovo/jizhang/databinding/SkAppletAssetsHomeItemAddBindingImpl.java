/*
 * Binds the add-asset row so that a tap on the root LinearLayout reaches the current
 * AssetsHomeListener's onAddAssets. mapBindings resolves the views once into a two-slot array,
 * with the root at 0 and container at 1. mDirtyFlags tracks pending work: bit 0x1 marks a new item
 * and bit 0x2 a full rebind. executeBindings takes and clears these bits under the lock and
 * attaches the listener only on a full rebind, because the callback reads mItem when the tap
 * happens rather than when the binding runs.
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
 * Finds the views of sk_applet_assets_home_item_add: the root carries the tag
 * layout/sk_applet_assets_home_item_add_0, the other views are found by their ids. A tap on the
 * root calls item.onAddAssets.
 */
public class SkAppletAssetsHomeItemAddBindingImpl extends SkAppletAssetsHomeItemAddBinding implements com.fennovo.jizhang.click.PositionClickListener.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Puts container in slot 1 of the bindings array; slot 0 is always the root.
    sViewsWithIds.put(R.id.container, 1);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @Nullable
  private final View.OnClickListener mCallback1;
  /**
   * Starts with every bit set; the constructor's invalidateAll call narrows it to 0x2 before any
   * pass runs.
   */
  private long mDirtyFlags = -1L;

  public SkAppletAssetsHomeItemAddBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private SkAppletAssetsHomeItemAddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new com.fennovo.jizhang.click.PositionClickListener(this, 1);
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
      setItem((com.fennovo.jizhang.assets.home.AssetsHomeListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.fennovo.jizhang.assets.home.AssetsHomeListener item) {
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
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
    // Only bit 0x2 from invalidateAll attaches the listener, since setItem sets only 0x1. No
    // reattachment is needed after a new item, because the click handler reads mItem live.
    if ((dirtyFlags & 0x2L) != 0) {

      this.mboundView0.setOnClickListener(mCallback1);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // Copies the field once so the null check and the call use the same reference; with no item
    // set, a tap does nothing.
    com.fennovo.jizhang.assets.home.AssetsHomeListener item = mItem;

    if (item != null) {
      item.onAddAssets();
    }
  }
}
