/*
 * Keeps the screen's RecyclerView bound to the list held by the view model. setViewModel stores
 * the model, sets a dirty bit and requests a rebind. executeBindings then reads model.getItems(),
 * registers a listener on that ObservableArrayList as local field 0 and passes the list to
 * RecyclerBindingAdapters.bindItems. Later changes to the list arrive through onFieldChange, which
 * sets the items bit so the next pass binds again.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;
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
import com.fennovo.jizhang.db.bean.BookCategoryDetail;
import com.fennovo.jizhang.module.binding.RecyclerBindingAdapters;
import com.fennovo.jizhang.module.datachange.changein.SkDataChangeInViewModel;

public class SkDatachangeInFragmentBindingImpl extends SkDatachangeInFragmentBinding {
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
      // Only slots 2 to 4 are mapped by id. Slot 1, the RecyclerView, is found through its binding
      // tag instead, and slot 0 is the root.
      viewIdMap.put(R.id.bottomLayout, 2);
      viewIdMap.put(2131298938, 3);
      viewIdMap.put(2131297025, 4);
   }

   public SkDatachangeInFragmentBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
      // Five slots: the root, the tagged list and three views mapped by id.
      this(component, view, mapBindings(component, view, 5, includes, viewIdMap));
   }

   private SkDatachangeInFragmentBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
      // The 1 reserves one observable local field: the items list, registered at id 0 in
      // executeBindings.
      super(component, view, 1, (LinearLayout)bindings[2], (View)bindings[4], (TextView)bindings[3], (RecyclerView)bindings[1]);
      this.dirtyFlags = -1L;
      RelativeLayout root = (RelativeLayout)bindings[0];
      this.rootLayout = root;
      root.setTag(null);
      // Clears the binding tag that let mapBindings place this view in slot 1.
      this.itemList.setTag(null);
      this.setRootTag(view);
      this.invalidateAll();
   }

   /**
    * Called for events from the registered list. Only fieldId 0 sets the items bit; the true
    * return makes the base class schedule a rebind, and other ids change nothing.
    */
   private boolean onChangeViewModelItems(ObservableArrayList<BookCategoryDetail> items, int fieldId) {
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
         // Taking a snapshot and zeroing the flags under the lock means changes that arrive during
         // the pass set fresh bits and are not lost.
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      SkDataChangeInViewModel model = this.viewModel;
      ObservableArrayList<BookCategoryDetail> items = null;
      // Mask 7 covers all three bits, so any change rereads the items. For example, after
      // setViewModel the flags are 2, and 2 & 7 is 2, so the list is fetched again.
      if ((flags & 7L) != 0L) {
         if (model != null) {
            items = model.getItems();
         }

         // Registering a new list moves the listener to it, and registering null drops the
         // listener from the previous list. As a result, only the current model's list can dirty
         // this binding.
         this.updateRegistration(0, items);
      }

      // The same mask applies here, so bindItems receives null when no model is set.
      if ((flags & 7L) != 0L) {
         RecyclerBindingAdapters.bindItems(this.itemList, items);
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
         // Sets only the full-rebind bit, replacing the -1 written in the constructor.
         this.dirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Local field 0 is the only one registered, so any other id returns false.
      return localFieldId != 0 ? false : this.onChangeViewModelItems((ObservableArrayList)object, fieldId);
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean handled;
      // Id 26 is the value that setViewModel passes to notifyPropertyChanged; any other id is
      // reported as unhandled.
      if (26 == variableId) {
         this.setViewModel((SkDataChangeInViewModel)variable);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public void setViewModel(@Nullable SkDataChangeInViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized (this) {
         // Bit 2 records the model change; executeBindings acts on it through mask 7.
         this.dirtyFlags |= 2L;
      }

      // Property listeners for id 26 are notified before the rebind is requested.
      this.notifyPropertyChanged(26);
      super.requestRebind();
   }
}
