/*
 * Declares the typed handle for a schedule item row: two named views, dlvTop and dlvBottom, and a
 * classInfo variable of type CourseBuyClassInfo. The static factories inflate or bind
 * R.layout.sk_course_plus_schedule_item, using DataBindingUtil.getDefaultComponent() when none is
 * passed.
 */
package com.fennovo.starclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.course.data.bean.CourseBuyClassInfo;
import com.fennovo.starclass.R;

/**
 * Holds the views of sk_course_plus_schedule_item that the code reaches by name.
 * Variables: classInfo.
 */
public abstract class SkCoursePlusScheduleItemBinding extends ViewDataBinding {
  @Bindable
  protected CourseBuyClassInfo mClassInfo;

  @NonNull
  public final View dlvBottom;

  @NonNull
  public final View dlvTop;

  /**
   * The implementation here passes 0 as _localFieldCount, since nothing inside classInfo is
   * observed.
   */
  protected SkCoursePlusScheduleItemBinding(Object _bindingComponent, View _root, int _localFieldCount, View dlvBottom, View dlvTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dlvBottom = dlvBottom;
    this.dlvTop = dlvTop;
  }

  /**
   * SkCoursePlusScheduleItemBindingImpl stores the value and schedules a rebind but raises no
   * property change.
   */
  public abstract void setClassInfo(@Nullable CourseBuyClassInfo classInfo);

  @Nullable
  public CourseBuyClassInfo getClassInfo() {
    // Returns null until setClassInfo has been called.
    return mClassInfo;
  }

  @NonNull
  public static SkCoursePlusScheduleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the row is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkCoursePlusScheduleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkCoursePlusScheduleItemBinding>inflateInternal(inflater, R.layout.sk_course_plus_schedule_item, root, attachToRoot, component);
  }

  @NonNull
  public static SkCoursePlusScheduleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkCoursePlusScheduleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SkCoursePlusScheduleItemBinding>inflateInternal(inflater, R.layout.sk_course_plus_schedule_item, null, false, component);
  }

  public static SkCoursePlusScheduleItemBinding bind(@NonNull View view) {
    // Binds a row view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkCoursePlusScheduleItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id passed to bind being this class's layout.
    return (SkCoursePlusScheduleItemBinding) bind(component, view, R.layout.sk_course_plus_schedule_item);
  }
}
