/*
 * Binds the view model's observable item list to the detail RecyclerView. Construction maps the
 * inflated tree into a seven-slot array, stores the views through the parent constructor and marks
 * everything dirty. setViewModel, list changes and invalidateAll each set a bit in mDirtyFlags and
 * lead to a rebind. executeBindings then consumes those bits, re-reads the items, moves the list
 * listener and hands the list to RecyclerBindingAdapters. Every read and write of the flags
 * happens under the instance lock.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.ledger.datachange.changeout.SkDataChangeOutViewModel;
import com.fennovo.jizhang.module.binding.RecyclerBindingAdapters;
import com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView;

public class LedgerDatachangeOutFragmentBindingImpl extends LedgerDatachangeOutFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Assigns layout ids to array slots 2 to 6 so that mapBindings can place those views. Slot
        // 1, the list, is found by its binding tag instead, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottomLayout, 2);
        sViewsWithIds.put(2131297554, 3);
        sViewsWithIds.put(2131297829, 4);
        sViewsWithIds.put(2131299680, 5);
        sViewsWithIds.put(2131298938, 6);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;

    public LedgerDatachangeOutFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots hold the root, the bound list and the five id-mapped views; this count must
        // cover the highest slot index read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LedgerDatachangeOutFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot that mapBindings filled for that view and must follow the
        // parent constructor's parameter order; a wrong slot fails here with ClassCastException. A
        // local field count of 1 reserves the single observable slot used for the item list.
        super(bindingComponent,
                root,
                1
                , (LinearLayout) bindings[2]
                , (FrameLayout) bindings[3]
                , (ImageView) bindings[4]
                , (TextView) bindings[6]
                , (RecyclerView) bindings[1]
                , (SkinThemeCateIconView) bindings[5]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views, so the binding markers do not
        // stay on them.
        this.rootLayout.setTag(null);
        this.rvDetailList.setTag(null);
        // Links this binding to the root view so the library can find it from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 is the invalidate-all bit. Assigning it instead of OR-ing drops the other
                // bits, but executeBindings tests against 0x7 and treats every bit alike.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 26 is the only variable id this binding handles. Any other id changes nothing and
        // returns false.
        if (26 == variableId) {
            setViewModel((SkDataChangeOutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SkDataChangeOutViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 records a new model. If the constructor's 0x4 is still pending, the flags
            // read 0x6, and either bit alone passes the 0x7 check.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.datachange.changeout.ChangeOutItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.datachange.changeout.ChangeOutItem> ViewModelItems, int fieldId) {
        // List listeners report changes with field id 0. Only then is bit 0x1 set and true
        // returned, which makes the library schedule a rebind.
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
        // Copying and clearing the flags in one locked step means a change during binding sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.datachange.changeout.ChangeOutItem> viewModelItems = null;
        com.fennovo.jizhang.ledger.datachange.changeout.SkDataChangeOutViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                // Moves observation to the current list, so an old model's list stops notifying
                // this binding. With a null model the list is null and any earlier listener is
                // dropped.
                updateRegistration(0, viewModelItems);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The adapter receives null whenever no model is set.
            RecyclerBindingAdapters.bindChangeOutItems(this.rvDetailList, viewModelItems);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
