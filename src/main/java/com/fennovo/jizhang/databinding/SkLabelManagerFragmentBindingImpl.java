/*
 * Keeps emptyText's visibility in step with viewModel.emptyFlag. Three dirty bits drive it: 0x1
 * view model replaced, 0x2 emptyFlag changed and 0x4 invalidate all. setViewModel sets 0x1, and a
 * change on the registered ObservableField arrives through onFieldChange and sets 0x2. In either
 * case executeBindings re-reads the field, re-registers on it, and maps true to VISIBLE and false
 * or null to GONE.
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
 * Finds the views of sk_label_manager_fragment: the root carries the tag
 * layout/sk_label_manager_fragment_0, the other views are found by their ids. empty_text (添加标签)
 * shows only while viewModel.emptyFlag is true, that is once the category has no label left.
 */
public class SkLabelManagerFragmentBindingImpl extends SkLabelManagerFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.empty_text, 1);
    sViewsWithIds.put(R.id.llNoNet, 2);
    sViewsWithIds.put(R.id.rvLabels, 3);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  private long mDirtyFlags = -1L;

  public SkLabelManagerFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private SkLabelManagerFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 reserves one observable slot, which updateRegistration(0, ...) uses for emptyFlag.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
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
      setViewModel((com.fennovo.jizhang.module.label.SkLabelManagerViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.fennovo.jizhang.module.label.SkLabelManagerViewModel viewModel) {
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
        // Slot 0 is the only registered observable, so any other localFieldId is ignored.
        return onChangeViewModelEmptyFlag((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelEmptyFlag(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelEmptyFlag, int fieldId) {
    // ObservableField.set notifies with BR._all, so this branch catches value changes. Any other
    // field id returns false and schedules nothing.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      // Returning true tells the superclass to request a rebind.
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
    com.fennovo.jizhang.module.label.SkLabelManagerViewModel viewModel = mViewModel;
    androidx.databinding.ObservableField<java.lang.Boolean> viewModelEmptyFlag = null;
    boolean viewModelEmptyFlagGet = false;
    // 0 equals View.VISIBLE, but it is applied only inside the mask branch, where it is always
    // recomputed first.
    int viewModelEmptyFlagViewVISIBLEViewGONE = 0;

    // 0x7 covers all three bits, so any kind of change reaches the same read and set.
    if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
              // read viewModel.emptyFlag
              viewModelEmptyFlag = viewModel.getEmptyFlag();
            }
            // Registering a new field drops the listener on the previous one. With a null view
            // model or field the slot is cleared, so a later set on an old field no longer reaches
            // this binding.
            updateRegistration(0, viewModelEmptyFlag);

            // safeUnbox turns a null Boolean into false. For example, emptyFlag holding null, or
            // no view model at all, gives GONE.
            if (viewModelEmptyFlag != null) {
              // read viewModel.emptyFlag.get()
              viewModelEmptyFlagGet = ViewDataBinding.safeUnbox(viewModelEmptyFlag.get());
            }
        // read viewModel.emptyFlag.get() ? View.VISIBLE : View.GONE
        viewModelEmptyFlagViewVISIBLEViewGONE = ((viewModelEmptyFlagGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // Applied on every pass that has any bit set, including the first one after the
      // constructor's invalidateAll.
      this.emptyText.setVisibility(viewModelEmptyFlagViewVISIBLEViewGONE);
    }
  }
}
