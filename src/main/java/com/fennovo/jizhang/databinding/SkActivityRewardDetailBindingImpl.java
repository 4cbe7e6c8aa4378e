/*
 * Drives the reward-detail layout from a RewardDetailViewModel, binding its observable
 * RewardDetailItem list into the RecyclerView. mapBindings resolves nine slots; the constructor
 * passes them to the parent, clears tags on slots 0 to 2, then calls invalidateAll to schedule the
 * first pass. Changes arrive as bits in mDirtyFlags from setViewModel, onFieldChange and
 * invalidateAll. executeBindings turns them into a fresh getItems read, a listener update and a
 * call to LotteryListBindingAdapter.bindRewardDetailItems.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.module.reward.viewmodel.RewardDetailViewModel;

public class SkActivityRewardDetailBindingImpl extends SkActivityRewardDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  // view id -> binding index
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 3 to 8 come from this id table; slots 1 and 2, with root slot 0, are located without
    // it.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.avLoading, 3);
    sViewsWithIds.put(2131299221, 4);
    sViewsWithIds.put(2131297672, 5);
    sViewsWithIds.put(2131297626, 6);
    sViewsWithIds.put(2131297449, 7);
    sViewsWithIds.put(2131297437, 8);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;

  public SkActivityRewardDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 9 slots, indices 0 to 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private SkActivityRewardDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast must match the view type at its slot; refreshLayout is slot 4, its header slot 5
    // and its footer slot 6.
    super(bindingComponent, root, 1, (com.google.android.material.appbar.AppBarLayout) bindings[1], (com.wang.avi.AVLoadingIndicatorView) bindings[3], (com.fennovo.jizhang.module.sns.common.SnsCommonNoDataView) bindings[8], (com.fennovo.jizhang.module.sns.common.SnsLoadErrorView) bindings[7], (com.scwang.smartrefresh.layout.footer.ClassicsFooter) bindings[6], (com.scwang.smartrefresh.layout.header.ClassicsHeader) bindings[5], (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4], (androidx.recyclerview.widget.RecyclerView) bindings[2]);
    this.appBarLayout.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    // Called last so the first pass finds every field set; it also replaces the all-ones start
    // value of mDirtyFlags with 0x4.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 by itself already forces the whole pass, so other pending bits are dropped.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Id 26 is the only variable; other ids return false with nothing set.
    boolean variableSet = true;
    // 26: id of the viewModel variable
    if (26 == variableId) {
      setViewModel((com.fennovo.jizhang.module.reward.viewmodel.RewardDetailViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable RewardDetailViewModel Variable) {
    this.viewModel = Variable;
    synchronized (this) {
      // Sets bit 0x2 before requesting the rebind so the scheduled pass sees it.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the items list, is watched; unknown ids return false.
    switch (localFieldId) {
      case 0:
        return onChangeViewModelItems((androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.reward.bean.RewardDetailItem>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelItems(
      androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.reward.bean.RewardDetailItem> ViewModelItems,
      int fieldId) {
    // Marks bit 0x1 only for fieldId 0, the id that list callbacks report; true tells the base
    // class to rebind.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and reset under one lock, so a bit raised mid-pass survives for the next pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.reward.bean.RewardDetailItem> viewModelItems = null;
    // One read of the field keeps the pass consistent if setViewModel runs concurrently.
    com.fennovo.jizhang.module.reward.viewmodel.RewardDetailViewModel viewModel = this.viewModel;

    // Example: invalidateAll leaves 0x4, and 0x4 & 0x7 = 4, so items are read even though no
    // specific change was reported.
    if ((dirtyFlags & 0x7L) != 0) {

      if (viewModel != null) {
        // read viewModel.items
        viewModelItems = viewModel.getItems();
      }
      // Passing the new list, or null, re-points listener 0, so the current list's changes set bit
      // 0x1.
      updateRegistration(0, viewModelItems);

    }
    if ((dirtyFlags & 0x7L) != 0) {

      // Receives null items when there is no view model.
      com.fennovo.jizhang.module.reward.binding.LotteryListBindingAdapter.bindRewardDetailItems(
          this.recyclerView, viewModelItems);
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): viewModel.items
    flag 1 (0x2L): viewModel
    flag 2 (0x4L): invalidate all
flag mapping end*/
}
