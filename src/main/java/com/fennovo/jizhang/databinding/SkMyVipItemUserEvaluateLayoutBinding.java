/*
 * Exposes contentLayout and rootLayout of the user evaluation layout and holds one bindable
 * variable, item, typed as plain Object so any value is accepted. Instances come from the static
 * inflate and bind methods, which pass the layout id to ViewDataBinding and, without a component
 * argument, DataBindingUtil's default component. The concrete setItem stores the value and
 * notifies the item property, while the views are filled through the two named fields.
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

import com.fennovo.jizhang.R;

/**
 * Holds the views of sk_my_vip_item_user_evaluate_layout that the code reaches by name.
 * Variables: item.
 */
public abstract class SkMyVipItemUserEvaluateLayoutBinding extends ViewDataBinding {
  /**
   * Typed Object, so readers of getItem must cast it and no type check happens when it is set.
   */
  @Bindable
  protected Object mItem;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * A child view with the id rootLayout, distinct from the binding root returned by getRoot.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Argument order matches slots 1 and 2 in the concrete binding's mapped array.
   */
  protected SkMyVipItemUserEvaluateLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout contentLayout, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.rootLayout = rootLayout;
  }

  /**
   * Null is accepted.
   */
  public abstract void setItem(@Nullable Object item);

  @Nullable
  public Object getItem() {
    // Returns the last value set, or null before any call.
    return mItem;
  }

  @NonNull
  public static SkMyVipItemUserEvaluateLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; attachToRoot true adds the root to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkMyVipItemUserEvaluateLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id and casts the returned binding.
    return ViewDataBinding.<SkMyVipItemUserEvaluateLayoutBinding>inflateInternal(inflater, R.layout.sk_my_vip_item_user_evaluate_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SkMyVipItemUserEvaluateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkMyVipItemUserEvaluateLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and not attached; the caller places the root.
    return ViewDataBinding.<SkMyVipItemUserEvaluateLayoutBinding>inflateInternal(inflater, R.layout.sk_my_vip_item_user_evaluate_layout, null, false, component);
  }

  public static SkMyVipItemUserEvaluateLayoutBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkMyVipItemUserEvaluateLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of sk_my_vip_item_user_evaluate_layout.
    return (SkMyVipItemUserEvaluateLayoutBinding) bind(component, view, R.layout.sk_my_vip_item_user_evaluate_layout);
  }
}
