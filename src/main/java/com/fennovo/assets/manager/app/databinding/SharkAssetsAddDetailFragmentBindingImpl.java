/*
 * Keeps the detail list in step with the view model. Setting the view model, or a change in its
 * items list, sets a dirty bit. The next binding pass then reads getItems() and hands the rows to
 * AddBindingAdapters.bindDetailItems. The bits sit in mDirtyFlags under the binding's lock. The
 * handler is stored but not read while binding.
 */
package com.fennovo.assets.manager.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovo.assets.manager.app.R;
import com.fennovo.invoice.helper.BR;

/**
 * Binds shark_assets_add_detail_fragment: the root carries the tag layout/shark_assets_add_detail_fragment_0; the rows
 * (detailList, items) are viewModel.items, observed as local field 0.
 */
public class SharkAssetsAddDetailFragmentBindingImpl extends SharkAssetsAddDetailFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Index 1 of the array that mapBindings fills is detailList; index 0 is the root layout.
    sViewsWithIds.put(R.id.detailList, 1);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  private long mDirtyFlags = -1L;

  public SharkAssetsAddDetailFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private SharkAssetsAddDetailFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field: only the items list is observed, as field 0.
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Forces the first pass to run even before a view model is set; with none set, that pass only
    // clears field 0's observation.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (com.fennovo.jizhang.BR.handler == variableId) {
      setHandler((java.lang.Object) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((com.fennovo.assets.manager.app.module.add.SharkAssetsAddDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHandler(@Nullable java.lang.Object handler) {
    this.mHandler = handler;
    synchronized(this) {
      // Bit 0x1 lies outside the mask that executeBindings checks, so a handler change alone
      // schedules a pass that updates no view.
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable com.fennovo.assets.manager.app.module.add.SharkAssetsAddDetailViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // After construction the flags are 0x4; setting a view model makes them 0x6, and the next pass
    // reads its items.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // viewModel.items changed
        synchronized(this) {
          mDirtyFlags |= 0x8L;
        }
        // Returning true asks the base class to schedule a rebind; changes reported for other
        // field ids are ignored.
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Taking and clearing the flags under the lock means a bit set while binding runs is kept
      // for the next pass.
      mDirtyFlags = 0;
    }
    com.fennovo.assets.manager.app.module.add.SharkAssetsAddDetailViewModel viewModel = mViewModel;
    androidx.databinding.ObservableArrayList<com.fennovo.assets.manager.app.data.bean.AddDetailItemInterface> viewModelItems = null;

    // 0xe = 0x2 (viewModel) | 0x4 (full invalidate) | 0x8 (items changed)
    if ((dirtyFlags & 0xeL) != 0) {
      if (viewModel != null) {
        // read viewModel.items
        viewModelItems = viewModel.getItems();
      }
      // Points field 0 at the list just read, or at nothing when it is null, so only the current
      // view model's list reaches onFieldChange.
      updateRegistration(0, viewModelItems);
      // A null view model or list leaves the RecyclerView's current rows as they are.
      if (viewModelItems != null) {
        com.fennovo.assets.manager.app.module.add.AddBindingAdapters.bindDetailItems(this.detailList, viewModelItems);
      }
    }
  }
}
