/*
 * Concrete binding for the skin screen; it keeps skinGridView in step with the view model's
 * observable item list. setViewModel sets flag 0x2. A change to the list arrives through
 * onFieldChange and sets 0x1, and invalidateAll sets 0x4. Each of these requests a rebind.
 * executeBindings then reads viewModel.getItems(), re-registers the list as observed field 0, and
 * passes it to SkinBindingAdapters.bindSkinItems. Flag reads and writes happen under
 * synchronized(this).
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.jizhang.R;
import com.google.android.material.appbar.AppBarLayout;
import com.fennovo.jizhang.common.widget.SharkCommonLoadErrorView;
import com.fennovo.jizhang.module.skin.SkinBindingAdapters;
import com.fennovo.jizhang.module.skin.SkinViewModel;
import com.fennovo.jizhang.net.resp.NetRespSkin;
import com.wang.avi.AVLoadingIndicatorView;

public class SkSkinActivityBindingImpl extends SkSkinActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 2 (root layout, app bar and grid) are found by layout tag, so only the other
        // three views need ids.
        sViewsWithIds.put(R.id.avLoading, 3);
        sViewsWithIds.put(2131298738, 4);
        sViewsWithIds.put(2131298924, 5);
    }
    // views
    @NonNull
    private final AppBarLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView0;

    public SkSkinActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: three found by tag plus the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SkSkinActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable field slot. Slot 0 holds the view model's item list.
        super(bindingComponent, root, 1
            , (AVLoadingIndicatorView) bindings[3]
            , (SharkCommonLoadErrorView) bindings[4]
            , (NestedScrollView) bindings[5]
            , (RecyclerView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        // The grid's tag is cleared because it marked the grid as a view with a binding.
        this.skinGridView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit. It sits above the two variable flags so it
                // cannot be confused with them.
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
        // 26 is the viewModel id. Other ids return false.
        if (26 == variableId) {
            setViewModel((SkinViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SkinViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 only marks that the model itself changed. The list is fetched from it again
            // during the next executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field, so any other localFieldId returns false and
                // triggers no rebind.
                return onChangeViewModelItems((ObservableArrayList<NetRespSkin.SkinItem>) object, fieldId);
        }
        return false;
    }

    // Any change of the observed item list marks the list binding dirty.
    private boolean onChangeViewModelItems(ObservableArrayList<NetRespSkin.SkinItem> ViewModelItems, int fieldId) {
        // fieldId 0 means the whole observed object changed, which is how list changes are
        // reported. Other property ids are ignored.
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
        // The model is read outside the lock. A setViewModel call that happens now sets 0x2 again
        // and gets its own pass.
        SkinViewModel viewModel = mViewModel;
        ObservableArrayList<NetRespSkin.SkinItem> viewModelItems = null;

        // 0x7 covers the list, the model and the full-invalidate flags. For example, a list insert
        // sets 0x1, and 0x1 & 0x7 = 1, so the list is fetched and bound again.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    viewModelItems = viewModel.getItems();
                }
                // Re-registering moves the observer to the current list. If the model is null,
                // viewModelItems is null, and this stops observing the old list.
                updateRegistration(0, viewModelItems);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs on every dirty pass, so the adapter receives null when there is no model and
            // must handle it.
            SkinBindingAdapters.bindSkinItems(this.skinGridView, viewModelItems);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel
    flag mapping end*/
}
