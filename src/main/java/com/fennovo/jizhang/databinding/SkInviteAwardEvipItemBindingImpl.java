/*
 * Writes a FriendItem's name, status and action into the row's text views, and ignores the other
 * two variables. Bits in mDirtyFlags stand for 0x1 awardItem, 0x2 item, 0x4 privilegeItem and 0x8
 * full refresh. Each setter sets its bit and requests a rebind. executeBindings clears all bits
 * but writes text only when 0x2 or 0x8 was set. Nothing is observed, so edits inside an item
 * appear only after setItem or invalidateAll.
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
 * Finds the views of sk_invite_award_evip_item: the root carries the tag
 * layout/sk_invite_award_evip_item_0, the other views are found by their ids. A friend's name is shown
 * in the view tagged binding_11, its state in textSecond and its action in textFirst.
 */
public class SkInviteAwardEvipItemBindingImpl extends SkInviteAwardEvipItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Indexes 1 to 10 must match the casts in the private constructor. Index 0 is the root and
    // index 11 is the name text found by its tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.frameContainer, 1);
    sViewsWithIds.put(R.id.ivMore, 2);
    sViewsWithIds.put(R.id.rollView, 3);
    sViewsWithIds.put(R.id.rvPrivilege, 4);
    sViewsWithIds.put(R.id.textFirst, 5);
    sViewsWithIds.put(R.id.textSecond, 6);
    sViewsWithIds.put(R.id.title_text, 7);
    sViewsWithIds.put(R.id.tvMore, 8);
    sViewsWithIds.put(R.id.tv_tips, 9);
    sViewsWithIds.put(R.id.tv_title, 10);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView11;
  private long mDirtyFlags = -1L;

  public SkInviteAwardEvipItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 slots: the root, the ten id-mapped views and the tagged name text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private SkInviteAwardEvipItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.view.View) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView11 = (android.widget.TextView) bindings[11];
    this.mboundView11.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x8 passes the 0xa mask, so the first pass fills the texts as soon as an item is
      // present.
      mDirtyFlags = 0x8L;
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
    // Only item can be set by variable id. awardItem and privilegeItem return false here and must
    // go through their typed setters.
    if (BR.item == variableId) {
      setItem((com.fennovo.jizhang.module.invite.InviteAwardEVipItem.FriendItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAwardItem(@Nullable java.lang.Object awardItem) {
    this.mAwardItem = awardItem;
    synchronized(this) {
      // Bit 0x1 lies outside the 0xa mask, so the rebind it triggers writes no view.
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  public void setItem(@Nullable com.fennovo.jizhang.module.invite.InviteAwardEVipItem.FriendItem item) {
    this.mItem = item;
    synchronized(this) {
      // Bit 0x2 is inside the 0xa mask, so this is the one setter whose rebind updates the texts.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  public void setPrivilegeItem(@Nullable java.lang.Object privilegeItem) {
    this.mPrivilegeItem = privilegeItem;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0 and nothing is registered, so no change can arrive here.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.fennovo.jizhang.module.invite.InviteAwardEVipItem.FriendItem item = mItem;
    // 0xa is 0x8 | 0x2. After setPrivilegeItem alone the flags are 0x4, and 0x4 & 0xa = 0, so
    // nothing is written; after setItem they are 0x2 and all three texts update. A null item keeps
    // the previous texts.
    if ((dirtyFlags & 0xaL) != 0 && item != null) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, item.getName());
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSecond, item.getStatusText());
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textFirst, item.getActionText());
    }
  }
}
