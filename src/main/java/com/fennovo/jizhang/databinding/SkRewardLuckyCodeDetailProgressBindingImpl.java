/*
 * Fills three TextViews from a LuckyCodeDetailItem.Progress: joinDesc goes to the first, remainStr
 * to the second and totalStr to the third. The progress view and its container are only located.
 * setProgress, or setVariable with id 8, stores the item, raises a dirty bit and requests a
 * rebind. executeBindings takes and clears the bits under the object lock and then writes all
 * three texts, clearing them when the item is null.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.module.reward.bean.LuckyCodeDetailItem;
import com.fennovo.jizhang.module.reward.luckycode.LuckyCodeProgressView;

public class SkRewardLuckyCodeDetailProgressBindingImpl extends SkRewardLuckyCodeDetailProgressBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The container and the progress view carry ids but no bindings, so they are mapped into
        // slots 4 and 5 of the six-slot array.
        sViewsWithIds.put(R.id.progress_container, 4);
        sViewsWithIds.put(R.id.progress_view, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * These views are bound by position only: view 1 gets joinDesc, view 2 gets remainStr and view
     * 3 gets totalStr.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public SkRewardLuckyCodeDetailProgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The six slots hold the root LinearLayout (0), the three texts (1 to 3), the container
        // (4) and the progress view (5).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SkRewardLuckyCodeDetailProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LuckyCodeProgressView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Pending bits are overwritten with 0x2, so the next pass rewrites every text,
                // including the first pass started from the constructor.
                bitflag = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (bitflag != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 8 is handled; any other id returns false.
        if (8 == variableId) {
            setProgress((LuckyCodeDetailItem.Progress) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProgress(@Nullable LuckyCodeDetailItem.Progress Progress) {
        this.mProgress = Progress;
        synchronized(this) {
                // 0x1 marks the progress item as changed, and property 8 is then announced to
                // listeners.
                bitflag |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshot and reset under the lock, so a concurrent setProgress sets a
            // new bit and its change is not lost.
            dirtyFlags = bitflag;
            bitflag = 0;
        }
        final LuckyCodeDetailItem.Progress progress = mProgress;

        java.lang.String progressJoinDesc = null;
        java.lang.String progressTotalStr = null;
        java.lang.String progressRemainStr = null;

        // Both possible bits fall inside 0x3. For example, 0x2 from invalidateAll gives 0x2 & 0x3
        // = 0x2, so the texts are rewritten even when no item is set.
        if ((dirtyFlags & 0x3L) != 0L) {
            // is progress != null
            if (progress != null) {
                progressJoinDesc = progress.joinDesc();
                progressTotalStr = progress.totalStr();
                progressRemainStr = progress.remainStr();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, progressJoinDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, progressRemainStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, progressTotalStr);
        }
    }
    // dirty flag
    private  long bitflag = -1L;
    /* flag mapping
        flag 0 (0x1L): progress
        flag 1 (0x2L): null
    flag mapping end*/
}
