/*
 * Keeps rvDetailList showing the view model's ObservableArrayList of items. setViewModel marks bit
 * 0x2 and requests a rebind. executeBindings then reads the list, registers a listener on it in
 * observer slot 0, and passes it to MoreBindingAdapters.bindItems. When that list later changes,
 * onFieldChange marks bit 0x1, and the next pass hands the same list to bindItems again.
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
 * Finds the views of sk_more_operation_fragment: the root carries the tag
 * layout/sk_more_operation_fragment_0, the other views are found by their ids. Binds the view
 * model's items onto rvDetailList and listens to the list.
 */
public class SkMoreOperationFragmentBindingImpl extends SkMoreOperationFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 1 holds rvDetailList; slot 0 is the tagged root.
    sViewsWithIds.put(R.id.rvDetailList, 1);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  private long mDirtyFlags = -1L;

  public SkMoreOperationFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the root and rvDetailList.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private SkMoreOperationFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observer slot, used for the items list.
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x4 is the full-invalidate flag, separate from the two data flags.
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
    // Only viewModel is accepted; other ids return false.
    if (BR.viewModel == variableId) {
      setViewModel((com.fennovo.jizhang.module.more.SkMoreOperationViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.fennovo.jizhang.module.more.SkMoreOperationViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only registered observable: the items list.
    switch (localFieldId) {
      case 0:
        return onChangeViewModelItems(fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelItems(int fieldId) {
    // A change event carrying BR._all marks items dirty. Returning true asks ViewDataBinding for a
    // rebind; any other field id is ignored.
    if (fieldId == BR._all) {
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
      // Copies and clears the flags under the lock, so a change arriving during the pass sets them
      // again and triggers another rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.more.SkMoreOperationViewModel.ViewItem> viewModelItems = null;
    com.fennovo.jizhang.module.more.SkMoreOperationViewModel viewModel = mViewModel;

    // The mask 0x7 covers all three flags, so any of them causes a rebind. For example, after
    // setViewModel the flags are 0x2, and 0x2 & 0x7 is nonzero.
    if ((dirtyFlags & 0x7L) != 0) {
      if (viewModel != null) {
        // read viewModel.items
        viewModelItems = viewModel.getItems();
      }
      // Moves the list listener to the current list. With a null model the list is null, which
      // drops the old registration and passes null to bindItems.
      updateRegistration(0, viewModelItems);
      com.fennovo.jizhang.module.more.MoreBindingAdapters.bindItems(this.rvDetailList, viewModelItems);
    }
  }
  /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
