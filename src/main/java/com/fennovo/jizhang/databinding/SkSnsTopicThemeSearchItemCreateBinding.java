/*
 * Declares the row that offers to create a new theme from text, with a bindable create listener
 * and a text string whose setters the generated implementation supplies.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.module.sns.theme.viewholder.SnsTopicThemeItemSearchCreateView;

public abstract class SkSnsTopicThemeSearchItemCreateBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @Bindable
  protected SnsTopicThemeItemSearchCreateView.CreateListener listener;

  @Bindable
  protected String text;

  protected SkSnsTopicThemeSearchItemCreateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public abstract void setListener(@Nullable SnsTopicThemeItemSearchCreateView.CreateListener listener);

  public abstract void setText(@Nullable String text);

  /**
   * Returns the last value passed to setText, or null if none has been set.
   */
  @Nullable
  public String getText() {
    return text;
  }
}
