/*
 * Binds the template list screen. executeBindings reads the view model's items, registers that
 * ObservableArrayList in local slot 0 and passes it with rvTemplates to
 * LedgerCreateBindingAdapters.bindTemplateItems. A change to the list comes back through
 * onFieldChange, sets bit 0x8 and triggers another pass, so the adapter is called again with the
 * same list object. setListener and setViewModel store their values, set bits 0x1 and 0x2, notify
 * observers and schedule a rebind. Every flag update happens inside synchronized(this).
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
 * Finds the views of sk_ledger_template_fragment: the root carries the tag
 * layout/sk_ledger_template_fragment_0, the other views are found by their ids. Binds the view
 * model's templates onto rvTemplates and listens to the list.
 */
public class SkLedgerTemplateFragmentBindingImpl extends SkLedgerTemplateFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.frameLayout, 1);
    sViewsWithIds.put(R.id.linearLayout, 2);
    // The slot numbers match the cast order in the private constructor: 1 frameLayout, 2
    // linearLayout, 3 rvTemplates.
    sViewsWithIds.put(R.id.rvTemplates, 3);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  private long mDirtyFlags = -1L;

  public SkLedgerTemplateFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 slots: the root plus the three ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private SkLedgerTemplateFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 local field: slot 0 holds viewModel.items.
    super(bindingComponent, root, 1
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the invalidate-all bit. 0x8 sits above it for list changes, and 0x1 and 0x2 belong
      // to the two setters.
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
    // The ids are checked in turn. An id that matches neither leaves the binding untouched and
    // returns false.
    if (BR.listener == variableId) {
      setListener(variable);
    }     else if (BR.viewModel == variableId) {
      setViewModel((com.fennovo.jizhang.ledger.template.LedgerTemplateViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListener(@Nullable java.lang.Object listener) {
    this.mListener = listener;
    synchronized(this) {
      // OR keeps any other pending bits set.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.listener);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable com.fennovo.jizhang.ledger.template.LedgerTemplateViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // 0x2 is inside the 0xe mask, so a new model re-reads and re-registers the list on the next
      // pass.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        // Slot 0 is the list registered in executeBindings; only fieldId is needed to decide what
        // to do.
        return onChangeViewModelItems(fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelItems(int fieldId) {
    // List changes arrive with BR._all. Returning true makes the library schedule a rebind.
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
      dirtyFlags = mDirtyFlags;
      // Copy and clear under the lock, so a list change during this pass sets 0x8 again for the
      // next one.
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableArrayList<com.fennovo.jizhang.ledger.template.LedgerTemplateItem> viewModelItems = null;
    com.fennovo.jizhang.ledger.template.LedgerTemplateViewModel viewModel = mViewModel;

    // 0xe is 0x2, 0x4 and 0x8 together. For example, after only setListener the flags are 0x1, and
    // 0x1 & 0xe = 0, so that pass reads and writes nothing.
    if ((dirtyFlags & 0xeL) != 0) {
      if (viewModel != null) {
        // read viewModel.items
        viewModelItems = viewModel.getItems();
      }
      // With a null model this registers null, which removes the listener from any earlier list.
      updateRegistration(0, viewModelItems);
      // Receives null when there is no model. After a list change it gets the same list object
      // again.
      com.fennovo.jizhang.ledger.add.LedgerCreateBindingAdapters.bindTemplateItems(this.rvTemplates, viewModelItems);
    }
  }
  /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.items
    flag mapping end*/
}
