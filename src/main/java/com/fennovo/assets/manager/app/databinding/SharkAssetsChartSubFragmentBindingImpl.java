/*
 * Fills the layout's RecyclerView from the view model's observable item list by calling
 * ChartBindings.bindAssetsChartItems. Bit 0x1 in mDirtyFlags means the list changed, 0x2 a new
 * view model and 0x4 a full refresh. executeBindings takes and clears those bits under the lock,
 * registers the current list as local field 0 and hands it to the RecyclerView. Both checks use
 * 0x7, which covers every bit, so any change leads to the same single update.
 */
package com.fennovo.assets.manager.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennovo.assets.manager.app.BR;

public class SharkAssetsChartSubFragmentBindingImpl extends SharkAssetsChartSubFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id, so the map is null. Both views come from slots the
        // constructor clears tags on.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public SharkAssetsChartSubFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root LinearLayout and 1 is the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SharkAssetsChartSubFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the item list, can be registered.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.recyclerView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The first bind runs with bit 0x4 set. If no view model has been set by then,
        // bindAssetsChartItems receives null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the full-refresh bit. It lies inside mask 0x7, so it triggers the list
                // rebind.
                mDirtyFlags = 0x4L;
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
        if (BR.viewModel == variableId) {
            setViewModel((com.fennovo.assets.manager.app.module.chart.SharkAssetsChartSubViewModelBase) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.fennovo.assets.manager.app.module.chart.SharkAssetsChartSubViewModelBase ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside mask 0x7, so a new view model re-reads its list and rebinds it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the list registered in executeBindings.
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<com.fennovo.assets.manager.app.module.chart.ChartItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<com.fennovo.assets.manager.app.module.chart.ChartItem> ViewModelItems, int fieldId) {
        // Only BR._all marks the list dirty. Other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableArrayList<com.fennovo.assets.manager.app.module.chart.ChartItem> viewModelItems = null;
        com.fennovo.assets.manager.app.module.chart.SharkAssetsChartSubViewModelBase viewModel = mViewModel;

        // 0x7 is the union of all three bits, so any pending change re-reads the list.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                // Registration moves the listener to the current list, or drops it when the view
                // model or its list is null.
                updateRegistration(0, viewModelItems);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on any dirty bit, including a change to the list's contents only, in which case
            // the same list instance is passed again.
            com.fennovo.assets.manager.app.module.chart.ChartBindings.bindAssetsChartItems(this.recyclerView, viewModelItems);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
