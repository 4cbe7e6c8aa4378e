/*
 * Generated data binding that feeds a data-recovery view model into its layout: the loading flag
 * drives the indicator's visibility, and the item list goes to the RecyclerView through
 * RecoveryBindingAdapter. setViewModel, invalidateAll and the observable callbacks only set bits
 * in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock, re-reads only the view-model properties whose bits are set, and moves the observers onto
 * them before writing the views. A new view model or a full refresh recomputes both outputs.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;

public class SkAppletLedgerDatarecoveryFragmentBindingImpl extends SkAppletLedgerDatarecoveryFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views found by id rather than by binding tag: the refresh layout fills slot 3 and the
        // other listed id fills slot 4 of the bindings array, matching the casts in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smartRefreshLayout, 3);
        sViewsWithIds.put(2131297626, 4);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Bits: 0x1 loading changed, 0x2 items changed, 0x4 view model replaced, 0x8 full refresh.
     * Starting at -1 keeps hasPendingBindings true until invalidateAll in the constructor narrows
     * it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public SkAppletLedgerDatarecoveryFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 5-slot array: slots 0 to 2 from tagged views in the layout, slots 3
        // and 4 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SkAppletLedgerDatarecoveryFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable local fields: slot 0 for viewModel.loading and slot 1 for
        // viewModel.items, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (com.wang.avi.AVLoadingIndicatorView) bindings[2]
                , (com.scwang.smartrefresh.layout.footer.ClassicsFooter) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
        );
        // Clears the binding tags that mapBindings used to find the tagged views.
        this.loadingView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvDetailList.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, so the indicator is hidden and the list adapter is
        // called with null even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone is enough because both the loading mask 0xd
                // and the items mask 0xe contain it.
                mDirtyFlags = 8L;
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
        // Any id other than 26 returns false and the value is not stored.
        boolean variableSet = true;
        // 26: viewModel variable id
        if (26 == variableId) {
            setViewModel((com.fennovo.jizhang.ledger.datarecovery.SkLedgerDataRecoveryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.fennovo.jizhang.ledger.datarecovery.SkLedgerDataRecoveryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both 0xd and 0xe, so a new view model re-reads loading and items and moves
            // both observers onto its fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings; any other slot
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.datarecovery.RecoveryItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // Only fieldId 0 marks the bit; returning true makes the base class schedule a rebind,
        // while other ids return false and queue nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.datarecovery.RecoveryItem> ViewModelItems, int fieldId) {
        // Bit 0x2 matches only the items mask 0xe, so the next pass rebinds the list and leaves
        // the loading indicator alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock: a change that arrives while views are being written
        // sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.datarecovery.RecoveryItem> viewModelItems = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelLoading = null;
        com.fennovo.jizhang.ledger.datarecovery.SkLedgerDataRecoveryViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelLoadingGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoading = false;

        // 0xf is the union of all four input bits; with none set, no view-model property is read.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = loading changed (0x1) | view model replaced (0x4) | full refresh (0x8).
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    // Passing null when there is no view model or field drops the previous
                    // registration in slot 0, so a replaced view model no longer drives this
                    // binding.
                    updateRegistration(0, viewModelLoading);


                    // safeUnbox turns a null Boolean into false. Trace: loading holds Boolean.TRUE
                    // → true → View.VISIBLE; FALSE, an unset value or no view model → false →
                    // View.GONE.
                    if (viewModelLoading != null) {
                        // read viewModel.loading.get()
                        viewModelLoadingGet = viewModelLoading.get();
                    }
                // read ViewModel.loading.get()
                androidxDatabindingViewDataBindingSafeUnboxViewModelLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGet);
                // 0x20 and 0x10 only record the branch taken in the local copy; mDirtyFlags has
                // already been cleared.
                if((dirtyFlags & 0xdL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelLoading) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read ViewModel.loading.get() ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // 0xe = items changed (0x2) | view model replaced (0x4) | full refresh (0x8).
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.items
                        viewModelItems = viewModel.getItems();
                    }
                    // Keeps the slot-1 observer on the current list, so later list changes reach
                    // onChangeViewModelItems.
                    updateRegistration(1, viewModelItems);
            }
        }
        // Views are written only when their mask matched, so an items-only change (0x2) leaves the
        // indicator untouched.
        if ((dirtyFlags & 0xdL) != 0) {

            this.loadingView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // viewModelItems is null when there is no view model, and the adapter method receives
            // that null.
            com.fennovo.jizhang.module.datarecovery.RecoveryBindingAdapter.bindRecoveryItems(this.rvDetailList, viewModelItems);
        }
    }
}
