/*
 * Abstract binding for a layout that holds one RecyclerView, exposing that view and a nullable
 * chart sub view model. Subclasses implement setViewModel and keep mViewModel current.
 */
package com.fennovo.assets.manager.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SharkAssetsChartSubFragmentBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @Bindable
    protected com.fennovo.assets.manager.app.module.chart.SharkAssetsChartSubViewModelBase mViewModel;

    /**
     * _localFieldCount is how many observable fields the subclass may register for change notices.
     */
    protected SharkAssetsChartSubFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    public abstract void setViewModel(@Nullable com.fennovo.assets.manager.app.module.chart.SharkAssetsChartSubViewModelBase viewModel);
    @Nullable
    public com.fennovo.assets.manager.app.module.chart.SharkAssetsChartSubViewModelBase getViewModel() {
        return mViewModel;
    }
}
