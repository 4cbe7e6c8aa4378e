/*
 * Holds the loading view's progress bar, message text, icon, divider and container, and inflates
 * them from a fixed layout resource. The one-argument inflate uses DataBindingUtil's default
 * component. Both overloads inflate with no parent and attachToRoot false, so the caller must add
 * getRoot() to a parent itself.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class SkBillYearLoadingViewBinding extends ViewDataBinding {

  @NonNull
  public final android.view.View divider;
  @NonNull
  public final android.widget.ProgressBar progressBar;
  @NonNull
  public final android.widget.LinearLayout container;
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView icon;
  @NonNull
  public final android.widget.TextView messageView;

  /**
   * The LinearLayout passed as iconMask becomes the container field.
   */
  protected SkBillYearLoadingViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, android.widget.ProgressBar progressBar,
      android.widget.LinearLayout iconMask, com.facebook.drawee.view.SimpleDraweeView icon,
      android.widget.TextView messageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.progressBar = progressBar;
    this.container = iconMask;
    this.icon = icon;
    this.messageView = messageView;
  }

  @NonNull
  public static SkBillYearLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SkBillYearLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SkBillYearLoadingViewBinding>inflateInternal(inflater, 2131493625, null, false, component);
  }
}
