/*
 * Abstract binding for a bought-course list item. It exposes the name and description text views
 * as fields, holds the bindable course and HomeCallback view model for a subclass to set through
 * the abstract setters, and inflates the sk_bought_list_sub_item layout.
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

public abstract class SkBoughtListSubItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView descText;

  @Bindable
  protected CourseBean course;

  @Bindable
  protected HomeCallback viewModel;

  protected SkBoughtListSubItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText, TextView descText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.descText = descText;
  }

  public abstract void setCourse(@Nullable CourseBean course);

  public abstract void setViewModel(@Nullable HomeCallback viewModel);

  @NonNull
  public static SkBoughtListSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SkBoughtListSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its resource id and returns the binding created for
    // it as this type.
    return ViewDataBinding.<SkBoughtListSubItemBinding>inflateInternal(inflater, R.layout.sk_bought_list_sub_item, root, attachToRoot, component);
  }
}
