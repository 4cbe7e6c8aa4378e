/*
 * Concrete fragment binding that shows or hides the empty-state view according to the view model's
 * empty ObservableField<Boolean>. setViewModel sets flag 0x2 and requests a rebind.
 * executeBindings then reads viewModel.getEmpty() and registers that field as local field 0, so
 * later changes arrive through onFieldChange. It unboxes the field's value and sets mboundView1 to
 * VISIBLE or GONE. A change to the observable sets flag 0x1, which triggers the same
 * recomputation.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.ledger.label.LedgerLabelManagerViewModel;
import com.fennovo.jizhang.module.sns.common.SnsCommonNoDataView;

public class SkLedgerLabelManagerFragmentBindingImpl extends SkLedgerLabelManagerFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Ids map to slots 2 to 14. Slots 0 and 1 have no id entry here and are read from the array as
    // mboundView0 and mboundView1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appBarLayout, 2);
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(2131297598, 4);
    sViewsWithIds.put(R.id.tv_title, 5);
    sViewsWithIds.put(2131297581, 6);
    sViewsWithIds.put(R.id.sappMenuLayout, 7);
    sViewsWithIds.put(R.id.sappMenu, 8);
    sViewsWithIds.put(R.id.sappMenuIcon, 9);
    sViewsWithIds.put(R.id.sappHome, 10);
    sViewsWithIds.put(R.id.sappHomeIcon, 11);
    sViewsWithIds.put(2131298684, 12);
    sViewsWithIds.put(R.id.tv_add, 13);
    sViewsWithIds.put(2131299352, 14);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final SnsCommonNoDataView mboundView1;

  public SkLedgerLabelManagerFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Fifteen slots, covering indices 0 through 14.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private SkLedgerLabelManagerFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field slot is reserved for the observed empty field. Views are passed in the
    // parent's parameter order rather than slot order: for example, slot 12 becomes llNoNet and
    // slot 14 becomes rvLabels.
    super(bindingComponent, root, 1
        , (com.google.android.material.appbar.AppBarLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[12]
        , (androidx.recyclerview.widget.RecyclerView) bindings[14]
        , (android.widget.FrameLayout) bindings[10]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.FrameLayout) bindings[8]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.LinearLayout) bindings[7]
        , (androidx.appcompat.widget.Toolbar) bindings[3]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (SnsCommonNoDataView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the flag with no variable behind it. Set alone, it still matches the 0x7 mask in
        // executeBindings and forces a full recompute.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 26 is the only variable id this binding handles. Any other id leaves state unchanged and
    // returns false.
    if (26 == variableId) {
      setViewModel((com.fennovo.jizhang.ledger.label.LedgerLabelManagerViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable LedgerLabelManagerViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // The bit is ORed in, so a flag that was already pending is not lost.
      mDirtyFlags |= 0x2L;
    }
    // Notifies listeners on this binding that property 26 changed, then schedules executeBindings.
    notifyPropertyChanged(26);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the empty observable, is ever registered. Any other id returns false and
    // causes no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelEmpty((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelEmpty(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelEmpty, int fieldId) {
    // Only fieldId 0 sets flag 0x1 and returns true, which is what asks the framework to rebind.
    // Other field ids are ignored.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Flags are copied and cleared together under the lock. A flag set by another thread after
        // this point starts a new pass instead of being wiped.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    com.fennovo.jizhang.ledger.label.LedgerLabelManagerViewModel viewModel = mViewModel;
    int viewModelEmptyViewVISIBLEViewGONE = 0;
    java.lang.Boolean viewModelEmpty = null;
    androidx.databinding.ObservableField<java.lang.Boolean> viewModelEmpty1 = null;
    boolean viewModelEmptyUnboxed = false;

    // The 0x7 mask covers the empty field, the model and the full-invalidate bit, so a change to
    // any of them recomputes visibility.
    if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.empty
                    viewModelEmpty1 = viewModel.getEmpty();
                }
                // Registers the current observable, or drops the registration when the model is
                // null. If the model is swapped, listening moves to the new model's field.
                updateRegistration(0, viewModelEmpty1);


                if ((dirtyFlags & 0x7L) != 0) {
                    if (viewModelEmpty1 != null) {
                        viewModelEmpty = viewModelEmpty1.get();
                    }
                    // safeUnbox turns null into false, so a missing model or a null value hides
                    // the view. For example, true gives VISIBLE and null gives GONE.
                    viewModelEmptyUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmpty);
                    // Records the branch taken in bit 0x10 or 0x8 of the local copy only. Nothing
                    // below reads those bits.
                    dirtyFlags |= viewModelEmptyUnboxed ? 0x10L : 0x8L;
                    // read ((viewModelEmpty) ? (View.VISIBLE) : (View.GONE))
                    viewModelEmptyViewVISIBLEViewGONE = ((viewModelEmptyUnboxed)? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // Uses the same mask, so visibility is reapplied whenever any input flag was set.
        this.mboundView1.setVisibility(viewModelEmptyViewVISIBLEViewGONE);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): viewModel.empty
    flag 1 (0x2L): viewModel
    flag 2 (0x4L): null
    flag 3 (0x8L): viewModel.empty ? View.VISIBLE : View.GONE (false)
    flag 4 (0x10L): viewModel.empty ? View.VISIBLE : View.GONE (true)
    flag mapping end*/
}
