/*
 * Exposes the views of the custom category edit layout as final fields and holds one bindable
 * variable, the CustomCategoryEditViewModel. Instances come from the static inflate and bind
 * overloads, which all end in ViewDataBinding and build the concrete subclass. Callers set the
 * view model through setViewModel. The subclass supplies it, records the change and requests a
 * rebind, so the layout reads the model's title and items on the next binding pass.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.module.categorysetting.CustomCategoryEditViewModel;
import com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView;

/**
 * Holds the views of sk_custom_category_edit_fragment that the code reaches by name.
 * Variables: viewModel.
 */
public abstract class SkCustomCategoryEditFragmentBinding extends ViewDataBinding {
  /**
   * Holds the last view model passed to setViewModel; it is null until one is set, and the layout
   * then binds as if the model had no title or items.
   */
  @Bindable
  protected CustomCategoryEditViewModel mViewModel;

  @NonNull
  public final SkinThemeCateIconView cateIconView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EditText etCateName;

  @NonNull
  public final TextView flCateName;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final RecyclerView rvCateList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvDone;

  /**
   * _localFieldCount is how many observables the subclass tracks; it passes 2, for the view
   * model's title and its item list.
   */
  protected SkCustomCategoryEditFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, SkinThemeCateIconView cateIconView, LinearLayout container, EditText etCateName, TextView flCateName, ImageView ivClear, RecyclerView rvCateList, TextView titleText, TextView tvDone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cateIconView = cateIconView;
    this.container = container;
    this.etCateName = etCateName;
    this.flCateName = flCateName;
    this.ivClear = ivClear;
    this.rvCateList = rvCateList;
    this.titleText = titleText;
    this.tvDone = tvDone;
  }

  /**
   * Abstract so that the subclass can mark the model dirty and schedule a rebind, not just store
   * the reference.
   */
  public abstract void setViewModel(@Nullable CustomCategoryEditViewModel viewModel);

  @Nullable
  public CustomCategoryEditViewModel getViewModel() {
    // Returns the stored reference only; setting a model does not bind it at once, so views may
    // not yet reflect it.
    return mViewModel;
  }

  @NonNull
  public static SkCustomCategoryEditFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkCustomCategoryEditFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates sk_custom_category_edit_fragment into root, attaching only when attachToRoot is
    // true.
    return ViewDataBinding.<SkCustomCategoryEditFragmentBinding>inflateInternal(inflater, R.layout.sk_custom_category_edit_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SkCustomCategoryEditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkCustomCategoryEditFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a detached root, with no parent-resolved layout params.
    return ViewDataBinding.<SkCustomCategoryEditFragmentBinding>inflateInternal(inflater, R.layout.sk_custom_category_edit_fragment, null, false, component);
  }

  public static SkCustomCategoryEditFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkCustomCategoryEditFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of sk_custom_category_edit_fragment, and the result is cast to
    // this type.
    return (SkCustomCategoryEditFragmentBinding) bind(component, view, R.layout.sk_custom_category_edit_fragment);
  }
}
