/*
 * Wires a click on the assets row to DiscoverListener.onRefresh. One PositionClickListener is
 * created in the constructor and calls back into _internalCallbackOnClick, which reads mViewModel
 * at click time. executeBindings installs that click handler on assetsLl only when the
 * invalidate-all flag 0x4 is set. That happens on the first bind after construction and after
 * every invalidateAll.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Implementing ClickCallback lets the shared PositionClickListener route clicks back here together
 * with a source id.
 */
public class SkDiscoverItemAssetsBindingImpl extends SkDiscoverItemAssetsBinding implements com.fennovo.jizhang.click.PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1, assetsLl, is found by its tag rather than by key. Slots 2 to 4 are the three
        // texts.
        sViewsWithIds.put(2131300165, 2);
        sViewsWithIds.put(2131300255, 3);
        sViewsWithIds.put(2131300136, 4);
    }
    /**
     * Built once in the constructor with source id 1. Because the field is final, the same
     * instance is reused on every rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public SkDiscoverItemAssetsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root is 0, assetsLl is 1, and the three texts are 2 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SkDiscoverItemAssetsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Following the parent's parameter order, slot 4 goes to tvMinus, slot 2 to tvNatural and
        // slot 3 to tvSum.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears assetsLl's mapping tag, since it was located by tag.
        this.assetsLl.setTag(null);
        // The FrameLayout root is slot 0 and is kept privately because the parent has no parameter
        // for it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.fennovo.jizhang.click.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only flag that executeBindings acts on.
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
        // This id matches the one setViewModel reports. Id 15 is routed to setItemListener, and
        // both branches return true; any other id returns false.
        if (17 == variableId) {
            setViewModel((com.fennovo.jizhang.module.discover.DiscoverListener) variable);
        }
        else if (15 == variableId) {
            setItemListener((com.fennovo.jizhang.module.discover.SkDiscoverItem.AssetsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.fennovo.jizhang.module.discover.DiscoverListener Item) {
        this.mViewModel = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        // Flag 0x2 alone does not re-attach the click listener. No re-attach is needed, because
        // the callback reads mViewModel at click time.
        super.requestRebind();
    }
    public void setItemListener(@Nullable com.fennovo.jizhang.module.discover.SkDiscoverItem.AssetsItem ItemListener) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no call reaches a case.
        switch (localFieldId) {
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

        // For example, after the constructor the mask is 0x4, so the first pass sets the listener.
        // A later pass triggered only by setViewModel sees 0x2 and changes no view.
        if ((dirtyFlags & 0x4L) != 0) {
            this.assetsLl.setOnClickListener(mCallback1);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads mViewModel once into a local so the null check and the call use the same value.
        com.fennovo.jizhang.module.discover.DiscoverListener item = mViewModel;
        boolean itemJavaLangObjectNull = (item) != (null);
        // With a null listener the click does nothing instead of throwing.
        if (itemJavaLangObjectNull) {
            item.onRefresh();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
