/*
 * Declares the binding type for the sk_sns_post_detail_list_item_comment_error layout. It exposes
 * a SharkCommonLoadErrorView as a final field and holds one bindable variable, an
 * ItemDetailComment, which the subclass's setComment stores and getComment reads back. The inflate
 * overloads inflate the layout, the bind overloads wrap a view that is already inflated, and the
 * shorter forms supply the default binding component.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.common.widget.SharkCommonLoadErrorView;
import com.fennovo.jizhang.module.sns.common.ItemDetailComment;
import com.fennovo.jizhang.R;

/**
 * Holds the views of sk_sns_post_detail_list_item_comment_error that the code reaches by name.
 */
public abstract class SkSnsPostDetailListItemCommentErrorBinding extends ViewDataBinding {
  /**
   * Stays null until setComment runs, and getComment returns the stored reference unchanged.
   */
  @androidx.databinding.Bindable
  protected ItemDetailComment mComment;

  @NonNull
  public final SharkCommonLoadErrorView errorView;

  /**
   * The subclass passes errorView in from the views it located, and the field can't be reassigned
   * afterwards.
   */
  protected SkSnsPostDetailListItemCommentErrorBinding(Object _bindingComponent, View _root, int _localFieldCount, SharkCommonLoadErrorView errorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorView = errorView;
  }

  /**
   * The subclass decides how the comment is stored and whether a rebind follows.
   */
  public abstract void setComment(@Nullable ItemDetailComment comment);

  @Nullable
  public ItemDetailComment getComment() {
    return mComment;
  }

  @NonNull
  public static SkSnsPostDetailListItemCommentErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkSnsPostDetailListItemCommentErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id through data binding. With attachToRoot true the
    // view is added to root.
    return ViewDataBinding.<SkSnsPostDetailListItemCommentErrorBinding>inflateInternal(inflater, R.layout.sk_sns_post_detail_list_item_comment_error, root, attachToRoot, component);
  }

  @NonNull
  public static SkSnsPostDetailListItemCommentErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkSnsPostDetailListItemCommentErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root has no container layout parameters until the caller adds it
    // somewhere.
    return ViewDataBinding.<SkSnsPostDetailListItemCommentErrorBinding>inflateInternal(inflater, R.layout.sk_sns_post_detail_list_item_comment_error, null, false, component);
  }

  public static SkSnsPostDetailListItemCommentErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkSnsPostDetailListItemCommentErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for the view to this type, so a binding of another class would throw
    // ClassCastException.
    return (SkSnsPostDetailListItemCommentErrorBinding) bind(component, view, R.layout.sk_sns_post_detail_list_item_comment_error);
  }
}
