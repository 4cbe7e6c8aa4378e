/*
 * Maps the inflated layout onto the typed fields of its binding base class and tracks a single
 * dirty flag. The public constructor asks mapBindings to fill a seven-slot array: slot 0 holds the
 * root LinearLayout, and slots 1 to 6 hold the views listed in sViewsWithIds. The private
 * constructor passes slots 1 to 6 to the superclass in that order. The layout binds no variables
 * or observables, so a rebind only clears the flag.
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
 * Finds the views of ledger_fragment_category_account_detail: the root carries the tag layout/ledger_fragment_category_account_detail_0, the other views are found by
 * their ids.
 */
public class LedgerFragmentCategoryAccountDetailBindingImpl extends LedgerFragmentCategoryAccountDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Each number is a slot in the bindings array, and the casts in the private constructor read
    // the same slots, so an id and its index must change together.
    sViewsWithIds.put(R.id.itemsList, 1);
    sViewsWithIds.put(R.id.appBarLayout, 2);
    sViewsWithIds.put(R.id.footer, 3);
    sViewsWithIds.put(R.id.contentLayout, 4);
    sViewsWithIds.put(R.id.refreshLayout, 5);
    sViewsWithIds.put(R.id.summaryText, 6);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * All bits are set at first, so the binding counts as pending before invalidateAll narrows the
   * value to bit 0.
   */
  private long mDirtyFlags = -1L;

  public LedgerFragmentCategoryAccountDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size of 7 is the root plus the six ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private LedgerFragmentCategoryAccountDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A count of 0 local fields means no observable is watched, which is why onFieldChange always
    // returns false.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (com.google.android.material.appbar.AppBarLayout) bindings[2]
        , (com.scwang.smartrefresh.layout.footer.ClassicsFooter) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
        , (android.widget.TextView) bindings[6]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The layout tag is needed only while mapBindings locates the root, so it is cleared;
    // setRootTag then records this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0 is the only flag. requestRebind schedules executeBindings, which sets it back to 0.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Returns true from construction until the first executeBindings run.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables, so every id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // There are no values to write into views, so clearing the flag is the whole rebind.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
