/*
 * Implements the tools grid binding, which binds no expressions. The constructor maps five views
 * into the superclass fields, and executeBindings only clears the single full-rebind bit 0x2 that
 * invalidateAll sets. setVariable accepts id 15 through setDiscoverData and rejects every other
 * id.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kwad.sdk.R;

public class SkDiscoverItemToolsGridBindingImpl extends SkDiscoverItemToolsGridBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Id-only views fill slots 1 to 4, which the constructor casts to title, subTitle, viewAll and
    // gridLayout in that order.
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(2131299699, 2);
    sViewsWithIds.put(2131300400, 3);
    sViewsWithIds.put(2131297394, 4);
  }

  public SkDiscoverItemToolsGridBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots; slot 0 is the root toolsGridLl, the only tagged view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private SkDiscoverItemToolsGridBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.fennovo.jizhang.module.find.DiscoverGridViewLayout) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[3]
        );
    this.toolsGridLl.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit meaning full rebind; hasPendingBindings reports true until the next pass
        // clears it.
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
    if (15 == variableId) {
      setDiscoverData((com.fennovo.jizhang.module.discover.SkDiscoverItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setDiscoverData(@Nullable com.fennovo.jizhang.module.discover.SkDiscoverItem DiscoverData) {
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
        // There is nothing to bind, so the pass only resets the flags, after which
        // hasPendingBindings returns false.
        mDirtyFlags = 0;
    }
  }
}
