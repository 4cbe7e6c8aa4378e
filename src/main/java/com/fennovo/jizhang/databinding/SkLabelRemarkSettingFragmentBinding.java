/*
 * Gives the remark setting screen typed access to its content layout and its SwitchCompat toggle,
 * and creates the binding for sk_label_remark_setting_fragment. Every inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or bind with that layout id. The shorter overloads first
 * add DataBindingUtil.getDefaultComponent(). The layout declares no variables, so the binding
 * holds only view references fixed at construction.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;

/**
 * Holds the views of sk_label_remark_setting_fragment that the code reaches by name.
 */
public abstract class SkLabelRemarkSettingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final SwitchCompat scdCalToggle;

  /**
   * _localFieldCount is the number of observable objects the binding watches; the subclass passes
   * 0.
   */
  protected SkLabelRemarkSettingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout contentLayout, SwitchCompat scdCalToggle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.scdCalToggle = scdCalToggle;
  }

  @NonNull
  public static SkLabelRemarkSettingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkLabelRemarkSettingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkLabelRemarkSettingFragmentBinding>inflateInternal(inflater, R.layout.sk_label_remark_setting_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SkLabelRemarkSettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkLabelRemarkSettingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the view is inflated without parent layout
    // parameters and left detached.
    return ViewDataBinding.<SkLabelRemarkSettingFragmentBinding>inflateInternal(inflater, R.layout.sk_label_remark_setting_fragment, null, false, component);
  }

  public static SkLabelRemarkSettingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkLabelRemarkSettingFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of a sk_label_remark_setting_fragment layout.
    return (SkLabelRemarkSettingFragmentBinding) bind(component, view, R.layout.sk_label_remark_setting_fragment);
  }
}
