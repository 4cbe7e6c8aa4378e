/*
 * Declares the views and variables of the user header row in the mine list and leaves setItem and
 * setItemListener to a subclass. The constructor takes twenty-four views from its caller and
 * assigns them by position, then looks up twelve more by id on the root. mItem holds the bound
 * MineUserState and mItemListener the MineItemListener, and each getter returns its field
 * unchanged. The static inflate methods build the row from R.layout.sk_mine_list_item_me, and bind
 * wraps a view that is already inflated; the overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent().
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.jizhang.R;
import com.fennovo.jizhang.module.me.mine2.MineUserState;
import com.fennovo.jizhang.module.me.mine2.itemviews.MineItemViewMe.MineItemListener;
import com.fennovo.jizhang.module.skin.SkinThemeTextView;
import com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView;
import com.fennovo.jizhang.module.skin.widget.SkThemeTextView;

/**
 * Holds the views of sk_mine_list_item_me in the order SkMineListItemMeBindingImpl passes them.
 * The views the Impl does not pass (missTipAnchor, missTipBtnTv, signInIcon, signInState, myVipTip,
 * myVip, vipDays, flVipFree, tvVipFree, tvVipFreeCommit, mineMeLl, vBg) are found by their ids.
 * Variables: item, itemListener.
 */
public abstract class SkMineListItemMeBinding extends ViewDataBinding {
  @Bindable
  protected MineUserState mItem;

  /**
   * Holds the listener given to setItemListener; this type only stores it and returns it from
   * getItemListener.
   */
  @Bindable
  protected MineItemListener mItemListener;

  @NonNull
  public final LinearLayout currentUserHeader;

  @NonNull
  public final FrameLayout signInEntry;

  @NonNull
  public final FrameLayout currentUserHeaderLayout;

  /**
   * A SimpleDraweeView from the Fresco library, so the layout must declare this view with that
   * type or one derived from it.
   */
  @NonNull
  public final SimpleDraweeView currentUserHeaderBadge;

  /**
   * A SkinThemeTextView, while signDays, qrCode and sign use SkThemeTextView from a different
   * package; the two are separate types and cannot stand in for each other.
   */
  @NonNull
  public final SkinThemeTextView userName;

  @NonNull
  public final LinearLayout missTipLl;

  @NonNull
  public final TextView feedbackEntry;

  @NonNull
  public final ImageView loginEntry;

  @NonNull
  public final LinearLayout vipGuideSubLayout;

  @NonNull
  public final TextView vipImageView;

  @NonNull
  public final TextView vipSubtitleTextView;

  @NonNull
  public final SkinThemeCateIconView vipTextView;

  @NonNull
  public final TextView vipFrame;

  @NonNull
  public final LinearLayout vipLayout;

  @NonNull
  public final SkThemeTextView signDays;

  @NonNull
  public final SkinThemeCateIconView recordDays;

  @NonNull
  public final TextView login;

  @NonNull
  public final SkThemeTextView qrCode;

  @NonNull
  public final SkThemeTextView sign;

  @NonNull
  public final TextView currentUserHeadReminder;

  @NonNull
  public final TextView setting;

  @NonNull
  public final View currentUserHeadDivider;

  @NonNull
  public final ImageView vipEntry;

  @NonNull
  public final TextView missTipTv;

  @NonNull
  public final View missTipAnchor;

  @NonNull
  public final TextView missTipBtnTv;

  @NonNull
  public final ImageView signInIcon;

  @NonNull
  public final TextView signInState;

  @NonNull
  public final TextView myVipTip;

  @NonNull
  public final TextView myVip;

  @NonNull
  public final TextView vipDays;

  @NonNull
  public final FrameLayout flVipFree;

  @NonNull
  public final TextView tvVipFree;

  @NonNull
  public final TextView tvVipFreeCommit;

  @NonNull
  public final LinearLayout mineMeLl;

  @NonNull
  public final View vBg;

  /**
   * After _localFieldCount, which goes unchanged to ViewDataBinding, the twenty-four views are
   * matched purely by position. Two views of the same declared type, such as vipImageView and
   * vipSubtitleTextView, still compile if swapped, so the caller's order alone decides which view
   * lands in which field.
   */
  protected SkMineListItemMeBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout currentUserHeader, FrameLayout signInEntry, FrameLayout currentUserHeaderLayout, SimpleDraweeView currentUserHeaderBadge, SkinThemeTextView userName, LinearLayout missTipLl, TextView feedbackEntry, ImageView loginEntry, LinearLayout vipGuideSubLayout, TextView vipImageView, TextView vipSubtitleTextView, SkinThemeCateIconView vipTextView, TextView vipFrame, LinearLayout vipLayout, SkThemeTextView signDays, SkinThemeCateIconView recordDays, TextView login, SkThemeTextView qrCode, SkThemeTextView sign, TextView currentUserHeadReminder, TextView setting, View currentUserHeadDivider, ImageView vipEntry, TextView missTipTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentUserHeader = currentUserHeader;
    this.signInEntry = signInEntry;
    this.currentUserHeaderLayout = currentUserHeaderLayout;
    this.currentUserHeaderBadge = currentUserHeaderBadge;
    this.userName = userName;
    this.missTipLl = missTipLl;
    this.feedbackEntry = feedbackEntry;
    this.loginEntry = loginEntry;
    this.vipGuideSubLayout = vipGuideSubLayout;
    this.vipImageView = vipImageView;
    this.vipSubtitleTextView = vipSubtitleTextView;
    this.vipTextView = vipTextView;
    this.vipFrame = vipFrame;
    this.vipLayout = vipLayout;
    this.signDays = signDays;
    this.recordDays = recordDays;
    this.login = login;
    this.qrCode = qrCode;
    this.sign = sign;
    this.currentUserHeadReminder = currentUserHeadReminder;
    this.setting = setting;
    this.currentUserHeadDivider = currentUserHeadDivider;
    this.vipEntry = vipEntry;
    this.missTipTv = missTipTv;
    // findViewById searches the whole tree under _root and returns the first view with that id, or
    // null when no view has it.
    this.missTipAnchor = _root.findViewById(R.id.missTipAnchor);
    this.missTipBtnTv = _root.findViewById(R.id.missTipBtnTv);
    this.signInIcon = _root.findViewById(R.id.signInIcon);
    this.signInState = _root.findViewById(R.id.signInState);
    this.myVipTip = _root.findViewById(R.id.myVipTip);
    this.myVip = _root.findViewById(R.id.myVip);
    this.vipDays = _root.findViewById(R.id.vipDays);
    this.flVipFree = _root.findViewById(R.id.flVipFree);
    this.tvVipFree = _root.findViewById(R.id.tvVipFree);
    this.tvVipFreeCommit = _root.findViewById(R.id.tvVipFreeCommit);
    this.mineMeLl = _root.findViewById(R.id.mineMeLl);
    // The field vBg is filled from the id v_bg; each of the other eleven lookups uses an id
    // spelled like its field.
    this.vBg = _root.findViewById(R.id.v_bg);
  }

  /**
   * Abstract, so the concrete binding decides how the new state is stored and when the views are
   * refreshed.
   */
  public abstract void setItem(@Nullable MineUserState item);

  @Nullable
  public MineUserState getItem() {
    return mItem;
  }

  /**
   * Abstract like setItem; the subclass stores the listener into mItemListener.
   */
  public abstract void setItemListener(@Nullable MineItemListener itemListener);

  @Nullable
  public MineItemListener getItemListener() {
    return mItemListener;
  }

  @NonNull
  public static SkMineListItemMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, which stays null unless
    // one has been set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkMineListItemMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it to root only when attachToRoot is true, and
    // returns the binding created for it.
    return ViewDataBinding.<SkMineListItemMeBinding>inflateInternal(inflater, R.layout.sk_mine_list_item_me, root, attachToRoot, component);
  }

  @NonNull
  public static SkMineListItemMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent through the two-argument overload, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkMineListItemMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the row is not attached and gets no layout params from a
    // parent.
    return ViewDataBinding.<SkMineListItemMeBinding>inflateInternal(inflater, R.layout.sk_mine_list_item_me, null, false, component);
  }

  public static SkMineListItemMeBinding bind(@NonNull View view) {
    // Uses the default component for a view that was already inflated from sk_mine_list_item_me.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkMineListItemMeBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id along with the view so that the binding is built for
    // sk_mine_list_item_me; the cast expects exactly this type.
    return (SkMineListItemMeBinding) bind(component, view, R.layout.sk_mine_list_item_me);
  }
}
