/*
 * Keeps the ledger list screen's views in step with a LedgerListViewModel and routes three button
 * clicks to a LedgerBookView presenter. Three ObservableField<Boolean> values on the view model,
 * read through isEmpty, getHasItems and isLoading, drive the views' visibility. Each value is
 * registered as a local field, so its changes arrive in onFieldChange and set a dirty bit.
 * executeBindings reads and clears those bits, recomputes only the visibility values whose inputs
 * changed, and applies them. Click listeners are installed on the first pass and read the
 * presenter only at click time, so setPresenter needs no view updates.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.BR;
import com.fennovo.jizhang.R;

public class SkAppletLedgerListFragmentBindingImpl extends SkAppletLedgerListFragmentBinding implements com.fennovo.jizhang.click.PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // footer_shadow is found by id rather than by tag and lands in slot 11 of the bindings
        // array, where it becomes flSaveSort; unlike the other views it gets no setTag(null).
        sViewsWithIds.put(R.id.footer_shadow, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public SkAppletLedgerListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has twelve slots: slot 0 is the root ConstraintLayout, slots 1 to 10 are the
        // tagged views and slot 11 is the footer_shadow view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SkAppletLedgerListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of watched observables: local fields 0, 1 and 2 are showEmpty,
        // showLoading and showContent.
        super(bindingComponent, root, 3
            , (com.wang.avi.AVLoadingIndicatorView) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[11]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        // Once each view is stored in a field, the tag that mapBindings used to find it is
        // cleared.
        this.loadingIndicator.setTag(null);
        this.bottomLl.setTag(null);
        this.flBtmAdd.setTag(null);
        this.emptyView.setTag(null);
        this.dividerView.setTag(null);
        this.summaryLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvList.setTag(null);
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.progressOverlay.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.fennovo.jizhang.click.PositionClickListener(this, 3);
        mCallback5 = new com.fennovo.jizhang.click.PositionClickListener(this, 1);
        mCallback6 = new com.fennovo.jizhang.click.PositionClickListener(this, 2);
        // Only bit 0x20 is set, and it lies in every apply mask (0x20, 0x31, 0x32 and 0x34), so
        // the first pass installs the listeners and computes every visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Id 17 is the presenter and id 26 the view model; any other id returns false without
        // changing state.
        if (17 == variableId) {
            setPresenter((com.fennovo.jizhang.ledger.add.LedgerBookView) variable);
        }
        else if (26 == variableId) {
            setViewModel((com.fennovo.jizhang.ledger.add.LedgerListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.fennovo.jizhang.ledger.add.LedgerBookView Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x8 is in no mask that executeBindings tests, so a new presenter changes no
            // view; the click handlers read mPresenter when they run.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.fennovo.jizhang.ledger.add.LedgerListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in the 0x31, 0x32 and 0x34 masks, so a new view model re-reads all three
            // flags and moves all three listeners.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is showEmpty, 1 is showLoading
        // and 2 is showContent; any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowEmpty((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelShowLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelShowContent((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowEmpty(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowEmpty, int fieldId) {
        // Only a BR._all change marks bit 0x1, which the 0x31 mask picks up; returning true asks
        // the base class for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowLoading(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowLoading, int fieldId) {
        // This follows the same rule for showLoading, marking bit 0x2, which only the 0x32 mask
        // picks up.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowContent(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowContent, int fieldId) {
        // This follows the same rule for showContent, marking bit 0x4 for the 0x34 mask.
        if (fieldId == BR._all) {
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
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a flag raised after this point
            // starts a new pass instead of being wiped.
            mDirtyFlags = 0;
        }
        // Each derived value starts at 0 or null, but it is applied only under the same mask that
        // computes it.
        int viewModelShowEmptyViewVISIBLEViewGONE = 0;
        com.fennovo.jizhang.ledger.add.LedgerListViewModel viewModel = mViewModel;
        int viewModelShowLoadingViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowContent = null;
        int viewModelShowContentViewVISIBLEViewGONE = 0;
        int viewModelShowContentViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowEmpty = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowLoading = null;
        java.lang.Boolean viewModelShowContentGet = null;
        java.lang.Boolean viewModelShowEmptyGet = null;
        java.lang.Boolean viewModelShowLoadingGet = null;
        boolean safeUnboxViewModelShowEmptyGet = false;
        boolean safeUnboxViewModelShowLoadingGet = false;
        boolean safeUnboxViewModelShowContentGet = false;

        // 0x37 is the union of the three read masks below, so the whole read block is skipped when
        // only the presenter bit 0x8 is set.
        if ((dirtyFlags & 0x37L) != 0) {


            // Mask 0x31 combines showEmpty's own bit 0x1 with the view model bit 0x10 and the
            // invalidate bit 0x20.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showEmpty
                        viewModelShowEmpty = viewModel.isEmpty();
                    }
                    // Slot 0 is moved onto the current showEmpty field, or cleared when the view
                    // model or the field is null.
                    updateRegistration(0, viewModelShowEmpty);


                    if (viewModelShowEmpty != null) {
                        // read viewModel.showEmpty.get()
                        viewModelShowEmptyGet = viewModelShowEmpty.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showEmpty.get())
                    safeUnboxViewModelShowEmptyGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowEmptyGet);
                if((dirtyFlags & 0x31L) != 0) {
                    if(safeUnboxViewModelShowEmptyGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showEmpty.get()) ? View.VISIBLE : View.GONE
                    viewModelShowEmptyViewVISIBLEViewGONE = ((safeUnboxViewModelShowEmptyGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // For example, showContent true gives summaryLayout and rvList VISIBLE (0) and
            // progressOverlay GONE (8). False gives the reverse, and so does a null view model or
            // field, because safeUnbox turns null into false.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showContent
                        viewModelShowContent = viewModel.getHasItems();
                    }
                    updateRegistration(2, viewModelShowContent);


                    if (viewModelShowContent != null) {
                        // read viewModel.showContent.get()
                        viewModelShowContentGet = viewModelShowContent.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showContent.get())
                    safeUnboxViewModelShowContentGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowContentGet);
                if((dirtyFlags & 0x34L) != 0) {
                    if(safeUnboxViewModelShowContentGet) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showContent.get()) ? View.VISIBLE : View.GONE
                    viewModelShowContentViewVISIBLEViewGONE = ((safeUnboxViewModelShowContentGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showContent.get()) ? View.GONE : View.VISIBLE
                    viewModelShowContentViewGONEViewVISIBLE = ((safeUnboxViewModelShowContentGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showLoading
                        viewModelShowLoading = viewModel.isLoading();
                    }
                    // Slot 1 tracks showLoading, whose value feeds only loadingIndicator.
                    updateRegistration(1, viewModelShowLoading);


                    if (viewModelShowLoading != null) {
                        // read viewModel.showLoading.get()
                        viewModelShowLoadingGet = viewModelShowLoading.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showLoading.get())
                    safeUnboxViewModelShowLoadingGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowLoadingGet);
                if((dirtyFlags & 0x32L) != 0) {
                    if(safeUnboxViewModelShowLoadingGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showLoading.get()) ? View.VISIBLE : View.GONE
                    viewModelShowLoadingViewVISIBLEViewGONE = ((safeUnboxViewModelShowLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x32L) != 0) {

            // This runs when showLoading (0x2), the view model (0x10) or invalidateAll (0x20)
            // changed; a null flag hides the indicator.
            this.loadingIndicator.setVisibility(viewModelShowLoadingViewVISIBLEViewGONE);
        }
        // Only invalidateAll sets 0x20, so the listeners are set on the first pass and after any
        // full invalidation, never because a flag changed.
        if ((dirtyFlags & 0x20L) != 0) {

            this.bottomLl.setOnClickListener(mCallback6);
            this.cancelButton.setOnClickListener(mCallback4);
            this.confirmButton.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The three views share one value, so the empty state shows or hides them together.
            this.flBtmAdd.setVisibility(viewModelShowEmptyViewVISIBLEViewGONE);
            this.emptyView.setVisibility(viewModelShowEmptyViewVISIBLEViewGONE);
            this.dividerView.setVisibility(viewModelShowEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.summaryLayout.setVisibility(viewModelShowContentViewVISIBLEViewGONE);
            // The book list shows while there are books (hasItems), as the summary does.
            this.rvList.setVisibility(viewModelShowContentViewVISIBLEViewGONE);
            // The overlay uses the inverted value, so it is visible exactly when the list and
            // summary are gone.
            this.progressOverlay.setVisibility(viewModelShowContentViewGONEViewVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // sourceId is the id each PositionClickListener was built with; an id outside 1 to 3 does
        // nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // presenter
                com.fennovo.jizhang.ledger.add.LedgerBookView presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                // With no presenter set, the click does nothing.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    // Source 2 comes from bottomLl.
                    presenter.onSaved();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // presenter
                com.fennovo.jizhang.ledger.add.LedgerBookView presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    // Source 1 comes from confirmButton and calls setLoading with true.
                    presenter.setLoading(true);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // presenter
                com.fennovo.jizhang.ledger.add.LedgerBookView presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    // Source 3 comes from cancelButton and calls setLoading with false.
                    presenter.setLoading(false);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showEmpty
        flag 1 (0x2L): viewModel.showLoading
        flag 2 (0x4L): viewModel.showContent
        flag 3 (0x8L): presenter
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showEmpty.get()) ? 0 : 8
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showEmpty.get()) ? 0 : 8
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showLoading.get()) ? 0 : 8
        flag 9 (0x200L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showLoading.get()) ? 0 : 8
        flag 10 (0x400L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showContent.get()) ? 0 : 8
        flag 11 (0x800L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showContent.get()) ? 0 : 8
        flag 12 (0x1000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showContent.get()) ? 8 : 0
        flag 13 (0x2000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showContent.get()) ? 8 : 0
    flag mapping end*/
}
