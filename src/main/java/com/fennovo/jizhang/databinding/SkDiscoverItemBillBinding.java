/*
 * Declares the binding for the bill entry of the discover list, built from the
 * sk_discover_item_bill layout. It holds the bill item view, a divider view and a top background
 * view, plus two bindable variables: the bill item and a DiscoverListener. Subclasses implement
 * both setters and decide what a change to either variable triggers. The static inflate methods
 * are how callers create an instance.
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

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.module.discover.SkDiscoverItem;
import com.fennovo.jizhang.module.discover.DiscoverListener;
import com.fennovo.jizhang.module.subviews.bill.BillItemView;

public abstract class SkDiscoverItemBillBinding extends ViewDataBinding {
  @NonNull
  public final BillItemView billItemView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View topBgView;

  /**
   * Bill item last passed to setBill; getBill returns this reference, which is null until a setter
   * stores one.
   */
  @Bindable
  protected SkDiscoverItem.BillItem mBill;

  /**
   * Listener that clicks on the item are forwarded to; it may be null, and getViewModel then
   * returns null.
   */
  @Bindable
  protected DiscoverListener mViewModel;

  protected SkDiscoverItemBillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BillItemView billItemView, View dividerView, View topBgView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.billItemView = billItemView;
    this.dividerView = dividerView;
    this.topBgView = topBgView;
  }

  public abstract void setBill(@Nullable SkDiscoverItem.BillItem bill);

  @Nullable
  public SkDiscoverItem.BillItem getBill() {
    return this.mBill;
  }

  public abstract void setViewModel(@Nullable DiscoverListener viewModel);

  @Nullable
  public DiscoverListener getViewModel() {
    return this.mViewModel;
  }

  @NonNull
  public static SkDiscoverItemBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent; a caller that needs its own component
    // must use the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SkDiscoverItemBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id and component to inflateInternal, which inflates the layout and returns
    // the binding typed as this class.
    return ViewDataBinding.<SkDiscoverItemBillBinding>inflateInternal(inflater, R.layout.sk_discover_item_bill, root, attachToRoot, component);
  }
}
