/*
 * Abstract binding for a calendar child item; its constructor takes six views but hands only the
 * component, root view and observable count to ViewDataBinding.
 */
package com.fennovo.starclass.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SkCalendarChildItemBinding extends ViewDataBinding {
  protected SkCalendarChildItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout calendarBottom, LinearLayout childContentLayout, TextView childContentText,
      View childStatusGapView, View childStatusView, TextView chapterNumX) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
