/*
 * Maps the day-total row's views, tracks changes in a dirty-bit word, and on each rebind copies
 * texts and booleans from the bound DateGroup into the views. setDayTotalItem and invalidateAll
 * each raise a bit and request a rebind. Later the library calls executeBindings, which snapshots
 * and clears the bits under a lock and writes every view if either of the two low bits was set.
 * Only the item reference is observed, so changes inside a DateGroup show up only after the item
 * is set again or the binding is invalidated.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fennovo.jizhang.module.search.SkSearchResult;
import com.fennovo.jizhang.widget.TextViewCustomFont;

public class SkSearchResultDayTotalItemLayoutBindingImpl extends SkSearchResultDayTotalItemLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Gives mapBindings the ids of views that carry no binding expression, together with their slots
   * in the bindings array; slots 7 and 8 are the two LinearLayouts passed to the base constructor.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(2131298666, 7);
    sViewsWithIds.put(2131298670, 8);
  }

  @NonNull
  private final RelativeLayout mboundView0;

  /**
   * A plain view at slot 2 that is shown only when the group has expense; otherwise it is GONE and
   * takes no space.
   */
  @NonNull
  private final View mboundView2;

  /**
   * Bit 0x1 means dayTotalItem changed and 0x2 means a full invalidate; the start value of -1
   * keeps every bit set until the constructor's invalidateAll replaces it with 0x2.
   */
  private long mDirtyFlags = -1L;
  public SkSearchResultDayTotalItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the view tree once and fills a 9-slot array, using the binding tags and
    // sViewsWithIds; no included layouts take part.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private SkSearchResultDayTotalItemLayoutBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (LinearLayout) bindings[7]
      , (LinearLayout) bindings[8]
      , (TextView) bindings[1]
      , (TextViewCustomFont) bindings[4]
      , (TextView) bindings[3]
      , (TextViewCustomFont) bindings[6]
      , (TextView) bindings[5]
      );
    // Clearing the tags removes the binding markers that mapBindings used to find these views, so
    // the tags are free once mapping is done.
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (View) bindings[2];
    this.mboundView2.setTag(null);
    this.subtitleView.setTag(null);
    this.titleView.setTag(null);
    this.incomeView.setTag(null);
    this.dateView.setTag(null);
    this.expenseView.setTag(null);
    // setRootTag stores this binding on the root, so DataBindingUtil.getBinding can find it from
    // the view; invalidateAll then schedules the first bind.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // This is an assignment, not an OR, so a pending 0x1 is dropped; nothing is lost, because 0x2
    // alone still passes the 0x3 test in executeBindings.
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
    // 15 is the binding variable id of the bound item
    if (15 == variableId) {
      setDayTotalItem((SkSearchResult.DateGroup) variable);
    }
    else  {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDayTotalItem(@Nullable SkSearchResult.DateGroup DayTotalItem) {
    this.dayTotalItem = DayTotalItem;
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
    // Copying and zeroing the flags in one locked step means a setter that races with this method
    // is either covered by this pass or raises a fresh bit for the next one.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String dayTotalItemExpenseLabel = null;
    java.lang.String dayTotalItemIncomeText = null;
    boolean dayTotalItemHasExpense = false;
    java.lang.String dayTotalItemExpenseText = null;
    java.lang.String dayTotalItemIncomeLabel = null;
    boolean dayTotalItemHasIncome = false;
    int dayTotalItemHasIncomeViewVISIBLEViewINVISIBLE = 0;
    int dayTotalItemHasExpenseViewVISIBLEViewINVISIBLE = 0;
    int dayTotalItemHasExpenseViewVISIBLEViewGONE = 0;
    java.lang.String dayTotalItemDate = null;
    SkSearchResult.DateGroup dayTotalItem = this.dayTotalItem;

    // A new item (0x1) or a full invalidate (0x2) triggers a complete refresh. With a null item
    // every string stays null and both booleans stay false, so all texts clear, four views go
    // INVISIBLE and mboundView2 goes GONE.
    if ((dirtyFlags & 0x3L) != 0) {

        if (dayTotalItem != null) {
          // read dayTotalItem.expenseLabel
          dayTotalItemExpenseLabel = dayTotalItem.getExpenseLabel();
          // read dayTotalItem.hasIncome
          dayTotalItemHasIncome = dayTotalItem.hasIncome();
          // read dayTotalItem.date
          dayTotalItemDate = dayTotalItem.getDate();
          // read dayTotalItem.incomeText
          dayTotalItemIncomeText = dayTotalItem.getIncomeText();
          // read dayTotalItem.incomeLabel
          dayTotalItemIncomeLabel = dayTotalItem.getIncomeLabel();
          // read dayTotalItem.expenseText
          dayTotalItemExpenseText = dayTotalItem.getExpenseText();
          // read dayTotalItem.hasExpense
          dayTotalItemHasExpense = dayTotalItem.hasExpense();
        }
      if((dirtyFlags & 0x3L) != 0) {
        if(dayTotalItemHasIncome) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(dayTotalItemHasExpense) {
            dirtyFlags |= 0x20L;
            dirtyFlags |= 0x80L;
        }
        else {
            dirtyFlags |= 0x10L;
            dirtyFlags |= 0x40L;
        }
      }

        // read dayTotalItem.hasIncome ? View.VISIBLE : View.INVISIBLE
        dayTotalItemHasIncomeViewVISIBLEViewINVISIBLE = ((dayTotalItemHasIncome) ? (View.VISIBLE) : (View.INVISIBLE));
        // read dayTotalItem.hasExpense ? View.VISIBLE : View.GONE
        dayTotalItemHasExpenseViewVISIBLEViewGONE = ((dayTotalItemHasExpense) ? (View.VISIBLE) : (View.GONE));
        // read dayTotalItem.hasExpense ? View.VISIBLE : View.INVISIBLE
        dayTotalItemHasExpenseViewVISIBLEViewINVISIBLE = ((dayTotalItemHasExpense) ? (View.VISIBLE) : (View.INVISIBLE));
    }
    // Example: a group with expense but no income makes incomeView and titleView VISIBLE with the
    // expense text and label, and makes mboundView2 VISIBLE. subtitleView and dateView become
    // INVISIBLE and keep their space, so the row does not shift.
    if ((dirtyFlags & 0x3L) != 0) {
      this.mboundView2.setVisibility(dayTotalItemHasExpenseViewVISIBLEViewGONE);
      // expenseView is the only view here whose content does not depend on hasExpense or
      // hasIncome; it always shows the group's date.
      TextViewBindingAdapter.setText(this.expenseView, dayTotalItemDate);
      TextViewBindingAdapter.setText(this.incomeView, dayTotalItemExpenseText);
      this.incomeView.setVisibility(dayTotalItemHasExpenseViewVISIBLEViewINVISIBLE);
      TextViewBindingAdapter.setText(this.titleView, dayTotalItemExpenseLabel);
      this.titleView.setVisibility(dayTotalItemHasExpenseViewVISIBLEViewINVISIBLE);
      TextViewBindingAdapter.setText(this.subtitleView, dayTotalItemIncomeText);
      this.subtitleView.setVisibility(dayTotalItemHasIncomeViewVISIBLEViewINVISIBLE);
      // dateView shows the income label and, like subtitleView, is hidden with INVISIBLE when the
      // group has no income.
      TextViewBindingAdapter.setText(this.dateView, dayTotalItemIncomeLabel);
      this.dateView.setVisibility(dayTotalItemHasIncomeViewVISIBLEViewINVISIBLE);
    }
  }
}
