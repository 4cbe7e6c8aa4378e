/*
 * Concrete binding for the ledger creation screen that keeps rvColors in step with the view
 * model's observable color list and wires up the save button. A new viewModel or a change to the
 * list sets dirty bits. executeBindings then re-reads viewModel.getColorItems, registers the list
 * as observed field 0 and passes it to LedgerCreateBindingAdapters.bindColorItems. The tvSave
 * listener is a PositionClickListener built with id 1 and attached during the full pass. It calls
 * back into _internalCallbackOnClick, which forwards the click to the handler.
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
 * Finds the views of sk_applet_ledger_create_fragment: the root carries the tag
 * layout/sk_applet_ledger_create_fragment_0, the other views are found by their ids. The layout has
 * no expressions; the variables are kept for the code that reads them.
 */
public class SkAppletLedgerCreateFragmentBindingImpl extends SkAppletLedgerCreateFragmentBinding implements com.fennovo.jizhang.click.PositionClickListener.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.action_icon, 1);
    sViewsWithIds.put(R.id.container, 2);
    sViewsWithIds.put(R.id.et_name, 3);
    sViewsWithIds.put(R.id.rvColors, 4);
    sViewsWithIds.put(R.id.tvSave, 5);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Created once in the constructor and reused, so rebinds never build a new listener.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  private long mDirtyFlags = -1L;

  public SkAppletLedgerCreateFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size is 6: the root slot plus the five ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private SkAppletLedgerCreateFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable local field: slot 0 holds the color list registered in executeBindings.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.EditText) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Built before invalidateAll so the listener exists when the pending full pass attaches it.
    // The id 1 comes back as sourceId.
    mCallback1 = new com.fennovo.jizhang.click.PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 marks the full pass. Together with 0x2 and 0x8 it makes up the 0xe mask tested in
      // executeBindings.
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
    // Ids that match neither branch return false, so the caller can tell the variable was not
    // taken.
    if (com.fennovo.jizhang.BR.handler == variableId) {
      setHandler(variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((com.fennovo.jizhang.ledger.add.LedgerCreateViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHandler(@Nullable java.lang.Object handler) {
    this.mHandler = handler;
    synchronized(this) {
      // Bit 0x1 lies outside both the 0xe mask and the 0x4 test, so a new handler alone re-runs no
      // binding step. The click callback reads mHandler when the click happens instead.
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable com.fennovo.jizhang.ledger.add.LedgerCreateViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Bit 0x2 falls inside mask 0xe, so the next pass re-reads the color list from the new
      // model.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        // Local field 0 is the registered colorItems list; any other id returns false.
        return onChangeViewModelColorItems(fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelColorItems(int fieldId) {
    // List add, remove and change events arrive here with fieldId BR._all. Any such change sets
    // 0x8 and returns true, which makes the base class schedule a rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes a snapshot and resets under the lock, so changes arriving during the pass set fresh
      // bits for a later pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableArrayList<com.fennovo.jizhang.ledger.add.LedgerCreateViewModel.ColorItem> viewModelColorItems = null;
    com.fennovo.jizhang.ledger.add.LedgerCreateViewModel viewModel = mViewModel;

    // 0xe is 0x2 | 0x4 | 0x8: a new viewModel, the first pass, or a list change. For example,
    // dirtyFlags 0x8 gives 0x8 & 0xe = 0x8, so the list is re-bound, while 0x8 & 0x4 = 0 skips the
    // listener step.
    if ((dirtyFlags & 0xeL) != 0) {
      if (viewModel != null) {
        // read viewModel.colorItems
        viewModelColorItems = viewModel.getColorItems();
      }
      // Registering null when viewModel is null removes the listener from any earlier list, so an
      // old model's list no longer triggers rebinds.
      updateRegistration(0, viewModelColorItems);
      com.fennovo.jizhang.ledger.add.LedgerCreateBindingAdapters.bindColorItems(this.rvColors, viewModelColorItems);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // Runs only on passes that carry 0x4, which invalidateAll sets. Later list-only passes keep
      // the listener that is already attached.
      this.tvSave.setOnClickListener(mCallback1);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
    // handler.onSaved()
    java.lang.Object handler = mHandler;
    // sourceId is ignored because tvSave is the only callback. A null handler, or one that is not
    // an AddLedgerListener, fails the instanceof check and the click does nothing.
    if (handler instanceof com.fennovo.jizhang.ledger.add.AddLedgerListener) {
      ((com.fennovo.jizhang.ledger.add.AddLedgerListener) handler).onSaved();
    }
  }
  /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.colorItems
    flag mapping end*/
}
