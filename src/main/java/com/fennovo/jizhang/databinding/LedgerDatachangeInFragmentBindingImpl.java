/*
 * Binds the data change-in fragment: it maps five views, keeps the view model's BookCategoryDetail
 * list observed, and passes that list to RecyclerBindingAdapters.bindItems on the category
 * RecyclerView. setViewModel, list changes and invalidateAll each set a dirty bit under the
 * binding's lock and request a rebind, and executeBindings consumes every pending bit in one pass.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.db.bean.BookCategoryDetail;
import com.fennovo.jizhang.ledger.datachange.changein.LedgerDataChangeInViewModel;
import com.fennovo.jizhang.module.binding.RecyclerBindingAdapters;

public class LedgerDatachangeInFragmentBindingImpl extends LedgerDatachangeInFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // R.id.list_header in slot 2 becomes bottomLayout, R.id.empty_text in slot 3 becomes
        // emptyText and R.id.divider in slot 4 becomes bottomLayoutShadow; slots 0 and 1, the root
        // and the RecyclerView, are found by tag.
        sViewsWithIds.put(R.id.list_header, 2);
        sViewsWithIds.put(R.id.empty_text, 3);
        sViewsWithIds.put(R.id.divider, 4);
    }
    @NonNull
    private final LinearLayout rootLayout;
    // bit 0: viewModel.items changed, bit 1: viewModel set, bit 2: full rebind
    private long mDirtyFlags = -1L;

    public LedgerDatachangeInFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the bindings array length, slots 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LedgerDatachangeInFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, index 0, holds the listener for the items list.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[2]
            , (View) bindings[4]
            , (TextView) bindings[3]
            , (RecyclerView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the RecyclerView's tag after mapBindings used it to place the view in slot 1.
        this.rvCategory.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 26 is taken; other ids return false and leave the view model alone.
        if (26 == variableId) {
            setViewModel((LedgerDataChangeInViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LedgerDataChangeInViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // ORing keeps pending bits: when the model is set before the first bind, the flags go
            // from 0x4 to 0x6.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((ObservableArrayList<BookCategoryDetail>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(ObservableArrayList<BookCategoryDetail> ViewModelItems, int fieldId) {
        // Only fieldId 0 marks the items bit and, by returning true, makes the base schedule a
        // rebind.
        if (fieldId == 0) {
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
            // Reading and zeroing under the lock means a change during this pass sets new bits and
            // starts another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableArrayList<BookCategoryDetail> viewModelItems = null;
        LedgerDataChangeInViewModel viewModel = this.viewModel;

        // The 0x7 mask makes any pending bit re-read the items; with no view model they stay null.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
            // Moves slot 0's listener onto the current list, detaching it from any previous one.
            updateRegistration(0, viewModelItems);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // bindItems receives null when there is no view model.
            RecyclerBindingAdapters.bindItems(this.rvCategory, viewModelItems);
        }
    }
}
