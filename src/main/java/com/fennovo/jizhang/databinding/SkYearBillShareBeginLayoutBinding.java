/*
 * Abstract binding for a share-card page that exposes a photo view, a title view and an amount
 * view. Callers inflate it through the static inflate methods. These delegate to
 * ViewDataBinding.inflateInternal with a fixed layout and return the concrete subclass created for
 * that layout.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.jizhang.module.bill.year.view.YearBillFontTextView;
import com.fennovo.jizhang.module.bill.year.view.YearBillTextView;

public abstract class SkYearBillShareBeginLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView photoView;

  @NonNull
  public final YearBillTextView titleView;

  @NonNull
  public final YearBillFontTextView amountView;

  protected SkYearBillShareBeginLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView photoView, YearBillTextView titleView,
      YearBillFontTextView amountView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoView = photoView;
    this.titleView = titleView;
    this.amountView = amountView;
  }

  /**
   * Uses the default DataBindingComponent from DataBindingUtil and forwards to the four-argument
   * overload.
   */
  @NonNull
  public static SkYearBillShareBeginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SkYearBillShareBeginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root. Root may be null, in which
    // case no parent layout params are applied.
    return ViewDataBinding.<SkYearBillShareBeginLayoutBinding>inflateInternal(inflater, 2131494226, root, attachToRoot, component);
  }
}
