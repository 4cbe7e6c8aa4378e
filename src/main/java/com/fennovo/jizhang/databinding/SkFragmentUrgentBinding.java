/*
 * Gives typed access to five views of the urgent layout: three linear layouts and the two text
 * views named for safe email and phone. There is no variable or observable state, so callers
 * inflate or bind and then read and change the views directly.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;

/**
 * Holds the views of sk_fragment_urgent that the code reaches by name.
 */
public abstract class SkFragmentUrgentBinding extends ViewDataBinding {
  /**
   * Each view field is final and non-null, set once by the constructor from the views found in the
   * layout.
   */
  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final TextView safeEmailTv;

  @NonNull
  public final TextView safePhoneTv;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final LinearLayout thirdLayout;

  /**
   * _localFieldCount is forwarded so the base class can size its observable slots; the subclass
   * passes 0.
   */
  protected SkFragmentUrgentBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout firstLayout, TextView safeEmailTv, TextView safePhoneTv, LinearLayout secondLayout, LinearLayout thirdLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstLayout = firstLayout;
    this.safeEmailTv = safeEmailTv;
    this.safePhoneTv = safePhoneTv;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
  }

  @NonNull
  public static SkFragmentUrgentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which may be null, to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkFragmentUrgentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkFragmentUrgentBinding>inflateInternal(inflater, R.layout.sk_fragment_urgent, root, attachToRoot, component);
  }

  @NonNull
  public static SkFragmentUrgentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkFragmentUrgentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root is inflated without container layout params and left unattached.
    return ViewDataBinding.<SkFragmentUrgentBinding>inflateInternal(inflater, R.layout.sk_fragment_urgent, null, false, component);
  }

  public static SkFragmentUrgentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkFragmentUrgentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base binding result to this layout's type.
    return (SkFragmentUrgentBinding) bind(component, view, R.layout.sk_fragment_urgent);
  }
}
