/*
 * Abstract binding for the housing provident-fund loan screen. It exposes the amount, rate and
 * years edit fields plus the keyboard, tab and rate-table views, and holds a bindable
 * ActionCallback and a HousingProvidentFundLoanViewModel. Besides the getters and abstract
 * setters, it offers static inflate methods. These build the layout
 * smc_fragment_housing_provident_fund_loan and return the binding tied to its views.
 */
package com.fennovo.mortgage.calculator.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.course.widgets.NavigationLayout;
import com.fennovo.course.widgets.NavigationTab;
import com.fennovo.mortgage.calculator.app.R;
import com.fennovo.mortgage.calculator.app.base.ActionCallback;
import com.fennovo.mortgage.calculator.app.module.housingprovidentfundloan.HousingProvidentFundLoanViewModel;
import com.fennovo.mortgage.calculator.app.widget.CalcEditText;
import com.fennovo.mortgage.calculator.app.widget.CalcKeyBoardView;

public abstract class SmcFragmentHousingProvidentFundLoanBinding extends ViewDataBinding {

    @NonNull
    public final NavigationTab averageCapital;

    @NonNull
    public final CalcKeyBoardView calcKeyBoardView;

    @NonNull
    public final CalcEditText loanAmountEdit;

    @NonNull
    public final CalcEditText loadRateEdit;

    @NonNull
    public final CalcEditText loanYearsEdit;

    @NonNull
    public final TextView rateTable;

    @Bindable
    protected ActionCallback mCallback;

    @Bindable
    protected HousingProvidentFundLoanViewModel mViewModel;

    /**
     * ViewDataBinding receives the watched-field count and keeps one change listener per field;
     * the view arguments become the public fields.
     */
    protected SmcFragmentHousingProvidentFundLoanBinding(Object _bindingComponent, View _root,
            int _localFieldCount, NavigationTab averageCapital, NavigationTab resultTab,
            CalcKeyBoardView calcKeyBoardView, CalcEditText loanAmountEdit, CalcEditText loadRateEdit,
            CalcEditText loanYearsEdit, NavigationLayout navigationLayout, TextView rateTable) {
        super(_bindingComponent, _root, _localFieldCount);
        this.averageCapital = averageCapital;
        this.calcKeyBoardView = calcKeyBoardView;
        this.loanAmountEdit = loanAmountEdit;
        this.loadRateEdit = loadRateEdit;
        this.loanYearsEdit = loanYearsEdit;
        this.rateTable = rateTable;
    }

    public abstract void setCallback(@Nullable ActionCallback callback);

    public abstract void setViewModel(@Nullable HousingProvidentFundLoanViewModel viewModel);

    /**
     * Uses the default DataBindingComponent from DataBindingUtil, which is null unless the app has
     * installed one. When attachToParent is true, the inflated root is added to parent, as with
     * LayoutInflater.
     */
    @NonNull
    public static SmcFragmentHousingProvidentFundLoanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Marked deprecated; the component argument supplies custom binding adapters and may be null.
     */
    @Deprecated
    @NonNull
    public static SmcFragmentHousingProvidentFundLoanBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The cast assumes the binding created for this layout is an instance of this type.
        return (SmcFragmentHousingProvidentFundLoanBinding)ViewDataBinding.inflateInternal(inflater,  R.layout.smc_fragment_housing_provident_fund_loan, parent, attachToParent, component);
    }

    /**
     * Returns whatever the last setter call stored, possibly null.
     */
    @Nullable
    public ActionCallback getCallback() {
        return mCallback;
    }

    @Nullable
    public HousingProvidentFundLoanViewModel getViewModel() {
        return mViewModel;
    }
}
