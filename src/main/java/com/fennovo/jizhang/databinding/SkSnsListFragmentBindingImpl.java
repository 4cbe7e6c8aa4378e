/*
 * Finds the views of sk_sns_list_fragment and feeds the view model's item list to the
 * RecyclerView. The lookup array has six slots: slot 0 is the root and slots 1–5 are views mapped
 * by id, passed to the base constructor in slot order. Dirty bit 0x1 marks a new view model and
 * bit 0x2 marks a full invalidation. setViewModel or invalidateAll sets a bit and requests a
 * rebind, and executeBindings takes and clears the bits under the lock, then calls
 * SnsListBindingAdapter.bindItems. The view model is stored both in the base field and in
 * mViewModel, and executeBindings reads mViewModel.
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
 * Finds the views of sk_sns_list_fragment: the root carries the tag layout/sk_sns_list_fragment_0,
 * the other views are found by their ids. The list shows the view model's items.
 */
public class SkSnsListFragmentBindingImpl extends SkSnsListFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Each value is the slot the view lands in, and the private constructor casts slots 1–5 in
    // this same order. Changing a number here without changing the matching cast breaks the
    // lookup.
    sViewsWithIds.put(R.id.loadingIndicator, 1);
    sViewsWithIds.put(R.id.refreshLayout, 2);
    sViewsWithIds.put(R.id.raw_7f090d08, 3);
    sViewsWithIds.put(R.id.recyclerView, 4);
    sViewsWithIds.put(R.id.raw_7f090d0a, 5);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * executeBindings reads the view model from this field, which is null until setViewModel is
   * called.
   */
  @Nullable
  private com.fennovo.jizhang.module.sns.list.SnsListFragmentViewModel mViewModel;
  private long mDirtyFlags = -1L;

  public SkSnsListFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the size of the lookup array: the root plus five views mapped by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private SkSnsListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.wang.avi.AVLoadingIndicatorView) bindings[1]
        , (com.fennovo.jizhang.widget.MySmartRefreshLayout) bindings[2]
        , (com.fennovo.jizhang.module.sns.common.SnsCommonNoDataView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (com.fennovo.jizhang.module.sns.common.SnsLoadErrorView) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the full-invalidation bit, and the mask 0x3 in executeBindings includes it.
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
    // Only BR.viewModel is handled. Other ids return false, and a value of another type fails the
    // cast.
    if (BR.viewModel == variableId) {
      setViewModel((com.fennovo.jizhang.module.sns.list.SnsListFragmentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.fennovo.jizhang.module.sns.list.SnsListFragmentViewModel viewModel) {
    // The base field serves code that reads the binding's viewModel, and mViewModel is what
    // executeBindings reads. Both are set together so they stay equal.
    this.viewModel = this.mViewModel = viewModel;
    synchronized(this) {
      // OR-ing keeps any pending 0x2 alongside the new 0x1.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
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
      // The flags are taken and cleared under the lock, so a setViewModel that arrives during the
      // pass sets its bit again for another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.sns.common.SnsListItem> viewModelItems = null;
    com.fennovo.jizhang.module.sns.list.SnsListFragmentViewModel viewModel = mViewModel;

    // 0x3 combines view model 0x1 and invalidation 0x2. Later changes of the list reach the adapter
    // through the fragment's own list callback.
    if ((dirtyFlags & 0x3L) != 0) {
      // With a null view model the list stays null, and bindItems is still called with null for
      // the RecyclerView.
      if (viewModel != null) {
        // read viewModel.items
        viewModelItems = viewModel.getItems();
      }
      com.fennovo.jizhang.module.sns.list.SnsListBindingAdapter.bindItems(this.recyclerView, viewModelItems);
    }
  }
}
