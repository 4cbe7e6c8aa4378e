/*
 * Binds a RewardGroupTaskItem to a task row. The constructor maps six slots, passes the icon, row
 * layout and status text to the parent, keeps the root and two more TextViews, and schedules a
 * full pass. setItem can be reached directly or through setVariable with BR.item. It stores the
 * item, raises dirty bit 0x1, notifies BR.item listeners and requests a rebind. executeBindings
 * then writes the description, score description and status description, each null when no item is
 * set.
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
 * Finds the views of sk_reward_item_task: the root carries the tag layout/sk_reward_item_task_0,
 * the other views are found by their ids. The layout has no expressions; the variables are kept for
 * the code that reads them.
 */
public class SkRewardItemTaskBindingImpl extends SkRewardItemTaskBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 1 to 3 come from these ids; slots 4 and 5, the description and score texts, have no id
    // entry.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iconView, 1);
    sViewsWithIds.put(R.id.rootLayout, 2);
    sViewsWithIds.put(R.id.statusText, 3);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView4;
  @NonNull
  private final android.widget.TextView mboundView5;
  /**
   * Stays non-zero until the first executeBindings, so hasPendingBindings reports true right after
   * construction.
   */
  private long mDirtyFlags = -1L;

  public SkRewardItemTaskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 slots: root, icon, row layout, status text and two more TextViews.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private SkRewardItemTaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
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
      // 0x2 is never raised by a setter, so it marks a full refresh; it still passes the 0x3 test
      // in executeBindings.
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
    // BR.item is the only id accepted; any other id returns false and leaves the item unchanged.
    if (BR.item == variableId) {
      // The cast throws ClassCastException if an object of another type is passed under BR.item.
      setItem((com.fennovo.jizhang.module.reward.bean.RewardGroupTaskItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.fennovo.jizhang.module.reward.bean.RewardGroupTaskItem item) {
    this.mItem = item;
    synchronized(this) {
      // OR keeps a pending 0x2, so a full refresh requested earlier is not lost.
      mDirtyFlags |= 0x1L;
    }
    // Observers of BR.item hear of the change before the views are rebound.
    notifyPropertyChanged(BR.item);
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
      // Taking and clearing the flags under one lock means a setItem that runs later raises a
      // fresh bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once into a local so all three getters see the same item.
    com.fennovo.jizhang.module.reward.bean.RewardGroupTaskItem item = mItem;
    java.lang.String itemDesc = null;
    java.lang.String itemScoreDesc = null;
    java.lang.String itemStatusDesc = null;
    // Example: setItem on a fresh binding leaves 0x3, so all three texts are written; once cleared
    // to 0, a pass skips them.
    if ((dirtyFlags & 0x3L) != 0) {
      if (item != null) {
        itemDesc = item.getDesc();
        itemScoreDesc = item.getScoreDesc();
        itemStatusDesc = item.getStatusDesc();
      }
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemDesc);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemScoreDesc);
      // statusText is the parent's public field, so the same view callers reach by name is
      // overwritten here on each pass that passes the flag test.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, itemStatusDesc);
    }
  }
}
