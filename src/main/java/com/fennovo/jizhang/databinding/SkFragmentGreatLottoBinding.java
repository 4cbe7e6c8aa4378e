/*
 * Declares the great lotto layout's views and a bindable GreatLottoViewModel for a subclass to
 * bind. Callers reach the wheel, flipper, images and amount text through the public fields and
 * hand the view model to setViewModel.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.module.reward.greatlotto.GreatLottoFlipper;
import com.fennovo.jizhang.module.reward.greatlotto.GreatLottoViewModel;
import com.fennovo.jizhang.module.reward.greatlotto.wheelscrollview.TigerWheelView;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class SkFragmentGreatLottoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView topImage;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final TigerWheelView wheelView;

  @NonNull
  public final GreatLottoFlipper flipper;

  /**
   * Protected so the subclass can write it in setViewModel; getViewModel returns it, and it is
   * null until one is set.
   */
  @Bindable
  protected GreatLottoViewModel viewModel;

  protected SkFragmentGreatLottoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AVLoadingIndicatorView loadingIndicator, ImageView topImage,
      ImageView leftImage, TextView amountText, ImageView rightImage, TigerWheelView wheelView,
      ImageView actionImage, GreatLottoFlipper flipper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topImage = topImage;
    this.leftImage = leftImage;
    this.amountText = amountText;
    this.rightImage = rightImage;
    this.wheelView = wheelView;
    this.flipper = flipper;
  }

  /**
   * The subclass stores the model, marks it dirty and requests a rebind; writing viewModel
   * directly would skip that refresh.
   */
  public abstract void setViewModel(@Nullable GreatLottoViewModel viewModel);

  @Nullable
  public GreatLottoViewModel getViewModel() {
    return viewModel;
  }
}
