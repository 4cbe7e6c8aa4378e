/*
 * Maps the inflated privacy-info layout onto the nine view fields of its parent binding, and then
 * has nothing to bind: there are no variables and no observed fields, so a rebind only clears the
 * dirty flag. The constructor collects all the views in one pass, with the root at index 0 and
 * each id at the index given in the table. It passes indices 1 to 9 to the parent and then
 * schedules a first rebind.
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
 * Finds the views of sk_fragment_privacyinfo: the root carries the tag
 * layout/sk_fragment_privacyinfo_0, the other views are found by their ids.
 */
public class SkFragmentPrivacyinfoBindingImpl extends SkFragmentPrivacyinfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The value stored for each id is the slot that mapBindings fills in the bindings array. Slot
    // 0 is kept for the root, so these values run from 1 to 9.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.contentLayout, 1);
    sViewsWithIds.put(R.id.dataCollectItem, 2);
    sViewsWithIds.put(R.id.dataShareItem, 3);
    sViewsWithIds.put(R.id.deviceDataItem, 4);
    sViewsWithIds.put(R.id.fgaItem, 5);
    sViewsWithIds.put(R.id.gpsItem, 6);
    sViewsWithIds.put(R.id.notificationHistoryItem, 7);
    sViewsWithIds.put(R.id.notificationItem, 8);
    sViewsWithIds.put(R.id.sensorItem, 9);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  private long mDirtyFlags = -1L;

  public SkFragmentPrivacyinfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has ten slots: the root plus the nine ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private SkFragmentPrivacyinfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 passed up is the number of observed local fields; this layout watches none.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.view.View) bindings[2]
        , (android.view.View) bindings[3]
        , (android.view.View) bindings[4]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[6]
        , (android.view.View) bindings[7]
        , (android.view.View) bindings[8]
        , (android.view.View) bindings[9]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // This leaves mDirtyFlags at 0x1, so hasPendingBindings reports true until executeBindings
    // runs.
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
    // No variable ids are known here, so every setVariable call is refused with false and stores
    // nothing.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // With no expressions to evaluate, clearing the flag is the whole rebind, and
      // hasPendingBindings turns false.
      mDirtyFlags = 0;
    }
  }
}
