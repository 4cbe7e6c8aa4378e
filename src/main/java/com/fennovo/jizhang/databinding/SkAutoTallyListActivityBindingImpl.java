/*
 * Binds the auto-tally list screen to an AutoTallyViewModel and an AutoTallyListener. Four
 * observable fields of the view model (loading, empty, error and items) are registered in slots 0
 * to 3, and each change sets its own bit in mDirtyFlags. executeBindings reads only the dirty
 * fields and pushes them to the views; the list and the loading indicator go through
 * AutoTallyBindingAdapters. Setting the view model or calling invalidateAll reruns every branch,
 * and the one click listener, on the frame at index 6, calls the presenter's onAutoTallyChanged.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennovo.invoice.helper.R;

/**
 * Implements ClickCallback so its single PositionClickListener can call back into this binding.
 */
public class SkAutoTallyListActivityBindingImpl extends SkAutoTallyListActivityBinding implements com.fennovo.jizhang.click.PositionClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // bottom_view and refresh_layout are found by resource id rather than by tag and placed at
        // indices 7 and 8, after the tagged views at 0 to 6, giving the 9 slots passed to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottom_view, 7);
        sViewsWithIds.put(R.id.refresh_layout, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    /**
     * mboundView6 is the only one of the four unexposed views that gets a binding, the click
     * listener; the others are kept only so their tags can be cleared.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public SkAutoTallyListActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SkAutoTallyListActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 local fields: loading, empty, error and items, in the slot order used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.wang.avi.AVLoadingIndicatorView) bindings[3]
            , (com.fennovo.jizhang.module.sns.common.SnsLoadErrorView) bindings[5]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[8]
            );
        this.recyclerView.setTag(null);
        this.loadingView.setTag(null);
        this.errorView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.fennovo.jizhang.click.PositionClickListener(this, 1);
        // Called last so mCallback4 exists before the first pass attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 appears in every mask executeBindings tests (0x6f, 0x61, 0x62, 0x64, 0x68,
                // 0x40), so this bit alone forces a full rebind.
                mDirtyFlags = 0x40L;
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
        // Variable ids 17 and 26 map to the presenter and the view model; any other id returns
        // false.
        if (17 == variableId) {
            setPresenter((com.fennovo.jizhang.module.autotally.AutoTallyListener) variable);
        }
        else if (26 == variableId) {
            setViewModel((com.fennovo.jizhang.module.autotally.AutoTallyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.fennovo.jizhang.module.autotally.AutoTallyListener Presenter) {
        // Bit 0x10 is in none of executeBindings' masks, so no view changes; the new presenter
        // takes effect because the click callback reads this.presenter when the frame is tapped.
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.fennovo.jizhang.module.autotally.AutoTallyViewModel ViewModel) {
        // 0x20 lies in each of 0x61, 0x62, 0x64 and 0x68, so a new view model re-reads all four
        // fields and moves every registration onto it.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls (0 loading, 1 empty, 2 error, 3 items);
        // an unknown slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelEmpty((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelError((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.autotally.AutoTallyListItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the whole-value id an ObservableBoolean reports on set; it marks bit
            // 0x1, which only the loading branch and bindAutoTallyLoading test.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelEmpty(androidx.databinding.ObservableBoolean ViewModelEmpty, int fieldId) {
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
    private boolean onChangeViewModelError(androidx.databinding.ObservableBoolean ViewModelError, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.autotally.AutoTallyListItem> ViewModelItems, int fieldId) {
        switch (fieldId) {
            // Any change the list reports with fieldId 0 sets bit 0x8, so bindAutoTallyItems runs
            // again with the same list instance.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a change during this pass leaves a
        // fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelLoadingGet = false;
        com.fennovo.jizhang.module.autotally.AutoTallyViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.autotally.AutoTallyListItem> viewModelItems = null;
        int viewModelEmptyViewVisibleViewGone = 0;
        androidx.databinding.ObservableBoolean viewModelLoading = null;
        boolean viewModelEmptyGet = false;
        boolean viewModelErrorGet = false;
        androidx.databinding.ObservableBoolean viewModelEmpty = null;
        int viewModelErrorViewVisibleViewGone = 0;
        androidx.databinding.ObservableBoolean viewModelError = null;

        // 0x6f covers the four field bits, the view-model bit and the full-rebind bit; it leaves
        // out the presenter bit 0x10 because no view depends on the presenter.
        if ((dirtyFlags & 0x6fL) != 0) {



                // Example: after loading.set(true) the flags are 0x1, and 0x1 & 0x61 is nonzero,
                // so only this branch and the bindAutoTallyLoading call run; the other views keep
                // their last bound values.
                if ((dirtyFlags & 0x61L) != 0) {
                        // read viewModel.loading
                        viewModelLoading = null;
                        if (viewModel != null) {
                            viewModelLoading = viewModel.isLoading();
                        }
                        // Registering null when the view model or field is absent drops any
                        // earlier observer, so an old view model's changes stop reaching this
                        // binding.
                        updateRegistration(0, viewModelLoading);


                        if (viewModelLoading != null) {
                            // read viewModel.loading.get()
                            viewModelLoadingGet = viewModelLoading.get();
                        }
                }
                if ((dirtyFlags & 0x62L) != 0) {
                        // read viewModel.empty
                        viewModelEmpty = null;
                        if (viewModel != null) {
                            viewModelEmpty = viewModel.isEmpty();
                        }
                        updateRegistration(1, viewModelEmpty);


                        // A missing view model or field leaves the value false, which hides
                        // bottomView.
                        if (viewModelEmpty != null) {
                            // read viewModel.empty.get()
                            viewModelEmptyGet = viewModelEmpty.get();
                        }
                        if((dirtyFlags & 0x62L) != 0) {
                            if(viewModelEmptyGet) {
                                    dirtyFlags |= 0x400L;
                            }
                            else {
                                    dirtyFlags |= 0x200L;
                            }
                        }


                        // read viewModel.empty.get() ? View.VISIBLE : View.GONE
                        viewModelEmptyViewVisibleViewGone = ((viewModelEmptyGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x64L) != 0) {
                        // read viewModel.error
                        viewModelError = null;
                        if (viewModel != null) {
                            viewModelError = viewModel.isError();
                        }
                        updateRegistration(2, viewModelError);


                        // A missing view model or field leaves error false, so errorView is GONE.
                        if (viewModelError != null) {
                            // read viewModel.error.get()
                            viewModelErrorGet = viewModelError.get();
                        }
                        if((dirtyFlags & 0x64L) != 0) {
                            if(viewModelErrorGet) {
                                    dirtyFlags |= 0x100L;
                            }
                            else {
                                    dirtyFlags |= 0x80L;
                            }
                        }


                        // read viewModel.error.get() ? View.VISIBLE : View.GONE
                        viewModelErrorViewVisibleViewGone = ((viewModelErrorGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // items is only registered and passed on; the view shows no value read from it
                // here, and turning it into rows is left to bindAutoTallyItems.
                if ((dirtyFlags & 0x68L) != 0) {
                        // read viewModel.items
                        viewModelItems = null;
                        if (viewModel != null) {
                            viewModelItems = viewModel.getItems();
                        }
                        updateRegistration(3, viewModelItems);

                }
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // bottomView is shown only while empty is true; otherwise it is GONE and takes no
            // space.
            this.bottomView.setVisibility(viewModelEmptyViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.errorView.setVisibility(viewModelErrorViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Receives the same list on every item change, and null when there is no view model.
            com.fennovo.jizhang.module.autotally.AutoTallyBindingAdapters.bindAutoTallyItems(this.recyclerView, viewModelItems);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The raw boolean goes to the adapter, which decides how the indicator reflects it.
            com.fennovo.jizhang.module.autotally.AutoTallyBindingAdapters.bindAutoTallyLoading(this.loadingView, viewModelLoadingGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Only a full rebind sets 0x40, so the listener is attached once rather than on every
            // pass.
            this.mboundView6.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.fennovo.jizhang.module.autotally.AutoTallyListener presenter = this.presenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // sourceId is not consulted because only the frame at index 6 has a listener; a tap with
        // no presenter set does nothing.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {









            presenter.onAutoTallyChanged();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.empty
        flag 2 (0x4L): viewModel.error
        flag 3 (0x8L): viewModel.items
        flag 4 (0x10L): presenter
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.error.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.error.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.empty.get() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.empty.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
