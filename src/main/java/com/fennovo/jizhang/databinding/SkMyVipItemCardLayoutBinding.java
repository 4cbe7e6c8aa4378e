/*
 * Gives typed access to six views of sk_my_vip_item_card_layout — the card root, its top image,
 * the tab row and its three option texts — and to two variables, actions and cardItem, both typed
 * Object. Each static inflate and bind method resolves through ViewDataBinding to the concrete
 * binding for R.layout.sk_my_vip_item_card_layout and returns it cast to this type. The
 * implementation reads actions at click time to route taps on the options; cardItem is only
 * stored.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;

/**
 * Holds the views of sk_my_vip_item_card_layout that the code reaches by name.
 * Variables: actions, cardItem.
 */
public abstract class SkMyVipItemCardLayoutBinding extends ViewDataBinding {
  /**
   * Read when an option text is clicked; only a VipNewView receives the tab index.
   */
  @Bindable
  protected Object mActions;

  /**
   * Returned by getCardItem; the binding pass does not read it.
   */
  @Bindable
  protected Object mCardItem;

  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final ImageView sdvTopBg;
  @NonNull
  public final android.widget.LinearLayout llTab;

  @NonNull
  public final android.widget.TextView textOptionOne;

  @NonNull
  public final android.widget.TextView textOptionTwo;

  @NonNull
  public final android.widget.TextView textOptionThree;


  /**
   * The parameter order matches slots 1 to 6 of the implementation's bindings array. The
   * assignment order does not matter, since each line only stores its view.
   */
  protected SkMyVipItemCardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout layoutRoot, ImageView sdvTopBg, android.widget.LinearLayout llTab, android.widget.TextView textOptionOne, android.widget.TextView textOptionTwo, android.widget.TextView textOptionThree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTab = llTab;
    this.textOptionOne = textOptionOne;
    this.textOptionTwo = textOptionTwo;
    this.textOptionThree = textOptionThree;
    this.layoutRoot = layoutRoot;
    this.sdvTopBg = sdvTopBg;
  }

  /**
   * The implementation stores the value and requests a rebind without notifying property
   * callbacks; the same holds for setCardItem.
   */
  public abstract void setActions(@Nullable Object actions);

  @Nullable
  public Object getActions() {
    return mActions;
  }

  public abstract void setCardItem(@Nullable Object cardItem);

  @Nullable
  public Object getCardItem() {
    return mCardItem;
  }

  /**
   * Uses the default DataBindingComponent. With a non-null root and attachToRoot false, root
   * supplies layout params but the view is not added to it.
   */
  @NonNull
  public static SkMyVipItemCardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkMyVipItemCardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkMyVipItemCardLayoutBinding>inflateInternal(inflater, R.layout.sk_my_vip_item_card_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view has no layout params until a container adds it.
   */
  @NonNull
  public static SkMyVipItemCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkMyVipItemCardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SkMyVipItemCardLayoutBinding>inflateInternal(inflater, R.layout.sk_my_vip_item_card_layout, null, false, component);
  }

  /**
   * view must be the root of an inflated sk_my_vip_item_card_layout, because the lookup is keyed
   * by that layout id.
   */
  public static SkMyVipItemCardLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkMyVipItemCardLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (SkMyVipItemCardLayoutBinding) bind(component, view, R.layout.sk_my_vip_item_card_layout);
  }
}
