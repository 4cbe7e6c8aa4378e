/*
 * Binds the theme-list sub-page's RecyclerView to the items list of a
 * SnsTopicThemeListSubViewModel. Setting the view model sets bit 0x2, a change to the list sets
 * 0x1, and invalidateAll sets 0x4; any of these asks for a rebind. executeBindings then reads the
 * list, moves the single listener slot onto it and passes it to SnsListBindingAdapter.bindItems.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennovo.invoice.helper.R;

public class SkSnsPostThemeListSubFragmentBindingImpl extends SkSnsPostThemeListSubFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 5 hold views found only by id; slots 0 and 1 are the root and the
        // RecyclerView, which carry expressions.
        sViewsWithIds.put(R.id.loading_indicator, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.raw_7f090d0a, 4);
        sViewsWithIds.put(R.id.raw_7f090d08, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public SkSnsPostThemeListSubFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots match indices 0 to 5, the highest being 5 in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SkSnsPostThemeListSubFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, a single listener slot for the items list.
        super(bindingComponent, root, 1
            , (com.wang.avi.AVLoadingIndicatorView) bindings[2]
            , (com.fennovo.jizhang.widget.MySmartRefreshLayout) bindings[3]
            , (com.fennovo.jizhang.module.sns.common.SnsCommonNoDataView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.fennovo.jizhang.module.sns.common.SnsLoadErrorView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Without this first invalidation, the RecyclerView would get no items until a variable or
        // the list changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of the 0x7 mask, so a full invalidation rebinds the list.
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
            setViewModel((com.fennovo.jizhang.module.sns.theme.SnsTopicThemeListSubViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.fennovo.jizhang.module.sns.theme.SnsTopicThemeListSubViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is part of the 0x7 mask, so a new view model, null included, makes the next pass
            // read its list again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.sns.common.SnsListItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.sns.common.SnsListItem> ViewModelItems, int fieldId) {
        // A list registration reports its changes with field id 0; any other id is ignored.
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
        androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.sns.common.SnsListItem> viewModelItems = null;
        com.fennovo.jizhang.module.sns.theme.SnsTopicThemeListSubViewModel viewModel = mViewModel;

        // Every bit, whether list change, new view model or full invalidation, leads to the same
        // work: read the list again and bind it again.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                // Moves listener slot 0 onto the current list, or drops it when null, so a list
                // from an earlier view model stops causing rebinds.
                updateRegistration(0, viewModelItems);

                // Called even when the list is null. Example: adding one item to the list sets
                // 0x1; 0x1 & 0x7 is not 0, so bindItems receives the same list object again.
                com.fennovo.jizhang.module.sns.list.SnsListBindingAdapter.bindItems(this.recyclerView, viewModelItems);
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
