/*
 * Gives a detail account row typed access to its icon, container and three text views. It also
 * holds two variables: account, the AssetsHistory.AssetsAccount whose text the row shows, and
 * item, an untyped object. The static inflate and bind methods return the concrete binding for
 * sk_applet_assets_detail_account_item. Callers then set account, and the next rebind fills the
 * text views from it.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView;

/**
 * Holds the views of sk_applet_assets_detail_account_item that the code reaches by name.
 * Variables: account, item.
 */
public abstract class SkAppletAssetsDetailAccountItemBinding extends ViewDataBinding {
  /**
   * Written only through setAccount. The row's name, tag and account text are all read from it. A
   * null account leaves all three texts null and the tag hidden.
   */
  @Bindable
  protected com.fennovo.jizhang.db.bean.AssetsHistory.AssetsAccount mAccount;

  /**
   * Typed as Object, so any value is accepted; the row's text views do not read it.
   */
  @Bindable
  protected Object mItem;

  @NonNull
  public final SkinThemeCateIconView iconView;

  @NonNull
  public final LinearLayout rootLl;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTag;

  /**
   * All five view fields are final and filled once here from views the subclass has already
   * located.
   */
  protected SkAppletAssetsDetailAccountItemBinding(Object _bindingComponent, View _root, int _localFieldCount, SkinThemeCateIconView iconView, LinearLayout rootLl, TextView tvAccount, TextView tvName, TextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.rootLl = rootLl;
    this.tvAccount = tvAccount;
    this.tvName = tvName;
    this.tvTag = tvTag;
  }

  /**
   * setVariable does not route to this setter, so code must call it directly to change the row's
   * texts.
   */
  public abstract void setAccount(@Nullable com.fennovo.jizhang.db.bean.AssetsHistory.AssetsAccount account);

  @Nullable
  public com.fennovo.jizhang.db.bean.AssetsHistory.AssetsAccount getAccount() {
    return mAccount;
  }

  /**
   * The generic setVariable path reaches this setter through the item id.
   */
  public abstract void setItem(@Nullable Object item);

  @Nullable
  public Object getItem() {
    return mItem;
  }

  /**
   * Uses the default binding component. root is used as the parent only when attachToRoot is true.
   */
  @NonNull
  public static SkAppletAssetsDetailAccountItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAppletAssetsDetailAccountItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkAppletAssetsDetailAccountItemBinding>inflateInternal(inflater, R.layout.sk_applet_assets_detail_account_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, as a list row would before an adapter attaches it.
   */
  @NonNull
  public static SkAppletAssetsDetailAccountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAppletAssetsDetailAccountItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SkAppletAssetsDetailAccountItemBinding>inflateInternal(inflater, R.layout.sk_applet_assets_detail_account_item, null, false, component);
  }

  /**
   * The view must come from sk_applet_assets_detail_account_item, because that layout id is fixed
   * in the call.
   */
  public static SkAppletAssetsDetailAccountItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkAppletAssetsDetailAccountItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SkAppletAssetsDetailAccountItemBinding) bind(component, view, R.layout.sk_applet_assets_detail_account_item);
  }
}
