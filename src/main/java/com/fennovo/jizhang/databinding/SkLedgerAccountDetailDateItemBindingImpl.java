/*
 * Fills itemText from the ConfirmItem's text and leaves the account and icon views to other code.
 * The constructor maps four views, passes the three found by id to the parent, and clears the
 * root's tag. It then stores the binding on the root and marks a full refresh. setItem stores the
 * item and sets another bit. Each pass takes and clears the bits under the lock and, when any were
 * set, reads the text and sets it.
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
 * Finds the views of sk_ledger_account_detail_date_item: the root carries the tag
 * layout/sk_ledger_account_detail_date_item_0, the other views are found by their ids. The layout
 * has no expressions; the variables are kept for the code that reads them.
 */
public class SkLedgerAccountDetailDateItemBindingImpl extends SkLedgerAccountDetailDateItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.account, 1);
    sViewsWithIds.put(R.id.iconView, 2);
    // Slots 1 to 3 hold the views found by id; slot 0 is the root.
    sViewsWithIds.put(R.id.itemText, 3);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * 0x1 marks a new item and 0x2 a full refresh; -1 keeps all bits set until the first pass.
   */
  private long mDirtyFlags = -1L;

  public SkLedgerAccountDetailDateItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private SkLedgerAccountDetailDateItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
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
    boolean variableSet = true;
    if (BR.item == variableId) {
      // A value of another type throws ClassCastException; other ids return false.
      setItem((com.fennovo.jizhang.ledger.add.LedgerDelConfirmViewModel.ConfirmItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.fennovo.jizhang.ledger.add.LedgerDelConfirmViewModel.ConfirmItem item) {
    this.mItem = item;
    synchronized(this) {
      // Example: from 0 after a pass this makes the flags 0x1, which passes the 0x3 mask on the
      // next pass.
      mDirtyFlags |= 0x1L;
    }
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.fennovo.jizhang.ledger.add.LedgerDelConfirmViewModel.ConfirmItem item = mItem;
    // Stays null when the item is null, so itemText is then emptied rather than keeping its old
    // text.
    java.lang.String itemText1 = null;

    if ((dirtyFlags & 0x3L) != 0) {

        if (item != null) {
          // read item.text
          itemText1 = item.getText();
        }
    }
    // Same mask as the read above, so the text is set whenever any bit was set, whether or not the
    // item was null.
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemText, itemText1);
    }
  }
}
