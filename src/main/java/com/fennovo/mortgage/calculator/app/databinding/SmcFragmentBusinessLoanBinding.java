/*
 * Abstract binding for the business-loan screen. It holds the layout's edit fields, keyboard, tab
 * and rate-table views, plus two bindable variables: a BusinessLoanView callback and a
 * BusinessLoanViewModel. A concrete subclass implements the setters so that setting a variable
 * schedules a rebind. That rebind copies the view model's text into the edit fields and routes
 * clicks to the callback.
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
import com.fennovo.mortgage.calculator.app.module.businessloan.BusinessLoanView;
import com.fennovo.mortgage.calculator.app.module.businessloan.BusinessLoanViewModel;
import com.fennovo.mortgage.calculator.app.widget.CalcEditText;
import com.fennovo.mortgage.calculator.app.widget.CalcKeyBoardView;

public abstract class SmcFragmentBusinessLoanBinding extends ViewDataBinding {

    @NonNull
    public final NavigationTab averageCapital;

    @NonNull
    public final CalcKeyBoardView calcKeyBoardView;

    @NonNull
    public final CalcEditText loadRateEdit;

    @NonNull
    public final CalcEditText loanAmountEdit;

    @NonNull
    public final CalcEditText loanYearsEdit;

    @NonNull
    public final TextView rateTable;

    /**
     * Typed as BusinessLoanView, yet the subclass assigns it to an ActionCallback variable, so
     * BusinessLoanView must be a subtype of ActionCallback; when null, clicks do nothing.
     */
    @Bindable
    protected BusinessLoanView mCallback;

    @Bindable
    protected BusinessLoanViewModel mViewModel;

    /**
     * The field count handed to ViewDataBinding is the number of observable fields the subclass
     * will watch; the base class keeps one change listener per field.
     */
    protected SmcFragmentBusinessLoanBinding(Object _bindingComponent, View _root, int _localFieldCount,
            NavigationTab averageCapital, NavigationTab resultTab, CalcKeyBoardView calcKeyBoardView,
            CalcEditText loadRateEdit, CalcEditText loanAmountEdit, LinearLayout loanLayout,
            CalcEditText loanYearsEdit, NavigationLayout navigationLayout,
            TextView rateTable) {
        super(_bindingComponent, _root, _localFieldCount);
        this.averageCapital = averageCapital;
        this.calcKeyBoardView = calcKeyBoardView;
        this.loadRateEdit = loadRateEdit;
        this.loanAmountEdit = loanAmountEdit;
        this.loanYearsEdit = loanYearsEdit;
        this.rateTable = rateTable;
    }

    /**
     * Implementations store the value, set its dirty bit and request a rebind; null is accepted.
     */
    public abstract void setCallback(@Nullable BusinessLoanView callback);

    public abstract void setViewModel(@Nullable BusinessLoanViewModel viewModel);

    @Nullable
    public BusinessLoanView getCallback() {
        return mCallback;
    }

    @Nullable
    public BusinessLoanViewModel getViewModel() {
        return mViewModel;
    }
}
