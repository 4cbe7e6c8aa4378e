/*
 * Declares the view handles, the bindable AssetsHistory.AssetsAccount variable and the static
 * inflate entry points for one item layout. Callers obtain an instance through inflate, which
 * inflates the layout and hands back the concrete subclass; that subclass finds the views, passes
 * them to the constructor and applies the account's flags. Views passed to the constructor are
 * stored directly, while five more are looked up by id under the root once the superclass is set
 * up. Reading getAccount returns whatever setAccount last stored, including null.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.db.bean.AssetsHistory;
import com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView;
import com.fennovo.jizhang.widget.TextViewCustomFont;

public abstract class SkAppletAssetsDetailModifyItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView questionMarkIcon;

  @NonNull
  public final ImageView tipIcon;

  @NonNull
  public final LinearLayout iconContainer;

  @NonNull
  public final LinearLayout tipsContainer;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextViewCustomFont nameText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView balanceText;

  /**
   * Written only by the subclass's setAccount; null is allowed and makes every bound flag read as
   * false.
   */
  @Bindable
  protected AssetsHistory.AssetsAccount mAccount;
  @NonNull
  public final android.widget.LinearLayout llContent;

  @NonNull
  public final android.widget.LinearLayout rootLl;

  @NonNull
  public final android.widget.TextView tvAccount;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvTag;

  /**
   * The superclass constructor must run first because it records the root used by the lookups
   * below; the last eight view arguments land in the public fields in the order they are passed.
   */
  protected SkAppletAssetsDetailModifyItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SkinThemeCateIconView cateIconView, ImageView imageView,
      ImageView questionMarkIcon, ImageView tipIcon, LinearLayout iconContainer,
      LinearLayout tipsContainer, FrameLayout rootLayout, TextViewCustomFont nameText,
      TextView amountText, TextView balanceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.questionMarkIcon = questionMarkIcon;
    this.tipIcon = tipIcon;
    this.iconContainer = iconContainer;
    this.tipsContainer = tipsContainer;
    this.rootLayout = rootLayout;
    this.nameText = nameText;
    this.amountText = amountText;
    this.balanceText = balanceText;
    // These five views are not among the constructor arguments and are resolved by id in the
    // inflated tree instead.
    this.llContent = _root.findViewById(com.fennovo.jizhang.R.id.ll_content);
    this.rootLl = _root.findViewById(com.fennovo.jizhang.R.id.root_ll);
    this.tvAccount = _root.findViewById(com.fennovo.jizhang.R.id.tv_account);
    this.tvName = _root.findViewById(com.fennovo.jizhang.R.id.tv_name);
    this.tvTag = _root.findViewById(com.fennovo.jizhang.R.id.tv_tag);
  }

  /**
   * Implementations store the account, mark it dirty and schedule a rebind rather than updating
   * views at once.
   */
  public abstract void setAccount(@Nullable AssetsHistory.AssetsAccount account);

  @Nullable
  public AssetsHistory.AssetsAccount getAccount() {
    return mAccount;
  }

  @NonNull
  public static SkAppletAssetsDetailModifyItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience overload that supplies the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAppletAssetsDetailModifyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it, returning the matching binding subclass.
    return ViewDataBinding.<SkAppletAssetsDetailModifyItemBinding>inflateInternal(inflater, 2131493478, root, attachToRoot, component);
  }
}
