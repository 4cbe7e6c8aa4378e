/*
 * Concrete binding for the detail-list select layout. Its constructor finds views under the
 * inflated root through mapBindings, hands three of them to the parent's fields, and then
 * schedules a first rebind. There are no variables or observed fields, so the dirty-flag cycle
 * only records that the initial bind was requested and clears that record when the bind runs.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.jizhang.R;

public class SkLedgerDetailListSelectViewBindingImpl extends SkLedgerDetailListSelectViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slot 0 holds the root view, so the
    // three ids take slots 1 to 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131300384, 1);
    sViewsWithIds.put(R.id.ll_content, 2);
    sViewsWithIds.put(2131299347, 3);
  }
  // views
  @NonNull
  private final FrameLayout mboundView0;

  public SkLedgerDetailListSelectViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: the root plus the three mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private SkLedgerDetailListSelectViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of zero means nothing is observed. Slot 2 becomes llContent, slot 3
    // becomes rvDetailList and slot 1 becomes headerView.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[2]
        , (RecyclerView) bindings[3]
        , (View) bindings[1]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag. Once it is set, hasPendingBindings reports true until
        // executeBindings runs.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every variable id, but nothing is stored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // There is nothing to bind, so executing only clears the pending state.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): null
    flag mapping end*/
}
