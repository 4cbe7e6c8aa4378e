/*
 * Concrete binding for the follower-list row. It finds four views by id and one name text by tag,
 * then writes the follower's name and configures the follow button whenever its dirty bits are
 * set. setItem stores the item, sets bit 0x1, notifies the item property and requests a rebind,
 * while invalidateAll sets bit 0x2. executeBindings clears the bits under the lock, reads the
 * name, and passes the item to MsgFollowerBindings.bindFollowButton only when there is an item.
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
 * Finds the views of sk_item_message_follower_list: the root carries the tag
 * layout/sk_item_message_follower_list_0, the other views are found by their ids. The follower's name and the
 * follow button (setMessageFollowBtnItem) are bound from the item.
 */
public class SkItemMessageFollowerListBindingImpl extends SkItemMessageFollowerListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 1 is the follow button, which the superclass constructor receives first.
    sViewsWithIds.put(R.id.item_msg_follower_list_item_follow_button, 1);
    sViewsWithIds.put(R.id.ivAvatar, 2);
    sViewsWithIds.put(R.id.ivV, 3);
    sViewsWithIds.put(R.id.ivVip, 4);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView5;
  private long mDirtyFlags = -1L;

  public SkItemMessageFollowerListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 slots: the root at 0, the four id-mapped views at 1 to 4, and the name text at 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private SkItemMessageFollowerListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.fennovo.jizhang.module.sns.common.SnsCommonFollowBtn) bindings[1]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    setRootTag(root);
    // Schedules the first pass; with no item yet, it clears the name and leaves the follow button
    // as inflated.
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
    // Only the item id is handled; other ids return false.
    if (BR.item == variableId) {
      setItem((com.fennovo.jizhang.module.message.model.MsgFollowerItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.fennovo.jizhang.module.message.model.MsgFollowerItem item) {
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are watched, so this never requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Zeroing under the lock lets a setItem during the pass set a new bit and trigger another
      // pass.
      mDirtyFlags = 0;
    }
    // Read once, so the name and the follow button are both taken from the same item.
    com.fennovo.jizhang.module.message.model.MsgFollowerItem item = mItem;
    java.lang.String itemName = null;

    if ((dirtyFlags & 0x3L) != 0) {

        if (item != null) {
          // read item.name
          itemName = item.getName();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // api target 1

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemName);
      // With a null item the name is cleared, but the follow button keeps whatever state the
      // previous item gave it.
      if (item != null) {
        com.fennovo.jizhang.module.message.MsgFollowerBindings.bindFollowButton(this.followButton, item);
      }
    }
  }
}
