/*
 * Holds final references to the views of a reward class-exchange screen, plus a @Bindable
 * ClassExchangeViewModel field for a concrete subclass to bind. A subclass locates the views,
 * passes them to the constructor, which stores them, and implements setViewModel. getViewModel
 * returns whatever mViewModel currently holds, which is null until something assigns it.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.jizhang.common.widget.SharkCommonLoadErrorView;

/**
 * Extends ViewDataBinding, so rebind scheduling, observable registration and the lifecycle of the
 * root view come from that base class.
 */
public abstract class SkRewardClassExchangeActivityBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.wang.avi.AVLoadingIndicatorView loadingIndicator;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final SimpleDraweeView productImage;

    @NonNull
    public final SimpleDraweeView backgroundImage;

    @NonNull
    public final SimpleDraweeView iconImage;

    @NonNull
    public final SharkCommonLoadErrorView loadErrorView;

    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView pointsText;

    @NonNull
    public final android.view.View divider;

    @NonNull
    public final TextView remarkText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView actionText;

    @Bindable
    protected com.fennovo.jizhang.module.reward.viewmodel.ClassExchangeViewModel mViewModel;

  @NonNull
  public final android.widget.LinearLayout bindWxLayout;

  @NonNull
  public final android.widget.TextView title2Num;

  @NonNull
  public final android.widget.TextView title3Num;

  @NonNull
  public final android.widget.TextView title4Num;

    /**
     * The views arrive already located by a subclass; _localFieldCount tells the base class how
     * many observable slots to reserve.
     */
    protected SkRewardClassExchangeActivityBinding(Object _bindingComponent, View _root,
        int _localFieldCount, com.wang.avi.AVLoadingIndicatorView loadingIndicator,
        TextView tipText, LinearLayout contentLayout, SimpleDraweeView productImage,
        SimpleDraweeView backgroundImage, SimpleDraweeView iconImage,
        SharkCommonLoadErrorView loadErrorView, androidx.core.widget.NestedScrollView scrollView,
        TextView firstUnboundText, TextView secondUnboundText,
        TextView nameText, TextView priceText, TextView pointsText, android.view.View divider,
        TextView remarkText, TextView statusText, TextView actionText, android.widget.LinearLayout bindWxLayout, android.widget.TextView title2Num, android.widget.TextView title3Num, android.widget.TextView title4Num) {
        super(_bindingComponent, _root, _localFieldCount);
    // These four views are stored before the rest; the assignment order has no effect, since each
    // field is final and set exactly once.
    this.bindWxLayout = bindWxLayout;
    this.title2Num = title2Num;
    this.title3Num = title3Num;
    this.title4Num = title4Num;
        this.loadingIndicator = loadingIndicator;
        this.tipText = tipText;
        this.contentLayout = contentLayout;
        this.productImage = productImage;
        this.backgroundImage = backgroundImage;
        this.iconImage = iconImage;
        this.loadErrorView = loadErrorView;
        this.scrollView = scrollView;
        this.nameText = nameText;
        this.priceText = priceText;
        this.pointsText = pointsText;
        this.divider = divider;
        this.remarkText = remarkText;
        this.statusText = statusText;
        this.actionText = actionText;
    }

    /**
     * Abstract, so each concrete binding decides how storing a new model marks its views for
     * rebinding.
     */
    public abstract void setViewModel(@Nullable com.fennovo.jizhang.module.reward.viewmodel.ClassExchangeViewModel viewModel);
    @Nullable
    public com.fennovo.jizhang.module.reward.viewmodel.ClassExchangeViewModel getViewModel() {
        return mViewModel;
    }

}
