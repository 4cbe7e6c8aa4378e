/*
 * Mirrors five text fields of a CombinedLoanViewModel into five edit views and forwards two clicks
 * to an ActionCallback. Setters and field-change events OR bits into mDirtyFlags under the object
 * lock and request a rebind. executeBindings then swaps the bits out, re-reads and re-registers
 * only the flagged fields, and sets the matching texts. Observable fields occupy registration
 * slots 0 to 4, and their change events return through onFieldChange keyed by the same slot.
 */
package com.fennovo.mortgage.calculator.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fennovo.course.widgets.NavigationLayout;
import com.fennovo.course.widgets.NavigationTab;
import com.fennovo.mortgage.calculator.app.BR;
import com.fennovo.mortgage.calculator.app.R;
import com.fennovo.mortgage.calculator.app.base.ActionCallback;
import com.fennovo.mortgage.calculator.app.listener.click.IndexedClickListener;
import com.fennovo.mortgage.calculator.app.module.combinedloan.CombinedLoanViewModel;
import com.fennovo.mortgage.calculator.app.widget.CalcEditText;
import com.fennovo.mortgage.calculator.app.widget.CalcKeyBoardView;

public class SmcFragmentCombinedLoanBindingImpl extends SmcFragmentCombinedLoanBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with an id but no bound expression land in slots 8 to 12 of the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.loanLayout, 8);
        sViewsWithIds.put(R.id.navigationLayout, 9);
        sViewsWithIds.put(R.id.averageCapitalPlusInterest, 10);
        sViewsWithIds.put(R.id.averageCapital, 11);
        sViewsWithIds.put(R.id.calcKeyBoardView, 12);
    }

    @NonNull
    private final FrameLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback29;
    @NonNull
    private final TextView mboundView7;
    @Nullable
    private final View.OnClickListener mCallback28;
    /**
     * Bits 0x1 to 0x10 are field slots 0 to 4, 0x20 is the callback, 0x40 the view model and 0x80
     * a full rebind. The constructor overwrites the starting -1 with 0x80.
     */
    private long mDirtyFlags = -1;

    public SmcFragmentCombinedLoanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private SmcFragmentCombinedLoanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 7 hold the business amount, business rate, provident-fund amount,
        // provident-fund rate, years edit, rate table and the secondary-action text view; 5 is the
        // number of watched fields.
        super(bindingComponent, root, 5, (NavigationTab) bindings[11], (NavigationTab) bindings[10],
                (CalcEditText) bindings[3], (CalcEditText) bindings[4], (CalcKeyBoardView) bindings[12],
                (LinearLayout) bindings[8], (CalcEditText) bindings[5], (NavigationLayout) bindings[9],
                (CalcEditText) bindings[1], (CalcEditText) bindings[2], (TextView) bindings[6]);
        this.providentfundLoanAmountEdit.setTag(null);
        this.providentfundLoanRateEdit.setTag(null);
        this.loanYearsEdit.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.businessLoanAmountEdit.setTag(null);
        this.businessLoanRateEdit.setTag(null);
        this.rateTable.setTag(null);
        setRootTag(root);
        // listeners
        mCallback29 = new IndexedClickListener(this, 2);
        mCallback28 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x80, which every mask in executeBindings contains, so
            // the next pass refreshes all text and attaches listeners.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.callback == variableId) {
            setCallback((ActionCallback) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((CombinedLoanViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCallback(@Nullable ActionCallback Callback) {
        this.mCallback = Callback;
        synchronized (this) {
            // Bit 0x20 is outside 0xdf and every other mask, so this rebind changes no view;
            // clicks pick up the new callback when they read mCallback.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable CombinedLoanViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x40 is in every field mask (0xc1 to 0xd0), so a new view model re-reads all five
            // fields.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateRegistration calls in executeBindings: 0
        // getBusinessLoanRate, 1 getProvidentFundLoanAmount, 2 getProvidentFundLoanRate, 3
        // getLoanYears, 4 getBusinessLoanAmount. Each handler only sets that slot's bit.
        switch (localFieldId) {
            case 0:
                return onAmountChanged((ObservableField) object, fieldId);
            case 1:
                return onRateChanged((ObservableField) object, fieldId);
            case 2:
                return onTermChanged((ObservableField) object, fieldId);
            case 3:
                return onFundChanged((ObservableField) object, fieldId);
            case 4:
                return onResultChanged((ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onAmountChanged(ObservableField<String> _Amount, int fieldId) {
        // Only BR._all, the id an ObservableField reports on set, marks the slot dirty; returning
        // true requests a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onRateChanged(ObservableField<String> _Rate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onTermChanged(ObservableField<String> _Term, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onFundChanged(ObservableField<String> _Fund, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onResultChanged(ObservableField<String> _Result, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags inside the lock means a change made while views update sets new
            // bits and causes another pass.
            mDirtyFlags = 0;
        }
        String amount = null;
        String rate = null;
        String term = null;
        CombinedLoanViewModel viewModel = this.mViewModel;
        String amount2 = null;
        String rate2 = null;
        // 0xdf covers the five field bits, the view-model bit and the full-rebind bit; a
        // callback-only change (0x20) skips every read.
        if ((dirtyFlags & 0xdfL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                ObservableField<String> amount1 = null;
                if (viewModel != null) {
                    // The local names do not match the data: amount here carries the business-loan
                    // rate and ends up in businessLoanRateEdit.
                    amount1 = viewModel.getBusinessLoanRate();
                }
                // Null unregisters the slot's previous field, so a replaced or cleared view model
                // stops driving updates and its text becomes null.
                updateRegistration(0, amount1);

                if (amount1 != null) {
                    // read amount.get()
                    amount = amount1.get();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                ObservableField<String> rate1 = null;
                if (viewModel != null) {
                    // rate holds the provident-fund amount and term the provident-fund rate;
                    // amount2 and rate2 below carry the years and the business amount.
                    rate1 = viewModel.getProvidentFundLoanAmount();
                }
                updateRegistration(1, rate1);

                if (rate1 != null) {
                    // read rate.get()
                    rate = rate1.get();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                ObservableField<String> term1 = null;
                if (viewModel != null) {
                    term1 = viewModel.getProvidentFundLoanRate();
                }
                updateRegistration(2, term1);

                if (term1 != null) {
                    // read term.get()
                    term = term1.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                ObservableField<String> amount3 = null;
                if (viewModel != null) {
                    amount3 = viewModel.getLoanYears();
                }
                updateRegistration(3, amount3);

                if (amount3 != null) {
                    // read amount.get()
                    amount2 = amount3.get();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                ObservableField<String> rate3 = null;
                if (viewModel != null) {
                    rate3 = viewModel.getBusinessLoanAmount();
                }
                updateRegistration(4, rate3);

                if (rate3 != null) {
                    // read rate.get()
                    rate2 = rate3.get();
                }
            }
        }
        // Example: a set on the getLoanYears field alone gives dirtyFlags 0x8. Only 0xc8 matches,
        // so just loanYearsEdit is rewritten, with the years text read above.
        if ((dirtyFlags & 0xc2L) != 0) {

            TextViewBindingAdapter.setText(this.providentfundLoanAmountEdit, rate);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            TextViewBindingAdapter.setText(this.providentfundLoanRateEdit, term);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            TextViewBindingAdapter.setText(this.loanYearsEdit, amount2);
        }
        // Listeners are attached on full rebinds only, since they are fixed at construction.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mboundView7.setOnClickListener(mCallback29);
            this.rateTable.setOnClickListener(mCallback28);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            TextViewBindingAdapter.setText(this.businessLoanAmountEdit, rate2);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            TextViewBindingAdapter.setText(this.businessLoanRateEdit, amount);
        }
    }

    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int position, View callbackArg_0) {
        // callback
        ActionCallback callback = this.mCallback;
        // callback != null
        boolean callbackJavaLangObjectNull = false;

        // Position 1 (rate table) fires onPrimaryAction and position 2 (mboundView7) fires
        // onSecondaryAction; a null callback or an unknown position does nothing.
        switch (position) {

            case 1:

                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {


                    callback.onPrimaryAction();
                }
                break;
            case 2:

                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {


                    callback.onSecondaryAction();
                }
                break;
        }
    }
}
