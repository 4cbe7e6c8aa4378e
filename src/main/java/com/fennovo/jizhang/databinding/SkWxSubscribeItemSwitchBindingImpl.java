/*
 * Binds one WxServiceSwitch to the layout's SwitchCompat. setWxServiceSwitch stores the value and
 * marks it dirty, and executeBindings later reads the value's status to decide the checked state.
 * mDirtyFlags uses 0x1 for the variable and 0x2 for full invalidation, and the 0x3 mask covers
 * both. The variable is not observed, so a later change to its status field shows only after the
 * setter or invalidateAll runs again.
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
 * Finds the views of sk_wx_subscribe_item_switch: the root carries the tag
 * layout/sk_wx_subscribe_item_switch_0, the other views are found by their ids. The switch is on
 * for a status of 1.
 */
public class SkWxSubscribeItemSwitchBindingImpl extends SkWxSubscribeItemSwitchBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The switch is index 1 in a two-slot array; index 0 is the root.
    sViewsWithIds.put(R.id.switchCompat, 1);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Holds -1 until the constructor's invalidateAll replaces it with 0x2.
   */
  private long mDirtyFlags = -1L;

  public SkWxSubscribeItemSwitchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private SkWxSubscribeItemSwitchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.SwitchCompat) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 alone passes the 0x3 mask, so the first pass sets the switch even with no variable,
      // leaving it unchecked.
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
    // Refuses every id, including the one for wxServiceSwitch, so the value reaches this binding
    // only through setWxServiceSwitch.
    return false;
  }

  @Override
  public void setWxServiceSwitch(@Nullable com.fennovo.jizhang.common.user.JiZhangUserInfo.WxServiceSwitch wxServiceSwitch) {
    this.mWxServiceSwitch = wxServiceSwitch;
    synchronized(this) {
      // 0x1 passes the 0x3 mask, so the next pass rewrites the checked state.
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // status is read as a plain field, so changes to it never arrive here.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Reading and clearing under the lock lets a setter call made during the pass queue another
      // rebind.
      mDirtyFlags = 0;
    }
    com.fennovo.jizhang.common.user.JiZhangUserInfo.WxServiceSwitch wxServiceSwitch = mWxServiceSwitch;
    // These defaults give false for a null switch. For example, null gives status 0 and so false,
    // status 1 gives true, and status 2 gives false.
    int wxServiceSwitchStatus = 0;
    boolean wxServiceSwitchStatusInt1 = false;

    // 0x3 covers both bits, so either a new variable or a full invalidation recomputes the checked
    // state.
    if ((dirtyFlags & 0x3L) != 0) {

        if (wxServiceSwitch != null) {
          // read wxServiceSwitch.status
          wxServiceSwitchStatus = wxServiceSwitch.status;
        }
        // read wxServiceSwitch.status == 1
        wxServiceSwitchStatusInt1 = (wxServiceSwitchStatus) == (1);
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // api target 1

      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchCompat, wxServiceSwitchStatusInt1);
    }
  }
}
