/*
 * Binds a FamilyMainViewModel to the family main fragment's views, where the only data-driven
 * value is the header layout's visibility, taken from the view model's tip-visible Boolean. The
 * constructor maps the inflated views into a 12-slot array, hands them to the superclass and calls
 * invalidateAll so the first pass runs. Setting the view model, or a change on the registered tip
 * field, ORs a bit into dirtyFlags under the object lock and requests a rebind. executeBindings
 * later takes and clears those bits and pushes VISIBLE or GONE to headerLayout.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovo.invoice.helper.R;

public class SkAppletFamilyMainFragmentBindingImpl
        extends SkAppletFamilyMainFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final android.util.SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES = null;
        // Maps each view id to its slot in the bindings array for slots 3 to 11; slots 0 to 2 are
        // absent here and are the views whose tags the constructor clears.
        VIEWS_WITH_IDS = new android.util.SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.sapp_title_setting, 3);
        VIEWS_WITH_IDS.put(R.id.expense_income_layout, 4);
        VIEWS_WITH_IDS.put(R.id.right_panel, 5);
        VIEWS_WITH_IDS.put(R.id.sm_operation_layout, 6);
        VIEWS_WITH_IDS.put(R.id.account_detail, 7);
        VIEWS_WITH_IDS.put(R.id.tv_title, 8);
        VIEWS_WITH_IDS.put(R.id.tv_summary_expenses, 9);
        VIEWS_WITH_IDS.put(R.id.tv_summary_income, 10);
        VIEWS_WITH_IDS.put(R.id.add_detail, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // bit 0: tip visibility field, bit 1: view model, bit 2: full rebind
    private long dirtyFlags = -1;

    public SkAppletFamilyMainFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 12 covers slots 0 to 11: the root, the two tagged views and the nine id-mapped
        // views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, INCLUDES, VIEWS_WITH_IDS));
    }
    private SkAppletFamilyMainFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding can register; only slot 0, the
        // tip-visible field, is used.
        super(bindingComponent, root, 1
            , (com.fennovo.jizhang.module.subviews.account.AccountDetailLayout) bindings[7]
            , (com.fennovo.jizhang.module.subviews.DateSelectorAndExpensesIncomeSummary) bindings[4]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (com.fennovo.jizhang.module.detail.DetailOperationLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.leftPanel.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerLayout.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Forces the first full pass; without it the header keeps its layout default until a
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x4 alone passes every 0x7 mask in
                // executeBindings and so recomputes everything.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the full-rebind bit left by invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 26 is the viewModel variable id; any other id returns false, and a value that is not a
        // FamilyMainViewModel makes the cast throw.
        if (26 == variableId) {
            bindViewModel((com.fennovo.jizhang.family.main.FamilyMainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void bindViewModel(@Nullable com.fennovo.jizhang.family.main.FamilyMainViewModel ViewModel) {
        // The field is written before the dirty bit is set, so the scheduled pass reads the new
        // model.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot passed to updateRegistration, so any other localFieldId is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeVisibleFlag((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVisibleFlag(androidx.databinding.ObservableField<java.lang.Boolean> VisibleFlag, int fieldId) {
        // Only fieldId 0, the whole-object change ObservableField sends on set, marks bit 0x1;
        // returning true makes the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so a change arriving during this pass sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> visibleFlag = null;
        boolean visibleFlagGet = false;
        com.fennovo.jizhang.family.main.FamilyMainViewModel viewModel = this.viewModel;
        int viewModelVisibleFlagViewVISIBLEViewGONE = 0;


        // Mask 0x7 covers the tip field, the view model and the full rebind, so any one of them
        // recomputes the visibility.
        if ((dirtyFlags & 0x7L) != 0) {
                if(viewModel != null) {
                    // read viewModel.tipVisible
                    visibleFlag = viewModel.getTipVisible();
                }
                // Re-registers slot 0 on the current field; if the model or its field is null this
                // passes null and drops the old listener, so a replaced model's field no longer
                // triggers rebinds.
                updateRegistration(0, visibleFlag);


                if (visibleFlag != null) {
                    // read viewModel.tipVisible.get()
                    visibleFlagGet = ViewDataBinding.safeUnbox(visibleFlag.get());
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(visibleFlagGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read viewModel.tipVisible.get() ? View.VISIBLE : View.GONE
                viewModelVisibleFlagViewVISIBLEViewGONE = ((visibleFlagGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.headerLayout.setVisibility(viewModelVisibleFlagViewVISIBLEViewGONE);
        }
    }
}
