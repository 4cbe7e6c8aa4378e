/*
 * Keeps rvDetailList in step with the view model's ObservableArrayList of LeaderboardItem.
 * setViewModel and invalidateAll set dirty bits and request a rebind. executeBindings reads the
 * current list, registers it as observed field 0 and hands it to LeaderboardBinder.bind. Once the
 * list is registered, a change to it reaches onFieldChange, which sets 0x1 and leads to another
 * rebind, so the list is rebound without the view model being set again.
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
 * Finds the views of sk_leaderboard_fragment: the root carries the tag layout/sk_leaderboard_fragment_0, the other views are found by
 * their ids. Binds the view model's items to rvDetailList through LeaderboardBinder. Dirty bits: 0x1 the list's contents,
 * 0x2 the viewModel reference, 0x4 a full invalidation.
 */
public class SkLeaderboardFragmentBindingImpl extends SkLeaderboardFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rvDetailList, 1);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  private long mDirtyFlags = -1L;

  public SkLeaderboardFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private SkLeaderboardFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 local field: slot 0 holds the observed item list.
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
      // 0x4 alone is enough for a full refresh, because executeBindings tests the mask 0x7, which
      // includes it.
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
    if (BR.viewModel == variableId) {
      setViewModel((com.fennovo.jizhang.module.chart.leaderboard.LeaderboardViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.fennovo.jizhang.module.chart.leaderboard.LeaderboardViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0 is watched, and BR._all is the id a whole-object change carries, so a list
    // change marks 0x1; other notifications are ignored.
    if (localFieldId == 0 && fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.fennovo.jizhang.module.chart.leaderboard.LeaderboardViewModel viewModel = mViewModel;
    androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.chart.leaderboard.LeaderboardItem> viewModelItems = null;
    if ((dirtyFlags & 0x7L) != 0) {
      if (viewModel != null) {
        viewModelItems = viewModel.getItems();
      }
      // Re-registering slot 0 moves the listener from any previous list to this one; with a null
      // view model the list is null and the old listener is dropped.
      updateRegistration(0, viewModelItems);
      // Runs on every dirty pass, even when viewModelItems is null.
      com.fennovo.jizhang.module.chart.leaderboard.LeaderboardBinder.bind(this.rvDetailList, viewModelItems);
    }
  }
}
