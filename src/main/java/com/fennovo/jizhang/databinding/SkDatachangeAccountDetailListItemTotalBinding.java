/*
 * Declares the view fields of a summary row: a total label plus text and value views for income
 * and expenses. It also provides two static inflate entry points. The three-argument inflate
 * supplies the default DataBindingComponent and forwards to the four-argument overload, which
 * calls inflateInternal with a fixed numeric argument and the given parent and attach flag.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.widget.TextViewCustomFont;

public abstract class SkDatachangeAccountDetailListItemTotalBinding extends ViewDataBinding {
   @NonNull
   public final TextView expensesText;
   @NonNull
   public final TextViewCustomFont expensesValue;
   @NonNull
   public final TextView incomeText;
   @NonNull
   public final TextViewCustomFont incomeValue;
   @NonNull
   public final TextView totalLabel;

   /**
    * The argument order is fixed by the subclass's super call: totalLabel, expensesText,
    * expensesValue, incomeText, incomeValue. The fields are final, so they are set only here.
    */
   protected SkDatachangeAccountDetailListItemTotalBinding(Object component, View root, int localFieldCount, TextView totalLabel, TextView expensesText, TextViewCustomFont expensesValue, TextView incomeText, TextViewCustomFont incomeValue) {
      super(component, root, localFieldCount);
      this.totalLabel = totalLabel;
      this.expensesText = expensesText;
      this.expensesValue = expensesValue;
      this.incomeText = incomeText;
      this.incomeValue = incomeValue;
   }

   @NonNull
   public static SkDatachangeAccountDetailListItemTotalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Forwards with whatever component DataBindingUtil holds as its default.
      return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
   }

   /**
    * Marked deprecated; the three-argument overload reaches the same inflateInternal call.
    */
   @Deprecated
   @NonNull
   public static SkDatachangeAccountDetailListItemTotalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
      // Passes parent and attachToParent through to inflateInternal unchanged.
      return inflateInternal(inflater, 2131493687, parent, attachToParent, component);
   }
}
