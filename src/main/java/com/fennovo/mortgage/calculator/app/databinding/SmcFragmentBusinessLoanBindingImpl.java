/*
 * Keeps three text fields of a BusinessLoanViewModel (amount, years, rate) in the three edit views
 * and forwards two view clicks to the callback. Each change sets a bit in mDirtyFlags under the
 * object lock and requests a rebind. executeBindings later takes and clears those bits and updates
 * only the views whose bits are set. Observable fields are watched through registration slots 0 to
 * 2, whose change events come back through onFieldChange.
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
import com.fennovo.mortgage.calculator.app.module.businessloan.BusinessLoanView;
import com.fennovo.mortgage.calculator.app.module.businessloan.BusinessLoanViewModel;
import com.fennovo.mortgage.calculator.app.widget.CalcEditText;
import com.fennovo.mortgage.calculator.app.widget.CalcKeyBoardView;

public class SmcFragmentBusinessLoanBindingImpl extends SmcFragmentBusinessLoanBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with an id but no bound expression land in slots 6 to 10 of the bindings array; slots
     * 0 to 5 come from tagged views in the layout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.loanLayout, 6);
        sViewsWithIds.put(R.id.navigationLayout, 7);
        sViewsWithIds.put(R.id.averageCapitalPlusInterest, 8);
        sViewsWithIds.put(R.id.averageCapital, 9);
        sViewsWithIds.put(R.id.calcKeyBoardView, 10);
    }

    @NonNull
    private final FrameLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback31;
    @NonNull
    private final TextView mboundView5;
    @Nullable
    private final View.OnClickListener mCallback30;
    /**
     * Bits: 0x1 amount field, 0x2 years field, 0x4 rate field, 0x8 callback, 0x10 view model, 0x20
     * full rebind. The starting -1 is replaced with 0x20 by the constructor before any pass runs.
     */
    private long mDirtyFlags = -1;

    public SmcFragmentBusinessLoanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private SmcFragmentBusinessLoanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 5 hold the amount edit, years edit, rate edit, rate table and the
        // secondary-action text view; 3 is the number of watched fields.
        super(bindingComponent, root, 3, (NavigationTab) bindings[9], (NavigationTab) bindings[8], (CalcKeyBoardView) bindings[10],
                (CalcEditText) bindings[3], (CalcEditText) bindings[1], (LinearLayout) bindings[6], (CalcEditText) bindings[2],
                (NavigationLayout) bindings[7], (TextView) bindings[4]);
        // Clears the tag each bound view carried in the layout once it has been mapped into the
        // bindings array.
        this.loadRateEdit.setTag(null);
        this.loanAmountEdit.setTag(null);
        this.loanYearsEdit.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.rateTable.setTag(null);
        setRootTag(root);
        // listeners
        mCallback31 = new IndexedClickListener(this, 2);
        mCallback30 = new IndexedClickListener(this, 1);
        // Sets the full-rebind bit so the first pass attaches the click listeners and reads every
        // field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: pending bits are replaced by 0x20, which every mask tested in
            // executeBindings contains, so all views refresh.
            mDirtyFlags = 0x20L;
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
            setCallback((BusinessLoanView) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((BusinessLoanViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCallback(@Nullable BusinessLoanView Callback) {
        this.mCallback = Callback;
        synchronized (this) {
            // Bit 0x8 is in none of the masks executeBindings tests, so this rebind updates no
            // view; the new callback takes effect because clicks read mCallback at click time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable BusinessLoanViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x10 is in the masks 0x31, 0x32 and 0x34, so a new view model re-reads and
            // re-registers all three fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the updateRegistration calls: 0 amount, 1 years, 2 rate. Returning true
        // tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onAmountChanged((ObservableField) object, fieldId);
            case 1:
                return onTermChanged((ObservableField) object, fieldId);
            case 2:
                return onRateChanged((ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onAmountChanged(ObservableField<String> _Amount, int fieldId) {
        // Only BR._all, the id an ObservableField reports when its value is set, marks the slot
        // dirty; other property ids are ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onTermChanged(ObservableField<String> _Term, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onRateChanged(ObservableField<String> _Rate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing the flags under the lock means a change arriving during the pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String amount = null;
        String rate = null;
        String term = null;
        BusinessLoanViewModel viewModel = this.mViewModel;
        // 0x37 matches any field bit, the view-model bit or the full-rebind bit; the callback bit
        // alone skips all reads.
        if ((dirtyFlags & 0x37L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                ObservableField<String> amount1 = null;
                if (viewModel != null) {
                    amount1 = viewModel.getAmount();
                }
                // Passing null when the view model or its field is absent drops the slot's
                // previous listener, so an old view model's fields stop triggering rebinds.
                updateRegistration(0, amount1);

                if (amount1 != null) {
                    // read amount.get()
                    amount = amount1.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                ObservableField<String> term1 = null;
                if (viewModel != null) {
                    term1 = viewModel.getYears();
                }
                updateRegistration(1, term1);

                if (term1 != null) {
                    // read term.get()
                    term = term1.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                ObservableField<String> rate1 = null;
                if (viewModel != null) {
                    rate1 = viewModel.getRate();
                }
                updateRegistration(2, rate1);

                if (rate1 != null) {
                    // read rate.get()
                    rate = rate1.get();
                }
            }
        }
        // Example: a set on the rate field alone gives dirtyFlags 0x4. Here 0x4 & 0x34 is nonzero
        // while 0x4 & 0x31 and 0x4 & 0x32 are zero, so only the rate edit is rewritten. A missing
        // view model yields null text.
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.loadRateEdit, rate);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.loanAmountEdit, amount);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.loanYearsEdit, term);
        }
        // Listeners are attached only on a full rebind, since they are fixed at construction.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView5.setOnClickListener(mCallback31);
            this.rateTable.setOnClickListener(mCallback30);
        }
    }

    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int position, View callbackArg_0) {
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        ActionCallback callback = this.mCallback;

        // Position 1 (rate table) runs the primary action and position 2 (secondary text view)
        // runs the secondary one. A null callback or any other position makes the click a no-op.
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
