/*
 * Abstract binding base for a lucky code page item. It holds four views that the subclass
 * constructor passes in, plus the current LuckyCodePageItem, which the subclass's setPageItem
 * stores. The inflate overloads create R.layout.sk_reward_lucky_code_page_item through
 * ViewDataBinding.inflateInternal, and bind wraps a root that has already been inflated. Each
 * overload without a component uses DataBindingUtil.getDefaultComponent().
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.module.reward.bean.LuckyCodePageItem;

/**
 * Holds the views of sk_reward_lucky_code_page_item that the code reaches by name.
 * Variables: pageItem.
 */
public abstract class SkRewardLuckyCodePageItemBinding extends ViewDataBinding {
  /**
   * Null until setPageItem runs; getPageItem returns it as stored.
   */
  @Bindable
  protected LuckyCodePageItem mPageItem;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlProgress;

  /**
   * The four views must come in the subclass's bindings order, slots 1 to 4: extraText, image,
   * progressBar, rlProgress.
   */
  protected SkRewardLuckyCodePageItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView extraText, ImageView image, ProgressBar progressBar, RelativeLayout rlProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.extraText = extraText;
    this.image = image;
    this.progressBar = progressBar;
    this.rlProgress = rlProgress;
  }

  public abstract void setPageItem(@Nullable LuckyCodePageItem pageItem);

  @Nullable
  public LuckyCodePageItem getPageItem() {
    return mPageItem;
  }

  @NonNull
  public static SkRewardLuckyCodePageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the item is added to root; with false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkRewardLuckyCodePageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here ties the binding to sk_reward_lucky_code_page_item.
    return ViewDataBinding.<SkRewardLuckyCodePageItemBinding>inflateInternal(inflater, R.layout.sk_reward_lucky_code_page_item, root, attachToRoot, component);
  }

  @NonNull
  public static SkRewardLuckyCodePageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkRewardLuckyCodePageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with false leaves the item detached and without parent layout params.
    return ViewDataBinding.<SkRewardLuckyCodePageItemBinding>inflateInternal(inflater, R.layout.sk_reward_lucky_code_page_item, null, false, component);
  }

  public static SkRewardLuckyCodePageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkRewardLuckyCodePageItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated sk_reward_lucky_code_page_item
    // layout.
    return (SkRewardLuckyCodePageItemBinding) bind(component, view, R.layout.sk_reward_lucky_code_page_item);
  }
}
