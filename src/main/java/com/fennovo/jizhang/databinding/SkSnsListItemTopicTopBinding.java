/*
 * Abstract base for a list-item binding with one bindable ItemTopicTextImage: subclasses implement
 * setItem to store it and schedule a rebind, and getItem reads the stored field back.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.module.sns.common.ItemTopicTextImage;

public abstract class SkSnsListItemTopicTopBinding extends ViewDataBinding {

  @Bindable
  protected ItemTopicTextImage mItem;

  protected SkSnsListItemTopicTopBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable ItemTopicTextImage item);

  @Nullable
  public ItemTopicTextImage getItem() {
    return mItem;
  }
}
