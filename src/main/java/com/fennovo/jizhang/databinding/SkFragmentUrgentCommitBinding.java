/*
 * Gives typed access to the eight named views of the urgent-commit layout: two linear layouts,
 * three text views, a plain spacer View and two EditTextPlus fields for phone and email. There is
 * no bindable variable, so any behaviour is set up by the caller through these fields after
 * inflate or bind.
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
 * Holds the views of sk_fragment_urgent_commit that the code reaches by name.
 */
public abstract class SkFragmentUrgentCommitBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView commitBtnTv;

  /**
   * Typed as EditTextPlus rather than a plain widget, so callers reach that class's own methods
   * without a cast.
   */
  @NonNull
  public final com.fennovo.jizhang.common.widget.EditTextPlus emailEdt;

  @NonNull
  public final com.fennovo.jizhang.common.widget.EditTextPlus phoneNumber;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View spaceView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Argument order must match the subclass's bindings indices 1 to 8. Each view is stored once in
   * a final field.
   */
  protected SkFragmentUrgentCommitBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout bottomLayout, TextView cancelBtn, TextView commitBtnTv, com.fennovo.jizhang.common.widget.EditTextPlus emailEdt, com.fennovo.jizhang.common.widget.EditTextPlus phoneNumber, LinearLayout rootLayout, View spaceView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.cancelBtn = cancelBtn;
    this.commitBtnTv = commitBtnTv;
    this.emailEdt = emailEdt;
    this.phoneNumber = phoneNumber;
    this.rootLayout = rootLayout;
    this.spaceView = spaceView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static SkFragmentUrgentCommitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Hands DataBindingUtil's default component, which may be null, to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkFragmentUrgentCommitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkFragmentUrgentCommitBinding>inflateInternal(inflater, R.layout.sk_fragment_urgent_commit, root, attachToRoot, component);
  }

  @NonNull
  public static SkFragmentUrgentCommitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkFragmentUrgentCommitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root gets no container layout params.
    return ViewDataBinding.<SkFragmentUrgentCommitBinding>inflateInternal(inflater, R.layout.sk_fragment_urgent_commit, null, false, component);
  }

  public static SkFragmentUrgentCommitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkFragmentUrgentCommitBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base binding to this layout's type with a cast.
    return (SkFragmentUrgentCommitBinding) bind(component, view, R.layout.sk_fragment_urgent_commit);
  }
}
