/*
 * Gives typed access to the trade-records screen's empty view, error view, loading indicator,
 * refresh layout and record list, plus one bindable viewModel slot. Callers get an instance from
 * an inflate overload, which inflates R.layout.sk_fragment_trade_records, or from bind on a root
 * already inflated from that layout. The concrete subclass supplies the views to the final fields
 * and decides how setViewModel refreshes the list.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.course.widgets.LoadErrorView;
import com.fennovo.jizhang.R;
import com.fennovo.jizhang.module.sns.common.SnsThemeNoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Holds the views of sk_fragment_trade_records that the code reaches by name.
 * Variables: viewModel.
 */
public abstract class SkFragmentTradeRecordsBinding extends ViewDataBinding {
  /**
   * Read through getViewModel and written by the subclass's setViewModel. It stays null until a
   * view model is set, so reads before then see null.
   */
  @Bindable
  protected com.fennovo.jizhang.module.reward.viewmodel.TradeRecordsViewModel mViewModel;

  @NonNull
  public final SnsThemeNoDataView emptyView;

  @NonNull
  public final LoadErrorView errorView;

  @NonNull
  public final AVLoadingIndicatorView loadingIndicator;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvRecordList;

  /**
   * Each view argument is stored once in a final field, so the views are fixed for the life of the
   * binding. _localFieldCount tells the base class how many observable slots to track.
   */
  protected SkFragmentTradeRecordsBinding(Object _bindingComponent, View _root, int _localFieldCount, SnsThemeNoDataView emptyView, LoadErrorView errorView, AVLoadingIndicatorView loadingIndicator, SmartRefreshLayout refreshLayout, RecyclerView rvRecordList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.loadingIndicator = loadingIndicator;
    this.refreshLayout = refreshLayout;
    this.rvRecordList = rvRecordList;
  }

  /**
   * Left abstract so the subclass can both store the model and mark it dirty for the next binding
   * pass.
   */
  public abstract void setViewModel(@Nullable com.fennovo.jizhang.module.reward.viewmodel.TradeRecordsViewModel viewModel);

  @Nullable
  public com.fennovo.jizhang.module.reward.viewmodel.TradeRecordsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SkFragmentTradeRecordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes whatever default component DataBindingUtil holds, which may be null, to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkFragmentTradeRecordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkFragmentTradeRecordsBinding>inflateInternal(inflater, R.layout.sk_fragment_trade_records, root, attachToRoot, component);
  }

  @NonNull
  public static SkFragmentTradeRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkFragmentTradeRecordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root is left unattached and gets no
    // layout params from a container.
    return ViewDataBinding.<SkFragmentTradeRecordsBinding>inflateInternal(inflater, R.layout.sk_fragment_trade_records, null, false, component);
  }

  public static SkFragmentTradeRecordsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkFragmentTradeRecordsBinding bind(@NonNull View view, @Nullable Object component) {
    return (SkFragmentTradeRecordsBinding) bind(component, view, R.layout.sk_fragment_trade_records);
  }
}
