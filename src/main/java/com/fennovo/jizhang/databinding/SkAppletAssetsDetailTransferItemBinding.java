/*
 * Declares the view handles, the bindable AssetsHistory.AssetsAccount variable and the static
 * inflate entry points for another item layout bound to an account. inflate returns the concrete
 * subclass, which maps the views, passes four of them to the constructor and sets the divider's
 * visibility from the account. Four more views are looked up by id under the root after the
 * superclass is constructed.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.db.bean.AssetsHistory;
import com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView;
import com.fennovo.jizhang.widget.TextViewCustomFont;

public abstract class SkAppletAssetsDetailTransferItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextViewCustomFont nameText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView balanceText;

  /**
   * Unlike the sibling bindings this field has no m prefix; the subclass's setAccount writes it
   * and getAccount reads it.
   */
  @Bindable
  protected AssetsHistory.AssetsAccount account;
  @NonNull
  public final android.widget.LinearLayout rootLl;

  @NonNull
  public final android.widget.TextView tvAccount;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvTag;

  /**
   * The superclass must be constructed before the id lookups below; the view arguments are stored
   * in the order passed.
   */
  protected SkAppletAssetsDetailTransferItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SkinThemeCateIconView cateIconView, FrameLayout rootLayout,
      TextViewCustomFont nameText, TextView amountText, TextView balanceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.nameText = nameText;
    this.amountText = amountText;
    this.balanceText = balanceText;
    // These four views are found by id in the inflated tree rather than passed in.
    this.rootLl = _root.findViewById(com.fennovo.jizhang.R.id.root_ll);
    this.tvAccount = _root.findViewById(com.fennovo.jizhang.R.id.tv_account);
    this.tvName = _root.findViewById(com.fennovo.jizhang.R.id.tv_name);
    this.tvTag = _root.findViewById(com.fennovo.jizhang.R.id.tv_tag);
  }

  /**
   * Implementations store the account, mark it dirty and schedule a rebind.
   */
  public abstract void setAccount(@Nullable AssetsHistory.AssetsAccount account);

  @Nullable
  public AssetsHistory.AssetsAccount getAccount() {
    // Returns the last value given to setAccount, null until one is set.
    return account;
  }

  @NonNull
  public static SkAppletAssetsDetailTransferItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAppletAssetsDetailTransferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates and binds the layout and returns this binding type.
    return ViewDataBinding.<SkAppletAssetsDetailTransferItemBinding>inflateInternal(inflater, 2131493480, root, attachToRoot, component);
  }
}
