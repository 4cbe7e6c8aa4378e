/*
 * Gives typed access to the views of the sk_family_theme_preview_activity layout: a background
 * image, a root LinearLayout, five photo views and a title text. The static inflate and bind
 * methods pass that layout's resource id to ViewDataBinding, which builds the concrete binding
 * whose constructor fills the final view fields once. No variables are declared, so after creation
 * callers only read the fields.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.jizhang.R;

/**
 * Holds the views of sk_family_theme_preview_activity that the code reaches by name.
 */
public abstract class SkFamilyThemePreviewActivityBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView backgroundImage;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * The five photo slots are separate fields rather than an array, each a SimpleDraweeView filled
   * from the matching constructor argument.
   */
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView themePhoto1;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView themePhoto2;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView themePhoto3;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView themePhoto4;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView themePhoto5;

  @NonNull
  public final TextView themeTitle;

  /**
   * Three of the view arguments share one type, so passing them in a different order would
   * cross-wire fields with no cast failing; _localFieldCount tells the base class how many
   * observable slots to reserve.
   */
  protected SkFamilyThemePreviewActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView backgroundImage, LinearLayout rootLayout, com.facebook.drawee.view.SimpleDraweeView themePhoto1, com.facebook.drawee.view.SimpleDraweeView themePhoto2, com.facebook.drawee.view.SimpleDraweeView themePhoto3, com.facebook.drawee.view.SimpleDraweeView themePhoto4, com.facebook.drawee.view.SimpleDraweeView themePhoto5, TextView themeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.rootLayout = rootLayout;
    this.themePhoto1 = themePhoto1;
    this.themePhoto2 = themePhoto2;
    this.themePhoto3 = themePhoto3;
    this.themePhoto4 = themePhoto4;
    this.themePhoto5 = themePhoto5;
    this.themeTitle = themeTitle;
  }

  @NonNull
  public static SkFamilyThemePreviewActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default component, the usual path when the caller has none of its own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkFamilyThemePreviewActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching the view only when attachToRoot is
    // true, and returns the binding built for it.
    return ViewDataBinding.<SkFamilyThemePreviewActivityBinding>inflateInternal(inflater, R.layout.sk_family_theme_preview_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SkFamilyThemePreviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so parent layout params are not applied and the caller must attach the
    // returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkFamilyThemePreviewActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SkFamilyThemePreviewActivityBinding>inflateInternal(inflater, R.layout.sk_family_theme_preview_activity, null, false, component);
  }

  public static SkFamilyThemePreviewActivityBinding bind(@NonNull View view) {
    // The view must be the root of an inflated sk_family_theme_preview_activity, since the result
    // is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkFamilyThemePreviewActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (SkFamilyThemePreviewActivityBinding) bind(component, view, R.layout.sk_family_theme_preview_activity);
  }
}
