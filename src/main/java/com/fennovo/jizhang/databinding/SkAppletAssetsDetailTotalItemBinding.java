/*
 * Declares the view handles, the bindable DetailEntry.AssetsEntry item and the static inflate
 * entry points for a detail entry layout. inflate produces the concrete subclass, which maps the
 * views, passes eight of them to the constructor and fills text and visibility from the item. Four
 * further views are looked up by id under the root after the superclass is constructed.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.assets.detail.DetailEntry;

public abstract class SkAppletAssetsDetailTotalItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout summaryLayout;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView countText;

  /**
   * Set through the subclass's setItem; this class exposes no getter for it.
   */
  @Bindable
  protected DetailEntry.AssetsEntry mItem;
  @NonNull
  public final android.widget.LinearLayout rootLl;

  @NonNull
  public final android.view.View topBgView;

  @NonNull
  public final android.widget.TextView tvTips;

  @NonNull
  public final android.widget.TextView tvUpdate;

  /**
   * The superclass constructor runs first so the root is recorded before the id lookups; the view
   * arguments are assigned to the public fields in the order given.
   */
  protected SkAppletAssetsDetailTotalItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, LinearLayout summaryLayout,
      LinearLayout detailLayout, View divider, TextView primaryText, TextView secondaryText,
      TextView badgeText, TextView amountText, TextView titleText, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.summaryLayout = summaryLayout;
    this.detailLayout = detailLayout;
    this.divider = divider;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.badgeText = badgeText;
    this.amountText = amountText;
    this.countText = countText;
    // These views are resolved in the inflated tree by id rather than received from the subclass.
    this.rootLl = _root.findViewById(com.fennovo.jizhang.R.id.rootLl);
    this.topBgView = _root.findViewById(com.fennovo.jizhang.R.id.top_bg_view);
    this.tvTips = _root.findViewById(com.fennovo.jizhang.R.id.tv_tips);
    this.tvUpdate = _root.findViewById(com.fennovo.jizhang.R.id.tv_update);
  }

  /**
   * Implementations store the item, flag it dirty and schedule a rebind.
   */
  public abstract void setItem(@Nullable DetailEntry.AssetsEntry item);

  @NonNull
  public static SkAppletAssetsDetailTotalItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component when the caller supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAppletAssetsDetailTotalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates and binds the layout, returning this binding type.
    return ViewDataBinding.<SkAppletAssetsDetailTotalItemBinding>inflateInternal(inflater, 2131493479, root, attachToRoot, component);
  }
}
