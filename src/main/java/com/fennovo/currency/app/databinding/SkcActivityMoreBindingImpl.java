/*
 * Implements the binding of the "more" screen. The constructor maps three views and schedules a
 * first bind. The list shown is the view model's observable items list, watched through slot 0. A
 * new view model, a change inside that list, or a full invalidate each set a dirty bit. Any of
 * these bits makes executeBindings read the list again, move the observer onto it and hand it to
 * MoreBindingAdapters.bindItems.
 */
package com.fennovo.currency.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovo.currency.app.R;
import com.fennovo.invoice.helper.BR;

/**
 * Finds the views of skc_activity_more: the root carries the tag layout/skc_activity_more_0, the
 * other views are found by their ids. moreListView lists the view model's items
 * (MoreBindingAdapters.bindItems, app:items).
 */
public class SkcActivityMoreBindingImpl extends SkcActivityMoreBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.moreListView, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Bits are 0x1 items changed, 0x2 viewModel and 0x4 full rebind; -1 is replaced by 0x4 when
   * invalidateAll runs in the constructor.
   */
  private long mDirtyFlags = -1L;

  public SkcActivityMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills an array of 3 views: the root at index 0, then moreListView at 1 and
    // toolbar at 2, as sViewsWithIds maps their ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private SkcActivityMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable slot: registration id 0, viewModel.items.
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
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
    if (BR.viewModel == variableId) {
      setViewModel((com.fennovo.currency.app.module.more.MoreViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.fennovo.currency.app.module.more.MoreViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelItems((androidx.databinding.ObservableArrayList<com.fennovo.currency.app.module.more.MoreItem>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<com.fennovo.currency.app.module.more.MoreItem> ViewModelItems, int fieldId) {
    // Only fieldId 0 marks the list dirty; any other id returns false and causes no rebind.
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.fennovo.currency.app.module.more.MoreViewModel viewModel = mViewModel;
    androidx.databinding.ObservableArrayList<com.fennovo.currency.app.module.more.MoreItem> viewModelItems = null;

    // Mask 0x7 covers all three bits. Example: a change inside the list sets only 0x1, which still
    // passes, so the list is read again.
    if ((dirtyFlags & 0x7L) != 0) {

        // read viewModel.items
        if (viewModel != null) {
          // A null view model leaves viewModelItems null.
          viewModelItems = viewModel.getItems();
        }
        // Moves slot 0's observer to the current list, so changes to a list that has been replaced
        // no longer reach onFieldChange; a null list leaves slot 0 unobserved.
        updateRegistration(0, viewModelItems);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // Runs whenever the mask passes, even when the list is null.
      com.fennovo.currency.app.module.more.MoreBindingAdapters.bindItems(this.moreListView, viewModelItems);
    }
  }
}
