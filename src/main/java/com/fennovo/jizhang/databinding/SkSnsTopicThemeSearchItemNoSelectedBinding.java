/*
 * Declares the search row for choosing no theme. It holds the bindable listener field, named item,
 * which the generated implementation calls when the row is tapped.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.module.sns.theme.viewholder.SnsTopicThemeItemSearchNoSelectedView;

public abstract class SkSnsTopicThemeSearchItemNoSelectedBinding extends ViewDataBinding {

  @Bindable
  protected SnsTopicThemeItemSearchNoSelectedView.NoSelectedListener item;

  protected SkSnsTopicThemeSearchItemNoSelectedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView item) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation stores its argument in the item field.
   */
  public abstract void setListener(@Nullable SnsTopicThemeItemSearchNoSelectedView.NoSelectedListener item);
}
