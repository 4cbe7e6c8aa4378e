/*
 * Gives typed access to actionLayout and contentLayout of sk_my_vip_item_ask_question_layout, and
 * to one variable, item, typed Object. Each static inflate and bind method resolves through
 * ViewDataBinding to the concrete binding for R.layout.sk_my_vip_item_ask_question_layout and
 * returns it cast to this type. Callers set item through setItem or setVariable with BR.item; the
 * implementation stores it and schedules a pass.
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
 * Holds the views of sk_my_vip_item_ask_question_layout that the code reaches by name.
 * Variables: item.
 */
public abstract class SkMyVipItemAskQuestionLayoutBinding extends ViewDataBinding {
  /**
   * Any object is accepted. The binding pass does not read it, so it is only a holder that getItem
   * returns.
   */
  @Bindable
  protected Object mItem;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * actionLayout comes from R.id.action_layout and contentLayout from R.id.contentLayout, in the
   * slot order 1 and 2 of the implementation's bindings array.
   */
  protected SkMyVipItemAskQuestionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout actionLayout, LinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionLayout = actionLayout;
    this.contentLayout = contentLayout;
  }

  /**
   * The implementation stores the value, notifies callbacks for BR.item and requests a rebind.
   */
  public abstract void setItem(@Nullable Object item);

  @Nullable
  public Object getItem() {
    return mItem;
  }

  /**
   * Uses the default DataBindingComponent. With a non-null root and attachToRoot false, root
   * supplies layout params but the view is not added to it.
   */
  @NonNull
  public static SkMyVipItemAskQuestionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkMyVipItemAskQuestionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkMyVipItemAskQuestionLayoutBinding>inflateInternal(inflater, R.layout.sk_my_vip_item_ask_question_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view has no layout params until a container adds it.
   */
  @NonNull
  public static SkMyVipItemAskQuestionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkMyVipItemAskQuestionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SkMyVipItemAskQuestionLayoutBinding>inflateInternal(inflater, R.layout.sk_my_vip_item_ask_question_layout, null, false, component);
  }

  /**
   * view must be the root of an inflated sk_my_vip_item_ask_question_layout, because the lookup is
   * keyed by that layout id.
   */
  public static SkMyVipItemAskQuestionLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkMyVipItemAskQuestionLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (SkMyVipItemAskQuestionLayoutBinding) bind(component, view, R.layout.sk_my_vip_item_ask_question_layout);
  }
}
