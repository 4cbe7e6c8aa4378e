/*
 * Builds the skin preview screen's binding. mapBindings gathers the root and three id-mapped
 * views, and the base class receives previewView, scrollView and the action text. executeBindings
 * draws the held skin item into previewView. setSkin and invalidateAll set bits in mDirtyFlags and
 * request a rebind, and the next executeBindings consumes those bits and calls
 * SkinBindingAdapters.bindPreviewItemBg.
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
 * Finds the views of sk_skin_preview_activity: the root carries the tag
 * layout/sk_skin_preview_activity_0, the other views are found by their ids. The preview shows the
 * skin's picture (previewItemBg).
 */
public class SkSkinPreviewActivityBindingImpl extends SkSkinPreviewActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Slot 0 of the bindings array is the root, so the three ids fill slots 1 to 3 and mapBindings
   * is asked for 4 slots.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.previewView, 1);
    sViewsWithIds.put(R.id.scrollView, 2);
    sViewsWithIds.put(R.id.tv_action, 3);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * The field starts with all bits set so a rebind counts as pending. The constructor's
   * invalidateAll then reduces the flags to 0x2.
   */
  private long mDirtyFlags = -1L;

  public SkSkinPreviewActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private SkSkinPreviewActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.fennovo.jizhang.module.skin.SkinPreviewItemView) bindings[1]
        , (androidx.core.widget.NestedScrollView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The layout tag is removed from the root after mapping, and setRootTag then records this
    // binding on the root.
    this.mboundView0.setTag(null);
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
    boolean variableSet = true;
    // Only BR.skin is accepted. If a non-null object that is not a SkinItem is passed with this
    // id, the cast throws ClassCastException.
    if (BR.skin == variableId) {
      setSkin((com.fennovo.jizhang.net.resp.NetRespSkin.SkinItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSkin(@Nullable com.fennovo.jizhang.net.resp.NetRespSkin.SkinItem skinItem) {
    this.mSkin = skinItem;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers registered on this binding are told about the new skin before the rebind is
    // scheduled.
    notifyPropertyChanged(BR.skin);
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
      // The flags are copied and zeroed under one lock. A setSkin that arrives after the copy
      // therefore sets a fresh bit for the next pass instead of having it wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.fennovo.jizhang.net.resp.NetRespSkin.SkinItem skin = mSkin;
    // The 0x3 mask covers the skin bit (0x1) and the full-invalidation bit (0x2). For example,
    // flags of 0x2 right after construction still reach the adapter call if a skin is already set.
    if ((dirtyFlags & 0x3L) != 0) {

      // The screen closes itself when it was opened without a skin; there is nothing to draw then.
      if (skin != null) {
        com.fennovo.jizhang.module.skin.SkinBindingAdapters.bindPreviewItemBg(this.previewView, skin);
      }
    }
  }
}
