/*
 * Concrete binding for a lucky code page item. The constructor maps seven views, passes slots 1 to
 * 4 to the base class, keeps the root and two text views itself, and calls invalidateAll.
 * setPageItem and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings then
 * clears the flags and, when an item is present, writes its getName() and description() into the
 * two kept text views.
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
 * Finds the views of sk_reward_lucky_code_page_item: the root carries the tag
 * layout/sk_reward_lucky_code_page_item_0, the other views are found by their ids. The item's name and
 * how far its codes are sold are shown in the views tagged binding_5 and binding_6.
 */
public class SkRewardLuckyCodePageItemBindingImpl extends SkRewardLuckyCodePageItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Each id maps to its slot in the bindings array; slots 0, 5 and 6 are found by tag instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.extraText, 1);
    sViewsWithIds.put(R.id.image, 2);
    sViewsWithIds.put(R.id.progressBar, 3);
    sViewsWithIds.put(R.id.rl_progress, 4);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView5;
  @NonNull
  private final android.widget.TextView mboundView6;
  /**
   * Bit 0x1 marks a changed page item and 0x2 a full refresh; the initial -1 sets every bit until
   * invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public SkRewardLuckyCodePageItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the array size: the root, four views found by id and two text views found by tag.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private SkRewardLuckyCodePageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ProgressBar) bindings[3]
        , (android.widget.RelativeLayout) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.TextView) bindings[6];
    this.mboundView6.setTag(null);
    setRootTag(root);
    // The full refresh bit makes the first pass write the texts as soon as an item is present.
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
    // Every variable id is refused, so the item arrives only through setPageItem.
    return false;
  }

  @Override
  public void setPageItem(@Nullable com.fennovo.jizhang.module.reward.bean.LuckyCodePageItem pageItem) {
    this.mPageItem = pageItem;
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
      // schedules a fresh one instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.fennovo.jizhang.module.reward.bean.LuckyCodePageItem pageItem = mPageItem;
    // 0x3 covers an item change or a full refresh. When the item is null, nothing is written, so
    // the views keep the last texts they showed; for example, setting null after an item leaves
    // that item's name on screen.
    if ((dirtyFlags & 0x3L) != 0 && pageItem != null) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, pageItem.getName());
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, pageItem.description());
    }
  }
}
