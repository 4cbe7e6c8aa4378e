/*
 * Exposes the views of the chart settings layout as final fields: three sections typed only as
 * View, and two TextViews. Instances come from the static inflate overloads, for a new view tree,
 * or bind, for an existing one. Each overload ends in ViewDataBinding, and the ones without a
 * component use DataBindingUtil's default.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;

/**
 * Holds the views of sk_chart_settings_activity that the code reaches by name.
 */
public abstract class SkChartSettingsActivityBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so only View methods are available on the three sections without a cast.
   */
  @NonNull
  public final View firstSection;

  @NonNull
  public final View secondSection;

  @NonNull
  public final View thirdSection;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvType;

  /**
   * The subclass passes the mapped views in this order and a local field count of 0.
   */
  protected SkChartSettingsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, View firstSection, View secondSection, View thirdSection, TextView tvDate, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstSection = firstSection;
    this.secondSection = secondSection;
    this.thirdSection = thirdSection;
    this.tvDate = tvDate;
    this.tvType = tvType;
  }

  @NonNull
  public static SkChartSettingsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkChartSettingsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates sk_chart_settings_activity into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<SkChartSettingsActivityBinding>inflateInternal(inflater, R.layout.sk_chart_settings_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SkChartSettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkChartSettingsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns the layout's root with no parent, so its layout params are not resolved against any
    // container.
    return ViewDataBinding.<SkChartSettingsActivityBinding>inflateInternal(inflater, R.layout.sk_chart_settings_activity, null, false, component);
  }

  public static SkChartSettingsActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkChartSettingsActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of sk_chart_settings_activity, and the returned binding is cast to
    // this type.
    return (SkChartSettingsActivityBinding) bind(component, view, R.layout.sk_chart_settings_activity);
  }
}
