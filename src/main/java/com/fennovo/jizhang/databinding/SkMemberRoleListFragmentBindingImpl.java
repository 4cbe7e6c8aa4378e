/*
 * Locates the twelve named views of sk_member_role_list_fragment plus its LinearLayout root, and
 * hands them to the abstract parent's constructor in a fixed slot order. The layout has no
 * variables or expressions. Binding therefore amounts to one dirty bit, which invalidateAll sets
 * and executeBindings clears.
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
 * Finds the views of sk_member_role_list_fragment: the root carries the tag
 * layout/sk_member_role_list_fragment_0, the other views are found by their ids.
 */
public class SkMemberRoleListFragmentBindingImpl extends SkMemberRoleListFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Each id maps to the array slot its view lands in, and slot 0 is kept for the root, so
    // numbering starts at 1. Adding a view needs a new slot here, a larger count in mapBindings
    // and a matching cast in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.MemberSelected1Iv, 1);
    sViewsWithIds.put(R.id.MemberSelected2Iv, 2);
    sViewsWithIds.put(R.id.MemberSelected3Iv, 3);
    sViewsWithIds.put(R.id.adminRow, 4);
    sViewsWithIds.put(R.id.editIcon, 5);
    sViewsWithIds.put(R.id.flTest, 6);
    sViewsWithIds.put(R.id.guestRow, 7);
    sViewsWithIds.put(R.id.memberRow, 8);
    sViewsWithIds.put(R.id.roleSelectGap, 9);
    sViewsWithIds.put(R.id.roleSelectLl1, 10);
    sViewsWithIds.put(R.id.space_view, 11);
    sViewsWithIds.put(R.id.view_mask, 12);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  private long mDirtyFlags = -1L;

  public SkMemberRoleListFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is one more than the highest slot (12), so the array covers the root and every id in the
    // table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private SkMemberRoleListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the slot numbers above; a view whose real type differs from its cast throws
    // ClassCastException during construction.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.view.View) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.FrameLayout) bindings[6]
        , (android.view.View) bindings[7]
        , (android.view.View) bindings[8]
        , (android.view.View) bindings[9]
        , (android.view.View) bindings[10]
        , (android.view.View) bindings[11]
        , (android.view.View) bindings[12]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Called last so that the rebind it requests sees all fields set.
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
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing in the layout depends on data, so clearing the flags is the whole update.
      mDirtyFlags = 0;
    }
  }
}
