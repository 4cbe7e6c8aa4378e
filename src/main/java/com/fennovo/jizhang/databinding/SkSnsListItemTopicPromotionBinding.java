/*
 * Base binding for the sk_sns_list_item_topic_promotion layout. It keeps the image view and two
 * bindable variables: a promotion typed only as Object, and a PromotionListener named viewHolder.
 * The abstract setters leave storing the values and redrawing to the subclass, and the getters
 * return whatever was last stored. The inflate overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the overloads that take one, and those inflate
 * R.layout.sk_sns_list_item_topic_promotion through inflateInternal. bind attaches to a view of
 * that layout that has already been inflated.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.jizhang.R;
import com.fennovo.jizhang.module.sns.list.viewholder.PromotionListener;

/**
 * Holds the views of sk_sns_list_item_topic_promotion that the code reaches by name.
 * Variables: promotion, viewHolder.
 */
public abstract class SkSnsListItemTopicPromotionBinding extends ViewDataBinding {
  /**
   * Typed as Object, so any value can be stored here, and code that reads it must cast it itself.
   */
  @Bindable
  protected Object mPromotion;

  /**
   * Holds the listener set through setViewHolder, and it is null until then.
   */
  @Bindable
  protected PromotionListener mViewHolder;

  @NonNull
  public final SimpleDraweeView image;

  /**
   * The image view comes already located, and it is the only view reached by name.
   */
  protected SkSnsListItemTopicPromotionBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  /**
   * The subclass decides how storing a promotion marks the binding dirty.
   */
  public abstract void setPromotion(@Nullable Object promotion);

  @Nullable
  public Object getPromotion() {
    return mPromotion;
  }

  /**
   * The listener is stored through the subclass implementation, and getViewHolder returns the same
   * reference.
   */
  public abstract void setViewHolder(@Nullable PromotionListener viewHolder);

  @Nullable
  public PromotionListener getViewHolder() {
    return mViewHolder;
  }

  @NonNull
  public static SkSnsListItemTopicPromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkSnsListItemTopicPromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters.
    return ViewDataBinding.<SkSnsListItemTopicPromotionBinding>inflateInternal(inflater, R.layout.sk_sns_list_item_topic_promotion, root, attachToRoot, component);
  }

  @NonNull
  public static SkSnsListItemTopicPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkSnsListItemTopicPromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SkSnsListItemTopicPromotionBinding>inflateInternal(inflater, R.layout.sk_sns_list_item_topic_promotion, null, false, component);
  }

  public static SkSnsListItemTopicPromotionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkSnsListItemTopicPromotionBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding resolved for this layout id on the view to this type.
    return (SkSnsListItemTopicPromotionBinding) bind(component, view, R.layout.sk_sns_list_item_topic_promotion);
  }
}
