/*
 * Declares the binding type for skc_activity_more. The constructor takes the list and toolbar
 * views that the subclass finds by id and keeps them in public final fields for code to reach. The
 * view model setter is left to the subclass. Static inflate and bind methods create or attach a
 * binding for this layout, and the overloads without a component use DataBindingUtil's default
 * component.
 */
package com.fennovo.currency.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.currency.app.R;
import com.fennovo.currency.app.module.more.MoreViewModel;

/**
 * Holds the views of skc_activity_more that the code reaches by name.
 * Variables: viewModel.
 */
public abstract class SkcActivityMoreBinding extends ViewDataBinding {
  @Bindable
  protected MoreViewModel mViewModel;

  @NonNull
  public final RecyclerView moreListView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * _localFieldCount is passed to ViewDataBinding as the number of observable slots; the subclass
   * passes 1.
   */
  protected SkcActivityMoreBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView moreListView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreListView = moreListView;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable MoreViewModel viewModel);

  @Nullable
  public MoreViewModel getViewModel() {
    // Returns the last model given to setViewModel, or null before any is set.
    return mViewModel;
  }

  @NonNull
  public static SkcActivityMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkcActivityMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates skc_activity_more into root, attaching it only when attachToRoot is
    // true.
    return ViewDataBinding.<SkcActivityMoreBinding>inflateInternal(inflater, R.layout.skc_activity_more, root, attachToRoot, component);
  }

  @NonNull
  public static SkcActivityMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkcActivityMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching the new view.
    return ViewDataBinding.<SkcActivityMoreBinding>inflateInternal(inflater, R.layout.skc_activity_more, null, false, component);
  }

  public static SkcActivityMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkcActivityMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from skc_activity_more; the cast relies on the
    // binding made for that layout id.
    return (SkcActivityMoreBinding) bind(component, view, R.layout.skc_activity_more);
  }
}
