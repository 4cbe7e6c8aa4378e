/*
 * Binds sc_fragment_my_class to a MyClassActivityViewModel: the view model's items list is passed
 * through BindingAdapters.setMyClassItems to the list view and watched for changes. The
 * constructor maps the root and four ids and passes the list, error and refresh views to the
 * superclass with one observable field slot. Setting the view model, invalidating, or a change in
 * the watched list all set a bit that executeBindings tests with the mask 0xe. It then reads items
 * again, moves the watch to that list and hands it to the adapter.
 */
package com.fennovo.starclass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovo.invoice.helper.BR;
import com.fennovo.starclass.R;

/**
 * Finds the views of sc_fragment_my_class: the root carries the tag layout/sc_fragment_my_class_0, the other views are found by
 * their ids. The layout has no expressions; the variables are kept for the code that reads them.
 */
public class ScFragmentMyClassBindingImpl extends ScFragmentMyClassBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot numbers match the casts in the private constructor: 3 is the list, 1 the error view, 4
    // the refresh layout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.errorView, 1);
    sViewsWithIds.put(R.id.getViewModel, 2);
    sViewsWithIds.put(R.id.myClassListView, 3);
    sViewsWithIds.put(R.id.refreshLayout, 4);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Bit 0x1 marks the item state variable, 0x2 viewModel, 0x4 a full invalidation and 0x8 a change
   * inside the watched items list.
   */
  private long mDirtyFlags = -1L;

  public ScFragmentMyClassBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ScFragmentMyClassBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 gives the runtime one observable field slot, slot 0, used for viewModel.items.
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (com.fennovo.jizhang.common.widget.SharkCommonLoadErrorView) bindings[1]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 falls inside the 0xe mask, so a full invalidation re-reads and re-sends the items.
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
    // BR.view is routed to setItemState, and BR.viewModel to setViewModel; a value of the wrong
    // type makes the cast throw ClassCastException.
    if (BR.view == variableId) {
      setItemState((com.fennovo.starclass.module.myclass.MyClassView) variable);
    }     else if (BR.viewModel == variableId) {
      setViewModel((com.fennovo.starclass.module.myclass.MyClassActivityViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemState(@Nullable com.fennovo.starclass.module.myclass.MyClassView view) {
    this.mItemState = view;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // The notification uses BR.view, the id this variable is set by in setVariable.
    notifyPropertyChanged(BR.view);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable com.fennovo.starclass.module.myclass.MyClassActivityViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Bit 0x2 is inside the 0xe mask, so the next bind reads items from the new view model.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the list registered by updateRegistration in executeBindings; any other
        // slot reports no change.
        return onChangeViewModelItems((androidx.databinding.ObservableArrayList<com.fennovo.starclass.module.myclass.MyClassSection>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<com.fennovo.starclass.module.myclass.MyClassSection> ViewModelItems, int fieldId) {
    // fieldId 0 is the all-properties id. Marking 0x8 and returning true makes the runtime
    // schedule a rebind that re-sends the list; other ids return false and cause none.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Copied to a local so the whole bind works with one view model even if setViewModel runs
    // meanwhile.
    com.fennovo.starclass.module.myclass.MyClassActivityViewModel viewModel = mViewModel;
    androidx.databinding.ObservableArrayList<com.fennovo.starclass.module.myclass.MyClassSection> viewModelItems = null;

    // 0xe is 0x2, 0x4 and 0x8 together. Example: after setItemState alone the flags are 0x1, and
    // 0x1 & 0xe is 0, so nothing is read or sent; after setViewModel they are 0x2, which passes.
    if ((dirtyFlags & 0xeL) != 0) {

        if ((dirtyFlags & 0xeL) != 0) {

            if (viewModel != null) {
              // read viewModel.items
              viewModelItems = viewModel.getItems();
            }
            // Moves the watch in slot 0 to the current list. With a null list the previous watch
            // is dropped, so a list the view model no longer returns no longer triggers binds.
            updateRegistration(0, viewModelItems);
        }
    }
    if ((dirtyFlags & 0xeL) != 0) {

      // Receives null when viewModel is null or its getItems returns null.
      com.fennovo.starclass.image.BindingAdapters.setMyClassItems(this.recyclerView, viewModelItems);
    }
  }
}
