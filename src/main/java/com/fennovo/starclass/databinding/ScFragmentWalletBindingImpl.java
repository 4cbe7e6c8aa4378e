/*
 * Binds sc_fragment_wallet to a WalletActivityViewModel and an event handler through one dirty
 * word: 0x1 eventHandler, 0x2 viewModel, 0x4 full rebind, 0x8 amount changed, 0x10 items changed.
 * Setters and onFieldChange set bits and schedule a rebind; executeBindings takes and clears them,
 * re-registers observers on amount and items, and pushes the amount text and grid items only where
 * matching bits are set. The top-up click reads the handler at click time rather than through a
 * binding.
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
 * Finds the views of sc_fragment_wallet: the root carries the tag layout/sc_fragment_wallet_0, the other views are found by
 * their ids. The balance shows viewModel.amount, the price grid gets viewModel.items, the top-up button calls the event
 * handler's onWalletUpdated.
 */
public class ScFragmentWalletBindingImpl extends ScFragmentWalletBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The four id views go to slots 1 to 4; the root and the two text views without ids fill slots
    // 0, 5 and 6 through their binding tags.
    sViewsWithIds.put(R.id.errorView, 1);
    sViewsWithIds.put(R.id.loadingIndicator, 2);
    sViewsWithIds.put(R.id.walletLayout, 3);
    sViewsWithIds.put(R.id.walletPriceGridView, 4);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView5;
  @NonNull
  private final android.widget.TextView mboundView6;
  private long mDirtyFlags = -1L;

  public ScFragmentWalletBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ScFragmentWalletBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observable slots: slot 0 holds amount and slot 1 holds items, as used by
    // updateRegistration in executeBindings.
    super(bindingComponent, root, 2
        , (com.fennovo.jizhang.common.widget.SharkCommonLoadErrorView) bindings[1]
        , (com.wang.avi.AVLoadingIndicatorView) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (com.fennovo.jizhang.widget.ATMostGridView) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.TextView) bindings[6];
    this.mboundView6.setTag(null);
    // A null handler, or one that is not a WalletCallback, makes the tap do nothing; since
    // mEventHandler is read on each click, a later setEventHandler takes effect without a rebind.
    this.mboundView6.setOnClickListener(v -> {
      if (mEventHandler instanceof com.fennovo.starclass.module.wallet.WalletCallback) {
        ((com.fennovo.starclass.module.wallet.WalletCallback) mEventHandler).onWalletUpdated();
      }
    });
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 lies in both masks of executeBindings (0xe and 0x16), so a full rebind updates both
      // the text and the grid.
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
    if (BR.viewModel == variableId) {
      setViewModel((com.fennovo.starclass.module.wallet.WalletActivityViewModel) variable);
    }
    else if (com.fennovo.jizhang.BR.eventHandler == variableId) {
      setEventHandler((java.lang.Object) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEventHandler(@Nullable java.lang.Object eventHandler) {
    this.mEventHandler = eventHandler;
    synchronized(this) {
      // No mask in executeBindings includes 0x1, so this rebind changes no view; the click
      // listener reads the field itself.
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable com.fennovo.starclass.module.wallet.WalletActivityViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Both masks include 0x2, so a new view model re-reads amount and items and moves both
      // observers.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // slot 0: viewModel.amount, slot 1: viewModel.items
    if (localFieldId == 0 || localFieldId == 1) {
      synchronized(this) {
        // Example: amount changes, so slot 0 sets 0x8; 0x8 & 0xe is nonzero but 0x8 & 0x16 is
        // zero, so only the text is refreshed. Returning true makes the base class schedule that
        // rebind.
        mDirtyFlags |= localFieldId == 0 ? 0x8L : 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Snapshot and clear under the lock, so changes arriving mid-pass set fresh bits for the
      // next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.fennovo.starclass.module.wallet.WalletActivityViewModel viewModel = mViewModel;
    // With no view model both values are null; registration then stops observing and the text view
    // receives null.
    androidx.databinding.ObservableField<String> amount = viewModel == null ? null : viewModel.getAmount();
    androidx.databinding.ObservableArrayList<com.fennovo.starclass.module.wallet.WalletPrice> items =
        viewModel == null ? null : viewModel.getItems();
    if ((dirtyFlags & 0xeL) != 0) {
      // Points slot 0's observer at the current amount field so its changes reach onFieldChange; a
      // null field unregisters.
      updateRegistration(0, amount);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, amount == null ? null : amount.get());
    }
    if ((dirtyFlags & 0x16L) != 0) {
      updateRegistration(1, items);
      // A null list leaves the grid's current items in place.
      if (items != null) com.fennovo.starclass.module.wallet.WalletBindingAdapter.setItems(this.walletPriceGridView, items);
    }
  }
}
