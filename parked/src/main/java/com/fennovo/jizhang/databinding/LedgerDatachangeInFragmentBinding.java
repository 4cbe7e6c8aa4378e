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

/**
 * Views for the data change list, plus a bindable view model whose items feed recyclerView.
 */
public abstract class LedgerDatachangeInFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout listHeader;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Null until setViewModel is called. getViewModel may return null, and the list then receives
   * null items.
   */
  @Bindable
  protected LedgerDataChangeInViewModel viewModel;

  protected LedgerDatachangeInFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout listHeader, View divider, TextView emptyText,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listHeader = listHeader;
    this.divider = divider;
    this.emptyText = emptyText;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable LedgerDataChangeInViewModel viewModel);

  @Nullable
  public LedgerDataChangeInViewModel getViewModel() {
    return viewModel;
  }
}
