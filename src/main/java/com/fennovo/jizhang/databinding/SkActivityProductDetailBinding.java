/*
 * Gives typed access to sk_activity_product_detail. Fifteen views arrive through the constructor
 * and are stored in final fields, and emptyView is looked up on the root by R.id.empty_view after
 * those assignments. The bindable viewModel is written through the abstract setViewModel and read
 * by getViewModel. The static inflate overloads build the binding from the layout, optionally
 * inside a parent, and the bind overloads wrap a view already inflated from it.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.module.reward.viewmodel.ProductDetailViewModel;
import com.fennovo.jizhang.module.sns.common.SnsCommonNoDataView;
import com.fennovo.jizhang.module.sns.common.SnsLoadErrorView;
import com.google.android.material.appbar.AppBarLayout;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Holds the views of sk_activity_product_detail in the order SkActivityProductDetailBindingImpl
 * passes them.
 * The views the Impl does not pass (emptyView) are found by their ids.
 * Variables: viewModel.
 */
public abstract class SkActivityProductDetailBinding extends ViewDataBinding {
  /**
   * Null until setViewModel stores a model; getViewModel returns it unchanged.
   */
  @Bindable
  protected ProductDetailViewModel viewModel;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AVLoadingIndicatorView loadingView;

  @NonNull
  public final SnsLoadErrorView errorView;

  /**
   * Typed as a plain View, so code that needs a specific widget must cast it.
   */
  @NonNull
  public final View llTrade;

  @NonNull
  public final FrameLayout flTradeVip;

  @NonNull
  public final LinearLayout llVipbtn;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView rvDetail;

  @NonNull
  public final RelativeLayout tvVipVideoTip;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvVipBtnTips;

  @NonNull
  public final TextView tvVipBtn;

  @NonNull
  public final TextView tvTradeScore;

  @NonNull
  public final TextView tvTradeScoreUnit;

  @NonNull
  public final TextView layoutContent;

  @NonNull
  public final View emptyView;

  /**
   * Views are stored strictly in parameter order. The two RecyclerViews, and the several
   * TextViews, share types, so swapping two arguments still compiles but puts the wrong view into
   * each field.
   */
  protected SkActivityProductDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, AVLoadingIndicatorView loadingView, SnsLoadErrorView errorView, View llTrade, FrameLayout flTradeVip, LinearLayout llVipbtn, LinearLayout llBottom, RecyclerView rvDetail, RelativeLayout tvVipVideoTip, RecyclerView recyclerView, TextView tvVipBtnTips, TextView tvVipBtn, TextView tvTradeScore, TextView tvTradeScoreUnit, TextView layoutContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.loadingView = loadingView;
    this.errorView = errorView;
    this.llTrade = llTrade;
    this.flTradeVip = flTradeVip;
    this.llVipbtn = llVipbtn;
    this.llBottom = llBottom;
    this.rvDetail = rvDetail;
    this.tvVipVideoTip = tvVipVideoTip;
    this.recyclerView = recyclerView;
    this.tvVipBtnTips = tvVipBtnTips;
    this.tvVipBtn = tvVipBtn;
    this.tvTradeScore = tvTradeScore;
    this.tvTradeScoreUnit = tvTradeScoreUnit;
    this.layoutContent = layoutContent;
    // Found by searching the view tree under _root for R.id.empty_view rather than being passed in
    // like the other views. findViewById returns the first match in that search.
    this.emptyView = _root.findViewById(R.id.empty_view);
  }

  public abstract void setViewModel(@Nullable ProductDetailViewModel viewModel);

  @Nullable
  public ProductDetailViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static SkActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.sk_activity_product_detail. When attachToRoot is false, root only supplies
    // layout params.
    return ViewDataBinding.<SkActivityProductDetailBinding>inflateInternal(inflater, R.layout.sk_activity_product_detail, root, attachToRoot, component);
  }

  @NonNull
  public static SkActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the new root is not attached to anything and
    // carries no parent layout params.
    return ViewDataBinding.<SkActivityProductDetailBinding>inflateInternal(inflater, R.layout.sk_activity_product_detail, null, false, component);
  }

  public static SkActivityProductDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkActivityProductDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout and casts the binding to this class.
    return (SkActivityProductDetailBinding) bind(component, view, R.layout.sk_activity_product_detail);
  }
}
