/*
 * Declares the binding for the empty-state list row, which holds the SnsUserProfileItem whose tips
 * text its implementation shows; it exposes no view fields.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.module.sns.profile.SnsUserProfileItem;

public abstract class SkSnsUserProfileListItemEmptyBinding extends ViewDataBinding {
  @Bindable
  protected SnsUserProfileItem mItem;

  protected SkSnsUserProfileListItemEmptyBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable SnsUserProfileItem item);
}
