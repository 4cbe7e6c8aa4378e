/*
 * Binds a ledger detail list screen's views to a LedgerDetailListViewModel. It finds the views
 * once, then keeps four text views, the visibility of llUser and a RecyclerView in step with six
 * observable fields of the view model. setViewModel and the per-field change handlers only set
 * bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits,
 * re-reads only the marked fields, re-registers listeners on them and writes the matching views.
 * Flag 6 marks a new view model and flag 7 a full invalidation, and either one forces every field
 * to be read again. The methods read and write mDirtyFlags under a lock on this binding.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SkAppletLedgerDetailListFragmentBindingImpl extends SkAppletLedgerDetailListFragmentBinding {

    /**
     * No included layouts are bound here, so mapBindings is given null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array that mapBindings fills.
        // These ids take slots 7 to 16, while slots 0 to 6 hold the root and the bound views,
        // whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fennovo.invoice.helper.R.id.rootLl, 7);
        sViewsWithIds.put(com.fennovo.invoice.helper.R.id.ll_header_left, 8);
        sViewsWithIds.put(com.fennovo.invoice.helper.R.id.iv_sort, 9);
        sViewsWithIds.put(com.fennovo.invoice.helper.R.id.ll_header_centre, 10);
        sViewsWithIds.put(com.fennovo.invoice.helper.R.id.iv_member, 11);
        sViewsWithIds.put(com.fennovo.invoice.helper.R.id.ll_header_right, 12);
        sViewsWithIds.put(com.fennovo.invoice.helper.R.id.iv_type, 13);
        sViewsWithIds.put(com.fennovo.invoice.helper.R.id.ll_header_padding, 14);
        sViewsWithIds.put(com.fennovo.invoice.helper.R.id.iv_var, 15);
        sViewsWithIds.put(com.fennovo.invoice.helper.R.id.selectorView, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public SkAppletLedgerDetailListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the length of the bindings array, covering slots 0 to 16; the highest slot used
        // above is 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private SkAppletLedgerDetailListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observables this binding can watch, one for each
        // updateRegistration id 0 to 5 in executeBindings. The casts hand the found views to the
        // parent's fields by argument position, so the order of the arguments decides which view
        // each field holds.
        super(bindingComponent, root, 6
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.fennovo.jizhang.ledger.chart.LedgerDetailListSelectView) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags that marked these views for lookup leaves each view's tag free once
        // the view is held in a field.
        this.llUser.setTag(null);
        // The root LinearLayout sits in slot 0 and is kept only in this class.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rvDetailList.setTag(null);
        this.textViewIncome.setTag(null);
        this.textViewPayment.setTag(null);
        this.tvUser.setTag(null);
        this.textViewDetail.setTag(null);
        // setRootTag links the root view back to this binding. invalidateAll then queues the first
        // full bind instead of binding inside the constructor.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned, not OR-ed, because flag 7 alone is enough: every mask in
                // executeBindings includes 0x80. For example, 0x80 & 0xc4 is nonzero, so
                // memberName is read and tvUser is written.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one a handler set after the last pass, means a bind is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 26 is accepted and routed to setViewModel; any other id returns false so the
        // caller knows this layout has no such variable.
        if (26 == variableId) {
            setViewModel((com.fennovo.jizhang.ledger.chart.LedgerDetailListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.fennovo.jizhang.ledger.chart.LedgerDetailListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 6 (0x40) is part of every field mask in executeBindings. A new view model
            // therefore makes the next pass re-read all six fields and move the listeners from the
            // old model's observables to the new one's.
            mDirtyFlags |= 0x40L;
        }
        // notifyPropertyChanged(26) tells listeners on this binding that its viewModel property
        // changed; the rebind request then brings the views up to date.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings, 0 to 5, so this
        // switch and those registration ids must stay in step. An unknown id returns false and
        // marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTypeLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSortLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMemberName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelHeaderText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelEmptyFlag((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<com.fennovo.jizhang.db.bean.AccountCategoryDetail>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTypeLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelTypeLabel, int fieldId) {
        // Only fieldId 0, a change of the whole observable, marks the flag. Returning true tells
        // the base class to request a rebind, while any other fieldId is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSortLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelSortLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMemberName(androidx.databinding.ObservableField<java.lang.String> ViewModelMemberName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeaderText(androidx.databinding.ObservableField<java.lang.String> ViewModelHeaderText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmptyFlag(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelEmptyFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<com.fennovo.jizhang.db.bean.AccountCategoryDetail> ViewModelItems, int fieldId) {
        // A change to an ObservableArrayList is also reported with fieldId 0, so adding, removing
        // or replacing items sets flag 5.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A change that arrives while views are
        // being written then sets fresh bits and gets its own rebind, instead of being wiped by
        // this pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelTypeLabel = null;
        java.lang.String viewModelSortLabelGet = null;
        // Reading mViewModel once keeps the whole pass on a single model, even if setViewModel
        // runs while the pass is in progress.
        com.fennovo.jizhang.ledger.chart.LedgerDetailListViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelEmptyFlag = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelHeaderText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMemberName = null;
        int viewModelEmptyFlagViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyFlagGet = false;
        androidx.databinding.ObservableArrayList<com.fennovo.jizhang.db.bean.AccountCategoryDetail> viewModelItems = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSortLabel = null;
        java.lang.String viewModelTypeLabelGet = null;
        java.lang.String viewModelHeaderTextGet = null;
        java.lang.String viewModelMemberNameGet = null;
        java.lang.Boolean viewModelEmptyFlagGet = null;

        // 0xff covers flags 0 to 7. When none is set, nothing is read, and the write blocks below,
        // which test subsets of the same bits, are skipped too.
        if ((dirtyFlags & 0xffL) != 0) {


            // Each mask is the field's own bit plus 0x40 and 0x80. A change to typeLabel alone
            // sets 0x1: 0x1 & 0xc1 is nonzero, so this block runs, while 0x1 & 0xc2 is zero, so
            // sortLabel is left as it is.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.typeLabel
                        viewModelTypeLabel = viewModel.getTypeLabel();
                    }
                    // This runs even when viewModelTypeLabel is null, so a listener on a previous
                    // observable is dropped when the viewModel or the field goes away.
                    updateRegistration(0, viewModelTypeLabel);


                    if (viewModelTypeLabel != null) {
                        // read viewModel.typeLabel.get()
                        viewModelTypeLabelGet = viewModelTypeLabel.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.sortLabel
                        viewModelSortLabel = viewModel.getSortLabel();
                    }
                    updateRegistration(1, viewModelSortLabel);


                    if (viewModelSortLabel != null) {
                        // read viewModel.sortLabel.get()
                        viewModelSortLabelGet = viewModelSortLabel.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.memberName
                        viewModelMemberName = viewModel.getMemberName();
                    }
                    updateRegistration(2, viewModelMemberName);


                    if (viewModelMemberName != null) {
                        // read viewModel.memberName.get()
                        viewModelMemberNameGet = viewModelMemberName.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.headerText
                        viewModelHeaderText = viewModel.getHeaderText();
                    }
                    updateRegistration(3, viewModelHeaderText);


                    if (viewModelHeaderText != null) {
                        // read viewModel.headerText.get()
                        viewModelHeaderTextGet = viewModelHeaderText.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.emptyFlag
                        viewModelEmptyFlag = viewModel.getEmptyFlag();
                    }
                    updateRegistration(4, viewModelEmptyFlag);


                    if (viewModelEmptyFlag != null) {
                        // read viewModel.emptyFlag.get()
                        viewModelEmptyFlagGet = viewModelEmptyFlag.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.emptyFlag.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyFlagGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmptyFlagGet);
                if((dirtyFlags & 0xd0L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyFlagGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // safeUnbox gives false for a null Boolean, so with no view model or no value
                    // llUser becomes GONE; a true value gives VISIBLE.
                    viewModelEmptyFlagViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyFlagGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.items
                        viewModelItems = viewModel.getItems();
                    }
                    // Registering the list itself, not a value read from it, is what lets changes
                    // to its items set flag 5.
                    updateRegistration(5, viewModelItems);
            }
        }
        // Each write uses the same mask as its read block, so a view is written only in a pass
        // that actually read its value. Otherwise the locals would still hold their null or zero
        // defaults and would blank the view.
        if ((dirtyFlags & 0xd0L) != 0) {

            this.llUser.setVisibility(viewModelEmptyFlagViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // viewModelItems is null here when there is no view model, and bindItems receives it
            // as it is.
            com.fennovo.jizhang.ledger.chart.LedgerDetailListBindings.bindItems(this.rvDetailList, viewModelItems);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewIncome, viewModelHeaderTextGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewPayment, viewModelTypeLabelGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUser, viewModelMemberNameGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewDetail, viewModelSortLabelGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.typeLabel
        flag 1 (0x2L): viewModel.sortLabel
        flag 2 (0x4L): viewModel.memberName
        flag 3 (0x8L): viewModel.headerText
        flag 4 (0x10L): viewModel.emptyFlag
        flag 5 (0x20L): viewModel.items
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.emptyFlag.get() ? 512L : 256L
        flag 9 (0x200L): viewModel.emptyFlag.get() ? 512L : 256L
    flag mapping end*/
}
