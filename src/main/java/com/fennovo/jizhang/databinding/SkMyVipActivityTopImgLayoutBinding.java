/*
 * Gives typed access to the two named views of sk_my_vip_activity_top_img_layout, rollView and
 * sdvDetail, and offers static methods that inflate or bind that layout and cast the result. No
 * variables are declared, so callers drive both views directly through these fields.
 * SkMyVipActivityTopImgLayoutBindingImpl finds the views and passes them to the protected
 * constructor.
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
 * Holds the views of sk_my_vip_activity_top_img_layout that the code reaches by name.
 */
public abstract class SkMyVipActivityTopImgLayoutBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from bindings[1] of the subclass's map.
   */
  @NonNull
  public final com.fennovo.jizhang.module.vipnew.activities.VIPActivityRollView rollView;

  /**
   * Assigned from bindings[2]; both fields are final and annotated non-null.
   */
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView sdvDetail;

  /**
   * rollView must come first and sdvDetail second, matching the subclass's casts.
   */
  protected SkMyVipActivityTopImgLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, com.fennovo.jizhang.module.vipnew.activities.VIPActivityRollView rollView, com.facebook.drawee.view.SimpleDraweeView sdvDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rollView = rollView;
    this.sdvDetail = sdvDetail;
  }

  /**
   * attachToRoot true adds the inflated root to root; false only borrows its layout parameters.
   */
  @NonNull
  public static SkMyVipActivityTopImgLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkMyVipActivityTopImgLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkMyVipActivityTopImgLayoutBinding>inflateInternal(inflater, R.layout.sk_my_vip_activity_top_img_layout, root, attachToRoot, component);
  }

  /**
   * Inflated without a parent, so the returned root stands alone.
   */
  @NonNull
  public static SkMyVipActivityTopImgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkMyVipActivityTopImgLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SkMyVipActivityTopImgLayoutBinding>inflateInternal(inflater, R.layout.sk_my_vip_activity_top_img_layout, null, false, component);
  }

  /**
   * The view must be the root of sk_my_vip_activity_top_img_layout.
   */
  public static SkMyVipActivityTopImgLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkMyVipActivityTopImgLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (SkMyVipActivityTopImgLayoutBinding) bind(component, view, R.layout.sk_my_vip_activity_top_img_layout);
  }
}
