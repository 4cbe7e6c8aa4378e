/*
 * Fills a row's four text views from a LuckyCodeDetailItem.Result. setResult stores the result and
 * sets dirty bit 0x1, and invalidateAll sets bit 0x2; both ask for a rebind. executeBindings later
 * takes and clears the flags under the lock and copies the result's nick name, period, time and
 * prize into the views. The avatar view goes to the base class and is not touched here. The flags
 * field is the only state the setters share with the bind pass, so every access to it is
 * synchronized.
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
 * Finds the views of sk_reward_lucky_code_result_item_layout: the root carries the tag
 * layout/sk_reward_lucky_code_result_item_layout_0, the other views are found by their ids. The result's
 * winner, period, time and winning code are shown in the views tagged binding_2 to binding_5.
 */
public class SkRewardLuckyCodeResultItemLayoutBindingImpl extends SkRewardLuckyCodeResultItemLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 1 of the bindings array is the only slot found by id, and the base constructor receives
    // it as the avatar.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.sdv_avatar, 1);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  @NonNull
  private final android.widget.TextView mboundView4;
  @NonNull
  private final android.widget.TextView mboundView5;
  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before any
   * bind pass runs.
   */
  private long mDirtyFlags = -1L;

  public SkRewardLuckyCodeResultItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the size of the bindings array: index 0 is the root, 1 the avatar, and 2 to 5 the text
    // views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private SkRewardLuckyCodeResultItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 local fields: the row observes nothing, so onFieldChange never has a change to react to.
    super(bindingComponent, root, 0
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clearing the tag that view lookup relied on frees each view's tag once mapping is done.
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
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
    // Returns false for every variable id, so a Result can only be supplied through setResult, not
    // through the generic setter.
    return false;
  }

  @Override
  public void setResult(@Nullable com.fennovo.jizhang.module.reward.bean.LuckyCodeDetailItem.Result result) {
    this.mResult = result;
    synchronized(this) {
      // ORed in so that a pending 0x2 from invalidateAll is kept.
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
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.fennovo.jizhang.module.reward.bean.LuckyCodeDetailItem.Result result = mResult;
    // Mask 0x3 covers both the result bit and the invalidate bit. Example: flags 0x2 after
    // construction with no result skip the block, and the flags are already cleared, so a null
    // result leaves the views with whatever text they held.
    if ((dirtyFlags & 0x3L) != 0 && result != null) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, result.getNick_name());
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, result.period());
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, result.time());
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, result.prize());
    }
  }
}
