/*
 * Binds the transfer-detail layout's views to fields but binds no data. The static table gives
 * each view with an id a slot in the 21-entry array that mapBindings fills. The private
 * constructor then casts those slots into the superclass and keeps the two containers that have no
 * id. A view model can be passed through setVariable, but setViewModel discards it and
 * executeBindings only clears the dirty flags, so a rebind never changes a view.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennovo.invoice.helper.R;

public class SkAppletAssetsTransferDetailFragmentBindingImpl extends SkAppletAssetsTransferDetailFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 20 go to views found by id, while slots 0 and 1 are read by the constructor
        // for the root and a FrameLayout, which is why mapBindings is asked for 21 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.back_icon, 3);
        sViewsWithIds.put(R.id.action_icon, 4);
        sViewsWithIds.put(R.id.content_layout, 5);
        sViewsWithIds.put(R.id.from_layout, 6);
        sViewsWithIds.put(R.id.to_layout, 7);
        sViewsWithIds.put(R.id.date_layout, 8);
        sViewsWithIds.put(R.id.money_layout, 9);
        sViewsWithIds.put(R.id.money_text, 10);
        sViewsWithIds.put(R.id.fee_layout, 11);
        sViewsWithIds.put(R.id.fee_text, 12);
        sViewsWithIds.put(R.id.fee_desc_layout, 13);
        sViewsWithIds.put(R.id.fee_desc_text, 14);
        sViewsWithIds.put(R.id.from_text, 15);
        sViewsWithIds.put(R.id.from_desc_text, 16);
        sViewsWithIds.put(R.id.to_text, 17);
        sViewsWithIds.put(R.id.to_desc_text, 18);
        sViewsWithIds.put(R.id.date_text, 19);
        sViewsWithIds.put(R.id.more_text, 20);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public SkAppletAssetsTransferDetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private SkAppletAssetsTransferDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding listens to, so no observable is
        // ever registered and onFieldChange has nothing to route.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[15]
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tags on the two views without ids removes the binding tag they carried in
        // the inflated layout.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // setRootTag stores this binding on the root view so a later lookup from that view finds
        // it.
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x2 and requests a first rebind, which here
        // only clears them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag this layout defines, and any non-zero value keeps
                // hasPendingBindings true until executeBindings runs.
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
        // 26 is the view-model variable id; any other id returns false, telling the caller this
        // layout has no such variable.
        if (26 == variableId) {
            setViewModel((com.fennovo.jizhang.assets.transferdetail.AssetsTransferDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.fennovo.jizhang.assets.transferdetail.AssetsTransferDetailViewModel ViewModel) {
        // nothing in this layout reads the view model
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no binding expressions, a bind pass only records that no work remains.
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Since no observable is registered, every field id returns false and never causes a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
