/*
 * Declares the typed handle for the sk_datarecovery_item_error row. The row holds no variables and
 * exposes only the errorLayout container. Callers create it through inflate, with or without a
 * parent, or wrap an existing root with bind. Every path passes this layout id to ViewDataBinding,
 * which builds the concrete subclass.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;

/**
 * Holds the views of sk_datarecovery_item_error that the code reaches by name.
 */
public abstract class SkDatarecoveryItemErrorBinding extends ViewDataBinding {
  /**
   * The LinearLayout at binding index 1, below the root; callers reach it by this name.
   */
  @NonNull
  public final LinearLayout errorLayout;

  protected SkDatarecoveryItemErrorBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout errorLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorLayout = errorLayout;
  }

  @NonNull
  public static SkDatarecoveryItemErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the inflated root joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkDatarecoveryItemErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkDatarecoveryItemErrorBinding>inflateInternal(inflater, R.layout.sk_datarecovery_item_error, root, attachToRoot, component);
  }

  @NonNull
  public static SkDatarecoveryItemErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkDatarecoveryItemErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent.
    return ViewDataBinding.<SkDatarecoveryItemErrorBinding>inflateInternal(inflater, R.layout.sk_datarecovery_item_error, null, false, component);
  }

  public static SkDatarecoveryItemErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkDatarecoveryItemErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be this layout's root for the cast to succeed.
    return (SkDatarecoveryItemErrorBinding) bind(component, view, R.layout.sk_datarecovery_item_error);
  }
}
