/*
 * Binds the favorite topic list layout to a profile view model. Setting the view model, or
 * changing its observable item list, sets bits in mDirtyFlags and schedules executeBindings. That
 * pass re-reads the list through getFavoriteItems, re-registers it in observable slot 0 and hands
 * it to bindProfileList for the recycler view.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;

public class SkSnsFavoriteTopicListFragmentBindingImpl extends SkSnsFavoriteTopicListFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the refresh layout is found by id, into slot 2. The root (slot 0) and the recycler
        // view (slot 1) come from their binding tags.
        sViewsWithIds.put(R.id.refreshLayout, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = -1L;

    public SkSnsFavoriteTopicListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SkSnsFavoriteTopicListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one observable slot, slot 0, which is used for the item list.
        super(bindingComponent, root, 1
            , (com.fennovo.jizhang.widget.MySmartRefreshLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the initial-binding bit. On its own it passes the 0x7 mask, so the first
                // pass reads the list even before a model is set.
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
        // Only id 26 is accepted. Any other id returns false and leaves the model unchanged.
        if (26 == variableId) {
            setViewModel((com.fennovo.jizhang.module.sns.profile.SnsUserProfileActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.fennovo.jizhang.module.sns.profile.SnsUserProfileActivityViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x7 mask, so the next pass reads the new model's list and
            // re-registers slot 0 on it. This drops tracking of the old model's list.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItems((androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.sns.profile.SnsUserProfileItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItems(androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.sns.profile.SnsUserProfileItem> ViewModelItems, int fieldId) {
        // fieldId 0 sets bit 0x1. Any other id returns false and schedules nothing.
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
        // The snapshot is taken and the flags are cleared under the lock, so a change made during
        // the pass leaves its bit for a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.getProfileItems()
        androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.sns.profile.SnsUserProfileItem> viewModelItems = null;
        // viewModel
        com.fennovo.jizhang.module.sns.profile.SnsUserProfileActivityViewModel viewModel = this.viewModel;

        // Every flag this class sets (0x1, 0x2 and 0x4) lies inside 0x7, so every pass re-reads
        // the list. With a null model the list stays null, slot 0 is unregistered, and null is
        // passed to bindProfileList.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.getProfileItems()
                    viewModelItems = viewModel.getFavoriteItems();
                }
                updateRegistration(0, viewModelItems);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            com.fennovo.jizhang.module.sns.profile.UserProfileBindingAdapter.bindProfileList(this.recyclerView, viewModelItems);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.getProfileItems()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): initial binding
    flag mapping end*/
}
