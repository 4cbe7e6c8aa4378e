/*
 * Concrete binding for the layout declared by SkAppletFamilyInviteFragmentBinding. mapBindings
 * fills a ten-slot array from the inflated root using the id table, and the private constructor
 * passes the typed views up to the base class. With no variables and no expressions, mDirtyFlags
 * only tracks whether a rebind is pending, and executeBindings simply resets it.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovo.invoice.helper.R;

public class SkAppletFamilyInviteFragmentBindingImpl extends SkAppletFamilyInviteFragmentBinding {
    @Nullable

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // Indices 1 to 9 cover the nine non-root views. Slot 0 holds the root, which is why
        // mapBindings is asked for 10 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rootLl, 1);
        sViewsWithIds.put(2131296329, 2);
        sViewsWithIds.put(2131296320, 3);
        sViewsWithIds.put(2131296321, 4);
        sViewsWithIds.put(2131296330, 5);
        sViewsWithIds.put(2131296322, 6);
        sViewsWithIds.put(2131296331, 7);
        sViewsWithIds.put(2131296328, 8);
        sViewsWithIds.put(2131296319, 9);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public SkAppletFamilyInviteFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SkAppletFamilyInviteFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order decides which view lands in which field. For example, slot 1, the
        // FrameLayout, is passed last and becomes inviteContainer, while slot 9 is passed first
        // and becomes inviteTitleText.
        super(bindingComponent, root, 0
            , (TextView) bindings[9]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[4]
            , (ImageView) bindings[6]
            , (EditText) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (ImageView) bindings[7]
            , (FrameLayout) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout marker tag before setRootTag stores this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag. Setting it makes hasPendingBindings true until
                // executeBindings runs.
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
        // The local field count is 0, so no field is observed and changes never mark the binding
        // dirty.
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
