/*
 * Stores the callback and view model and records that they changed, but executeBindings clears the
 * dirty bits without writing to any view. setCallback marks 0x1, setViewModel marks 0x2 and also
 * notifies property listeners for viewModel, and invalidateAll sets 0x4. setVariable routes both
 * ids, so either variable can also be set by id.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovo.invoice.helper.BR;
import com.fennovo.jizhang.R;

/**
 * Finds the views of sk_assets_manager_fragment: the root carries the tag
 * layout/sk_assets_manager_fragment_0, the other views are found by their ids. The layout has no
 * expressions; the variables are kept for the code that reads them.
 */
public class SkAssetsManagerFragmentBindingImpl extends SkAssetsManagerFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.llNoNet, 1);
    // Slots 1 and 2 match the cast order in the private constructor; slot 0 is the root.
    sViewsWithIds.put(R.id.rvAssets, 2);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * The bits are 0x1 callback set, 0x2 view model set and 0x4 full invalidation; -1 holds until
   * the constructor's invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public SkAssetsManagerFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root, llNoNet and rvAssets.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private SkAssetsManagerFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces any pending bits with the full-invalidation bit.
      mDirtyFlags = 0x4L;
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
    boolean variableSet = true;
    // The callback id is read from com.fennovo.jizhang.BR and the view model id from the imported
    // BR. An id matching neither stores nothing and returns false.
    if (com.fennovo.jizhang.BR.callback == variableId) {
      // No cast is needed, since the variable is typed Object.
      setCallback(variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((com.fennovo.jizhang.module.assets.SkAssetsMgrViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCallback(@Nullable java.lang.Object callback) {
    this.mCallback = callback;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable com.fennovo.jizhang.module.assets.SkAssetsMgrViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Only the view model notifies property listeners; setCallback just marks its bit.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is observed, so no change is claimed.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears the pending bits; no view depends on either variable.
      mDirtyFlags = 0;
    }
  }
}
