/*
 * Declares the typed handle for the sk_addimage_picture_select_preview_activity layout: five
 * public view references that callers use directly, filled once by the subclass constructor. The
 * static inflate overloads create the view tree and its binding in one step through
 * ViewDataBinding.inflateInternal. The bind overloads wrap a view tree that already exists. The
 * overloads without a component argument fetch DataBindingUtil's default component and delegate to
 * the deprecated variants that take one.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.widget.viewpager.MyViewPager;

/**
 * Holds the views of sk_addimage_picture_select_preview_activity that the code reaches by name.
 */
public abstract class SkAddimagePictureSelectPreviewActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout actionContainer;

  @NonNull
  public final TextView pageCountText;

  @NonNull
  public final LinearLayout previewBottomLayout;

  @NonNull
  public final LinearLayout previewTopLayout;

  @NonNull
  public final MyViewPager viewPager;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the view arguments
   * arrive already cast from the subclass's mapped array and are assigned once.
   */
  protected SkAddimagePictureSelectPreviewActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout actionContainer, TextView pageCountText, LinearLayout previewBottomLayout, LinearLayout previewTopLayout, MyViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionContainer = actionContainer;
    this.pageCountText = pageCountText;
    this.previewBottomLayout = previewBottomLayout;
    this.previewTopLayout = previewTopLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static SkAddimagePictureSelectPreviewActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAddimagePictureSelectPreviewActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater's rules: root supplies layout parameters and,
    // when attachToRoot is true, becomes the parent of the inflated tree.
    return ViewDataBinding.<SkAddimagePictureSelectPreviewActivityBinding>inflateInternal(inflater, R.layout.sk_addimage_picture_select_preview_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SkAddimagePictureSelectPreviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAddimagePictureSelectPreviewActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the tree stays detached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<SkAddimagePictureSelectPreviewActivityBinding>inflateInternal(inflater, R.layout.sk_addimage_picture_select_preview_activity, null, false, component);
  }

  public static SkAddimagePictureSelectPreviewActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkAddimagePictureSelectPreviewActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the superclass which binding class to create for view; the cast expects
    // view to be this layout's root.
    return (SkAddimagePictureSelectPreviewActivityBinding) bind(component, view, R.layout.sk_addimage_picture_select_preview_activity);
  }
}
