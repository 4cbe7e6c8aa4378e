/*
 * Shows one asset history record's amount and date in two TextViews. The record is a plain
 * variable rather than an observable field, so onFieldChange always returns false. Updates come
 * only through setAssetHistory (bit 0x1) or invalidateAll (bit 0x2). executeBindings then takes
 * and clears the bits under the lock and writes both texts from the current record.
 */
package com.fennovo.assets.manager.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennovo.assets.manager.app.BR;
import com.fennovo.assets.manager.app.R;

public class SharkAssetsDetailItemHistoryBindingImpl extends SharkAssetsDetailItemHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_tips is found by id into slot 3. Slots 0 to 2 are the root and the two text views,
        // whose tags the constructor clears.
        sViewsWithIds.put(R.id.tv_tips, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView amountView;
    @NonNull
    private final android.widget.TextView dateView;

    public SharkAssetsDetailItemHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SharkAssetsDetailItemHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing observable is ever registered.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.amountView = (android.widget.TextView) bindings[1];
        this.amountView.setTag(null);
        this.dateView = (android.widget.TextView) bindings[2];
        this.dateView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-refresh bit 0x2 falls inside mask 0x3, so both texts are written.
                mDirtyFlags = 0x2L;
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
        if (BR.assetHistory == variableId) {
            setAssetHistory((com.fennovo.assets.manager.app.net.data.SharkAssetsHistoryResp.AssetHistory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAssetHistory(@Nullable com.fennovo.assets.manager.app.net.data.SharkAssetsHistoryResp.AssetHistory AssetHistory) {
        this.mAssetHistory = AssetHistory;
        synchronized(this) {
            // Bit 0x1 also falls inside mask 0x3, so a new record rewrites both texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.assetHistory);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String assetHistoryAmount = null;
        com.fennovo.assets.manager.app.net.data.SharkAssetsHistoryResp.AssetHistory assetHistory = mAssetHistory;
        java.lang.String assetHistoryDate = null;

        // 0x3 covers both bits, and either one leads to reading both values.
        if ((dirtyFlags & 0x3L) != 0) {





                // With a null record, both strings stay null and null is what the text views
                // receive.
                if (assetHistory != null) {
                    // read assetHistory.amount
                    assetHistoryAmount = assetHistory.getAmount();
                    // read assetHistory.date
                    assetHistoryDate = assetHistory.getDate();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountView, assetHistoryAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, assetHistoryDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): assetHistory
        flag 1 (0x2L): null
    flag mapping end*/
}
