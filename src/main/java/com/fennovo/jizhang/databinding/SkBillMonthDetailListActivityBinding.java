/*
 * Declares the month-bill detail list screen's list view and refresh layout, plus a bindable view
 * model. A concrete subclass supplies the located views through the constructor. It implements
 * setViewModel so that the view model's items drive the list view.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fennovo.jizhang.module.bill.month2.MonthBillDetailListActivityViewModel;

public abstract class SkBillMonthDetailListActivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @Bindable
  protected MonthBillDetailListActivityViewModel viewModel;

  /**
   * The list view and refresh layout arrive already cast by the subclass; this constructor only
   * assigns them.
   */
  protected SkBillMonthDetailListActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView listView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Implementations store the model and request a rebind that re-reads its items.
   */
  public abstract void setViewModel(@Nullable MonthBillDetailListActivityViewModel viewModel);

  /**
   * Returns the last model set, or null before any call to setViewModel.
   */
  @Nullable
  public MonthBillDetailListActivityViewModel getViewModel() {
    return viewModel;
  }
}
