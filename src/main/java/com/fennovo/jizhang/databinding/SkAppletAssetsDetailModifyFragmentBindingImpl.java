/*
 * Concrete binding for the modify screen. It captures 22 view slots from the root and has one
 * variable, viewModel, but binds no expression to any view. setViewModel only stores the
 * reference, and executeBindings only clears the dirty mask. Nothing in this binding writes to the
 * views, so what they show depends on callers that use the public view fields.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennovo.invoice.helper.R;

public class SkAppletAssetsDetailModifyFragmentBindingImpl extends SkAppletAssetsDetailModifyFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 21 are found by id, several of them given as plain integers; slot 0 (the root
        // RelativeLayout) and slot 1 (a FrameLayout) are the views whose tags are cleared.
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(2131297120, 3);
        sViewsWithIds.put(R.id.categoryName, 4);
        sViewsWithIds.put(2131297346, 5);
        sViewsWithIds.put(R.id.shareBtn, 6);
        sViewsWithIds.put(2131297353, 7);
        sViewsWithIds.put(2131297352, 8);
        sViewsWithIds.put(2131297262, 9);
        sViewsWithIds.put(2131297356, 10);
        sViewsWithIds.put(2131297133, 11);
        sViewsWithIds.put(2131296749, 12);
        sViewsWithIds.put(2131296743, 13);
        sViewsWithIds.put(2131296742, 14);
        sViewsWithIds.put(2131296883, 15);
        sViewsWithIds.put(2131296745, 16);
        sViewsWithIds.put(2131299229, 17);
        sViewsWithIds.put(2131299235, 18);
        sViewsWithIds.put(2131299230, 19);
        sViewsWithIds.put(2131297665, 20);
        sViewsWithIds.put(2131297664, 21);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public SkAppletAssetsDetailModifyFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots: the two untagged-by-id views at 0 and 1 plus the twenty id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private SkAppletAssetsDetailModifyFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: titleView comes from slot 14, saveButton from
        // 16, amountText from 12, gridImageView from 21 and footerIcon from 6.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[14]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (com.fennovo.jizhang.widget.TextViewCustomFont) bindings[12]
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (com.fennovo.jizhang.module.sns.widget.GridImageView) bindings[21]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        // Clears the tags on slots 0 and 1 once their references are kept.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Requests one pass, which only zeroes the mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones mask with 0x2.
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
        // 26 selects viewModel; any other id returns false.
        if (26 == variableId) {
            setViewModel((com.fennovo.jizhang.assets.detailmodify.AssetsDetailsModifyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.fennovo.jizhang.assets.detailmodify.AssetsDetailsModifyViewModel ViewModel) {
        // Only stores the reference: it sets no dirty bit, sends no property notification and
        // requests no rebind, so getViewModel returns the new value while the views stay as they
        // were.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so a pass consists only of zeroing the mask.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
