/*
 * Implements the bill-item binding with two dirty bits: 0x4 means a full rebind and 0x2 a new view
 * model. The constructor maps the inflated views, creates one click listener and calls
 * invalidateAll, so the first executeBindings attaches that listener to billItemView. A click
 * reaches _internalCallbackOnClick, which calls onLoadMore on whichever view model is current when
 * the click happens. Because of that, setting the view model does not need to rebind any view.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.click.PositionClickListener;

public class SkDiscoverItemBillBindingImpl extends SkDiscoverItemBillBinding implements com.fennovo.jizhang.click.PositionClickListener.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  @NonNull
  private final FrameLayout mboundView0;
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  /**
   * All bits are set at first; the constructor's invalidateAll replaces this with 0x4 before any
   * binding pass runs.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // These views carry only an id and no binding tag, so they are mapped to fixed slots: slot 2
    // becomes topBgView and slot 3 becomes dividerView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top_bg, 2);
    sViewsWithIds.put(2131299874, 3);
  }

  public SkDiscoverItemBillBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: 0 is the root FrameLayout, 1 is the tagged bill item view, and 2 and 3 come from
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private SkDiscoverItemBillBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.fennovo.jizhang.module.subviews.bill.BillItemView) bindings[1]
        , (android.view.View) bindings[2]
        , (android.view.View) bindings[3]
        );
    // Clears the tag that mapping relied on, so the view carries no leftover binding tag.
    this.billItemView.setTag(null);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing, so a pending 0x2 is absorbed into the full rebind.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (15 == variableId) {
      setBill((com.fennovo.jizhang.module.discover.SkDiscoverItem.BillItem) variable);
    }
    else if (17 == variableId) {
      setViewModel((com.fennovo.jizhang.module.discover.DiscoverListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBill(@Nullable com.fennovo.jizhang.module.discover.SkDiscoverItem.BillItem Bill) {
    // Only stores the item; it sets no dirty bit, and executeBindings reads nothing from it.
    this.mBill = Bill;
  }

  @Override
  public void setViewModel(@Nullable com.fennovo.jizhang.module.discover.DiscoverListener ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // executeBindings does not test bit 0x2. For example, flags of 0x2 give 0x2 & 0x4 = 0, so
        // the pass that follows attaches nothing and only clears the flags.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Flags are copied and cleared under the lock, so a setter that runs during binding sets a
        // fresh bit and schedules another pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x4L) != 0) {

      this.billItemView.setOnClickListener(mCallback1);
    }
  }

  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    com.fennovo.jizhang.module.discover.DiscoverListener viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // mViewModel is read once into a local, so the null check and the call act on the same object
    // even if the field changes on another thread. With no view model, the click is dropped.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {




      viewModel.onLoadMore();
    }
  }
}
