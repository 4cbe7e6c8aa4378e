/*
 * Declares the view fields and the bindable detail object for a ledger detail list item layout,
 * and inflates that layout into a binding of this type. Subclasses supply setDetail, and getDetail
 * returns mDetail as it stands, which may be null.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.db.bean.AccountCategoryDetail;
import com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView;

public abstract class SkAppletLedgerDetailListItemBinding extends ViewDataBinding {
  @NonNull
  public final SkinThemeCateIconView categoryIcon;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvCate;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvUserNick;

  @Bindable
  protected AccountCategoryDetail mDetail;

  /**
   * The four TextView arguments are stored by position, in argument order, into tvAccount, tvCate,
   * tvDate and tvUserNick.
   */
  protected SkAppletLedgerDetailListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SkinThemeCateIconView categoryIcon, RelativeLayout rootLayout,
      TextView titleView, TextView amountView, TextView noteView, TextView timeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryIcon = categoryIcon;
    this.rootLayout = rootLayout;
    this.tvAccount = titleView;
    this.tvCate = amountView;
    this.tvDate = noteView;
    this.tvUserNick = timeView;
  }

  public abstract void setDetail(@Nullable AccountCategoryDetail detail);

  @Nullable
  public AccountCategoryDetail getDetail() {
    return mDetail;
  }

  @NonNull
  public static SkAppletLedgerDetailListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app's default binding component to the four-argument form, which does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAppletLedgerDetailListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates sk_applet_ledger_detail_list_item and returns the binding created
    // for it, attaching to root only when attachToRoot is true.
    return ViewDataBinding.<SkAppletLedgerDetailListItemBinding>inflateInternal(inflater, R.layout.sk_applet_ledger_detail_list_item, root, attachToRoot, component);
  }
}
