/*
 * Concrete category picker binding that keeps rvCategory supplied with the view model's
 * ObservableArrayList of LedgerCategory. A new view model, a full invalidation, or a change in the
 * watched list each set a bit in mDirtyFlags and lead to a rebind. executeBindings then rereads
 * the list, re-registers in slot 0, and calls CategoryBindingAdapters.bindItems, so edits to the
 * list reach the RecyclerView without resetting the model.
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
 * Finds the views of sk_applet_ledger_budget_select_category: the root carries the tag
 * layout/sk_applet_ledger_budget_select_category_0, the other views are found by their ids.
 * rvCategory lists the view model's categories (CategoryBindingAdapters.bindItems, app:items).
 */
public class SkAppletLedgerBudgetSelectCategoryBindingImpl extends SkAppletLedgerBudgetSelectCategoryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The cancel button goes to slot 1 and the list to slot 2; slot 0 is the root.
    sViewsWithIds.put(R.id.cancel_button, 1);
    sViewsWithIds.put(R.id.rvCategory, 2);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Bit 0x1 is a change in the categories list, 0x2 a new view model and 0x4 a full refresh; the
   * field starts with all bits set until invalidateAll replaces them.
   */
  private long mDirtyFlags = -1L;

  public SkAppletLedgerBudgetSelectCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 3 holds the root, the cancel button and the list.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private SkAppletLedgerBudgetSelectCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable slot: registration id 0, viewModel.categories.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    // The root's tag is cleared after lookup, and setRootTag then ties the root view to this
    // binding.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assignment drops any pending bits, but 0x4 lies inside the 0x7 mask, so everything is
      // rebound.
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
    // Only viewModel is accepted; other ids return false, and a value of the wrong type fails on
    // the cast.
    if (BR.viewModel == variableId) {
      setViewModel((com.fennovo.jizhang.ledger.budget.LedgerBudgetViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.fennovo.jizhang.ledger.budget.LedgerBudgetViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Example: right after construction the flags are 0x4, and setting a model makes them 0x4 |
      // 0x2 = 0x6, which passes the 0x7 mask on the next pass.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0, the categories list, is watched; other slots return false and schedule nothing.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelCategories((androidx.databinding.ObservableArrayList<com.fennovo.jizhang.ledger.db.entitiy.LedgerCategory>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelCategories(androidx.databinding.ObservableArrayList<com.fennovo.jizhang.ledger.db.entitiy.LedgerCategory> ViewModelCategories, int fieldId) {
    // Content changes to the list arrive with fieldId 0; returning true makes the base class
    // schedule a rebind.
    if (fieldId == 0) {
      synchronized(this) {
        // A list edit sets only 0x1, which still passes the 0x7 mask, so the list is rebound
        // without a new model.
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
      // Taking and clearing the flags in one locked step means any change during binding is kept
      // for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.fennovo.jizhang.ledger.budget.LedgerBudgetViewModel viewModel = mViewModel;
    androidx.databinding.ObservableArrayList<com.fennovo.jizhang.ledger.db.entitiy.LedgerCategory> viewModelCategories = null;

    // Every dirty bit leads here, so the list is always reread from the current model before
    // binding.
    if ((dirtyFlags & 0x7L) != 0) {

        // read viewModel.categories
        if (viewModel != null) {
          viewModelCategories = viewModel.getCategories();
        }
        // Registering a new list moves the listener off the old one; passing null, when there is
        // no model, removes it.
        updateRegistration(0, viewModelCategories);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // Called on every dirty pass, including with a null list when there is no model, so
      // bindItems receives null in that case.
      com.fennovo.jizhang.ledger.budget.CategoryBindingAdapters.bindItems(this.rvCategory, viewModelCategories);
    }
  }
}
