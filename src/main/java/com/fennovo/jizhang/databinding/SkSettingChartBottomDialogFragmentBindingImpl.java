/*
 * Concrete binding for the bottom dialog layout; it binds no expressions and only locates views.
 * Construction calls mapBindings with sViewsWithIds to fill a 16-slot array, casts each slot into
 * the parent's fields, tags the root and calls invalidateAll. The only state is mDirtyFlags, read
 * and written under synchronized(this): invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero. setVariable accepts only the view model id,
 * and the view model is dropped.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.module.assets.defaultlist.SkAssetsDefaultListViewModel;

public class SkSettingChartBottomDialogFragmentBindingImpl extends SkSettingChartBottomDialogFragmentBinding  {

    /**
     * Null because the layout has no included layouts, so mapBindings builds no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root (flTest), and
        // slots 1 to 15 must stay in step with the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_mask, 1);
        sViewsWithIds.put(R.id.space_view, 2);
        sViewsWithIds.put(2131297595, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.iv_close, 5);
        sViewsWithIds.put(2131297149, 6);
        sViewsWithIds.put(2131298672, 7);
        sViewsWithIds.put(2131300110, 8);
        sViewsWithIds.put(2131297887, 9);
        sViewsWithIds.put(2131298673, 10);
        sViewsWithIds.put(2131300111, 11);
        sViewsWithIds.put(2131297888, 12);
        sViewsWithIds.put(2131298674, 13);
        sViewsWithIds.put(2131300112, 14);
        sViewsWithIds.put(2131297889, 15);
    }

    public SkSettingChartBottomDialogFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the slot array: the root in slot 0 plus the 15 ids mapped above.
        // Adding a view id needs this count raised as well, or mapBindings has no slot for the new
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private SkSettingChartBottomDialogFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched, which is why onFieldChange can always
        // return false.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[6]
            , (FrameLayout) bindings[0]
            , (LinearLayout) bindings[3]
            , (ImageView) bindings[5]
            , (ImageView) bindings[9]
            , (ImageView) bindings[12]
            , (ImageView) bindings[15]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[13]
            , (View) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[11]
            , (TextView) bindings[14]
            , (TextView) bindings[4]
            , (View) bindings[1]
            );
        // Clears the layout's own tag on the root so that setRootTag can store this binding there.
        // Lookups from the root view back to its binding depend on that tag.
        this.flTest.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag this binding uses. It replaces the all-ones start value, so
                // hasPendingBindings is true until the first executeBindings call.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings to run later rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means invalidateAll has run and executeBindings has not yet cleared
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 26 is the id for the viewModel variable. Any other id returns false, which tells the
        // caller the variable is not part of this layout.
        if (26 == variableId) {
            setViewModel((SkAssetsDefaultListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // The layout binds nothing from the view model, so it is not kept.
    public void setViewModel(@Nullable SkAssetsDefaultListViewModel ViewModel) {
    }

    /**
     * No fields are registered, so an observed change can never mark this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting the flags under the lock is the whole update, since no view takes a value from
        // the model.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
