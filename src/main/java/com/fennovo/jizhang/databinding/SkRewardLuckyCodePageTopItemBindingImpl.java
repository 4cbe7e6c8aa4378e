/*
 * Concrete binding for the lucky code page top item. The constructor maps three tagged views (the
 * root and two text views), keeps them, and calls invalidateAll. setTopItem and invalidateAll set
 * bits in mDirtyFlags and request a rebind. executeBindings clears the flags and, when an item is
 * present, writes its getName() and description() into the two text views.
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
 * Finds the views of sk_reward_lucky_code_page_top_item: the root carries the tag
 * layout/sk_reward_lucky_code_page_top_item_0, the other views are found by their ids. The top item's
 * name and how far its codes are sold are shown in the views tagged binding_1 and binding_2.
 */
public class SkRewardLuckyCodePageTopItemBindingImpl extends SkRewardLuckyCodePageTopItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The map stays empty because no view in this layout is found by id; all three slots are
    // filled from tags.
    sViewsWithIds = new SparseIntArray();
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  /**
   * Bit 0x1 marks a changed top item and 0x2 a full refresh; the initial -1 sets every bit until
   * invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public SkRewardLuckyCodePageTopItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the array size: the root and two text views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private SkRewardLuckyCodePageTopItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // The full refresh bit makes the first pass write the texts once an item is set.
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
    // Every variable id is refused, so the item arrives only through setTopItem.
    return false;
  }

  @Override
  public void setTopItem(@Nullable com.fennovo.jizhang.module.reward.bean.LuckyCodePageTopItem topItem) {
    this.mTopItem = topItem;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero observable slots, no notification marks this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Copying and clearing under the setters' lock means a change made during this pass
      // schedules a fresh one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.fennovo.jizhang.module.reward.bean.LuckyCodePageTopItem topItem = mTopItem;
    // For example, after invalidateAll the flags are 0x2 and 0x2 & 0x3 is non-zero, so both texts
    // are written. A null item skips the writes and leaves the earlier texts in place.
    if ((dirtyFlags & 0x3L) != 0 && topItem != null) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, topItem.getName());
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, topItem.description());
    }
  }
}
