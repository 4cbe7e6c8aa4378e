/*
 * Keeps typed references to the views of the theme preview screen: an add icon, a preview
 * container, five SimpleDraweeView thumbnails and an action text. It has no bindable variables.
 * Callers inflate or bind it and then work with the public fields directly. The static methods
 * pass R.layout.sk_theme_preview_activity to ViewDataBinding and return the binding for it.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;

/**
 * Holds the views of sk_theme_preview_activity that the code reaches by name.
 */
public abstract class SkThemePreviewActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAddIcon;

  @NonNull
  public final FrameLayout previewContainer;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView thumbnailFive;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView thumbnailFour;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView thumbnailOne;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView thumbnailThree;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView thumbnailTwo;

  @NonNull
  public final TextView tvAction;

  /**
   * The fields are final and set once here. The thumbnails arrive in the order Five, Four, One,
   * Three, Two, not in numeric order, so any caller of this constructor must pass them in exactly
   * that order.
   */
  protected SkThemePreviewActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAddIcon, FrameLayout previewContainer, com.facebook.drawee.view.SimpleDraweeView thumbnailFive, com.facebook.drawee.view.SimpleDraweeView thumbnailFour, com.facebook.drawee.view.SimpleDraweeView thumbnailOne, com.facebook.drawee.view.SimpleDraweeView thumbnailThree, com.facebook.drawee.view.SimpleDraweeView thumbnailTwo, TextView tvAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAddIcon = ivAddIcon;
    this.previewContainer = previewContainer;
    this.thumbnailFive = thumbnailFive;
    this.thumbnailFour = thumbnailFour;
    this.thumbnailOne = thumbnailOne;
    this.thumbnailThree = thumbnailThree;
    this.thumbnailTwo = thumbnailTwo;
    this.tvAction = tvAction;
  }

  /**
   * Uses the default component from DataBindingUtil. With attachToRoot true, the inflated view is
   * added to root; with false, root only supplies layout params.
   */
  @NonNull
  public static SkThemePreviewActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkThemePreviewActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkThemePreviewActivityBinding>inflateInternal(inflater, R.layout.sk_theme_preview_activity, root, attachToRoot, component);
  }

  /**
   * There is no parent, so layout params that the XML sets on the root view have nothing to apply
   * to until the view is added somewhere.
   */
  @NonNull
  public static SkThemePreviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkThemePreviewActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SkThemePreviewActivityBinding>inflateInternal(inflater, R.layout.sk_theme_preview_activity, null, false, component);
  }

  /**
   * The view must be the root of an inflated sk_theme_preview_activity, because that layout id
   * goes with it and the result is cast to this type.
   */
  public static SkThemePreviewActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkThemePreviewActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (SkThemePreviewActivityBinding) bind(component, view, R.layout.sk_theme_preview_activity);
  }
}
