/*
 * Declares the binding for an image-and-price row backed by LuckyCodeDetailItem.ImagePrice. It
 * exposes a SimpleDraweeView and two TextViews as final fields and keeps the bound value in the
 * bindable mImagePrice. Subclasses pass the views to the constructor and implement setImagePrice.
 * getImagePrice returns the last stored value, or null until one is set.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.jizhang.module.reward.bean.LuckyCodeDetailItem;

public abstract class SkRewardLuckyCodeDetailImgPriceBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @Bindable
  protected LuckyCodeDetailItem.ImagePrice mImagePrice;

  protected SkRewardLuckyCodeDetailImgPriceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView image, TextView primaryText, TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  public abstract void setImagePrice(@Nullable LuckyCodeDetailItem.ImagePrice imagePrice);

  @Nullable
  public LuckyCodeDetailItem.ImagePrice getImagePrice() {
    return mImagePrice;
  }
}
