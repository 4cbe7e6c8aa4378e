/*
 * Exposes the four named views of the calendar settings layout as final fields, and offers static
 * ways to get an instance: inflate the layout, or bind a view that was already inflated from it.
 * Every inflate and bind overload ends in ViewDataBinding, which builds the concrete subclass and
 * fills these fields in its constructor. The overloads that take no component pass
 * DataBindingUtil's default component.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;

/**
 * Holds the views of sk_calendar_settings_activity that the code reaches by name.
 */
public abstract class SkCalendarSettingsActivityBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlDataSettings;

  @NonNull
  public final SwitchCompat scdCalToggle;

  @NonNull
  public final SwitchCompat scdDataToggle;

  @NonNull
  public final LinearLayout sectionLayout;

  /**
   * Each field is set once here and never reassigned; _localFieldCount is how many observables the
   * subclass tracks, and for this layout it passes 0.
   */
  protected SkCalendarSettingsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rlDataSettings, SwitchCompat scdCalToggle, SwitchCompat scdDataToggle, LinearLayout sectionLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlDataSettings = rlDataSettings;
    this.scdCalToggle = scdCalToggle;
    this.scdDataToggle = scdDataToggle;
    this.sectionLayout = sectionLayout;
  }

  @NonNull
  public static SkCalendarSettingsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root is only used as a parent when attachToRoot is true; otherwise it still lets the root
    // view's layout params be resolved against it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkCalendarSettingsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkCalendarSettingsActivityBinding>inflateInternal(inflater, R.layout.sk_calendar_settings_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SkCalendarSettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkCalendarSettingsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root is returned detached, and its
    // layout params are not resolved against any container.
    return ViewDataBinding.<SkCalendarSettingsActivityBinding>inflateInternal(inflater, R.layout.sk_calendar_settings_activity, null, false, component);
  }

  public static SkCalendarSettingsActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkCalendarSettingsActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of sk_calendar_settings_activity, and the result is cast
    // to this type.
    return (SkCalendarSettingsActivityBinding) bind(component, view, R.layout.sk_calendar_settings_activity);
  }
}
