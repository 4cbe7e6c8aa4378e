/*
 * Locates the views of the default category item and keeps the included title binding in step with
 * it. The constructor links the title binding as a contained binding. invalidateAll and
 * hasPendingBindings reach into that child as well as this binding's own single flag.
 * executeBindings only clears that flag and then runs the child's pending bindings, because this
 * layout binds no values itself.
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
 * Finds the views of shark_assets_category_item_default: the root carries the tag layout/shark_assets_category_item_default_0, the other views are found by
 * their ids.
 */
public class SharkAssetsCategoryItemDefaultBindingImpl extends SharkAssetsCategoryItemDefaultBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Reserves 4 slots. The title include sits inside slot 0 (the root), and its binding is stored
    // in slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0,
        new String[] {"shark_assets_category_item_base_title"},
        new int[] {1},
        new int[] {R.layout.shark_assets_category_item_base_title});
    sViewsWithIds = new SparseIntArray();
    // The list and the background view are found by id in slots 2 and 3.
    sViewsWithIds.put(R.id.itemContainer, 2);
    sViewsWithIds.put(R.id.top_view_bg, 3);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  private long mDirtyFlags = -1L;

  public SharkAssetsCategoryItemDefaultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private SharkAssetsCategoryItemDefaultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (SharkAssetsCategoryItemBaseTitleBinding) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.view.View) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registers baseTitle as contained in this binding, so it is driven from this binding's
    // passes.
    setContainedBinding(this.baseTitle);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only bit 0x1 is used, because the layout has no variables.
      mDirtyFlags = 0x1L;
    }
    // Also invalidates the title, so a full refresh reaches its texts.
    baseTitle.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Reports the child's pending work as well, so callers waiting on this binding also wait for
    // the title.
    if (baseTitle.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables are declared here, so every id returns false; the category must go to
    // baseTitle.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Applies the title's pending values in the same pass as this layout.
    executeBindingsOn(baseTitle);
  }
}
