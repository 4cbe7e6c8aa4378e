/*
 * Writes a DefaultCategory's name and amount text into the two text views of the title layout.
 * setCategory stores the category and sets bit 0x1, invalidateAll sets 0x2, and each then requests
 * a rebind. executeBindings takes and clears the flags and, for either bit, calls getCateName and
 * amountStr on the category. A null category leaves both texts null.
 */
package com.fennovo.assets.manager.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovo.assets.manager.app.R;

/**
 * Finds the views of shark_assets_category_item_base_title: the root carries the tag layout/shark_assets_category_item_base_title_0, the
 * category's name and amount are bound views (binding_1, binding_2).
 */
public class SharkAssetsCategoryItemBaseTitleBindingImpl extends SharkAssetsCategoryItemBaseTitleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Left empty, because no view here is looked up by id; both text views are found by their
    // tags.
    sViewsWithIds = new SparseIntArray();
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2.
   */
  private long mDirtyFlags = -1L;

  public SharkAssetsCategoryItemBaseTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks for 3 slots: the root and the two text views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private SharkAssetsCategoryItemBaseTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 local fields, because the category is not observed for changes.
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
    // Matches the category id from the app module's BR and returns true only for that id.
    if (com.fennovo.assets.manager.app.BR.category == variableId) {
      setCategory((com.fennovo.assets.manager.app.data.bean.DefaultCategory) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setCategory(@Nullable com.fennovo.assets.manager.app.data.bean.DefaultCategory category) {
    this.mCategory = category;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.fennovo.assets.manager.app.BR.category);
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.fennovo.assets.manager.app.data.bean.DefaultCategory category = mCategory;
    java.lang.String categoryGetCateName = null;
    java.lang.String categoryAmountStr = null;

    // The mask 0x3 is 0x1 (category set) or 0x2 (full invalidate). For example, after setCategory
    // the flags are 0x1, and 0x1 & 0x3 = 0x1, so both texts are rewritten.
    if ((dirtyFlags & 0x3L) != 0) {
      if (category != null) {
        // read category.getCateName()
        categoryGetCateName = category.getCateName();
        // read category.amountStr()
        categoryAmountStr = category.amountStr();
      }
      // With a null category, both text views are set to null.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, categoryGetCateName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, categoryAmountStr);
    }
  }
}
