/*
 * Declares the typed handle for the sk_experience_vip_task_item row: six public view fields and an
 * ExperienceRecord variable. One field is named getItem, the same as the accessor for the record,
 * so binding.getItem is a View while binding.getItem() returns the record. Instances come from the
 * inflate or bind entry points, which pass this layout id to ViewDataBinding. A subclass
 * implements setItem.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView;

/**
 * Holds the views of sk_experience_vip_task_item that the code reaches by name.
 * Variables: item.
 */
public abstract class SkExperienceVipTaskItemBinding extends ViewDataBinding {
  /**
   * Record last passed to setItem and returned by getItem(). Null until set.
   */
  @Bindable
  protected com.fennovo.jizhang.module.vipnew.experience.ExperienceItem.ExperienceRecord mItem;

  /**
   * A plain View field. Java keeps fields and methods in separate namespaces, so this does not
   * clash with getItem() below.
   */
  @NonNull
  public final View getItem;

  @NonNull
  public final FrameLayout mContainer;

  @NonNull
  public final TextView mDetailText;

  @NonNull
  public final TextView mSubtitleText;

  @NonNull
  public final SkinThemeCateIconView mTaskRoot;

  @NonNull
  public final TextView mTitleText;

  /**
   * Fields are assigned in argument order. A subclass must pass the views in that same order: four
   * of the fields share the TextView type, so a swap would still compile.
   */
  protected SkExperienceVipTaskItemBinding(Object _bindingComponent, View _root, int _localFieldCount, View getItem, FrameLayout mContainer, TextView mDetailText, TextView mSubtitleText, SkinThemeCateIconView mTaskRoot, TextView mTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.getItem = getItem;
    this.mContainer = mContainer;
    this.mDetailText = mDetailText;
    this.mSubtitleText = mSubtitleText;
    this.mTaskRoot = mTaskRoot;
    this.mTitleText = mTitleText;
  }

  public abstract void setItem(@Nullable com.fennovo.jizhang.module.vipnew.experience.ExperienceItem.ExperienceRecord item);

  @Nullable
  public com.fennovo.jizhang.module.vipnew.experience.ExperienceItem.ExperienceRecord getItem() {
    return mItem;
  }

  @NonNull
  public static SkExperienceVipTaskItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; the root joins root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkExperienceVipTaskItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkExperienceVipTaskItemBinding>inflateInternal(inflater, R.layout.sk_experience_vip_task_item, root, attachToRoot, component);
  }

  @NonNull
  public static SkExperienceVipTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkExperienceVipTaskItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root comes back detached.
    return ViewDataBinding.<SkExperienceVipTaskItemBinding>inflateInternal(inflater, R.layout.sk_experience_vip_task_item, null, false, component);
  }

  public static SkExperienceVipTaskItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkExperienceVipTaskItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of sk_experience_vip_task_item for the cast to hold.
    return (SkExperienceVipTaskItemBinding) bind(component, view, R.layout.sk_experience_vip_task_item);
  }
}
