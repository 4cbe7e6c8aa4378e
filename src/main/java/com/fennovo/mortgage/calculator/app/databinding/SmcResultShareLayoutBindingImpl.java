/*
 * Keeps a loan-result share layout in step with a ResultViewModel: fifteen observable properties
 * on the model drive the text of twelve TextViews and the visibility of three LinearLayouts.
 * Construction finds the views by tag and id and then calls invalidateAll, so a full bind is
 * scheduled. setViewModel stores the model and marks bit 0x8000, and each observable that changes
 * marks its own bit through onFieldChange and its handler. executeBindings later takes the pending
 * bits, re-reads and re-subscribes only the observables whose masks match, and writes only the
 * affected views. The shared dirty bits are changed under the instance lock, while model reads and
 * view writes run outside it.
 */
package com.fennovo.mortgage.calculator.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennovo.mortgage.calculator.app.BR;
import com.fennovo.mortgage.calculator.app.R;

/**
 * Binds one nullable ResultViewModel variable. It tracks what must be refreshed in a single long
 * bit set, laid out in the flag mapping at the end of the class: bits 0 to 14 are the observables,
 * bit 15 is the view model, and bit 16 is a full invalidation.
 */
public class SmcResultShareLayoutBindingImpl extends SmcResultShareLayoutBinding  {

    /**
     * No included sub-layouts are used, so this stays null and mapBindings has nothing nested to
     * resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding-array slots for views that are found by id rather than by tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 16 to 18 follow the tagged slots 0 to 15, so together they fill all 19 entries
        // that the public constructor asks mapBindings for.
        sViewsWithIds = new SparseIntArray();
        // resultTable, tableHeader and qrShareImg have no bound expressions; they are only exposed
        // as fields of the parent binding class.
        sViewsWithIds.put(R.id.resultTable, 16);
        sViewsWithIds.put(R.id.tableHeader, 17);
        sViewsWithIds.put(R.id.qrShareImg, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * mapBindings walks the view tree under root and fills a 19-entry array: tagged views by their
     * tag index and the three id-only views by the slots above. The private constructor then
     * unpacks that array.
     */
    public SmcResultShareLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * The cast order must match the parameter order of the parent constructor exactly. For
     * example, slot 18 must be the ImageView and slots 16 and 17 the two LinearLayouts. A mismatch
     * fails with a ClassCastException at inflation or puts the wrong view behind a field. The
     * value 15 passed to super is the number of local observable slots, which are the ids 0 to 14
     * used by updateRegistration and onFieldChange.
     */
    private SmcResultShareLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 15
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            );
        // The tags only served to locate views during mapBindings. Clearing them frees the tag for
        // other uses once each view is held in a field.
        this.resultLayout.setTag(null);
        this.placeholderLayout.setTag(null);
        // The root is the only view kept in a private field here, because no expression targets it
        // and the parent class does not expose it.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.combinedLayout.setTag(null);
        this.totalInterestView.setTag(null);
        this.totalPaymentView.setTag(null);
        this.loanAmountView.setTag(null);
        this.businessLoanAmountView.setTag(null);
        this.providentFundLoanAmountView.setTag(null);
        this.loanRateView.setTag(null);
        this.businessLoanRateView.setTag(null);
        this.providentFundLoanRateView.setTag(null);
        this.loanYearsView.setTag(null);
        this.businessLoanYearsView.setTag(null);
        this.providentFundLoanYearsView.setTag(null);
        this.firstMonthPaymentView.setTag(null);
        // Links the root view to this binding, so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Schedules the first full bind. Until executeBindings runs, no view shows any model
        // value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Plain assignment rather than OR: bit 0x10000 is part of every mask in executeBindings,
        // so any pending per-field bits would be redundant anyway.
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        // Asks the binding framework to schedule executeBindings rather than running it right
        // away, so several changes in a row cost one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock the writers use, so a bit set on another thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known. Any other id is rejected with false so the caller
        // can tell the layout does not declare it.
        if (BR.viewModel == variableId) {
            setViewModel((com.fennovo.mortgage.calculator.app.module.result.ResultViewModel) variable);
        }
        else {
            // An unknown id leaves the binding untouched.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.fennovo.mortgage.calculator.app.module.result.ResultViewModel ViewModel) {
        // The field is written outside the lock; executeBindings takes its own copy of the field
        // at the start of a pass. Null is accepted: the next pass then unsubscribes all
        // observables, clears all twelve texts to null and hides all three layouts, because
        // safeUnbox turns a missing Boolean into false.
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8000 is in every mask, so a new model makes all fifteen observables be re-read
            // and re-registered against the new instance.
            mDirtyFlags |= 0x8000L;
        }
        // Tells listeners of this binding, which is itself observable, that its viewModel property
        // changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number is the local id given to updateRegistration for the same observable in
        // executeBindings, so the two numberings must be kept equal. The casts rely on that match:
        // slots 2, 6 and 13 hold ObservableBoolean, and the rest hold ObservableField of String.
        switch (localFieldId) {
            case 0 :
                return onViewModelFirstMonthPaymentTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onViewModelLoanRateTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onViewModelPlaceholderVisibleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onViewModelLoanAmountTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onViewModelProvidentFundLoanYearsTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onViewModelBusinessLoanRateTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onViewModelResultVisibleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onViewModelProvidentFundLoanAmountTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onViewModelBusinessLoanYearsTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onViewModelTotalPaymentTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onViewModelProvidentFundLoanRateTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onViewModelBusinessLoanAmountTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onViewModelTotalInterestTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onViewModelCombinedVisibleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onViewModelLoanYearsTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // An id outside 0 to 14 is ignored, and returning false means no rebind is requested.
        return false;
    }
    /**
     * ObservableField and ObservableBoolean report a set of their value as a whole-object change,
     * BR._all, which is the only id handled here. Returning true tells the framework to request a
     * rebind, and bit 0x1 then refreshes only firstMonthPaymentView through the mask 0x18001.
     */
    private boolean onViewModelFirstMonthPaymentTextChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelFirstMonthPaymentText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 selects the loanRateView text through the mask 0x18002.
     */
    private boolean onViewModelLoanRateTextChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelLoanRateText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 selects the visibility of placeholderLayout through the mask 0x18004.
     */
    private boolean onViewModelPlaceholderVisibleChanged(androidx.databinding.ObservableBoolean ViewModelPlaceholderVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 selects the loanAmountView text through the mask 0x18008.
     */
    private boolean onViewModelLoanAmountTextChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelLoanAmountText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 selects the providentFundLoanYearsView text through the mask 0x18010.
     */
    private boolean onViewModelProvidentFundLoanYearsTextChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelProvidentFundLoanYearsText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 selects the businessLoanRateView text through the mask 0x18020.
     */
    private boolean onViewModelBusinessLoanRateTextChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelBusinessLoanRateText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 selects the visibility of resultLayout through the mask 0x18040.
     */
    private boolean onViewModelResultVisibleChanged(androidx.databinding.ObservableBoolean ViewModelResultVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 selects the providentFundLoanAmountView text through the mask 0x18080.
     */
    private boolean onViewModelProvidentFundLoanAmountTextChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelProvidentFundLoanAmountText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 selects the businessLoanYearsView text through the mask 0x18100.
     */
    private boolean onViewModelBusinessLoanYearsTextChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelBusinessLoanYearsText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 selects the totalPaymentView text through the mask 0x18200.
     */
    private boolean onViewModelTotalPaymentTextChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelTotalPaymentText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 selects the providentFundLoanRateView text through the mask 0x18400.
     */
    private boolean onViewModelProvidentFundLoanRateTextChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelProvidentFundLoanRateText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 selects the businessLoanAmountView text through the mask 0x18800.
     */
    private boolean onViewModelBusinessLoanAmountTextChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelBusinessLoanAmountText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 selects the totalInterestView text through the mask 0x19000.
     */
    private boolean onViewModelTotalInterestTextChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelTotalInterestText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 selects the visibility of combinedLayout through the mask 0x1a000.
     */
    private boolean onViewModelCombinedVisibleChanged(androidx.databinding.ObservableBoolean ViewModelCombinedVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 selects the loanYearsView text through the mask 0x1c000.
     */
    private boolean onViewModelLoanYearsTextChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelLoanYearsText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Works in two phases. First it reads the model for every dirty property, then it writes
        // the views. Each property's mask is its own bit plus 0x8000 for a new model and 0x10000
        // for a full invalidation.
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the pending bits and clears them in one locked step. A change that arrives
            // while the pass is running sets a fresh bit and causes another pass, instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ViewModelFirstMonthPaymentTextGet = null;
        int ViewModelPlaceholderVisibleViewGONEViewVISIBLE = 0;
        java.lang.Boolean ViewModelPlaceholderVisibleJavaLangBooleanFalseJavaLangObjectNull = null;
        java.lang.String ViewModelLoanRateTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelLoanRateText = null;
        java.lang.String ViewModelLoanAmountTextGet = null;
        androidx.databinding.ObservableBoolean ViewModelPlaceholderVisible = null;
        java.lang.String ViewModelProvidentFundLoanYearsTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelProvidentFundLoanYearsText = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelBusinessLoanRateText = null;
        java.lang.String ViewModelBusinessLoanRateTextGet = null;
        java.lang.String ViewModelTotalPaymentTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelTotalPaymentText = null;
        // A local copy, so a concurrent setViewModel cannot swap the model partway through one
        // pass.
        com.fennovo.mortgage.calculator.app.module.result.ResultViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.String> ViewModelFirstMonthPaymentText = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelLoanAmountText = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelProvidentFundLoanAmountText = null;
        java.lang.String ViewModelProvidentFundLoanAmountTextGet = null;
        androidx.databinding.ObservableBoolean ViewModelResultVisible = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelResultVisible1 = false;
        int ViewModelResultVisibleViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean ViewModelCombinedVisible = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCombinedVisible1 = false;
        androidx.databinding.ObservableField<java.lang.String> ViewModelBusinessLoanYearsText = null;
        java.lang.String ViewModelBusinessLoanYearsTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelProvidentFundLoanRateText = null;
        java.lang.String ViewModelProvidentFundLoanRateTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelBusinessLoanAmountText = null;
        java.lang.String ViewModelBusinessLoanAmountTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelTotalInterestText = null;
        java.lang.String ViewModelTotalInterestTextGet = null;
        java.lang.Boolean viewModelResultVisibleJavaLangBooleanFalseJavaLangObjectNull = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelLoanYearsText = null;
        java.lang.String ViewModelLoanYearsTextGet = null;
        int ViewModelCombinedVisibleViewGONEViewVISIBLE = 0;
        java.lang.Boolean viewModelCombinedVisibleJavaLangBooleanFalseJavaLangObjectNull = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelPlaceholderVisible1 = false;

        // Bits 0 to 16 cover every reason to read the model. With none of them set, all reads are
        // skipped and the write phase also finds nothing to do.
        if ((dirtyFlags & 0x1ffffL) != 0) {


            // Example: after only firstMonthPaymentText is set, dirtyFlags is 0x1, and 0x1 &
            // 0x18001 is nonzero, so this block runs while the other fourteen blocks are skipped.
            if ((dirtyFlags & 0x18001L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.firstMonthPaymentText
                            ViewModelFirstMonthPaymentText = viewModel.getFirstMonthPaymentText();
                        }
                        // Subscribes slot 0 to the current observable and drops any earlier one.
                        // This is why a model that replaces its ObservableField object is still
                        // followed. Passing null simply unsubscribes the slot.
                        updateRegistration(0, ViewModelFirstMonthPaymentText);


                        // With no model, or a model that returns no observable, the text stays
                        // null and the view is cleared.
                        if (ViewModelFirstMonthPaymentText != null) {
                            // read viewModel.firstMonthPaymentText.get()
                            ViewModelFirstMonthPaymentTextGet = ViewModelFirstMonthPaymentText.get();
                        }
            }
            if ((dirtyFlags & 0x18002L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.loanRateText
                            ViewModelLoanRateText = viewModel.getLoanRateText();
                        }
                        updateRegistration(1, ViewModelLoanRateText);


                        if (ViewModelLoanRateText != null) {
                            // read viewModel.loanRateText.get()
                            ViewModelLoanRateTextGet = ViewModelLoanRateText.get();
                        }
            }
            // The three visibility blocks turn a boolean into View.VISIBLE or View.GONE. If the
            // observable is missing, the Boolean stays null, safeUnbox gives false, and the layout
            // is hidden.
            if ((dirtyFlags & 0x18004L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.placeholderVisible
                            ViewModelPlaceholderVisible = viewModel.getPlaceholderVisible();
                        }
                        // Registration happens before the read, so a change made right after this
                        // read still sets bit 0x4 and triggers a later pass.
                        updateRegistration(2, ViewModelPlaceholderVisible);


                        if (ViewModelPlaceholderVisible != null) {
                            // read viewModel.placeholderVisible.get()
                            ViewModelPlaceholderVisibleJavaLangBooleanFalseJavaLangObjectNull = ViewModelPlaceholderVisible.get();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.placeholderVisible.get())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelPlaceholderVisible1 = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelPlaceholderVisibleJavaLangBooleanFalseJavaLangObjectNull);
                    if((dirtyFlags & 0x18004L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelPlaceholderVisible1) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.placeholderVisible.get()) ? View.VISIBLE : View.GONE
                        ViewModelPlaceholderVisibleViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelPlaceholderVisible1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x18008L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.loanAmountText
                            ViewModelLoanAmountText = viewModel.getLoanAmountText();
                        }
                        updateRegistration(3, ViewModelLoanAmountText);


                        if (ViewModelLoanAmountText != null) {
                            // read viewModel.loanAmountText.get()
                            ViewModelLoanAmountTextGet = ViewModelLoanAmountText.get();
                        }
            }
            if ((dirtyFlags & 0x18010L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.providentFundLoanYearsText
                            ViewModelProvidentFundLoanYearsText = viewModel.getProvidentFundLoanYearsText();
                        }
                        updateRegistration(4, ViewModelProvidentFundLoanYearsText);


                        if (ViewModelProvidentFundLoanYearsText != null) {
                            // read viewModel.providentFundLoanYearsText.get()
                            ViewModelProvidentFundLoanYearsTextGet = ViewModelProvidentFundLoanYearsText.get();
                        }
            }
            if ((dirtyFlags & 0x18020L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.businessLoanRateText
                            ViewModelBusinessLoanRateText = viewModel.getBusinessLoanRateText();
                        }
                        updateRegistration(5, ViewModelBusinessLoanRateText);


                        if (ViewModelBusinessLoanRateText != null) {
                            // read viewModel.businessLoanRateText.get()
                            ViewModelBusinessLoanRateTextGet = ViewModelBusinessLoanRateText.get();
                        }
            }
            // Same pattern for resultVisible, under slot 6 and bit 0x40.
            if ((dirtyFlags & 0x18040L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.resultVisible
                            ViewModelResultVisible = viewModel.getResultVisible();
                        }
                        // The slot number 6 must match case 6 in onFieldChange, or a change to
                        // resultVisible would mark the wrong bit.
                        updateRegistration(6, ViewModelResultVisible);


                        if (ViewModelResultVisible != null) {
                            // read viewModel.resultVisible.get()
                            viewModelResultVisibleJavaLangBooleanFalseJavaLangObjectNull = ViewModelResultVisible.get();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.resultVisible.get())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelResultVisible1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelResultVisibleJavaLangBooleanFalseJavaLangObjectNull);
                    if((dirtyFlags & 0x18040L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelResultVisible1) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.resultVisible.get()) ? View.VISIBLE : View.GONE
                        ViewModelResultVisibleViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelResultVisible1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x18080L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.providentFundLoanAmountText
                            ViewModelProvidentFundLoanAmountText = viewModel.getProvidentFundLoanAmountText();
                        }
                        updateRegistration(7, ViewModelProvidentFundLoanAmountText);


                        if (ViewModelProvidentFundLoanAmountText != null) {
                            // read viewModel.providentFundLoanAmountText.get()
                            ViewModelProvidentFundLoanAmountTextGet = ViewModelProvidentFundLoanAmountText.get();
                        }
            }
            if ((dirtyFlags & 0x18100L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.businessLoanYearsText
                            ViewModelBusinessLoanYearsText = viewModel.getBusinessLoanYearsText();
                        }
                        updateRegistration(8, ViewModelBusinessLoanYearsText);


                        if (ViewModelBusinessLoanYearsText != null) {
                            // read viewModel.businessLoanYearsText.get()
                            ViewModelBusinessLoanYearsTextGet = ViewModelBusinessLoanYearsText.get();
                        }
            }
            if ((dirtyFlags & 0x18200L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.totalPaymentText
                            ViewModelTotalPaymentText = viewModel.getTotalPaymentText();
                        }
                        updateRegistration(9, ViewModelTotalPaymentText);


                        if (ViewModelTotalPaymentText != null) {
                            // read viewModel.totalPaymentText.get()
                            ViewModelTotalPaymentTextGet = ViewModelTotalPaymentText.get();
                        }
            }
            if ((dirtyFlags & 0x18400L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.providentFundLoanRateText
                            ViewModelProvidentFundLoanRateText = viewModel.getProvidentFundLoanRateText();
                        }
                        updateRegistration(10, ViewModelProvidentFundLoanRateText);


                        if (ViewModelProvidentFundLoanRateText != null) {
                            // read viewModel.providentFundLoanRateText.get()
                            ViewModelProvidentFundLoanRateTextGet = ViewModelProvidentFundLoanRateText.get();
                        }
            }
            if ((dirtyFlags & 0x18800L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.businessLoanAmountText
                            ViewModelBusinessLoanAmountText = viewModel.getBusinessLoanAmountText();
                        }
                        updateRegistration(11, ViewModelBusinessLoanAmountText);


                        if (ViewModelBusinessLoanAmountText != null) {
                            // read viewModel.businessLoanAmountText.get()
                            ViewModelBusinessLoanAmountTextGet = ViewModelBusinessLoanAmountText.get();
                        }
            }
            if ((dirtyFlags & 0x19000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.totalInterestText
                            ViewModelTotalInterestText = viewModel.getTotalInterestText();
                        }
                        updateRegistration(12, ViewModelTotalInterestText);


                        if (ViewModelTotalInterestText != null) {
                            // read viewModel.totalInterestText.get()
                            ViewModelTotalInterestTextGet = ViewModelTotalInterestText.get();
                        }
            }
            // combinedVisible uses slot 13 and bit 0x2000. The other two visibility blocks follow
            // the same pattern under their own bits.
            if ((dirtyFlags & 0x1a000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.combinedVisible
                            ViewModelCombinedVisible = viewModel.getCombinedVisible();
                        }
                        updateRegistration(13, ViewModelCombinedVisible);


                        if (ViewModelCombinedVisible != null) {
                            // read viewModel.combinedVisible.get()
                            viewModelCombinedVisibleJavaLangBooleanFalseJavaLangObjectNull = ViewModelCombinedVisible.get();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.combinedVisible.get())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelCombinedVisible1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCombinedVisibleJavaLangBooleanFalseJavaLangObjectNull);
                    if((dirtyFlags & 0x1a000L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelCombinedVisible1) {
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                        }
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.combinedVisible.get()) ? View.VISIBLE : View.GONE
                        ViewModelCombinedVisibleViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelCombinedVisible1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // loanYearsText is the last observable, in slot 14. Its mask 0x1c000 is bit 0x4000
            // plus the model and invalidation bits.
            if ((dirtyFlags & 0x1c000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.loanYearsText
                            ViewModelLoanYearsText = viewModel.getLoanYearsText();
                        }
                        updateRegistration(14, ViewModelLoanYearsText);


                        if (ViewModelLoanYearsText != null) {
                            // read viewModel.loanYearsText.get()
                            ViewModelLoanYearsTextGet = ViewModelLoanYearsText.get();
                        }
            }
        }
        // The write phase uses the same masks as the read phase. A view is therefore only touched
        // when its value was just computed, and the default zeros and nulls above never reach a
        // view whose bits were clean.
        if ((dirtyFlags & 0x18040L) != 0) {

            // resultLayout, placeholderLayout and combinedLayout are switched independently, so
            // several of them can be visible at once if the model reports that.
            this.resultLayout.setVisibility(ViewModelResultVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x18004L) != 0) {

            this.placeholderLayout.setVisibility(ViewModelPlaceholderVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1a000L) != 0) {

            this.combinedLayout.setVisibility(ViewModelCombinedVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x19000L) != 0) {

            // The binding adapter compares the new text with the current one and skips the call
            // when they are equal, which avoids needless layout passes. A null value clears the
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalInterestView, ViewModelTotalInterestTextGet);
        }
        if ((dirtyFlags & 0x18200L) != 0) {

            // Example: a full invalidation gives dirtyFlags 0x10000, which matches every mask, so
            // all twelve texts and three visibilities are written, starting with these.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalPaymentView, ViewModelTotalPaymentTextGet);
        }
        if ((dirtyFlags & 0x18008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loanAmountView, ViewModelLoanAmountTextGet);
        }
        if ((dirtyFlags & 0x18800L) != 0) {

            // The business and provident-fund amount, rate and years views each have their own
            // bit, so a change to one loan part leaves the other part's views alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.businessLoanAmountView, ViewModelBusinessLoanAmountTextGet);
        }
        if ((dirtyFlags & 0x18080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.providentFundLoanAmountView, ViewModelProvidentFundLoanAmountTextGet);
        }
        if ((dirtyFlags & 0x18002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loanRateView, ViewModelLoanRateTextGet);
        }
        if ((dirtyFlags & 0x18020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.businessLoanRateView, ViewModelBusinessLoanRateTextGet);
        }
        if ((dirtyFlags & 0x18400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.providentFundLoanRateView, ViewModelProvidentFundLoanRateTextGet);
        }
        // loanYearsView is refreshed by bit 0x4000 alone or by a new model or a full invalidation.
        if ((dirtyFlags & 0x1c000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loanYearsView, ViewModelLoanYearsTextGet);
        }
        if ((dirtyFlags & 0x18100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.businessLoanYearsView, ViewModelBusinessLoanYearsTextGet);
        }
        if ((dirtyFlags & 0x18010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.providentFundLoanYearsView, ViewModelProvidentFundLoanYearsTextGet);
        }
        if ((dirtyFlags & 0x18001L) != 0) {

            // firstMonthPaymentView is written last, but the order does not matter here, since
            // each view is set from its own precomputed value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstMonthPaymentView, ViewModelFirstMonthPaymentTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.firstMonthPaymentText
        flag 1 (0x2L): viewModel.loanRateText
        flag 2 (0x4L): viewModel.placeholderVisible
        flag 3 (0x8L): viewModel.loanAmountText
        flag 4 (0x10L): viewModel.providentFundLoanYearsText
        flag 5 (0x20L): viewModel.businessLoanRateText
        flag 6 (0x40L): viewModel.resultVisible
        flag 7 (0x80L): viewModel.providentFundLoanAmountText
        flag 8 (0x100L): viewModel.businessLoanYearsText
        flag 9 (0x200L): viewModel.totalPaymentText
        flag 10 (0x400L): viewModel.providentFundLoanRateText
        flag 11 (0x800L): viewModel.businessLoanAmountText
        flag 12 (0x1000L): viewModel.totalInterestText
        flag 13 (0x2000L): viewModel.combinedVisible
        flag 14 (0x4000L): viewModel.loanYearsText
        flag 15 (0x8000L): viewModel
        flag 16 (0x10000L): invalidateAll
        flag 17 (0x20000L): !viewModel.placeholderVisible
        flag 18 (0x40000L): viewModel.placeholderVisible
        flag 19 (0x80000L): !viewModel.resultVisible
        flag 20 (0x100000L): viewModel.resultVisible
        flag 21 (0x200000L): !viewModel.combinedVisible
        flag 22 (0x400000L): viewModel.combinedVisible
    */
}
