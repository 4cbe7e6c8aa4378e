/*
 * Holds the fourteen named views of sk_activity_star_class_buy_result and the viewModel variable,
 * leaving setViewModel to SkActivityStarClassBuyResultBindingImpl. The static inflate and bind
 * methods create or attach a binding through ViewDataBinding with
 * R.layout.sk_activity_star_class_buy_result. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). Nothing in the layout is driven by the variable, so
 * callers fill these views themselves through the public fields.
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

import com.fennovo.course.widgets.LoadErrorView;
import com.fennovo.jizhang.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Holds the views of sk_activity_star_class_buy_result that the code reaches by name.
 * Variables: viewModel.
 */
public abstract class SkActivityStarClassBuyResultBinding extends ViewDataBinding {
  /**
   * Set only through the subclass's setViewModel. Code outside reads it back with getViewModel,
   * because no view in this layout takes a value from it.
   */
  @Bindable
  protected com.fennovo.jizhang.module.starclass.StarClassBuyResultViewModel mViewModel;

  @NonNull
  public final AVLoadingIndicatorView avLoading;

  /**
   * This field and btnSaveQr are typed as plain View, so only View methods, such as click
   * listeners, are reachable without a cast.
   */
  @NonNull
  public final View btnCopyWechat;

  @NonNull
  public final View btnSaveQr;

  @NonNull
  public final LinearLayout llWechatInfo;

  /**
   * Typed as TextView. The subclass casts slot 5 to TextView, so the view with id nsv_content must
   * be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView nsvContent;

  @NonNull
  public final ImageView qrCodeView;

  @NonNull
  public final LoadErrorView snsLoadErrorView;

  @NonNull
  public final View topBg;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvDescTitle;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleDesc;

  @NonNull
  public final TextView tvWechatId;

  /**
   * The fourteen views come in the order of the subclass's slots 1 to 14. Passing them in any
   * other order would fail the casts or put views in the wrong fields.
   */
  protected SkActivityStarClassBuyResultBinding(Object _bindingComponent, View _root, int _localFieldCount, AVLoadingIndicatorView avLoading, View btnCopyWechat, View btnSaveQr, LinearLayout llWechatInfo, TextView nsvContent, ImageView qrCodeView, LoadErrorView snsLoadErrorView, View topBg, TextView tvDesc2, TextView tvDescTitle, TextView tvLink, TextView tvTitle, TextView tvTitleDesc, TextView tvWechatId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avLoading = avLoading;
    this.btnCopyWechat = btnCopyWechat;
    this.btnSaveQr = btnSaveQr;
    this.llWechatInfo = llWechatInfo;
    this.nsvContent = nsvContent;
    this.qrCodeView = qrCodeView;
    this.snsLoadErrorView = snsLoadErrorView;
    this.topBg = topBg;
    this.tvDesc2 = tvDesc2;
    this.tvDescTitle = tvDescTitle;
    this.tvLink = tvLink;
    this.tvTitle = tvTitle;
    this.tvTitleDesc = tvTitleDesc;
    this.tvWechatId = tvWechatId;
  }

  /**
   * The implementation stores the model and notifies BR.viewModel, but its binding pass updates no
   * views.
   */
  public abstract void setViewModel(@Nullable com.fennovo.jizhang.module.starclass.StarClassBuyResultViewModel viewModel);

  @Nullable
  public com.fennovo.jizhang.module.starclass.StarClassBuyResultViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SkActivityStarClassBuyResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkActivityStarClassBuyResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated layout to root. With false, root may still supply layout
    // params.
    return ViewDataBinding.<SkActivityStarClassBuyResultBinding>inflateInternal(inflater, R.layout.sk_activity_star_class_buy_result, root, attachToRoot, component);
  }

  @NonNull
  public static SkActivityStarClassBuyResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkActivityStarClassBuyResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent to resolve the root's layout params.
    return ViewDataBinding.<SkActivityStarClassBuyResultBinding>inflateInternal(inflater, R.layout.sk_activity_star_class_buy_result, null, false, component);
  }

  public static SkActivityStarClassBuyResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkActivityStarClassBuyResultBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on the root view of this layout. Any other view makes ViewDataBinding.bind return
    // a binding of another type, or none, and the cast then fails.
    return (SkActivityStarClassBuyResultBinding) bind(component, view, R.layout.sk_activity_star_class_buy_result);
  }
}
