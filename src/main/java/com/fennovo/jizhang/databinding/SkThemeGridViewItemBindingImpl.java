/*
 * Binds one theme grid cell to a ThemeBean: the item's name fills titleView, and its selected flag
 * shows or hides imageView. Setting the item, or calling invalidateAll, sets a dirty bit and
 * requests a rebind. executeBindings later takes and clears the bits under the lock. If either bit
 * is set, it reads the item and updates both views.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovo.invoice.helper.BR;
import com.fennovo.jizhang.R;

/**
 * Finds the views of sk_theme_grid_view_item: the root carries the tag
 * layout/sk_theme_grid_view_item_0, the other views are found by their ids. The layout has no
 * expressions; the variables are kept for the code that reads them.
 */
public class SkThemeGridViewItemBindingImpl extends SkThemeGridViewItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps view ids to slots in the array that mapBindings fills. Slot 0 is the root, so these ids
   * start at 1.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container, 1);
    sViewsWithIds.put(R.id.imageView, 2);
    sViewsWithIds.put(R.id.draweeView, 3);
    sViewsWithIds.put(R.id.titleView, 4);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Bit 0x1 means the item changed, and bit 0x2 means invalidateAll ran. The starting value of -1
   * sets every bit until the constructor's invalidateAll narrows it to 0x2.
   */
  private long mDirtyFlags = -1L;

  public SkThemeGridViewItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root plus the four ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private SkThemeGridViewItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's layout tag once the views have been found; setRootTag then links this
    // binding to the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Makes the first pass bind both views even if no item has been set yet.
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
    boolean variableSet = true;
    // Only BR.item is accepted; any other id returns false. A value that is not a ThemeBean fails
    // the cast.
    if (BR.item == variableId) {
      setItem((com.fennovo.jizhang.module.skin.ThemeBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.fennovo.jizhang.module.skin.ThemeBean item) {
    this.mItem = item;
    synchronized(this) {
      // OR keeps any pending invalidateAll bit, so a single pass covers both changes.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    // Schedules executeBindings instead of running it now, so several setters in a row lead to one
    // pass.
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
    com.fennovo.jizhang.module.skin.ThemeBean item = mItem;
    java.lang.String itemName = null;
    int itemIsSelectedViewVISIBLEViewGONE = 0;
    boolean itemIsSelected = false;

    // The mask 0x3 covers both bits. For example, after setItem the flags are 0x1, and 0x1 & 0x3 =
    // 0x1, so the cell refreshes.
    if ((dirtyFlags & 0x3L) != 0) {

        // With a null item, the name stays null and the selected flag stays false, so the title is
        // cleared and imageView becomes GONE.
        if (item != null) {
          // read item.name
          itemName = item.getName();
          // read item.isSelected
          itemIsSelected = item.isSelected();
        }
        // read item.isSelected ? View.VISIBLE : View.GONE
        itemIsSelectedViewVISIBLEViewGONE = ((itemIsSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x3L) != 0) {

      this.imageView.setVisibility(itemIsSelectedViewVISIBLEViewGONE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemName);
    }
  }
}
