/*
 * Binds a share-card layout, whose root is a LinearLayout, to five child views, with no data
 * variables. The public constructor runs ViewDataBinding.mapBindings over six slots keyed by
 * sViewsWithIds. The private constructor then casts those slots into the superclass fields.
 * Nothing is bound, so executeBindings only clears the dirty flag that invalidateAll sets.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.jizhang.module.bill.year.view.YearBillFontTextView;
import com.fennovo.jizhang.module.bill.year.view.YearBillTextView;

public class SkYearBillShareAchievementLayoutBindingImpl extends SkYearBillShareAchievementLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each child view id to its slot in the bindings array. Slot 0 is kept for the root,
        // so the five entries fill slots 1 to 5 and mapBindings is called with 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131300242, 1);
        sViewsWithIds.put(2131300236, 2);
        sViewsWithIds.put(2131300240, 3);
        sViewsWithIds.put(2131300234, 4);
        sViewsWithIds.put(2131297922, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SkYearBillShareAchievementLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SkYearBillShareAchievementLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // The casts must match the slots in sViewsWithIds: slot 5 becomes the SimpleDraweeView
            // and slot 1 the YearBillFontTextView. Changing the mapping without changing these
            // casts gives a ClassCastException or puts a view in the wrong field.
            super(bindingComponent, root, 0
                , (SimpleDraweeView) bindings[5]
                , (YearBillTextView) bindings[4]
                , (YearBillTextView) bindings[2]
                , (YearBillTextView) bindings[3]
                , (YearBillFontTextView) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root was located by its tag during mapBindings. The tag is cleared here, and then
        // setRootTag links the root view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id and stores nothing.
        return true;
    }
}
