/*
 * Concrete binding for the asset-detail screen. It routes clicks on three LinearLayouts to the
 * presenter and passes the view model's observable items list to rvList through
 * AssetsBindingAdapter.setItems2. After setViewModel, the next executeBindings registers the items
 * list as local field 0, so later list changes arrive through onFieldChange, set bit 0x1 and
 * rebind the list. Click listeners are attached only in a pass where bit 0x8 from invalidateAll is
 * set. Each PositionClickListener carries a number from 1 to 3, which _internalCallbackOnClick
 * maps to onBack, onEditClick or onCancel.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennovo.invoice.helper.R;

public class SkAppletAssetsDetailFragmentBindingImpl extends SkAppletAssetsDetailFragmentBinding implements com.fennovo.jizhang.click.PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Id-mapped views take slots 5 to 8; slots 0 to 4 are the views whose tags the constructor
        // clears.
        sViewsWithIds.put(R.id.contentLayout, 5);
        sViewsWithIds.put(R.id.toolbarTitle, 6);
        sViewsWithIds.put(R.id.accountDeleteMsg, 7);
        sViewsWithIds.put(R.id.logout, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public SkAppletAssetsDetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SkAppletAssetsDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observable slot, used for viewModel.items.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.rvList.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.fennovo.jizhang.click.PositionClickListener(this, 3);
        mCallback1 = new com.fennovo.jizhang.click.PositionClickListener(this, 1);
        mCallback2 = new com.fennovo.jizhang.click.PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 passes both the 0xd mask and the 0x8 mask, so the first pass binds the list
                // and attaches the listeners.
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
        // 17 selects presenter and 26 selects viewModel; any other id returns false.
        if (17 == variableId) {
            setPresenter((com.fennovo.jizhang.assets.detail.AssetDetailView) variable);
        }
        else if (26 == variableId) {
            setViewModel((com.fennovo.jizhang.assets.detail.AssetsAppletDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.fennovo.jizhang.assets.detail.AssetDetailView Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // Bit 0x2 is in neither the 0xd nor the 0x8 mask, so a new presenter rebinds no view;
            // clicks pick it up because they read the field at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.fennovo.jizhang.assets.detail.AssetsAppletDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in the 0xd mask, so the next pass rereads the items from the new view
            // model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only registered observable, so every other id returns
                // false.
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<com.fennovo.jizhang.assets.detail.DetailEntry>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<com.fennovo.jizhang.assets.detail.DetailEntry> ViewModelItems, int fieldId) {
        // Only fieldId 0 marks the list dirty; returning true makes the base class schedule a
        // rebind.
        if (fieldId == 0) {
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
        com.fennovo.jizhang.assets.detail.AssetsAppletDetailViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableArrayList<com.fennovo.jizhang.assets.detail.DetailEntry> viewModelItems = null;
        // 0xd is 0x1, 0x4 and 0x8 combined. Example: a setViewModel alone leaves a mask of 0x4,
        // and 0x4 & 0xd is 4, so the items are reread and rebound.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                // Moves registration slot 0 to the current list, so changes to a list from an
                // earlier view model no longer trigger rebinds; a null list leaves the slot empty.
                updateRegistration(0, viewModelItems);
        }
        // Listeners are set only in a pass that carries bit 0x8, which is set by invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Receives null when the view model, or its items, is null.
            com.fennovo.jizhang.assets.AssetsBindingAdapter.setItems2(this.rvList, viewModelItems);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int flag, android.view.View viewArg) {
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.fennovo.jizhang.assets.detail.AssetDetailView presenter = this.presenter;



        // The flags match the constructor's numbers: 1 is on mboundView1, 2 is on mboundView2 and
        // 3 is on mboundView3.
        switch(flag) {
            case 3: {
                // With a null presenter the click is ignored.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onCancel();
                }
                break;
            }
            case 1: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onBack();
                }
                break;
            }
            case 2: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onEditClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): presenter
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
