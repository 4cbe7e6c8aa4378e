package com.fennovo.mortgage.calculator.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.mortgage.calculator.app.module.result.ResultView;
import com.fennovo.mortgage.calculator.app.module.result.ResultViewModel;

public abstract class SmcFragmentResultBinding extends ViewDataBinding {

    /**
     * These fields are set only through the abstract setters in subclasses. Both stay null until a
     * setter runs.
     */
    @Bindable
    protected ResultViewModel viewModel;
    @Bindable
    protected ResultView callback;

    public abstract void setViewModel(@Nullable ResultViewModel value);
    public abstract void setCallback(@Nullable ResultView value);

    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final LinearLayout resultContainer;
    @NonNull
    public final LinearLayout summaryLayout;
    @NonNull
    public final RecyclerView resultList;

    /**
     * The order of the arguments fixes which view each field holds. Callers must pass the views in
     * this order.
     */
    protected SmcFragmentResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout contentLayout, NestedScrollView scrollView,
        LinearLayout resultContainer, LinearLayout summaryLayout, RecyclerView resultList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.resultContainer = resultContainer;
        this.summaryLayout = summaryLayout;
        this.resultList = resultList;
    }

    @Nullable
    public ResultViewModel getViewModel() {
        return viewModel;
    }

}
