/*
 * Declares the views and variables of the guide row in the mine list and leaves setItem and
 * setItemListener to a subclass. The constructor takes ten views from its caller and assigns them
 * to public final fields in the order given, then looks up five more by id on the root. mItem and
 * mItemListener hold the bound MineItemGuide and MineGuideListener, and the getters read them
 * back. The static inflate methods build the row from R.layout.sk_mine_list_item_guide, and bind
 * wraps a view that is already inflated; the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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
import com.fennovo.jizhang.module.me.mine2.MineItemGuide;
import com.fennovo.jizhang.module.me.mine2.itemviews.MineItemViewGuide.MineGuideListener;
import com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView;
import com.fennovo.jizhang.widget.BadgeLayout;

/**
 * Holds the views of sk_mine_list_item_guide in the order SkMineListItemGuideBindingImpl passes
 * them.
 * The views the Impl does not pass (mineGuideLl, tvNoticeCount, itemGuideSettingBadge,
 * tvRewardTips, tvInviteTips) are found by their ids.
 * Variables: item, itemListener.
 */
public abstract class SkMineListItemGuideBinding extends ViewDataBinding {
  @Bindable
  protected MineItemGuide mItem;

  /**
   * Holds the guide listener given to setItemListener; nothing in this type calls it, so any use
   * happens in the subclass.
   */
  @Bindable
  protected MineGuideListener mItemListener;

  @NonNull
  public final BadgeLayout badgeRewardLayout;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final SkinThemeCateIconView noticeImageView;

  @NonNull
  public final SkinThemeCateIconView actionFrameLayout;

  @NonNull
  public final SkinThemeCateIconView rewardFrame;

  @NonNull
  public final SkinThemeCateIconView rewardImageView;

  @NonNull
  public final SkinThemeCateIconView settingImageView;

  @NonNull
  public final TextView settingsTextView;

  @NonNull
  public final TextView reward2ImageView;

  @NonNull
  public final TextView rewardTextView;

  @NonNull
  public final LinearLayout mineGuideLl;

  @NonNull
  public final TextView tvNoticeCount;

  @NonNull
  public final View itemGuideSettingBadge;

  @NonNull
  public final TextView tvRewardTips;

  @NonNull
  public final TextView tvInviteTips;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding as the number of observable fields the
   * subclass watches. The views that follow are matched by position, so passing them in another
   * order fills the wrong fields, and a mismatched type fails to compile.
   */
  protected SkMineListItemGuideBinding(Object _bindingComponent, View _root, int _localFieldCount, BadgeLayout badgeRewardLayout, LinearLayout rootLayout, SkinThemeCateIconView noticeImageView, SkinThemeCateIconView actionFrameLayout, SkinThemeCateIconView rewardFrame, SkinThemeCateIconView rewardImageView, SkinThemeCateIconView settingImageView, TextView settingsTextView, TextView reward2ImageView, TextView rewardTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeRewardLayout = badgeRewardLayout;
    this.rootLayout = rootLayout;
    this.noticeImageView = noticeImageView;
    this.actionFrameLayout = actionFrameLayout;
    this.rewardFrame = rewardFrame;
    this.rewardImageView = rewardImageView;
    this.settingImageView = settingImageView;
    this.settingsTextView = settingsTextView;
    this.reward2ImageView = reward2ImageView;
    this.rewardTextView = rewardTextView;
    // findViewById searches the whole tree under _root and returns the first view with that id, or
    // null when no view has it.
    this.mineGuideLl = _root.findViewById(R.id.mineGuideLl);
    this.tvNoticeCount = _root.findViewById(R.id.tvNoticeCount);
    this.itemGuideSettingBadge = _root.findViewById(R.id.itemGuideSettingBadge);
    this.tvRewardTips = _root.findViewById(R.id.tvRewardTips);
    this.tvInviteTips = _root.findViewById(R.id.tvInviteTips);
  }

  /**
   * Abstract, so the concrete binding decides how a new item is stored and when the views are
   * refreshed.
   */
  public abstract void setItem(@Nullable MineItemGuide item);

  @Nullable
  public MineItemGuide getItem() {
    return mItem;
  }

  public abstract void setItemListener(@Nullable MineGuideListener itemListener);

  @Nullable
  public MineGuideListener getItemListener() {
    return mItemListener;
  }

  @NonNull
  public static SkMineListItemGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, which stays null unless
    // one has been set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkMineListItemGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it to root only when attachToRoot is true, and
    // returns the binding created for it.
    return ViewDataBinding.<SkMineListItemGuideBinding>inflateInternal(inflater, R.layout.sk_mine_list_item_guide, root, attachToRoot, component);
  }

  @NonNull
  public static SkMineListItemGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkMineListItemGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the new row is not attached and gets no layout params from a
    // parent.
    return ViewDataBinding.<SkMineListItemGuideBinding>inflateInternal(inflater, R.layout.sk_mine_list_item_guide, null, false, component);
  }

  public static SkMineListItemGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkMineListItemGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id along with the view so that the binding is built for
    // sk_mine_list_item_guide; the cast expects exactly this type.
    return (SkMineListItemGuideBinding) bind(component, view, R.layout.sk_mine_list_item_guide);
  }
}
