/*
 * Concrete binding for the expenses-trend row. It maps eight view slots, wraps the FrameLayout
 * root as mboundView0 and tracks changes in a dirty-flag word. setItem marks bit 0x1 and requests
 * a rebind, and invalidateAll sets 0x2. executeBindings reads the flags once and copies the item's
 * average, total, date and daily maximum into four text views. The line chart and rootLl get no
 * bound values here.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.common.widget.chart.MyLineChart;
import com.fennovo.jizhang.family.detail.DetailItem;
import com.fennovo.jizhang.widget.TextViewDinFont;

public class SkFamilyBillDetailItemExpensesTrendBindingImpl extends SkFamilyBillDetailItemExpensesTrendBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These three views have ids but no binding expressions. Slots 0 to 4 come from the layout's
    // binding tags, making eight slots in all.
    sViewsWithIds.put(R.id.rootLl, 5);
    sViewsWithIds.put(R.id.tv_title, 6);
    sViewsWithIds.put(R.id.lineChart, 7);
  }

  /**
   * Root FrameLayout, held so its binding tag can be cleared; the parent class does not expose it.
   */
  @NonNull
  private final FrameLayout mboundView0;

  private long mDirtyFlags = -1;

  public SkFamilyBillDetailItemExpensesTrendBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private SkFamilyBillDetailItemExpensesTrendBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Argument order follows the parent constructor: slot 6 fills the unstored tvSubTitle
    // parameter, and slot 2 becomes tvTitle.
    super(bindingComponent, root, 0
        , (MyLineChart) bindings[7]
        , (LinearLayout) bindings[5]
        , (TextViewDinFont) bindings[3]
        , (TextViewDinFont) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[6]
        , (TextViewDinFont) bindings[4]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.avgPrice.setTag(null);
    this.dayMax.setTag(null);
    this.tvTitle.setTag(null);
    this.tvTotal.setTag(null);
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
    // Id 15 is the only variable accepted. The cast throws ClassCastException if another type is
    // passed under that id.
    if (15 == variableId) {
      setItem((DetailItem.DailySummary) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable DetailItem.DailySummary Item) {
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
    // Snapshot and reset under the lock, so a setItem during binding sets a new bit and triggers
    // another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String average = null;
    java.lang.String itemTotal = null;
    java.lang.String itemDate = null;
    com.fennovo.jizhang.family.detail.DetailItem.DailySummary item = mItem;
    java.lang.String dayMax = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null item, for example after setItem(null), all four strings stay null and the
        // text views are emptied.
        if (item != null) {
          // read item.average
          average = item.getAverage();
          // read item.total
          itemTotal = item.getTotal();
          // read item.date
          itemDate = item.getDate();
          // read item.dayMax
          dayMax = item.getDayMax();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.avgPrice, average);
      // The local String dayMax shadows the view field, so the view is reached through
      // this.dayMax.
      TextViewBindingAdapter.setText(this.dayMax, dayMax);
      TextViewBindingAdapter.setText(this.tvTitle, itemDate);
      TextViewBindingAdapter.setText(this.tvTotal, itemTotal);
    }
  }
}
