/*
 * Gives typed access to sk_activity_smart_message. It holds a container LinearLayout and two
 * RecyclerViews, rvBtmTag and rvMessage, which are passed to the constructor, plus a bindable
 * SmartMessageViewModel. The static inflate overloads build the binding from that layout and the
 * bind overloads wrap a view already inflated from it. setViewModel is left to a subclass, and
 * getViewModel returns what it stored.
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

/**
 * Holds the views of sk_activity_smart_message that the code reaches by name.
 * Variables: viewModel.
 */
public abstract class SkActivitySmartMessageBinding extends ViewDataBinding {
  /**
   * Null until setViewModel stores a model; getViewModel returns it unchanged.
   */
  @Bindable
  protected com.fennovo.jizhang.module.smartmessage.SmartMessageViewModel mViewModel;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView rvBtmTag;

  @NonNull
  public final RecyclerView rvMessage;

  /**
   * Views are kept in parameter order. rvBtmTag and rvMessage share a type, so swapping those two
   * arguments compiles but stores each view in the other's field.
   */
  protected SkActivitySmartMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, RecyclerView rvBtmTag, RecyclerView rvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.rvBtmTag = rvBtmTag;
    this.rvMessage = rvMessage;
  }

  public abstract void setViewModel(@Nullable com.fennovo.jizhang.module.smartmessage.SmartMessageViewModel viewModel);

  @Nullable
  public com.fennovo.jizhang.module.smartmessage.SmartMessageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SkActivitySmartMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkActivitySmartMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.sk_activity_smart_message. When attachToRoot is false, root only supplies
    // layout params.
    return ViewDataBinding.<SkActivitySmartMessageBinding>inflateInternal(inflater, R.layout.sk_activity_smart_message, root, attachToRoot, component);
  }

  @NonNull
  public static SkActivitySmartMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkActivitySmartMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and no attachment, so no parent layout params apply.
    return ViewDataBinding.<SkActivitySmartMessageBinding>inflateInternal(inflater, R.layout.sk_activity_smart_message, null, false, component);
  }

  public static SkActivitySmartMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkActivitySmartMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout and casts the binding to this class.
    return (SkActivitySmartMessageBinding) bind(component, view, R.layout.sk_activity_smart_message);
  }
}
