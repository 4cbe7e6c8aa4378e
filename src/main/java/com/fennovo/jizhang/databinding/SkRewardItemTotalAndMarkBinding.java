/*
 * Abstract binding base for the reward total-and-mark row. It holds eight views that the subclass
 * constructor passes in, in a fixed order, and looks up seven more by id on the root while it is
 * being constructed. It also keeps the current RewardTotalAndMarkItem for the subclass setter. The
 * static inflate methods create R.layout.sk_reward_item_total_and_mark through
 * ViewDataBinding.inflateInternal, and bind wraps a root that has already been inflated. Each
 * overload without a component uses DataBindingUtil.getDefaultComponent().
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.module.reward.bean.RewardTotalAndMarkItem;

/**
 * Holds the views of sk_reward_item_total_and_mark in the order SkRewardItemTotalAndMarkBindingImpl
 * passes them.
 * The views the Impl does not pass (rvDateReward, rootLayout, tvMark, totalText, vBackground,
 * iconView, rewardTotalMarkLl) are found by their ids.
 * Variables: totalAndMarkItem.
 */
public abstract class SkRewardItemTotalAndMarkBinding extends ViewDataBinding {
  /**
   * Null until the subclass setter stores an item; getTotalAndMarkItem returns it unchanged.
   */
  @Bindable
  protected RewardTotalAndMarkItem mTotalAndMarkItem;

  @NonNull
  public final ImageView itemTotalAndMarkInfoDate;

  @NonNull
  public final LinearLayout itemTotalAndMarkImage;

  @NonNull
  public final LinearLayout itemTotalAndMarkInfoAmount;

  @NonNull
  public final RecyclerView itemTotalAndMarkInfoGoods;

  @NonNull
  public final TextView itemTotalAndMarkInfo;

  @NonNull
  public final TextView itemTotalAndMarkOperation;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final View itemTotalAndSignTopRight;

  /**
   * This field and the six after it are filled by findViewById in the constructor, not from the
   * bindings array. Each one is null if the inflated layout has no view with that id.
   */
  @NonNull
  public final RecyclerView rvDateReward;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final View vBackground;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout rewardTotalMarkLl;

  /**
   * The eight view parameters must arrive in the order the subclass reads them from its bindings
   * array. Swapping two of the same type, such as the two RecyclerViews, would still compile but
   * would bind the wrong views.
   */
  protected SkRewardItemTotalAndMarkBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView itemTotalAndMarkInfoDate, LinearLayout itemTotalAndMarkImage, LinearLayout itemTotalAndMarkInfoAmount, RecyclerView itemTotalAndMarkInfoGoods, TextView itemTotalAndMarkInfo, TextView itemTotalAndMarkOperation, TextView unitText, View itemTotalAndSignTopRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemTotalAndMarkInfoDate = itemTotalAndMarkInfoDate;
    this.itemTotalAndMarkImage = itemTotalAndMarkImage;
    this.itemTotalAndMarkInfoAmount = itemTotalAndMarkInfoAmount;
    this.itemTotalAndMarkInfoGoods = itemTotalAndMarkInfoGoods;
    this.itemTotalAndMarkInfo = itemTotalAndMarkInfo;
    this.itemTotalAndMarkOperation = itemTotalAndMarkOperation;
    this.unitText = unitText;
    this.itemTotalAndSignTopRight = itemTotalAndSignTopRight;
    // View.findViewById searches every descendant of _root, so these views can sit at any depth of
    // the row.
    this.rvDateReward = _root.findViewById(R.id.rvDateReward);
    this.rootLayout = _root.findViewById(R.id.rootLayout);
    this.tvMark = _root.findViewById(R.id.tvMark);
    this.totalText = _root.findViewById(R.id.totalText);
    this.vBackground = _root.findViewById(R.id.vBackground);
    this.iconView = _root.findViewById(R.id.iconView);
    this.rewardTotalMarkLl = _root.findViewById(R.id.rewardTotalMarkLl);
  }

  /**
   * Declared here; the subclass decides how the item reaches the views.
   */
  public abstract void setTotalAndMarkItem(@Nullable RewardTotalAndMarkItem totalAndMarkItem);

  @Nullable
  public RewardTotalAndMarkItem getTotalAndMarkItem() {
    return mTotalAndMarkItem;
  }

  @NonNull
  public static SkRewardItemTotalAndMarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the inflated row is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkRewardItemTotalAndMarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here ties the resulting binding to sk_reward_item_total_and_mark.
    return ViewDataBinding.<SkRewardItemTotalAndMarkBinding>inflateInternal(inflater, R.layout.sk_reward_item_total_and_mark, root, attachToRoot, component);
  }

  @NonNull
  public static SkRewardItemTotalAndMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkRewardItemTotalAndMarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the row has no parent layout params until a caller adds it
    // somewhere.
    return ViewDataBinding.<SkRewardItemTotalAndMarkBinding>inflateInternal(inflater, R.layout.sk_reward_item_total_and_mark, null, false, component);
  }

  public static SkRewardItemTotalAndMarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkRewardItemTotalAndMarkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated sk_reward_item_total_and_mark
    // layout.
    return (SkRewardItemTotalAndMarkBinding) bind(component, view, R.layout.sk_reward_item_total_and_mark);
  }
}
