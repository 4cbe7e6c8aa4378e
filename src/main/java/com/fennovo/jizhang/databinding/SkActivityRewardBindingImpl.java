/*
 * Links the reward screen to a RewardViewModel and keeps its RecyclerView in step with the model's
 * observable RewardItem list. The constructor maps four view slots, passes the error view and list
 * to the parent, and keeps the root layout and app bar in its own private fields. Model
 * assignment, list changes and invalidateAll set bits in mDirtyFlags. executeBindings consumes
 * them, re-registers the list listener and hands items to
 * LotteryListBindingAdapter.bindLotteryItems.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SkActivityRewardBindingImpl extends SkActivityRewardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    // view id -> binding index
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only slot 3 is found by id; slots 0 to 2 are the views whose tags the constructor
        // clears.
        sViewsWithIds.put(2131297449, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout appBarLayout;

    public SkActivityRewardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, indices 0 to 3; sIncludes is null, so no included layouts are resolved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SkActivityRewardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.fennovo.jizhang.module.sns.common.SnsLoadErrorView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Root and app bar are held here, not in the parent, so code holding the base type cannot
        // reach them.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.appBarLayout = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.appBarLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Runs after all fields are set; the 0x4 flag it leaves makes the first pass bind the list
        // even with no model (null items).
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
        // Any nonzero flag means a pass is still owed; executeBindings zeroes it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for id 26; other ids leave the binding unchanged. A null model is
        // accepted.
        boolean variableSet = true;
        // 26: id of the viewModel variable
        if (26 == variableId) {
            setViewModel((com.fennovo.jizhang.module.reward.viewmodel.RewardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.fennovo.jizhang.module.reward.viewmodel.RewardViewModel Variable) {
        this.viewModel = Variable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Callbacks watching property 26 of this binding hear of the new model; requestRebind then
        // schedules the pass that reads its items.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.reward.bean.RewardItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.reward.bean.RewardItem> ViewModelItems, int fieldId) {
        // fieldId 0 is what list-change callbacks deliver; it sets bit 0x1 and returns true so a
        // rebind follows.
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
        // Taking and clearing the flags together under the lock means bits set mid-pass are not
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.reward.bean.RewardItem> viewModelItems = null;
        com.fennovo.jizhang.module.reward.viewmodel.RewardViewModel viewModel = this.viewModel;

        // Any of bits 0x1, 0x2 or 0x4 passes this test; with none set, the pass does nothing.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                // Re-targets listener 0 at the list just read, so the listener follows the current
                // model's list.
                updateRegistration(0, viewModelItems);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Same mask as above, so the list is rebound whenever items were re-read.
            com.fennovo.jizhang.module.reward.binding.LotteryListBindingAdapter.bindLotteryItems(this.recyclerView, viewModelItems);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
