/*
 * Drives the widget configuration book list from the view model. setViewModel sets bit 0x1,
 * invalidateAll sets 0x2, and a whole-list change on the observed items sets 0x4. executeBindings
 * then reads viewModel.getItems(), registers that list as local field 0, and hands it to
 * LedgerWidgetConfigAdapter.bindItems on rvBookList. The registration is renewed on every pass, so
 * the observer follows whichever list the current view model returns.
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
 * Finds the views of sk_applet_ledger_widget_config_activity: the root carries the tag
 * layout/sk_applet_ledger_widget_config_activity_0, the other views are found by their ids. The
 * layout has no expressions; the variables are kept for the code that reads them.
 */
public class SkAppletLedgerWidgetConfigActivityBindingImpl extends SkAppletLedgerWidgetConfigActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageView, 1);
    sViewsWithIds.put(R.id.rvBookList, 2);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  private long mDirtyFlags = -1L;

  public SkAppletLedgerWidgetConfigActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 slots: the root plus imageView and rvBookList.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private SkAppletLedgerWidgetConfigActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field: the items list at index 0.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[1]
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
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      // The cast throws ClassCastException for a value of another type.
      setViewModel((com.fennovo.jizhang.ledger.appwidget.LedgerWidgetConfigViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.fennovo.jizhang.ledger.appwidget.LedgerWidgetConfigViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Right after construction the flags are 0x2. Setting the view model makes them 0x3, and one
      // pass clears both bits.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeViewModelItems(fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelItems(int fieldId) {
    // Only a BR._all notification marks the list dirty. Changes reported under any other field id
    // are ignored and return false.
    if (fieldId == BR._all) {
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
      // Taking and clearing the flags under the lock lets changes during the pass queue another
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableArrayList<com.fennovo.jizhang.ledger.appwidget.LedgerWidgetConfigViewModel.Book> viewModelItems = null;
    com.fennovo.jizhang.ledger.appwidget.LedgerWidgetConfigViewModel viewModel = mViewModel;

    // Any of the three bits re-reads the list. With no view model, both the registration and the
    // adapter receive null.
    if ((dirtyFlags & 0x7L) != 0) {
      if (viewModel != null) {
        // read viewModel.items
        viewModelItems = viewModel.getItems();
      }
      // Registering a different list or null drops the observer on the previous list.
      updateRegistration(0, viewModelItems);
      com.fennovo.jizhang.ledger.appwidget.LedgerWidgetConfigAdapter.bindItems(this.rvBookList, viewModelItems);
    }
  }
}
