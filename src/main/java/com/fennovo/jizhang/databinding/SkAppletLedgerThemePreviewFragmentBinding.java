/*
 * Declares the binding for the theme preview layout: an add icon, the preview container, five
 * SimpleDraweeView swatches and an action text. The constructor stores each of these once, from
 * the views the subclass finds. The layout declares no variables, so the class only exposes views.
 * The inflate overloads without a component pass DataBindingUtil's default component to the ones
 * that inflate R.layout.sk_applet_ledger_theme_preview_fragment. The bind overloads wrap a view
 * already inflated from that layout.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;

/**
 * Holds the views of sk_applet_ledger_theme_preview_fragment that the code reaches by name.
 */
public abstract class SkAppletLedgerThemePreviewFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAddIcon;

  @NonNull
  public final LinearLayout previewLayout;

  /**
   * SimpleDraweeView is Fresco's image view. The five swatches are separate fields rather than an
   * array, so each one is reached by name.
   */
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView swatch1;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView swatch2;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView swatch3;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView swatch4;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView swatch5;

  @NonNull
  public final TextView tvAction;

  /**
   * The argument order must match the slot order in which the subclass passes views from its
   * bindings array.
   */
  protected SkAppletLedgerThemePreviewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAddIcon, LinearLayout previewLayout, com.facebook.drawee.view.SimpleDraweeView swatch1, com.facebook.drawee.view.SimpleDraweeView swatch2, com.facebook.drawee.view.SimpleDraweeView swatch3, com.facebook.drawee.view.SimpleDraweeView swatch4, com.facebook.drawee.view.SimpleDraweeView swatch5, TextView tvAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAddIcon = ivAddIcon;
    this.previewLayout = previewLayout;
    this.swatch1 = swatch1;
    this.swatch2 = swatch2;
    this.swatch3 = swatch3;
    this.swatch4 = swatch4;
    this.swatch5 = swatch5;
    this.tvAction = tvAction;
  }

  @NonNull
  public static SkAppletLedgerThemePreviewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and defers to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAppletLedgerThemePreviewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params. The inflated view is added to root only when attachToRoot is
    // true.
    return ViewDataBinding.<SkAppletLedgerThemePreviewFragmentBinding>inflateInternal(inflater, R.layout.sk_applet_ledger_theme_preview_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SkAppletLedgerThemePreviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAppletLedgerThemePreviewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root's XML layout params are not applied until the view is
    // added to a parent.
    return ViewDataBinding.<SkAppletLedgerThemePreviewFragmentBinding>inflateInternal(inflater, R.layout.sk_applet_ledger_theme_preview_fragment, null, false, component);
  }

  public static SkAppletLedgerThemePreviewFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkAppletLedgerThemePreviewFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from this layout, since bind looks up the binding class by
    // the layout id.
    return (SkAppletLedgerThemePreviewFragmentBinding) bind(component, view, R.layout.sk_applet_ledger_theme_preview_fragment);
  }
}
