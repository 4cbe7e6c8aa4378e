/*
 * Connects the sk_activity_smart_message layout to a SmartMessageViewModel and keeps two
 * RecyclerViews in step with two observable lists: the view model's items go to rvMessage and its
 * menuItems go to rvBtmTag. setViewModel and the list listeners set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits and re-reads only the lists
 * whose bits are set. Before passing each list to SmartMessageBinding, it re-registers a listener
 * on that list, so later list edits come back through onFieldChange as fresh dirty bits.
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
 * Finds the views of sk_activity_smart_message: the root carries the tag
 * layout/sk_activity_smart_message_0, the other views are found by their ids. Binds the view
 * model's messages onto rvMessage and its tags onto rvBtmTag, and listens to both lists.
 */
public class SkActivitySmartMessageBindingImpl extends SkActivitySmartMessageBinding {

  /**
   * Null because this layout includes no other binding layouts, so mapBindings has no include
   * slots to fill.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps each view id to its slot in the bindings array; slot 0 is taken by the root, which is
   * found by its layout tag instead.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container, 1);
    sViewsWithIds.put(R.id.rvBtmTag, 2);
    sViewsWithIds.put(R.id.rvMessage, 3);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * One bit per source, as in the flag mapping at the end of the class. It starts with every bit
   * set, but the constructor's invalidateAll replaces that with 0x8 before any binding runs.
   */
  private long mDirtyFlags = -1L;

  public SkActivitySmartMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 4 is the root slot plus the three id slots 1 to 3 listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private SkActivitySmartMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the number of observables this binding listens to: local field 0 is the items list
    // and local field 1 is the menuItems list. The casts must follow the slot numbers in
    // sViewsWithIds.
    super(bindingComponent, root, 2
        , (android.widget.LinearLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 lies inside both masks used in executeBindings (0xd and 0xe), so a full invalidate
      // rebinds both RecyclerViews on the next pass.
      mDirtyFlags = 0x8L;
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
      setViewModel((com.fennovo.jizhang.module.smartmessage.SmartMessageViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.fennovo.jizhang.module.smartmessage.SmartMessageViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // 0x4 is also inside both masks, so a new view model, or null, re-reads and rebinds both
      // lists.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // These ids match the first argument of the updateRegistration calls in executeBindings. An
    // unknown id returns false and leaves the flags alone.
    switch (localFieldId) {
      case 0:
        return onChangeViewModelItems(fieldId);
      case 1:
        return onChangeViewModelMenuItems(fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelItems(int fieldId) {
    // Only a BR._all notice marks the list dirty. Any other field id returns false and requests
    // nothing.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelMenuItems(int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a change that arrives while binding
      // sets a new bit and gets its own pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableArrayList<com.fennovo.jizhang.dbsub.SmartMessage> viewModelItems = null;
    androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.smartmessage.tag.SmartMessageTag> viewModelMenuItems = null;
    com.fennovo.jizhang.module.smartmessage.SmartMessageViewModel viewModel = mViewModel;

    // 0xd is items, viewModel or invalidate. For example, a change to menuItems alone sets 0x2,
    // and 0x2 & 0xd is 0, so rvMessage is left untouched.
    if ((dirtyFlags & 0xdL) != 0) {
      if (viewModel != null) {
        // read viewModel.items
        viewModelItems = viewModel.getItems();
      }
      // This moves the listener to the current list. With a null view model, null is passed, which
      // drops the old listener, and bindItems receives null.
      updateRegistration(0, viewModelItems);
      com.fennovo.jizhang.module.smartmessage.SmartMessageBinding.bindItems(this.rvMessage, viewModelItems);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      if (viewModel != null) {
        // read viewModel.menuItems
        viewModelMenuItems = viewModel.getMenuItems();
      }
      updateRegistration(1, viewModelMenuItems);
      com.fennovo.jizhang.module.smartmessage.SmartMessageBinding.bindTagItems(this.rvBtmTag, viewModelMenuItems);
    }
  }
  /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel.menuItems
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
