/*
 * Concrete binding for ledger_fragment_export. mapBindings fills a 13-slot array: slot 0 is the
 * root LinearLayout, and slots 1 to 12 are the views mapped by id, passed up to the parent
 * constructor. With no variables and no observed fields, mDirtyFlags only records whether the
 * rebind requested by invalidateAll has run. executeBindings clears it without touching any view.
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
 * Finds the views of ledger_fragment_export: the root carries the tag layout/ledger_fragment_export_0, the other views are found by
 * their ids.
 */
public class LedgerFragmentExportBindingImpl extends LedgerFragmentExportBinding {

  /**
   * No included layouts, so mapBindings receives null for them.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot numbers must match the casts in the private constructor. For example,
    // R.id.layoutContent goes to slot 9, and bindings[9] is passed as the TextView layoutContent.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.a, 1);
    sViewsWithIds.put(R.id.b, 2);
    sViewsWithIds.put(R.id.btnExport, 3);
    sViewsWithIds.put(R.id.c, 4);
    sViewsWithIds.put(R.id.d, 5);
    sViewsWithIds.put(R.id.e, 6);
    sViewsWithIds.put(R.id.f, 7);
    sViewsWithIds.put(R.id.layoutBeginTime, 8);
    sViewsWithIds.put(R.id.layoutContent, 9);
    sViewsWithIds.put(R.id.layoutEndTime, 10);
    sViewsWithIds.put(R.id.tvBeginTime, 11);
    sViewsWithIds.put(R.id.tvEndTime, 12);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Starts at -1L, with every bit set, so a rebind counts as pending before invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public LedgerFragmentExportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is the root slot plus the 12 views mapped by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private LedgerFragmentExportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observable field is registered, so onFieldChange is never given a slot to
    // handle.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.view.View) bindings[3]
        , (android.view.View) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.view.View) bindings[6]
        , (android.view.View) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root tag that mapBindings used. setRootTag then attaches this binding to the root
    // so bind() on that view can find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only bit this binding uses.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Non-zero until executeBindings clears the mask.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables, so every id is rejected with false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no change can mark the binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears the mask under the lock; no view is written.
      mDirtyFlags = 0;
    }
  }
}
