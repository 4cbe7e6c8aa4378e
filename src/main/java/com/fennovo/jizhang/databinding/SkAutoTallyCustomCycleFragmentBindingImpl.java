/*
 * Concrete binding for the custom-cycle screen. The constructor maps 13 view slots, creates two
 * click listeners and forces a full bind. Setting the view model or listener, or a change in any
 * of the five registered observables, sets a dirty bit. executeBindings then takes a snapshot of
 * the bits, re-reads only the affected values, re-registers their observables and pushes text and
 * visibility into the views. Clicks come back through _internalCallbackOnClick, which calls the
 * current listener.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.click.PositionClickListener;

/**
 * Implements the click callback so the two PositionClickListener instances can route taps back
 * into this binding by source id.
 */
public class SkAutoTallyCustomCycleFragmentBindingImpl extends SkAutoTallyCustomCycleFragmentBinding implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // ids of views without a binding expression, with their slot in the bindings array
    static {
        // Views with an id but no expression go to slots 8 through 12; slots 0 through 7 are
        // filled by mapBindings from the root and the views with expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rootLl, 8);
        sViewsWithIds.put(R.id.tv_cancel, 9);
        sViewsWithIds.put(R.id.tv_title, 10);
        sViewsWithIds.put(2131300061, 11);
        sViewsWithIds.put(R.id.space_view, 12);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener previousButtonListener;
    @Nullable
    private final android.view.View.OnClickListener nextButtonListener;

    public SkAutoTallyCustomCycleFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots, covering indices 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private SkAutoTallyCustomCycleFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 reserves observable registration slots 0 to 4. By slot: the root frame is 0,
        // previousButton 1, endText 2, nextButton 3, cancelText 4, confirmText 5, weekView 6,
        // calView 7, bottomBar 8 (R.id.rootLl), startText 9 (R.id.tv_cancel), the tvTitle argument
        // 10 (R.id.tv_title), titleText 11 and spacerView 12 (R.id.space_view).
        super(bindingComponent, root, 5
            , (com.fennovo.jizhang.module.autotally.custom.AutoTallyCustomCalView) bindings[7]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (com.fennovo.jizhang.module.autotally.custom.AutoTallyCustomWeekView) bindings[6]
            );
        this.calView.setTag(null);
        this.dayFrame.setTag(null);
        this.previousButton.setTag(null);
        this.nextButton.setTag(null);
        this.endText.setTag(null);
        this.cancelText.setTag(null);
        this.confirmText.setTag(null);
        this.weekView.setTag(null);
        setRootTag(root);
        // listeners
        previousButtonListener = new PositionClickListener(this, 1);
        nextButtonListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x80, yet every apply mask below (0xc1, 0xc2, 0xc4, 0xc8, 0xd0)
                // contains 0x80; for example 0xc1 & 0x80 is nonzero, so a full pass refreshes
                // every view and also reattaches the click listeners.
                mDirtyFlags = 0x80L;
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
        boolean variableSet = true;
        // Id 17 is the listener and id 26 the view model; any other id returns false.
        if (17 == variableId) {
            setListener((com.fennovo.jizhang.module.autotally.custom.AutoTallyCustomView) variable);
        }
        else if (26 == variableId) {
            setViewModel((com.fennovo.jizhang.module.autotally.custom.AutoTallyCustomCycleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.fennovo.jizhang.module.autotally.custom.AutoTallyCustomCycleViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 appears in every view-model mask, so swapping the model re-reads all five
            // observables and moves their registrations to the new instances.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.fennovo.jizhang.module.autotally.custom.AutoTallyCustomView Listener) {
        this.listener = Listener;
        synchronized(this) {
            // Bit 0x20 is outside the 0xdf evaluation mask and every apply mask, so setting the
            // listener alone triggers a pass that changes no views; clicks read this.listener
            // directly.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId is the slot given to updateRegistration: 0 monthCycle, 1 unitText, 2
        // weekCycle, 3 intervalText, 4 tipsText. A true return makes the base class schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onStartFlagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onStartTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onEndFlagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onEndTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onCancelTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onStartFlagChanged(androidx.databinding.ObservableBoolean ViewModelMonthCycle, int fieldId) {
        // Only a change reported with field id 0, meaning the whole observable changed, sets bit
        // 0x1 for monthCycle; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onStartTextChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelUnitText, int fieldId) {
        // Bit 0x2 marks unitText, which feeds endText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onEndFlagChanged(androidx.databinding.ObservableBoolean ViewModelWeekCycle, int fieldId) {
        // Bit 0x4 marks weekCycle, which drives the weekView visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onEndTextChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelIntervalText, int fieldId) {
        // Bit 0x8 marks intervalText, which feeds cancelText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onCancelTextChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelTipsText, int fieldId) {
        // Bit 0x10 marks tipsText, which feeds confirmText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock; an observable change or setter call that arrives
            // during binding sets new bits and gets another pass.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelMonthCycle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUnitText = null;
        java.lang.String viewModelIntervalTextGet = null;
        com.fennovo.jizhang.module.autotally.custom.AutoTallyCustomCycleViewModel viewModel = this.viewModel;
        java.lang.String viewModelUnitTextGet = null;
        int viewModelMonthCycleViewVISIBLEViewGONE = 0;
        java.lang.String viewModelTipsTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelIntervalText = null;
        boolean viewModelMonthCycleGet = false;
        boolean viewModelWeekCycleGet = false;
        int viewModelWeekCycleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelTipsText = null;
        androidx.databinding.ObservableBoolean viewModelWeekCycle = null;

        // 0xdf covers bits 0 to 4, 6 and 7, so values are evaluated only when an observable, the
        // view model or a full invalidation is pending.
        if ((dirtyFlags & 0xdfL) != 0) {


            // Runs on a monthCycle change (0x1), a new view model (0x40) or a full pass (0x80).
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.monthCycle
                        viewModelMonthCycle = viewModel.getMonthCycle();
                    }
                    // Moves slot 0's listener to the current observable, or drops it when it is
                    // null, so a later set() on the flag comes back through onFieldChange case 0.
                    updateRegistration(0, viewModelMonthCycle);


                    // A null view model or a null flag leaves the value false, which hides
                    // calView.
                    if (viewModelMonthCycle != null) {
                        // read viewModel.monthCycle.get()
                        viewModelMonthCycleGet = viewModelMonthCycle.get();
                    }
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelMonthCycleGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read viewModel.monthCycle.get() ? View.VISIBLE : View.GONE
                    viewModelMonthCycleViewVISIBLEViewGONE = ((viewModelMonthCycleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // unitText is re-read and re-registered on slot 1; its string goes to endText, and a
            // null model gives null text.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.unitText
                        viewModelUnitText = viewModel.getUnitText();
                    }
                    updateRegistration(1, viewModelUnitText);


                    if (viewModelUnitText != null) {
                        // read viewModel.unitText.get()
                        viewModelUnitTextGet = viewModelUnitText.get();
                    }
            }
            // weekCycle is handled like monthCycle but on slot 2, and it controls weekView.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.weekCycle
                        viewModelWeekCycle = viewModel.getWeekCycle();
                    }
                    updateRegistration(2, viewModelWeekCycle);


                    if (viewModelWeekCycle != null) {
                        // read viewModel.weekCycle.get()
                        viewModelWeekCycleGet = viewModelWeekCycle.get();
                    }
                if((dirtyFlags & 0xc4L) != 0) {
                    if(viewModelWeekCycleGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read viewModel.weekCycle.get() ? View.VISIBLE : View.GONE
                    viewModelWeekCycleViewVISIBLEViewGONE = ((viewModelWeekCycleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // intervalText is re-read on slot 3; its string goes to cancelText.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.intervalText
                        viewModelIntervalText = viewModel.getIntervalText();
                    }
                    updateRegistration(3, viewModelIntervalText);


                    if (viewModelIntervalText != null) {
                        // read viewModel.intervalText.get()
                        viewModelIntervalTextGet = viewModelIntervalText.get();
                    }
            }
            // tipsText is re-read on slot 4; its string goes to confirmText.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tipsText
                        viewModelTipsText = viewModel.getTipsText();
                    }
                    updateRegistration(4, viewModelTipsText);


                    if (viewModelTipsText != null) {
                        // read viewModel.tipsText.get()
                        viewModelTipsTextGet = viewModelTipsText.get();
                    }
            }
        }
        // Each view below is written only under the same mask as its value, so a change in one
        // observable touches only its own view.
        if ((dirtyFlags & 0xc1L) != 0) {

            this.calView.setVisibility(viewModelMonthCycleViewVISIBLEViewGONE);
        }
        // Only a full pass attaches the listeners, which happens at construction and on every
        // invalidateAll.
        if ((dirtyFlags & 0x80L) != 0) {

            this.previousButton.setOnClickListener(previousButtonListener);
            this.nextButton.setOnClickListener(nextButtonListener);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // Passing null clears the text, which is the outcome whenever the view model or its
            // unitText is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endText, viewModelUnitTextGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cancelText, viewModelIntervalTextGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmText, viewModelTipsTextGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.weekView.setVisibility(viewModelWeekCycleViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 comes from the previous button and calls showCustomError; id 2 comes from
        // the next button and calls showCustomForm.
        switch(sourceId) {
            case 1: {
                // listener.showCustomError
                boolean listenerJavaLangObjectNull = false;
                // listener
                com.fennovo.jizhang.module.autotally.custom.AutoTallyCustomView listener = this.listener;

                // The listener is read when the click happens; if none is set the tap is ignored
                // rather than failing.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.showCustomError();
                }
                break;
            }
            case 2: {
                // listener.showCustomForm
                boolean listenerJavaLangObjectNull = false;
                // listener
                com.fennovo.jizhang.module.autotally.custom.AutoTallyCustomView listener = this.listener;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.showCustomForm();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.monthCycle
        flag 1 (0x2L): viewModel.unitText
        flag 2 (0x4L): viewModel.weekCycle
        flag 3 (0x8L): viewModel.intervalText
        flag 4 (0x10L): viewModel.tipsText
        flag 5 (0x20L): listener
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.monthCycle.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.monthCycle.get() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.weekCycle.get() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.weekCycle.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
