/*
 * Holds typed references to the views of a bottom dialog layout: a header, a close icon, three
 * option rows that each have a title and an arrow, a mask and a spacer. Callers use the static
 * inflate methods, which pass the work to ViewDataBinding.inflateInternal and return the result as
 * this type. A concrete subclass finds the views and hands them to the protected constructor,
 * which stores them in the public final fields. After inflation, callers reach the views only
 * through those fields.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * The base type has no bindable variables, so it has no getters or setters. The fields are all it
 * offers beyond the inflate methods.
 */
public abstract class SkSettingChartBottomDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView ivItem2Arrow;

  @NonNull
  public final ImageView ivItem1Arrow;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView tvItem1Title;

  @NonNull
  public final TextView tvItem3Title;

  @NonNull
  public final TextView tvItem2Title;

  @NonNull
  public final FrameLayout flTest;

  @NonNull
  public final View viewMask;

  @NonNull
  public final LinearLayout optionLayoutOne;

  @NonNull
  public final LinearLayout llItem3;

  @NonNull
  public final LinearLayout optionLayoutTwo;

  @NonNull
  public final View spaceView;

  @NonNull
  public final ImageView ivItem3Arrow;

  /**
   * The views arrive by position. Neighbouring parameters often share a type, such as the three
   * arrow ImageViews, so passing two of them in the wrong order still compiles but links a field
   * to the wrong view.
   */
  protected SkSettingChartBottomDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout headerLayout, FrameLayout flTest, LinearLayout contentLayout,
      ImageView ivClose, ImageView ivItem1Arrow, ImageView ivItem2Arrow,
      ImageView ivItem3Arrow, LinearLayout optionLayoutOne, LinearLayout optionLayoutTwo,
      LinearLayout llItem3, View spaceView, TextView tvItem1Title, TextView tvItem2Title,
      TextView tvItem3Title, TextView titleView, View viewMask) {
    // The count is the number of observable fields the binding watches. The shown subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.flTest = flTest;
    this.contentLayout = contentLayout;
    this.ivClose = ivClose;
    this.ivItem1Arrow = ivItem1Arrow;
    this.ivItem2Arrow = ivItem2Arrow;
    this.ivItem3Arrow = ivItem3Arrow;
    this.optionLayoutOne = optionLayoutOne;
    this.optionLayoutTwo = optionLayoutTwo;
    this.llItem3 = llItem3;
    this.spaceView = spaceView;
    this.tvItem1Title = tvItem1Title;
    this.tvItem2Title = tvItem2Title;
    this.tvItem3Title = tvItem3Title;
    this.viewMask = viewMask;
  }

  /**
   * Uses the default binding component, so callers need not supply one. When attachToParent is
   * true, parent must not be null, because the root is added to it.
   */
  @NonNull
  public static SkSettingChartBottomDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SkSettingChartBottomDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Both inflate overloads end here. The integer picks the layout that inflateInternal inflates,
    // so changing it binds this class to a different layout.
    return ViewDataBinding.<SkSettingChartBottomDialogFragmentBinding>inflateInternal(inflater, 2131494026, root, attachToRoot, component);
  }
}
