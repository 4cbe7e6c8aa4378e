/*
 * Base binding for the list's bottom row; it declares no fields or bindable variables of its own.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SkAutoTallyListItemBottomBinding extends ViewDataBinding {
  protected SkAutoTallyListItemBottomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
