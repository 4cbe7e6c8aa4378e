/*
 * Declares the top list row binding, which wraps an included info layout binding and holds the
 * ProfileInfo item forwarded to it. The constructor registers the included binding as contained,
 * which links it to this binding as its parent.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.module.sns.profile.SnsUserProfileItem;

public abstract class SkSnsUserProfileListItemTopBinding extends ViewDataBinding {
  @NonNull
  public final SkSnsUserProfileInfoLayoutBinding infoLayout;

  @Bindable
  protected SnsUserProfileItem.ProfileInfo mItem;

  protected SkSnsUserProfileListItemTopBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SkSnsUserProfileInfoLayoutBinding infoLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoLayout = infoLayout;
    setContainedBinding(this.infoLayout);
  }

  public abstract void setItem(@Nullable SnsUserProfileItem.ProfileInfo item);

  /**
   * Returns the item last passed to setItem, or null before any call.
   */
  @Nullable
  public SnsUserProfileItem.ProfileInfo getItem() {
    return mItem;
  }
}
