/*
 * Declares the view fields and bindable variables of the ledger list screen and inflates its
 * layout. A subclass passes the bound views to the constructor and supplies setPresenter and
 * setViewModel, which store into mPresenter and mViewModel. The getters return those fields as
 * stored. Both inflate overloads end in inflateInternal with
 * R.layout.sk_applet_ledger_list_fragment.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.ledger.add.LedgerBookView;
import com.fennovo.jizhang.ledger.add.LedgerListViewModel;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class SkAppletLedgerListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AVLoadingIndicatorView loadingIndicator;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final FrameLayout flBtmAdd;

  @NonNull
  public final FrameLayout flSaveSort;

  @NonNull
  public final View emptyView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final LinearLayout summaryLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final View progressOverlay;

  /**
   * This field is set only through a subclass's setPresenter, and getPresenter returns it as is,
   * null included.
   */
  @Bindable
  protected LedgerBookView mPresenter;

  @Bindable
  protected LedgerListViewModel mViewModel;

  /**
   * The arguments reach fields under other names: newItemLayout becomes bottomLl, contentLayout
   * becomes flBtmAdd, overlayLayout becomes flSaveSort and recyclerView becomes rvList.
   * _localFieldCount tells the base class how many observables the subclass watches.
   */
  protected SkAppletLedgerListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AVLoadingIndicatorView loadingIndicator, LinearLayout newItemLayout,
      FrameLayout contentLayout, FrameLayout overlayLayout, View emptyView, View dividerView,
      LinearLayout summaryLayout, RecyclerView recyclerView, TextView cancelButton,
      TextView confirmButton, View progressOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingIndicator = loadingIndicator;
    this.bottomLl = newItemLayout;
    this.flBtmAdd = contentLayout;
    this.flSaveSort = overlayLayout;
    this.emptyView = emptyView;
    this.dividerView = dividerView;
    this.summaryLayout = summaryLayout;
    this.rvList = recyclerView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.progressOverlay = progressOverlay;
  }

  @NonNull
  public static SkAppletLedgerListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload delegates to the four-argument one, passing DataBindingUtil's default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SkAppletLedgerListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, attached to root only when
    // attachToRoot is true.
    return ViewDataBinding.<SkAppletLedgerListFragmentBinding>inflateInternal(inflater, R.layout.sk_applet_ledger_list_fragment, root, attachToRoot, component);
  }

  public abstract void setPresenter(@Nullable LedgerBookView presenter);

  @Nullable
  public LedgerBookView getPresenter() {
      return mPresenter;
  }

  public abstract void setViewModel(@Nullable LedgerListViewModel viewModel);

  @Nullable
  public LedgerListViewModel getViewModel() {
      return mViewModel;
  }
}
