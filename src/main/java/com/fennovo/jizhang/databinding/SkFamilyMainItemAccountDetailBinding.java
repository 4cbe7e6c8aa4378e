/*
 * Declares the typed handle for the sk_family_main_item_account_detail layout. It holds ten named
 * views (two theme icons, an ImageView, a RelativeLayout and six TextViews) and one bindable
 * variable, accountDetail, of type AccountCategoryDetail. The subclass supplies setAccountDetail,
 * and getAccountDetail returns whatever was last stored. The static inflate and bind methods pass
 * the layout id to ViewDataBinding, which builds the concrete binding and returns it cast to this
 * type. Overloads without a component use DataBindingUtil's default.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView;

/**
 * Holds the views of sk_family_main_item_account_detail that the code reaches by name.
 * Variables: accountDetail.
 */
public abstract class SkFamilyMainItemAccountDetailBinding extends ViewDataBinding {
  @Bindable
  protected com.fennovo.jizhang.db.bean.AccountCategoryDetail mAccountDetail;

  @NonNull
  public final com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView categoryThemeIcon;

  @NonNull
  public final ImageView ivCompare;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final SkinThemeCateIconView themeIcon;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvCate;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvUserNick;

  protected SkFamilyMainItemAccountDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView categoryThemeIcon, ImageView ivCompare, RelativeLayout rlContainer, SkinThemeCateIconView themeIcon, TextView tvAccount, TextView tvAdd, TextView tvCate, TextView tvDate, TextView tvIndex, TextView tvUserNick) {
    // The view parameters come in the order of bindings-array slots 1 to 10 and must match the
    // casts in the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryThemeIcon = categoryThemeIcon;
    this.ivCompare = ivCompare;
    this.rlContainer = rlContainer;
    this.themeIcon = themeIcon;
    this.tvAccount = tvAccount;
    this.tvAdd = tvAdd;
    this.tvCate = tvCate;
    this.tvDate = tvDate;
    this.tvIndex = tvIndex;
    this.tvUserNick = tvUserNick;
  }

  public abstract void setAccountDetail(@Nullable com.fennovo.jizhang.db.bean.AccountCategoryDetail accountDetail);

  @Nullable
  public com.fennovo.jizhang.db.bean.AccountCategoryDetail getAccountDetail() {
    return mAccountDetail;
  }

  @NonNull
  public static SkFamilyMainItemAccountDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the view is added to root. With false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkFamilyMainItemAccountDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkFamilyMainItemAccountDetailBinding>inflateInternal(inflater, R.layout.sk_family_main_item_account_detail, root, attachToRoot, component);
  }

  @NonNull
  public static SkFamilyMainItemAccountDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the returned view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkFamilyMainItemAccountDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SkFamilyMainItemAccountDetailBinding>inflateInternal(inflater, R.layout.sk_family_main_item_account_detail, null, false, component);
  }

  public static SkFamilyMainItemAccountDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkFamilyMainItemAccountDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated sk_family_main_item_account_detail layout.
    return (SkFamilyMainItemAccountDetailBinding) bind(component, view, R.layout.sk_family_main_item_account_detail);
  }
}
