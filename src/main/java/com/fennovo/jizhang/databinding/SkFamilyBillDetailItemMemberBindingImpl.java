/*
 * Concrete binding for the member row. It maps five view slots and does nothing else at bind time,
 * since no variables are bound. The dirty-flag word has one bit, set by invalidateAll and cleared
 * by executeBindings, and it only serves hasPendingBindings.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.family.views.CustomSwitchView;
import com.fennovo.jizhang.family.views.PieChartView;

public class SkFamilyBillDetailItemMemberBindingImpl extends SkFamilyBillDetailItemMemberBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Four id-only views go into slots 1 to 4; slot 0, the root, comes from the layout's binding
    // tag.
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(2131297112, 2);
    sViewsWithIds.put(com.fennovo.ad.gm.R.id.tv_empty, 3);
    sViewsWithIds.put(2131297162, 4);
  }

  /**
   * Every bit is set at first; the constructor's invalidateAll replaces this with 0x1.
   */
  private long mDirtyFlags = -1;

  public SkFamilyBillDetailItemMemberBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private SkFamilyBillDetailItemMemberBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (CustomSwitchView) bindings[2]
        , (PieChartView) bindings[4]
        , (LinearLayout) bindings[0]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        );
    this.rootLl.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // No variable is stored, and every call returns true.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only clears the pending flag, so hasPendingBindings turns false after a pass.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
