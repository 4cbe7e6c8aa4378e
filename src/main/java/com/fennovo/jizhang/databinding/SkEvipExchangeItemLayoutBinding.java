/*
 * Declares the abstract binding for the exchange item layout. It holds one bindable
 * ExperienceVIPProduct and reads it back through getItem, while the implementing class supplies
 * setItem to push changes into the views. Both inflate overloads end in inflateInternal with this
 * layout's resource id.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.module.vipnew.experience.ExperienceVIPProduct;

public abstract class SkEvipExchangeItemLayoutBinding extends ViewDataBinding {
  /**
   * Protected so the implementing setter can store the item directly; getItem returns whatever was
   * last stored, which is null before any set.
   */
  @Bindable
  protected ExperienceVIPProduct mItem;

  protected SkEvipExchangeItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable ExperienceVIPProduct item);

  @Nullable
  public ExperienceVIPProduct getItem() {
    return mItem;
  }

  @NonNull
  public static SkEvipExchangeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers without a custom component need only
    // the inflater, parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static SkEvipExchangeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkEvipExchangeItemLayoutBinding>inflateInternal(inflater, R.layout.sk_evip_exchange_item_layout, root, attachToRoot, component);
  }
}
