/*
 * Binds one ItemTopicTextImage to a row made of a LinearLayout root and one TextView, and shows
 * the item's post-top content as that text. setItem and setVariable store the item and set a dirty
 * bit. requestRebind then schedules executeBindings, which reads and clears the bits under the
 * lock before pushing the text. mDirtyFlags is shared by all these methods and guarded by
 * synchronized(this).
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.module.sns.common.ItemTopicTextImage;

public class SkSnsListItemTopicTopBindingImpl extends SkSnsListItemTopicTopBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are no included layouts and no id-mapped views, so mapBindings finds both bound views
    // through their binding tags.
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView1;
  // dirty flag
  private long mDirtyFlags = -1L;

  public SkSnsListItemTopicTopBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 2 sizes the bindings array: slot 0 is the root LinearLayout and slot 1 the
    // TextView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private SkSnsListItemTopicTopBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 means rebind everything. It replaces any pending bits, and executeBindings treats
      // it the same as a changed item.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 15 is the same id setItem passes to notifyPropertyChanged. Any other id returns false,
    // telling the caller the variable is not part of this layout.
    if (15 == variableId) {
      setItem((ItemTopicTextImage) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable ItemTopicTextImage Item) {
    this.mItem = Item;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemPostTopContent = null;
    com.fennovo.jizhang.module.sns.common.ItemTopicTextImage item = mItem;

    // Mask 0x3 covers the item bit 0x1 and the rebind-all bit 0x2. Example: right after
    // construction the flags are 0x2, and 0x2 & 0x3 = 0x2, so the text is set before any item
    // arrives. A null item sets the text to null.
    if ((dirtyFlags & 0x3L) != 0) {
      if (item != null) {
        // read item.postTopContent
        itemPostTopContent = item.getPostTopContent();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemPostTopContent);
    }
  }
}
