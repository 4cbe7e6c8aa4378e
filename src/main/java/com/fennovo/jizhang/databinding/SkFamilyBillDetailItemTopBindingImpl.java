/*
 * Binds a DetailItem.MonthSurplus to the sk_family_bill_detail_item_top layout. The constructor
 * maps the root and thirteen views by id into a fourteen-slot array, passes slots 1 to 13 to the
 * base class and schedules a first pass. setItem stores the record, sets bit 0x1 and asks for a
 * rebind. executeBindings takes and clears the flags under the lock and writes the record's title
 * and two surplus texts into three TextViews. Bit 0x2 marks a full rebind from invalidateAll.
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
 * Finds the views of sk_family_bill_detail_item_top: the root carries the tag
 * layout/sk_family_bill_detail_item_top_0, the other views are found by their ids. The layout has
 * no expressions; the variables are kept for the code that reads them.
 */
public class SkFamilyBillDetailItemTopBindingImpl extends SkFamilyBillDetailItemTopBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The slot numbers follow the put order here and must equal the cast positions in the private
    // constructor.
    sViewsWithIds.put(R.id.avatarView, 1);
    sViewsWithIds.put(R.id.avatarView2, 2);
    sViewsWithIds.put(R.id.expandableLayout, 3);
    sViewsWithIds.put(R.id.headerLayout, 4);
    sViewsWithIds.put(R.id.chartBar1, 5);
    sViewsWithIds.put(R.id.chartBar2, 6);
    sViewsWithIds.put(R.id.layoutRoot, 7);
    sViewsWithIds.put(R.id.tv_amount, 8);
    sViewsWithIds.put(R.id.tvArrow, 9);
    sViewsWithIds.put(R.id.tv_title, 10);
    sViewsWithIds.put(R.id.tvSubTitle, 11);
    sViewsWithIds.put(R.id.tv_surplus, 12);
    sViewsWithIds.put(R.id.tvSurplusTitle, 13);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Holds -1 until the constructor's invalidateAll replaces it with 0x2.
   */
  private long mDirtyFlags = -1L;

  public SkFamilyBillDetailItemTopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 is the root plus the thirteen ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private SkFamilyBillDetailItemTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
        , (android.view.View) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (com.fennovo.jizhang.module.bill.subview.BillHorizontalBarItem) bindings[5]
        , (com.fennovo.jizhang.module.bill.subview.BillHorizontalBarItem) bindings[6]
        , (android.widget.RelativeLayout) bindings[7]
        , (com.fennovo.jizhang.widget.TextViewDinFont) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (com.fennovo.jizhang.widget.TextViewDinFont) bindings[12]
        , (android.widget.TextView) bindings[13]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 marks a full rebind, and setItem adds bit 0x1.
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
    // Only the item id from com.fennovo.invoice.helper.BR is accepted. A value that is not a
    // MonthSurplus throws ClassCastException.
    if (BR.item == variableId) {
      setItem((com.fennovo.jizhang.family.detail.DetailItem.MonthSurplus) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.fennovo.jizhang.family.detail.DetailItem.MonthSurplus item) {
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners are told that item changed before requestRebind schedules executeBindings.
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
      // The flags are read and reset together under the lock, so a setItem during this pass leaves
      // a new bit for the next rebind.
      mDirtyFlags = 0;
    }
    com.fennovo.jizhang.family.detail.DetailItem.MonthSurplus item = mItem;
    java.lang.String itemTitleGet = null;
    java.lang.String itemMonthSurplusTextGet = null;
    java.lang.String itemLastMonthSurplusTextGet = null;

    // Example: invalidateAll gives 0x2 and setItem adds 0x1, so a pass sees 0x3. Either bit alone
    // also passes the 0x3 mask, so a full rebind with a null item still writes null to all three
    // views.
    if ((dirtyFlags & 0x3L) != 0) {

        if (item != null) {
          // read item.title_get, item.monthSurplusText_get, item.lastMonthSurplusText_get
          itemTitleGet = item.getTitle_get();
          itemMonthSurplusTextGet = item.getMonthSurplusText_get();
          itemLastMonthSurplusTextGet = item.getLastMonthSurplusText_get();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // The title goes to tvTitle, the current month's surplus text to tvSurplus and the last
      // month's surplus text to tvAmount.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemTitleGet);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSurplus, itemMonthSurplusTextGet);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, itemLastMonthSurplusTextGet);
    }
  }
}
