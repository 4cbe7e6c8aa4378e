/*
 * Implements the family detail editing binding with no expressions to evaluate. It maps 15 views
 * from the inflated tree and records the view model without binding anything from it.
 * executeBindings only clears the pending flags.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennovo.invoice.helper.R;

public class SkAppletFamilyDetailModifyFragmentBindingImpl extends SkAppletFamilyDetailModifyFragmentBinding  {

    @Nullable
        private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
        private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id fill slots 2 to 14; slot 0 is the root and slot 1 the tagged
        // FrameLayout, which gives the 15 slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 2);
                sViewsWithIds.put(R.id.btnSave, 3);
                sViewsWithIds.put(R.id.btnBack, 4);
                sViewsWithIds.put(R.id.valueText, 5);
                sViewsWithIds.put(R.id.leftLayout, 6);
                sViewsWithIds.put(R.id.selectIconLayout, 7);
                sViewsWithIds.put(R.id.primaryText, 8);
                sViewsWithIds.put(R.id.secondaryText, 9);
                sViewsWithIds.put(R.id.tertiaryText, 10);
                sViewsWithIds.put(R.id.footerText, 11);
                sViewsWithIds.put(R.id.rightLayout, 12);
                sViewsWithIds.put(R.id.frameContainer, 13);
                sViewsWithIds.put(R.id.tagCateIconView, 14);
    }
    // bit 0x2: full rebind
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public SkAppletFamilyDetailModifyFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private SkAppletFamilyDetailModifyFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: this binding never registers on an observable, so onFieldChange never
        // has a field to report.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (com.fennovo.jizhang.widget.TextViewCustomFont) bindings[10]
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        // The FrameLayout's binding tag was only needed for mapping and is cleared once the view
        // is found.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets 0x2 and requests a rebind; that rebind only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 26 belongs to this layout; any other id returns false.
        if (26 == variableId) {
            setViewModel((com.fennovo.jizhang.family.detailmodify.FamilyDetailsModifyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.fennovo.jizhang.family.detailmodify.FamilyDetailsModifyViewModel ViewModel) {
        // Only stores the reference. No dirty bit is set, no notifyPropertyChanged is sent and no
        // rebind is requested, so no view changes and observers of the viewModel property are not
        // told.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable is ever registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a pass does, so hasPendingBindings reports false after the
            // first rebind.
            mDirtyFlags = 0;
        }
    }

}
