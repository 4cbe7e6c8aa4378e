/*
 * Declares the named views of the read-book fragment layout and its view-model variable, and
 * offers static ways to get an instance. Every inflate overload ends in inflateInternal with
 * R.layout.sk_read_book_fragment. bind wraps a view already inflated from that layout. The
 * concrete subclass fills the fields and implements setViewModel, and overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.fennovo.starclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.course.image.SharkImageView;
import com.fennovo.course.widgets.LoadErrorView;
import com.fennovo.starclass.R;

/**
 * Holds the views of sk_read_book_fragment that the code reaches by name.
 * Variables: viewModel.
 */
public abstract class SkReadBookFragmentBinding extends ViewDataBinding {
  /**
   * Written only by the subclass's setViewModel, so it stays null until a view model is set.
   */
  @Bindable
  protected com.fennovo.course.module.content.SkReadBookViewModel mViewModel;

  @NonNull
  public final SharkImageView bookCoverImage;

  @NonNull
  public final NestedScrollView contentScrollView;

  @NonNull
  public final WebView contentWebView;

  @NonNull
  public final View divider;

  @NonNull
  public final LoadErrorView errorView;

  @NonNull
  public final TextView llTitle;

  @NonNull
  public final LinearLayout llTopInfo;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * Receives views already found and cast by the subclass, in the same order as the fields;
   * _localFieldCount is the number of observable fields the base class watches.
   */
  protected SkReadBookFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, SharkImageView bookCoverImage, NestedScrollView contentScrollView, WebView contentWebView, View divider, LoadErrorView errorView, TextView llTitle, LinearLayout llTopInfo, TextView tvDesc, TextView tvTime, TextView tvTitle, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookCoverImage = bookCoverImage;
    this.contentScrollView = contentScrollView;
    this.contentWebView = contentWebView;
    this.divider = divider;
    this.errorView = errorView;
    this.llTitle = llTitle;
    this.llTopInfo = llTopInfo;
    this.tvDesc = tvDesc;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  /**
   * The subclass in this package stores the value in mViewModel, marks it dirty, notifies
   * BR.viewModel and requests a rebind.
   */
  public abstract void setViewModel(@Nullable com.fennovo.course.module.content.SkReadBookViewModel viewModel);

  @Nullable
  public com.fennovo.course.module.content.SkReadBookViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static SkReadBookFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkReadBookFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkReadBookFragmentBinding>inflateInternal(inflater, R.layout.sk_read_book_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no parent layout parameters
   * until it is added somewhere.
   */
  @NonNull
  public static SkReadBookFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkReadBookFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SkReadBookFragmentBinding>inflateInternal(inflater, R.layout.sk_read_book_fragment, null, false, component);
  }

  public static SkReadBookFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For a view already inflated from sk_read_book_fragment; the layout id passed along tells the
   * base class which binding to build, and the result is cast to this type.
   */
  @Deprecated
  public static SkReadBookFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (SkReadBookFragmentBinding) bind(component, view, R.layout.sk_read_book_fragment);
  }
}
