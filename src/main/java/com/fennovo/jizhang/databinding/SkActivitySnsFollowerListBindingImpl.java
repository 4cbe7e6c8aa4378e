/*
 * Connects sk_activity_sns_follower_list to a FollowerListViewModel and shows its items list in
 * rvList. setViewModel and changes to the observed list set bits in mDirtyFlags and request a
 * rebind. executeBindings takes and clears the bits, reads viewModel.items, moves the single list
 * listener (local field 0) onto it, and hands the list to FollowerBindingAdapters.bindItems. The
 * other four views are only looked up and exposed, never bound.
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
 * Finds the views of sk_activity_sns_follower_list: the root carries the tag
 * layout/sk_activity_sns_follower_list_0, the other views are found by their ids. The list shows the
 * view model's items.
 */
public class SkActivitySnsFollowerListBindingImpl extends SkActivitySnsFollowerListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The slot numbers here must match the bindings indices cast in the private constructor. Slot
    // 0 is the root.
    sViewsWithIds.put(R.id.avLoading, 1);
    sViewsWithIds.put(R.id.errorView, 2);
    sViewsWithIds.put(R.id.footer, 3);
    sViewsWithIds.put(R.id.refreshLayout, 4);
    sViewsWithIds.put(R.id.rvList, 5);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Bit 0x1 is the items list, 0x2 is viewModel and 0x4 is a full invalidate. The constructor's
   * invalidateAll replaces the initial all-ones value with 0x4.
   */
  private long mDirtyFlags = -1L;

  public SkActivitySnsFollowerListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 6 is the root slot plus the five id slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private SkActivitySnsFollowerListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (com.wang.avi.AVLoadingIndicatorView) bindings[1]
        , (com.fennovo.jizhang.module.sns.common.SnsLoadErrorView) bindings[2]
        , (com.scwang.smartrefresh.layout.footer.ClassicsFooter) bindings[3]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's layout tag now that it has been mapped, and setRootTag then links the root
    // view to this binding object.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules the first binding pass so that rvList gets the list without any setter being
    // called.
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
    // Returns false for any other variable id so that a caller setting variables by id can tell
    // the layout has no such variable. A value of the wrong type fails the cast.
    if (BR.viewModel == variableId) {
      setViewModel((com.fennovo.jizhang.module.sns.follower.FollowerListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.fennovo.jizhang.module.sns.follower.FollowerListViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // 0x2 falls within the 0x7 mask, so replacing the view model always re-reads items on the
      // next pass.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the items list, is registered. Any other id is ignored and returns
    // false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelItems((androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.sns.follower.FollowerListItem>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.sns.follower.FollowerListItem> ViewModelItems, int fieldId) {
    // Only a BR._all notice from the list sets 0x1. Other field ids leave the flags unchanged and
    // request no rebind.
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
      // The flags are taken and cleared under the lock, so a change during binding sets a fresh
      // bit for another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.fennovo.jizhang.module.sns.follower.FollowerListViewModel viewModel = mViewModel;
    androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.sns.follower.FollowerListItem> viewModelItems = null;

    // Every flag in this class falls within 0x7, so any pending change re-reads the list.
    if ((dirtyFlags & 0x7L) != 0) {

        if (viewModel != null) {
          // read viewModel.items
          viewModelItems = viewModel.getItems();
        }
        // This re-targets the listener at the current list, or removes it when the list is null.
        updateRegistration(0, viewModelItems);
    }
    // batch finished
    if ((dirtyFlags & 0x7L) != 0 && viewModelItems != null) {
      // api target 1

      com.fennovo.jizhang.module.sns.follower.FollowerBindingAdapters.bindItems(this.rvList, viewModelItems);
    }
  }
}
