/*
 * Exposes the RecyclerView of the sk_wx_subscribe_list_fragment layout and declares one bound
 * variable, a WxSubscribeViewModel. The getter lives here and the setter is left abstract for the
 * concrete binding. The static inflate methods build the binding from that layout with or without
 * a parent, and bind attaches it to a view already inflated from it; every path ends in
 * ViewDataBinding.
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

/**
 * Holds the views of sk_wx_subscribe_list_fragment that the code reaches by name.
 * Variables: viewModel.
 */
public abstract class SkWxSubscribeListFragmentBinding extends ViewDataBinding {
  /**
   * Last value given to setViewModel through the concrete binding; getViewModel returns it as is,
   * and it is null until set.
   */
  @Bindable
  protected com.fennovo.jizhang.module.wxsubscribe.WxSubscribeViewModel mViewModel;

  /**
   * The list view, reached by name through the layout id rvSwitchList.
   */
  @NonNull
  public final RecyclerView rvSwitchList;

  /**
   * Receives the list view already found by the concrete binding; _localFieldCount is the number
   * of observable slots that binding watches.
   */
  protected SkWxSubscribeListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvSwitchList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSwitchList = rvSwitchList;
  }

  /**
   * Declared abstract, so what setting the view model updates is decided by the concrete binding;
   * the value is read back through getViewModel.
   */
  public abstract void setViewModel(@Nullable com.fennovo.jizhang.module.wxsubscribe.WxSubscribeViewModel viewModel);

  @Nullable
  public com.fennovo.jizhang.module.wxsubscribe.WxSubscribeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root lets the root's layout params be resolved against a parent; attachToRoot decides whether
   * the view is also added to it.
   */
  @NonNull
  public static SkWxSubscribeListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkWxSubscribeListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkWxSubscribeListFragmentBinding>inflateInternal(inflater, R.layout.sk_wx_subscribe_list_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against a container.
   */
  @NonNull
  public static SkWxSubscribeListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkWxSubscribeListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SkWxSubscribeListFragmentBinding>inflateInternal(inflater, R.layout.sk_wx_subscribe_list_fragment, null, false, component);
  }

  /**
   * The view must come from sk_wx_subscribe_list_fragment, whose layout id drives the lookup.
   */
  public static SkWxSubscribeListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkWxSubscribeListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (SkWxSubscribeListFragmentBinding) bind(component, view, R.layout.sk_wx_subscribe_list_fragment);
  }
}
