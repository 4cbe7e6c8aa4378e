/*
 * Concrete binding for the apply row: it maps nine views, keeps a three-bit dirty mask in
 * mDirtyFlags and fills text only from memberItem. Each setter stores its value, sets its bit and
 * requests a rebind. executeBindings later takes and clears the mask under the lock. When the
 * memberItem bit or the full-refresh bit is set, it copies the item's text and sub text into
 * ItemNameText and secondaryText. The item variable is stored and announced but feeds no view.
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
 * Finds the views of sk_applet_member_item_apply: the root carries the tag
 * layout/sk_applet_member_item_apply_0, the other views are found by their ids. The layout has no
 * expressions; the variables are kept for the code that reads them.
 */
public class SkAppletMemberItemApplyBindingImpl extends SkAppletMemberItemApplyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ItemNameText, 1);
    sViewsWithIds.put(R.id.ViewBoot, 2);
    sViewsWithIds.put(R.id.actionView, 3);
    sViewsWithIds.put(R.id.avatarView, 4);
    sViewsWithIds.put(R.id.iv_arrow, 5);
    sViewsWithIds.put(R.id.msgNumberTv, 6);
    sViewsWithIds.put(R.id.primaryText, 7);
    sViewsWithIds.put(R.id.secondaryText, 8);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Bit 0x1 stands for item, 0x2 for memberItem and 0x4 for a full refresh. The constructor
   * replaces the starting -1L with 0x4.
   */
  private long mDirtyFlags = -1L;

  public SkAppletMemberItemApplyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 slots: the root at 0 and the eight id views at 1 to 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private SkAppletMemberItemApplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's layout tag after mapBindings has read it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The full-refresh bit alone is enough, because executeBindings tests the mask against 0x6,
      // which contains it.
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
    boolean variableSet = true;
    // Only the item id is accepted. Any other id returns false and sets nothing, so memberItem is
    // set only through setMemberItem.
    if (BR.item == variableId) {
      setItem((com.fennovo.jizhang.ledger.member.LedgerMemberItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.fennovo.jizhang.ledger.member.LedgerMemberItem item) {
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells property listeners that item changed. setMemberItem sends no such notice.
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  public void setMemberItem(@Nullable com.fennovo.jizhang.ledger.member.LedgerMemberItem memberItem) {
    this.mMemberItem = memberItem;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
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
      dirtyFlags = mDirtyFlags;
      // Reading and clearing the mask in one locked step means a setter that runs during binding
      // sets a fresh bit and gets a later pass.
      mDirtyFlags = 0;
    }
    // Copied to a local so that the null check and both reads see the same object even if
    // setMemberItem runs meanwhile.
    com.fennovo.jizhang.ledger.member.LedgerMemberItem memberItemForText = mMemberItem;
    java.lang.String memberItemItemText = null;
    java.lang.String memberItemItemSubText = null;
    // For example, after setItem alone the mask is 0x1, and 0x1 & 0x6 is 0, so no text is read or
    // written. After setMemberItem the mask is 0x2, and the row's texts are refreshed.
    if ((dirtyFlags & 0x6L) != 0) {

        // A null memberItem leaves both strings null, so both views are given null text instead of
        // keeping the old text.
        if (memberItemForText != null) {
          // read memberItem.itemText, memberItem.itemSubText
          memberItemItemText = memberItemForText.getItemText();
          memberItemItemSubText = memberItemForText.getItemSubText();
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {

      // TextViewBindingAdapter.setText skips the write when the new text equals what the view
      // already shows.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ItemNameText, memberItemItemText);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, memberItemItemSubText);
    }
  }
}
