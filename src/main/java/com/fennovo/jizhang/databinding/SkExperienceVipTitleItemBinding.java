/*
 * Declares the typed handle for the sk_experience_vip_title_item layout: one public view field and
 * two bindable variables, handler and item, whose setters a subclass supplies. Every static
 * inflate and bind method ends in ViewDataBinding, which builds the concrete binding for this
 * layout id and returns it cast to this type. The overloads without a component argument pass
 * DataBindingUtil's default component.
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

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView;
import com.fennovo.jizhang.module.vipnew.experience.ExperienceView;

/**
 * Holds the views of sk_experience_vip_title_item that the code reaches by name.
 * Variables: handler, item.
 */
public abstract class SkExperienceVipTitleItemBinding extends ViewDataBinding {
  @Bindable
  protected ExperienceView mHandler;

  @Bindable
  protected Object mItem;

  @NonNull
  public final SkinThemeCateIconView mRoot;

  protected SkExperienceVipTitleItemBinding(Object _bindingComponent, View _root, int _localFieldCount, SkinThemeCateIconView mRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mRoot = mRoot;
  }

  public abstract void setHandler(@Nullable ExperienceView handler);

  @Nullable
  public ExperienceView getHandler() {
    return mHandler;
  }

  public abstract void setItem(@Nullable Object item);

  @Nullable
  public Object getItem() {
    return mItem;
  }

  @NonNull
  public static SkExperienceVipTitleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the new view is added to root. With false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkExperienceVipTitleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkExperienceVipTitleItemBinding>inflateInternal(inflater, R.layout.sk_experience_vip_title_item, root, attachToRoot, component);
  }

  @NonNull
  public static SkExperienceVipTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkExperienceVipTitleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SkExperienceVipTitleItemBinding>inflateInternal(inflater, R.layout.sk_experience_vip_title_item, null, false, component);
  }

  public static SkExperienceVipTitleItemBinding bind(@NonNull View view) {
    // The view passed in must be the root of an inflated sk_experience_vip_title_item.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkExperienceVipTitleItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SkExperienceVipTitleItemBinding) bind(component, view, R.layout.sk_experience_vip_title_item);
  }
}
