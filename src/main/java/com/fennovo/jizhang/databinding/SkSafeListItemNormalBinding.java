/*
 * Exposes the nine views of sk_safe_list_item_normal as typed fields and holds one TitleBarConfig
 * item. Four views come in through the protected constructor. The other five are fixed by
 * searching the root's tree during construction, so they depend on the root already holding the
 * complete layout. The inflate and bind overloads create or attach a binding for this layout,
 * supplying DataBindingUtil's default component when none is given.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.jizhang.R;
import com.fennovo.jizhang.module.safe.TitleBarConfig;

/**
 * Holds the views of sk_safe_list_item_normal in the order SkSafeListItemNormalBindingImpl passes
 * them.
 * The views the Impl does not pass (icon, titleText, safeTopTitleIv, safeTopErrorIv, safeTopTipIv)
 * are found by their ids.
 * Variables: item.
 */
public abstract class SkSafeListItemNormalBinding extends ViewDataBinding {
  /**
   * The implementing setItem writes this field and getItem returns it. It is null until an item is
   * set.
   */
  @Bindable
  protected TitleBarConfig mItem;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subTitleView;

  @NonNull
  public final TextView rightMsgView;

  @NonNull
  public final SimpleDraweeView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView safeTopTitleIv;

  @NonNull
  public final TextView safeTopErrorIv;

  @NonNull
  public final TextView safeTopTipIv;

  /**
   * The four passed views must come in this order. Three of them are TextViews, so a swap would
   * compile but bind the wrong view.
   */
  protected SkSafeListItemNormalBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView, TextView titleView, TextView subTitleView, TextView rightMsgView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleView = titleView;
    this.subTitleView = subTitleView;
    this.rightMsgView = rightMsgView;
    // Each findViewById call walks the root's view tree. Running the five lookups once here keeps
    // field reads cheap, and each id searched must match the one declared in the layout.
    this.icon = _root.findViewById(R.id.icon);
    this.titleText = _root.findViewById(R.id.titleText);
    this.safeTopTitleIv = _root.findViewById(R.id.safeTopTitleIv);
    this.safeTopErrorIv = _root.findViewById(R.id.safeTopErrorIv);
    this.safeTopTipIv = _root.findViewById(R.id.safeTopTipIv);
  }

  public abstract void setItem(@Nullable TitleBarConfig item);

  @Nullable
  public TitleBarConfig getItem() {
    return mItem;
  }

  @NonNull
  public static SkSafeListItemNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkSafeListItemNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates sk_safe_list_item_normal and returns its binding. Because the
    // constructor runs during this call, the five looked-up fields are set once it returns.
    return ViewDataBinding.<SkSafeListItemNormalBinding>inflateInternal(inflater, R.layout.sk_safe_list_item_normal, root, attachToRoot, component);
  }

  @NonNull
  public static SkSafeListItemNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkSafeListItemNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the caller must attach the returned root
    // itself.
    return ViewDataBinding.<SkSafeListItemNormalBinding>inflateInternal(inflater, R.layout.sk_safe_list_item_normal, null, false, component);
  }

  public static SkSafeListItemNormalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkSafeListItemNormalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of an sk_safe_list_item_normal layout.
    return (SkSafeListItemNormalBinding) bind(component, view, R.layout.sk_safe_list_item_normal);
  }
}
