/*
 * Declares the topic count row binding, which holds a ProfileUid; its implementation decides how
 * that value reaches the views.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.module.sns.profile.SnsUserProfileItem;

public abstract class SkSnsUserProfileListItemTopicCountBinding extends ViewDataBinding {
  @Bindable
  protected SnsUserProfileItem.ProfileUid mProfileUid;

  protected SkSnsUserProfileListItemTopicCountBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation must store the value and schedule a rebind.
   */
  public abstract void setProfileUid(@Nullable SnsUserProfileItem.ProfileUid profileUid);
}
