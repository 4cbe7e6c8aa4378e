/*
 * Wires the chart settings screen's views into its base binding. mapBindings fills a fifteen-slot
 * array with the root in slot 0 and slots 1 to 14 from the id table, and the private constructor
 * forwards them in the order the base expects. The layout binds no data, so the single dirty bit
 * just marks a pending bind that executeBindings clears.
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
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovo.invoice.helper.R;

public class LedgerChartSettingsActivityBindingImpl extends LedgerChartSettingsActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // R.id.tv_date goes to slot 14, is passed as titleText and stored as tvDate; R.id.tv_type
        // goes to slot 12, is passed as subtitleText and stored as tvType.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(2131297598, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(2131297581, 4);
        sViewsWithIds.put(R.id.sappMenuLayout, 5);
        sViewsWithIds.put(R.id.sappMenu, 6);
        sViewsWithIds.put(R.id.sappMenuIcon, 7);
        sViewsWithIds.put(R.id.sappHome, 8);
        sViewsWithIds.put(R.id.sappHomeIcon, 9);
        sViewsWithIds.put(R.id.settings_container, 10);
        sViewsWithIds.put(2131298646, 11);
        sViewsWithIds.put(R.id.tv_type, 12);
        sViewsWithIds.put(2131298645, 13);
        sViewsWithIds.put(R.id.tv_date, 14);
    }
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public LedgerChartSettingsActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private LedgerChartSettingsActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots: nothing here is watched for changes.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[4]
            , (FrameLayout) bindings[2]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[11]
            , (FrameLayout) bindings[8]
            , (ImageView) bindings[9]
            , (FrameLayout) bindings[6]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[5]
            , (Toolbar) bindings[1]
            , (TextView) bindings[14]
            , (TextView) bindings[3]
            , (TextView) bindings[12]
            );
        // Slot 0 is the root LinearLayout, found by its tag since no id entry maps to it; the tag
        // is cleared afterwards.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass; until then mDirtyFlags is -1, so hasPendingBindings already
        // reports true.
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
        // No variables are held; every id is reported as taken and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so the pass only clears the pending bit.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
