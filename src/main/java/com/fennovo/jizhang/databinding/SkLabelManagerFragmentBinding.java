/*
 * Typed handle for the label manager screen: an empty-state text, a no-network container and a
 * RecyclerView of labels, plus the bindable SkLabelManagerViewModel. The subclass watches the view
 * model's emptyFlag observable and uses it to show or hide emptyText. The other two views are left
 * to callers. The inflate overloads end in inflateInternal with sk_label_manager_fragment, and
 * bind wraps a view already inflated from that layout.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.module.label.SkLabelManagerViewModel;

/**
 * Holds the views of sk_label_manager_fragment that the code reaches by name.
 * Variables: viewModel.
 */
public abstract class SkLabelManagerFragmentBinding extends ViewDataBinding {
  @Bindable
  protected SkLabelManagerViewModel mViewModel;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout llNoNet;

  @NonNull
  public final RecyclerView rvLabels;

  /**
   * The subclass passes 1 as _localFieldCount, for its one watched observable.
   */
  protected SkLabelManagerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView emptyText, LinearLayout llNoNet, RecyclerView rvLabels) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
    this.llNoNet = llNoNet;
    this.rvLabels = rvLabels;
  }

  public abstract void setViewModel(@Nullable SkLabelManagerViewModel viewModel);

  @Nullable
  public SkLabelManagerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SkLabelManagerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkLabelManagerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot decide the layout params of the new tree and whether it is added to
    // root.
    return ViewDataBinding.<SkLabelManagerFragmentBinding>inflateInternal(inflater, R.layout.sk_label_manager_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SkLabelManagerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkLabelManagerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root is detached and has no container layout params.
    return ViewDataBinding.<SkLabelManagerFragmentBinding>inflateInternal(inflater, R.layout.sk_label_manager_fragment, null, false, component);
  }

  public static SkLabelManagerFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkLabelManagerFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout resource id tells the lookup which layout the view tree must come from.
    return (SkLabelManagerFragmentBinding) bind(component, view, R.layout.sk_label_manager_fragment);
  }
}
