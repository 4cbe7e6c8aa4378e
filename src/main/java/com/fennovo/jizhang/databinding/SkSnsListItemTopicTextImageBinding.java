/*
 * Declares the binding type for the sk_sns_list_item_topic_text_image layout. It exposes the
 * follow button as a final field and holds one bindable variable, an ItemTopicTextImage. The
 * subclass stores the item through setItem and callers read it back through getItem. The static
 * inflate and bind overloads create or attach the layout, and the shorter forms supply the default
 * binding component.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;

/**
 * Holds the views of sk_sns_list_item_topic_text_image that the code reaches by name.
 * Variables: item.
 */
public abstract class SkSnsListItemTopicTextImageBinding extends ViewDataBinding {
  /**
   * Only the subclass's setItem writes this field. getItem returns it as it is, so it stays null
   * until setItem runs.
   */
  @Bindable
  protected com.fennovo.jizhang.module.sns.common.ItemTopicTextImage mItem;

  @NonNull
  public final com.fennovo.jizhang.module.sns.common.SnsCommonFollowBtn snsCommonFollowBtn;

  /**
   * The subclass passes the follow button in after locating it, and the field keeps that view for
   * the binding's whole life.
   */
  protected SkSnsListItemTopicTextImageBinding(Object _bindingComponent, View _root, int _localFieldCount, com.fennovo.jizhang.module.sns.common.SnsCommonFollowBtn snsCommonFollowBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.snsCommonFollowBtn = snsCommonFollowBtn;
  }

  /**
   * The subclass stores the item in mItem, marks it dirty, notifies property callbacks and
   * requests a rebind.
   */
  public abstract void setItem(@Nullable com.fennovo.jizhang.module.sns.common.ItemTopicTextImage item);

  @Nullable
  public com.fennovo.jizhang.module.sns.common.ItemTopicTextImage getItem() {
    return mItem;
  }

  @NonNull
  public static SkSnsListItemTopicTextImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both inflate paths end here, where inflateInternal inflates the layout by id and returns its
   * binding.
   */
  @NonNull
  @Deprecated
  public static SkSnsListItemTopicTextImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkSnsListItemTopicTextImageBinding>inflateInternal(inflater, R.layout.sk_sns_list_item_topic_text_image, root, attachToRoot, component);
  }

  @NonNull
  public static SkSnsListItemTopicTextImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkSnsListItemTopicTextImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SkSnsListItemTopicTextImageBinding>inflateInternal(inflater, R.layout.sk_sns_list_item_topic_text_image, null, false, component);
  }

  public static SkSnsListItemTopicTextImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding found for the view to this type; a binding of another class would throw
   * ClassCastException.
   */
  @Deprecated
  public static SkSnsListItemTopicTextImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (SkSnsListItemTopicTextImageBinding) bind(component, view, R.layout.sk_sns_list_item_topic_text_image);
  }
}
