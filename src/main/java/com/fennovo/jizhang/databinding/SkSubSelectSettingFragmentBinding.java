/*
 * Exposes the rvData RecyclerView of sk_sub_select_setting_fragment and the bindable view model, a
 * SubSelectSettingViewModel. Static factories inflate the layout or bind to a view inflated from
 * it. getViewModel reads mViewModel directly, while setViewModel is left abstract so the subclass
 * can store the value and schedule a rebind in one step.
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
import com.fennovo.jizhang.module.setting.SubSelectSettingViewModel;

/**
 * Holds the views of sk_sub_select_setting_fragment that the code reaches by name.
 * Variables: viewModel.
 */
public abstract class SkSubSelectSettingFragmentBinding extends ViewDataBinding {
  /**
   * Read by getViewModel and by the subclass's executeBindings, which skips reading items when
   * this is null.
   */
  @Bindable
  protected SubSelectSettingViewModel mViewModel;

  @NonNull
  public final RecyclerView rvData;

  /**
   * Only rvData is passed in; the root itself is not exposed as a field here.
   */
  protected SkSubSelectSettingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvData = rvData;
  }

  public abstract void setViewModel(@Nullable SubSelectSettingViewModel viewModel);

  @Nullable
  public SubSelectSettingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SkSubSelectSettingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkSubSelectSettingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params to the inflated view.
    return ViewDataBinding.<SkSubSelectSettingFragmentBinding>inflateInternal(inflater, R.layout.sk_sub_select_setting_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SkSubSelectSettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkSubSelectSettingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the result is detached.
    return ViewDataBinding.<SkSubSelectSettingFragmentBinding>inflateInternal(inflater, R.layout.sk_sub_select_setting_fragment, null, false, component);
  }

  public static SkSubSelectSettingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkSubSelectSettingFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding returns for this layout id and view.
    return (SkSubSelectSettingFragmentBinding) bind(component, view, R.layout.sk_sub_select_setting_fragment);
  }
}
