/*
 * Declares the views of a single month-bill detail list row: a custom-font text, a label, a
 * category icon and an amount text. A concrete subclass locates them and passes them in, and
 * callers set their contents directly because the row has no bound variables.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView;
import com.fennovo.jizhang.widget.TextViewCustomFont;

public abstract class SkBillMonthDetailListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextViewCustomFont customFontView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final SkinThemeCateIconView categoryIcon;

  @NonNull
  public final TextView amountText;

  /**
   * Views arrive in a fixed order the subclass must match; four of the five are stored as public
   * fields.
   */
  protected SkBillMonthDetailListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextViewCustomFont customFontView, TextView labelText,
      SkinThemeCateIconView categoryIcon, TextView amountText, LinearLayout itemLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customFontView = customFontView;
    this.labelText = labelText;
    this.categoryIcon = categoryIcon;
    this.amountText = amountText;
  }
}
