/*
 * Shows a YearBillCard.AverageExpensesData on the average expenses card. setAverage stores the
 * data and sets a dirty bit, and executeBindings copies its tip, average text and daily label into
 * three text views. No local fields are observed, so changes inside the data object appear only
 * after setAverage or invalidateAll is called again. A null object blanks all three texts.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;

public class SkBillYearItemAverageExpensesBindingImpl extends SkBillYearItemAverageExpensesBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Id-mapped views fill slots 4 to 8; slots 0 to 3 are the root and three tagged text views,
   * giving the 9 slots requested from mapBindings.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(2131297884, 4);
    sViewsWithIds.put(2131298781, 5);
    sViewsWithIds.put(2131298632, 6);
    sViewsWithIds.put(R.id.iv_arrow, 7);
    sViewsWithIds.put(2131300245, 8);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  @NonNull
  private final com.fennovo.jizhang.module.bill.year.view.YearBillFontTextView mboundView1;

  public SkBillYearItemAverageExpensesBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private SkBillYearItemAverageExpensesBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[7]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
        , (android.widget.LinearLayout) bindings[6]
        , (android.view.View) bindings[5]
        , (com.fennovo.jizhang.module.bill.year.view.YearBillTextView) bindings[2]
        , (android.widget.TextView) bindings[8]
        , (com.fennovo.jizhang.module.bill.year.view.YearBillFontTextView) bindings[1]
        );

    // The root and the tip view have no public field in the base class, so they are kept here for
    // executeBindings.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);

    this.mboundView1 = (com.fennovo.jizhang.module.bill.year.view.YearBillFontTextView) bindings[3];
    this.mboundView1.setTag(null);

    this.amountText.setTag(null);
    this.labelText.setTag(null);
    setRootTag(root);
    // Starts with the invalidate bit so the first rebind writes the texts, which are null if no
    // data has been set.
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
    // Uses id 15, the same one that setAverage notifies; unknown ids return false.
    if (15 == variableId) {
      setAverage((com.fennovo.jizhang.module.bill.year.YearBillCard.AverageExpensesData) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAverage(
      @Nullable com.fennovo.jizhang.module.bill.year.YearBillCard.AverageExpensesData Average) {
    this.mAverage = Average;
    synchronized (this) {
      // OR keeps an outstanding 0x2 invalidate bit; executeBindings treats both bits alike through
      // the 0x3 mask.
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
    // Snapshotting and clearing under the lock means a concurrent setAverage is either picked up
    // in this pass or leaves a bit for the next one.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String averageTip = null;
    java.lang.String averageAverageText = null;
    java.lang.String averageDailyLabel = null;
    com.fennovo.jizhang.module.bill.year.YearBillCard.AverageExpensesData average = mAverage;

    if ((dirtyFlags & 0x3L) != 0) {

      // Null data leaves all three strings null, so the texts are emptied.
      if (average != null) {
        // read average.tip
        averageTip = average.getTip();
        // read average.averageText
        averageAverageText = average.getAverageText();
        // read average.dailyLabel
        averageDailyLabel = average.getDailyLabel();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // tip goes to the private view in slot 3, averageText to amountText, and dailyLabel to
      // labelText.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, averageTip);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, averageAverageText);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, averageDailyLabel);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): average
    flag 1 (0x2L): null
    flag mapping end*/
}
