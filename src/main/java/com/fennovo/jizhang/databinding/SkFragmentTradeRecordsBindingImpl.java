/*
 * Connects the trade-records layout to its view model. The constructor maps the tagged root and
 * five id'd views into a six-slot array and hands slots 1 to 5 to the base fields. Three dirty
 * bits drive rebinding: 0x1 when the observed items list changes, 0x2 when a view model is set,
 * and 0x4 for a full invalidate. Each pass reads viewModel.getItems(), re-registers that list in
 * observable slot 0 and passes it to the list adapter.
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
 * Finds the views of sk_fragment_trade_records: the root carries the tag
 * layout/sk_fragment_trade_records_0, the other views are found by their ids. viewModel.items is handed to
 * the record list.
 */
public class SkFragmentTradeRecordsBindingImpl extends SkFragmentTradeRecordsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Values are bindings array slots for mapBindings; slot 0 is the root, so the ids start at 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.emptyView, 1);
    sViewsWithIds.put(R.id.errorView, 2);
    sViewsWithIds.put(R.id.loadingIndicator, 3);
    sViewsWithIds.put(R.id.refreshLayout, 4);
    sViewsWithIds.put(R.id.rvRecordList, 5);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  private long mDirtyFlags = -1L;

  public SkFragmentTradeRecordsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private SkFragmentTradeRecordsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 reserves one observable slot, which executeBindings uses for the items list.
    super(bindingComponent, root, 1
        , (com.fennovo.jizhang.module.sns.common.SnsThemeNoDataView) bindings[1]
        , (com.fennovo.course.widgets.LoadErrorView) bindings[2]
        , (com.wang.avi.AVLoadingIndicatorView) bindings[3]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clearing the root's layout tag after mapping, then calling setRootTag, leaves this binding
    // stored as the root's tag.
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
      setViewModel((com.fennovo.jizhang.module.reward.viewmodel.TradeRecordsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.fennovo.jizhang.module.reward.viewmodel.TradeRecordsViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Bit 0x2 makes the next pass fetch the items again even when the list itself has not
      // changed.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0 is registered, and list change callbacks arrive with fieldId 0. Returning true
    // makes the base class schedule a rebind; any other case returns false and schedules nothing.
    if (localFieldId == 0 && fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Dirty bits are copied and cleared under the lock, so changes that arrive during the pass
      // are kept for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.fennovo.jizhang.module.reward.viewmodel.TradeRecordsViewModel viewModel = mViewModel;
    androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.reward.bean.TradeRecordItem> viewModelItems = null;
    // 0x7 covers all three bits. For example, a list change alone (0x1) still gives a nonzero
    // result and rebinds.
    if ((dirtyFlags & 0x7L) != 0) {
      if (viewModel != null) {
        viewModelItems = viewModel.getItems();
      }
      // Registering a new list moves the listener off the old one. A null view model gives a null
      // list, which drops the registration, and the adapter then receives null.
      updateRegistration(0, viewModelItems);
      com.fennovo.jizhang.module.reward.binding.LotteryListBindingAdapter.bindTradeRecordItems(this.rvRecordList, viewModelItems);
    }
  }
}
