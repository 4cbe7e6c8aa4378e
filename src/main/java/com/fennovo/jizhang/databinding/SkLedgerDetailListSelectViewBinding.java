/*
 * Declares the abstract binding for a layout that holds a linear container, a recycler list and a
 * header view, and exposes those three views as public final fields. Callers get an instance from
 * inflate. It forwards to inflateWithComponent with the default data-binding component, which asks
 * ViewDataBinding.inflateInternal to inflate the layout by its numeric resource id and return the
 * concrete subclass.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SkLedgerDetailListSelectViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView rvDetailList;

  @NonNull
  public final View headerView;

  /**
   * The subclass passes in views it has already looked up in the inflated tree. The three fields
   * are set once here and never reassigned.
   */
  protected SkLedgerDetailListSelectViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout selectorLayout, RecyclerView listView, View headerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = selectorLayout;
    this.rvDetailList = listView;
    this.headerView = headerView;
  }

  @NonNull
  public static SkLedgerDetailListSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SkLedgerDetailListSelectViewBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<SkLedgerDetailListSelectViewBinding>inflateInternal(inflater, 2131493856, root, attachToRoot, component);
  }
}
