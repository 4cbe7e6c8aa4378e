/*
 * Binds sc_fragment_paying, whose root LinearLayout directly includes two child layouts whose
 * bindings this class owns and drives. The constructor maps three slots, links both included
 * bindings to itself, then calls invalidateAll so a first pass is scheduled. Invalidation, pending
 * checks and executeBindings each carry on into both included bindings, so work is pending while
 * this binding's single dirty word or either child has any.
 */
package com.fennovo.starclass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovo.invoice.helper.BR;
import com.fennovo.starclass.R;

/**
 * Finds the views of sc_fragment_paying: the root carries the tag layout/sc_fragment_paying_0, the other views are found by
 * their ids. The layout has no expressions; the variables are kept for the code that reads them.
 */
public class ScFragmentPayingBindingImpl extends ScFragmentPayingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    // Group 0 is the root, so both layouts sit directly under it; the three arrays line up by
    // position, placing sc_paying_layout in slot 1 and sc_paying_result_layout in slot 2.
    sIncludes.setIncludes(0,
        new String[] {"sc_paying_layout", "sc_paying_result_layout"},
        new int[] {1, 2},
        new int[] {R.layout.sc_paying_layout, R.layout.sc_paying_result_layout});
    sViewsWithIds = null;
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * All bits are set at construction, so hasPendingBindings reports true before the first pass.
   */
  private long mDirtyFlags = -1L;

  public ScFragmentPayingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ScFragmentPayingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ScPayingLayoutBinding) bindings[1]
        , (ScPayingResultLayoutBinding) bindings[2]
        );
    // Links each included binding to this one so their rebinds are coordinated with the parent's.
    setContainedBinding(this.payingLayout);
    setContainedBinding(this.resultLayout);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigned, not ORed: bit 0x2 stands for a full rebind and supersedes the viewModel bit 0x1.
      mDirtyFlags = 0x2L;
    }
    payingLayout.invalidateAll();
    resultLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // This binding's own flags are checked first; with none set, work in either included layout
    // still counts as pending.
    return payingLayout.hasPendingBindings() || resultLayout.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((com.fennovo.starclass.module.pay.PayResultActivityViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.fennovo.starclass.module.pay.PayResultActivityViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable is ever registered and there is nothing to
    // handle.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Flags are cleared before the included layouts run, so a change made during this pass marks
      // the binding dirty again.
      mDirtyFlags = 0;
    }
    executeBindingsOn(payingLayout);
    executeBindingsOn(resultLayout);
  }
}
