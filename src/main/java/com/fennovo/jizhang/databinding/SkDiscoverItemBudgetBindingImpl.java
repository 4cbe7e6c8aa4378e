/*
 * Implements the budget binding. The constructor maps the root FrameLayout and the budget view,
 * creates one click listener and schedules a full rebind, and that rebind's executeBindings
 * attaches the listener to budgetView. A click then calls onEmpty on the view model current at
 * that moment. Setting the view model marks bit 0x2, which executeBindings does not test, so only
 * the full-rebind bit 0x4 changes any view.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.click.PositionClickListener;

public class SkDiscoverItemBudgetBindingImpl extends SkDiscoverItemBudgetBinding implements com.fennovo.jizhang.click.PositionClickListener.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  @NonNull
  private final FrameLayout mboundView0;
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Null because both views used here are tagged in the layout, so no id-only view needs
    // mapping.
    sViewsWithIds = null;
  }

  public SkDiscoverItemBudgetBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two slots: index 0 is the root FrameLayout and index 1 is the budget view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private SkDiscoverItemBudgetBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.fennovo.jizhang.module.subviews.budget.BudgetView) bindings[1]
        );
    this.budgetView.setTag(null);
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
    // Ids 15 and 17 go to their setters. Any other id returns false, which tells the caller the
    // variable is not part of this layout.
    if (15 == variableId) {
      setDiscoverData((com.fennovo.jizhang.module.discover.SkDiscoverItem) variable);
    }
    else if (17 == variableId) {
      setViewModel((com.fennovo.jizhang.module.discover.DiscoverListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setDiscoverData(@Nullable com.fennovo.jizhang.module.discover.SkDiscoverItem DiscoverData) {
  }

  @Override
  public void setViewModel(@Nullable com.fennovo.jizhang.module.discover.DiscoverListener ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Example: after the first pass the flags are 0, and this makes them 0x2. Since 0x2 & 0x4
        // = 0, the next pass only clears them.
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
        // The snapshot and reset happen under the lock, so a change made while binding runs
        // schedules a new pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x4L) != 0) {

      this.budgetView.setOnClickListener(mCallback1);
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



    // The local copy keeps the null check and the call on the same object; with no view model, the
    // click does nothing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {




      viewModel.onEmpty();
    }
  }
}
