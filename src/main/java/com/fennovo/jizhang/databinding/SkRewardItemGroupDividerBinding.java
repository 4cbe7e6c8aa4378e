/*
 * Abstract binding for a divider row that has no variables; it only exposes its root LinearLayout
 * as dividerLayout.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SkRewardItemGroupDividerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout dividerLayout;

  protected SkRewardItemGroupDividerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout dividerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerLayout = dividerLayout;
  }
}
