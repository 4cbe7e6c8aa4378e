/*
 * Base type for the sk_data_recovery_title binding, which exposes one text view, recoveryTipTv.
 * There are no layout variables. All inflate and bind overloads reach the same layout id through
 * ViewDataBinding, and the shorter ones pass DataBindingUtil's default component.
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
 * Holds the views of sk_data_recovery_title that the code reaches by name.
 */
public abstract class SkDataRecoveryTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView recoveryTipTv;

  /**
   * The text view comes from slot 1 of the subclass's mapped array.
   */
  protected SkDataRecoveryTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView recoveryTipTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recoveryTipTv = recoveryTipTv;
  }

  @NonNull
  public static SkDataRecoveryTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkDataRecoveryTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return ViewDataBinding.<SkDataRecoveryTitleBinding>inflateInternal(inflater, R.layout.sk_data_recovery_title, root, attachToRoot, component);
  }

  @NonNull
  public static SkDataRecoveryTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkDataRecoveryTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so layout attributes on the root go unapplied until the caller adds the
    // view.
    return ViewDataBinding.<SkDataRecoveryTitleBinding>inflateInternal(inflater, R.layout.sk_data_recovery_title, null, false, component);
  }

  public static SkDataRecoveryTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkDataRecoveryTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds or finds the binding for an existing view by this layout id and casts it to this
    // type.
    return (SkDataRecoveryTitleBinding) bind(component, view, R.layout.sk_data_recovery_title);
  }
}
