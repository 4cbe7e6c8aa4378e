/*
 * Declares the fields of a screen with a FrameLayout container, an icon, a title, a RecyclerView
 * and a themed category icon, plus a bindable view model for the outgoing flow. The getter returns
 * the protected field. The abstract setter is implemented in the subclass, which stores the model,
 * marks it dirty and requests a rebind.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.jizhang.module.datachange.changeout.SkDataChangeOutViewModel;
import com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView;

public abstract class SkDatachangeOutFragmentBinding extends ViewDataBinding {
   @NonNull
   public final SkinThemeCateIconView categoryIcon;
   @NonNull
   public final ImageView iconView;
   @NonNull
   public final RecyclerView itemList;
   @NonNull
   public final FrameLayout layoutContainer;
   @NonNull
   public final TextView titleText;
   /**
    * Starts null and is written by setViewModel in the subclass.
    */
   @Bindable
   protected SkDataChangeOutViewModel viewModel;

   /**
    * The subclass supplies these arguments from its bindings slots in this order; each stored
    * field is final and set only here.
    */
   protected SkDatachangeOutFragmentBinding(Object component, View root, int localFieldCount, LinearLayout layout, FrameLayout layoutContainer, ImageView iconView, TextView titleText, RecyclerView itemList, SkinThemeCateIconView categoryIcon) {
      super(component, root, localFieldCount);
      this.layoutContainer = layoutContainer;
      this.iconView = iconView;
      this.titleText = titleText;
      this.itemList = itemList;
      this.categoryIcon = categoryIcon;
   }

   @Nullable
   public SkDataChangeOutViewModel getViewModel() {
      return this.viewModel;
   }

   /**
    * Implementations must request a rebind, because the list shown is read from this model.
    */
   public abstract void setViewModel(@Nullable SkDataChangeOutViewModel viewModel);
}
