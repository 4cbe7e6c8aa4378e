/*
 * Concrete binding for the expenses-compare row. It maps the inflated views, then keeps a
 * dirty-flag word that setItem and invalidateAll set and executeBindings consumes. setItem stores
 * the item, notifies observers of property 15 and requests a rebind. On the next pass the item's
 * title is written into tvDescription.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.family.detail.DetailItem;
import com.fennovo.jizhang.widget.chart.MyBarChart;

/**
 * Binds the item's title into tvDescription. Dirty bit 0x1 means the item changed and 0x2 means
 * everything must be rebound.
 */
public class SkFamilyBillDetailItemExpensesCompareBindingImpl extends SkFamilyBillDetailItemExpensesCompareBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    // These views have ids but no binding expression, and mapBindings puts them in the given slots
    // of a five-slot array. Slots 0 and 1 come from the layout's binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(2131296972, 3);
    sViewsWithIds.put(2131298651, 4);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2 at once.
   */
  private long mDirtyFlags = -1;

  public SkFamilyBillDetailItemExpensesCompareBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private SkFamilyBillDetailItemExpensesCompareBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (MyBarChart) bindings[3]
        , (LinearLayout) bindings[4]
        , (LinearLayout) bindings[0]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    // Clears the tags mapBindings used to find these views.
    this.rootLl.setTag(null);
    this.tvDescription.setTag(null);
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 15 is handled. Any other id returns false, so the caller knows it was not
    // applied.
    if (15 == variableId) {
      setItem((DetailItem.TrendOverrunData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable DetailItem.TrendOverrunData Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and resets the flags under the lock. A setItem arriving during binding then sets a
    // fresh bit and schedules another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemTitle = null;
    com.fennovo.jizhang.family.detail.DetailItem.TrendOverrunData item = mItem;

    if ((dirtyFlags & 0x3L) != 0) {



        // Mask 0x3 matches either a new item (0x1) or a full invalidate (0x2). With a null item
        // the title stays null and the text view is emptied.
        if (item != null) {
          // read item.title
          itemTitle = item.getTitle();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.tvDescription, itemTitle);
    }
  }
}
