/*
 * Declares the views and the bindable view model for the monthly bill detail list: a RecyclerView
 * exposed as billDetailListView and a SmartRefreshLayout. The constructor stores both as supplied
 * by the implementing subclass, and the view model field is written through setViewModel and read
 * back by getViewModel.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fennovo.jizhang.ledger.bill.month.LedgerMonthBillDetailListActivityViewModel;

public abstract class LedgerBillMonthDetailListActivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView billDetailListView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @Bindable
  protected LedgerMonthBillDetailListActivityViewModel viewModel;

  protected LedgerBillMonthDetailListActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // The RecyclerView argument is published under the field name billDetailListView.
    this.billDetailListView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(@Nullable LedgerMonthBillDetailListActivityViewModel viewModel);

  @Nullable
  public LedgerMonthBillDetailListActivityViewModel getViewModel() {
    return viewModel;
  }
}
