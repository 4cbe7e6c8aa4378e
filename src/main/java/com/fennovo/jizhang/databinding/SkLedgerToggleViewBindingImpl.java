/*
 * Implements the ledger toggle panel binding, which tracks one observable slot, slot 0, for
 * viewModel.items. setViewModel sets bit 0x2, invalidateAll sets 0x4, and a change on the
 * registered list sets 0x1 through onFieldChange. executeBindings then re-reads viewModel.items
 * and moves the slot-0 registration onto that list. When rvLedgerList already holds a
 * LedgerToggleAdapter, it also hands that adapter a copy of the list. The adapter has to be
 * attached before a pass for the rows to arrive; otherwise the pass skips the list.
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
 * Finds the views of sk_ledger_toggle_view: the root carries the tag
 * layout/sk_ledger_toggle_view_0, the other views are found by their ids. viewModel.items fills the
 * ledger list's adapter.
 */
public class SkLedgerToggleViewBindingImpl extends SkLedgerToggleViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.sk_action_view, 1);
    sViewsWithIds.put(R.id.containerLayout, 2);
    sViewsWithIds.put(R.id.divider, 3);
    sViewsWithIds.put(R.id.ll_content, 4);
    sViewsWithIds.put(R.id.rvLedgerList, 5);
    // Ids sk_action_view and sk_title fill slots 1 and 6, which become actionView and titleView.
    // Slot numbers must match the casts in the private constructor and the count of 7.
    sViewsWithIds.put(R.id.sk_title, 6);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  private long mDirtyFlags = -1L;

  public SkLedgerToggleViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private SkLedgerToggleViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 reserves one observable slot, which updateRegistration(0, ...) uses for the items
    // list.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.view.View) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.TextView) bindings[6]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting 0x4 alone is enough, because the 0x7 mask in executeBindings treats it like the
      // viewModel and items bits.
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
      setViewModel((com.fennovo.jizhang.ledger.toggle.LedgerToggleViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.fennovo.jizhang.ledger.toggle.LedgerToggleViewModel viewModel) {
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
        // Slot 0 is the only registered field, so any other localFieldId returns false.
        return onChangeViewModelItems((androidx.databinding.ObservableArrayList<com.fennovo.jizhang.ledger.toggle.LedgerToggleItem>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<com.fennovo.jizhang.ledger.toggle.LedgerToggleItem> ViewModelItems, int fieldId) {
    // A change on the registered list that arrives as BR._all marks bit 0x1. Returning true makes
    // ViewDataBinding schedule a rebind; other field ids are ignored.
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.fennovo.jizhang.ledger.toggle.LedgerToggleViewModel viewModel = mViewModel;
    androidx.databinding.ObservableArrayList<com.fennovo.jizhang.ledger.toggle.LedgerToggleItem> viewModelItems = null;

    if ((dirtyFlags & 0x7L) != 0) {
      if (viewModel != null) {
        // read viewModel.items
        viewModelItems = viewModel.getItems();
      }
      // Moves slot 0 onto the current list. A new viewModel or list replaces the old listener, and
      // null just drops it, so a list the viewModel no longer returns stops triggering rebinds.
      updateRegistration(0, viewModelItems);
    }
    // The hand-off is skipped when there is no viewModel, no list, no adapter yet, or an adapter
    // of another type. For example, a viewModel set before setAdapter delivers nothing until a
    // later pass runs with the adapter in place.
    if ((dirtyFlags & 0x7L) != 0 && viewModelItems != null
        && this.rvLedgerList.getAdapter() instanceof com.fennovo.jizhang.ledger.toggle.LedgerToggleAdapter) {
      // The adapter's callback sizes the list and slides the panel in once there are rows.
      ((com.fennovo.jizhang.ledger.toggle.LedgerToggleAdapter) this.rvLedgerList.getAdapter()).setItems(new java.util.ArrayList<>(viewModelItems));
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.items
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
  flag mapping end*/
}
