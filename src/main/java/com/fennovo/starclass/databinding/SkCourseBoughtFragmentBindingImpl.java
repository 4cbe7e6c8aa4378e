/*
 * Implements the bought-courses binding: it maps the layout into eight slots, keeps the view
 * model's course list observed and passes it to boughtRlv through BoughtBindingAdapter.setItems.
 * setViewModel and list changes set bits in mDirtyFlags and request a rebind. executeBindings
 * takes and clears the bits under the lock, re-reads getItems, moves the list listener to the
 * current list at local id 0 and hands the list to the adapter. Every change, including an edit to
 * a single item, resends the whole list.
 */
package com.fennovo.starclass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovo.course.module.bought.BoughtViewModel;
import com.fennovo.starclass.BindingVariables;
import com.fennovo.starclass.R;

public class SkCourseBoughtFragmentBindingImpl extends SkCourseBoughtFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.BoughtBottomTv, 2);
        sViewsWithIds.put(R.id.rootLl, 3);
        sViewsWithIds.put(R.id.BoughtListSrl, 4);
        sViewsWithIds.put(R.id.avLoading, 5);
        sViewsWithIds.put(R.id.sharkCommonLoadErrorView, 6);
        sViewsWithIds.put(R.id.boughtEmptyRl, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SkCourseBoughtFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root LinearLayout and slot 1 is boughtRlv, the two views not listed in
        // sViewsWithIds; slots 2 to 7 come from that table, and the casts in the private
        // constructor must use the same indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SkCourseBoughtFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // R.id.rootLl in slot 3 becomes rootLayout, and R.id.BoughtListSrl in slot 4 becomes
        // refreshLayout.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            , (com.fennovo.course.widgets.loading.SharkLoadingIndicatorView) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (com.fennovo.jizhang.common.widget.SharkCommonLoadErrorView) bindings[6]
            );
        this.boughtRlv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This replaces the all-ones starting value of mDirtyFlags with 0x4, which still matches
        // the 0x7 mask, so the first pass binds the list.
        invalidateAll();
    }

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
            setViewModel((BoughtViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BoughtViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        // If this runs before the first pass, the pending 0x4 and this 0x2 are handled together in
        // one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<com.fennovo.course.data.bean.CourseBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<com.fennovo.course.data.bean.CourseBean> ViewModelItems, int fieldId) {
        // Only list notifications under BindingVariables.all set 0x1; returning true lets the base
        // class schedule the rebind.
        if (fieldId == BindingVariables.all) {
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
        androidx.databinding.ObservableArrayList<com.fennovo.course.data.bean.CourseBean> viewModelItems = null;
        com.fennovo.course.module.bought.BoughtViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                // With no view model, viewModelItems stays null, so the old list's listener is
                // dropped and null is passed to setItems.
                updateRegistration(0, viewModelItems);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.fennovo.course.module.bought.BoughtBindingAdapter.setItems(this.boughtRlv, viewModelItems);
        }
    }
    // dirty flag: 0x1 items changed, 0x2 view model set, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
