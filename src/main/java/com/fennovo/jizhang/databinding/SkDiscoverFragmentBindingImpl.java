/*
 * Binds an SkDiscoverViewModel's observable item list to the RecyclerView through
 * DiscoverBindings.bindItems. Three dirty flags drive the rebind: 0x1 when the observed list
 * reports a change, 0x2 when a new view model is set, and 0x4 for a full invalidate.
 * executeBindings takes and clears the mask under the lock. It then registers the current list as
 * local field 0, so later list changes come back through onFieldChange, and rebinds the list. Any
 * of the three flags triggers the same full rebind.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennovo.invoice.helper.R;

public class SkDiscoverFragmentBindingImpl extends SkDiscoverFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 4 are found by view id. Slots 0 and 1, the root and rvData, are located by
        // their tags and need no entry.
        sViewsWithIds.put(2131299874, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(2131297933, 4);
    }

    public SkDiscoverFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SkDiscoverFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves registration slot 0, which holds viewModel.items
        // through updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.fennovo.jizhang.module.skin.theme.SkinThemeImgView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (android.view.View) bindings[2]
            );
        // Clears the tags on the two views that were located by tag.
        this.clContent.setTag(null);
        this.rvData.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough, because executeBindings acts on any of the three low bits.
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
        // The id compared here is the same one setViewModel reports through notifyPropertyChanged.
        // Any other id returns false and stores nothing.
        if (26 == variableId) {
            setViewModel((com.fennovo.jizhang.module.discover.SkDiscoverViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.fennovo.jizhang.module.discover.SkDiscoverViewModel ViewModel) {
        // The model is stored before the flag is set so that the scheduled rebind reads the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of this property id before the rebind is requested.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is always the items list registered in executeBindings.
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.discover.SkDiscoverItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.discover.SkDiscoverItem> ViewModelItems, int fieldId) {
        // Field id 0 is the whole-object change id that list callbacks use, so any change to the
        // list sets 0x1 and returns true. A true result makes the base class schedule a rebind.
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
            // Copies and zeroes the mask in one locked step. A change that arrives during binding
            // therefore sets new flags for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.discover.SkDiscoverItem> viewModelItems = null;
        com.fennovo.jizhang.module.discover.SkDiscoverViewModel viewModel = mViewModel;

        // 0x7 covers all three flags. For example, setViewModel alone leaves 0x2, 0x2 & 0x7 is
        // 0x2, and so the list is read again.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                // Swaps the observed list. With a null model the items are null and registration 0
                // is dropped, so the old model's list no longer triggers rebinds.
                updateRegistration(0, viewModelItems);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Null is passed when there is no model, so bindItems receives null in that case.
            com.fennovo.jizhang.module.discover.DiscoverBindings.bindItems(this.rvData, viewModelItems);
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
