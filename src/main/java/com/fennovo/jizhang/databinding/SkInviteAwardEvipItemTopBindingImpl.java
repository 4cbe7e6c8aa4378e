/*
 * Binding object for sk_invite_award_evip_item_top. The view tree is mapped into eleven slots,
 * slot 3 being the InviteRollView. Setters store their value, set a dirty bit and schedule a
 * rebind. On the rebind, executeBindings takes the pending bits. It touches the views only when
 * awardItem changed or a full rebind is due, reading the Top's button text and content into two
 * text views. item and privilegeItem are stored but never read while binding.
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
 * Finds the views of sk_invite_award_evip_item_top: the root carries the tag
 * layout/sk_invite_award_evip_item_top_0, the other views are found by their ids. The award item
 * (a Top) shows its button word on title_text and its content on tv_tips, each hidden when empty.
 */
public class SkInviteAwardEvipItemTopBindingImpl extends SkInviteAwardEvipItemTopBinding {

  /**
   * The layout includes no other layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Translates each view id into its slot. For example R.id.rollView gives slot 3, which the
   * constructor casts to InviteRollView.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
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
  /**
   * Pending bits: 0x1 awardItem, 0x2 item, 0x4 privilegeItem and 0x8 full rebind. It begins at -1
   * until the constructor's invalidateAll sets it to 0x8.
   */
  private long mDirtyFlags = -1L;

  public SkInviteAwardEvipItemTopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 slots: the root plus ten ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private SkInviteAwardEvipItemTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (com.fennovo.jizhang.module.invite.InviteRollView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Removes the marker tag from the root once it has been found, so setRootTag can store this
    // binding on the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets 0x8, which also satisfies the 0x9 test in executeBindings. The first pass therefore
    // fills or hides both text views even if awardItem is never set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Non-zero bits, including the initial 0x8, mean a pass is still owed.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only the item id is recognised. Returning false for the rest tells the caller the variable
    // does not belong to this layout.
    if (BR.item == variableId) {
      setItem((com.fennovo.jizhang.module.invite.InviteAwardEVipItem) variable);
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
      mDirtyFlags |= 0x1L;
    }
    // Sets bit 0x1, so the next pass refreshes title_text and tv_tips.
    super.requestRebind();
  }

  @Override
  public void setItem(@Nullable com.fennovo.jizhang.module.invite.InviteAwardEVipItem item) {
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Notifies property listeners. Bit 0x2 alone causes no view update.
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
    // The binding watches no observable fields, so this never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The bits are copied and cleared under the lock. A setter called while the views are being
      // updated raises fresh bits and triggers another pass, so its change is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once, so the whole pass uses one value even if setAwardItem runs meanwhile.
    java.lang.Object awardItem = mAwardItem;
    java.lang.String awardItemBtnText = null;
    java.lang.String awardItemContent = null;
    // 0x9 is the awardItem bit 0x1 plus the full-rebind bit 0x8. For example, after only setItem
    // the flags are 0x2, 0x2 & 0x9 is 0, and no view is touched.
    if ((dirtyFlags & 0x9L) != 0) {
      // Any other value, null included, leaves both strings null, which blanks both texts and
      // hides both views.
      if (awardItem instanceof com.fennovo.jizhang.module.invite.InviteAwardEVipItem.Top) {
        awardItemBtnText = ((com.fennovo.jizhang.module.invite.InviteAwardEVipItem.Top) awardItem).getBtnText();
        awardItemContent = ((com.fennovo.jizhang.module.invite.InviteAwardEVipItem.Top) awardItem).getContent();
      }
      // TextViewBindingAdapter.setText leaves the view alone when the new text has the same
      // content as the current one, so an unchanged button text does not reset the view.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, awardItemBtnText);
      // GONE when the button text is null or empty, VISIBLE otherwise. For example "" hides
      // title_text and "A" shows it.
      this.titleText.setVisibility(awardItemBtnText == null || awardItemBtnText.isEmpty() ? View.GONE : View.VISIBLE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTips, awardItemContent);
      // Same rule for the content: an empty content collapses tv_tips instead of leaving a blank
      // line.
      this.tvTips.setVisibility(awardItemContent == null || awardItemContent.isEmpty() ? View.GONE : View.VISIBLE);
    }
  }
}
