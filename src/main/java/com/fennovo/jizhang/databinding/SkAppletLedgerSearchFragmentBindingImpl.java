/*
 * Keeps the search screen's views in step with a view model and a listener. setViewModel,
 * setPresenter and each observable the view model exposes set bits in mDirtyFlags, and
 * requestRebind schedules executeBindings. That pass reads only the properties whose bits are set,
 * then pushes text, visibility and result items into the views. The ten observable slots (0 to 9)
 * are registered during that pass, so their later changes come back through onFieldChange and mark
 * their bit. Bit 0x800 (view model set) and bit 0x1000 (full invalidate) force every property to
 * be re-read, and clicks on ivClear return through a PositionClickListener to
 * _internalCallbackOnClick.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennovo.invoice.helper.R;

/**
 * Implementing ClickCallback lets the PositionClickListener built in the constructor hand clicks
 * back to _internalCallbackOnClick together with its source id.
 */
public class SkAppletLedgerSearchFragmentBindingImpl extends SkAppletLedgerSearchFragmentBinding implements com.fennovo.jizhang.click.PositionClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array that mapBindings fills.
        // Views reached only by id take slots 9 to 27, while slots 0 to 8 are views the layout
        // marks for binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.searchFilterLayout, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.searchBack, 11);
        sViewsWithIds.put(R.id.tv_title, 12);
        sViewsWithIds.put(R.id.sappMenuLayout, 13);
        sViewsWithIds.put(R.id.sappMenu, 14);
        sViewsWithIds.put(R.id.sappMenuIcon, 15);
        sViewsWithIds.put(R.id.sappHome, 16);
        sViewsWithIds.put(R.id.sappHomeIcon, 17);
        sViewsWithIds.put(R.id.searchSelectorLayout, 18);
        sViewsWithIds.put(R.id.searchSelectRecent, 19);
        sViewsWithIds.put(R.id.searchSelectCategory, 20);
        sViewsWithIds.put(R.id.searchSelectTime, 21);
        sViewsWithIds.put(R.id.searchSelectFilter, 22);
        sViewsWithIds.put(R.id.searchKeyword, 23);
        sViewsWithIds.put(R.id.tvclear, 24);
        sViewsWithIds.put(R.id.resultLayout, 25);
        sViewsWithIds.put(R.id.resultBack, 26);
        sViewsWithIds.put(R.id.resultSelectorLayout, 27);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * mboundView4 and mboundView5 carry bindings but have no id, so they are held here rather than
     * in the base class. mboundView4 shows labelText and mboundView5 shows remarkText.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * A single listener, created once in the constructor with source id 1, and attached to ivClear
     * only on a full invalidate.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public SkAppletLedgerSearchFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 slots cover indices 0 to 27, the highest being resultSelectorLayout at 27.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private SkAppletLedgerSearchFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the observable slot count and matches cases 0 to 9 in onFieldChange. Each cast
        // takes one base-class view out of its slot, so a slot number that disagrees with
        // sViewsWithIds or the layout would fail here with a ClassCastException.
        super(bindingComponent, root, 10
            , (com.wang.avi.AVLoadingIndicatorView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.EditText) bindings[23]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (com.fennovo.jizhang.module.search.SkRecyclerView) bindings[7]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (com.fennovo.jizhang.module.search.SkSearchSelectorLayout) bindings[27]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            , (com.fennovo.jizhang.module.skin.SkinThemeTextView) bindings[1]
            , (android.widget.TextView) bindings[21]
            , (com.fennovo.jizhang.module.skin.SkinThemeTextView) bindings[12]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[24]
            );
        // Views located through their layout binding tags have those tags cleared once captured,
        // leaving the tag free on each of them.
        this.rootLayout.setTag(null);
        this.loadingIndicator.setTag(null);
        this.contentLayout.setTag(null);
        this.ivClear.setTag(null);
        this.resultLayout.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.rvSearchResult.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.fennovo.jizhang.click.PositionClickListener(this, 1);
        // Leaves only the full-invalidate bit set and schedules the first pass, so every view is
        // bound once before any observable has been registered.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits are replaced rather than ORed, because 0x1000 alone falls inside every
                // mask in executeBindings. Any bits set earlier are therefore already covered.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set by an observable after the last pass, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the two variable ids handled here are accepted. Any other id returns false and
        // leaves the binding unchanged.
        if (17 == variableId) {
            setPresenter((com.fennovo.jizhang.module.search.SearchListener) variable);
        }
        else if (26 == variableId) {
            setViewModel((com.fennovo.jizhang.ledger.search.LedgerSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.fennovo.jizhang.module.search.SearchListener Presenter) {
        // The presenter is never read in executeBindings, because its bit 0x400 lies outside the
        // 0x1bff mask. It is read at click time, so setting it only records the bit and notifies.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.fennovo.jizhang.ledger.search.LedgerSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x800 is part of every property mask. A new view model, or null, therefore makes
            // the next pass re-read all ten properties and re-register every slot.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings, so it
        // identifies which observable fired. Any unknown slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTotalText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCategoryVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelFilterTagVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelTotalVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.search.SkSearchResult>) object, fieldId);
            case 5 :
                return onChangeViewModelLabelText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelRemarkText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelRemarkVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelEmptyState((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTotalText(androidx.databinding.ObservableField<java.lang.String> ViewModelTotalText, int fieldId) {
        // Only fieldId 0, the whole-object change that ObservableField.set reports, marks the bit.
        // Any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCategoryVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelCategoryVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFilterTagVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelFilterTagVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelTotalVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.search.SkSearchResult> ViewModelItems, int fieldId) {
        // List edits on the registered ObservableArrayList also arrive as fieldId 0, so any add,
        // remove or replace marks bit 0x10 and rebinds the result list.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLabelText(androidx.databinding.ObservableField<java.lang.String> ViewModelLabelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRemarkText(androidx.databinding.ObservableField<java.lang.String> ViewModelRemarkText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRemarkVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelRemarkVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmptyState(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelEmptyState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock. A change that arrives while the views
        // are being written then sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTotalTextGet = null;
        com.fennovo.jizhang.module.search.SkSearchViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelTotalText = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelCategoryVisible = null;
        java.lang.Boolean viewModelCategoryVisibleGet = null;
        boolean viewModelCategoryVisibleUnboxed = false;
        int viewModelCategoryVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelFilterTagVisible = null;
        java.lang.Boolean viewModelFilterTagVisibleGet = null;
        boolean viewModelFilterTagVisibleUnboxed = false;
        int viewModelFilterTagVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelTotalVisible = null;
        java.lang.Boolean viewModelTotalVisibleGet = null;
        boolean viewModelTotalVisibleUnboxed = false;
        int viewModelTotalVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.search.SkSearchResult> viewModelItems = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLabelText = null;
        java.lang.String viewModelLabelTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRemarkText = null;
        java.lang.String viewModelRemarkTextGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelLoading = null;
        java.lang.Boolean viewModelLoadingGet = null;
        boolean viewModelLoadingUnboxed = false;
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelRemarkVisible = null;
        java.lang.Boolean viewModelRemarkVisibleGet = null;
        boolean viewModelRemarkVisibleUnboxed = false;
        int viewModelRemarkVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelEmptyState = null;
        java.lang.Boolean viewModelEmptyStateGet = null;
        boolean viewModelEmptyStateUnboxed = false;
        int viewModelEmptyStateViewVISIBLEViewGONE = 0;

        // 0x1bff covers slots 0 to 9, the view-model bit and the invalidate bit, but not the
        // presenter bit. A presenter-only change therefore skips every read.
        if ((dirtyFlags & 0x1bffL) != 0) {
            // Each block's mask is the property's own bit plus 0x1800. For example, a totalText
            // change sets 0x1, and 0x1 & 0x1801 is nonzero, so this block runs while blocks such
            // as 0x1802 do not.
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.totalText
                        viewModelTotalText = viewModel.getTotalText();
                    }
                    // This runs even when the view model is null, in which case null is registered
                    // for slot 0. A field from a replaced view model then stops marking bits here.
                    updateRegistration(0, viewModelTotalText);


                    if (viewModelTotalText != null) {
                        // read viewModel.totalText.get()
                        viewModelTotalTextGet = viewModelTotalText.get();
                    }
            }
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.categoryVisible
                        viewModelCategoryVisible = viewModel.getCategoryVisible();
                    }
                    updateRegistration(1, viewModelCategoryVisible);


                    if (viewModelCategoryVisible != null) {
                        // read viewModel.categoryVisible.get()
                        viewModelCategoryVisibleGet = viewModelCategoryVisible.get();
                    }


                    // safeUnbox turns a null Boolean, from a missing view model or an unset field,
                    // into false, so the view ends up GONE.
                    viewModelCategoryVisibleUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCategoryVisibleGet);
                if((dirtyFlags & 0x1802L) != 0) {
                    if(viewModelCategoryVisibleUnboxed) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // true gives VISIBLE and false gives GONE, and the result is applied to
                    // mboundView4 further down.
                    viewModelCategoryVisibleViewVISIBLEViewGONE = ((viewModelCategoryVisibleUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.filterTagVisible
                        viewModelFilterTagVisible = viewModel.getFilterTagVisible();
                    }
                    updateRegistration(2, viewModelFilterTagVisible);


                    if (viewModelFilterTagVisible != null) {
                        // read viewModel.filterTagVisible.get()
                        viewModelFilterTagVisibleGet = viewModelFilterTagVisible.get();
                    }


                    viewModelFilterTagVisibleUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFilterTagVisibleGet);
                if((dirtyFlags & 0x1804L) != 0) {
                    if(viewModelFilterTagVisibleUnboxed) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                    // The result sets the visibility of emptyText in the write phase.
                    viewModelFilterTagVisibleViewVISIBLEViewGONE = ((viewModelFilterTagVisibleUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1808L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.totalVisible
                        viewModelTotalVisible = viewModel.getTotalVisible();
                    }
                    updateRegistration(3, viewModelTotalVisible);


                    if (viewModelTotalVisible != null) {
                        // read viewModel.totalVisible.get()
                        viewModelTotalVisibleGet = viewModelTotalVisible.get();
                    }


                    viewModelTotalVisibleUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTotalVisibleGet);
                if((dirtyFlags & 0x1808L) != 0) {
                    if(viewModelTotalVisibleUnboxed) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                    // The result sets resultLayout's visibility.
                    viewModelTotalVisibleViewVISIBLEViewGONE = ((viewModelTotalVisibleUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1810L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.items
                        viewModelItems = viewModel.getItems();
                    }
                    // items is registered but never read with get(). The list object itself goes
                    // to SearchBindingAdapter.setItems, so the adapter sees later edits to the
                    // same list.
                    updateRegistration(4, viewModelItems);
            }
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.labelText
                        viewModelLabelText = viewModel.getLabelText();
                    }
                    updateRegistration(5, viewModelLabelText);


                    if (viewModelLabelText != null) {
                        // read viewModel.labelText.get()
                        viewModelLabelTextGet = viewModelLabelText.get();
                    }
            }
            if ((dirtyFlags & 0x1840L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.remarkText
                        viewModelRemarkText = viewModel.getRemarkText();
                    }
                    updateRegistration(6, viewModelRemarkText);


                    if (viewModelRemarkText != null) {
                        // read viewModel.remarkText.get()
                        viewModelRemarkTextGet = viewModelRemarkText.get();
                    }
            }
            if ((dirtyFlags & 0x1880L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    updateRegistration(7, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.get()
                        viewModelLoadingGet = viewModelLoading.get();
                    }


                    viewModelLoadingUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGet);
                if((dirtyFlags & 0x1880L) != 0) {
                    if(viewModelLoadingUnboxed) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                    // The result sets loadingIndicator's visibility.
                    viewModelLoadingViewVISIBLEViewGONE = ((viewModelLoadingUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1900L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.remarkVisible
                        viewModelRemarkVisible = viewModel.getRemarkVisible();
                    }
                    updateRegistration(8, viewModelRemarkVisible);


                    if (viewModelRemarkVisible != null) {
                        // read viewModel.remarkVisible.get()
                        viewModelRemarkVisibleGet = viewModelRemarkVisible.get();
                    }


                    viewModelRemarkVisibleUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRemarkVisibleGet);
                if((dirtyFlags & 0x1900L) != 0) {
                    if(viewModelRemarkVisibleUnboxed) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                    // The result sets mboundView5's visibility.
                    viewModelRemarkVisibleViewVISIBLEViewGONE = ((viewModelRemarkVisibleUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emptyState
                        viewModelEmptyState = viewModel.getEmptyState();
                    }
                    updateRegistration(9, viewModelEmptyState);


                    if (viewModelEmptyState != null) {
                        // read viewModel.emptyState.get()
                        viewModelEmptyStateGet = viewModelEmptyState.get();
                    }


                    viewModelEmptyStateUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmptyStateGet);
                if((dirtyFlags & 0x1a00L) != 0) {
                    if(viewModelEmptyStateUnboxed) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                    // The result sets contentLayout's visibility.
                    viewModelEmptyStateViewVISIBLEViewGONE = ((viewModelEmptyStateUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Views are written only after every read has finished. Each write is guarded by the same
        // mask as its read, so a property that did not change leaves its view untouched.
        if ((dirtyFlags & 0x1880L) != 0) {

            this.loadingIndicator.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            this.contentLayout.setVisibility(viewModelEmptyStateViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1000L) != 0) {

            // mCallback1 never changes, so it is attached only on the full-invalidate bit and not
            // on view-model or field changes.
            this.ivClear.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            this.resultLayout.setVisibility(viewModelTotalVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            // With a null label, TextViewBindingAdapter receives null for mboundView4.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelLabelTextGet);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            this.mboundView4.setVisibility(viewModelCategoryVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelRemarkTextGet);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            this.mboundView5.setVisibility(viewModelRemarkVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            // Receives the observable list itself, or null when there is no view model or it
            // returns no list.
            com.fennovo.jizhang.module.search.SearchBindingAdapter.setItems(this.rvSearchResult, viewModelItems);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            // emptyText receives totalText, while its visibility comes from filterTagVisible
            // below.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, viewModelTotalTextGet);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            this.emptyText.setVisibility(viewModelFilterTagVisibleViewVISIBLEViewGONE);
        }
    }
    /**
     * Called by mCallback1 for clicks on ivClear. sourceId is 1 for that listener and is not
     * checked, since it is the only callback.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter
        com.fennovo.jizhang.module.search.SearchListener Presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // The presenter field is read once into a local, so the null check and the call both act
        // on the same object. When no presenter is set, the click does nothing.
        presenterJavaLangObjectNull = (Presenter) != (null);
        if (presenterJavaLangObjectNull) {
            Presenter.onBackClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.totalText
        flag 1 (0x2L): viewModel.categoryVisible
        flag 2 (0x4L): viewModel.filterTagVisible
        flag 3 (0x8L): viewModel.totalVisible
        flag 4 (0x10L): viewModel.items
        flag 5 (0x20L): viewModel.labelText
        flag 6 (0x40L): viewModel.remarkText
        flag 7 (0x80L): viewModel.loading
        flag 8 (0x100L): viewModel.remarkVisible
        flag 9 (0x200L): viewModel.emptyState
        flag 10 (0x400L): presenter
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): null
        flag 13 (0x2000L): viewModel.categoryVisible ? android.view.View.VISIBLE : android.view.View.GONE
        flag 14 (0x4000L): viewModel.categoryVisible ? android.view.View.VISIBLE : android.view.View.GONE
        flag 15 (0x8000L): viewModel.emptyState ? android.view.View.VISIBLE : android.view.View.GONE
        flag 16 (0x10000L): viewModel.emptyState ? android.view.View.VISIBLE : android.view.View.GONE
        flag 17 (0x20000L): viewModel.filterTagVisible ? android.view.View.VISIBLE : android.view.View.GONE
        flag 18 (0x40000L): viewModel.filterTagVisible ? android.view.View.VISIBLE : android.view.View.GONE
        flag 19 (0x80000L): viewModel.totalVisible ? android.view.View.VISIBLE : android.view.View.GONE
        flag 20 (0x100000L): viewModel.totalVisible ? android.view.View.VISIBLE : android.view.View.GONE
        flag 21 (0x200000L): viewModel.loading ? android.view.View.VISIBLE : android.view.View.GONE
        flag 22 (0x400000L): viewModel.loading ? android.view.View.VISIBLE : android.view.View.GONE
        flag 23 (0x800000L): viewModel.remarkVisible ? android.view.View.VISIBLE : android.view.View.GONE
        flag 24 (0x1000000L): viewModel.remarkVisible ? android.view.View.VISIBLE : android.view.View.GONE
    flag mapping end*/
}
