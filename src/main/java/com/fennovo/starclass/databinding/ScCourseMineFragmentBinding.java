/*
 * Abstract data-binding base for sc_course_mine_fragment, exposing the rootLayout view and a
 * MineViewModel variable. The implementation supplies rootLayout through the constructor and
 * implements setViewModel, and getViewModel returns the last stored model. All inflate and bind
 * overloads end in inflateInternal or the base bind with this layout id. They use
 * DataBindingUtil's default component unless one is passed.
 */
package com.fennovo.starclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.course.module.mine.MineViewModel;
import com.fennovo.starclass.R;

/**
 * Holds the views of sc_course_mine_fragment that the code reaches by name.
 * Variables: viewModel.
 */
public abstract class ScCourseMineFragmentBinding extends ViewDataBinding {
  @Bindable
  protected MineViewModel mViewModel;

  /**
   * This is an id'd child of the layout, distinct from the binding's root view at slot 0.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the implementation
   * passes 0.
   */
  protected ScCourseMineFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  /**
   * The implementation stores the model, flags it dirty, notifies observers and requests a rebind.
   */
  public abstract void setViewModel(@Nullable MineViewModel viewModel);

  @Nullable
  public MineViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ScCourseMineFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScCourseMineFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScCourseMineFragmentBinding>inflateInternal(inflater, R.layout.sc_course_mine_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ScCourseMineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScCourseMineFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The view is created without a parent, and the caller attaches the root.
    return ViewDataBinding.<ScCourseMineFragmentBinding>inflateInternal(inflater, R.layout.sc_course_mine_fragment, null, false, component);
  }

  public static ScCourseMineFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScCourseMineFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ScCourseMineFragmentBinding) bind(component, view, R.layout.sc_course_mine_fragment);
  }
}
