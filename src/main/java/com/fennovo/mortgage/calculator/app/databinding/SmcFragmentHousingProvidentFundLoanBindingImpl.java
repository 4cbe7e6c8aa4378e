/*
 * Binds the housing provident fund loan fragment layout to its view model and action callback. The
 * constructor maps ten views from the root, hands them to the base class, creates two indexed
 * click listeners and marks everything dirty. The setters and the observable-field callbacks OR
 * bits into mDirtyFlags and request a rebind. executeBindings takes a snapshot of the flags and
 * clears them under a lock, then re-reads only the observable strings whose bits are set and
 * writes them into the three edit fields. Clicks on the rate table and on the view in slot 5 pass
 * through _internalCallbackOnClick to the callback's primary or secondary action.
 */
package com.fennovo.mortgage.calculator.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennovo.mortgage.calculator.app.BR;
import com.fennovo.mortgage.calculator.app.R;
import com.fennovo.mortgage.calculator.app.listener.click.IndexedClickListener;

public class SmcFragmentHousingProvidentFundLoanBindingImpl extends SmcFragmentHousingProvidentFundLoanBinding implements IndexedClickListener.ClickCallback {

    /**
     * A null value means the layout has no included sub-layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These four views have no binding expressions, so they are found by id and placed in
        // slots 6 to 9 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.navigationLayout, 6);
        sViewsWithIds.put(R.id.averageCapitalPlusInterest, 7);
        sViewsWithIds.put(R.id.averageCapital, 8);
        sViewsWithIds.put(R.id.calcKeyBoardView, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public SmcFragmentHousingProvidentFundLoanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree of root into a 10-slot array, and the private
        // constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SmcFragmentHousingProvidentFundLoanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable fields this binding watches, which are the
        // localFieldId values 0 to 2 handled in onFieldChange.
        super(bindingComponent, root, 3
            , (com.fennovo.course.widgets.NavigationTab) bindings[8]
            , (com.fennovo.course.widgets.NavigationTab) bindings[7]
            , (com.fennovo.mortgage.calculator.app.widget.CalcKeyBoardView) bindings[9]
            , (com.fennovo.mortgage.calculator.app.widget.CalcEditText) bindings[3]
            , (com.fennovo.mortgage.calculator.app.widget.CalcEditText) bindings[1]
            , (com.fennovo.mortgage.calculator.app.widget.CalcEditText) bindings[2]
            , (com.fennovo.course.widgets.NavigationLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.loadRateEdit.setTag(null);
        this.loanAmountEdit.setTag(null);
        this.loanYearsEdit.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.rateTable.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.fennovo.mortgage.calculator.app.listener.click.IndexedClickListener(this, 2);
        mCallback2 = new com.fennovo.mortgage.calculator.app.listener.click.IndexedClickListener(this, 1);
        // This call must come after the listeners are created, because the 0x20 bit it sets is
        // what attaches them in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so only 0x20 is left set; all three texts
                // still refresh because the masks 0x31, 0x32 and 0x34 each include 0x20.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true while any bit is set, which is until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.callback == variableId) {
            setCallback((com.fennovo.mortgage.calculator.app.base.ActionCallback) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.fennovo.mortgage.calculator.app.module.housingprovidentfundloan.HousingProvidentFundLoanViewModel) variable);
        }
        else {
            // An unknown id returns false, so the caller can tell that the variable does not
            // belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(@Nullable com.fennovo.mortgage.calculator.app.base.ActionCallback Callback) {
        // Bit 0x8 is in none of the executeBindings masks, so a new callback refreshes no view;
        // the click handler reads mCallback when the click happens.
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.fennovo.mortgage.calculator.app.module.housingprovidentfundloan.HousingProvidentFundLoanViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in all three read masks, so a new view model re-reads and re-registers
            // loanAmount, loanYears and loanRate.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings (0 for amount, 1
        // for years, 2 for rate); any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoanAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLoanYears((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelLoanRate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoanAmount(androidx.databinding.ObservableField<java.lang.String> ViewModelLoanAmount, int fieldId) {
        // Only a change to the whole field (BR._all) sets the bit; any other fieldId is ignored
        // and returns false.
        if (fieldId == com.fennovo.mortgage.calculator.app.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoanYears(androidx.databinding.ObservableField<java.lang.String> ViewModelLoanYears, int fieldId) {
        if (fieldId == com.fennovo.mortgage.calculator.app.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoanRate(androidx.databinding.ObservableField<java.lang.String> ViewModelLoanRate, int fieldId) {
        if (fieldId == com.fennovo.mortgage.calculator.app.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock means a change that arrives during this pass
            // sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLoanYearsGet = null;
        java.lang.String viewModelLoanAmountGet = null;
        com.fennovo.mortgage.calculator.app.module.housingprovidentfundloan.HousingProvidentFundLoanViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelLoanAmount = null;
        java.lang.String viewModelLoanRateGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLoanYears = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLoanRate = null;

        // 0x37 covers bits 0, 1, 2, 4 and 5, that is any field, the view model or a full
        // invalidate; a callback change alone (0x8) skips all reads.
        if ((dirtyFlags & 0x37L) != 0) {


            // 0x31 is loanAmount (0x1), viewModel (0x10) and the full invalidate (0x20); if only
            // loanYears changed (0x2), this block is skipped and loanAmountEdit is left alone.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loanAmount
                        viewModelLoanAmount = viewModel.getLoanAmount();
                    }
                    // This runs even when the field is null, so a replaced or cleared view model
                    // drops its old listener, and the text becomes null.
                    updateRegistration(0, viewModelLoanAmount);


                    if (viewModelLoanAmount != null) {
                        // read viewModel.loanAmount.get()
                        viewModelLoanAmountGet = viewModelLoanAmount.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loanYears
                        viewModelLoanYears = viewModel.getLoanYears();
                    }
                    updateRegistration(1, viewModelLoanYears);


                    if (viewModelLoanYears != null) {
                        // read viewModel.loanYears.get()
                        viewModelLoanYearsGet = viewModelLoanYears.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loanRate
                        viewModelLoanRate = viewModel.getLoanRate();
                    }
                    updateRegistration(2, viewModelLoanRate);


                    if (viewModelLoanRate != null) {
                        // read viewModel.loanRate.get()
                        viewModelLoanRateGet = viewModelLoanRate.get();
                    }
            }
        }
        // The text is written under the same mask as its read, so a null view model or field
        // writes null into the edit field.
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loadRateEdit, viewModelLoanRateGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loanAmountEdit, viewModelLoanAmountGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loanYearsEdit, viewModelLoanYearsGet);
        }
        // Only the full invalidate attaches the listeners; setting the callback or the view model
        // does not attach them again.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView5.setOnClickListener(mCallback3);
            this.rateTable.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the index given to the IndexedClickListener when it was built.
        switch(sourceId) {
            case 1: {
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // callback
                com.fennovo.mortgage.calculator.app.base.ActionCallback callback = mCallback;
                // callback != null
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {




                    callback.onPrimaryAction();
                }
                break;
            }
            case 2: {
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // callback
                com.fennovo.mortgage.calculator.app.base.ActionCallback callback = mCallback;
                // callback != null
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {




                    callback.onSecondaryAction();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loanAmount
        flag 1 (0x2L): viewModel.loanYears
        flag 2 (0x4L): viewModel.loanRate
        flag 3 (0x8L): callback
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    */
}
