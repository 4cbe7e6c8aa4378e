/*
 * Gives the label settings screen typed access to its RecyclerView rvList, and creates the binding
 * for sk_label_setting_fragment by inflating it or by attaching to an existing root view.
 * Overloads without a component add DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated component overloads. Those overloads call ViewDataBinding.inflateInternal or bind
 * with the layout id. No variables are declared, so nothing here changes after construction.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.jizhang.R;

/**
 * Holds the views of sk_label_setting_fragment that the code reaches by name.
 */
public abstract class SkLabelSettingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;

  /**
   * rvList comes from the subclass's view mapping and keeps the same view for the binding's
   * lifetime; nothing in this binding sets its adapter or its items.
   */
  protected SkLabelSettingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
  }

  @NonNull
  public static SkLabelSettingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkLabelSettingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater.inflate, attachToRoot true adds the inflated view to root.
    return ViewDataBinding.<SkLabelSettingFragmentBinding>inflateInternal(inflater, R.layout.sk_label_setting_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SkLabelSettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkLabelSettingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SkLabelSettingFragmentBinding>inflateInternal(inflater, R.layout.sk_label_setting_fragment, null, false, component);
  }

  public static SkLabelSettingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkLabelSettingFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (SkLabelSettingFragmentBinding) bind(component, view, R.layout.sk_label_setting_fragment);
  }
}
