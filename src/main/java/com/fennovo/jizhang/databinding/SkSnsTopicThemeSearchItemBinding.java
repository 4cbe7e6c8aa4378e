/*
 * Declares the bound text view and the two bindable variables of a theme search result row, and
 * leaves the setters to the generated implementation, which updates the text and routes clicks.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.module.sns.theme.viewholder.SnsTopicThemeSearchItemView;

public abstract class SkSnsTopicThemeSearchItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView item;

  @Bindable
  protected SnsTopicThemeSearchItemView.ItemClickListener listener;

  /**
   * Holds the theme info that the implementation reads for the row text and passes to the listener
   * on a click.
   */
  @Bindable
  protected com.fennovo.jizhang.module.sns.theme.ThemeItem.ThemeInfo itemListener;

  protected SkSnsTopicThemeSearchItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView item) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
  }

  public abstract void setListener(@Nullable SnsTopicThemeSearchItemView.ItemClickListener listener);

  public abstract void setItemListener(@Nullable com.fennovo.jizhang.module.sns.theme.ThemeItem.ThemeInfo itemListener);
}
