/*
 * Gives typed access to the rvDetailList RecyclerView of sk_more_operation_fragment and holds its
 * SkMoreOperationViewModel. Inflate and bind go through ViewDataBinding to the concrete subclass.
 * That subclass's setViewModel schedules a rebind that hands the model's item list to the
 * RecyclerView.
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
import com.fennovo.jizhang.module.more.SkMoreOperationViewModel;

/**
 * Holds the views of sk_more_operation_fragment that the code reaches by name.
 * Variables: viewModel.
 */
public abstract class SkMoreOperationFragmentBinding extends ViewDataBinding {
  /**
   * The model last given to setViewModel, null before that; the subclass reads it at each rebind.
   */
  @Bindable
  protected SkMoreOperationViewModel mViewModel;

  @NonNull
  public final RecyclerView rvDetailList;

  /**
   * The subclass passes a local field count and the RecyclerView it found; the count sizes the
   * observer slots that ViewDataBinding keeps.
   */
  protected SkMoreOperationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvDetailList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvDetailList = rvDetailList;
  }

  public abstract void setViewModel(@Nullable SkMoreOperationViewModel viewModel);

  @Nullable
  public SkMoreOperationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SkMoreOperationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Resolves with the default component from DataBindingUtil, which is null until the app sets
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkMoreOperationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a root and attachToRoot false, the view takes root's layout parameters but stays
    // detached.
    return ViewDataBinding.<SkMoreOperationFragmentBinding>inflateInternal(inflater, R.layout.sk_more_operation_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SkMoreOperationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkMoreOperationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SkMoreOperationFragmentBinding>inflateInternal(inflater, R.layout.sk_more_operation_fragment, null, false, component);
  }

  public static SkMoreOperationFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkMoreOperationFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view inflated from sk_more_operation_fragment.
    return (SkMoreOperationFragmentBinding) bind(component, view, R.layout.sk_more_operation_fragment);
  }
}
