/*
 * Binds a list-item layout with a RelativeLayout root to twelve child views, which are found once
 * at construction and exposed as fields of the base binding. The layout has no variables and no
 * observed fields, so a bind pass only clears the dirty state and never writes to any view.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView;
import com.fennovo.jizhang.widget.TextViewCustomFont;

public class SkDatachangeAccountDetailListItemBindingImpl extends SkDatachangeAccountDetailListItemBinding {
   @Nullable
   private static final ViewDataBinding.IncludedLayouts includes;
   @Nullable
   private static final SparseIntArray viewIdMap;
   @NonNull
   private final RelativeLayout rootLayout;
   /**
    * Only two values occur after construction: 1 while a pass is owed and 0 once executeBindings
    * has run.
    */
   private long dirtyFlags;

   static {
      includes = null;
      // Each entry maps a view id to a slot in the bindings array. The slot number, not the order
      // of the puts, decides which constructor argument a view becomes: for example, slot 10 is
      // passed first, as a TextViewCustomFont.
      viewIdMap = new SparseIntArray();
      viewIdMap.put(2131297566, 1);
      viewIdMap.put(2131297851, 2);
      viewIdMap.put(2131299680, 3);
      viewIdMap.put(R.id.itemIcon, 4);
      viewIdMap.put(R.id.detailItemLayout, 5);
      viewIdMap.put(R.id.firstLine, 6);
      viewIdMap.put(2131297800, 7);
      viewIdMap.put(R.id.itemText, 8);
      viewIdMap.put(2131296941, 9);
      viewIdMap.put(R.id.account, 10);
      viewIdMap.put(2131297318, 11);
      viewIdMap.put(2131299640, 12);
   }

   public SkDatachangeAccountDetailListItemBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
      // mapBindings returns 13 slots: slot 0 holds the root and slots 1 to 12 hold the views
      // listed in viewIdMap. The count must stay one above the highest mapped slot, or that slot
      // cannot be filled.
      this(component, view, mapBindings(component, view, 13, includes, viewIdMap));
   }

   private SkDatachangeAccountDetailListItemBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
      // Each cast must match the real view type at that slot, or construction fails with a
      // ClassCastException. The 0 means no observable local fields are tracked.
      super(component, view, 0, (TextViewCustomFont)bindings[10], (TextView)bindings[9], (TextView)bindings[11], (LinearLayout)bindings[5], (LinearLayout)bindings[6], (FrameLayout)bindings[1], (SkinThemeCateIconView)bindings[4], (TextView)bindings[8], (LinearLayout)bindings[7], (ImageView)bindings[2], (View)bindings[12], (SkinThemeCateIconView)bindings[3]);
      // The value -1 sets every bit, but invalidateAll at the end of the constructor overwrites it
      // with 1 before anything reads it.
      this.dirtyFlags = -1L;
      RelativeLayout root = (RelativeLayout)bindings[0];
      this.rootLayout = root;
      root.setTag(null);
      // setRootTag records this binding on the inflated view, after the root's own tag has been
      // cleared.
      this.setRootTag(view);
      // Marks the binding dirty and schedules the first bind pass, which has nothing to apply.
      this.invalidateAll();
   }

   @Override
   protected void executeBindings() {
      synchronized (this) {
         // The only work of a bind pass is to reset the flags, so hasPendingBindings then reports
         // false.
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
      // Returns true for every variable id without storing the value, so setting any variable has
      // no effect.
      return true;
   }
}
