/*
 * Holds typed references to the category layout and category text of a month-bill list's top
 * category row, which a concrete subclass locates and passes to the constructor.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SkBillMonthListCategoryTopBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout categoryLayout;

  @NonNull
  public final TextView categoryText;

  /**
   * Both views arrive already cast; the constructor only assigns them after handing the root to
   * ViewDataBinding.
   */
  protected SkBillMonthListCategoryTopBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout categoryLayout, TextView categoryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryLayout = categoryLayout;
    this.categoryText = categoryText;
  }
}
