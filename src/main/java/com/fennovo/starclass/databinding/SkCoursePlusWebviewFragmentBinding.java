/*
 * Gives code typed access to the WebView of sk_course_plus_webview_fragment and to its
 * PlusViewModel variable, and creates instances through ViewDataBinding. Each inflate or bind
 * overload that takes no component gets one from DataBindingUtil.getDefaultComponent() and
 * forwards it to the overload that takes one. That overload calls inflateInternal or bind with
 * R.layout.sk_course_plus_webview_fragment. setViewModel is abstract: a subclass stores the model
 * in mViewModel, which getViewModel then returns.
 */
package com.fennovo.starclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.starclass.R;

/**
 * Holds the views of sk_course_plus_webview_fragment that the code reaches by name.
 */
public abstract class SkCoursePlusWebviewFragmentBinding extends ViewDataBinding {
  /**
   * The subclass constructor passes this in from the views it has already located, and it is
   * final, so it names the same WebView for the whole life of the binding.
   */
  @NonNull
  public final WebView webView;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to reserve for
   * updateRegistration; the subclass supplies the number it uses.
   */
  protected SkCoursePlusWebviewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  @Bindable
  protected com.fennovo.course.module.plus.PlusViewModel mViewModel;

  public abstract void setViewModel(@Nullable com.fennovo.course.module.plus.PlusViewModel viewModel);

  @Nullable
  public com.fennovo.course.module.plus.PlusViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root and attachToRoot have the same meaning they have for LayoutInflater.inflate: with
   * attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static SkCoursePlusWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkCoursePlusWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkCoursePlusWebviewFragmentBinding>inflateInternal(inflater, R.layout.sk_course_plus_webview_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SkCoursePlusWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes null and false, so the inflated root has no parent and is not attached anywhere.
   */
  @NonNull
  @Deprecated
  public static SkCoursePlusWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SkCoursePlusWebviewFragmentBinding>inflateInternal(inflater, R.layout.sk_course_plus_webview_fragment, null, false, component);
  }

  /**
   * Use this for a view that was already inflated from this layout, to wrap it in a binding
   * without inflating again.
   */
  public static SkCoursePlusWebviewFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkCoursePlusWebviewFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (SkCoursePlusWebviewFragmentBinding) bind(component, view, R.layout.sk_course_plus_webview_fragment);
  }
}
