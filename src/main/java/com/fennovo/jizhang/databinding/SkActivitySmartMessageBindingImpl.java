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
 * layout/sk_activity_smart_message_0, the other views are found by their ids. The layout has no
 * expressions; the variables are kept for the code that reads them.
 */
public class SkActivitySmartMessageBindingImpl extends SkActivitySmartMessageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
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
  private long mDirtyFlags = -1L;

  public SkActivitySmartMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private SkActivitySmartMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelItems((androidx.databinding.ObservableArrayList<com.fennovo.jizhang.dbsub.SmartMessage>) object, fieldId);
      case 1 :
        return onChangeViewModelMenuItems((androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.smartmessage.tag.SmartMessageTag>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<com.fennovo.jizhang.dbsub.SmartMessage> ViewModelItems, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelMenuItems(androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.smartmessage.tag.SmartMessageTag> ViewModelMenuItems, int fieldId) {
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
    com.fennovo.jizhang.module.smartmessage.SmartMessageViewModel viewModel = mViewModel;
    androidx.databinding.ObservableArrayList<com.fennovo.jizhang.dbsub.SmartMessage> viewModelItems = null;
    androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.smartmessage.tag.SmartMessageTag> viewModelMenuItems = null;

    if ((dirtyFlags & 0xfL) != 0) {

        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
              // read viewModel.items
              viewModelItems = viewModel.getItems();
            }
            updateRegistration(0, viewModelItems);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            if (viewModel != null) {
              // read viewModel.menuItems
              viewModelMenuItems = viewModel.getMenuItems();
            }
            updateRegistration(1, viewModelMenuItems);
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      com.fennovo.jizhang.module.smartmessage.SmartMessageBinding.bindItems(this.rvMessage, viewModelItems);
    }
    if ((dirtyFlags & 0xbL) != 0) {

      com.fennovo.jizhang.module.smartmessage.SmartMessageBinding.bindTagItems(this.rvBtmTag, viewModelMenuItems);
    }
  }
}
