/*
 * Base type for the sk_datachange_account_detail_list_item binding, holding twelve views that code
 * reaches by field name: text views, linear and frame layouts, themed icon views, an image view
 * and a plain view. The layout has no variables, so there is no setter and callers fill the views
 * directly. Each inflate and bind overload reaches the same layout id through ViewDataBinding, and
 * the shorter forms use DataBindingUtil's default component.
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

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView;
import com.fennovo.jizhang.widget.TextViewCustomFont;

/**
 * Holds the views of sk_datachange_account_detail_list_item in the order
 * SkDatachangeAccountDetailListItemBindingImpl passes them.
 */
public abstract class SkDatachangeAccountDetailListItemBinding extends ViewDataBinding {
  /**
   * Declared as TextViewCustomFont, so callers get that widget's own methods without a cast.
   */
  @NonNull
  public final TextViewCustomFont iconView;

  @NonNull
  public final TextView autoTallyTv;

  @NonNull
  public final TextView itemText;

  @NonNull
  public final LinearLayout ivDatachangeSelect;

  @NonNull
  public final LinearLayout setRootTag;

  /**
   * A FrameLayout, unlike the other containers here, which are LinearLayouts.
   */
  @NonNull
  public final FrameLayout splitLine;

  /**
   * stcDatachangeSelect and view3 are both SkinThemeCateIconView; the field name, not the type,
   * tells them apart.
   */
  @NonNull
  public final SkinThemeCateIconView stcDatachangeSelect;

  @NonNull
  public final TextView account;

  @NonNull
  public final LinearLayout invalidateAll;

  @NonNull
  public final ImageView requestRebind;

  /**
   * Typed only as View, so callers can use just the base View methods on it.
   */
  @NonNull
  public final View view12;

  @NonNull
  public final SkinThemeCateIconView view3;

  /**
   * Every argument is stored as passed, so each field holds whatever view the subclass put in the
   * matching position; passing the views in another order would attach names to the wrong views.
   */
  protected SkDatachangeAccountDetailListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextViewCustomFont iconView, TextView autoTallyTv, TextView itemText, LinearLayout ivDatachangeSelect, LinearLayout setRootTag, FrameLayout splitLine, SkinThemeCateIconView stcDatachangeSelect, TextView account, LinearLayout invalidateAll, ImageView requestRebind, View view12, SkinThemeCateIconView view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.autoTallyTv = autoTallyTv;
    this.itemText = itemText;
    this.ivDatachangeSelect = ivDatachangeSelect;
    this.setRootTag = setRootTag;
    this.splitLine = splitLine;
    this.stcDatachangeSelect = stcDatachangeSelect;
    this.account = account;
    this.invalidateAll = invalidateAll;
    this.requestRebind = requestRebind;
    this.view12 = view12;
    this.view3 = view3;
  }

  @NonNull
  public static SkDatachangeAccountDetailListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkDatachangeAccountDetailListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and attachToRoot decides whether the item is also added to
    // it.
    return ViewDataBinding.<SkDatachangeAccountDetailListItemBinding>inflateInternal(inflater, R.layout.sk_datachange_account_detail_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static SkDatachangeAccountDetailListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkDatachangeAccountDetailListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the item root's layout attributes are not applied until the
    // caller adds it.
    return ViewDataBinding.<SkDatachangeAccountDetailListItemBinding>inflateInternal(inflater, R.layout.sk_datachange_account_detail_list_item, null, false, component);
  }

  public static SkDatachangeAccountDetailListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkDatachangeAccountDetailListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for an already inflated item view by this layout id and casts it to
    // this type.
    return (SkDatachangeAccountDetailListItemBinding) bind(component, view, R.layout.sk_datachange_account_detail_list_item);
  }
}
