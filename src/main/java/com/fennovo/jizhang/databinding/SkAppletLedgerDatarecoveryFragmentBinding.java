/*
 * Abstract binding for the ledger data recovery screen. It holds a loading indicator, a
 * ClassicsFooter, a detail RecyclerView, a SmartRefreshLayout and a bindable
 * SkLedgerDataRecoveryViewModel. The constructor stores the views its subclass passes in by
 * position, and the subclass implements setViewModel. Static inflate and bind factories resolve
 * R.layout.sk_applet_ledger_datarecovery_fragment and use DataBindingUtil's default component
 * unless one is given.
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

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.ledger.datarecovery.SkLedgerDataRecoveryViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Holds the views of sk_applet_ledger_datarecovery_fragment in the order
 * SkAppletLedgerDatarecoveryFragmentBindingImpl passes them.
 * Variables: viewModel.
 */
public abstract class SkAppletLedgerDatarecoveryFragmentBinding extends ViewDataBinding {
  /**
   * Read back by getViewModel. It stays null until the subclass's setter assigns it.
   */
  @Bindable
  protected SkLedgerDataRecoveryViewModel mViewModel;

  /**
   * AVLoadingIndicatorView comes from the com.wang.avi library, so the layout must declare that
   * widget for this field's cast to succeed.
   */
  @NonNull
  public final AVLoadingIndicatorView loadingView;

  @NonNull
  public final ClassicsFooter classicsFooter;

  @NonNull
  public final RecyclerView rvDetailList;

  /**
   * The subclass casts its slot to SmartRefreshLayout, so the layout must declare that widget
   * type.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The parameter names differ from the fields they fill. The second argument, a ClassicsFooter,
   * goes to classicsFooter, and the third, a RecyclerView, goes to rvDetailList. Go by the
   * parameter types and positions when passing views.
   */
  protected SkAppletLedgerDatarecoveryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, AVLoadingIndicatorView loadingView, ClassicsFooter rvDetailList, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.classicsFooter = rvDetailList;
    this.rvDetailList = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * getViewModel reads mViewModel, so the implementing setter has to assign that field for the two
   * to agree.
   */
  public abstract void setViewModel(@Nullable SkLedgerDataRecoveryViewModel viewModel);

  @Nullable
  public SkLedgerDataRecoveryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SkAppletLedgerDatarecoveryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAppletLedgerDatarecoveryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkAppletLedgerDatarecoveryFragmentBinding>inflateInternal(inflater, R.layout.sk_applet_ledger_datarecovery_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SkAppletLedgerDatarecoveryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAppletLedgerDatarecoveryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and unattached, leaving the caller to place the root.
    return ViewDataBinding.<SkAppletLedgerDatarecoveryFragmentBinding>inflateInternal(inflater, R.layout.sk_applet_ledger_datarecovery_fragment, null, false, component);
  }

  public static SkAppletLedgerDatarecoveryFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkAppletLedgerDatarecoveryFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already-inflated root of R.layout.sk_applet_ledger_datarecovery_fragment without
    // inflating again.
    return (SkAppletLedgerDatarecoveryFragmentBinding) bind(component, view, R.layout.sk_applet_ledger_datarecovery_fragment);
  }
}
