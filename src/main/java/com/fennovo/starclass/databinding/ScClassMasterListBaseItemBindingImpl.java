/*
 * Binds a HomeSection to the inflated sc_class_master_list_base_item views. The constructor maps
 * the root and the two id'd text views into an array, hands the text views to the superclass and
 * schedules a first full bind. setItem or setVariable store the item, raise a dirty bit and
 * request a rebind. executeBindings later takes and clears the dirty bits under a lock and writes
 * the title. Setters and executeBindings share the dirty-bit state, so both touch it only inside
 * synchronized(this).
 */
package com.fennovo.starclass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovo.starclass.R;
import com.fennovo.starclass.module.home.HomeSection;

/**
 * Finds the views of sc_class_master_list_base_item: the root carries the tag layout/sc_class_master_list_base_item_0, the other views are found by
 * their ids. The item's title goes to titleText.
 */
public class ScClassMasterListBaseItemBindingImpl extends ScClassMasterListBaseItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Index 0 of the mapped array is the root and the two ids map to slots 1 and 2, which is why
    // mapBindings is asked for 3 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.fennovo.starclass.R.id.titleText, 1);
    sViewsWithIds.put(com.fennovo.starclass.R.id.subtitleText, 2);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  private long mDirtyFlags = -1L;

  public ScClassMasterListBaseItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ScClassMasterListBaseItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only the full-rebind bit 0x2, replacing the initial -1; once setItem adds the item
      // bit 0x1, the flags become 0x3.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any id other than item returns false, so the caller knows this binding has no such variable.
    if (com.fennovo.starclass.BindingVariables.item == variableId) {
      setItem((HomeSection) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable HomeSection Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.fennovo.starclass.BindingVariables.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing the flags in one locked step means a setter that runs during binding
      // raises a fresh bit and gets its own rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final HomeSection Item = mItem;
    String ItemTitle = null;

    // 0x3 covers item (0x1) and full rebind (0x2). A null item clears the title.
    if ((dirtyFlags & 0x3L) != 0) {
      if (Item != null) {
        // read item.title
        ItemTitle = Item.getTitle();
      }
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, ItemTitle);
    }
  }
  // dirty flag values
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
  flag mapping end*/
}
