/*
 * Finds the root and four id-mapped views of sk_sns_list_item_ad_express, and passes the four
 * views to the base constructor in slot order. The lookup array has five slots, with the root in
 * slot 0. With no variables, dirty bit 0x1 stands only for a full invalidation. setVariable
 * refuses every id, and executeBindings only clears the flags.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;

/**
 * Finds the views of sk_sns_list_item_ad_express: the root carries the tag
 * layout/sk_sns_list_item_ad_express_0, the other views are found by their ids.
 */
public class SkSnsListItemAdExpressBindingImpl extends SkSnsListItemAdExpressBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1–4 must line up with the casts in the private constructor: two LinearLayouts, then
    // the RecyclerView, then the View.
    sViewsWithIds.put(R.id.bottomLayout, 1);
    sViewsWithIds.put(R.id.leftFrame, 2);
    sViewsWithIds.put(R.id.listItemAdContainer, 3);
    sViewsWithIds.put(R.id.rightView, 4);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  private long mDirtyFlags = -1L;

  public SkSnsListItemAdExpressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the size of the lookup array: the root plus four views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private SkSnsListItemAdExpressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // If the view in a slot has a different class, these casts throw a ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.view.View) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only bit, and setting it leaves one pass pending.
      mDirtyFlags = 0x1L;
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
    // No id is accepted, because the layout binds no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The pass does nothing but clear the pending state.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
