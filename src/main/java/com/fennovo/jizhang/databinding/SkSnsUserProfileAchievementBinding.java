/*
 * Declares the user profile achievement block, which has one bindable profile info. Static inflate
 * helpers create the binding from the sk_sns_user_profile_achievement layout through the data
 * binding library.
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

public abstract class SkSnsUserProfileAchievementBinding extends ViewDataBinding {
  @Bindable
  protected com.fennovo.jizhang.module.sns.profile.SnsUserProfileItem.ProfileInfo profile;

  protected SkSnsUserProfileAchievementBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setProfile(@Nullable com.fennovo.jizhang.module.sns.profile.SnsUserProfileItem.ProfileInfo profile);

  @NonNull
  public static SkSnsUserProfileAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component, so callers do
    // not need to pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SkSnsUserProfileAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaching it to root only when attachToRoot is true,
    // and returns the binding created for it.
    return ViewDataBinding.<SkSnsUserProfileAchievementBinding>inflateInternal(inflater, com.fennovo.jizhang.R.layout.sk_sns_user_profile_achievement, root, attachToRoot, component);
  }
}
