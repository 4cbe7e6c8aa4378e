/*
 * Binds one privilege onto its views: the ImageView gets the privilege's small icon resource and
 * the TextView its name. The public constructor lets mapBindings collect the root and two child
 * views, which are located by binding tags rather than ids, so sViewsWithIds stays empty. State
 * flows through mDirtyFlags: setPrivilege sets bit 0x1 and invalidateAll bit 0x2, and
 * executeBindings snapshots and clears them under the lock, then rewrites both views when either
 * bit is set.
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
 * Binds sk_my_vip_item_privilege_item_layout: the privilege's small icon and name (binding_1 and
 * binding_2), one cell of the privilege grid.
 */
public class SkMyVipItemPrivilegeItemLayoutBindingImpl extends SkMyVipItemPrivilegeItemLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Left empty because no view here is located by id.
    sViewsWithIds = new SparseIntArray();
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  /**
   * -1 makes the first pass see every bit set.
   */
  private long mDirtyFlags = -1L;

  public SkMyVipItemPrivilegeItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: root at 0, icon at 1, name at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private SkMyVipItemPrivilegeItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Each tag is cleared once its view has been mapped.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 is the full-refresh bit; the 0x3 mask in executeBindings catches it even when no
      // privilege was set.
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
    // Ignores every id and returns false, so the privilege reaches this binding only through
    // setPrivilege.
    return false;
  }

  @Override
  public void setPrivilege(@Nullable com.fennovo.jizhang.module.vip.guide.SharkVipPrivilegeTypeV2 privilege) {
    this.mPrivilege = privilege;
    synchronized(this) {
      // OR-ing keeps a pending 0x2 from invalidateAll, so both requests are served by the same
      // pass.
      mDirtyFlags |= 0x1L;
    }
    // Schedules the pass instead of writing the views at once, so several changes in a row cost
    // one rebind.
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
      // Copying and zeroing under the lock means a setter running during the pass sets a fresh bit
      // and gets its own rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once into a local so the whole pass uses one value.
    com.fennovo.jizhang.module.vip.guide.SharkVipPrivilegeTypeV2 privilege = mPrivilege;
    // Defaults kept when privilege is null: after setPrivilege(null) the flags 0x1 pass the mask
    // and the views get resource 0 and null text.
    int privilegeSmallResIcon = 0;
    java.lang.String privilegePName = null;

    // Mask 0x3 joins setPrivilege's 0x1 and invalidateAll's 0x2; flags 0x2 alone still reread the
    // current privilege.
    if ((dirtyFlags & 0x3L) != 0) {
      if (privilege != null) {
        // read privilege.smallResIcon
        privilegeSmallResIcon = privilege.getSmallResIcon();
        // read privilege.pName
        privilegePName = privilege.getPName();
      }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // api target 1

      this.mboundView1.setImageResource(privilegeSmallResIcon);
      // The adapter skips the write when the text has not changed.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, privilegePName);
    }
  }
}
