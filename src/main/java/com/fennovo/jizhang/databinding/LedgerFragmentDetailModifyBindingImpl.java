/*
 * Concrete binding for ledger_fragment_detail_modify. The constructor has mapBindings collect 19
 * views into an array, hands slots 1 to 18 to the parent constructor, and keeps slot 0 as the root
 * LinearLayout. A long bit mask, mDirtyFlags, records pending work: setViewModel ORs in 0x1,
 * invalidateAll overwrites it with 0x2, and executeBindings resets it to 0. executeBindings writes
 * to no view, so storing a view model changes nothing on screen by itself.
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
 * Finds the views of ledger_fragment_detail_modify: the root carries the tag layout/ledger_fragment_detail_modify_0, the other views are found by
 * their ids. The layout has no expressions; the variables are kept for the code that reads them.
 */
public class LedgerFragmentDetailModifyBindingImpl extends LedgerFragmentDetailModifyBinding {

  /**
   * No included layouts, so mapBindings receives null for them.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps each view id to its slot in the bindings array. The slot numbers must match the indexes
   * cast in the private constructor. For example, R.id.frame5 goes to slot 9, and bindings[9] is
   * passed as the FrameLayout frame5.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.categoryIconView, 1);
    sViewsWithIds.put(R.id.customFontText, 2);
    sViewsWithIds.put(R.id.dateTextView, 3);
    sViewsWithIds.put(R.id.detailBottomLl, 4);
    sViewsWithIds.put(R.id.fifthRow, 5);
    sViewsWithIds.put(R.id.firstRow, 6);
    sViewsWithIds.put(R.id.firstTextView, 7);
    sViewsWithIds.put(R.id.fourthRow, 8);
    sViewsWithIds.put(R.id.frame5, 9);
    sViewsWithIds.put(R.id.gridImageView, 10);
    sViewsWithIds.put(R.id.gridImageViewGapFl, 11);
    sViewsWithIds.put(R.id.gridImageViewVipGapFTv, 12);
    sViewsWithIds.put(R.id.labelText, 13);
    sViewsWithIds.put(R.id.memberFl, 14);
    sViewsWithIds.put(R.id.remarkFl, 15);
    sViewsWithIds.put(R.id.secondCategoryIconView, 16);
    sViewsWithIds.put(R.id.secondRow, 17);
    sViewsWithIds.put(R.id.secondTextView, 18);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Starts at -1L, with every bit set, so hasPendingBindings reports true even before the
   * constructor reaches invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public LedgerFragmentDetailModifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 19 is the array length: slot 0 for the root plus the 18 views mapped by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private LedgerFragmentDetailModifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the number of observed local fields. This binding never calls updateRegistration,
    // so it needs no slots.
    super(bindingComponent, root, 0
        , (com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView) bindings[1]
        , (com.fennovo.jizhang.widget.TextViewCustomFont) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.view.View) bindings[8]
        , (android.widget.FrameLayout) bindings[9]
        , (com.fennovo.jizhang.module.sns.widget.GridImageView) bindings[10]
        , (android.widget.FrameLayout) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.FrameLayout) bindings[14]
        , (android.widget.FrameLayout) bindings[15]
        , (android.view.View) bindings[16]
        , (android.view.View) bindings[17]
        , (android.widget.TextView) bindings[18]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag once mapBindings has used it. setRootTag then attaches this binding to
    // the root view so bind() on that view can find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites rather than ORs, so a pending 0x1 is replaced by 0x2. Either way the mask is
      // non-zero, and the rebind that follows clears it.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means a rebind is pending. Only executeBindings sets the mask back to 0.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only the viewModel id is accepted; any other id returns false and changes nothing. A
    // variable of another type fails at the cast with ClassCastException.
    if (BR.viewModel == variableId) {
      setViewModel((com.fennovo.jizhang.ledger.detailsmodify.LedgerDetailsModifyViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.fennovo.jizhang.ledger.detailsmodify.LedgerDetailsModifyViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // OR keeps any bits that invalidateAll set until the next executeBindings clears them.
      mDirtyFlags |= 0x1L;
    }
    // Notifies property listeners first, then schedules the rebind.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is observed, so no change from outside can mark this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resets the mask under the same lock that hasPendingBindings reads it with, so that method
      // returns false afterwards.
      mDirtyFlags = 0;
    }
  }
}
