/*
 * Finds the theme preview views once and binds nothing afterwards. The constructor maps the root
 * plus eight id-tagged views into a nine-slot array, passes slots 1 to 8 to the base class in
 * declaration order, and schedules one pass. With no variables, setVariable rejects every id and
 * executeBindings only clears the single dirty bit.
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
 * Finds the views of sk_applet_ledger_theme_preview_fragment: the root carries the tag
 * layout/sk_applet_ledger_theme_preview_fragment_0, the other views are found by their ids.
 */
public class SkAppletLedgerThemePreviewFragmentBindingImpl extends SkAppletLedgerThemePreviewFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 8 follow the base constructor's parameter order. Changing a slot here requires
    // changing the matching cast in the constructor.
    sViewsWithIds.put(R.id.ivAddIcon, 1);
    sViewsWithIds.put(R.id.previewLayout, 2);
    sViewsWithIds.put(R.id.swatch1, 3);
    sViewsWithIds.put(R.id.swatch2, 4);
    sViewsWithIds.put(R.id.swatch3, 5);
    sViewsWithIds.put(R.id.swatch4, 6);
    sViewsWithIds.put(R.id.swatch5, 7);
    sViewsWithIds.put(R.id.tv_action, 8);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Starts with every bit set, so the view counts as pending until the first pass.
   */
  private long mDirtyFlags = -1L;

  public SkAppletLedgerThemePreviewFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 is the root in slot 0 plus the eight id views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private SkAppletLedgerThemePreviewFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 local fields: nothing is observed, so onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[6]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[7]
        , (android.widget.TextView) bindings[8]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only bit used, since there is no variable to track.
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
    // No variables exist, so every id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // With nothing to write into the views, the pass only clears the pending state.
      mDirtyFlags = 0;
    }
  }
}
