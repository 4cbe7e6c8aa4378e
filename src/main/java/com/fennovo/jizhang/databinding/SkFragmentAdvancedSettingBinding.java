/*
 * Gives typed access to the sk_fragment_advanced_setting layout, whose one named view is a
 * RecyclerView for the setting list, and holds an AdvancedSettingViewModel variable. The concrete
 * subclass stores the view model through setViewModel and, on its binding pass, feeds the model's
 * item list into that RecyclerView. The static inflate and bind methods pass the layout id to
 * ViewDataBinding.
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

/**
 * Holds the views of sk_fragment_advanced_setting that the code reaches by name.
 * Variables: viewModel.
 */
public abstract class SkFragmentAdvancedSettingBinding extends ViewDataBinding {
  @Bindable
  protected com.fennovo.jizhang.module.setting.AdvancedSettingViewModel mViewModel;

  @NonNull
  public final RecyclerView settingListView;

  /**
   * The RecyclerView comes from the subclass's bindings array at slot 1.
   */
  protected SkFragmentAdvancedSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView settingListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingListView = settingListView;
  }

  /**
   * The subclass must mark the view model as dirty and request a rebind here, not just store it.
   */
  public abstract void setViewModel(@Nullable com.fennovo.jizhang.module.setting.AdvancedSettingViewModel viewModel);

  /**
   * Returns the stored model without triggering any binding work, so it may be null.
   */
  @Nullable
  public com.fennovo.jizhang.module.setting.AdvancedSettingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SkFragmentAdvancedSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkFragmentAdvancedSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated view to root only when attachToRoot is true.
    return ViewDataBinding.<SkFragmentAdvancedSettingBinding>inflateInternal(inflater, R.layout.sk_fragment_advanced_setting, root, attachToRoot, component);
  }

  @NonNull
  public static SkFragmentAdvancedSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkFragmentAdvancedSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the caller adds the returned root view to a
    // parent.
    return ViewDataBinding.<SkFragmentAdvancedSettingBinding>inflateInternal(inflater, R.layout.sk_fragment_advanced_setting, null, false, component);
  }

  /**
   * Expects the root view of an inflated sk_fragment_advanced_setting.
   */
  public static SkFragmentAdvancedSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkFragmentAdvancedSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (SkFragmentAdvancedSettingBinding) bind(component, view, R.layout.sk_fragment_advanced_setting);
  }
}
