/*
 * Fills the fields of the abstract binding in one walk over the inflated tree. A static table maps
 * each view id to a slot in an array, mapBindings fills that array, and the private constructor
 * casts each slot to its field type. The layout has no variables or expressions, so the rebind
 * cycle only sets and clears a dirty flag.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;

/**
 * Finds the views of sk_year_bill_share_total_detail_layout: the root carries the tag
 * layout/sk_year_bill_share_total_detail_layout_0, the other views are found by their ids.
 */
public class SkYearBillShareTotalDetailLayoutBindingImpl extends SkYearBillShareTotalDetailLayoutBinding {

  /**
   * No other layouts are included, so mapBindings gets no include table.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 1 to 36 follow the parameter order of the abstract constructor. Slot 0 is kept for the
    // root, which is found by its tag rather than by an id. Changing a number here without moving
    // the matching cast below hands a field the wrong view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.barChart, 1);
    sViewsWithIds.put(R.id.curveChart, 2);
    sViewsWithIds.put(R.id.ivShareTips, 3);
    sViewsWithIds.put(R.id.photoView, 4);
    sViewsWithIds.put(R.id.rvTopList, 5);
    sViewsWithIds.put(R.id.shareImage, 6);
    sViewsWithIds.put(R.id.tvAccount1, 7);
    sViewsWithIds.put(R.id.tvAccount10, 8);
    sViewsWithIds.put(R.id.tvAccount2, 9);
    sViewsWithIds.put(R.id.tvAccount3, 10);
    sViewsWithIds.put(R.id.tvAccount4, 11);
    sViewsWithIds.put(R.id.tvAccount5, 12);
    sViewsWithIds.put(R.id.tvAccount6, 13);
    sViewsWithIds.put(R.id.tvAccount7, 14);
    sViewsWithIds.put(R.id.tvAccount8, 15);
    sViewsWithIds.put(R.id.tvAccount9, 16);
    sViewsWithIds.put(R.id.tvChartDesc, 17);
    sViewsWithIds.put(R.id.tvName1, 18);
    sViewsWithIds.put(R.id.tvName10, 19);
    sViewsWithIds.put(R.id.tvName2, 20);
    sViewsWithIds.put(R.id.tvName3, 21);
    sViewsWithIds.put(R.id.tvName4, 22);
    sViewsWithIds.put(R.id.tvName5, 23);
    sViewsWithIds.put(R.id.tvName6, 24);
    sViewsWithIds.put(R.id.tvName7, 25);
    sViewsWithIds.put(R.id.tvName8, 26);
    sViewsWithIds.put(R.id.tvName9, 27);
    sViewsWithIds.put(R.id.tvShareAmount, 28);
    sViewsWithIds.put(R.id.tvShareBadge, 29);
    sViewsWithIds.put(R.id.tvShareDays, 30);
    sViewsWithIds.put(R.id.tvShareExpCount, 31);
    sViewsWithIds.put(R.id.tvShareIncCount, 32);
    sViewsWithIds.put(R.id.tvShareKeyword, 33);
    sViewsWithIds.put(R.id.tvShareTally, 34);
    sViewsWithIds.put(R.id.tvShareTips, 35);
    sViewsWithIds.put(R.id.tvShareTitle, 36);
  }

  /**
   * The root LinearLayout is held so its tag can be cleared. The cast below requires the layout
   * root to be a LinearLayout.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Starts with all bits set; the constructor's call to invalidateAll narrows it to 0x1 at once.
   */
  private long mDirtyFlags = -1L;

  public SkYearBillShareTotalDetailLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 37 is the array size: slot 0 for the root plus the 36 slots in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
  }

  private SkYearBillShareTotalDetailLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.fennovo.jizhang.widget.chart.MyBarChart) bindings[1]
        , (com.fennovo.jizhang.widget.chart.SkYearBillCurveChart) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[29]
        , (android.widget.TextView) bindings[30]
        , (android.widget.TextView) bindings[31]
        , (android.widget.TextView) bindings[32]
        , (android.widget.TextView) bindings[33]
        , (android.widget.TextView) bindings[34]
        , (android.widget.TextView) bindings[35]
        , (android.widget.TextView) bindings[36]
        );
    // Clears the marker tag the root carried while its views were mapped. setRootTag then stores
    // this binding on the root, so a later bind on the same view finds it.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so the first rebind pass runs; with nothing to bind, that pass only
    // clears the flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The flag is written under the lock so that a rebind on the UI thread and a caller on
      // another thread see the same value.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any non-zero flag, including the starting -1L, counts as pending until executeBindings
      // resets it to 0.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every variable id because the layout declares no variables, so a caller
    // can tell that its value was not taken.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is observed (the local field count is 0), so no change can call for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only resets the flag; there are no expressions to evaluate and no views to update.
      mDirtyFlags = 0;
    }
  }
}
