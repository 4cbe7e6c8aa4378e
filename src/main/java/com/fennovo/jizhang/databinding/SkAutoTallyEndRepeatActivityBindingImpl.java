/*
 * Binds the end-repeat screen's views to an AutoTallyEndRepeatViewModel and an AutoTallyRepeatView
 * presenter. Setters and observed ObservableBoolean changes OR bits into mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those flags under the lock and updates only the
 * views whose bits are set. endTimeSelected drives the visibility of closeIcon and timePicker, and
 * neverRepeat drives confirmIcon. Taps on timeFrame and repeatFrame come back through
 * _internalCallbackOnClick to the presenter.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements ClickCallback so the PositionClickListener instances built in the constructor can
 * report taps back to this binding under a numeric id.
 */
public class SkAutoTallyEndRepeatActivityBindingImpl extends SkAutoTallyEndRepeatActivityBinding implements com.fennovo.jizhang.click.PositionClickListener.ClickCallback {

    /**
     * Both are null: the layout has no included layouts and no views looked up by resource id, so
     * every bound view comes from the tagged indices 0 to 6.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Like mboundView0, the app bar at index 1 is held only so its tag can be cleared in the
     * constructor; executeBindings never touches either view.
     */
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * mCallback3 (id 1) goes on timeFrame and mCallback2 (id 2) on repeatFrame; they are created
     * once and attached only when bit 0x10 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public SkAutoTallyEndRepeatActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven is the number of binding slots: indices 0 to 6 cover the root, the app bar and the
        // five views passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SkAutoTallyEndRepeatActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable fields this binding can register: slot 0 for
        // endTimeSelected and slot 1 for neverRepeat, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.fennovo.jizhang.widget.TimePickerView) bindings[6]
            );
        // Tags are needed only to locate views during mapBindings; once the references are held,
        // they are reset to null.
        this.repeatFrame.setTag(null);
        this.closeIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.timeFrame.setTag(null);
        this.confirmIcon.setTag(null);
        this.timePicker.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback3 = new com.fennovo.jizhang.click.PositionClickListener(this, 1);
        mCallback2 = new com.fennovo.jizhang.click.PositionClickListener(this, 2);
        // Runs last because the first executeBindings attaches mCallback2 and mCallback3, which
        // must already exist; it also replaces the all-ones initial mDirtyFlags with just 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 alone is enough because every mask tested in
                // executeBindings (0x1b, 0x19, 0x1a, 0x10) contains it, so the next pass rebinds
                // every view.
                mDirtyFlags = 0x10L;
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
        // 17 and 26 are the variable ids for the listener and the view model; any other id returns
        // false, which reports that the variable does not belong to this layout.
        if (17 == variableId) {
            setListener((com.fennovo.jizhang.module.autotally.repeat.AutoTallyRepeatView) variable);
        }
        else if (26 == variableId) {
            setViewModel((com.fennovo.jizhang.module.autotally.repeat.AutoTallyEndRepeatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.fennovo.jizhang.module.autotally.repeat.AutoTallyRepeatView Presenter) {
        // executeBindings never reads the presenter; the click callback reads mPresenter at tap
        // time, so bit 0x4 only triggers a pass that changes no view.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.fennovo.jizhang.module.autotally.repeat.AutoTallyEndRepeatViewModel ViewModel) {
        // Bit 0x8 is in both 0x19 and 0x1a, so a new view model re-reads both ObservableBooleans
        // and moves both registrations onto the new instance's fields.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, 0 for endTimeSelected and 1 for
        // neverRepeat; returning true tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEnabledState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelVisibilityState((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEnabledState(androidx.databinding.ObservableBoolean ViewModelEnabledState, int fieldId) {
        // fieldId 0 is the all-properties id an ObservableBoolean reports when set; any other id
        // is ignored and returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelVisibilityState(androidx.databinding.ObservableBoolean ViewModelVisibilityState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing in one locked step means a change arriving during this pass
        // sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fennovo.jizhang.module.autotally.repeat.AutoTallyEndRepeatViewModel viewModel = this.viewModel;
        boolean viewModelEndTimeSelectedGet = false;
        boolean viewModelNeverRepeatGet = false;
        int viewModelEndTimeSelectedViewVisibleViewGone = 0;
        int viewModelNeverRepeatViewVisibleViewGone = 0;

        // 0x1b is the union of the bits that need a view-model read: endTimeSelected 0x1,
        // neverRepeat 0x2, viewModel 0x8 and the full-rebind bit 0x10.
        if ((dirtyFlags & 0x1bL) != 0) {



                // Example: if only neverRepeat changed, dirtyFlags is 0x2, and 0x2 & 0x19 is zero,
                // so this block and the closeIcon/timePicker update are skipped.
                if ((dirtyFlags & 0x19L) != 0) {
                        // read viewModel.endTimeSelected
                        androidx.databinding.ObservableBoolean endTimeSelected = null;
                        if (viewModel != null) {
                            endTimeSelected = viewModel.getEndTimeSelected();
                        }
                        // Registering even a null field drops the observer on any previous view
                        // model's field, so its changes stop reaching this binding.
                        updateRegistration(0, endTimeSelected);


                        // With a null view model or field the value stays false, so the views end
                        // up GONE.
                        if (endTimeSelected != null) {
                            // read viewModel.endTimeSelected.get()
                            viewModelEndTimeSelectedGet = endTimeSelected.get();
                        }
                        if((dirtyFlags & 0x19L) != 0) {
                            if(viewModelEndTimeSelectedGet) {
                                    dirtyFlags |= 0x100L;
                            }
                            else {
                                    dirtyFlags |= 0x80L;
                            }
                        }


                        // read viewModel.endTimeSelected.get() ? View.VISIBLE : View.GONE
                        viewModelEndTimeSelectedViewVisibleViewGone = ((viewModelEndTimeSelectedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }

                if ((dirtyFlags & 0x1aL) != 0) {
                        // read viewModel.neverRepeat
                        androidx.databinding.ObservableBoolean neverRepeat = null;
                        if (viewModel != null) {
                            neverRepeat = viewModel.getNeverRepeat();
                        }
                        updateRegistration(1, neverRepeat);


                        if (neverRepeat != null) {
                            // read viewModel.neverRepeat.get()
                            viewModelNeverRepeatGet = neverRepeat.get();
                        }
                        if((dirtyFlags & 0x1aL) != 0) {
                            if(viewModelNeverRepeatGet) {
                                    dirtyFlags |= 0x40L;
                            }
                            else {
                                    dirtyFlags |= 0x20L;
                            }
                        }


                        // read viewModel.neverRepeat.get() ? View.VISIBLE : View.GONE
                        viewModelNeverRepeatViewVisibleViewGone = ((viewModelNeverRepeatGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // Only construction or invalidateAll sets 0x10, so the click listeners are attached on the
        // first pass and not re-set on ordinary updates.
        if ((dirtyFlags & 0x10L) != 0) {

            this.repeatFrame.setOnClickListener(mCallback2);
            this.timeFrame.setOnClickListener(mCallback3);
        }
        // Both views share one visibility: true shows closeIcon and timePicker, and false hides
        // them and frees their layout space.
        if ((dirtyFlags & 0x19L) != 0) {

            this.closeIcon.setVisibility(viewModelEndTimeSelectedViewVisibleViewGone);
            this.timePicker.setVisibility(viewModelEndTimeSelectedViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.confirmIcon.setVisibility(viewModelNeverRepeatViewVisibleViewGone);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId matches the id given to each PositionClickListener: 1 is the one on timeFrame
        // and shows the repeat error, 2 is on repeatFrame and shows the repeat list.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.fennovo.jizhang.module.autotally.repeat.AutoTallyRepeatView presenter = mPresenter;
                // A tap that arrives while no presenter is set does nothing.
                if (presenter != null) {
                    presenter.showRepeatError();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.fennovo.jizhang.module.autotally.repeat.AutoTallyRepeatView presenter = mPresenter;
                if (presenter != null) {
                    presenter.showRepeatList();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.endTimeSelected
        flag 1 (0x2L): viewModel.neverRepeat
        flag 2 (0x4L): presenter
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.neverRepeat.get() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.neverRepeat.get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.endTimeSelected.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.endTimeSelected.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
