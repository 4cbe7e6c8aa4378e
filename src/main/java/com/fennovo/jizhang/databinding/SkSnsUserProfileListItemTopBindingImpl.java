/*
 * Passes the row's ProfileInfo down to the included info layout binding and keeps both bindings in
 * step. setItem sets bit 0x2, and invalidateAll sets 0x4 and also invalidates the child.
 * executeBindings forwards the item when either of those bits is set, then runs the child's
 * pending bindings. Pending state and the lifecycle owner are also passed through to the child.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class SkSnsUserProfileListItemTopBindingImpl extends SkSnsUserProfileListItemTopBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table is sized to the two binding slots. It attaches the info layout under
        // the root in slot 0 and puts its binding in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"sk_sns_user_profile_info_layout"},
            new int[] {1},
            new int[] {2131494097});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public SkSnsUserProfileListItemTopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root frame and the included info layout binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SkSnsUserProfileListItemTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the included binding is watched as field 0, so its changes reach
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.fennovo.jizhang.databinding.SkSnsUserProfileInfoLayoutBinding) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidating the child as well makes a full refresh redraw both layouts, not only
        // forward the item.
        infoLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when only the child has unrun bindings, so anything waiting on this
        // binding also waits for the child.
        if (infoLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // binding variable id of the item
        if (24 == variableId) {
            setItem((com.fennovo.jizhang.module.sns.profile.SnsUserProfileItem.ProfileInfo) variable);
        }
        else {
            // Any id other than 24 is refused with false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.fennovo.jizhang.module.sns.profile.SnsUserProfileItem.ProfileInfo Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child receives the same owner, so both bindings follow one lifecycle.
        infoLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included info layout binding.
                return onInfoLayoutChange((com.fennovo.jizhang.databinding.SkSnsUserProfileInfoLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onInfoLayoutChange(com.fennovo.jizhang.databinding.SkSnsUserProfileInfoLayoutBinding InfoLayout, int fieldId) {
        switch (fieldId) {
            // any change of the included layout
            case 0: {
                synchronized(this) {
                        // Bit 0x1 is outside the 0x6 mask tested in executeBindings, so a child
                        // change does not forward the item again.
                        mDirtyFlags |= 0x1L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fennovo.jizhang.module.sns.profile.SnsUserProfileItem.ProfileInfo item = mItem;
        // Example: after setItem the flags are 0x2, and 0x2 & 0x6 is nonzero, so the item is
        // forwarded. A child change alone gives 0x1, and 0x1 & 0x6 is 0, so forwarding is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
                this.infoLayout.setItem(item);
        }
        // This runs on every pass; the child's own dirty flags decide whether it rebinds anything.
        executeBindingsOn(infoLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
