/*
 * Declares the binding for shark_assets_chart_fragment. It holds the bindable viewModel, fields
 * for the app bar, the three NavigationTab views, the fragment container, a NavigationLayout and
 * the title, plus static factories that inflate the layout or bind an already inflated view. Seven
 * views arrive through the constructor from the subclass, while navigation is looked up by id in
 * the constructor instead. setViewModel is left to the subclass, which stores into mViewModel;
 * getViewModel only reads it.
 */
package com.fennovo.assets.manager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.assets.manager.app.R;
import com.fennovo.assets.manager.app.module.chart.SharkAssetsChartViewModel;
import com.fennovo.course.widgets.NavigationLayout;
import com.fennovo.course.widgets.NavigationTab;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds the views of shark_assets_chart_fragment in the order SharkAssetsChartFragmentBindingImpl
 * passes them.
 * The views the Impl does not pass (navigation) are found by their ids.
 * Variables: viewModel.
 */
public abstract class SharkAssetsChartFragmentBinding extends ViewDataBinding {
  /**
   * Null until setViewModel runs.
   */
  @Bindable
  protected SharkAssetsChartViewModel mViewModel;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final NavigationTab assetsMinus;

  @NonNull
  public final NavigationTab assetsNatural;

  @NonNull
  public final NavigationTab assetsSum;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final NavigationLayout navigationLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final NavigationLayout navigation;

  /**
   * Arguments are positional, so the subclass must pass its views in exactly this order. Two of
   * them share the NavigationLayout type and three the NavigationTab type, so a swap would still
   * compile.
   */
  protected SharkAssetsChartFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, NavigationTab assetsMinus, NavigationTab assetsNatural, NavigationTab assetsSum, FrameLayout fragmentContainer, NavigationLayout navigationLayout, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.assetsMinus = assetsMinus;
    this.assetsNatural = assetsNatural;
    this.assetsSum = assetsSum;
    this.fragmentContainer = fragmentContainer;
    this.navigationLayout = navigationLayout;
    this.title = title;
    // findViewById searches the whole tree under root, so the view with the navigation id may sit
    // at any depth; it is a separate field from navigationLayout.
    this.navigation = _root.findViewById(R.id.navigation);
  }

  public abstract void setViewModel(@Nullable SharkAssetsChartViewModel viewModel);

  @Nullable
  public SharkAssetsChartViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SharkAssetsChartFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the app-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SharkAssetsChartFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SharkAssetsChartFragmentBinding>inflateInternal(inflater, R.layout.shark_assets_chart_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SharkAssetsChartFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SharkAssetsChartFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach the result.
    return ViewDataBinding.<SharkAssetsChartFragmentBinding>inflateInternal(inflater, R.layout.shark_assets_chart_fragment, null, false, component);
  }

  public static SharkAssetsChartFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SharkAssetsChartFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class for the view before the cast.
    return (SharkAssetsChartFragmentBinding) bind(component, view, R.layout.shark_assets_chart_fragment);
  }
}
