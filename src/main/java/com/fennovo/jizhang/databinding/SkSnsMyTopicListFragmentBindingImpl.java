/*
 * Feeds the view model's observable item list into the RecyclerView through
 * UserProfileBindingAdapter.bindProfileList. Setting the view model sets a dirty bit.
 * executeBindings then reads viewModel.getItems(), registers that list as observed field 0 and
 * hands it to the adapter. Later edits to the list come back through onFieldChange, set their own
 * dirty bit and trigger the same path, so both list changes and view model swaps rebind the
 * RecyclerView.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.module.sns.profile.SnsUserProfileItem;

public class SkSnsMyTopicListFragmentBindingImpl extends SkSnsMyTopicListFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the refresh layout is found by id, in slot 2. The root in slot 0 and the RecyclerView
    // in slot 1 are found through binding tags.
    sViewsWithIds.put(R.id.refreshLayout, 2);
  }

  // views
  @NonNull
  private final FrameLayout rootLayout;
  // dirty flag
  private long mDirtyFlags = -1L;

  public SkSnsMyTopicListFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private SkSnsMyTopicListFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 1 reserves field 0 for the observed items list.
    super(bindingComponent, root, 1
        , (com.fennovo.jizhang.widget.MySmartRefreshLayout) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The dirty bits are 0x1 for a changed list, 0x2 for a newly set view model and 0x4 for
      // rebind all.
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
    if (26 == variableId) {
      setViewModel((com.fennovo.jizhang.module.sns.profile.SnsUserProfileActivityViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.fennovo.jizhang.module.sns.profile.SnsUserProfileActivityViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Field 0 is only ever registered with the items list in executeBindings, which is why the
        // object is cast to that list type.
        return onChangeViewModelItems((androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.sns.profile.SnsUserProfileItem>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelItems(ObservableArrayList<SnsUserProfileItem> ViewModelItems, int fieldId) {
    // A fieldId of 0 counts as a change to the list contents: bit 0x1 is set, and returning true
    // asks for a rebind.
    if (fieldId == 0) {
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
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.sns.profile.SnsUserProfileItem> viewModelItems = null;
    com.fennovo.jizhang.module.sns.profile.SnsUserProfileActivityViewModel viewModel = mViewModel;

    // Mask 0x7 covers all three bits, so any change re-reads the list and calls the adapter.
    // Example: adding an item sets 0x1, and 0x1 & 0x7 = 0x1, so bindProfileList gets the same list
    // again.
    if ((dirtyFlags & 0x7L) != 0) {



			if (viewModel != null) {
				// read viewModel.items
				viewModelItems = viewModel.getItems();
			}
			// updateRegistration swaps the observed list for the current one, so a new view
			// model's list replaces the old listener. With a null view model, null is registered,
			// which drops the previous listener, and bindProfileList receives null.
			updateRegistration(0, viewModelItems);
    }
    if ((dirtyFlags & 0x7L) != 0) {

      com.fennovo.jizhang.module.sns.profile.UserProfileBindingAdapter.bindProfileList(this.recyclerView, viewModelItems);
    }
  }
}
