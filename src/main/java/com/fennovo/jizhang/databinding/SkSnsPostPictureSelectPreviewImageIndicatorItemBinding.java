/*
 * Exposes ten named views of sk_sns_post_picture_select_preview_image_indicator_item as final
 * fields, among them the itemImg image. It also offers static factories that inflate that layout
 * or bind to a view already inflated from it. The public inflate and bind overloads resolve
 * DataBindingUtil's default component and forward to their deprecated twins, which are the only
 * ones that name the layout id. The concrete subclass fills the fields through the protected
 * constructor.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.widget.viewpager.MyViewPager;

/**
 * Holds the views of sk_sns_post_picture_select_preview_image_indicator_item that the code reaches
 * by name.
 */
public abstract class SkSnsPostPictureSelectPreviewImageIndicatorItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView countText;

  @NonNull
  public final RecyclerView imageIndicatorListView;

  @NonNull
  public final ImageView itemImg;

  /**
   * Held as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View pictureCheckbox;

  @NonNull
  public final TextView pictureNextBtn;

  @NonNull
  public final LinearLayout previewBottomLayout;

  @NonNull
  public final LinearLayout previewTopLayout;

  @NonNull
  public final MyViewPager viewPager;

  /**
   * Arguments arrive in the subclass's slot order 1 to 10, with itemImg fifth, between
   * imageIndicatorListView and pictureCheckbox. Each is stored once in a final field.
   */
  protected SkSnsPostPictureSelectPreviewImageIndicatorItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backButton, FrameLayout contentFrame, TextView countText, RecyclerView imageIndicatorListView, ImageView itemImg, View pictureCheckbox, TextView pictureNextBtn, LinearLayout previewBottomLayout, LinearLayout previewTopLayout, MyViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.contentFrame = contentFrame;
    this.countText = countText;
    this.imageIndicatorListView = imageIndicatorListView;
    this.itemImg = itemImg;
    this.pictureCheckbox = pictureCheckbox;
    this.pictureNextBtn = pictureNextBtn;
    this.previewBottomLayout = previewBottomLayout;
    this.previewTopLayout = previewTopLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static SkSnsPostPictureSelectPreviewImageIndicatorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Defers to the four-argument overload with the default component, so both paths share one
    // inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkSnsPostPictureSelectPreviewImageIndicatorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated root is added to the given parent; when false, the
    // parent, if any, only provides layout params.
    return ViewDataBinding.<SkSnsPostPictureSelectPreviewImageIndicatorItemBinding>inflateInternal(inflater, R.layout.sk_sns_post_picture_select_preview_image_indicator_item, root, attachToRoot, component);
  }

  @NonNull
  public static SkSnsPostPictureSelectPreviewImageIndicatorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkSnsPostPictureSelectPreviewImageIndicatorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SkSnsPostPictureSelectPreviewImageIndicatorItemBinding>inflateInternal(inflater, R.layout.sk_sns_post_picture_select_preview_image_indicator_item, null, false, component);
  }

  public static SkSnsPostPictureSelectPreviewImageIndicatorItemBinding bind(@NonNull View view) {
    // Reuses an existing view hierarchy instead of inflating, again with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkSnsPostPictureSelectPreviewImageIndicatorItemBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding looks up the binding for this layout id, and the result is cast to this
    // type, so the view must come from this layout.
    return (SkSnsPostPictureSelectPreviewImageIndicatorItemBinding) bind(component, view, R.layout.sk_sns_post_picture_select_preview_image_indicator_item);
  }
}
