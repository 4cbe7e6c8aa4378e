/*
 * Links the sk_my_evip_item_activity_layout views to the binding and routes taps on three entries
 * to the stored vipItem. The constructor maps six slots, builds three PositionClickListener
 * objects numbered 1 to 3 with this binding as callback, and calls invalidateAll. executeBindings
 * installs those listeners only on a full invalidation, and _internalCallbackOnClick hands a
 * source id to the current vipItem. setVipItem only stores the value and marks a bit, since the
 * click path reads the field at tap time.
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
 * Finds the views of sk_my_evip_item_activity_layout: the root carries the tag
 * layout/sk_my_evip_item_activity_layout_0, the other views are found by their ids. A tap on the
 * activity, invite or exchange entry calls vipItem.showPrice with 1, 2 or 3.
 */
public class SkMyEvipItemActivityLayoutBindingImpl extends SkMyEvipItemActivityLayoutBinding implements com.fennovo.jizhang.click.PositionClickListener.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers follow this id list, not the listener numbers: llEvipExchange sits in
    // bindings[3] and gets listener 3, while llEvipInvite in bindings[4] gets listener 2.
    sViewsWithIds.put(R.id.ll_content, 1);
    sViewsWithIds.put(R.id.llEvipActivity, 2);
    sViewsWithIds.put(R.id.llEvipExchange, 3);
    sViewsWithIds.put(R.id.llEvipInvite, 4);
    sViewsWithIds.put(R.id.tv_title, 5);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * The three listeners are created once in the constructor and reused each time executeBindings
   * installs them.
   */
  @Nullable
  private final View.OnClickListener mCallback1;
  @Nullable
  private final View.OnClickListener mCallback2;
  @Nullable
  private final View.OnClickListener mCallback3;
  /**
   * Bit 0x1 marks vipItem and 0x2 a full invalidation; only 0x2 leads to any view change.
   */
  private long mDirtyFlags = -1L;

  public SkMyEvipItemActivityLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private SkMyEvipItemActivityLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new com.fennovo.jizhang.click.PositionClickListener(this, 1);
    mCallback2 = new com.fennovo.jizhang.click.PositionClickListener(this, 2);
    mCallback3 = new com.fennovo.jizhang.click.PositionClickListener(this, 3);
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
    // No variable id is accepted here, so vipItem can be set only through setVipItem.
    return false;
  }

  @Override
  public void setVipItem(@Nullable com.fennovo.jizhang.module.vipnew.VipNewView vipItem) {
    this.mVipItem = vipItem;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // No property-change notice is sent, and the rebind this requests clears bit 0x1 without
    // touching any view.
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
      // Copies and clears the mask under the lock, so a setter running afterwards marks a fresh
      // bit for the next rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // True after invalidateAll, including the one in the constructor; a lone setVipItem leaves the
    // listeners as they are.
    if ((dirtyFlags & 0x2L) != 0) {

      // Pairs each entry with a listener: activity with 1, invite with 2, exchange with 3.
      this.llEvipActivity.setOnClickListener(mCallback1);
      this.llEvipInvite.setOnClickListener(mCallback2);
      this.llEvipExchange.setOnClickListener(mCallback3);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // Reads the field once so that the null check and the call use the same value even if
    // setVipItem runs meanwhile.
    com.fennovo.jizhang.module.vipnew.VipNewView vipItem = mVipItem;

    // With no vipItem set the tap is ignored.
    if (vipItem != null) {
      vipItem.showPrice(sourceId);
    }
  }
}
