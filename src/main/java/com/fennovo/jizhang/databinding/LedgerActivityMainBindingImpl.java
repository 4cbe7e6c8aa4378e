/*
 * Wires the main ledger screen's views into its base binding. mapBindings fills a thirteen-slot
 * array, with the root in slot 0 and slots 1 to 12 from the id table, and the private constructor
 * hands those slots to the base in the order it expects. The layout binds no expressions, so the
 * dirty flag only records that a bind is pending and executeBindings merely clears it.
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
import com.fennovo.jizhang.ledger.toggle.LedgerToggleView;
import com.fennovo.jizhang.module.main.MainLayout;
import com.fennovo.jizhang.module.skin.theme.SkinThemeBtmImgView;

public class LedgerActivityMainBindingImpl extends LedgerActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to array slots; R.id.fragment_container lands in slot 9, which the
        // constructor passes as fragmentFrame and so becomes the fragmentContainer field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131298778, 1);
        sViewsWithIds.put(R.id.bottomLayout, 2);
        sViewsWithIds.put(2131298656, 3);
        sViewsWithIds.put(2131297364, 4);
        sViewsWithIds.put(2131297365, 5);
        sViewsWithIds.put(2131296803, 6);
        sViewsWithIds.put(2131298644, 7);
        sViewsWithIds.put(2131297159, 8);
        sViewsWithIds.put(R.id.fragment_container, 9);
        sViewsWithIds.put(2131296804, 10);
        sViewsWithIds.put(2131298786, 11);
        sViewsWithIds.put(2131298595, 12);
    }
    private long mDirtyFlags = -1L;

    public LedgerActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the length of the bindings array, one slot per view the constructor reads, slots 0
        // through 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private LedgerActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MainLayout) bindings[0]
            , (View) bindings[6]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[8]
            , (SkinThemeBtmImgView) bindings[4]
            , (TextView) bindings[5]
            , (FrameLayout) bindings[9]
            , (LedgerToggleView) bindings[12]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[3]
            , (FrameLayout) bindings[1]
            , (View) bindings[11]
            );
        // Slot 0 has no id entry, so the root is found by its tag; that tag is cleared once it has
        // served.
        this.activityRoot.setTag(null);
        // Stores this binding on the root so it can later be looked up from that view.
        setRootTag(root);
        // Marks a bind as pending and schedules the first pass; before this, mDirtyFlags starts as
        // -1, which also reads as pending.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The binding holds no variables, yet it returns true for every id without storing
        // anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
