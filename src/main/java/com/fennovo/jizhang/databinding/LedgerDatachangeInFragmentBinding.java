/*
 * Declares the views and bindable view model for the data change-in fragment: a bottom layout with
 * its shadow, an empty-state text and a category RecyclerView. The constructor maps its four view
 * arguments onto fields with different names. The view model is written by the subclass's
 * setViewModel and read by getViewModel.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.jizhang.ledger.datachange.changein.LedgerDataChangeInViewModel;

public abstract class LedgerDatachangeInFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final View bottomLayoutShadow;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView rvCategory;

  @Bindable
  protected LedgerDataChangeInViewModel viewModel;

  protected LedgerDatachangeInFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout listHeader, View divider, TextView emptyText,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The listHeader argument becomes bottomLayout and divider becomes bottomLayoutShadow.
    this.bottomLayout = listHeader;
    this.bottomLayoutShadow = divider;
    this.emptyText = emptyText;
    this.rvCategory = recyclerView;
  }

  public abstract void setViewModel(@Nullable LedgerDataChangeInViewModel viewModel);

  @Nullable
  public LedgerDataChangeInViewModel getViewModel() {
    return viewModel;
  }
}
