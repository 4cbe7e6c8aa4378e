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
  @Bindable
  protected com.fennovo.jizhang.db.bean.AssetsHistory.AssetsAccount mAccount;

  @Bindable
  protected Object mItem;

  @NonNull
  public final SkinThemeCateIconView iconView;

  @NonNull
  public final TextView llContent;

  @NonNull
  public final ImageView questionMarkIcon;

  @NonNull
  public final FrameLayout rootFl;

  @NonNull
  public final LinearLayout rootLl;

  @NonNull
  public final LinearLayout summaryLayout;

  @NonNull
  public final ImageView tipIcon;

  @NonNull
  public final View topBgView;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final View vTopSpace;

  protected SkAppletAssetsDetailAccountItemBinding(Object _bindingComponent, View _root, int _localFieldCount, SkinThemeCateIconView iconView, TextView llContent, ImageView questionMarkIcon, FrameLayout rootFl, LinearLayout rootLl, LinearLayout summaryLayout, ImageView tipIcon, View topBgView, TextView tvAccount, TextView tvDate, TextView tvName, TextView tvTag, TextView tvTips, TextView tvUpdate, View vTopSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.llContent = llContent;
    this.questionMarkIcon = questionMarkIcon;
    this.rootFl = rootFl;
    this.rootLl = rootLl;
    this.summaryLayout = summaryLayout;
    this.tipIcon = tipIcon;
    this.topBgView = topBgView;
    this.tvAccount = tvAccount;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvTag = tvTag;
    this.tvTips = tvTips;
    this.tvUpdate = tvUpdate;
    this.vTopSpace = vTopSpace;
  }

  public abstract void setAccount(@Nullable com.fennovo.jizhang.db.bean.AssetsHistory.AssetsAccount account);

  @Nullable
  public com.fennovo.jizhang.db.bean.AssetsHistory.AssetsAccount getAccount() {
    return mAccount;
  }

  public abstract void setItem(@Nullable Object item);

  @Nullable
  public Object getItem() {
    return mItem;
  }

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

  @NonNull
  public static SkAppletAssetsDetailAccountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAppletAssetsDetailAccountItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SkAppletAssetsDetailAccountItemBinding>inflateInternal(inflater, R.layout.sk_applet_assets_detail_account_item, null, false, component);
  }

  public static SkAppletAssetsDetailAccountItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkAppletAssetsDetailAccountItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SkAppletAssetsDetailAccountItemBinding) bind(component, view, R.layout.sk_applet_assets_detail_account_item);
  }
}
