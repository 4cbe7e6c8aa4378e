/*
 * Typed handle on the picture preview layout. It exposes two image views and an ImageViewer from
 * indi.liyi.viewer. Its static inflate and bind methods create a binding for
 * R.layout.sk_preview_pic_activity. It declares no variables, so callers work with the views
 * directly.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;

import indi.liyi.viewer.ImageViewer;

/**
 * Holds the views of sk_preview_pic_activity that the code reaches by name.
 */
public abstract class SkPreviewPicActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageViewer imageViewer;

  @NonNull
  public final ImageView prePicDelIv;

  /**
   * All three views are final and set once from the layout lookup. _localFieldCount is passed
   * straight to ViewDataBinding.
   */
  protected SkPreviewPicActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageTwo, ImageViewer imageViewer, ImageView prePicDelIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageTwo = imageTwo;
    this.imageViewer = imageViewer;
    this.prePicDelIv = prePicDelIv;
  }

  @NonNull
  public static SkPreviewPicActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkPreviewPicActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads take the component as an Object. The non-deprecated ones pass
    // DataBindingUtil's default component.
    return ViewDataBinding.<SkPreviewPicActivityBinding>inflateInternal(inflater, R.layout.sk_preview_pic_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SkPreviewPicActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkPreviewPicActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a root that is not attached to anything.
    return ViewDataBinding.<SkPreviewPicActivityBinding>inflateInternal(inflater, R.layout.sk_preview_pic_activity, null, false, component);
  }

  public static SkPreviewPicActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkPreviewPicActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an existing view. The layout id tells the base method which binding to build.
    return (SkPreviewPicActivityBinding) bind(component, view, R.layout.sk_preview_pic_activity);
  }
}
