/*
 * Binds sc_detail_class_item_catalogue_item to a ClassCatalogue item through the androidx data
 * binding runtime. The constructor has mapBindings fill a nine-slot array, hands slots 1 to 8 to
 * the superclass as the named views and keeps slot 0 as the root. Setting itemData, directly or
 * through setVariable, sets a dirty bit, notifies property observers and asks for a rebind.
 * executeBindings only clears the bits, so no view is written from the item here.
 */
package com.fennovo.starclass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovo.invoice.helper.BR;
import com.fennovo.starclass.R;

/**
 * Finds the views of sc_detail_class_item_catalogue_item: the root carries the tag layout/sc_detail_class_item_catalogue_item_0, the other views are found by
 * their ids. The layout has no expressions; the variables are kept for the code that reads them.
 */
public class ScDetailClassItemCatalogueItemBindingImpl extends ScDetailClassItemCatalogueItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Each value is the view's slot in the array that mapBindings fills; slot 0 belongs to the
    // root, so the ids start at 1 and must match the casts in the private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.duration, 1);
    sViewsWithIds.put(R.id.itemRightIcon, 2);
    sViewsWithIds.put(R.id.itemTextView, 3);
    sViewsWithIds.put(R.id.classTitlePlay, 4);
    sViewsWithIds.put(R.id.rootLayout, 5);
    sViewsWithIds.put(R.id.classTitleDot, 6);
    sViewsWithIds.put(R.id.tryRead, 7);
    sViewsWithIds.put(R.id.tryReadSound, 8);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Starts with every bit set, so hasPendingBindings is true from construction until the first
   * bind. The constructor's invalidateAll then replaces it with 0x2. Bit 0x1 marks a new itemData
   * and bit 0x2 a full invalidation.
   */
  private long mDirtyFlags = -1L;

  public ScDetailClassItemCatalogueItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 is one root slot plus the eight ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ScDetailClassItemCatalogueItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.view.View) bindings[7]
        , (android.view.View) bindings[8]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // mapBindings has already read the root's layout tag, so the tag is cleared. setRootTag then
    // stores this binding on the root, so a later lookup of the root view's binding returns this
    // object.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns instead of ORing, so a pending itemData bit is dropped; that loses nothing,
      // because executeBindings treats every flag state the same.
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
    // Any other id leaves variableSet false, so the caller can tell the variable was not taken. A
    // value that is not a ClassCatalogue makes the cast throw ClassCastException.
    if (BR.itemData == variableId) {
      setItemData((com.fennovo.starclass.module.detail.DetailItemData.ClassCatalogue) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemData(@Nullable com.fennovo.starclass.module.detail.DetailItemData.ClassCatalogue itemData) {
    this.mItemData = itemData;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Property callbacks registered on this binding hear of the new itemData before the rebind is
    // scheduled.
    notifyPropertyChanged(BR.itemData);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears the bits under the same lock the setters use; no view reads a variable, so there is
      // nothing to write.
      mDirtyFlags = 0;
    }
  }
}
