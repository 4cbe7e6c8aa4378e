/*
 * Holds the fourteen views of a row with one entry per weekday: a FrameLayout and an ImageView for
 * each day from Monday to Sunday. The subclass passes them into the constructor in two runs of
 * seven, and the constructor stores each in a final field. The static inflate methods build the
 * row from sk_auto_tally_custom_week_view, and bind wraps a view that already has that layout; the
 * overloads without a component use DataBindingUtil.getDefaultComponent(). No variables are
 * declared, so callers read and change the day views directly.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;

/**
 * Holds the views of sk_auto_tally_custom_week_view in the order
 * SkAutoTallyCustomWeekViewBindingImpl passes them.
 */
public abstract class SkAutoTallyCustomWeekViewBinding extends ViewDataBinding {
  /**
   * The seven layout fields run Monday to Sunday, in the same order as the seven ImageView fields
   * below.
   */
  @NonNull
  public final FrameLayout mondayLayout;

  @NonNull
  public final FrameLayout tuesdayLayout;

  @NonNull
  public final FrameLayout wednesdayLayout;

  @NonNull
  public final FrameLayout thursdayLayout;

  @NonNull
  public final FrameLayout fridayLayout;

  @NonNull
  public final FrameLayout saturdayLayout;

  @NonNull
  public final FrameLayout sundayLayout;

  /**
   * Icon for Monday, stored alongside mondayLayout. Each later day follows the same pairing by
   * name.
   */
  @NonNull
  public final ImageView ivMonday;

  @NonNull
  public final ImageView ivTuesday;

  @NonNull
  public final ImageView ivWednesday;

  @NonNull
  public final ImageView ivThursday;

  @NonNull
  public final ImageView ivFriday;

  @NonNull
  public final ImageView ivSaturday;

  @NonNull
  public final ImageView ivSunday;

  /**
   * Arguments are positional: the first seven are the day layouts from Monday to Sunday, and the
   * next seven are the day icons in the same order. Swapping two arguments of the same type would
   * still compile but assign a view to the wrong day.
   */
  protected SkAutoTallyCustomWeekViewBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout mondayLayout, FrameLayout tuesdayLayout, FrameLayout wednesdayLayout, FrameLayout thursdayLayout, FrameLayout fridayLayout, FrameLayout saturdayLayout, FrameLayout sundayLayout, ImageView ivMonday, ImageView ivTuesday, ImageView ivWednesday, ImageView ivThursday, ImageView ivFriday, ImageView ivSaturday, ImageView ivSunday) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mondayLayout = mondayLayout;
    this.tuesdayLayout = tuesdayLayout;
    this.wednesdayLayout = wednesdayLayout;
    this.thursdayLayout = thursdayLayout;
    this.fridayLayout = fridayLayout;
    this.saturdayLayout = saturdayLayout;
    this.sundayLayout = sundayLayout;
    this.ivMonday = ivMonday;
    this.ivTuesday = ivTuesday;
    this.ivWednesday = ivWednesday;
    this.ivThursday = ivThursday;
    this.ivFriday = ivFriday;
    this.ivSaturday = ivSaturday;
    this.ivSunday = ivSunday;
  }

  /**
   * Adds the row to root only when attachToRoot is true; otherwise root at most lends layout
   * parameters.
   */
  @NonNull
  public static SkAutoTallyCustomWeekViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAutoTallyCustomWeekViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkAutoTallyCustomWeekViewBinding>inflateInternal(inflater, R.layout.sk_auto_tally_custom_week_view, root, attachToRoot, component);
  }

  /**
   * Inflates the row with no parent, so it is not attached anywhere.
   */
  @NonNull
  public static SkAutoTallyCustomWeekViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAutoTallyCustomWeekViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SkAutoTallyCustomWeekViewBinding>inflateInternal(inflater, R.layout.sk_auto_tally_custom_week_view, null, false, component);
  }

  /**
   * Wraps an existing view of this layout and casts the result to this type.
   */
  public static SkAutoTallyCustomWeekViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkAutoTallyCustomWeekViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (SkAutoTallyCustomWeekViewBinding) bind(component, view, R.layout.sk_auto_tally_custom_week_view);
  }
}
