/*
 * Abstract binding for the result fragment layout. It holds the result screen's views: a floating
 * table header, an in-scroll table header, the scroll view, the title row and the row list. It
 * also holds the bindable view model and callback. A concrete subclass supplies the setters and
 * must store the values into mViewModel and mCallback for getViewModel and getCallback to return
 * them.
 */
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

    @Bindable
    protected ResultViewModel mViewModel;
    @Bindable
    protected ResultView mCallback;

    public abstract void setViewModel(@Nullable ResultViewModel value);
    public abstract void setCallback(@Nullable ResultView value);

    @NonNull
    public final LinearLayout floatTableHeader;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final LinearLayout smcResultTitle;
    @NonNull
    public final LinearLayout tableHeader;
    @NonNull
    public final RecyclerView tableRowList;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass registers; the
     * views arrive already mapped from the inflated root.
     */
    protected SmcFragmentResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout floatTableHeader, NestedScrollView scrollView,
        LinearLayout smcResultTitle, LinearLayout tableHeader, RecyclerView tableRowList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.floatTableHeader = floatTableHeader;
        this.scrollView = scrollView;
        this.smcResultTitle = smcResultTitle;
        this.tableHeader = tableHeader;
        this.tableRowList = tableRowList;
    }

    @Nullable
    public ResultViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public ResultView getCallback() {
        return mCallback;
    }
}
