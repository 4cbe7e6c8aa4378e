/*
 * Exposes the chart sub-fragment's list view and its viewModel variable to the hosting code. The
 * static inflate and bind methods return the concrete binding. Callers then pass a view model to
 * setViewModel, whose implementation stores it in mViewModel and schedules a rebind. That rebind
 * feeds the model's items to assetsChartList.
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
import com.fennovo.jizhang.assets.chart.AssetsAppletChartSubViewModel;

/**
 * Holds the views of sk_applet_assets_chart_sub_fragment that the code reaches by name.
 * Variables: viewModel.
 */
public abstract class SkAppletAssetsChartSubFragmentBinding extends ViewDataBinding {
  /**
   * Written only by setViewModel in the subclass. getViewModel returns it as stored, which may be
   * null.
   */
  @Bindable
  protected AssetsAppletChartSubViewModel mViewModel;

  @NonNull
  public final RecyclerView assetsChartList;

  /**
   * The list view is final and set once here from the view the subclass located by id.
   */
  protected SkAppletAssetsChartSubFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView assetsChartList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assetsChartList = assetsChartList;
  }

  /**
   * Null is accepted; the rebind then does not call the list adapter, so the list keeps its
   * current contents.
   */
  public abstract void setViewModel(@Nullable AssetsAppletChartSubViewModel viewModel);

  @Nullable
  public AssetsAppletChartSubViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. root supplies layout parameters and is the parent only
   * when attachToRoot is true.
   */
  @NonNull
  public static SkAppletAssetsChartSubFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAppletAssetsChartSubFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkAppletAssetsChartSubFragmentBinding>inflateInternal(inflater, R.layout.sk_applet_assets_chart_sub_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root's layout parameters stay unresolved until it is added
   * to a container.
   */
  @NonNull
  public static SkAppletAssetsChartSubFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAppletAssetsChartSubFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SkAppletAssetsChartSubFragmentBinding>inflateInternal(inflater, R.layout.sk_applet_assets_chart_sub_fragment, null, false, component);
  }

  /**
   * The view must have been inflated from sk_applet_assets_chart_sub_fragment, because that layout
   * id is fixed in the call.
   */
  public static SkAppletAssetsChartSubFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkAppletAssetsChartSubFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (SkAppletAssetsChartSubFragmentBinding) bind(component, view, R.layout.sk_applet_assets_chart_sub_fragment);
  }
}
