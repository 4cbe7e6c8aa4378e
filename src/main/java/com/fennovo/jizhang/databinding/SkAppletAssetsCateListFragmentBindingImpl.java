/*
 * Keeps rvCateList in step with the view model's observable cates list for
 * sk_applet_assets_cate_list_fragment. setViewModel sets dirty bit 0x1, invalidateAll sets 0x2,
 * and a change reported by the watched list sets 0x4 through onFieldChange. On each pass
 * executeBindings fetches viewModel.getCates(), re-registers that list as local field 0 and hands
 * it to AssetsBindingAdapter.setCateItems. Replacing the view model therefore also moves the watch
 * to the new list.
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
 * Finds the views of sk_applet_assets_cate_list_fragment: the root carries the tag
 * layout/sk_applet_assets_cate_list_fragment_0, the other views are found by their ids.
 */
public class SkAppletAssetsCateListFragmentBindingImpl extends SkAppletAssetsCateListFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rvCateList, 1);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  private long mDirtyFlags = -1L;

  public SkAppletAssetsCateListFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private SkAppletAssetsCateListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 reserves slot 0 for the cates list watched in executeBindings.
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
    // Only BR.viewModel is accepted; other ids return false and change nothing.
    if (com.fennovo.invoice.helper.BR.viewModel == variableId) {
      setViewModel((com.fennovo.jizhang.assets.add.AssetsCateListViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable com.fennovo.jizhang.assets.add.AssetsCateListViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.fennovo.invoice.helper.BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelCates((androidx.databinding.ObservableArrayList<com.fennovo.jizhang.assets.add.AssetsCate>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelCates(androidx.databinding.ObservableArrayList<com.fennovo.jizhang.assets.add.AssetsCate> ViewModelCates, int fieldId) {
    // fieldId 0 marks the list dirty and returns true so a rebind is requested; other ids return
    // false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock: bits set while this pass runs stay in mDirtyFlags for
      // the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.fennovo.jizhang.assets.add.AssetsCateListViewModel viewModel = mViewModel;
    androidx.databinding.ObservableArrayList<com.fennovo.jizhang.assets.add.AssetsCate> viewModelCates = null;

    if ((dirtyFlags & 0x7L) != 0) {

        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
              // read viewModel.cates
              viewModelCates = viewModel.getCates();
            }
            // Registering null, as happens when viewModel or its cates is null, drops the watch on
            // any earlier list.
            updateRegistration(0, viewModelCates);
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // Runs for any of the three bits; setCateItems receives null when there is no view model or
      // list.
      com.fennovo.jizhang.assets.AssetsBindingAdapter.setCateItems(this.rvCateList, viewModelCates);
    }
  }
}
