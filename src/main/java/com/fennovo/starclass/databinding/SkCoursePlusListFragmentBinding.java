/*
 * Declares the typed handle for the plus list layout: one RecyclerView, PlusCourseRlv, and a
 * viewModel variable of type PlusViewModel whose setter a subclass supplies. The static inflate
 * and bind factories all target R.layout.sk_course_plus_list_fragment, passing
 * DataBindingUtil.getDefaultComponent() when no component is given.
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
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.starclass.R;

/**
 * Holds the views of sk_course_plus_list_fragment that the code reaches by name.
 * Variables: viewModel.
 */
public abstract class SkCoursePlusListFragmentBinding extends ViewDataBinding {
  @Bindable
  protected com.fennovo.course.module.plus.PlusViewModel mViewModel;

  @NonNull
  public final RecyclerView PlusCourseRlv;

  /**
   * The RecyclerView arrives already found by the subclass. The implementation here passes 1 as
   * _localFieldCount, for the items list it observes.
   */
  protected SkCoursePlusListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView PlusCourseRlv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.PlusCourseRlv = PlusCourseRlv;
  }

  /**
   * SkCoursePlusListFragmentBindingImpl stores the value, raises BR.viewModel and schedules a
   * rebind that re-reads the items.
   */
  public abstract void setViewModel(@Nullable com.fennovo.course.module.plus.PlusViewModel viewModel);

  @Nullable
  public com.fennovo.course.module.plus.PlusViewModel getViewModel() {
    // Returns the stored view model, or null if none was set.
    return mViewModel;
  }

  @NonNull
  public static SkCoursePlusListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkCoursePlusListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkCoursePlusListFragmentBinding>inflateInternal(inflater, R.layout.sk_course_plus_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SkCoursePlusListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkCoursePlusListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SkCoursePlusListFragmentBinding>inflateInternal(inflater, R.layout.sk_course_plus_list_fragment, null, false, component);
  }

  public static SkCoursePlusListFragmentBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkCoursePlusListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id passed to bind being this class's layout.
    return (SkCoursePlusListFragmentBinding) bind(component, view, R.layout.sk_course_plus_list_fragment);
  }
}
