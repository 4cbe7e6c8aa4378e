/*
 * Binds a course-calendar layout to a SkCourseCalendarViewModel by passing the view model's items
 * list to CalendarBindingAdapter.setItems for courseCalenderRlv. Setters and list callbacks only
 * set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits
 * under the object lock, rereads the view model, moves the list listener to the current list and
 * hands the list to the adapter. Construction maps the inflated views into a five-slot array,
 * clears their binding tags and calls invalidateAll so the first pass binds everything.
 */
package com.fennovo.starclass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennovo.starclass.BR;
import com.fennovo.starclass.R;

public class SkCourseCalendarFragmentBindingImpl extends SkCourseCalendarFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by id go to slots 2 to 4; slot 0 is the root and slot 1 the RecyclerView,
        // both found by binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.courseCalenderSrl, 2);
        sViewsWithIds.put(R.id.avLoading, 3);
        sViewsWithIds.put(R.id.sharkCommonLoadErrorView, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SkCourseCalendarFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SkCourseCalendarFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is how many observable fields this binding can listen to; slot 0 holds vm.items.
        // The casts must follow the superclass constructor's parameter order.
        super(bindingComponent, root, 1
            , (com.fennovo.course.widgets.loading.SharkLoadingIndicatorView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            , (com.fennovo.jizhang.common.widget.SharkCommonLoadErrorView) bindings[4]
            );
        // Clears the binding tag that mapBindings used to find this view.
        this.courseCalenderRlv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can look it up later.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with a single full-refresh bit before
        // the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask in executeBindings, so this one bit redoes every
                // binding.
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
        // Returns true only for BR.viewModel; any other id changes nothing and reports false, and
        // an object of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.fennovo.course.module.coursecalendar.SkCourseCalendarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.fennovo.course.module.coursecalendar.SkCourseCalendarViewModel Item) {
        this.viewModel = Item;
        synchronized(this) {
            // Bit 0x2 marks a replaced view model, which also falls inside the 0x7 mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration; 0 is the items list.
        switch (localFieldId) {
            case 0 :
                return onChangeVmItems((androidx.databinding.ObservableArrayList<com.fennovo.course.data.bean.questionnaire.SkCourseCalItemV2Bean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmItems(androidx.databinding.ObservableArrayList<com.fennovo.course.data.bean.questionnaire.SkCourseCalItemV2Bean> VmItems, int fieldId) {
        // Only BR._all marks the list dirty; any other id returns false, and no rebind is
        // requested.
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
        // Copying and clearing under the lock means a change that arrives mid-bind sets fresh bits
        // for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fennovo.course.module.coursecalendar.SkCourseCalendarViewModel vm = viewModel;
        androidx.databinding.ObservableArrayList<com.fennovo.course.data.bean.questionnaire.SkCourseCalItemV2Bean> vmItems = null;

        if ((dirtyFlags & 0x7L) != 0) {
                if (vm != null) {
                    // read vm.items
                    vmItems = vm.getItems();
                }
                // Runs even with a null list, so the listener is dropped from an old list when the
                // view model is cleared or replaced.
                updateRegistration(0, vmItems);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Receives null when no view model is set. Example: setViewModel(vm) sets 0x2, 0x2 &
            // 0x7 != 0, so vm.getItems() is registered and passed here.
            com.fennovo.course.module.coursecalendar.CalendarBindingAdapter.setItems(this.courseCalenderRlv, vmItems);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.items
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
