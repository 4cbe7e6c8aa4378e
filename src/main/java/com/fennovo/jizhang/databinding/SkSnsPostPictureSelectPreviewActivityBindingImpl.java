/*
 * Builds the picture-select preview binding from a root view. mapBindings walks the hierarchy,
 * placing the root LinearLayout in slot 0 and each id listed in sViewsWithIds in its own slot. The
 * private constructor then casts slots 1 to 9 into the parent's fields. With no variables and no
 * expressions, the dirty-flag cycle only sets bit 0x1 in invalidateAll and clears it in
 * executeBindings.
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
 * Finds the views of sk_sns_post_picture_select_preview_activity: the root carries the tag
 * layout/sk_sns_post_picture_select_preview_activity_0, the other views are found by their ids.
 */
public class SkSnsPostPictureSelectPreviewActivityBindingImpl extends SkSnsPostPictureSelectPreviewActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the bindings array. For example, R.id.countText goes to
    // slot 3, which the constructor casts to TextView as the third view argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.backButton, 1);
    sViewsWithIds.put(R.id.contentFrame, 2);
    sViewsWithIds.put(R.id.countText, 3);
    sViewsWithIds.put(R.id.imageIndicatorListView, 4);
    sViewsWithIds.put(R.id.pictureCheckbox, 5);
    sViewsWithIds.put(R.id.pictureNextBtn, 6);
    sViewsWithIds.put(R.id.previewBottomLayout, 7);
    sViewsWithIds.put(R.id.previewTopLayout, 8);
    sViewsWithIds.put(R.id.viewPager, 9);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  private long mDirtyFlags = -1L;

  public SkSnsPostPictureSelectPreviewActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots: the root at 0 plus the nine ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private SkSnsPostPictureSelectPreviewActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot order here must match the id map; a slot holding a view of another type fails its
    // cast with ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.view.View) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (com.fennovo.jizhang.widget.viewpager.MyViewPager) bindings[9]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's layout tag after mapBindings has used it to locate the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests a rebind, so hasPendingBindings returns true until
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  }
}
