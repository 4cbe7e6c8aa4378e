/*
 * Binds a free-class view model to a layout whose root LinearLayout holds one RecyclerView, and
 * passes the model's observable item list to FreeClassBindingAdapter.bindFreeClassItems. Setting
 * the view model sets a bit in mDirtyFlags and requests a rebind, and so does a whole-list change
 * from the observed list. executeBindings later takes and clears those bits under the object lock,
 * rereads the items, moves the list listener onto the current list and pushes that list to the
 * RecyclerView. The constructor ends with invalidateAll, so the first pass binds no matter what
 * else happens.
 */
package com.fennovo.starclass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennovo.starclass.BindingVariables;

public class ScFragmentFreeClassBindingImpl extends ScFragmentFreeClassBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // 0x1: viewModel.items changed, 0x2: viewModel changed, 0x4: full rebind
    private long mDirtyFlags = -1L;

    public ScFragmentFreeClassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills two slots: index 0 is the root LinearLayout and index 1 the
        // RecyclerView. This layout needs no included layouts and no id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ScFragmentFreeClassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, id 0, which executeBindings uses to observe the items
        // list.
        super(bindingComponent, root, 1
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        // Clears the binding tags that mapBindings used to find these views, now that the views
        // are held in fields.
        this.recyclerView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        // Overwrites the initial -1 with 0x4 and schedules the first executeBindings, so the -1
        // start value never survives construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a rebind is still queued; the flags are zero only after
            // executeBindings has taken them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            setViewModel((com.fennovo.starclass.module.free.FreeClassActivityViewModel) variable);
        } else {
            // An unknown id returns false so the caller can tell this layout has no such variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.fennovo.starclass.module.free.FreeClassActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 is set before the rebind request so the scheduled pass finds work to do.
            // notifyPropertyChanged lets observers of this binding's viewModel property react.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the items list registered in executeBindings; any other id is
                // not observed and returns false.
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<com.fennovo.starclass.module.free.FreeClassItem>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<com.fennovo.starclass.module.free.FreeClassItem> ViewModelItems, int fieldId) {
        // Only a whole-object notification counts. Returning true makes the library request a
        // rebind, while false for any other field id leaves the binding untouched.
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared in one locked step, so a change that arrives while
            // binding runs sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fennovo.starclass.module.free.FreeClassActivityViewModel viewModel = this.mViewModel;
        androidx.databinding.ObservableArrayList<com.fennovo.starclass.module.free.FreeClassItem> viewModelItems = null;

        // Mask 0x7 covers all three bits. Example: dirtyFlags 0x1 (list changed) gives 0x1 & 0x7 =
        // 1, so the list is reread and rebound.
        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                // read viewModel.items
                viewModelItems = viewModel.getItems();
            }
            // Moves the slot-0 listener onto the current list. When the view model is null the
            // list is null, and the slot is left with no list.
            updateRegistration(0, viewModelItems);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The adapter receives the list itself, which is null when no view model is set.
            com.fennovo.starclass.module.free.FreeClassBindingAdapter.bindFreeClassItems(this.recyclerView, viewModelItems);
        }
    }
}
