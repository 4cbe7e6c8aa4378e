/*
 * Locates the views of the experience VIP mark item and passes four of them to the parent as named
 * fields: a root layout, the mark view, an image cover and a text. setMarkData stores the
 * ExperienceConfig, sets dirty bit 0x1 and requests a rebind. executeBindings only clears the
 * flags, so the stored config reaches no view through this class.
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
 * Finds the views of sk_experience_vip_mark_item: the root carries the tag
 * layout/sk_experience_vip_mark_item_0, the other views are found by their ids. The layout has no
 * expressions; the variables are kept for the code that reads them.
 */
public class SkExperienceVipMarkItemBindingImpl extends SkExperienceVipMarkItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Index order follows the parent constructor: rootLayout 1, mark_view 2, markViewImageCover 3,
    // markText 4. The root is 0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rootLayout, 1);
    sViewsWithIds.put(R.id.mark_view, 2);
    sViewsWithIds.put(R.id.markViewImageCover, 3);
    sViewsWithIds.put(R.id.markText, 4);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  private long mDirtyFlags = -1L;

  public SkExperienceVipMarkItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 slots: the root plus the four views mapped by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private SkExperienceVipMarkItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts assume each id names a view of that class in the layout.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (com.fennovo.jizhang.module.vipnew.experience.ExperienceVIPMarkView) bindings[2]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 is a full invalidation; 0x1 is set by setMarkData.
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
    // Returns false for any id, so mark data can be set only through setMarkData.
    return false;
  }

  @Override
  public void setMarkData(@Nullable com.fennovo.jizhang.module.vipnew.experience.ExperienceItem.ExperienceConfig markData) {
    // mMarkData is declared in the parent. Unlike the item setters in the other rows, this setter
    // notifies no property change.
    this.mMarkData = markData;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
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
      // Only clears the flags; no view is written.
      mDirtyFlags = 0;
    }
  }
}
