/*
 * Declares the ledger member fragment layout's loading indicator, list and error view as public
 * fields, plus a bindable LedgerMemberViewModel that a subclass sets through setViewModel. The
 * static inflate methods are how callers obtain an instance: both go through the same layout
 * resource, the shorter one supplying the default binding component.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fennovo.jizhang.common.widget.SharkCommonLoadErrorView;
import com.fennovo.jizhang.ledger.member.LedgerMemberViewModel;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class SkFragmentMemberBinding extends ViewDataBinding {
  @NonNull
  public final AVLoadingIndicatorView loadingIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SharkCommonLoadErrorView errorView;

  /**
   * Protected for the subclass that implements setViewModel; getViewModel returns it, and it is
   * null until one is set.
   */
  @Bindable
  protected LedgerMemberViewModel viewModel;

  protected SkFragmentMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyText, AVLoadingIndicatorView loadingIndicator, View line,
      RelativeLayout mainLayout, RecyclerView recyclerView, SharkCommonLoadErrorView errorView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingIndicator = loadingIndicator;
    this.recyclerView = recyclerView;
    this.errorView = errorView;
  }

  public abstract void setViewModel(@Nullable LedgerMemberViewModel viewModel);

  @Nullable
  public LedgerMemberViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Delegates with DataBindingUtil's default component, so callers need not supply one.
   */
  @NonNull
  public static SkFragmentMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SkFragmentMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by its resource id with the given component; root and attachToRoot work
    // as in LayoutInflater.inflate, and the binding comes back as this type.
    return ViewDataBinding.inflateInternal(inflater, 2131493776, root, attachToRoot, component);
  }

}
