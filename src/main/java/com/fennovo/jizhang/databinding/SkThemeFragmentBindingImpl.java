/*
 * Keeps the theme list in step with the view model. Setting a view model, or any change to its
 * registered items list, sets a dirty bit and requests a rebind. executeBindings then re-reads
 * viewModel.items, registers it under local id 0 and hands the whole list on. Flags are
 * snapshotted and cleared under the object's lock, as in the other bindings.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennovo.invoice.helper.R;

/**
 * Binds ThemeViewModel.items to rvThemeList through SkinBindingAdapters.bindThemeItems.
 */
public class SkThemeFragmentBindingImpl extends SkThemeFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // container has no expression, so it is found by id into slot 2. nestedScrollView (slot 0,
        // the root) and rvThemeList (slot 1) are found by their binding tags.
        sViewsWithIds.put(R.id.container, 2);
    }

    public SkThemeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root scroll view, the list and the container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SkThemeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, for the items list registered under id 0.
        super(bindingComponent, root, 1
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.nestedScrollView.setTag(null);
        this.rvThemeList.setTag(null);
        setRootTag(root);
        // Sets only bit 0x4, which lies inside the 0x7 mask, so the first pass binds the list.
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
        // Only variable id 26 is accepted; any other id returns false.
        if (26 == variableId) {
            setViewModel((com.fennovo.jizhang.module.skin.ThemeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.fennovo.jizhang.module.skin.ThemeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass fetch the new model's items list and move the
            // registration to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.skin.ThemeBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.skin.ThemeBean> ViewModelItems, int fieldId) {
        // An add, remove or replace on the registered list reports field id 0. Each such mutation
        // therefore reruns executeBindings, and bindThemeItems receives the whole list again.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.skin.ThemeBean> viewModelItems = null;
        com.fennovo.jizhang.module.skin.ThemeViewModel viewModel = mViewModel;

        // 0x7 covers all three bits, so an items change, a new view model or a full invalidate all
        // re-read the list. Both checks use the same mask and so always agree.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                // With no view model, null is registered, which drops the listener on any previous
                // list.
                updateRegistration(0, viewModelItems);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // bindThemeItems receives null when there is no view model or the model's list is
            // null.
            com.fennovo.jizhang.module.skin.SkinBindingAdapters.bindThemeItems(this.rvThemeList, viewModelItems);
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
