/*
 * Declares the abstract binding for a totals row. It exposes three number-styled text views and
 * holds one AssetsHomeItem.Total variable, which the subclass renders into them. The inflate
 * overloads create the concrete binding. The constructor receives every view from the layout but
 * keeps only the three public ones as fields.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.assets.home.AssetsHomeItem;
import com.fennovo.jizhang.widget.TextViewDinFont;

public abstract class SkAppletAssetsHomeItemTotalBinding extends ViewDataBinding {
  @NonNull
  public final TextViewDinFont primaryText;

  @NonNull
  public final TextViewDinFont secondaryText;

  @NonNull
  public final TextViewDinFont tertiaryText;

  @Bindable
  protected AssetsHomeItem.Total mItem;

  /**
   * Views arrive in the order the subclass casts them from its bindings array. The currency and
   * label views passed here are reachable only through the root.
   */
  protected SkAppletAssetsHomeItemTotalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView currencySign, TextView maiscaibenText,
      TextView maiscaibenCurrencyText, TextViewDinFont primaryText, TextViewDinFont secondaryText,
      TextViewDinFont tertiaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
  }

  public abstract void setItem(@Nullable AssetsHomeItem.Total item);

  @NonNull
  public static SkAppletAssetsHomeItemTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the deprecated overload below lets a caller pass its
    // own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAppletAssetsHomeItemTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is handed through to inflateInternal, which builds the concrete
    // subclass.
    return ViewDataBinding.<SkAppletAssetsHomeItemTotalBinding>inflateInternal(inflater, 2131493487, root, attachToRoot, component);
  }
}
