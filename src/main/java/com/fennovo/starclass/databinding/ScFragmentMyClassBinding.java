package com.fennovo.starclass.databinding;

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
import com.fennovo.starclass.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the views of sc_fragment_my_class that the code reaches by name.
 * Variables: view, viewModel.
 */
public abstract class ScFragmentMyClassBinding extends ViewDataBinding {
  @Bindable
  protected Object mView;

  @Bindable
  protected Object mViewModel;

  @NonNull
  public final LoadErrorView errorView;

  @NonNull
  public final View getViewModel;

  @NonNull
  public final RecyclerView myClassListView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  protected ScFragmentMyClassBinding(Object _bindingComponent, View _root, int _localFieldCount, LoadErrorView errorView, View getViewModel, RecyclerView myClassListView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorView = errorView;
    this.getViewModel = getViewModel;
    this.myClassListView = myClassListView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setView(@Nullable Object view);

  @Nullable
  public Object getView() {
    return mView;
  }

  public abstract void setViewModel(@Nullable Object viewModel);

  @Nullable
  public Object getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ScFragmentMyClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScFragmentMyClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScFragmentMyClassBinding>inflateInternal(inflater, R.layout.sc_fragment_my_class, root, attachToRoot, component);
  }

  @NonNull
  public static ScFragmentMyClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScFragmentMyClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ScFragmentMyClassBinding>inflateInternal(inflater, R.layout.sc_fragment_my_class, null, false, component);
  }

  public static ScFragmentMyClassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScFragmentMyClassBinding bind(@NonNull View view, @Nullable Object component) {
    return (ScFragmentMyClassBinding) bind(component, view, R.layout.sc_fragment_my_class);
  }
}
