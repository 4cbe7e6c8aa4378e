/*
 * Binds the VIP price list dialog layout. The constructor looks up the root and seven views that
 * have ids, passes the seven to the base class, and schedules a first bind. The only binding work
 * is attaching one click listener to llPay, which happens on a full rebind. A tap is routed to
 * _internalCallbackOnClick, which reads the handler field at the moment of the tap. Dirty bits:
 * 0x1 means the handler changed, 0x2 means a full rebind.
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
 * Finds the views of sk_my_vip_price_list_dialog: the root carries the tag
 * layout/sk_my_vip_price_list_dialog_0, the other views are found by their ids. A tap on llPay, the
 * pay bar, calls handler.refreshPrivileges, the pay action the VIP page's own pay bar calls.
 */
public class SkMyVipPriceListDialogBindingImpl extends SkMyVipPriceListDialogBinding implements com.fennovo.jizhang.click.PositionClickListener.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Each id maps to the bindings[] slot that the private constructor casts, so closeIcon lands
    // in bindings[1] and tvPriceDiscount in bindings[7]. Slot 0 is the root, which is why
    // mapBindings is given size 8.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.closeIcon, 1);
    sViewsWithIds.put(R.id.llPay, 2);
    sViewsWithIds.put(R.id.rvPriceList, 3);
    sViewsWithIds.put(R.id.tvOriginPrice, 4);
    sViewsWithIds.put(R.id.tvPrice, 5);
    sViewsWithIds.put(R.id.tvPriceAction, 6);
    sViewsWithIds.put(R.id.tvPriceDiscount, 7);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @Nullable
  private final View.OnClickListener mCallback1;
  /**
   * It starts with every bit set, so bindings count as pending until the constructor's
   * invalidateAll narrows the value to 0x2.
   */
  private long mDirtyFlags = -1L;

  public SkMyVipPriceListDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private SkMyVipPriceListDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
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
    // Returns false for every id, so the handler can only be set by calling setHandler directly.
    return false;
  }

  @Override
  public void setHandler(@Nullable com.fennovo.jizhang.module.vipnew.VipNewView handler) {
    this.mHandler = handler;
    synchronized(this) {
      // Bit 0x1 alone changes nothing in executeBindings. The click path reads mHandler when
      // tapped, so a new handler takes effect from the next tap.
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
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a set that arrives during the pass
      // raises fresh bits and schedules another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {

      this.llPay.setOnClickListener(mCallback1);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    com.fennovo.jizhang.module.vipnew.VipNewView handler = mHandler;

    // With no handler set, a tap does nothing. sourceId is ignored because llPay is the only view
    // wired to this callback.
    if (handler != null) {
      handler.refreshPrivileges();
    }
  }
}
