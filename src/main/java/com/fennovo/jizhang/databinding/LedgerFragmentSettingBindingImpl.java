/*
 * Fills the settings binding from a two-slot view tree and keeps the RecyclerView fed with the
 * view model's items list. setListener sets bit 0x1 and setViewModel sets 0x2; each stores its
 * value and requests a rebind. A change to the observed list arrives through onFieldChange and
 * sets 0x8, and invalidateAll sets 0x4. executeBindings takes and clears the bits. Only when 0x2,
 * 0x4 or 0x8 is among them does it re-read viewModel.getItems, re-register the list and pass it to
 * LedgerBindingAdapters.bindLedgerSettingItems.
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
 * Finds the views of ledger_fragment_setting: the root carries the tag layout/ledger_fragment_setting_0, the other views are found by
 * their ids. The layout has no expressions; the variables are kept for the code that reads them.
 */
public class LedgerFragmentSettingBindingImpl extends LedgerFragmentSettingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Only the list has an id and sits at slot 1; the root is slot 0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.settingListView, 1);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Starts with every bit set, so a binding counts as pending until the constructor's
   * invalidateAll replaces the value.
   */
  private long mDirtyFlags = -1L;

  public LedgerFragmentSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the root and the RecyclerView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private LedgerFragmentSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field slot, used for the observed items list.
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns 0x4, which falls inside the 0xe mask and so forces the list to be re-read.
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
    // The listener is stored uncast, since its field is an Object.
    if (BR.listener == variableId) {
      setListener(variable);
    }     else if (BR.viewModel == variableId) {
      setViewModel((com.fennovo.jizhang.ledger.setting.LedgerSettingViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListener(@Nullable java.lang.Object listener) {
    this.mListener = listener;
    synchronized(this) {
      // Bit 0x1 lies outside the 0xe mask: with flags 0x1, 0x1 & 0xe is 0, so a listener change
      // alone schedules a pass that writes nothing.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.listener);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable com.fennovo.jizhang.ledger.setting.LedgerSettingViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Bit 0x2 is inside the 0xe mask, so the new view model's list is fetched on the next pass.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only registered observable; any other slot returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelItems((androidx.databinding.ObservableArrayList<com.fennovo.jizhang.ledger.setting.LedgerSettingItem>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<com.fennovo.jizhang.ledger.setting.LedgerSettingItem> ViewModelItems, int fieldId) {
    // Only fieldId 0 marks the items dirty; any other id returns false and causes no rebind.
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
      // Copies and clears the bits under the lock, so a list change during the pass sets 0x8 again
      // and causes another pass.
      mDirtyFlags = 0;
    }
    com.fennovo.jizhang.ledger.setting.LedgerSettingViewModel viewModel = mViewModel;
    androidx.databinding.ObservableArrayList<com.fennovo.jizhang.ledger.setting.LedgerSettingItem> viewModelItems = null;

    // 0xe is 0x2 | 0x4 | 0x8: a view model change, full invalidation or an items change.
    if ((dirtyFlags & 0xeL) != 0) {

        // Repeats the outer mask and so always holds at this point.
        if ((dirtyFlags & 0xeL) != 0) {

            if (viewModel != null) {
              // read viewModel.items
              viewModelItems = viewModel.getItems();
            }
            // Re-registers slot 0 on the current list, null when there is no view model, so later
            // list changes reach onFieldChange.
            updateRegistration(0, viewModelItems);
        }
    }
    if ((dirtyFlags & 0xeL) != 0) {

      // When the view model is absent, the list is passed on as null.
      com.fennovo.jizhang.ledger.setting.LedgerBindingAdapters.bindLedgerSettingItems(this.settingListView, viewModelItems);
    }
  }
}
