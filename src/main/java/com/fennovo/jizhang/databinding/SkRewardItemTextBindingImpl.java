/*
 * Binds a RewardGroupTextItem to a text row. The constructor maps three slots, passes rootLayout
 * to the parent, keeps the outer root and the TextView, and schedules a full pass. setTextItem
 * stores the item, raises dirty bit 0x1 and requests a rebind. executeBindings writes the item's
 * text to the TextView, or null when no item is set.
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
 * Finds the views of sk_reward_item_text: the root carries the tag layout/sk_reward_item_text_0,
 * the other views are found by their ids. The text item's text shows on the TextView inside
 * rootLayout (tag binding_2).
 */
public class SkRewardItemTextBindingImpl extends SkRewardItemTextBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only slot 1 is found by id; slot 2, the TextView, has no entry here.
    sViewsWithIds.put(R.id.rootLayout, 1);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView2;
  /**
   * Stays non-zero until the first executeBindings, so hasPendingBindings reports true right after
   * construction.
   */
  private long mDirtyFlags = -1L;

  public SkRewardItemTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 slots: outer root, rootLayout and the TextView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private SkRewardItemTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 passes the 0x3 test in executeBindings, so a full refresh rewrites the text even with
      // no item set.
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
    // Rejects every id, so setTextItem is the only way to supply the item.
    return false;
  }

  @Override
  public void setTextItem(@Nullable com.fennovo.jizhang.module.reward.bean.RewardGroupTextItem textItem) {
    this.mTextItem = textItem;
    synchronized(this) {
      // OR keeps a pending 0x2, so both reasons survive until the next pass clears them.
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
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags under one lock means a later setTextItem raises a fresh bit
      // for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.fennovo.jizhang.module.reward.bean.RewardGroupTextItem textItem = mTextItem;
    java.lang.String textItemText = null;
    // Example: setTextItem on a fresh binding leaves 0x2 | 0x1 = 0x3, which passes; a later pass
    // with flags 0 leaves the text alone.
    if ((dirtyFlags & 0x3L) != 0) {
      if (textItem != null) {
        textItemText = textItem.getText();
      }
      // A null item writes null, which clears the text rather than leaving the previous row's text
      // in place.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, textItemText);
    }
  }
}
