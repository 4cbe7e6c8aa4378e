/*
 * Binds a LinearLayout holding a RecyclerView to the items list of an AuthorArticleListViewModel.
 * setViewModel and list-change callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears the bits under the lock, re-registers the observer on the
 * current list and hands the list to AuthorBindingAdapter.bindAuthorArticleItems. One observable
 * slot (0) is used.
 */
package com.fennovo.starclass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovo.starclass.BindingVariables;

public class ScFragmentAuthorArticleListBindingImpl extends ScFragmentAuthorArticleListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludedLayouts = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ScFragmentAuthorArticleListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root LinearLayout and 1 the RecyclerView, both found through binding
        // tags, since no views are listed by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludedLayouts, sViewsWithIds));
    }
    private ScFragmentAuthorArticleListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observable slot count, used only for the items list registered at index 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.recyclerView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x4 lies inside mask 0x7, so this forces the adapter call on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BindingVariables.viewModel == variableId) {
            setViewModel((com.fennovo.starclass.module.author.AuthorArticleListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 makes the next pass read items from the new view model and move the list observer
     * onto it.
     */
    @Override
    public void setViewModel(@Nullable com.fennovo.starclass.module.author.AuthorArticleListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<com.fennovo.starclass.module.author.TabTitle>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BindingVariables.all notification marks the list dirty, setting bit 0x1; any other id
     * returns false.
     */
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<com.fennovo.starclass.module.author.TabTitle> ViewModelItems, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Any of the three bits satisfies mask 0x7 in both checks. For example, a list change sets
     * 0x1, so the list is read again and passed to the adapter method in full, not as a partial
     * update.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fennovo.starclass.module.author.AuthorArticleListViewModel viewModel = mViewModel;
        androidx.databinding.ObservableArrayList<com.fennovo.starclass.module.author.TabTitle> viewModelItems = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
            // A null view model leaves the list null, which drops the old observer, and the
            // adapter method then receives null.
            updateRegistration(0, viewModelItems);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.fennovo.starclass.module.author.AuthorBindingAdapter.bindAuthorArticleItems(this.recyclerView, viewModelItems);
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
