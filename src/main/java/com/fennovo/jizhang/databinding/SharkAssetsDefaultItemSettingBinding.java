/*
 * Declares the typed binding for a settings row whose only variable is a DefaultAssetsListener
 * item. Callers get an instance from the static inflate methods, which inflate a fixed layout, and
 * then pass the row its listener with setItem.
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

import com.fennovo.jizhang.module.assets.defaultlist.DefaultAssetsListener;

public abstract class SharkAssetsDefaultItemSettingBinding extends ViewDataBinding {
  /**
   * The subclass reads this when a click arrives, and it stays null until setItem is called.
   */
  @Bindable
  protected DefaultAssetsListener mItem;

  protected SharkAssetsDefaultItemSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable DefaultAssetsListener item);

  @NonNull
  public static SharkAssetsDefaultItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the library's default binding component, so this form behaves like the four-argument
    // form called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SharkAssetsDefaultItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource constant into root when attachToRoot is true
    // and returns its binding typed as this class.
    return ViewDataBinding.<SharkAssetsDefaultItemSettingBinding>inflateInternal(inflater, 2131493370, root, attachToRoot, component);
  }

}
