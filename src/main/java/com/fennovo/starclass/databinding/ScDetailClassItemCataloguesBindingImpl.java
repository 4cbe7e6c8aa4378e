/*
 * Fills ScDetailClassItemCataloguesBinding with the root and the four views that mapBindings
 * finds, and tracks in mDirtyFlags which of its two variables changed. Each typed setter stores
 * the value, sets its bit and requests a rebind. executeBindings then clears the bits without
 * touching a view. setVariable accepts no id, so the typed setters are the only way to set the
 * variables.
 */
package com.fennovo.starclass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovo.starclass.R;

/**
 * Finds the views of sc_detail_class_item_catalogues: the root carries the tag layout/sc_detail_class_item_catalogues_0, the other views are found by
 * their ids. The layout has no expressions; the variables are kept for the code that reads them.
 */
public class ScDetailClassItemCataloguesBindingImpl extends ScDetailClassItemCataloguesBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 4 are cast in the same order by the private constructor, so an id must keep its
    // slot number.
    sViewsWithIds.put(R.id.buyClassCataloguesListView, 1);
    sViewsWithIds.put(R.id.lookAll, 2);
    sViewsWithIds.put(R.id.sortBtnView, 3);
    sViewsWithIds.put(R.id.sortButton, 4);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  private long mDirtyFlags = -1L;

  public ScDetailClassItemCataloguesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 slots: the root plus the four ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ScDetailClassItemCataloguesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (android.view.View) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs after the views and the root tag are in place, so the first rebind finds a complete
    // binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the full-invalidation bit, above 0x1 for catalogueHandler and 0x2 for detailItem.
      mDirtyFlags = 0x4L;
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
    // Returns false for every id, so code that sets variables by their BR id through this method
    // leaves both fields as they were.
    return false;
  }

  @Override
  public void setCatalogueHandler(@Nullable com.fennovo.starclass.module.detail.subview.ClassCatalogueListener catalogueHandler) {
    this.mCatalogueHandler = catalogueHandler;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // No notifyPropertyChanged is sent here, so property callbacks on this binding do not hear of
    // this change.
    super.requestRebind();
  }

  @Override
  public void setDetailItem(@Nullable com.fennovo.starclass.module.detail.DetailItemData detailItem) {
    this.mDetailItem = detailItem;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears the bits under the lock the setters use; no view reads either variable, so nothing
      // else is written.
      mDirtyFlags = 0;
    }
  }
}
