/*
 * Finds the summary row's five child views by id, casts them into the base class fields and then
 * runs an empty binding lifecycle. With no variables and no observed fields, invalidateAll only
 * sets a single dirty bit and schedules a pass, and executeBindings only clears that bit.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.widget.TextViewCustomFont;

public class SkDatachangeAccountDetailListItemTotalBindingImpl extends SkDatachangeAccountDetailListItemTotalBinding {
   @Nullable
   private static final ViewDataBinding.IncludedLayouts includes;
   @Nullable
   private static final SparseIntArray viewIdMap;
   @NonNull
   private final RelativeLayout rootLayout;
   private long dirtyFlags;

   static {
      // There are no included layouts, so mapBindings relies on viewIdMap alone.
      includes = null;
      viewIdMap = new SparseIntArray();
      // Slots reach super by number, not by the order of the puts: slot 1 is totalLabel, 4 is
      // expensesText, 5 is expensesValue, 2 is incomeText and 3 is incomeValue.
      viewIdMap.put(2131297354, 1);
      viewIdMap.put(R.id.income, 2);
      viewIdMap.put(2131297734, 3);
      viewIdMap.put(R.id.expenses, 4);
      viewIdMap.put(2131297494, 5);
   }

   public SkDatachangeAccountDetailListItemTotalBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
      // Six slots cover the root at 0 plus the five mapped children.
      this(component, view, mapBindings(component, view, 6, includes, viewIdMap));
   }

   private SkDatachangeAccountDetailListItemTotalBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
      // The 0 declares no observable local fields, which is why onFieldChange always returns
      // false.
      super(component, view, 0, (TextView)bindings[1], (TextView)bindings[4], (TextViewCustomFont)bindings[5], (TextView)bindings[2], (TextViewCustomFont)bindings[3]);
      // invalidateAll replaces this with 1 at the end of the constructor.
      this.dirtyFlags = -1L;
      RelativeLayout root = (RelativeLayout)bindings[0];
      this.rootLayout = root;
      root.setTag(null);
      this.setRootTag(view);
      this.invalidateAll();
   }

   @Override
   protected void executeBindings() {
      synchronized (this) {
         // Nothing is bound to views; clearing the bit is all a pass does.
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }

         return true;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      // Ignores the value and returns true for any id.
      return true;
   }
}
