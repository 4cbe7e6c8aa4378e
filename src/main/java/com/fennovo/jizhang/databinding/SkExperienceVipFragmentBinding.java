/*
 * Declares the abstract binding for the experience VIP fragment layout. It holds two bindable
 * variables, a view model that supplies the item list and an ExperienceView presenter that
 * receives clicks. It also exposes fourteen views as public final fields, assigned once from the
 * constructor. The implementing class supplies both setters and stores into the protected fields.
 * Two inflate overloads create the binding from the fragment layout resource.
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
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.module.vipnew.experience.ExperienceView;
import com.fennovo.jizhang.module.vipnew.experience.ExperienceVIPViewModel;

public abstract class SkExperienceVipFragmentBinding extends ViewDataBinding {
  /**
   * Set through setViewModel or setVariable id 26; the implementing class reads its items list and
   * shows it in itemList.
   */
  @Bindable
  protected ExperienceVIPViewModel mViewModel;

  /**
   * Set through setPresenter or setVariable id 17; it is read when buyButton or closeButton is
   * clicked, and a null value means clicks do nothing.
   */
  @Bindable
  protected ExperienceView mPresenter;

  @NonNull
  public final View imageProgress;

  @NonNull
  public final LinearLayout priceContainer;

  @NonNull
  public final LinearLayout markContainer;

  @NonNull
  public final SimpleDraweeView loading;

  @NonNull
  public final TextView buyButton;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final SimpleDraweeView bannerImage;

  @NonNull
  public final TextView toolBarTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final View fakeStatusView;

  @NonNull
  public final TextView rightTitleBtn;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final LinearLayout llLoading;

  /**
   * The implementing class passes seventeen views by position, so any reordering here must be
   * mirrored by the casts in its constructor call.
   */
  protected SkExperienceVipFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, View imageProgress, FrameLayout contentFrame,
      LinearLayout priceContainer, LinearLayout markContainer, SimpleDraweeView loading,
      ImageView ivWelfare, TextView buyButton, RecyclerView itemList, SimpleDraweeView bannerImage,
      TextView toolBarTitle, Toolbar toolbar, TextView closeButton, View fakeStatusView,
      TextView rightTitleBtn, LinearLayout llError, LinearLayout llLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageProgress = imageProgress;
    this.priceContainer = priceContainer;
    this.markContainer = markContainer;
    this.loading = loading;
    this.buyButton = buyButton;
    this.itemList = itemList;
    this.bannerImage = bannerImage;
    this.toolBarTitle = toolBarTitle;
    this.toolbar = toolbar;
    this.closeButton = closeButton;
    this.fakeStatusView = fakeStatusView;
    this.rightTitleBtn = rightTitleBtn;
    this.llError = llError;
    this.llLoading = llLoading;
  }

  /**
   * The implementation stores the value, marks it dirty, notifies property 26 and schedules a
   * rebind of the item list.
   */
  public abstract void setViewModel(@Nullable ExperienceVIPViewModel viewModel);

  /**
   * The implementation stores the value and notifies property 17. Clicks read this field when they
   * happen, so no view has to be rebound.
   */
  public abstract void setPresenter(@Nullable ExperienceView presenter);

  @NonNull
  public static SkExperienceVipFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component from DataBindingUtil to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static SkExperienceVipFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fragment layout and wraps it in this binding type.
    return ViewDataBinding.<SkExperienceVipFragmentBinding>inflateInternal(inflater, R.layout.sk_experience_vip_fragment, root, attachToRoot, component);
  }
}
