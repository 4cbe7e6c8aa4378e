/*
 * Builds the sk_family_theme_preview_activity binding by mapping the inflated view tree into an
 * indexed array and handing each slot to the parent constructor. Index 0 is the root layout and
 * indices 1 to 8 come from the id table. With no variables or observed fields, the dirty flag only
 * tracks whether the first executeBindings pass has run.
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
 * Finds the views of sk_family_theme_preview_activity: the root carries the tag
 * layout/sk_family_theme_preview_activity_0, the other views are found by their ids.
 */
public class SkFamilyThemePreviewActivityBindingImpl extends SkFamilyThemePreviewActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Each id maps to its slot in the bindings array; these numbers must match the casts in the
    // private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.backgroundImage, 1);
    sViewsWithIds.put(R.id.rootLayout, 2);
    sViewsWithIds.put(R.id.themePhoto1, 3);
    sViewsWithIds.put(R.id.themePhoto2, 4);
    sViewsWithIds.put(R.id.themePhoto3, 5);
    sViewsWithIds.put(R.id.themePhoto4, 6);
    sViewsWithIds.put(R.id.themePhoto5, 7);
    sViewsWithIds.put(R.id.themeTitle, 8);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Starts with every bit set, so hasPendingBindings reports true even before invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public SkFamilyThemePreviewActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 9 covers the root at slot 0 plus the eight ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private SkFamilyThemePreviewActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[6]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[7]
        , (android.widget.TextView) bindings[8]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the layout tag that mapBindings used to find the root, so the tag no longer marks the
    // view.
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so a later bind call on the same view can find it.
    setRootTag(root);
    // Schedules the first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The single bit 0x1 is the only flag this binding uses.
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
    // No variables exist, so every id is rejected.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change is ever taken.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only clears the flags; there are no expressions to evaluate.
      mDirtyFlags = 0;
    }
  }
}
