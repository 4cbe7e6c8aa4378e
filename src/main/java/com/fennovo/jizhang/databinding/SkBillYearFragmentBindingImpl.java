/*
 * Binds the yearly bill screen to a YearBillViewModel by handing its observable list of
 * YearBillCard items to the RecyclerView through YearBillBindingAdapters.setYearBillItems. Setting
 * the view model, invalidating everything, or a change event from the list each sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits under the
 * instance lock and reapplies the list. The list is registered as local field 0, so its change
 * callbacks come back through onFieldChange into the same flags.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SkBillYearFragmentBindingImpl extends SkBillYearFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps three view ids to slots 2 to 4 of the bindings array. Slots 0 and 1 hold the tagged
     * root layout and list, which is why mapBindings is asked for 5 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131300488, 2);
        sViewsWithIds.put(2131298738, 3);
        sViewsWithIds.put(2131297952, 4);
    }

    public SkBillYearFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SkBillYearFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields; only the items list, at index 0, uses it.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[0]
            , (com.fennovo.jizhang.module.bill.year.view.YearKeyWordView) bindings[4]
            , (com.fennovo.jizhang.common.widget.SharkCommonLoadErrorView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.fennovo.jizhang.module.bill.year.view.YearBillLoadingView) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.rvList.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass pushes the list even before a view model is
        // set. With no view model, the adapter receives a null list.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone passes the 0x7 test in executeBindings, which
                // redoes the binding.
                mDirtyFlags = 0x4L;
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
        if (26 == variableId) {
            setViewModel((com.fennovo.jizhang.module.bill.year.YearBillViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.fennovo.jizhang.module.bill.year.YearBillViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 26 is the same id that setVariable accepts, so observers of that property are told the
        // view model changed.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.bill.year.YearBillCard>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.bill.year.YearBillCard> ViewModelItems, int fieldId) {
        // Only a change reported for the whole list marks it dirty and returns true, which lets
        // the base class schedule a rebind; other field ids return false and do nothing.
        if (fieldId == com.fennovo.jizhang.BR._all) {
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
        // Copying and zeroing under the lock means a change that arrives during the rebind sets
        // fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fennovo.jizhang.module.bill.year.YearBillViewModel viewModel = mViewModel;
        androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.bill.year.YearBillCard> viewModelItems = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                // Registering the current list moves the listener off any earlier list; passing
                // null when there is no view model drops it.
                updateRegistration(0, viewModelItems);
        }
        // Any of the three bits, for example 0x1 from a list change or 0x2 from setViewModel,
        // resets the whole list; nothing here updates single items.
        if ((dirtyFlags & 0x7L) != 0) {

            com.fennovo.jizhang.module.bill.year.YearBillBindingAdapters.setYearBillItems(this.rvList, viewModelItems);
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
