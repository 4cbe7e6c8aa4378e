/*
 * Declares the fields of a screen that holds a list container, a divider, an empty-state text and
 * a RecyclerView, plus a bindable view model slot. The getter reads the protected field directly.
 * Setting the model is left to the subclass, which also marks the binding dirty and requests a
 * rebind.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.jizhang.module.datachange.changein.SkDataChangeInViewModel;

public abstract class SkDatachangeInFragmentBinding extends ViewDataBinding {
   @NonNull
   public final View divider;
   @NonNull
   public final TextView emptyText;
   @NonNull
   public final RecyclerView itemList;
   @NonNull
   public final LinearLayout listContainer;
   /**
    * Protected so that the subclass's setViewModel can write it; it is null until a model is set.
    */
   @Bindable
   protected SkDataChangeInViewModel viewModel;

   protected SkDatachangeInFragmentBinding(Object component, View root, int localFieldCount, LinearLayout listContainer, View divider, TextView emptyText, RecyclerView itemList) {
      super(component, root, localFieldCount);
      this.listContainer = listContainer;
      this.divider = divider;
      this.emptyText = emptyText;
      this.itemList = itemList;
   }

   /**
    * Returns whatever was last set, which may be null.
    */
   @Nullable
   public SkDataChangeInViewModel getViewModel() {
      return this.viewModel;
   }

   /**
    * Implementations must also trigger a rebind, because the list shown is read from this model.
    */
   public abstract void setViewModel(@Nullable SkDataChangeInViewModel viewModel);
}
