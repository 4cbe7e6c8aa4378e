/*
 * Base type for the sk_datachange_select_fragment binding. It exposes the detail list's
 * RecyclerView and holds the viewModel variable, while a subclass implements setViewModel and
 * turns the view model's item list into list contents. The inflate and bind overloads all reach
 * the same layout id through ViewDataBinding, and the shorter ones use DataBindingUtil's default
 * component.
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
 * Holds the views of sk_datachange_select_fragment that the code reaches by name.
 * Variables: viewModel.
 */
public abstract class SkDatachangeSelectFragmentBinding extends ViewDataBinding {
  @Bindable
  protected com.fennovo.jizhang.module.datachange.changeselect.SkDataChangeSelectViewModel mViewModel;

  @NonNull
  public final RecyclerView rvDetailList;

  /**
   * The subclass passes the RecyclerView it reads from slot 1 of its mapped array.
   */
  protected SkDatachangeSelectFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvDetailList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvDetailList = rvDetailList;
  }

  /**
   * Implementations store the view model and schedule a pass that rebinds rvDetailList from its
   * items.
   */
  public abstract void setViewModel(@Nullable com.fennovo.jizhang.module.datachange.changeselect.SkDataChangeSelectViewModel viewModel);

  @Nullable
  public com.fennovo.jizhang.module.datachange.changeselect.SkDataChangeSelectViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SkDatachangeSelectFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkDatachangeSelectFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root; false uses root only for layout parameters.
    return ViewDataBinding.<SkDatachangeSelectFragmentBinding>inflateInternal(inflater, R.layout.sk_datachange_select_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SkDatachangeSelectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkDatachangeSelectFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the root's layout attributes are not applied, and the caller attaches the
    // view.
    return ViewDataBinding.<SkDatachangeSelectFragmentBinding>inflateInternal(inflater, R.layout.sk_datachange_select_fragment, null, false, component);
  }

  public static SkDatachangeSelectFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkDatachangeSelectFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for an existing view by this layout id and casts it to this
    // type.
    return (SkDatachangeSelectFragmentBinding) bind(component, view, R.layout.sk_datachange_select_fragment);
  }
}
