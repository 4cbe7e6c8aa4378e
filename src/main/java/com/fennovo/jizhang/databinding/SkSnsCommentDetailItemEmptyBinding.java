/*
 * Abstract binding for the empty-state item layout. It exposes only its text view and has no
 * bindable variables; a subclass supplies the view through the constructor.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SkSnsCommentDetailItemEmptyBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyText;

  protected SkSnsCommentDetailItemEmptyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
  }
}
