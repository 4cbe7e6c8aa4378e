/*
 * Declares the abstract binding for an empty-state list row whose only bindable variable is an
 * AssetsHomeListener. The static inflate methods are the entry points, and the concrete subclass
 * supplies setItem and the click wiring.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.assets.home.AssetsHomeListener;

public abstract class SkAppletAssetsHomeItemEmptyBinding extends ViewDataBinding {
  /**
   * The subclass reads this when the row is clicked, so a null value means clicks do nothing.
   */
  @Bindable
  protected AssetsHomeListener mItem;

  protected SkAppletAssetsHomeItemEmptyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout liContent) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable AssetsHomeListener item);

  @NonNull
  public static SkAppletAssetsHomeItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAppletAssetsHomeItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkAppletAssetsHomeItemEmptyBinding>inflateInternal(inflater, 2131493486, root, attachToRoot, component);
  }
}
