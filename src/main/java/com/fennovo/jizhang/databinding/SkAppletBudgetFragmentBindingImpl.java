/*
 * Binds a budget detail screen's views to an SkBudgetDetailViewModel and sends three view taps to
 * a BudgetDetailView handler. Setters and observable callbacks only set bits in mDirtyFlags under
 * the object lock and request a rebind. executeBindings later takes and clears those bits,
 * re-reads only the view-model fields whose bits are set, re-registers listeners on them, and
 * pushes visibility, title text and list items onto the views. Six observable slots feed
 * onFieldChange, and the view model and handler have their own bits. Bit 0x100 forces a full pass
 * that also attaches the click listeners.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennovo.invoice.helper.R;

/**
 * Implements ClickCallback. The three PositionClickListener objects are each built with this
 * binding and one of the positions 1, 2 and 3, which are exactly the cases
 * _internalCallbackOnClick switches on.
 */
public class SkAppletBudgetFragmentBindingImpl extends SkAppletBudgetFragmentBinding implements com.fennovo.jizhang.click.PositionClickListener.ClickCallback {

    /**
     * Null because the layout has no included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 9–23 of the bindings array. Slots 0–8 are not in this table and are
     * filled by mapBindings from the views' binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.sappBack, 11);
        sViewsWithIds.put(R.id.headerLayout, 12);
        sViewsWithIds.put(R.id.sappMenuLayout, 13);
        sViewsWithIds.put(R.id.sappMenu, 14);
        sViewsWithIds.put(R.id.sappMenuIcon, 15);
        sViewsWithIds.put(R.id.sappHome, 16);
        sViewsWithIds.put(R.id.sappHomeIcon, 17);
        sViewsWithIds.put(R.id.sappSubView, 18);
        sViewsWithIds.put(R.id.monthLayout, 19);
        sViewsWithIds.put(R.id.guideline, 20);
        sViewsWithIds.put(R.id.monthText, 21);
        sViewsWithIds.put(R.id.recyclerView, 22);
        sViewsWithIds.put(R.id.typeSelectView, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 2 of the bindings array; its visibility follows viewModel.showCategoryEmptyView.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    /**
     * Slot 5 of the bindings array; its visibility follows viewModel.showAddButton, together with
     * contentLayout.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView5;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    /**
     * Position 1: attached to totalText and leads to handler.onEmpty(). mCallback7 (position 3, on
     * contentLayout, leads to onLoadFailed) and mCallback6 (position 2, on titleText, leads to
     * onDataLoaded) follow the same pattern.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    /**
     * mapBindings walks the inflated tree into a 24-element array, slots 0 to 23, before the
     * private constructor picks the views out of it.
     */
    public SkAppletBudgetFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private SkAppletBudgetFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 6 matches observable slots 0–5 used by updateRegistration and
        // onFieldChange. Each cast expects the layout to hold a view of that type at that slot and
        // throws ClassCastException otherwise.
        super(bindingComponent, root, 6
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (com.fennovo.jizhang.module.budget.SkBudgetTypeSelectView) bindings[23]
            , (com.fennovo.jizhang.module.sns.common.SnsLoadErrorView) bindings[4]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[11]
            , (android.view.View) bindings[20]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags that mapBindings used to locate these views, leaving each view's
        // tag free for other use.
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.errorView.setTag(null);
        this.contentLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        this.totalText.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding(root) can find it
        // later.
        setRootTag(root);
        // listeners
        mCallback7 = new com.fennovo.jizhang.click.PositionClickListener(this, 3);
        // The listeners are final and created once, before invalidateAll, so they exist when the
        // first pass attaches them under bit 0x100.
        mCallback5 = new com.fennovo.jizhang.click.PositionClickListener(this, 1);
        mCallback6 = new com.fennovo.jizhang.click.PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every bit with 0x100 alone. Every mask tested in executeBindings
                // includes 0x100, so the next pass re-reads all fields and re-attaches the click
                // listeners.
                mDirtyFlags = 0x100L;
        }
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit remains. Because mDirtyFlags starts as all ones, this holds
        // from construction until the first pass clears it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 17 routes to setHandler and 26 to setViewModel. Any other id returns false
        // so the caller knows the variable does not belong to this layout; a value of the wrong
        // type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (17 == variableId) {
            setHandler((com.fennovo.jizhang.module.budget.BudgetDetailView) variable);
        }
        else if (26 == variableId) {
            setViewModel((com.fennovo.jizhang.module.budget.viewmodel.SkBudgetDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.fennovo.jizhang.module.budget.BudgetDetailView Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x40 is in none of the masks in executeBindings, so setting the handler updates
            // no view. The click callback reads mHandler at tap time, so a later handler takes
            // effect on the next tap.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.fennovo.jizhang.module.budget.viewmodel.SkBudgetDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is part of every field mask (0x181 through 0x1a0). A new view model
            // therefore re-reads all six fields and moves every slot registration onto the new
            // model's observables.
            mDirtyFlags |= 0x80L;
        }
        // Notifies anyone observing this binding that variable 26 changed.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, and slot n sets bit 1 << n (slot
        // 3, items, sets 0x8). A true return means a bit was marked and a rebind should follow; an
        // unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onFlag1Changed((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onStringFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onFlag4Changed((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.budget.model.BudgetDetailItem>) object, fieldId);
            case 4 :
                return onFlag16Changed((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onFlag32Changed((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onFlag1Changed(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowNetErrorView, int fieldId) {
        // Only fieldId 0 marks the slot dirty. Any other property id is ignored and returns false,
        // so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onStringFieldChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onFlag4Changed(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsMonthView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 later reruns only the items block and BudgetBindingAdapters.setItems, leaving the
     * other views alone.
     */
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.budget.model.BudgetDetailItem> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onFlag16Changed(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowAddButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onFlag32Changed(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowCategoryEmptyView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and zeroed under the lock. A change that arrives during the pass
        // then sets a fresh bit and causes another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.fennovo.jizhang.module.budget.viewmodel.SkBudgetDetailViewModel viewModel = mViewModel;
        // viewModel.showNetErrorView
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowNetErrorView = null;
        // viewModel.showNetErrorView.get()
        boolean viewModelShowNetErrorViewGet = false;
        // viewModel.showNetErrorView.get() ? View.VISIBLE : View.GONE
        int viewModelShowNetErrorViewViewVISIBLEViewGONE = 0;
        // viewModel.title
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        // viewModel.title.get()
        java.lang.String viewModelTitleGet = null;
        // viewModel.showMonthEmptyView
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowMonthEmptyView = null;
        // viewModel.showMonthEmptyView.get()
        boolean viewModelShowMonthEmptyViewGet = false;
        // viewModel.showMonthEmptyView.get() ? View.VISIBLE : View.GONE
        int viewModelShowMonthEmptyViewGetViewVISIBLEViewGONE = 0;
        // viewModel.items
        androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.budget.model.BudgetDetailItem> viewModelItems = null;
        // viewModel.showAddButton
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowAddButton = null;
        // viewModel.showAddButton.get()
        boolean viewModelShowAddButtonGet = false;
        // viewModelShowAddButton ? View.VISIBLE : View.GONE
        int viewModelShowAddButtonViewVISIBLEViewGONE = 0;
        // viewModel.showCategoryEmptyView
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowCategoryEmptyView = null;
        // viewModel.showCategoryEmptyView.get()
        boolean viewModelShowCategoryEmptyViewGet = false;
        // viewModelShowYearEmpty ? View.VISIBLE : View.GONE
        int viewModelShowCategoryEmptyViewViewVISIBLEViewGONE = 0;

        // 0x1bf covers bits 0–5, 0x80 and 0x100, which is every bit except the handler's 0x40. If
        // only the handler is dirty, nothing is read here.
        if ((dirtyFlags & 0x1bfL) != 0) {

            // 0x181 is the showNetErrorView slot bit plus the view-model and full-refresh bits.
            // For example, a showNetErrorView change sets 0x1: 0x1 & 0x181 is nonzero but 0x1 &
            // 0x182 is zero, so only errorView visibility is recomputed.
            if ((dirtyFlags & 0x181L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showNetErrorView
                    viewModelShowNetErrorView = viewModel.getShowNetErrorView();
                }
                // Runs even when the view model is null; passing null then drops any listener
                // previously held in slot 0.
                updateRegistration(0, viewModelShowNetErrorView);

                // read viewModel.showNetErrorView.get()
                viewModelShowNetErrorViewGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowNetErrorView != null ? viewModelShowNetErrorView.get() : null);
                if ((dirtyFlags & 0x181L) != 0) {
                    if (viewModelShowNetErrorViewGet) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // safeUnbox turns a null Boolean or a missing field into false, so a null view
                // model leaves errorView GONE.
                viewModelShowNetErrorViewViewVISIBLEViewGONE = ((viewModelShowNetErrorViewGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x182L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                // Moves slot 1's listener to the current title field, so later title.set calls
                // come back through onStringFieldChanged.
                updateRegistration(1, viewModelTitle);

                // With no view model or no title field, viewModelTitleGet stays null and titleText
                // receives null text.
                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showMonthEmptyView
                    viewModelShowMonthEmptyView = viewModel.getShowMonthEmptyView();
                }
                updateRegistration(2, viewModelShowMonthEmptyView);

                // read viewModel.showMonthEmptyView.get()
                viewModelShowMonthEmptyViewGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowMonthEmptyView != null ? viewModelShowMonthEmptyView.get() : null);
                if ((dirtyFlags & 0x184L) != 0) {
                    if (viewModelShowMonthEmptyViewGet) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                viewModelShowMonthEmptyViewGetViewVISIBLEViewGONE = ((viewModelShowMonthEmptyViewGet) ? (View.VISIBLE) : (View.GONE));
            }
            // The items list is only registered here, not copied or read; the same list object is
            // later handed to setItems.
            if ((dirtyFlags & 0x188L) != 0) {
                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                updateRegistration(3, viewModelItems);
            }
            if ((dirtyFlags & 0x190L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showAddButton
                    viewModelShowAddButton = viewModel.getShowAddButton();
                }
                // Registers slot 4 so showAddButton changes set 0x10 and rerun only the 0x190
                // block.
                updateRegistration(4, viewModelShowAddButton);

                // read viewModel.showAddButton.get()
                viewModelShowAddButtonGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowAddButton != null ? viewModelShowAddButton.get() : null);
                if ((dirtyFlags & 0x190L) != 0) {
                    if (viewModelShowAddButtonGet) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // The single VISIBLE or GONE value is shared by contentLayout and mboundView5
                // further down.
                viewModelShowAddButtonViewVISIBLEViewGONE = ((viewModelShowAddButtonGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showCategoryEmptyView
                    viewModelShowCategoryEmptyView = viewModel.getShowCategoryEmptyView();
                }
                // Slot 5 registration ties showCategoryEmptyView changes to bit 0x20 and so to
                // mboundView2's visibility.
                updateRegistration(5, viewModelShowCategoryEmptyView);

                // read viewModel.showCategoryEmptyView.get()
                viewModelShowCategoryEmptyViewGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowCategoryEmptyView != null ? viewModelShowCategoryEmptyView.get() : null);
                if ((dirtyFlags & 0x1a0L) != 0) {
                    if (viewModelShowCategoryEmptyViewGet) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                viewModelShowCategoryEmptyViewViewVISIBLEViewGONE = ((viewModelShowCategoryEmptyViewGet) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x181L) != 0) {
            // The writes below are grouped after all reads and use the same masks, so each view is
            // touched only when its source bit, the view-model bit or the full-refresh bit is set.
            this.errorView.setVisibility(viewModelShowNetErrorViewViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Only a pass that starts with bit 0x100 (construction or invalidateAll) attaches the
            // listeners; ordinary field changes leave them in place.
            this.contentLayout.setOnClickListener(mCallback7);
            this.titleText.setOnClickListener(mCallback6);
            this.totalText.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // contentLayout and mboundView5 show and hide together, both following showAddButton.
            this.contentLayout.setVisibility(viewModelShowAddButtonViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(viewModelShowAddButtonViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // bottomLayout follows showMonthEmptyView.
            this.bottomLayout.setVisibility(viewModelShowMonthEmptyViewGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // mboundView2 follows showCategoryEmptyView.
            this.mboundView2.setVisibility(viewModelShowCategoryEmptyViewViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // Receives null when there is no view model, and the same list instance on every item
            // change.
            com.fennovo.jizhang.module.budget.BudgetBindingAdapters.setItems(this.recyclerView, viewModelItems);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // The title (月预算/年预算) goes on titleText, whose tap opens the month/year selector.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.fennovo.jizhang.module.budget.BudgetDetailView handler = mHandler;



        // The handler is read once into a local so a concurrent setHandler cannot swap it
        // mid-call. A null handler makes every tap a no-op, and any sourceId other than 1, 2 or 3
        // does nothing.
        switch(sourceId) {
            case 3: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    // Reached from contentLayout through mCallback7 (position 3).
                    handler.onLoadFailed();
                }
                break;
            }
            case 1: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    // Reached from totalText through mCallback5 (position 1).
                    handler.onEmpty();
                }
                break;
            }
            case 2: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    // Reached from titleText through mCallback6 (position 2).
                    handler.onDataLoaded();
                }
                break;
            }
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showNetErrorView
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.showMonthEmptyView
        flag 3 (0x8L): viewModel.items
        flag 4 (0x10L): viewModel.showAddButton
        flag 5 (0x20L): viewModel.showCategoryEmptyView
        flag 6 (0x40L): handler
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
