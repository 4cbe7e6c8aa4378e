/*
 * Writes the uid string of a ProfileUid into the row's single TextView. setProfileUid stores the
 * value, sets dirty bit 0x1 and requests a rebind. executeBindings copies and clears the flags,
 * reads getUid when the value is non-null, and passes the result to setText.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SkSnsUserProfileListItemTopicCountBindingImpl extends SkSnsUserProfileListItemTopicCountBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id map: the root frame and the text view are found through binding tags, in slots 0 and
     * 1.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView topicCountView;

    public SkSnsUserProfileListItemTopicCountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SkSnsUserProfileListItemTopicCountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.topicCountView = (android.widget.TextView) bindings[1];
        this.topicCountView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 lies within the 0x3 mask, so the first pass writes the text even when no
                // value has been set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Starts true because the flag field begins as all ones.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // binding variable id of the item
        if (15 == variableId) {
            setProfileUid((com.fennovo.jizhang.module.sns.profile.SnsUserProfileItem.ProfileUid) variable);
        }
        else {
            // Only id 15 is accepted here; other ids return false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProfileUid(@Nullable com.fennovo.jizhang.module.sns.profile.SnsUserProfileItem.ProfileUid ProfileUid) {
        this.mProfileUid = ProfileUid;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces variable 15 as changed before scheduling the rebind.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps a setProfileUid that arrives during the pass from
            // being lost.
            mDirtyFlags = 0;
        }
        com.fennovo.jizhang.module.sns.profile.SnsUserProfileItem.ProfileUid profileUid = mProfileUid;
        java.lang.String profileUidUid = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null ProfileUid leaves the text null, which TextView shows as empty.
                if (profileUid != null) {
                    // read profileUid.uid
                    profileUidUid = profileUid.getUid();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs whenever bit 0x1 or 0x2 was set, so both a new value and a full invalidation
            // rewrite the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topicCountView, profileUidUid);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
