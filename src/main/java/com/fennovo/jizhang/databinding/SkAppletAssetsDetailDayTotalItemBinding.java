/*
 * Abstract binding for the day-total row of the asset detail list. It holds references to the
 * row's views and a bindable DaySummary item, and offers static inflate methods that build the
 * concrete binding through ViewDataBinding.inflateInternal. The subclass resolves most views and
 * passes them to the constructor, which looks up rootFl and tvDate by id itself. A caller sets the
 * row's data with setItem, which the subclass implements to schedule a rebind.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.assets.detail.DetailEntry;
import com.fennovo.jizhang.widget.TextViewCustomFont;

public abstract class SkAppletAssetsDetailDayTotalItemBinding extends ViewDataBinding {

   @NonNull
   public final FrameLayout frameRoot;

   @NonNull
   public final TextView dayTotalTitle;

   @NonNull
   public final TextViewCustomFont dayTotalAmount;

   @NonNull
   public final TextView dayTotalLabel;

   @NonNull
   public final TextViewCustomFont dayTotalIncome;

   @NonNull
   public final TextView dayTotalExpense;

   /**
    * Holds the last DaySummary passed to setItem; getItem returns it, and the subclass reads it
    * when binding, so it may be null.
    */
   @Bindable
   protected DetailEntry.DaySummary item;
  @NonNull
  public final android.widget.FrameLayout rootFl;

  @NonNull
  public final android.widget.TextView tvDate;

   /**
    * leftLayout and rightLayout are accepted but not stored, so no field of this binding reaches
    * them.
    */
   protected SkAppletAssetsDetailDayTotalItemBinding(Object _bindingComponent, View _root,
         int _localFieldCount, LinearLayout leftLayout, LinearLayout rightLayout,
         FrameLayout frameRoot, TextView dayTotalTitle, TextViewCustomFont dayTotalAmount,
         TextView dayTotalLabel, TextViewCustomFont dayTotalIncome, TextView dayTotalExpense) {
      super(_bindingComponent, _root, _localFieldCount);
      this.frameRoot = frameRoot;
      this.dayTotalTitle = dayTotalTitle;
      this.dayTotalAmount = dayTotalAmount;
      this.dayTotalLabel = dayTotalLabel;
      this.dayTotalIncome = dayTotalIncome;
      this.dayTotalExpense = dayTotalExpense;
    // These two views are looked up by id on the root instead of being passed in, so findViewById
    // leaves them null when the inflated layout has no view with that id; their ids come from
    // com.fennovo.jizhang.R, while the layout id in inflate comes from
    // com.fennovo.invoice.helper.R.
    this.rootFl = _root.findViewById(com.fennovo.jizhang.R.id.root_fl);
    this.tvDate = _root.findViewById(com.fennovo.jizhang.R.id.tv_date);
   }

   /**
    * Implementations store the item and schedule a rebind, so the views change on the next binding
    * pass, not during this call.
    */
   public abstract void setItem(@Nullable DetailEntry.DaySummary item);

   @Nullable
   public DetailEntry.DaySummary getItem() {
      return item;
   }

   @NonNull
   public static SkAppletAssetsDetailDayTotalItemBinding inflate(
         @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Delegates to the four-argument overload with the default binding component from
      // DataBindingUtil.
      return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static SkAppletAssetsDetailDayTotalItemBinding inflate(
         @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
      // inflateInternal inflates the layout into parent, attaching it only when attachToParent is
      // true, and returns the binding created for it.
      return ViewDataBinding.inflateInternal(inflater, R.layout.sk_applet_assets_detail_day_total_item, parent, attachToParent, component);
   }
}
