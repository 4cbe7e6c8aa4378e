/*
 * Exposes the single RecyclerView of a layout, plus a bindable slot for a
 * LedgerDataChangeSelectViewModel that a subclass supplies through setViewModel.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.jizhang.ledger.datachange.LedgerDataChangeSelectViewModel;

public abstract class LedgerDatachangeSelectFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvDetailList;
    @Bindable
    protected LedgerDataChangeSelectViewModel mViewModel;

    /**
     * Only the list view is passed in, taken from the subclass's mapped array; it becomes the
     * public rvDetailList.
     */
    protected LedgerDatachangeSelectFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView itemsList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvDetailList = itemsList;
    }

    public abstract void setViewModel(@Nullable LedgerDataChangeSelectViewModel viewModel);

    @Nullable
    public LedgerDataChangeSelectViewModel getViewModel() {
        return mViewModel;
    }
}
