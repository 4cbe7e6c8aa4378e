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
 * Holds direct references to the views of the chart setting bottom dialog. The subclass resolves
 * them from the inflated view tree and passes them in, so callers never need findViewById.
 */
public abstract class SkSettingChartBottomDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIconView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView deleteIconView;

  @NonNull
  public final ImageView editIconView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView labelOneView;

  @NonNull
  public final TextView labelThreeView;

  @NonNull
  public final TextView labelTwoView;

  @NonNull
  public final FrameLayout maskFrame;

  @NonNull
  public final View maskView;

  @NonNull
  public final LinearLayout optionLayoutOne;

  @NonNull
  public final LinearLayout optionLayoutThree;

  @NonNull
  public final LinearLayout optionLayoutTwo;

  @NonNull
  public final View spaceView;

  @NonNull
  public final ImageView shareIconView;

  /**
   * The argument order must match the order in which the subclass casts entries of its bindings
   * array. Several arguments share a type (three LinearLayout options, three TextView labels), so
   * a swap still compiles but puts the wrong view in a field.
   */
  protected SkSettingChartBottomDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout headerLayout, FrameLayout maskFrame, LinearLayout contentLayout,
      ImageView closeIconView, ImageView editIconView, ImageView deleteIconView,
      ImageView shareIconView, LinearLayout optionLayoutOne, LinearLayout optionLayoutTwo,
      LinearLayout optionLayoutThree, View spaceView, TextView labelOneView, TextView labelTwoView,
      TextView labelThreeView, TextView titleView, View maskView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.maskFrame = maskFrame;
    this.contentLayout = contentLayout;
    this.closeIconView = closeIconView;
    this.editIconView = editIconView;
    this.deleteIconView = deleteIconView;
    this.shareIconView = shareIconView;
    this.optionLayoutOne = optionLayoutOne;
    this.optionLayoutTwo = optionLayoutTwo;
    this.optionLayoutThree = optionLayoutThree;
    this.spaceView = spaceView;
    this.labelOneView = labelOneView;
    this.labelTwoView = labelTwoView;
    this.labelThreeView = labelThreeView;
    this.maskView = maskView;
  }

  /**
   * Uses the default component from DataBindingUtil. The parent is only attached to when
   * attachToParent is true.
   */
  @NonNull
  public static SkSettingChartBottomDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout resource passed to inflateInternal must be the one this binding describes, or the
   * returned object will not match the inflated views.
   */
  @Deprecated
  @NonNull
  public static SkSettingChartBottomDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<SkSettingChartBottomDialogFragmentBinding>inflateInternal(inflater, 2131494026, root, attachToRoot, component);
  }
}
