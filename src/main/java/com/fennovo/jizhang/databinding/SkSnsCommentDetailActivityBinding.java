/*
 * Base binding for the sk_sns_comment_detail_activity layout. It exposes no views by name and
 * holds no variables, so its only job is to provide the inflate and bind entry points. The
 * overloads without a component forward DataBindingUtil.getDefaultComponent() to the overloads
 * that take one, and those inflate R.layout.sk_sns_comment_detail_activity through
 * inflateInternal. bind attaches to a view of that layout that has already been inflated.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;

/**
 * Holds the views of sk_sns_comment_detail_activity that the code reaches by name.
 */
public abstract class SkSnsCommentDetailActivityBinding extends ViewDataBinding {

  /**
   * Only the root is passed up. No child views are kept as fields.
   */
  protected SkSnsCommentDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SkSnsCommentDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkSnsCommentDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the new binding, and adds its root to root only when attachToRoot is true.
    return ViewDataBinding.<SkSnsCommentDetailActivityBinding>inflateInternal(inflater, R.layout.sk_sns_comment_detail_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SkSnsCommentDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkSnsCommentDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the caller decides later where the root view is attached.
    return ViewDataBinding.<SkSnsCommentDetailActivityBinding>inflateInternal(inflater, R.layout.sk_sns_comment_detail_activity, null, false, component);
  }

  public static SkSnsCommentDetailActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkSnsCommentDetailActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding resolved for this layout id on the view to this type.
    return (SkSnsCommentDetailActivityBinding) bind(component, view, R.layout.sk_sns_comment_detail_activity);
  }
}
