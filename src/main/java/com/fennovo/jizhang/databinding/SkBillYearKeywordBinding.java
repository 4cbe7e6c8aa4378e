/*
 * Holds the views of the yearly keyword card and creates the binding by inflating a fixed layout
 * resource. The three-argument inflate supplies DataBindingUtil's default component and delegates
 * to the four-argument form, which calls ViewDataBinding.inflateInternal. The class declares no
 * bindable variable, so after inflation the caller fills the public views directly.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class SkBillYearKeywordBinding extends ViewDataBinding {

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView icon;
  @NonNull
  public final android.widget.LinearLayout container;
  @NonNull
  public final com.fennovo.jizhang.module.bill.year.view.YearBillFontBoldTextView titleView;
  @NonNull
  public final com.fennovo.jizhang.module.bill.year.view.YearBillFontTextView labelView;
  @NonNull
  public final com.fennovo.jizhang.module.bill.year.view.YearBillFontTextView subtitleView;
  @NonNull
  public final com.fennovo.jizhang.module.bill.year.view.YearBillFontTextView valueView;
  @NonNull
  public final com.fennovo.jizhang.module.bill.year.view.YearBillFontTextView footerView;

  /**
   * The LinearLayout passed as iconMask is exposed as the container field.
   */
  protected SkBillYearKeywordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.facebook.drawee.view.SimpleDraweeView icon, android.widget.LinearLayout iconMask,
      View iconGo, com.fennovo.jizhang.module.bill.year.view.YearBillFontBoldTextView titleView,
      com.fennovo.jizhang.module.bill.year.view.YearBillFontTextView labelView,
      com.fennovo.jizhang.module.bill.year.view.YearBillFontTextView subtitleView,
      com.fennovo.jizhang.module.bill.year.view.YearBillFontTextView valueView,
      com.fennovo.jizhang.module.bill.year.view.YearBillFontTextView footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = iconMask;
    this.titleView = titleView;
    this.labelView = labelView;
    this.subtitleView = subtitleView;
    this.valueView = valueView;
    this.footerView = footerView;
  }

  /**
   * attachToRoot follows LayoutInflater: when true the inflated layout is added to root; when
   * false root only supplies layout parameters, and root may be null.
   */
  @NonNull
  public static SkBillYearKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload; the component is passed on untyped to inflateInternal.
   */
  @Deprecated
  @NonNull
  public static SkBillYearKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<SkBillYearKeywordBinding>inflateInternal(inflater, 2131493623, root, attachToRoot, component);
  }
}
