/*
 * Base type for the sk_data_change_select_title binding, exposing its single text view as
 * recoveryTipTv. The layout declares no variables. The inflate overloads and the bind methods all
 * reach the same layout id through ViewDataBinding, and the shorter forms use DataBindingUtil's
 * default component.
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

import com.fennovo.jizhang.R;

/**
 * Holds the views of sk_data_change_select_title that the code reaches by name.
 */
public abstract class SkDataChangeSelectTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView recoveryTipTv;

  /**
   * The subclass passes the text view it reads from slot 1 of its mapped array.
   */
  protected SkDataChangeSelectTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView recoveryTipTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recoveryTipTv = recoveryTipTv;
  }

  @NonNull
  public static SkDataChangeSelectTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkDataChangeSelectTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root is used for layout parameters, and attachToRoot decides whether the new view is also
    // added to it.
    return ViewDataBinding.<SkDataChangeSelectTitleBinding>inflateInternal(inflater, R.layout.sk_data_change_select_title, root, attachToRoot, component);
  }

  @NonNull
  public static SkDataChangeSelectTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkDataChangeSelectTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with no attach: the caller places the returned root and its layout attributes
    // go unapplied.
    return ViewDataBinding.<SkDataChangeSelectTitleBinding>inflateInternal(inflater, R.layout.sk_data_change_select_title, null, false, component);
  }

  public static SkDataChangeSelectTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkDataChangeSelectTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for an already inflated view by this layout id and casts it to this type.
    return (SkDataChangeSelectTitleBinding) bind(component, view, R.layout.sk_data_change_select_title);
  }
}
