/*
 * Concrete binding for the layout declared by SkAppletFamilyEmpowerFragmentBinding. A static table
 * maps view ids to slots in a nine-element array, which mapBindings fills from the inflated root.
 * The private constructor casts those slots and passes them up. The layout binds no expressions,
 * so mDirtyFlags only records that a rebind was requested, and executeBindings just clears it. The
 * view model is accepted through setVariable but causes no view updates.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.family.empower.FamilyEmpowerViewModel;
import com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView;

public class SkAppletFamilyEmpowerFragmentBindingImpl extends SkAppletFamilyEmpowerFragmentBinding {
    @Nullable

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable

    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts, so mapBindings has no child bindings to create.
        sIncludes = null;

        // Each entry maps a view id to its index in the bindings array. Index 0 is the root and is
        // not listed. The highest index is 8, so mapBindings is asked for 9 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rootLl, 1);
        sViewsWithIds.put(2131296311, 2);
        sViewsWithIds.put(2131296314, 3);
        sViewsWithIds.put(2131296310, 4);
        sViewsWithIds.put(2131297566, 5);
        sViewsWithIds.put(2131296312, 6);
        sViewsWithIds.put(2131296313, 7);
        sViewsWithIds.put(2131296315, 8);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public SkAppletFamilyEmpowerFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and stores each view whose id appears in
        // sViewsWithIds at its mapped index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SkAppletFamilyEmpowerFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: no observable fields are watched. Each cast relies on
        // the slot holding the view type the layout declares there.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (DatePicker) bindings[2]
            , (ImageView) bindings[6]
            , (SkinThemeCateIconView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (FrameLayout) bindings[5]
            , (LinearLayout) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout marker tag on the root. setRootTag then records this binding on root
        // so the binding can later be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag this class sets. Any non-zero value makes
                // hasPendingBindings report true.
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
        // Only variable id 26 is accepted and forwarded to bindViewModel. Any other id returns
        // false to tell the caller the variable is unknown here.
        if (26 == variableId) {
            bindViewModel((FamilyEmpowerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // The layout binds no expressions to the view model.
    @Override
    public void bindViewModel(@Nullable FamilyEmpowerViewModel viewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so no field change ever requires a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to write to views. Resetting the flags under the same lock as
        // invalidateAll makes hasPendingBindings return false afterward.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts as all ones. Instance initializers run before the constructor body, so the
     * constructor's invalidateAll replaces this with 0x2 before any binding pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
