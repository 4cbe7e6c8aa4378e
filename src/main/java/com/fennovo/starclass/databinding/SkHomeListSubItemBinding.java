/*
 * Declares the typed view holder for a home list sub-item. It exposes tvDesc and two variables, a
 * course and a listener, each with an abstract setter and a plain getter. Instances come from an
 * inflate method, which ends in ViewDataBinding.inflateInternal with
 * R.layout.sk_home_list_sub_item, or from bind on an inflated view; a subclass supplies tvDesc
 * through the constructor.
 */
package com.fennovo.starclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.course.data.bean.CourseBean;
import com.fennovo.course.module.home.HomeCallback;
import com.fennovo.starclass.R;

/**
 * Holds the views of sk_home_list_sub_item that the code reaches by name.
 * Variables: course, listener.
 */
public abstract class SkHomeListSubItemBinding extends ViewDataBinding {
  /**
   * The course passed to setCourse; getCourse returns it, and it is null until set.
   */
  @Bindable
  protected CourseBean mCourse;

  /**
   * The callback passed to setListener; getListener returns it, and it is null until set.
   */
  @Bindable
  protected HomeCallback mListener;

  @NonNull
  public final TextView tvDesc;

  /**
   * The subclass hands over the view it found for tvDesc.
   */
  protected SkHomeListSubItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDesc = tvDesc;
  }

  /**
   * Both setters are left to the subclass, which decides how a new value reaches the views.
   */
  public abstract void setCourse(@Nullable CourseBean course);

  @Nullable
  public CourseBean getCourse() {
    return mCourse;
  }

  public abstract void setListener(@Nullable HomeCallback listener);

  @Nullable
  public HomeCallback getListener() {
    return mListener;
  }

  @NonNull
  public static SkHomeListSubItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkHomeListSubItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkHomeListSubItemBinding>inflateInternal(inflater, R.layout.sk_home_list_sub_item, root, attachToRoot, component);
  }

  @NonNull
  public static SkHomeListSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkHomeListSubItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned root.
    return ViewDataBinding.<SkHomeListSubItemBinding>inflateInternal(inflater, R.layout.sk_home_list_sub_item, null, false, component);
  }

  public static SkHomeListSubItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkHomeListSubItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever ViewDataBinding.bind returns for this layout id.
    return (SkHomeListSubItemBinding) bind(component, view, R.layout.sk_home_list_sub_item);
  }
}
