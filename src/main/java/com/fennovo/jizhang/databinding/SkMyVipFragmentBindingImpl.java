/*
 * Implements the fragment binding: it maps the views once, keeps a word of dirty bits, and on each
 * pass pushes the view model's item list into rvData and wires the pay bar's click. Setters and
 * list-change callbacks only set bits and request a rebind. executeBindings later snapshots and
 * clears the bits and does the work for the ones that were set. A click on llPay comes back
 * through _internalCallbackOnClick, which reads the presenter at that moment, so replacing the
 * presenter needs no rebind.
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
 * Finds the views of sk_my_vip_fragment: the root carries the tag layout/sk_my_vip_fragment_0, the
 * other views are found by their ids. The view model's rows fill the list (items), the pay bar's
 * click goes to the presenter's refreshPrivileges.
 */
public class SkMyVipFragmentBindingImpl extends SkMyVipFragmentBinding implements com.fennovo.jizhang.click.PositionClickListener.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Each value is the slot in the bindings array that mapBindings fills and the constructor
    // reads. Slot 0 is the root, so the ids take slots 1 to 12.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.llBottom, 1);
    sViewsWithIds.put(R.id.llError, 2);
    sViewsWithIds.put(R.id.llLoading, 3);
    sViewsWithIds.put(R.id.llPay, 4);
    sViewsWithIds.put(R.id.loading, 5);
    sViewsWithIds.put(R.id.rvData, 6);
    sViewsWithIds.put(R.id.toolbar, 7);
    sViewsWithIds.put(R.id.toolbarBg, 8);
    sViewsWithIds.put(R.id.tvOriginPrice, 9);
    sViewsWithIds.put(R.id.tvPrice, 10);
    sViewsWithIds.put(R.id.tvPriceAction, 11);
    sViewsWithIds.put(R.id.tvPriceDiscount, 12);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Bits: 0x1 item list changed, 0x2 presenter set, 0x4 view model set, 0x8 full rebind. The word
   * starts at -1L, with every bit set, until the constructor's invalidateAll narrows it to 0x8.
   */
  private long mDirtyFlags = -1L;
  @Nullable
  private final View.OnClickListener mCallback1;

  public SkMyVipFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is the slot count: the root plus the twelve ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private SkMyVipFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 observable field, matching the single registration slot 0 that the item list uses.
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (androidx.appcompat.widget.Toolbar) bindings[7]
        , (androidx.appcompat.widget.Toolbar) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag that mapBindings read; setRootTag then records this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Created once with the number 1; _internalCallbackOnClick does not use its sourceId, so the
    // number has no effect on what a click does.
    mCallback1 = new com.fennovo.jizhang.click.PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so any pending bits fold into 0x8. That bit lies inside the 0xd
      // mask and also triggers the click wiring, so it covers all the work.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True while any bit is set, that is, from a setter or list change until executeBindings has
      // cleared the word.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only viewModel can be set by id. Any other id, presenter included, returns false and leaves
    // the binding untouched.
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((com.fennovo.jizhang.module.vipnew.MyVIPViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPresenter(@Nullable java.lang.Object presenter) {
    this.mPresenter = presenter;
    synchronized(this) {
      // Only marks the bit. executeBindings tests 0xd and 0x8, and neither includes 0x2, so a new
      // presenter rewrites no view.
      mDirtyFlags |= 0x2L;
    }
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable com.fennovo.jizhang.module.vipnew.MyVIPViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the item list registered in executeBindings. Any other slot or field id returns
    // false and marks nothing.
    if (localFieldId == 0 && fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The snapshot and clear happen under the lock, so a setter running during the pass sets
      // fresh bits for the next pass instead of having them lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.fennovo.jizhang.module.vipnew.MyVIPViewModel viewModel = mViewModel;
    androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.vipnew.VipItem> viewModelItems = null;
    // 0xd is 0x1|0x4|0x8. Example: setViewModel leaves 0x4, and 0x4 & 0xd = 0x4, so the items are
    // read again. setPresenter alone leaves 0x2, and 0x2 & 0xd = 0, so this block is skipped.
    if ((dirtyFlags & 0xdL) != 0) {
      if (viewModel != null) {
        viewModelItems = viewModel.getItems();
      }
      // Runs even when viewModelItems is null, which drops the listener on the previous list so
      // that its changes stop marking this binding dirty.
      updateRegistration(0, viewModelItems);
    }
    if ((dirtyFlags & 0x8L) != 0) {
      // Runs only on a full rebind, because mCallback1 is final and never changes after
      // construction.
      this.llPay.setOnClickListener(mCallback1);
    }
    // A null view model or a null list leaves rvData's current content in place.
    if ((dirtyFlags & 0xdL) != 0 && viewModelItems != null) {
      com.fennovo.jizhang.module.vipnew.VipBindingAdapters.bindItems(this.rvData, viewModelItems);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // With any other presenter type, or null, the click does nothing.
    if (mPresenter instanceof com.fennovo.jizhang.module.vipnew.VipNewView) {
      ((com.fennovo.jizhang.module.vipnew.VipNewView) mPresenter).refreshPrivileges();
    }
  }
}
