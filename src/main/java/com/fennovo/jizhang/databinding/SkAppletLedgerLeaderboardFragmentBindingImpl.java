/*
 * Binds a leaderboard view model's item list to a RecyclerView inside a root LinearLayout. Setting
 * the view model, through setViewModel or setVariable, marks a dirty bit and asks for a rebind.
 * executeBindings then reads the view model's items, registers a listener on that
 * ObservableArrayList, and hands the list to LeaderboardBinder.bind. Changes to the list come back
 * through onFieldChange, which marks the items bit so the next pass repeats the same work. The
 * only state these paths share is the mDirtyFlags bit set, which each path reads or writes while
 * synchronized on this.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.BR;

public class SkAppletLedgerLeaderboardFragmentBindingImpl extends SkAppletLedgerLeaderboardFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SkAppletLedgerLeaderboardFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array with no includes or id-only views: slot 0 holds the
        // root LinearLayout and slot 1 holds the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SkAppletLedgerLeaderboardFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observables this binding watches; local field 0 is the view
        // model's items list.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvDetailList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the all-ones start value with just bit 0x4, which still falls
                // inside the 0x7 mask, so the first pass binds the list.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending until executeBindings copies and clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 26, the view model, is handled here; any other id changes nothing and
        // returns false.
        if (26 == variableId) {
            setViewModel((com.fennovo.jizhang.ledger.board.LedgerLeaderBoardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.fennovo.jizhang.ledger.board.LedgerLeaderBoardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of the view model property are notified, and the scheduled pass sees bit 0x2
        // and re-reads the items.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.chart.leaderboard.LeaderboardItem>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification marks bit 0x1; other field ids return false and cause no rebind,
     * while true makes the base class schedule a pass.
     */
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.chart.leaderboard.LeaderboardItem> ViewModelItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            // The flags are copied and cleared in one locked step, so a bit set by another thread
            // after this point starts a new pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.fennovo.jizhang.ledger.board.LedgerLeaderBoardViewModel viewModel = mViewModel;
        androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.chart.leaderboard.LeaderboardItem> viewModelItems = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                // Registering slot 0 moves the list listener onto the current items, or drops it
                // when the view model or its items are null.
                updateRegistration(0, viewModelItems);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // With no view model, viewModelItems is still null here and is passed on as null.
            com.fennovo.jizhang.module.chart.leaderboard.LeaderboardBinder.bind(this.rvDetailList, viewModelItems);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
