/*
 * Declares the typed binding for sk_mine_item_normal: five named views (a divider, the row
 * container, an icon view and two text views) and two bindable variables, an item and a listener
 * for it. The setters are abstract so the subclass can mark its dirty bits, fire a property change
 * and request a rebind. The getters return the protected fields that those setters write. The
 * inflate and bind overloads call inflateInternal or bind with the layout id, using the library's
 * default component unless the caller passes one.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.module.me.mine2.MineItem;
import com.fennovo.jizhang.module.me.mine2.MineItem.MineItemListener;
import com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView;

/**
 * Holds the views of sk_mine_item_normal that the code reaches by name, and the variables item, listener it is given.
 */
public abstract class SkMineItemNormalBinding extends ViewDataBinding {
  /**
   * The subclass's click handler reads this when the row is tapped, so a value set after binding
   * still reaches the listener on the next tap.
   */
  @Bindable
  protected MineItem mItem;

  /**
   * May stay null, in which case taps on the row do nothing.
   */
  @Bindable
  protected MineItemListener mListener;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout mineNormalRl;

  @NonNull
  public final SkinThemeCateIconView nestedIconView;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  protected SkMineItemNormalBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider, RelativeLayout mineNormalRl, SkinThemeCateIconView nestedIconView, TextView tvRight, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.mineNormalRl = mineNormalRl;
    this.nestedIconView = nestedIconView;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations also fire a property change for the item id, so observers registered on this
   * binding are told of the new value.
   */
  public abstract void setItem(@Nullable MineItem item);

  @Nullable
  public MineItem getItem() {
    return mItem;
  }

  /**
   * Same contract as setItem, under the listener id.
   */
  public abstract void setListener(@Nullable MineItemListener listener);

  @Nullable
  public MineItemListener getListener() {
    return mListener;
  }

  @NonNull
  public static SkMineItemNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkMineItemNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding for the inflated layout; with attachToRoot true the row
    // is also added to root.
    return ViewDataBinding.<SkMineItemNormalBinding>inflateInternal(inflater, R.layout.sk_mine_item_normal, root, attachToRoot, component);
  }

  @NonNull
  public static SkMineItemNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkMineItemNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates the row detached; a list adapter usually calls the three-argument overload instead
    // to get the parent's layout params.
    return ViewDataBinding.<SkMineItemNormalBinding>inflateInternal(inflater, R.layout.sk_mine_item_normal, null, false, component);
  }

  public static SkMineItemNormalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkMineItemNormalBinding bind(@NonNull View view, @Nullable Object component) {
    return (SkMineItemNormalBinding) bind(component, view, R.layout.sk_mine_item_normal);
  }
}
