/*
 * Shows a winning record in a tappable row and forwards taps to a listener. setItem sets bit 0x1,
 * setListener sets bit 0x2 and invalidateAll sets 0x4. executeBindings installs the click callback
 * on the root only for 0x4, and writes the two texts for 0x1 or 0x4. The click handler reads mItem
 * and mListener when the tap happens, so changing only the listener needs no view update.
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
 * Finds the views of sk_reward_winning_record_item: the root carries the tag
 * layout/sk_reward_winning_record_item_0, the other views are found by their ids. A tap on the root
 * calls listener.onItemClick with the bound record. The record's prize and its "desc：time" are shown in the
 * views tagged binding_1 and binding_2.
 */
public class SkRewardWinningRecordItemBindingImpl extends SkRewardWinningRecordItemBinding implements com.fennovo.jizhang.click.PositionClickListener.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Empty: no view is found by id, and the three views come from their tags.
    sViewsWithIds = new SparseIntArray();
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  /**
   * Created once in the constructor and reused for the row's lifetime; _internalCallbackOnClick
   * does not read the source id 1 it carries.
   */
  @Nullable
  private final View.OnClickListener mCallback1;
  private long mDirtyFlags = -1L;

  public SkRewardWinningRecordItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 slots: the root and the two text views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private SkRewardWinningRecordItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new com.fennovo.jizhang.click.PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Uses 0x4 because bits 0x1 and 0x2 belong to the item and the listener.
      mDirtyFlags = 0x4L;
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
    // BR.item and BR.listener route to their setters; any other id returns false.
    boolean variableSet = true;
    if (BR.item == variableId) {
      setItem((com.fennovo.jizhang.net.resp.NetRespWinningRecord.WinningRecordItem) variable);
    }     else if (BR.listener == variableId) {
      setListener((com.fennovo.jizhang.module.reward.adapter.viewholder.WinningRecordViewHolder.OnItemClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.fennovo.jizhang.net.resp.NetRespWinningRecord.WinningRecordItem item) {
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  public void setListener(@Nullable com.fennovo.jizhang.module.reward.adapter.viewholder.WinningRecordViewHolder.OnItemClickListener listener) {
    this.mListener = listener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Bit 0x2 triggers no view work in executeBindings; the click handler reads mListener at tap
    // time.
    notifyPropertyChanged(BR.listener);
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Example: right after construction the flags are 0x4, so the click listener is set once. A
    // later setItem gives 0x1, which skips this step and rewrites only the texts.
    if ((dirtyFlags & 0x4L) != 0) {

      this.mboundView0.setOnClickListener(mCallback1);
    }
    com.fennovo.jizhang.net.resp.NetRespWinningRecord.WinningRecordItem item = mItem;
    if ((dirtyFlags & 0x5L) != 0) {
      // A null item sets both texts to null instead of leaving the previous row's values.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, item != null ? item.prize_desc : null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, item != null ? item.getDescStr() : null);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // Copying both fields into locals means the null check and the call see the same references
    // even if a setter runs in between.
    com.fennovo.jizhang.net.resp.NetRespWinningRecord.WinningRecordItem item = mItem;
    com.fennovo.jizhang.module.reward.adapter.viewholder.WinningRecordViewHolder.OnItemClickListener listener = mListener;

    // onItemClick takes a non-null item, so a row not yet bound ignores the tap.
    if (listener != null && item != null) {
      listener.onItemClick(item);
    }
  }
}
