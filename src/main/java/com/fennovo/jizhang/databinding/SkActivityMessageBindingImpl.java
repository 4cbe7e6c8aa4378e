/*
 * Binds the message screen to a MessageViewModel by passing the view model's observable item list
 * to MessageItemsBinder.bindItems along with the RecyclerView. Three dirty bits drive it: 0x1 when
 * the watched list changes, 0x2 when a new view model is set, and 0x4 for a full invalidate.
 * executeBindings takes and clears them under the lock and rebinds when any is set. The list is
 * watched in local slot 0, and that registration is renewed on every bind, so it follows whichever
 * list the current view model returns.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;

public class SkActivityMessageBindingImpl extends SkActivityMessageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.loadingView, 3);
    sViewsWithIds.put(R.id.refreshLayout, 4);
    sViewsWithIds.put(R.id.header, 5);
    sViewsWithIds.put(R.id.footer, 6);
    sViewsWithIds.put(R.id.noData, 7);
    // Views without binding tags are found by id and put in slots 3 to 8; slots 0 to 2 come from
    // tags.
    sViewsWithIds.put(R.id.errorView, 8);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;

  // State
  private long mDirtyFlags = -1L;

  public SkActivityMessageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private SkActivityMessageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field: slot 0 holds the item list once executeBindings registers it.
    super(bindingComponent, root, 1, (com.google.android.material.appbar.AppBarLayout) bindings[1],
        (com.wang.avi.AVLoadingIndicatorView) bindings[3],
        (com.fennovo.jizhang.module.sns.common.SnsCommonNoDataView) bindings[8],
        (com.fennovo.jizhang.module.sns.common.SnsLoadErrorView) bindings[7],
        (com.scwang.smartrefresh.layout.footer.ClassicsFooter) bindings[6],
        (com.scwang.smartrefresh.layout.header.ClassicsHeader) bindings[5],
        (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4],
        (androidx.recyclerview.widget.RecyclerView) bindings[2]);
    this.appBarLayout.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 marks everything dirty and alone passes the 0x7 mask, so the next pass re-reads the
      // view model.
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
    boolean variableSet = true;
    // 26 is the view model variable; any other id is rejected with false.
    if (26 == variableId) {
      setViewModel((com.fennovo.jizhang.module.message.viewmodel.MessageViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(
      @Nullable com.fennovo.jizhang.module.message.viewmodel.MessageViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        // Slot 0 is the item list, so the observed object is cast back to that list type.
        return onChangeViewModelItems((androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.message.model.MessageItem>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelItems(
      androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.message.model.MessageItem> ViewModelItems,
      int fieldId) {
    // The list's change callbacks arrive with field id 0; returning true makes the base class
    // request a rebind, while false for other ids leaves the views alone.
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
    synchronized (this) {
      // Zeroing the flags under the lock lets a change that lands mid-bind set a fresh bit for the
      // next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.message.model.MessageItem> viewModelItems = null;
    com.fennovo.jizhang.module.message.viewmodel.MessageViewModel viewModel = mViewModel;

    // Example: an item added to the list sets 0x1; 0x1 & 0x7 is nonzero, so bindItems runs again
    // with the same list.
    if ((dirtyFlags & 0x7L) != 0) {
      // A null view model leaves viewModelItems null, so the slot is emptied and bindItems
      // receives null.
      if (viewModel != null) {
        // read viewModel.items
        viewModelItems = viewModel.getItems();
      }
      // Renewed on every dirty pass, so after a new view model is set, only its list can set bit
      // 0x1.
      updateRegistration(0, viewModelItems);

      com.fennovo.jizhang.module.message.MessageItemsBinder
          .bindItems(this.recyclerView, viewModelItems);
    }
  }
  /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
