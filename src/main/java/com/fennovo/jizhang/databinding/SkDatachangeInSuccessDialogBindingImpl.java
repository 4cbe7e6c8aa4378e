/*
 * Binds the success dialog by mapping three child views by id and using the inflated root itself
 * as the container field. It observes nothing and binds no variables, so executeBindings only
 * clears the single dirty bit that invalidateAll set.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;

public class SkDatachangeInSuccessDialogBindingImpl extends SkDatachangeInSuccessDialogBinding {
   @Nullable
   private static final ViewDataBinding.IncludedLayouts includes;
   @Nullable
   private static final SparseIntArray viewIdMap;
   /**
    * There is no separate root field; the root is reachable as container.
    */
   private long dirtyFlags;

   static {
      includes = null;
      viewIdMap = new SparseIntArray();
      // Slot 1 is titleText, slot 2 is messageText and slot 3 is iconView, following the order of
      // the super call.
      viewIdMap.put(2131299550, 1);
      viewIdMap.put(R.id.sureBtn, 2);
      viewIdMap.put(R.id.iv_close, 3);
   }

   public SkDatachangeInSuccessDialogBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
      // Four slots: the root and the three mapped views.
      this(component, view, mapBindings(component, view, 4, includes, viewIdMap));
   }

   private SkDatachangeInSuccessDialogBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
      // Slot 0, the root, must be a FrameLayout because it is cast into the container field.
      super(component, view, 0, (ImageView)bindings[3], (FrameLayout)bindings[0], (TextView)bindings[1], (TextView)bindings[2]);
      this.dirtyFlags = -1L;
      // Clearing container's tag clears the root's tag, because they are the same view.
      this.container.setTag(null);
      this.setRootTag(view);
      this.invalidateAll();
   }

   @Override
   protected void executeBindings() {
      synchronized (this) {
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
      // Returns true for any id without storing a value.
      return true;
   }
}
