/*
 * Describes the sk_member_item_power row as eight typed view fields plus item and memberItem
 * variables of type LedgerMemberItem. The static inflate methods create the row from its layout
 * resource. The bind methods wrap a view already built from that layout. A generated subclass
 * supplies the views to the constructor and implements both setters, while the getters here return
 * the stored values.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.jizhang.R;
import com.fennovo.jizhang.ledger.member.LedgerMemberItem;

/**
 * Holds the views of sk_member_item_power that the code reaches by name.
 * Variables: item, memberItem.
 */
public abstract class SkMemberItemPowerBinding extends ViewDataBinding {
  /**
   * Value from the last setItem call; null until one is made.
   */
  @Bindable
  protected LedgerMemberItem mItem;

  /**
   * Value from the last setMemberItem call; null until one is made.
   */
  @Bindable
  protected LedgerMemberItem mMemberItem;

  /**
   * Like the other fields, it is assigned once in the constructor and never reassigned.
   */
  @NonNull
  public final TextView ItemNameText;

  @NonNull
  public final View ViewBoot;

  @NonNull
  public final TextView actionView;

  @NonNull
  public final SimpleDraweeView avatarView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView msgNumberTv;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  /**
   * Only a generated subclass calls this, passing the views found in the layout in the order of
   * the parameters.
   */
  protected SkMemberItemPowerBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView ItemNameText, View ViewBoot, TextView actionView, SimpleDraweeView avatarView, ImageView ivArrow, TextView msgNumberTv, TextView primaryText, TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ItemNameText = ItemNameText;
    this.ViewBoot = ViewBoot;
    this.actionView = actionView;
    this.avatarView = avatarView;
    this.ivArrow = ivArrow;
    this.msgNumberTv = msgNumberTv;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  /**
   * Left to the subclass, which decides how the value reaches the views; null is allowed.
   */
  public abstract void setItem(@Nullable LedgerMemberItem item);

  @Nullable
  public LedgerMemberItem getItem() {
    return mItem;
  }

  /**
   * Left to the subclass; null is allowed.
   */
  public abstract void setMemberItem(@Nullable LedgerMemberItem memberItem);

  @Nullable
  public LedgerMemberItem getMemberItem() {
    return mMemberItem;
  }

  /**
   * Passes the default component. With attachToRoot false the caller attaches the returned root
   * view itself.
   */
  @NonNull
  public static SkMemberItemPowerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkMemberItemPowerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkMemberItemPowerBinding>inflateInternal(inflater, R.layout.sk_member_item_power, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given container layout params.
   */
  @NonNull
  public static SkMemberItemPowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkMemberItemPowerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SkMemberItemPowerBinding>inflateInternal(inflater, R.layout.sk_member_item_power, null, false, component);
  }

  /**
   * Meant for a view inflated from sk_member_item_power; the overload below casts the result to
   * this type.
   */
  public static SkMemberItemPowerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts whatever binding the library returns for this layout, so a view from another layout
   * fails here.
   */
  @Deprecated
  public static SkMemberItemPowerBinding bind(@NonNull View view, @Nullable Object component) {
    return (SkMemberItemPowerBinding) bind(component, view, R.layout.sk_member_item_power);
  }
}
