/*
 * Abstract binding for the empty-state row of the asset detail list, exposing emptyView and
 * vTopSpace plus static inflate methods. emptyIcon and emptyTitle are passed to the constructor
 * but not kept as fields.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.invoice.helper.R;

public abstract class SkAppletAssetsDetailEmptyItemBinding extends ViewDataBinding {

   @NonNull
   public final View emptyView;
  @NonNull
  public final android.view.View vTopSpace;

   protected SkAppletAssetsDetailEmptyItemBinding(Object _bindingComponent, View _root,
         int _localFieldCount, ImageView emptyIcon, TextView emptyTitle, View emptyView) {
      super(_bindingComponent, _root, _localFieldCount);
      this.emptyView = emptyView;
    // Looked up by id on the root, so it stays null when the inflated layout has no v_top_space
    // view.
    this.vTopSpace = _root.findViewById(com.fennovo.jizhang.R.id.v_top_space);
   }

   @NonNull
   public static SkAppletAssetsDetailEmptyItemBinding inflate(
         @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Delegates to the four-argument overload with the default binding component from
      // DataBindingUtil.
      return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static SkAppletAssetsDetailEmptyItemBinding inflate(
         @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
      // Inflates sk_applet_assets_detail_empty_item, attaching it to parent only when
      // attachToParent is true.
      return ViewDataBinding.inflateInternal(inflater, R.layout.sk_applet_assets_detail_empty_item, parent, attachToParent, component);
   }
}
