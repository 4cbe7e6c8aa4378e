/*
 * Binds a master-class view model to its layout. The model's observable item list goes to
 * MasterClassBindingAdapter.bindMasterClassItems for the RecyclerView, and an included no-data
 * layout is handled as a child binding. Two observed slots feed dirtyFlags: slot 0 for the child
 * binding and slot 1 for the item list, with bit 0x4 for a new view model and 0x8 for a full
 * rebind. Invalidation, pending checks, the lifecycle owner and every executeBindings pass are
 * also forwarded to the child, keeping both bindings in step.
 */
package com.fennovo.starclass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennovo.starclass.BindingVariables;
import com.fennovo.starclass.R;

public class ScFragmentMasterClassBindingImpl extends ScFragmentMasterClassBinding {

    /**
     * Seven slots in total. The include entry says the view at slot 1 holds the
     * sc_master_class_no_data_view layout, whose binding lands in slot 3.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setIncludes(1, new String[] { "sc_master_class_no_data_view" },
                new int[] { 3 },
                new int[] { R.layout.sc_master_class_no_data_view });
        // These views are found by id: avLoading at slot 4, refreshLayout at 5 and netErrorView at
        // 6. The RecyclerView at slot 2 is found by its binding tag.
        sViewsWithIds.put(R.id.avLoading, 4);
        sViewsWithIds.put(R.id.refreshLayout, 5);
        sViewsWithIds.put(R.id.netErrorView, 6);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.FrameLayout fragmentContainer;

    // 0x1: noDataView changed, 0x2: viewModel.items changed, 0x4: viewModel changed, 0x8: full rebind
    private long dirtyFlags = -1L;

    public ScFragmentMasterClassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ScFragmentMasterClassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots: 0 for the included binding and 1 for the items list. Each
        // constructor argument is cast from the slot listed in the static block.
        super(bindingComponent, root, 2
                , (com.wang.avi.AVLoadingIndicatorView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (com.fennovo.jizhang.common.widget.SharkCommonLoadErrorView) bindings[6]
                , (com.fennovo.starclass.databinding.ScMasterClassNoDataViewBinding) bindings[3]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]

        );
        // Clears the binding tags on the tagged views once they are held in fields.
        this.recyclerView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.fragmentContainer = (android.widget.FrameLayout) bindings[1];
        this.fragmentContainer.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        // The child is invalidated too, so a full rebind also refreshes the no-data layout.
        noDataView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, even when this binding's own flags are
        // zero.
        if (noDataView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            setViewModel((com.fennovo.starclass.module.master.MasterClassActivityViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.fennovo.starclass.module.master.MasterClassActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 carries change notices from the included binding; slot 1 carries those
                // from the items list.
                return onNoDataViewChanged((com.fennovo.starclass.databinding.ScMasterClassNoDataViewBinding) object, fieldId);
            case 1:
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<com.fennovo.starclass.module.master.MasterClassItem>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes the same lifecycle as this one.
        noDataView.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onNoDataViewChanged(com.fennovo.starclass.databinding.ScMasterClassNoDataViewBinding ViewModel, int fieldId) {
        // Sets bit 0x1 only. The 0xe mask in executeBindings leaves this bit out, so a child
        // change alone does not reread the items.
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<com.fennovo.starclass.module.master.MasterClassItem> ViewModelItems, int fieldId) {
        // A whole-list notification sets bit 0x2, which the 0xe mask picks up on the next pass.
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The local variable shadows the field, hence the explicit this; the field is cleared
            // in the same locked step in which it is read.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.fennovo.starclass.module.master.MasterClassActivityViewModel viewModel = this.mViewModel;
        androidx.databinding.ObservableArrayList<com.fennovo.starclass.module.master.MasterClassItem> viewModelItems = null;

        // Mask 0xe is 0x2 | 0x4 | 0x8: a list change, a new view model or a full rebind. Example:
        // flags 0x1 give 0x1 & 0xe = 0 and skip the list, while flags 0x3 give 0x2 and rebind it.
        if ((dirtyFlags & 0xeL) != 0) {

            if (viewModel != null) {
                // read viewModel.items
                viewModelItems = viewModel.getItems();
            }
            // Slot 1 now listens to the current list; a null view model leaves the slot without
            // one.
            updateRegistration(1, viewModelItems);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            com.fennovo.starclass.module.master.MasterClassBindingAdapter.bindMasterClassItems(this.recyclerView, viewModelItems);
        }
        // Runs the included binding's pending work on every pass, whatever bits were set here.
        executeBindingsOn(noDataView);
    }
}
