/*
 * Shows one AddItem as a row made of a name TextView and a description TextView, and the
 * description's visibility follows isDescriptionShow. The setters and invalidateAll only raise
 * bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits, and
 * if the item bit 0x1 or the full-rebind bit 0x2 is set, it writes the item's values into both
 * views. Nothing inside an AddItem is observed, so an edit to it shows only after setAddItem or
 * invalidateAll runs again.
 */
package com.fennovo.assets.manager.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovo.assets.manager.app.R;
import com.fennovo.invoice.helper.BR;

/**
 * Binds shark_assets_category_sub_item: the root carries the tag layout/shark_assets_category_sub_item_0; the row
 * shows addItem's name (binding_1) and description (binding_2, shown when it has one).
 */
public class SharkAssetsCategorySubItemBindingImpl extends SharkAssetsCategorySubItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The map stays empty, so mapBindings finds views only by their layout tags and never by id.
    sViewsWithIds = new SparseIntArray();
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  /**
   * Every bit starts set, so the binding counts as pending until the constructor's invalidateAll
   * narrows it to 0x2.
   */
  private long mDirtyFlags = -1L;

  public SharkAssetsCategorySubItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private SharkAssetsCategorySubItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs; 0x2 alone falls inside the 0x3 mask in executeBindings, so both
      // TextViews are refreshed.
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
    if (BR.addItem == variableId) {
      setAddItem((com.fennovo.assets.manager.app.data.bean.AddItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAddItem(@Nullable com.fennovo.assets.manager.app.data.bean.AddItem addItem) {
    this.mAddItem = addItem;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.addItem);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The constructor registers no observable fields (0 is passed to super), so there is no field
    // change to act on.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock the setters also use means a setter that runs during
      // binding leaves its bit for the next pass instead of losing it.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.fennovo.assets.manager.app.data.bean.AddItem addItem = mAddItem;
    java.lang.String addItemGetName = null;
    java.lang.String addItemGetDescription = null;
    // These defaults apply when addItem is null: both texts become null and the description is
    // hidden.
    int addItemIsDescriptionShowViewVISIBLEViewGONE = android.view.View.GONE;

    // Example: after the first bind, setAddItem leaves 0x1, and 0x1 & 0x3 is non-zero, so all
    // three view updates below run.
    if ((dirtyFlags & 0x3L) != 0) {
      if (addItem != null) {
        // read addItem.getName()
        addItemGetName = addItem.getName();
        // read addItem.getDescription()
        addItemGetDescription = addItem.getDescription();
        // read addItem.isDescriptionShow() ? View.VISIBLE : View.GONE
        addItemIsDescriptionShowViewVISIBLEViewGONE = addItem.isDescriptionShow() ? android.view.View.VISIBLE : android.view.View.GONE;
      }
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, addItemGetName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, addItemGetDescription);
      this.mboundView2.setVisibility(addItemIsDescriptionShowViewVISIBLEViewGONE);
    }
  }
}
