/*
 * setViewModel, or setVariable with id 26, stores the model and sets 0x8. executeBindings then
 * reads the loading flag, the flag from getEmpty and the items list, and registers each one in
 * local slots 0 to 2. Later changes to any of these arrive through onFieldChange and set one bit
 * each, so only the matching view is rewritten. invalidateAll sets 0x10, which every mask
 * includes.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennovo.jizhang.BR;
import com.fennovo.jizhang.R;
import com.fennovo.jizhang.module.reward.bean.LuckyCodePageItem;
import com.fennovo.jizhang.module.reward.luckycode.LuckyCodePageViewModel;

/**
 * Binds a LuckyCodePageViewModel. The loading and error ObservableBooleans drive two visibilities,
 * and the items list goes to the RecyclerView through LotteryListBindingAdapter.bindLuckyCodePageItems.
 */
public class SkRewardLuckyCodeFragmentBindingImpl extends SkRewardLuckyCodeFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The refresh layout, the header and the empty view have no bindings, so they are mapped
        // by id into slots 4 to 6.
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.classicsheader, 5);
        sViewsWithIds.put(R.id.empty_view, 6);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public SkRewardLuckyCodeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SkRewardLuckyCodeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are three local field slots, one for each observable registered in
        // executeBindings.
        super(bindingComponent, root, 3
            , (com.wang.avi.AVLoadingIndicatorView) bindings[3]
            , (com.fennovo.jizhang.module.sns.common.SnsLoadErrorView) bindings[2]
            , (com.scwang.smartrefresh.layout.header.ClassicsHeader) bindings[5]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.loadingIndicator.setTag(null);
        this.errorView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 appears in all three masks (0x19, 0x1a and 0x1c), so it forces every
                // section to refresh.
                myDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (myDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 26 is the only variable accepted; other ids return false.
        if (26 == variableId) {
            setViewModel((LuckyCodePageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LuckyCodePageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
                // 0x8 is also in every mask, because a new model means its observables must be
                // read and registered again.
                myDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot given to updateRegistration: 0 is loading, 1 is the flag
        // from getEmpty, and 2 is items.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelError((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<LuckyCodePageItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        switch (fieldId) {
            // Only BR._all counts here; any other field id is ignored and returns false.
            case BR._all: {
                synchronized(this) {
                    myDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelError(androidx.databinding.ObservableBoolean ViewModelError, int fieldId) {
        switch (fieldId) {
            // This handles BR._all for slot 1 the same way, setting 0x2 so that only the error
            // view's visibility is recomputed.
            case BR._all: {
                synchronized(this) {
                    myDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<LuckyCodePageItem> ViewModelItems, int fieldId) {
        switch (fieldId) {
            // 0x4 makes only the RecyclerView binding run again; the two visibilities stay
            // untouched.
            case BR._all: {
                synchronized(this) {
                    myDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshot and reset under the lock, so changes that arrive during the
            // pass set fresh bits for a later pass.
            dirtyFlags = myDirtyFlags;
            myDirtyFlags = 0;
        }
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelLoading1 = null;
        int viewModelErrorViewVISIBLEViewGONE = 0;
        final LuckyCodePageViewModel viewModel = mViewModel;
        androidx.databinding.ObservableArrayList<LuckyCodePageItem> viewModelItems = null;
        boolean viewModelLoadingGet = false;
        boolean viewModelError = false;
        androidx.databinding.ObservableBoolean viewModelError1 = null;

        // 0x19 is the loading bit 0x1 plus 0x8 plus 0x10. For example, a loading change gives 0x1,
        // which hits 0x19 but misses 0x1a and 0x1c, so only the indicator updates.
        if ((dirtyFlags & 0x19L) != 0) {



                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading1 = viewModel.getLoading();
                }
                // Registering again in slot 0 moves the listener to the current model's
                // observable. When the model is null, null is passed.
                updateRegistration(0, viewModelLoading1);


                if (viewModelLoading1 != null) {
                    // read viewModel.loading.get()
                    viewModelLoadingGet = viewModelLoading1.get();
                }            if((dirtyFlags & 0x19L) != 0) {
                if(viewModelLoadingGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // With a null model or a null observable the flag stays false, which gives GONE.
                viewModelLoadingViewVISIBLEViewGONE = ((viewModelLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x1a is the error bit 0x2 plus 0x8 plus 0x10.
        if ((dirtyFlags & 0x1aL) != 0) {



                // The value that drives errorView comes from the model's getEmpty(), which is
                // registered in slot 1.
                if (viewModel != null) {
                    // read viewModel.error
                    viewModelError1 = viewModel.getEmpty();
                }
                updateRegistration(1, viewModelError1);


                if (viewModelError1 != null) {
                    // read viewModel.error.get()
                    viewModelError = viewModelError1.get();
                }            if((dirtyFlags & 0x1aL) != 0) {
                if(viewModelError) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // True gives VISIBLE; false, including a null model, gives GONE.
                viewModelErrorViewVISIBLEViewGONE = ((viewModelError) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x1c is the items bit 0x4 plus 0x8 plus 0x10, and registering in slot 2 makes later list
        // changes set 0x4.
        if ((dirtyFlags & 0x1cL) != 0) {



                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                updateRegistration(2, viewModelItems);
        }
        // The views are written only after all reads, and each one only when its own mask was hit.
        if ((dirtyFlags & 0x19L) != 0) {
            this.loadingIndicator.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.errorView.setVisibility(viewModelErrorViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // With no model, viewModelItems stays null and is passed to the adapter as is.
            com.fennovo.jizhang.module.reward.binding.LotteryListBindingAdapter.bindLuckyCodePageItems(this.recyclerView, viewModelItems);
        }
    }
    // dirty flag
    private  long myDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.error
        flag 2 (0x4L): viewModel.items
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): !viewModel.loading.get()
        flag 6 (0x40L): viewModel.loading.get()
        flag 7 (0x80L): !viewModel.error.get()
        flag 8 (0x100L): viewModel.error.get()
    flag mapping end*/
}
