/*
 * Concrete binding for the sound settings layout: it maps the root and two switches into three
 * slots and carries no expressions. Its dirty flags only record whether the first pass has run,
 * and executeBindings clears them without changing any view.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;

public class SkSoundManagerFragmentBindingImpl extends SkSoundManagerFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The switches take slots 1 and 2 by id and the root takes slot 0, which is why mapBindings is
    // given three slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.soundSwitch, 1);
    sViewsWithIds.put(R.id.vibrateSwitch, 2);
  }

  public SkSoundManagerFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private SkSoundManagerFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (com.fennovo.jizhang.module.me.mine2.SwitchCompatDefault) bindings[1]
        , (com.fennovo.jizhang.module.me.mine2.SwitchCompatDefault) bindings[2]
        );
    // Clears the root's binding tag once mapping has read it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit stands for the whole layout because there are no variables or observables
        // to track separately.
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
    // This layout declares no variables, so the id and value are ignored.
    return true;
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing the flags ends the pending state, so hasPendingBindings returns false
        // afterwards.
        mDirtyFlags = 0;
    }
  }
  // dirty bits: 0x1 full rebind
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
