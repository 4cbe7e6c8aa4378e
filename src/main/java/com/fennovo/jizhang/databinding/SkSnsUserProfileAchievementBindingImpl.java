/*
 * Implements the profile achievement binding: three text views in a linear layout show the
 * lscDaysText, tradeDaysText and noteCountText strings of the bound profile info. setProfile sets
 * a dirty bit and requests a rebind. executeBindings reads all three strings and writes them
 * together whenever the profile changed or everything was invalidated. Nothing inside the profile
 * is observed, so the texts refresh only when a profile object is set.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SkSnsUserProfileAchievementBindingImpl extends SkSnsUserProfileAchievementBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // There are no lookups by id: all four views are found through their binding tags and land
        // in slots 0 to 3.
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    // bit 0: profile, bit 1: initial binding
    private long mDirtyFlags = -1L;

    public SkSnsUserProfileAchievementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots: the root layout followed by the three text views in order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes,
                sViewsWithIds));
    }

    private SkSnsUserProfileAchievementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 lies inside the 0x3 mask, so the first pass writes all three texts even before
            // a profile is set, giving each of them null text.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (24 == variableId) {
            setProfile((com.fennovo.jizhang.module.sns.profile.SnsUserProfileItem.ProfileInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProfile(@Nullable com.fennovo.jizhang.module.sns.profile.SnsUserProfileItem.ProfileInfo Profile) {
        this.profile = Profile;
        synchronized (this) {
            // Bit 0 is also inside 0x3, so setting a profile, even a null one, rewrites all three
            // texts on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fennovo.jizhang.module.sns.profile.SnsUserProfileItem.ProfileInfo profile = this.profile;
        java.lang.String profileLscDaysText = null;
        java.lang.String profileTradeDaysText = null;
        java.lang.String profileNoteCountText = null;

        // 0x3 covers bits 0 and 1. The getters are called only when the profile is not null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (profile != null) {
                    // read profile.lscDaysText
                    profileLscDaysText = profile.getLscDaysText();
                    // read profile.tradeDaysText
                    profileTradeDaysText = profile.getTradeDaysText();
                    // read profile.noteCountText
                    profileNoteCountText = profile.getNoteCountText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null profile all three strings stay null and are still passed to setText,
            // which replaces any earlier text.
            TextViewBindingAdapter.setText(this.mboundView1, profileLscDaysText);
            TextViewBindingAdapter.setText(this.mboundView2, profileTradeDaysText);
            TextViewBindingAdapter.setText(this.mboundView3, profileNoteCountText);
        }
    }
}
