/*
 * Fills the start card from a YearBillCard.DayCountData. setBegin stores it and flags it dirty,
 * and executeBindings writes its days and tip strings into two text views kept in this class. With
 * no observed local fields, only setBegin or invalidateAll trigger a new pass, and a null object
 * clears both texts.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;

public class SkBillYearItemBeginBindingImpl extends SkBillYearItemBeginBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Seven id-mapped views take slots 3 to 9, after the root and two tagged text views in slots 0
   * to 2, so mapBindings builds 10 slots.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(2131296978, 3);
    sViewsWithIds.put(2131298654, 4);
    sViewsWithIds.put(2131297884, 5);
    sViewsWithIds.put(2131298781, 6);
    sViewsWithIds.put(2131298632, 7);
    sViewsWithIds.put(R.id.iv_arrow, 8);
    sViewsWithIds.put(2131300245, 9);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  @NonNull
  private final com.fennovo.jizhang.module.bill.year.view.YearBillTextView mboundView1;

  @NonNull
  private final com.fennovo.jizhang.module.bill.year.view.YearBillFontTextView mboundView2;

  public SkBillYearItemBeginBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private SkBillYearItemBeginBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.fennovo.jizhang.module.bill.year.view.YearBillFontTextView) bindings[3]
        , (android.widget.ImageView) bindings[8]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[4]
        , (android.view.View) bindings[6]
        , (com.fennovo.jizhang.module.bill.year.view.YearBillFontTextView) bindings[9]
        );

    // The root and both bound text views are private here because the base class has no fields for
    // them.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);

    this.mboundView1 = (com.fennovo.jizhang.module.bill.year.view.YearBillTextView) bindings[1];
    this.mboundView1.setTag(null);

    this.mboundView2 = (com.fennovo.jizhang.module.bill.year.view.YearBillFontTextView) bindings[2];
    this.mboundView2.setTag(null);

    setRootTag(root);
    // The 0x2 bit set here lets the first pass run before setBegin is called, writing null into
    // both texts.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 15 is the one that setBegin notifies; any other id is not a variable of this layout and
    // returns false.
    if (15 == variableId) {
      setBegin((com.fennovo.jizhang.module.bill.year.YearBillCard.DayCountData) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBegin(
      @Nullable com.fennovo.jizhang.module.bill.year.YearBillCard.DayCountData Begin) {
    this.mBegin = Begin;
    synchronized (this) {
      // OR rather than assignment keeps a pending full-invalidate bit; either bit passes the 0x3
      // test.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable is registered, so the base class has no field to route here.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copying and clearing together under the lock keeps a setBegin made during the pass from
      // being dropped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String beginDays = null;
    com.fennovo.jizhang.module.bill.year.YearBillCard.DayCountData begin = mBegin;
    java.lang.String beginTip = null;

    if ((dirtyFlags & 0x3L) != 0) {

      // Both getters run only on a non-null object; otherwise the strings stay null.
      if (begin != null) {
        // read begin.days
        beginDays = begin.getDays();
        // read begin.tip
        beginTip = begin.getTip();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // days goes to the YearBillTextView in slot 1 and tip to the font text view in slot 2.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, beginDays);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beginTip);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): begin
    flag 1 (0x2L): null
    flag mapping end*/
}
