/*
 * Declares the binding type for the buy-class layout, exposing a FrameLayout, a TextView and an
 * ImageView. It holds two bindable variables, a BuyClassActivityViewModel and a BuyView presenter,
 * whose setters are left to a subclass. Only the view model has a getter here, and it returns null
 * until setViewModel stores a value.
 */
package com.fennovo.starclass.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fennovo.starclass.module.buy.BuyClassActivityViewModel;
import com.fennovo.starclass.module.buy.BuyView;

public abstract class ScFragmentBuyClassBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView imageView;

  @Bindable
  protected BuyClassActivityViewModel mViewModel;

  /**
   * Written only through the subclass's setPresenter. This type offers no getter for it.
   */
  @Bindable
  protected BuyView mPresenter;

  protected ScFragmentBuyClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, TextView textView, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.textView = textView;
    this.imageView = imageView;
  }

  public abstract void setViewModel(@Nullable BuyClassActivityViewModel viewModel);

  @Nullable
  public BuyClassActivityViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setPresenter(@Nullable BuyView presenter);
}
