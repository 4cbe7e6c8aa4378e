/*
 * Gives the chart fragment screen typed access to its container and navigation views. Every static
 * inflate and bind method ends in a ViewDataBinding call for sk_applet_assets_chart_fragment. That
 * call returns the concrete binding, which fills these final fields once through the constructor.
 * The layout declares no variables, so the only thing callers set up is which inflater, parent and
 * component to use.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.course.widgets.NavigationLayout;
import com.fennovo.jizhang.R;

/**
 * Holds the views of sk_applet_assets_chart_fragment that the code reaches by name.
 */
public abstract class SkAppletAssetsChartFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final NavigationLayout navigationLayout;

  /**
   * Receives views the subclass has already located. _localFieldCount is the number of observable
   * slots the subclass tracks, and it is passed on unchanged.
   */
  protected SkAppletAssetsChartFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout containerLayout, NavigationLayout navigationLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.navigationLayout = navigationLayout;
  }

  /**
   * Uses the default binding component, so callers need not supply one. As with LayoutInflater,
   * root only supplies layout parameters unless attachToRoot is true.
   */
  @NonNull
  public static SkAppletAssetsChartFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAppletAssetsChartFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkAppletAssetsChartFragmentBinding>inflateInternal(inflater, R.layout.sk_applet_assets_chart_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container until the view is added somewhere.
   */
  @NonNull
  public static SkAppletAssetsChartFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAppletAssetsChartFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SkAppletAssetsChartFragmentBinding>inflateInternal(inflater, R.layout.sk_applet_assets_chart_fragment, null, false, component);
  }

  /**
   * The view must come from sk_applet_assets_chart_fragment, because the layout id handed on is
   * fixed.
   */
  public static SkAppletAssetsChartFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkAppletAssetsChartFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (SkAppletAssetsChartFragmentBinding) bind(component, view, R.layout.sk_applet_assets_chart_fragment);
  }
}
