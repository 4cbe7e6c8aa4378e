/*
 * Feeds the category RecyclerView from an SkBudgetDetailViewModel. setViewModel stores the model
 * and sets a dirty bit. executeBindings then reads viewModel.getAdapterItems(), observes that list
 * in slot 0 and passes it to BudgetBindingAdapters.setSelectCategoryItems with rvCategory. When
 * that list reports a change, another bit is set, and the next pass hands the list to the adapter
 * method again.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;

/**
 * Finds the views of sk_activity_select_category: the root carries the tag
 * layout/sk_activity_select_category_0, the other views are found by their ids.
 */
public class SkActivitySelectCategoryBindingImpl extends SkActivitySelectCategoryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cancelText, 1);
    sViewsWithIds.put(R.id.rvCategory, 2);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Bit 0x1 means viewModel replaced, 0x2 means a full rebind and 0x4 means adapterItems changed.
   */
  private long mDirtyFlags = -1L;

  public SkActivitySelectCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root, cancelText and rvCategory.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private SkActivitySelectCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A field count of 1 gives one observer slot, which holds the adapterItems list.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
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
    // Returns true only for the viewModel id, and any other id changes nothing. A value of another
    // type makes the cast throw ClassCastException.
    if (com.fennovo.jizhang.BR.viewModel == variableId) {
      setViewModel((com.fennovo.jizhang.module.budget.viewmodel.SkBudgetDetailViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable com.fennovo.jizhang.module.budget.viewmodel.SkBudgetDetailViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.fennovo.jizhang.BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // The cast relies on slot 0 holding only the list that executeBindings registered there.
        return onChangeViewModelAdapterItems((androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.budget.adapter.CategoryItem>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelAdapterItems(androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.budget.adapter.CategoryItem> ViewModelAdapterItems, int fieldId) {
    // Only field id 0 marks the list dirty. Any other id returns false, so no rebind is requested.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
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
    com.fennovo.jizhang.module.budget.viewmodel.SkBudgetDetailViewModel viewModel = mViewModel;
    androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.budget.adapter.CategoryItem> viewModelAdapterItems = null;

    // Any bit reads the list again, so slot 0 follows the current model's list. For example,
    // setViewModel(m) sets 0x1, and this pass reads L from m.getAdapterItems(), registers L and
    // calls setSelectCategoryItems(rvCategory, L). With no model, null is registered and passed
    // on.
    if ((dirtyFlags & 0x7L) != 0) {

        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
              // read viewModel.adapterItems
              viewModelAdapterItems = viewModel.getAdapterItems();
            }
            updateRegistration(0, viewModelAdapterItems);
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      com.fennovo.jizhang.module.budget.BudgetBindingAdapters.setSelectCategoryItems(this.rvCategory, viewModelAdapterItems);
    }
  }
}
