/*
 * Concrete binding for the week-picker row. The constructor maps 15 slots: the root LinearLayout,
 * which is kept privately, and 14 views found by id, which go to the base class as seven frames
 * and then seven images. The layout has no variables or observables, so a bind pass only clears
 * the single dirty bit, and setVariable and onFieldChange are stubs.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SkAutoTallyCustomWeekViewBindingImpl extends SkAutoTallyCustomWeekViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // ids of views without a binding expression, with their slot in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 14 come in pairs; each odd slot holds a frame and the next even slot holds
        // the image inside it, judging by how the constructor casts them.
        sViewsWithIds.put(2131297583, 1);
        sViewsWithIds.put(2131297895, 2);
        sViewsWithIds.put(2131297606, 3);
        sViewsWithIds.put(2131297935, 4);
        sViewsWithIds.put(2131297609, 5);
        sViewsWithIds.put(2131297942, 6);
        sViewsWithIds.put(2131297596, 7);
        sViewsWithIds.put(2131297930, 8);
        sViewsWithIds.put(2131297571, 9);
        sViewsWithIds.put(2131297869, 10);
        sViewsWithIds.put(2131297588, 11);
        sViewsWithIds.put(2131297914, 12);
        sViewsWithIds.put(2131297594, 13);
        sViewsWithIds.put(2131297928, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public SkAutoTallyCustomWeekViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: the root at 0 plus the 14 views registered by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private SkAutoTallyCustomWeekViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Frames come from slots 9, 1, 11, 13, 7, 3, 5 and images from 10, 2, 12, 14, 8, 4, 6, the
        // same order shifted by one, so the nth frame argument and the nth image argument are
        // neighbours in the layout mapping.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            );
        // The root is held only here, not exposed through the base class, and its tag is cleared
        // after mapping.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag exists only so hasPendingBindings reports true until the first
                // pass.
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
        // Reports every id as handled and stores nothing.
        return true;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to apply, binding only resets the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
