/*
 * Builds the VIP guide dialog binding and routes a click on the llPay row back into this object.
 * The constructor creates a PositionClickListener, with this binding as its callback and source id
 * 1. The first executeBindings attaches that listener to llPay. _internalCallbackOnClick reads
 * mListener each time it runs, so a listener set later takes effect without the click listener
 * being attached again.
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
 * Finds the views of sk_vip_guide_dialog_v2: the root carries the tag
 * layout/sk_vip_guide_dialog_v2_0, the other views are found by their ids. The pay bar's click goes
 * to the listener's onViewClick.
 */
public class SkVipGuideDialogV2BindingImpl extends SkVipGuideDialogV2Binding implements com.fennovo.jizhang.click.PositionClickListener.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.count_down_view, 1);
    sViewsWithIds.put(R.id.indicatorView, 2);
    sViewsWithIds.put(R.id.llBtmBar, 3);
    sViewsWithIds.put(R.id.llPay, 4);
    sViewsWithIds.put(R.id.rvPriceList, 5);
    sViewsWithIds.put(R.id.skVipPageTip, 6);
    sViewsWithIds.put(R.id.tvPriceText, 7);
    sViewsWithIds.put(R.id.tvPrivilege, 8);
    sViewsWithIds.put(R.id.viewPager, 9);
    sViewsWithIds.put(R.id.vipCurPriceTv, 10);
    sViewsWithIds.put(R.id.vipOriginalPriceTv, 11);
    sViewsWithIds.put(R.id.vipSavePriceTv, 12);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Bit 0x1 means the listener was set, and bit 0x2 means invalidateAll ran. The starting value of
   * -1 sets every bit until the constructor narrows it to 0x2.
   */
  private long mDirtyFlags = -1L;
  @Nullable
  private final View.OnClickListener mCallback1;

  public SkVipGuideDialogV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Thirteen slots: index 0 is the root and indices 1 to 12 are the ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private SkVipGuideDialogV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.fennovo.jizhang.module.vipnew.MyVIPCountDownView) bindings[1]
        , (com.shizhefei.view.indicator.RecyclerIndicatorView) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (com.fennovo.jizhang.widget.viewpager.MyViewPager) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Created before invalidateAll, so it already exists when the first pass attaches it.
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
    // Only BR.listener is accepted. No cast is needed because the variable is typed Object, and
    // other ids return false.
    if (BR.listener == variableId) {
      setListener(variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListener(@Nullable java.lang.Object listener) {
    this.mListener = listener;
    synchronized(this) {
      // OR keeps a pending invalidateAll bit instead of overwriting it.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.listener);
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
    // Only the invalidateAll bit attaches the click listener. setListener sets 0x1, and 0x1 & 0x2
    // = 0, so a new listener does not re-run this step. None is needed, because the callback reads
    // mListener when the click arrives.
    if ((dirtyFlags & 0x2L) != 0) {
      this.llPay.setOnClickListener(mCallback1);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // sourceId is ignored, since 1 is the only id in use. If the listener is null or is not a
    // GuideCallback, the click does nothing.
    if (mListener instanceof com.fennovo.jizhang.module.vip.guide.GuideCallback) {
      ((com.fennovo.jizhang.module.vip.guide.GuideCallback) mListener).onViewClick(callbackArg_0);
    }
  }
}
