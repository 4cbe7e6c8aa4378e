/*
 * Binds one row of a selectable list. When item changed or everything is invalid, executeBindings
 * checks whether item is a LedgerDetailListSelectView.SelectItem. If so, it puts the name into the
 * TextView in slot 1 and mirrors the selected flag onto that view's selected state. No observables
 * are registered, so changes inside an item show only after setItem is called again.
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
 * Finds the views of sk_ledger_detail_list_select_item_layout: the root carries the tag
 * layout/sk_ledger_detail_list_select_item_layout_0, the other views are found by their ids. The
 * layout has no expressions; the variables are kept for the code that reads them.
 */
public class SkLedgerDetailListSelectItemLayoutBindingImpl extends SkLedgerDetailListSelectItemLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Left empty because neither view has an id; mapBindings finds both by their binding tags.
    sViewsWithIds = new SparseIntArray();
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  private long mDirtyFlags = -1L;

  public SkLedgerDetailListSelectItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 2 slots: the root LinearLayout and the TextView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private SkLedgerDetailListSelectItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 marks a full invalidation; 0x1, set by setItem, marks a new item.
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
      setItem(variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable java.lang.Object item) {
    this.mItem = item;
    synchronized(this) {
      // OR keeps a pending 0x2 bit, so both bits can be set at once.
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
      // Copy and clear under the lock, so a setItem that arrives during this pass is kept for the
      // next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Object item = mItem;
    java.lang.String itemName = null;
    // These defaults are written when item is null or of another type: the text becomes null and
    // selected becomes false, which clears any state a reused row still shows.
    boolean itemSelected = false;

    // 0x3 is either bit, so both a new item and a full pass rewrite the row.
    if ((dirtyFlags & 0x3L) != 0) {

        // instanceof is false for null, so a null item takes the default path without a separate
        // check.
        if (item instanceof com.fennovo.jizhang.ledger.chart.LedgerDetailListSelectView.SelectItem) {
          // read item.name, item.selected
          itemName = ((com.fennovo.jizhang.ledger.chart.LedgerDetailListSelectView.SelectItem) item).getName();
          itemSelected = ((com.fennovo.jizhang.ledger.chart.LedgerDetailListSelectView.SelectItem) item).getSelected();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemName);
      // setSelected changes the view's drawable state, so a selector background or text color on
      // this TextView follows the flag.
      this.mboundView1.setSelected(itemSelected);
    }
  }
}
