/*
 * Gives typed access to the shark_assets_default_item_normal row. It holds seven named child
 * views, which the subclass constructor hands in, and two bindable variables: the row's asset,
 * stored as a plain Object, and the DefaultAssetsListener. The static inflate and bind methods
 * create a binding for that layout or wrap an inflated view. Subclasses implement both setters,
 * which store the value that the matching getter later returns.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.jizhang.R;
import com.fennovo.jizhang.module.assets.defaultlist.DefaultAssetsListener;

/**
 * Holds the views of shark_assets_default_item_normal that the code reaches by name.
 * Variables: asset, item.
 */
public abstract class SharkAssetsDefaultItemNormalBinding extends ViewDataBinding {
  /**
   * Typed as Object, so any value can be stored. SharkAssetsDefaultItemNormalBindingImpl forwards
   * it on a tap only when it is an Assets.
   */
  @Bindable
  protected Object mAsset;

  /**
   * Null until setItem stores a listener; getItem returns it unchanged.
   */
  @Bindable
  protected DefaultAssetsListener mItem;

  @NonNull
  public final TextView assetsAccountTv;

  @NonNull
  public final TextView assetsCreditCardTv;

  @NonNull
  public final TextView assetsItemRemarkTv;

  @NonNull
  public final TextView assetsItemTitleTv;

  @NonNull
  public final ImageView assetsSelectedIv;

  @NonNull
  public final SimpleDraweeView avatarImage;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Each view is stored as passed. The subclass passes them from slots 1 to 7 of its bindings
   * array, so the argument order must match the field order here.
   */
  protected SharkAssetsDefaultItemNormalBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView assetsAccountTv, TextView assetsCreditCardTv, TextView assetsItemRemarkTv, TextView assetsItemTitleTv, ImageView assetsSelectedIv, SimpleDraweeView avatarImage, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assetsAccountTv = assetsAccountTv;
    this.assetsCreditCardTv = assetsCreditCardTv;
    this.assetsItemRemarkTv = assetsItemRemarkTv;
    this.assetsItemTitleTv = assetsItemTitleTv;
    this.assetsSelectedIv = assetsSelectedIv;
    this.avatarImage = avatarImage;
    this.rootLayout = rootLayout;
  }

  /**
   * Whatever is passed, null included, is what getAsset returns next.
   */
  public abstract void setAsset(@Nullable Object asset);

  @Nullable
  public Object getAsset() {
    return mAsset;
  }

  public abstract void setItem(@Nullable DefaultAssetsListener item);

  @Nullable
  public DefaultAssetsListener getItem() {
    return mItem;
  }

  @NonNull
  public static SharkAssetsDefaultItemNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SharkAssetsDefaultItemNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.shark_assets_default_item_normal. When attachToRoot is false, root only
    // provides layout params for the row.
    return ViewDataBinding.<SharkAssetsDefaultItemNormalBinding>inflateInternal(inflater, R.layout.shark_assets_default_item_normal, root, attachToRoot, component);
  }

  @NonNull
  public static SharkAssetsDefaultItemNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SharkAssetsDefaultItemNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the row is unattached and carries no parent layout params.
    return ViewDataBinding.<SharkAssetsDefaultItemNormalBinding>inflateInternal(inflater, R.layout.shark_assets_default_item_normal, null, false, component);
  }

  public static SharkAssetsDefaultItemNormalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SharkAssetsDefaultItemNormalBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout and casts the binding to this class.
    return (SharkAssetsDefaultItemNormalBinding) bind(component, view, R.layout.shark_assets_default_item_normal);
  }
}
