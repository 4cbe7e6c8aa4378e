/*
 * Keeps a family budget screen's views in step with a FamilyBudgetViewModel and forwards three
 * clicks to a BudgetDetailView presenter. Setting either variable, or a change in one of the seven
 * observables the view model exposes, ORs a bit into mDirtyFlags and asks for a rebind.
 * executeBindings later takes the flags under the lock and re-reads only the observables whose
 * bits are set. It re-registers on those observables and pushes visibility, text and list items to
 * the views. Click listeners are attached on the full-rebind pass, and the presenter is read only
 * when a click arrives, so it can be swapped at any time.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennovo.invoice.helper.R;

public class SkAppletFamilyBudgetFragmentBindingImpl extends SkAppletFamilyBudgetFragmentBinding implements com.fennovo.jizhang.click.PositionClickListener.ClickCallback {

    @Nullable
        private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
        private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id rather than by binding tag take slots 9 to 23 of the bindings array.
        // Slots 0 to 8 hold the tagged views, which is why mapBindings is asked for 24 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 9);
                sViewsWithIds.put(R.id.toolbar, 10);
                sViewsWithIds.put(R.id.expandedImage, 11);
                sViewsWithIds.put(R.id.collapsingToolbarLayout, 12);
                sViewsWithIds.put(R.id.sappMenuLayout, 13);
                sViewsWithIds.put(R.id.sappMenu, 14);
                sViewsWithIds.put(R.id.sappMenuIcon, 15);
                sViewsWithIds.put(R.id.sappHome, 16);
                sViewsWithIds.put(R.id.sappHomeIcon, 17);
                sViewsWithIds.put(R.id.selectTypeLayout, 18);
                sViewsWithIds.put(R.id.selectTypeIconLayout, 19);
                sViewsWithIds.put(R.id.guideline, 20);
                sViewsWithIds.put(R.id.summaryLayout, 21);
                sViewsWithIds.put(R.id.totalItem, 22);
                sViewsWithIds.put(R.id.averageItem, 23);
    }
    // bits 0x1-0x40: observed view model fields, 0x80: presenter, 0x100: view model, 0x200: full rebind
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Container whose visibility follows the view model's addButtonVisible flag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    /**
     * Container whose visibility follows the view model's limitHintVisible flag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Each listener is a PositionClickListener carrying a fixed source id (1, 2 or 3) that
     * _internalCallbackOnClick switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public SkAppletFamilyBudgetFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills the 24-slot array from the inflated tree; the private constructor then picks views
        // out of it by index and casts each one to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private SkAppletFamilyBudgetFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of local observable slots this binding can register on, matching ids 0
        // to 6 in onFieldChange.
        super(bindingComponent, root, 7
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (com.fennovo.jizhang.module.budget.SkBudgetTypeSelectView) bindings[23]
            , (com.fennovo.jizhang.module.sns.common.SnsLoadErrorView) bindings[4]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[11]
            , (android.view.View) bindings[20]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[1]
            );
        // Binding tags were only needed to locate these views during mapBindings, and clearing
        // them frees each view's tag.
        this.loadErrorView.setTag(null);
        this.addButton.setTag(null);
        this.contentLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.rvCategoryBudget.setTag(null);
        this.titleText.setTag(null);
        this.amountText.setTag(null);
        // Associates this binding with the root view so the binding can later be looked up from
        // that view.
        setRootTag(root);
        // listeners
        mCallback2 = new com.fennovo.jizhang.click.PositionClickListener(this, 2);
        mCallback3 = new com.fennovo.jizhang.click.PositionClickListener(this, 3);
        mCallback1 = new com.fennovo.jizhang.click.PositionClickListener(this, 1);
        // Marks a full rebind so the first executeBindings reads every observable and attaches the
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x200 alone already satisfies every mask tested
                // in executeBindings, so other pending bits would add nothing.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the presenter bit 0x80 that executeBindings never
            // tests.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 and 26 are data binding variable ids; any other id returns false so the caller can
        // tell the variable does not belong to this layout.
        if (17 == variableId) {
            setBudgetHandler((com.fennovo.jizhang.module.budget.BudgetDetailView) variable);
        }
        else if (26 == variableId) {
            setViewModel((com.fennovo.jizhang.family.budget.FamilyBudgetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBudgetHandler(@Nullable com.fennovo.jizhang.module.budget.BudgetDetailView Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x80 lies outside every mask in executeBindings, so a new presenter alone
            // refreshes no view. Clicks still reach it because _internalCallbackOnClick reads
            // mPresenter on each click.
            this.mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.fennovo.jizhang.family.budget.FamilyBudgetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x100 is part of every per-observable mask. A new view model therefore makes
            // executeBindings re-read all seven observables and move each registration from the
            // old view model's fields to the new one's.
            this.mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, so each case
        // must stay paired with that index: 0 emptyHintVisible, 1 averageText, 2
        // singleItemVisible, 3 spentTotal, 4 items, 5 limitHintVisible, 6 addButtonVisible.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstFlag((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeTitleText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeSecondFlag((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeThirdFlag((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.budget.model.BudgetDetailItem>) object, fieldId);
            case 5 :
                return onChangeFourthFlag((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeFifthFlag((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstFlag(androidx.databinding.ObservableField<java.lang.Boolean> FirstFlag, int fieldId) {
        // fieldId 0 is what ObservableField.set reports for a whole-value change. Returning true
        // lets the base class schedule a rebind; other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleText(androidx.databinding.ObservableField<java.lang.String> TitleText, int fieldId) {
        // Bit 0x2 feeds the 0x302 block that rewrites amountText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondFlag(androidx.databinding.ObservableField<java.lang.Boolean> SecondFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThirdFlag(androidx.databinding.ObservableField<java.lang.Boolean> ThirdFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Any edit to the list arrives with fieldId 0. Bit 0x10 then makes executeBindings hand the
     * whole list to rvCategoryBudget again, even for a single insert or removal.
     */
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.budget.model.BudgetDetailItem> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFourthFlag(androidx.databinding.ObservableField<java.lang.Boolean> FourthFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFifthFlag(androidx.databinding.ObservableField<java.lang.Boolean> FifthFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change that arrives while views
        // are being updated sets a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading mViewModel once keeps a single view model for the whole pass even if
        // setViewModel runs meanwhile.
        com.fennovo.jizhang.family.budget.FamilyBudgetViewModel viewModel = mViewModel;
        int viewModelEmptyHintVisibleViewVISIBLEViewGONE = 0;
        java.lang.String viewModelAverageTextGet = null;
        int viewModelSingleItemVisibleViewVISIBLEViewGONE = 0;
        int viewModelSpentTotalViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.budget.model.BudgetDetailItem> viewModelItems = null;
        int viewModelLimitHintVisibleViewVISIBLEViewGONE = 0;
        int viewModelAddButtonVisibleViewVISIBLEViewGONE = 0;

        // 0x37f covers the seven observable bits, the view model bit and the full-rebind bit, so a
        // presenter-only change (0x80) skips every read.
        if ((dirtyFlags & 0x37fL) != 0) {


            // 0x301 is full rebind 0x200, view model 0x100 and emptyHintVisible 0x1; the same
            // pattern repeats below with 0x2 up to 0x40.
            if ((dirtyFlags & 0x301L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelEmptyHintVisible = null;
                java.lang.Boolean viewModelEmptyHintVisibleGet = null;

                    if (viewModel != null) {
                        // read viewModel.emptyHintVisible
                        viewModelEmptyHintVisible = viewModel.getEmptyHintVisible();
                    }
                    // Registering even a null field drops any listener left on the previous view
                    // model's field, so a stale object can no longer mark this binding dirty.
                    updateRegistration(0, viewModelEmptyHintVisible);

                if (viewModelEmptyHintVisible != null) {
                    // read viewModel.emptyHintVisible.get()
                    viewModelEmptyHintVisibleGet = viewModelEmptyHintVisible.get();
                }

                // safeUnbox turns a null Boolean into false. With no view model or an unset field
                // the view ends up GONE: null viewModel gives a null field, a null get(), false,
                // and then GONE.
                boolean emptyHintVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmptyHintVisibleGet);
                if((dirtyFlags & 0x301L) != 0) {
                    if(emptyHintVisible) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.emptyHintVisible.get()) ? View.VISIBLE : View.GONE
                    viewModelEmptyHintVisibleViewVISIBLEViewGONE = ((emptyHintVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Nothing is unboxed here; a null averageText or a null value reaches amountText as
            // null text.
            if ((dirtyFlags & 0x302L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelAverageText = null;

                    if (viewModel != null) {
                        // read viewModel.averageText
                        viewModelAverageText = viewModel.getAverageText();
                    }
                    updateRegistration(1, viewModelAverageText);


                    if (viewModelAverageText != null) {
                        // read viewModel.averageText.get()
                        viewModelAverageTextGet = viewModelAverageText.get();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelSingleItemVisible = null;
                java.lang.Boolean viewModelSingleItemVisibleGet = null;

                    if (viewModel != null) {
                        // read viewModel.singleItemVisible
                        viewModelSingleItemVisible = viewModel.getSingleItemVisible();
                    }
                    updateRegistration(2, viewModelSingleItemVisible);

                if (viewModelSingleItemVisible != null) {
                    // read viewModel.singleItemVisible.get()
                    viewModelSingleItemVisibleGet = viewModelSingleItemVisible.get();
                }

                boolean singleItemVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSingleItemVisibleGet);
                if((dirtyFlags & 0x304L) != 0) {
                    if(singleItemVisible) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.singleItemVisible.get()) ? View.VISIBLE : View.GONE
                    viewModelSingleItemVisibleViewVISIBLEViewGONE = ((singleItemVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x308L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelSpentTotal = null;
                java.lang.Boolean viewModelSpentTotalGet = null;

                    if (viewModel != null) {
                        // read viewModel.spentTotal
                        viewModelSpentTotal = viewModel.getSpentTotal();
                    }
                    updateRegistration(3, viewModelSpentTotal);

                if (viewModelSpentTotal != null) {
                    // read viewModel.spentTotal.get()
                    viewModelSpentTotalGet = viewModelSpentTotal.get();
                }

                boolean spentTotal = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSpentTotalGet);
                if((dirtyFlags & 0x308L) != 0) {
                    if(spentTotal) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.spentTotal.get()) ? View.VISIBLE : View.GONE
                    viewModelSpentTotalViewVISIBLEViewGONE = ((spentTotal) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Only the list reference is read here; its contents are handed to the adapter in the
            // setItems call below.
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.items
                        viewModelItems = viewModel.getItems();
                    }
                    updateRegistration(4, viewModelItems);

            }
            if ((dirtyFlags & 0x320L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelLimitHintVisible = null;
                java.lang.Boolean viewModelLimitHintVisibleGet = null;

                    if (viewModel != null) {
                        // read viewModel.limitHintVisible
                        viewModelLimitHintVisible = viewModel.getLimitHintVisible();
                    }
                    updateRegistration(5, viewModelLimitHintVisible);

                if (viewModelLimitHintVisible != null) {
                    // read viewModel.limitHintVisible.get()
                    viewModelLimitHintVisibleGet = viewModelLimitHintVisible.get();
                }

                boolean limitHintVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLimitHintVisibleGet);
                if((dirtyFlags & 0x320L) != 0) {
                    if(limitHintVisible) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.limitHintVisible.get()) ? View.VISIBLE : View.GONE
                    viewModelLimitHintVisibleViewVISIBLEViewGONE = ((limitHintVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x340L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelAddButtonVisible = null;
                java.lang.Boolean viewModelAddButtonVisibleGet = null;

                    if (viewModel != null) {
                        // read viewModel.addButtonVisible
                        viewModelAddButtonVisible = viewModel.getAddButtonVisible();
                    }
                    updateRegistration(6, viewModelAddButtonVisible);

                if (viewModelAddButtonVisible != null) {
                    // read viewModel.addButtonVisible.get()
                    viewModelAddButtonVisibleGet = viewModelAddButtonVisible.get();
                }

                boolean addButtonVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAddButtonVisibleGet);
                if((dirtyFlags & 0x340L) != 0) {
                    if(addButtonVisible) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.addButtonVisible.get()) ? View.VISIBLE : View.GONE
                    viewModelAddButtonVisibleViewVISIBLEViewGONE = ((addButtonVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Each view update reuses its block's mask, so a view is touched only when its value was
        // recomputed in this pass.
        if ((dirtyFlags & 0x301L) != 0) {

            // loadErrorView's visibility follows emptyHintVisible.
            this.loadErrorView.setVisibility(viewModelEmptyHintVisibleViewVISIBLEViewGONE);
        }
        // Listeners are attached only on a full rebind because they do not depend on the view
        // model, and the presenter is resolved when the click happens.
        if ((dirtyFlags & 0x200L) != 0) {

            this.addButton.setOnClickListener(mCallback3);
            this.titleText.setOnClickListener(mCallback2);
            this.amountText.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // addButton's visibility follows spentTotal.
            this.addButton.setVisibility(viewModelSpentTotalViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // contentLayout's visibility follows singleItemVisible.
            this.contentLayout.setVisibility(viewModelSingleItemVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            this.mboundView5.setVisibility(viewModelLimitHintVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            this.mboundView2.setVisibility(viewModelAddButtonVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // setItems receives a null list when no view model is set.
            com.fennovo.jizhang.module.budget.BudgetBindingAdapters.setItems(this.rvCategoryBudget, viewModelItems);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the new text has the same
            // contents as the current text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, viewModelAverageTextGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean componentJavaLangObjectNull = false;
        // presenter
        com.fennovo.jizhang.module.budget.BudgetDetailView presenter = mPresenter;
        boolean componentJavaLangObjectNull1 = false;



        // sourceId is the fixed number given to each PositionClickListener. Id 1 (amountText)
        // calls onDataLoaded, 2 (titleText) calls onEmpty and 3 (addButton) calls onLoadFailed.
        // With no presenter set, a click does nothing.
        switch(sourceId) {
            case 1: {
                componentJavaLangObjectNull = (presenter) != (null);
                if (componentJavaLangObjectNull) {


                    presenter.onDataLoaded();
                }
                break;
            }
            case 2: {
                componentJavaLangObjectNull1 = (presenter) != (null);
                if (componentJavaLangObjectNull1) {


                    presenter.onEmpty();
                }
                break;
            }
            case 3: {
                componentJavaLangObjectNull = (presenter) != (null);
                if (componentJavaLangObjectNull) {


                    presenter.onLoadFailed();
                }
                break;
            }
        }
    }

}
