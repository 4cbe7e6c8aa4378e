/*
 * Binds the detail view model's observable item list to the RecyclerView through
 * DetailBinding.bindItems and wires two clickable containers to an action handler. Each container
 * gets a ClickListener that carries a source id, 1 for the sub-category container and 2 for the
 * delete container. The listener calls back into _internalCallbackOnClick, which reads the current
 * handler and view model at click time and passes the view model's getSub value on. In
 * mDirtyFlags, 0x1 means the items changed, 0x2 the action handler, 0x4 the view model and 0x8 a
 * full refresh. executeBindings clears these bits under the lock and does only the work their
 * masks select.
 */
package com.fennovo.assets.manager.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennovo.assets.manager.app.BR;
import com.fennovo.assets.manager.app.R;

public class SharkAssetsDetailFragmentBindingImpl extends SharkAssetsDetailFragmentBinding implements com.fennovo.assets.manager.app.listeners.ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // loadMoreView is found by id into slot 4. Slots 0 to 3 are the views whose tags the
        // constructor clears.
        sViewsWithIds.put(R.id.loadMoreView, 4);
    }
    /**
     * Listener for the delete container; its source id is 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Listener for the sub-category container; its source id is 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.FrameLayout deleteContainer;
    @NonNull
    private final android.widget.FrameLayout subCategoryContainer;

    public SharkAssetsDetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for five slots, indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SharkAssetsDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the item list, can be registered.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.fennovo.ptr.loadmore.LoadMoreContainer) bindings[4]
            );
        this.recyclerView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.deleteContainer = (android.widget.FrameLayout) bindings[3];
        this.deleteContainer.setTag(null);
        this.subCategoryContainer = (android.widget.FrameLayout) bindings[2];
        this.subCategoryContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.fennovo.assets.manager.app.listeners.ClickListener(this, 2);
        // Both listeners hold this binding and a source id rather than the handler itself, so a
        // later setActionHandler needs no reattachment.
        mCallback1 = new com.fennovo.assets.manager.app.listeners.ClickListener(this, 1);
        // The full refresh this schedules is what attaches the two click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.actionHandler == variableId) {
            setActionHandler((com.fennovo.assets.manager.app.module.detail.DetailActionListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.fennovo.assets.manager.app.module.detail.SharkAssetsDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActionHandler(@Nullable com.fennovo.assets.manager.app.module.detail.DetailActionListener ActionHandler) {
        this.mActionHandler = ActionHandler;
        synchronized(this) {
            // Bit 0x2 is in neither mask used by executeBindings (0xd and 0x8). Setting the
            // handler schedules a rebind that updates no view, and the new handler takes effect
            // because clicks read mActionHandler directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.actionHandler);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.fennovo.assets.manager.app.module.detail.SharkAssetsDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is inside mask 0xd, so a new view model re-reads and rebinds its item list.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the list registered in executeBindings.
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<com.fennovo.assets.manager.app.module.detail.DetailListItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<com.fennovo.assets.manager.app.module.detail.DetailListItem> ViewModelItems, int fieldId) {
        // Only BR._all marks the list dirty.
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
        androidx.databinding.ObservableArrayList<com.fennovo.assets.manager.app.module.detail.DetailListItem> viewModelItems = null;
        com.fennovo.assets.manager.app.module.detail.SharkAssetsDetailViewModel viewModel = mViewModel;

        // 0xd is items (0x1) plus view model (0x4) plus full refresh (0x8).
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                // Registration moves the listener to the current list, or drops it when the view
                // model or its list is null.
                updateRegistration(0, viewModelItems);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Receives null when no view model or list is present.
            com.fennovo.assets.manager.app.module.detail.DetailBinding.bindItems(this.recyclerView, viewModelItems);
        }
        // Only a full refresh from invalidateAll, including the constructor's call, sets the
        // listeners. Other changes leave them attached.
        if ((dirtyFlags & 0x8L) != 0) {

            this.subCategoryContainer.setOnClickListener(mCallback1);
            this.deleteContainer.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // sourceId is the number given to the ClickListener in the constructor.
        if (sourceId == 1) {
            // localize variables for thread safety
            // actionHandler
            com.fennovo.assets.manager.app.module.detail.DetailActionListener actionHandler = mActionHandler;
            // viewModel
            com.fennovo.assets.manager.app.module.detail.SharkAssetsDetailViewModel viewModel = mViewModel;

            // A click is ignored when either the handler or the view model is null at that moment.
            if (actionHandler != null && viewModel != null) {
                actionHandler.onSubCategoryClick(viewModel.getSub());
            }
        }
        else if (sourceId == 2) {
            // localize variables for thread safety
            // actionHandler
            com.fennovo.assets.manager.app.module.detail.DetailActionListener actionHandler = mActionHandler;
            // viewModel
            com.fennovo.assets.manager.app.module.detail.SharkAssetsDetailViewModel viewModel = mViewModel;

            if (actionHandler != null && viewModel != null) {
                // Delete receives the same getSub value that the sub-category click passes on.
                actionHandler.delete(viewModel.getSub());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): actionHandler
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
