/*
 * Concrete binding for the income row. It maps six view slots and tracks pending work in a
 * dirty-flag word. setItem sets bit 0x1, notifies property 15 and requests a rebind, while
 * invalidateAll sets 0x2. executeBindings consumes both bits and writes the item's name into
 * tvAmount.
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
import com.fennovo.jizhang.widget.TextViewDinFont;
import com.fennovo.jizhang.widget.chart.MyBarChart;

public class SkFamilyBillDetailItemIncomeBindingImpl extends SkFamilyBillDetailItemIncomeBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Four views with ids but no binding expressions go into slots 2 to 5. Slots 0 and 1, the root
    // and tvAmount, come from the layout's binding tags.
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(2131298651, 3);
    sViewsWithIds.put(2131300053, 4);
    sViewsWithIds.put(2131296972, 5);
  }

  /**
   * Every bit is set at first, then the constructor's invalidateAll replaces this with 0x2.
   */
  private long mDirtyFlags = -1;

  public SkFamilyBillDetailItemIncomeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private SkFamilyBillDetailItemIncomeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots 4 and 2 fill the parent's tvBankDesc and tvBank parameters, which the parent does not
    // keep.
    super(bindingComponent, root, 0
        , (MyBarChart) bindings[5]
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[0]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        , (TextViewDinFont) bindings[1]
        );
    // Clears the tags mapBindings used to find the two bound views.
    this.rootLl.setTag(null);
    this.tvAmount.setTag(null);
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
    if (15 == variableId) {
      setItem((DetailItem.CategoryTotalsData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable DetailItem.CategoryTotalsData Item) {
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
    // Flags are read and zeroed together under the lock. A setItem after this point sets 0x1 again
    // and asks for another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemName = null;
    com.fennovo.jizhang.family.detail.DetailItem.CategoryTotalsData item = mItem;

    if ((dirtyFlags & 0x3L) != 0) {



        // For example, after setItem the flags are 0x1, and 0x1 & 0x3 is nonzero, so the name is
        // read. A null item leaves itemName null and empties the text.
        if (item != null) {
          // read item.name
          itemName = item.getName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.tvAmount, itemName);
    }
  }
}
