/*
 * Binds a view model's loading flag and name to a layout with an app bar, three navigation tabs, a
 * navigation layout, a fragment container and a title. Every change is recorded as a bit in
 * mDirtyFlags under the object lock. executeBindings takes a snapshot of those bits, clears them
 * and refreshes only the views whose inputs changed. The view model's observable loading and name
 * fields are registered as local fields 0 and 1, so their change notices return through
 * onFieldChange and set bits 0x1 and 0x2. A new view model sets 0x4, and invalidateAll sets 0x8 to
 * force a full refresh.
 */
package com.fennovo.assets.manager.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennovo.assets.manager.app.BR;
import com.fennovo.assets.manager.app.R;

public class SharkAssetsChartFragmentBindingImpl extends SharkAssetsChartFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the array that mapBindings fills, so views found only by id
        // land in slots 3 to 7. Slots 0 to 2 are the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.navigationLayout, 3);
        sViewsWithIds.put(R.id.assetsSum, 4);
        sViewsWithIds.put(R.id.assetsMinus, 5);
        sViewsWithIds.put(R.id.assetsNatural, 6);
        sViewsWithIds.put(R.id.fragment_container, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public SharkAssetsChartFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 8 slots, one for each index from 0 to 7 that the constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SharkAssetsChartFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is how many observable fields this binding can register: loading and name. The
        // casts must follow the parent constructor's parameter order and the slot numbers put in
        // sViewsWithIds, or views end up in the wrong fields.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.fennovo.course.widgets.NavigationTab) bindings[5]
            , (com.fennovo.course.widgets.NavigationTab) bindings[6]
            , (com.fennovo.course.widgets.NavigationTab) bindings[4]
            , (android.widget.FrameLayout) bindings[7]
            , (com.fennovo.course.widgets.NavigationLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag that mapBindings used to find the app bar; the root layout and the title
        // are cleared the same way below.
        this.appBar.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Schedules the first bind. If no view model has been set yet, that bind hides the app bar
        // with GONE and passes a null title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x8 is part of every mask in executeBindings (0xf,
                // 0xd, 0xe), so it alone refreshes everything.
                mDirtyFlags = 0x8L;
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
        // Returns false for any variable id other than viewModel, so a caller can tell that the
        // variable doesn't belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.fennovo.assets.manager.app.module.chart.SharkAssetsChartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.fennovo.assets.manager.app.module.chart.SharkAssetsChartViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is part of mask 0xd (loading to visibility) and mask 0xe (name to title), so
            // a new view model refreshes both views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the first argument given to updateRegistration in executeBindings: 0 for
        // the loading field and 1 for the name field.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        // Only BR._all marks the field dirty. The return value tells the caller whether this
        // change needs a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen under the lock. A change that arrives while binding
            // runs sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int appBarVisibility = 0;
        com.fennovo.assets.manager.app.module.chart.SharkAssetsChartViewModel viewModel = mViewModel;
        java.lang.String viewModelTitleGet = null;
        androidx.databinding.ObservableBoolean viewModelLoading = null;
        boolean viewModelLoadingGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is loading (0x1) plus view model (0x4) plus full refresh (0x8). A change to the
            // name alone (0x2) skips the app bar block.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // Registration repeats on each pass, so the listener moves to the current loading
                // object, or is dropped when the view model or its field is null.
                updateRegistration(0, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.loading.get()
                    viewModelLoadingGet = viewModelLoading.get();
                }
            if((dirtyFlags & 0xdL) != 0) {
                // Records on the local copy which branch of the visibility expression was taken:
                // 0x20 for true, 0x10 for false.
                if(viewModelLoadingGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read viewModel.loading.get() ? View.VISIBLE : View.GONE
                appBarVisibility = viewModelLoadingGet ? View.VISIBLE : View.GONE;
            }
        }
        // 0xe is name (0x2) plus view model (0x4) plus full refresh (0x8). For example, when only
        // the name field fires, dirtyFlags is 0x2: 0x2 & 0xe is nonzero, so the title updates, and
        // 0x2 & 0xd is 0, so the app bar stays as it is.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.name
                    viewModelTitle = viewModel.getName();
                }
                // Registers the current name field as local field 1, or drops the listener when it
                // is null, so later changes to the name come back as bit 0x2.
                updateRegistration(1, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.name.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Loading true shows the app bar. False, a missing loading field or a missing view
            // model hides it with GONE.
            this.appBar.setVisibility(appBarVisibility);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.name
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.loading.get() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.loading.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
