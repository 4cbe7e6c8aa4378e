/*
 * Keeps the screen's RecyclerView bound to the view model's list of change-out items. setViewModel
 * stores the model, sets bit 2 and requests a rebind. executeBindings takes a snapshot of
 * dirtyFlags and clears it, reads model.getItems(), moves the list listener at local field 0 to
 * that list and passes the list to RecyclerBindingAdapters.bindChangeOutItems. Changes reported by
 * the list reach onFieldChange, which sets bit 1 so the next pass rebinds; dirtyFlags is touched
 * only under the instance lock.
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
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.module.binding.RecyclerBindingAdapters;
import com.fennovo.jizhang.module.datachange.changeout.ChangeOutItem;
import com.fennovo.jizhang.module.datachange.changeout.SkDataChangeOutViewModel;
import com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView;

public class SkDatachangeOutFragmentBindingImpl extends SkDatachangeOutFragmentBinding {
   @Nullable
   private static final ViewDataBinding.IncludedLayouts includes;
   @Nullable
   private static final SparseIntArray viewIdMap;
   @NonNull
   private final RelativeLayout rootLayout;
   // Dirty bits: 1 = items list, 2 = view model, 4 = full rebind
   private long dirtyFlags;

   static {
      includes = null;
      viewIdMap = new SparseIntArray();
      // Slots 2 to 6 are mapped by id, slot 1 (the RecyclerView) comes from its binding tag and
      // slot 0 is the root. Per the super call, slot 6 feeds titleText and slot 5 feeds
      // categoryIcon.
      viewIdMap.put(R.id.bottomLayout, 2);
      viewIdMap.put(2131297554, 3);
      viewIdMap.put(2131297829, 4);
      viewIdMap.put(2131299680, 5);
      viewIdMap.put(2131298938, 6);
   }

   public SkDatachangeOutFragmentBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
      // Seven slots: the root plus six views.
      this(component, view, mapBindings(component, view, 7, includes, viewIdMap));
   }

   private SkDatachangeOutFragmentBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
      // The 1 declares one observable local field, used for the items list.
      super(component, view, 1, (LinearLayout)bindings[2], (FrameLayout)bindings[3], (ImageView)bindings[4], (TextView)bindings[6], (RecyclerView)bindings[1], (SkinThemeCateIconView)bindings[5]);
      this.dirtyFlags = -1L;
      RelativeLayout root = (RelativeLayout)bindings[0];
      this.rootLayout = root;
      root.setTag(null);
      // Clears the binding tag that placed the list in slot 1.
      this.itemList.setTag(null);
      this.setRootTag(view);
      this.invalidateAll();
   }

   /**
    * Only fieldId 0 sets the items bit and returns true, which the base class answers with a
    * rebind request; other ids change nothing.
    */
   private boolean onChangeViewModelItems(ObservableArrayList<ChangeOutItem> items, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized (this) {
            this.dirtyFlags |= 1L;
         }

         return true;
      }
   }

   @Override
   protected void executeBindings() {
      long flags;
      synchronized (this) {
         // Taking a snapshot and zeroing the flags under the lock keeps changes made during the
         // pass for the next one.
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      SkDataChangeOutViewModel model = this.viewModel;
      ObservableArrayList<ChangeOutItem> items = null;
      // Any of bits 1, 2 or 4 passes the mask. For example, a list change leaves the flags at 1,
      // and 1 & 7 is 1, so the current list is fetched and rebound.
      if ((flags & 7L) != 0L) {
         if (model != null) {
            items = model.getItems();
         }

         // Registering again on each pass keeps the listener on the current list: a new model's
         // list replaces the old registration, and a null list removes it.
         this.updateRegistration(0, items);
      }

      if ((flags & 7L) != 0L) {
         // Receives null when no model is set.
         RecyclerBindingAdapters.bindChangeOutItems(this.itemList, items);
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
         // Sets only the full-rebind bit, overriding the -1 written in the constructor.
         this.dirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Only local field 0 is registered, so any other id returns false.
      return localFieldId != 0 ? false : this.onChangeViewModelItems((ObservableArrayList)object, fieldId);
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean handled;
      // 26 matches the id notified in setViewModel; any other id returns false.
      if (26 == variableId) {
         this.setViewModel((SkDataChangeOutViewModel)variable);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public void setViewModel(@Nullable SkDataChangeOutViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized (this) {
         // Bit 2 passes mask 7 in executeBindings, so the new model's list is read on the next
         // pass.
         this.dirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(26);
      // Schedules a bind pass through the base class after listeners are notified.
      super.requestRebind();
   }
}
