/*
 * Connects the inflated tree of a screen to the parent's view fields and accepts a view model
 * without binding anything from it. The constructor maps fifteen slots by view id, hands them to
 * the parent in its parameter order and requests an initial rebind. executeBindings only clears
 * mDirtyFlags, because there are no expressions or observed fields. setVariable routes id 26 to
 * setViewModel, which just stores the model.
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
import androidx.viewpager.widget.ViewPager;

import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.ledger.addaccount.LedgerAddAccountViewModel;
import com.fennovo.jizhang.ledger.addaccount.LedgerRecommendMarkView;
import com.fennovo.jizhang.module.subviews.RemarkAndAccountInputBar;
import com.fennovo.jizhang.module.subviews.category.CategoryGridLayout;
import com.fennovo.jizhang.widget.ClickableTabLayout;
import com.fennovo.jizhang.widget.LabelView;
import com.fennovo.jizhang.widget.calc.CalcView;

public class LedgerFragmentAddAccountBindingImpl extends LedgerFragmentAddAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Every view except the root is located by id, filling slots 1 to 14; no slot here is
        // filled through a binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131299831, 1);
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.titleView, 3);
        sViewsWithIds.put(R.id.tabLayout, 4);
        sViewsWithIds.put(R.id.cancelBtn, 5);
        sViewsWithIds.put(R.id.viewPager, 6);
        sViewsWithIds.put(2131297118, 7);
        sViewsWithIds.put(2131299208, 8);
        sViewsWithIds.put(2131299226, 9);
        sViewsWithIds.put(2131299225, 10);
        sViewsWithIds.put(2131299211, 11);
        sViewsWithIds.put(2131299016, 12);
        sViewsWithIds.put(2131297084, 13);
        sViewsWithIds.put(2131298576, 14);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;

    public LedgerFragmentAddAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots hold the root plus the fourteen id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private LedgerFragmentAddAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. Each slot must match the parent
        // parameter at the same position; for instance, slot 13 goes to calcView and slot 6 to
        // pager. A mismatch throws ClassCastException here.
        super(bindingComponent,
                root,
                0
                , (AppBarLayout) bindings[2]
                , (CalcView) bindings[13]
                , (TextView) bindings[5]
                , (CategoryGridLayout) bindings[7]
                , (LabelView) bindings[14]
                , (KPSwitchPanelLinearLayout) bindings[12]
                , (View) bindings[8]
                , (LedgerRecommendMarkView) bindings[11]
                , (RemarkAndAccountInputBar) bindings[10]
                , (View) bindings[9]
                , (ClickableTabLayout) bindings[4]
                , (FrameLayout) bindings[1]
                , (FrameLayout) bindings[3]
                , (ViewPager) bindings[6]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root's tag is cleared; views found by id are left as they are.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Setting 0x2 marks pending work, so hasPendingBindings reports true until
                // executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 26 is the view model; any other id returns false.
        if (26 == variableId) {
            setViewModel((LedgerAddAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LedgerAddAccountViewModel ViewModel) {
        // No dirty bit is set and no rebind or property notification is requested, since
        // executeBindings reads nothing from the model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, and it makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
