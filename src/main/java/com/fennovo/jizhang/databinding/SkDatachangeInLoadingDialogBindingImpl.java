/*
 * Binds the loading dialog's LinearLayout root and its two children, a message TextView and a
 * ProgressBar, which are found by id at construction. No variables are bound, so the bind cycle
 * only moves dirtyFlags between 1 after invalidateAll and 0 after executeBindings.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;

public class SkDatachangeInLoadingDialogBindingImpl extends SkDatachangeInLoadingDialogBinding {
   @Nullable
   private static final ViewDataBinding.IncludedLayouts includes;
   @Nullable
   private static final SparseIntArray viewIdMap;
   @NonNull
   private final LinearLayout rootLayout;
   private long dirtyFlags;

   static {
      includes = null;
      viewIdMap = new SparseIntArray();
      // Slot 1 becomes messageText and slot 2 becomes progressBar, because super takes slot 2
      // first and then slot 1.
      viewIdMap.put(2131299550, 1);
      viewIdMap.put(R.id.progressBar, 2);
   }

   public SkDatachangeInLoadingDialogBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
      // Three slots: the root at 0 and the two mapped views.
      this(component, view, mapBindings(component, view, 3, includes, viewIdMap));
   }

   private SkDatachangeInLoadingDialogBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
      // The 0 declares no observed fields, so onFieldChange never has anything to act on.
      super(component, view, 0, (ProgressBar)bindings[2], (TextView)bindings[1]);
      // invalidateAll replaces this with 1 before any read.
      this.dirtyFlags = -1L;
      // Slot 0 must be a LinearLayout here, unlike the RelativeLayout roots of the other bindings,
      // or this cast fails.
      LinearLayout root = (LinearLayout)bindings[0];
      this.rootLayout = root;
      root.setTag(null);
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
      // Returns true for any id without storing anything.
      return true;
   }
}
