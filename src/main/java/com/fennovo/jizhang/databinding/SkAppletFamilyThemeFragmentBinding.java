/*
 * Abstract binding for the theme list screen: it exposes the root layout and the RecyclerView of
 * themes, holds the ThemeViewModel variable, and offers static inflate and bind paths keyed to
 * this screen's layout id. Callers inflate or bind it and then call setViewModel.
 * SkAppletFamilyThemeFragmentBindingImpl then keeps the list view fed from the model's items.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.module.skin.ThemeViewModel;

/**
 * Holds the views of sk_applet_family_theme_fragment that the code reaches by name.
 * Variables: viewModel.
 */
public abstract class SkAppletFamilyThemeFragmentBinding extends ViewDataBinding {
  /**
   * Holds the view model from the last setViewModel call, null until then; getViewModel hands back
   * this same reference.
   */
  @Bindable
  protected ThemeViewModel mViewModel;

  /**
   * rootLayout is a named LinearLayout taken from slot 1, distinct from the unnamed root in slot
   * 0.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView rvThemeList;

  /**
   * _localFieldCount is 1 here because the subclass watches one observable, the view model's items
   * list.
   */
  protected SkAppletFamilyThemeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout, RecyclerView rvThemeList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.rvThemeList = rvThemeList;
  }

  /**
   * The subclass stores the model, marks it dirty and schedules a rebind that rereads the items
   * list.
   */
  public abstract void setViewModel(@Nullable ThemeViewModel viewModel);

  @Nullable
  public ThemeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SkAppletFamilyThemeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so behaviour matches any other binding created
    // without an explicit component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAppletFamilyThemeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkAppletFamilyThemeFragmentBinding>inflateInternal(inflater, R.layout.sk_applet_family_theme_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SkAppletFamilyThemeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAppletFamilyThemeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the returned root itself.
    return ViewDataBinding.<SkAppletFamilyThemeFragmentBinding>inflateInternal(inflater, R.layout.sk_applet_family_theme_fragment, null, false, component);
  }

  public static SkAppletFamilyThemeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkAppletFamilyThemeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this theme layout.
    return (SkAppletFamilyThemeFragmentBinding) bind(component, view, R.layout.sk_applet_family_theme_fragment);
  }
}
