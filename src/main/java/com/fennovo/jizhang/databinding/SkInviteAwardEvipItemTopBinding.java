/*
 * Gives typed access to the sk_invite_award_evip_item_top layout. It holds ten view references,
 * one of them an InviteRollView, and three bindable variables with getters and abstract setters.
 * Static helpers inflate R.layout.sk_invite_award_evip_item_top or attach to a view already
 * inflated from it. The overloads without a component use DataBindingUtil's default component. The
 * subclass supplies the setters and, for this layout, turns awardItem into text on two views.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.module.invite.InviteAwardEVipItem;

/**
 * Holds the views of sk_invite_award_evip_item_top that the code reaches by name.
 * Variables: awardItem, item, privilegeItem.
 */
public abstract class SkInviteAwardEvipItemTopBinding extends ViewDataBinding {
  /**
   * Declared as Object, but the subclass only reads it when it is an InviteAwardEVipItem.Top.
   * Other values are stored but show nothing.
   */
  @Bindable
  protected Object mAwardItem;

  @Bindable
  protected InviteAwardEVipItem mItem;

  @Bindable
  protected Object mPrivilegeItem;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView ivMore;

  /**
   * Typed as InviteRollView, so the slot cast in the subclass requires that class at R.id.rollView
   * in this layout.
   */
  @NonNull
  public final com.fennovo.jizhang.module.invite.InviteRollView rollView;

  @NonNull
  public final RecyclerView rvPrivilege;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views the subclass found, in the same order as its slot array. _localFieldCount is
   * passed straight to ViewDataBinding.
   */
  protected SkInviteAwardEvipItemTopBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameContainer, ImageView ivMore, com.fennovo.jizhang.module.invite.InviteRollView rollView, RecyclerView rvPrivilege, TextView textFirst, TextView textSecond, TextView titleText, TextView tvMore, TextView tvTips, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.ivMore = ivMore;
    this.rollView = rollView;
    this.rvPrivilege = rvPrivilege;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.titleText = titleText;
    this.tvMore = tvMore;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementation stores the value and schedules a rebind that refreshes title_text and
   * tv_tips.
   */
  public abstract void setAwardItem(@Nullable Object awardItem);

  @Nullable
  public Object getAwardItem() {
    return mAwardItem;
  }

  /**
   * The subclass stores the item and notifies listeners; it does not rebind any view from it.
   */
  public abstract void setItem(@Nullable InviteAwardEVipItem item);

  @Nullable
  public InviteAwardEVipItem getItem() {
    return mItem;
  }

  public abstract void setPrivilegeItem(@Nullable Object privilegeItem);

  @Nullable
  public Object getPrivilegeItem() {
    return mPrivilegeItem;
  }

  /**
   * With attachToRoot true, the inflated view is added to root, following LayoutInflater's rules.
   */
  @NonNull
  public static SkInviteAwardEvipItemTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkInviteAwardEvipItemTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through the given component and returns its binding,
    // typed as this class.
    return ViewDataBinding.<SkInviteAwardEvipItemTopBinding>inflateInternal(inflater, R.layout.sk_invite_award_evip_item_top, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching.
   */
  @NonNull
  public static SkInviteAwardEvipItemTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkInviteAwardEvipItemTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SkInviteAwardEvipItemTopBinding>inflateInternal(inflater, R.layout.sk_invite_award_evip_item_top, null, false, component);
  }

  /**
   * Use this for a view already inflated from sk_invite_award_evip_item_top.
   */
  public static SkInviteAwardEvipItemTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkInviteAwardEvipItemTopBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the component, view and layout id to ViewDataBinding.bind and casts the result to
    // this type.
    return (SkInviteAwardEvipItemTopBinding) bind(component, view, R.layout.sk_invite_award_evip_item_top);
  }
}
