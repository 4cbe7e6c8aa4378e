/*
 * Abstract binding for the combined-loan screen. It holds separate amount and rate edit fields for
 * a business loan and a provident-fund loan, a shared years field, and the keyboard, tab and
 * rate-table views. It also carries a bindable ActionCallback and a CombinedLoanViewModel. A
 * concrete subclass implements the two setters so that a new value is recorded and a rebind
 * requested; the getters return the last value set, which may be null.
 */
package com.fennovo.mortgage.calculator.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fennovo.course.widgets.NavigationLayout;
import com.fennovo.course.widgets.NavigationTab;
import com.fennovo.mortgage.calculator.app.base.ActionCallback;
import com.fennovo.mortgage.calculator.app.module.combinedloan.CombinedLoanViewModel;
import com.fennovo.mortgage.calculator.app.widget.CalcEditText;
import com.fennovo.mortgage.calculator.app.widget.CalcKeyBoardView;

public abstract class SmcFragmentCombinedLoanBinding extends ViewDataBinding {

    @NonNull
    public final NavigationTab averageCapital;

    @NonNull
    public final CalcEditText providentfundLoanAmountEdit;

    @NonNull
    public final CalcEditText providentfundLoanRateEdit;

    @NonNull
    public final CalcKeyBoardView calcKeyBoardView;

    @NonNull
    public final CalcEditText loanYearsEdit;

    @NonNull
    public final CalcEditText businessLoanAmountEdit;

    @NonNull
    public final CalcEditText businessLoanRateEdit;

    @NonNull
    public final TextView rateTable;

    /**
     * Receives the primary and secondary actions from the rate table and one more clickable view;
     * when null, both clicks do nothing.
     */
    @Bindable
    protected ActionCallback mCallback;

    /**
     * Supplies five observable text fields that the subclass copies into the five edit views.
     */
    @Bindable
    protected CombinedLoanViewModel mViewModel;

    /**
     * ViewDataBinding receives the observable-field count and keeps one change listener per
     * watched field.
     */
    protected SmcFragmentCombinedLoanBinding(Object _bindingComponent, View _root, int _localFieldCount,
            NavigationTab averageCapital, NavigationTab fundTab, CalcEditText providentfundLoanAmountEdit,
            CalcEditText providentfundLoanRateEdit, CalcKeyBoardView calcKeyBoardView, LinearLayout loanLayout,
            CalcEditText loanYearsEdit, NavigationLayout navigationLayout, CalcEditText businessLoanAmountEdit,
            CalcEditText businessLoanRateEdit, TextView rateTable) {
        super(_bindingComponent, _root, _localFieldCount);
        this.averageCapital = averageCapital;
        this.providentfundLoanAmountEdit = providentfundLoanAmountEdit;
        this.providentfundLoanRateEdit = providentfundLoanRateEdit;
        this.calcKeyBoardView = calcKeyBoardView;
        this.loanYearsEdit = loanYearsEdit;
        this.businessLoanAmountEdit = businessLoanAmountEdit;
        this.businessLoanRateEdit = businessLoanRateEdit;
        this.rateTable = rateTable;
    }

    public abstract void setCallback(@Nullable ActionCallback callback);

    public abstract void setViewModel(@Nullable CombinedLoanViewModel viewModel);

    @Nullable
    public ActionCallback getCallback() {
        return mCallback;
    }

    @Nullable
    public CombinedLoanViewModel getViewModel() {
        return mViewModel;
    }
}
