/*
 * Maps the urgent-commit layout into a nine-slot array, with the root at 0 and eight id'd views at
 * 1 to 8, and passes those views to the base fields. The layout has no variables or observed
 * fields, so its one dirty bit only marks that a pass is due. executeBindings clears that bit
 * without updating any view.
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
 * Finds the views of sk_fragment_urgent_commit: the root carries the tag
 * layout/sk_fragment_urgent_commit_0, the other views are found by their ids.
 */
public class SkFragmentUrgentCommitBindingImpl extends SkFragmentUrgentCommitBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The ids space_view and tv_title are snake-case while their fields are camel-case. The slot
    // number, not the name, links each id to its field.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bottomLayout, 1);
    sViewsWithIds.put(R.id.cancelBtn, 2);
    sViewsWithIds.put(R.id.commitBtnTv, 3);
    sViewsWithIds.put(R.id.emailEdt, 4);
    sViewsWithIds.put(R.id.phoneNumber, 5);
    sViewsWithIds.put(R.id.rootLayout, 6);
    sViewsWithIds.put(R.id.space_view, 7);
    sViewsWithIds.put(R.id.tv_title, 8);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  private long mDirtyFlags = -1L;

  public SkFragmentUrgentCommitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 is the slot count: one root plus the eight entries above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private SkFragmentUrgentCommitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (com.fennovo.jizhang.common.widget.EditTextPlus) bindings[4]
        , (com.fennovo.jizhang.common.widget.EditTextPlus) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (android.view.View) bindings[7]
        , (android.widget.TextView) bindings[8]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's layout tag is cleared once mapping is done, and the binding is then stored as the
    // root's tag.
    this.mboundView0.setTag(null);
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables exist, so every id is rejected.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Never asks for a rebind, since no slot is registered.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
