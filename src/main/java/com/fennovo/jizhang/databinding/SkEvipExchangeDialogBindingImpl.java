/*
 * Implements the exchange dialog binding without any bound expressions. The constructor maps six
 * views and schedules one rebind, whose only effect is clearing the 0x1 bit.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovo.invoice.helper.R;

public class SkEvipExchangeDialogBindingImpl extends SkEvipExchangeDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  @NonNull
  private final RelativeLayout mboundView0;
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Five id-only views fill slots 1 to 5. The constructor gives slot 5 to iconView, 3 to
    // recyclerView, 4 to actionView, 2 to highlightText and 1 to the title argument.
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(2131300251, 2);
    sViewsWithIds.put(2131299354, 3);
    sViewsWithIds.put(2131300206, 4);
    sViewsWithIds.put(R.id.iv_close, 5);
  }

  public SkEvipExchangeDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots, with slot 0 being the root RelativeLayout, the only tagged view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private SkEvipExchangeDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (com.fennovo.jizhang.widget.HighLightTextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit meaning full rebind; hasPendingBindings stays true until executeBindings
        // runs.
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
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // There is nothing to bind, so the pass only resets the flags.
        mDirtyFlags = 0;
    }
  }
}
