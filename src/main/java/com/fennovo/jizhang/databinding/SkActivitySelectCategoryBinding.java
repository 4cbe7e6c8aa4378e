/*
 * Gives typed access to sk_activity_select_category. It holds the cancelText and rvCategory views
 * passed to the constructor and a bindable SkBudgetDetailViewModel kept in mViewModel. The static
 * inflate overloads create the binding from that layout, the bind overloads wrap an already
 * inflated view, and subclasses supply setViewModel.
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
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.jizhang.R;

/**
 * Holds the views of sk_activity_select_category that the code reaches by name.
 */
public abstract class SkActivitySelectCategoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelText;

  @NonNull
  public final RecyclerView rvCategory;

  /**
   * Null until setViewModel stores a model; getViewModel returns it unchanged.
   */
  @androidx.databinding.Bindable
  protected com.fennovo.jizhang.module.budget.viewmodel.SkBudgetDetailViewModel mViewModel;

  /**
   * Both views are stored as passed. The subclass takes them from slots 1 and 2 of its bindings
   * array.
   */
  protected SkActivitySelectCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cancelText, RecyclerView rvCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelText = cancelText;
    this.rvCategory = rvCategory;
  }

  public abstract void setViewModel(@Nullable com.fennovo.jizhang.module.budget.viewmodel.SkBudgetDetailViewModel viewModel);

  @Nullable
  public com.fennovo.jizhang.module.budget.viewmodel.SkBudgetDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SkActivitySelectCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkActivitySelectCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.sk_activity_select_category. When attachToRoot is false, root only
    // supplies layout params.
    return ViewDataBinding.<SkActivitySelectCategoryBinding>inflateInternal(inflater, R.layout.sk_activity_select_category, root, attachToRoot, component);
  }

  @NonNull
  public static SkActivitySelectCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkActivitySelectCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root is unattached and has no parent layout params.
    return ViewDataBinding.<SkActivitySelectCategoryBinding>inflateInternal(inflater, R.layout.sk_activity_select_category, null, false, component);
  }

  public static SkActivitySelectCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkActivitySelectCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout and casts the binding to this class.
    return (SkActivitySelectCategoryBinding) bind(component, view, R.layout.sk_activity_select_category);
  }
}
