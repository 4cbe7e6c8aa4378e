/*
 * Concrete binding for the calendar fragment. Its public constructor scans the inflated hierarchy
 * once with mapBindings, then casts the array slots into the parent's nine view fields. The layout
 * binds no variables, so setVariable and onFieldChange always return false, and executeBindings
 * only clears the dirty bit that invalidateAll set.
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
 * Finds the views of sk_applet_ledger_calendar_fragment: the root carries the tag
 * layout/sk_applet_ledger_calendar_fragment_0, the other views are found by their ids.
 */
public class SkAppletLedgerCalendarFragmentBindingImpl extends SkAppletLedgerCalendarFragmentBinding {

  /**
   * The layout binds no included layouts, so mapBindings gets null for them.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the numbering
    // starts at 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.calendar, 1);
    sViewsWithIds.put(R.id.calendarAddBtn, 2);
    sViewsWithIds.put(R.id.flBudget, 3);
    sViewsWithIds.put(R.id.llBudget, 4);
    sViewsWithIds.put(R.id.llBudgetEmpty, 5);
    sViewsWithIds.put(R.id.recyclerView, 6);
    sViewsWithIds.put(R.id.rlNoTask, 7);
    sViewsWithIds.put(R.id.subtitleText, 8);
    sViewsWithIds.put(R.id.tvBudget, 9);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  private long mDirtyFlags = -1L;

  public SkAppletLedgerCalendarFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size is 10: the root slot plus the nine ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private SkAppletLedgerCalendarFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.haibin.calendarview.CalendarView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.widget.RelativeLayout) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The layout's tag is cleared from the root, and setRootTag then stores this binding on the
    // root so DataBindingUtil.getBinding can find it later.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // A single bit is enough, because 0x1 stands for a full rebind when there are no variables.
      mDirtyFlags = 0x1L;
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
    // This layout has no variables, so every id is reported as not taken.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing needs binding. Resetting to 0 makes hasPendingBindings return false until the next
      // invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
