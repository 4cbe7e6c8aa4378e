/*
 * Declares the binding for a recommended-themes row and exposes its container plus six slots as
 * final public fields, each slot being a text view, an image view and a layout view. The
 * constructor fills the fields once, with views a subclass has already looked up. The static
 * inflate and bind methods create or attach a binding for the
 * sk_sns_list_item_topic_recommend_theme layout and cast it to this type. No variables are
 * declared, so callers put content straight into the fields.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;

/**
 * Holds the views of sk_sns_list_item_topic_recommend_theme that the code reaches by name.
 */
public abstract class SkSnsListItemTopicRecommendThemeBinding extends ViewDataBinding {
  /**
   * This is the outer container; the theme, themeIcon and themeLayout groups below each hold six
   * views numbered 1 to 6.
   */
  @NonNull
  public final LinearLayout recommendThemesLayout;

  @NonNull
  public final android.widget.TextView theme1;

  @NonNull
  public final android.widget.TextView theme2;

  @NonNull
  public final android.widget.TextView theme3;

  @NonNull
  public final android.widget.TextView theme4;

  @NonNull
  public final android.widget.TextView theme5;

  @NonNull
  public final android.widget.TextView theme6;

  /**
   * The icons are Fresco SimpleDraweeView instances, so images are loaded through that view's own
   * image pipeline rather than set as plain drawables.
   */
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView themeIcon1;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView themeIcon2;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView themeIcon3;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView themeIcon4;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView themeIcon5;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView themeIcon6;

  /**
   * The subclass passes fields that share a digit, such as theme1, themeIcon1 and themeLayout1,
   * from bindings slots 2, 8 and 14, so each group's slots run in the same order.
   */
  @NonNull
  public final View themeLayout1;

  @NonNull
  public final View themeLayout2;

  @NonNull
  public final View themeLayout3;

  @NonNull
  public final View themeLayout4;

  @NonNull
  public final View themeLayout5;

  @NonNull
  public final View themeLayout6;

  /**
   * Each argument is stored in the field of the same position. Swapping two arguments of the same
   * type would still compile but would bind the wrong views. _localFieldCount is the number of
   * observed fields, and the subclass passes 0.
   */
  protected SkSnsListItemTopicRecommendThemeBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout recommendThemesLayout, android.widget.TextView theme1, android.widget.TextView theme2, android.widget.TextView theme3, android.widget.TextView theme4, android.widget.TextView theme5, android.widget.TextView theme6, com.facebook.drawee.view.SimpleDraweeView themeIcon1, com.facebook.drawee.view.SimpleDraweeView themeIcon2, com.facebook.drawee.view.SimpleDraweeView themeIcon3, com.facebook.drawee.view.SimpleDraweeView themeIcon4, com.facebook.drawee.view.SimpleDraweeView themeIcon5, com.facebook.drawee.view.SimpleDraweeView themeIcon6, View themeLayout1, View themeLayout2, View themeLayout3, View themeLayout4, View themeLayout5, View themeLayout6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recommendThemesLayout = recommendThemesLayout;
    this.theme1 = theme1;
    this.theme2 = theme2;
    this.theme3 = theme3;
    this.theme4 = theme4;
    this.theme5 = theme5;
    this.theme6 = theme6;
    this.themeIcon1 = themeIcon1;
    this.themeIcon2 = themeIcon2;
    this.themeIcon3 = themeIcon3;
    this.themeIcon4 = themeIcon4;
    this.themeIcon5 = themeIcon5;
    this.themeIcon6 = themeIcon6;
    this.themeLayout1 = themeLayout1;
    this.themeLayout2 = themeLayout2;
    this.themeLayout3 = themeLayout3;
    this.themeLayout4 = themeLayout4;
    this.themeLayout5 = themeLayout5;
    this.themeLayout6 = themeLayout6;
  }

  /**
   * Uses the default binding component. With attachToRoot true the new view is added to root; with
   * false, root only supplies layout parameters.
   */
  @NonNull
  public static SkSnsListItemTopicRecommendThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkSnsListItemTopicRecommendThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its id through data binding, and the explicit type
    // argument types the binding it returns.
    return ViewDataBinding.<SkSnsListItemTopicRecommendThemeBinding>inflateInternal(inflater, R.layout.sk_sns_list_item_topic_recommend_theme, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view has no container layout parameters until a caller
   * adds it somewhere.
   */
  @NonNull
  public static SkSnsListItemTopicRecommendThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkSnsListItemTopicRecommendThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SkSnsListItemTopicRecommendThemeBinding>inflateInternal(inflater, R.layout.sk_sns_list_item_topic_recommend_theme, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from this layout, using the default component.
   */
  public static SkSnsListItemTopicRecommendThemeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkSnsListItemTopicRecommendThemeBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so a binding of some other class for the view would throw
    // ClassCastException.
    return (SkSnsListItemTopicRecommendThemeBinding) bind(component, view, R.layout.sk_sns_list_item_topic_recommend_theme);
  }
}
