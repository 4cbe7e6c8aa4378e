/*
 * Concrete binding for the activity layout declared by SkAppletFamilyMainActivityBinding.
 * mapBindings fills ten slots from the inflated root using the id table. The private constructor
 * hands them up with the root itself, in slot 0, cast to MainLayout. With no variables or
 * expressions, mDirtyFlags only marks a pending rebind, which executeBindings clears.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.module.main.MainLayout;
import com.fennovo.jizhang.module.skin.theme.SkinThemeBtmImgView;

public class SkAppletFamilyMainActivityBindingImpl extends SkAppletFamilyMainActivityBinding {
    @Nullable

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // Slots 1 to 9 come from this table. Slot 0 is the root view, which gives the size of 10
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131298778, 1);
        sViewsWithIds.put(R.id.bottomLayout, 2);
        sViewsWithIds.put(2131298656, 3);
        sViewsWithIds.put(2131297364, 4);
        sViewsWithIds.put(2131297365, 5);
        sViewsWithIds.put(2131298644, 6);
        sViewsWithIds.put(2131297159, 7);
        sViewsWithIds.put(R.id.fragment_container, 8);
        sViewsWithIds.put(2131298786, 9);
    }

    public SkAppletFamilyMainActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SkAppletFamilyMainActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the root in slot 0 is passed to the base class as mainLayout rather than kept in a
        // separate mboundView0 field.
        super(bindingComponent, root, 0
            , (MainLayout) bindings[0]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[7]
            , (SkinThemeBtmImgView) bindings[4]
            , (TextView) bindings[5]
            , (FrameLayout) bindings[8]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[3]
            , (FrameLayout) bindings[1]
            , (View) bindings[9]
            );
        // The root's marker tag is cleared through mainLayout, because that field holds the root.
        this.mainLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag. It keeps hasPendingBindings true until executeBindings
                // runs.
                mDirtyFlags = 0x1L;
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag, under the same lock used by invalidateAll and
            // hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
    /**
     * The constructor's invalidateAll overwrites this with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
