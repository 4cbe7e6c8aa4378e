/*
 * Builds ScDetailClassItemShareBinding for sc_detail_class_item_share and turns a tap on the root
 * into a call on shareActions. The constructor creates mCallback1, an ItemClickListener that
 * routes clicks to _internalCallbackOnClick, then invalidates everything. On the full-invalidation
 * bind, executeBindings sets that listener on the root once. Later changes to shareActions take
 * effect because the click handler reads the field when tapped, not because of a rebind.
 */
package com.fennovo.starclass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovo.starclass.R;

/**
 * Finds the views of sc_detail_class_item_share: the root carries the tag
 * layout/sc_detail_class_item_share_0, the other views are found by their ids. A tap on the root
 * calls shareActions.onRefresh, which opens the share board.
 */
public class ScDetailClassItemShareBindingImpl extends ScDetailClassItemShareBinding implements com.fennovo.starclass.callback.ItemClickListener.ItemClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Left empty because the root is the only view mapped, which is why mapBindings is given a
    // count of 1.
    sViewsWithIds = new SparseIntArray();
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Passes source id 1 back to _internalCallbackOnClick, which does not read it.
   */
  @Nullable
  private final View.OnClickListener mCallback1;
  /**
   * Bit 0x1 marks detailItem, 0x2 shareActions and 0x4 a full invalidation; only 0x4 causes work
   * in executeBindings.
   */
  private long mDirtyFlags = -1L;

  public ScDetailClassItemShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ScDetailClassItemShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new com.fennovo.starclass.callback.ItemClickListener(this, 1);
    // Runs after mCallback1 is assigned, so the bind it schedules attaches a real listener to the
    // root.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only the bit that executeBindings tests, so every full invalidation puts the click
      // listener on the root again.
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
    // Other ids fall through and return false; a value of the wrong type makes the cast throw
    // ClassCastException.
    if (com.fennovo.starclass.BR.detailItem == variableId) {
      setDetailItem((com.fennovo.starclass.module.detail.DetailItemData) variable);
    }
    else if (com.fennovo.starclass.BR.shareActions == variableId) {
      setShareActions((com.fennovo.starclass.module.detail.subview.RefreshListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDetailItem(@Nullable com.fennovo.starclass.module.detail.DetailItemData detailItem) {
    this.mDetailItem = detailItem;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Bit 0x1 is not tested in executeBindings, so this rebind writes nothing.
    super.requestRebind();
  }

  @Override
  public void setShareActions(@Nullable com.fennovo.starclass.module.detail.subview.RefreshListener shareActions) {
    this.mShareActions = shareActions;
    synchronized(this) {
      // Bit 0x2 is not tested either, so the listener stays as it is, and the next tap calls the
      // value stored here.
      mDirtyFlags |= 0x2L;
    }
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
    // Example: after setShareActions alone the flags are 0x2, and 0x2 & 0x4 is 0, so the listener
    // set by the constructor's 0x4 bind stays in place.
    if ((dirtyFlags & 0x4L) != 0) {

      this.mboundView0.setOnClickListener(mCallback1);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // Read once into a local, so the null check and the call use the same value even if
    // setShareActions runs in between. With no shareActions, a tap does nothing.
    com.fennovo.starclass.module.detail.subview.RefreshListener shareActions = mShareActions;

    if (shareActions != null) {
      shareActions.onRefresh();
    }
  }
}
