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

/**
 * Holds the combined loan screen's views and its two bindable variables.
 */
public abstract class SmcFragmentCombinedLoanBinding extends ViewDataBinding {

    @NonNull
    public final NavigationTab navigationTab;

    @NonNull
    public final CalcEditText amountInput;

    @NonNull
    public final CalcEditText rateInput;

    @NonNull
    public final CalcKeyBoardView keyBoardView;

    @NonNull
    public final CalcEditText termInput;

    @NonNull
    public final CalcEditText fundInput;

    @NonNull
    public final CalcEditText resultInput;

    @NonNull
    public final TextView primaryButton;

    /**
     * Null is allowed; clicks are then dropped.
     */
    @Bindable
    protected ActionCallback mCallback;

    @Bindable
    protected CombinedLoanViewModel mViewModel;

    /**
     * Only the eight views with public fields are stored; the argument order must match what the
     * subclass passes in.
     */
    protected SmcFragmentCombinedLoanBinding(Object _bindingComponent, View _root, int _localFieldCount,
            NavigationTab navigationTab, NavigationTab fundTab, CalcEditText amountInput,
            CalcEditText rateInput, CalcKeyBoardView keyBoardView, LinearLayout loanLayout,
            CalcEditText termInput, NavigationLayout navigationLayout, CalcEditText fundInput,
            CalcEditText resultInput, TextView primaryButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navigationTab = navigationTab;
        this.amountInput = amountInput;
        this.rateInput = rateInput;
        this.keyBoardView = keyBoardView;
        this.termInput = termInput;
        this.fundInput = fundInput;
        this.resultInput = resultInput;
        this.primaryButton = primaryButton;
    }

    /**
     * Takes effect on the next click, since clicks read the stored callback at that moment.
     */
    public abstract void setCallback(@Nullable ActionCallback callback);

    public abstract void setViewModel(@Nullable CombinedLoanViewModel viewModel);
}
