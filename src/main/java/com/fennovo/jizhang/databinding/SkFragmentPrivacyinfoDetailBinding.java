/*
 * Gives code typed access to eight views of the sk_fragment_privacyinfo_detail layout, along with
 * the entry points that inflate that layout or attach to an existing view of it. Each inflate or
 * bind call without a component forwards DataBindingUtil's default component to the overload that
 * takes one. The view fields are written once, by the constructor that a subclass calls after it
 * has found the views.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.jizhang.R;

/**
 * Holds the views of sk_fragment_privacyinfo_detail that the code reaches by name.
 */
public abstract class SkFragmentPrivacyinfoDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView goalTv;

  @NonNull
  public final TextView sceneNumTv;

  @NonNull
  public final TextView sceneTv;

  /**
   * This field is declared as a plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View settingsView;

  /**
   * This is a Fresco drawee view; this class never sets an image on it.
   */
  @NonNull
  public final SimpleDraweeView userAvatar;

  @NonNull
  public final TextView dayTipTv;

  /**
   * The views arrive already found and cast, so the constructor only stores them. _localFieldCount
   * tells the parent how many observables the binding may watch.
   */
  protected SkFragmentPrivacyinfoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout contentLayout, TextView contentTv, TextView goalTv, TextView sceneNumTv, TextView sceneTv, View settingsView, SimpleDraweeView userAvatar, TextView dayTipTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.contentTv = contentTv;
    this.goalTv = goalTv;
    this.sceneNumTv = sceneNumTv;
    this.sceneTv = sceneTv;
    this.settingsView = settingsView;
    this.userAvatar = userAvatar;
    this.dayTipTv = dayTipTv;
  }

  @NonNull
  public static SkFragmentPrivacyinfoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This overload and inflate(inflater) differ only in whether a parent is supplied for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkFragmentPrivacyinfoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through ViewDataBinding, which builds the binding that matches this layout
    // id. With attachToRoot false, root only supplies layout parameters and the new view is not
    // added to it.
    return ViewDataBinding.<SkFragmentPrivacyinfoDetailBinding>inflateInternal(inflater, R.layout.sk_fragment_privacyinfo_detail, root, attachToRoot, component);
  }

  @NonNull
  public static SkFragmentPrivacyinfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkFragmentPrivacyinfoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the root view's XML layout parameters are not resolved against any
    // parent, and the view is returned unattached.
    return ViewDataBinding.<SkFragmentPrivacyinfoDetailBinding>inflateInternal(inflater, R.layout.sk_fragment_privacyinfo_detail, null, false, component);
  }

  public static SkFragmentPrivacyinfoDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkFragmentPrivacyinfoDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from sk_fragment_privacyinfo_detail, because that
    // layout id selects the binding type.
    return (SkFragmentPrivacyinfoDetailBinding) bind(component, view, R.layout.sk_fragment_privacyinfo_detail);
  }
}
