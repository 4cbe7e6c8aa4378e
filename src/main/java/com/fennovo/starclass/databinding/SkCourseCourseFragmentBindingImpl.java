/*
 * Binds a course fragment layout to a CourseViewModel. The constructor maps the inflated views
 * into an array and hands them to the base class. setViewModel and the three observable-field
 * callbacks record what changed as bits in dirtyFlags. executeBindings later consumes those bits
 * to push the title text, the visibility of titleText and the chapter list into the views.
 * Observables are tracked in registration slots 0 (title), 1 (visibility flag) and 2 (items),
 * whose numbers must match the cases in onFieldChange, and every bit update happens under the
 * object's lock.
 */
package com.fennovo.starclass.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennovo.course.module.course.CourseBindingAdapter;
import com.fennovo.course.module.course.CourseViewModel;
import com.fennovo.starclass.BR;
import com.fennovo.starclass.R;

public class SkCourseCourseFragmentBindingImpl extends SkCourseCourseFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have an id but no binding expression get array slots 4 to 9, after the root
        // and tagged views in slots 0 to 3; the size 10 passed to mapBindings must cover the
        // highest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rootLl, 4);
        sViewsWithIds.put(R.id.XiaobaiCourseListSrl, 5);
        sViewsWithIds.put(R.id.xiaobaiNsv, 6);
        sViewsWithIds.put(R.id.courseContentLl, 7);
        sViewsWithIds.put(R.id.avLoading, 8);
        sViewsWithIds.put(R.id.sharkCommonLoadErrorView, 9);
    }

    // views
    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    private final TextView titleText3;
    // bits: 0x1 title, 0x2 empty, 0x4 items, 0x8 viewModel, 0x10 rebind all
    private long dirtyFlags = -1L;

    public SkCourseCourseFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills one array slot per view: slot 0 is the root frame, slots 1 to 3 are
        // the tagged views and slots 4 to 9 are the id-only views listed in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private SkCourseCourseFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // The 3 is the number of local observable slots, matching registrations 0, 1 and 2 in
        // executeBindings; each cast fixes which array slot becomes which base-class view field,
        // so these indices must follow any change to the layout.
        super(bindingComponent, root, 3
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
                , (com.fennovo.course.widgets.loading.SharkLoadingIndicatorView) bindings[8]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[7]
                , (com.fennovo.jizhang.common.widget.SharkCommonLoadErrorView) bindings[9]
                , (android.widget.TextView) bindings[2]
                , (androidx.core.widget.NestedScrollView) bindings[6]
        );
        // Clearing each tagged view's tag removes the binding marker that mapBindings used to
        // locate it.
        this.XiaoBaiCourseRlv.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.titleText3 = (android.widget.TextView) bindings[1];
        this.titleText3.setTag(null);
        this.titleText.setTag(null);
        // Links the root view back to this binding before the first rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs, because 0x10 alone already passes every mask in
                // executeBindings (0x1f, 0x19, 0x1a and 0x1c).
                dirtyFlags = 0x10L;
        }
        // Schedules a later executeBindings pass rather than running it here, so several changes
        // can be handled in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set, including the 0x10 from invalidateAll, means executeBindings has
            // not yet consumed that change.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is known here; any other id returns false, and a value of
        // the wrong type throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((CourseViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CourseViewModel viewModel) {
        // The model is stored before the dirty bit is set so the rebind reads the new model; 0x8
        // is in masks 0x19, 0x1a and 0x1c, so a new model refreshes all three bindings and moves
        // the registrations to its fields.
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so case 0 is the title field, 1
        // the visibility flag and 2 the item list.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 1 :
            return onChangeViewModelEmpty((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        case 2 :
            return onChangeViewModelItems((androidx.databinding.ObservableArrayList<com.fennovo.course.data.bean.ChapterInfoBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // Only a whole-object change (BR._all), which ObservableField.set reports, marks the title
        // dirty; any other property id returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmpty(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<com.fennovo.course.data.bean.ChapterInfoBean> ViewModelItems, int fieldId) {
        // List changes on the ObservableArrayList also arrive as BR._all, so any insert, removal
        // or replacement sets 0x4.
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String viewModelTitle = null;
        java.lang.Boolean viewModelEmptyGet = null;
        boolean viewModelEmptyBoolean = false;
        int viewModelEmptyViewAndroidViewVISIBLEViewAndroidViewGONE = 0;
        androidx.databinding.ObservableArrayList<com.fennovo.course.data.bean.ChapterInfoBean> viewModelItems = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelEmpty = null;
        com.fennovo.course.module.course.CourseViewModel viewModel = this.mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitleJavaLangStringGet = null;

        synchronized (this) {
            // Copying and clearing under the lock lets changes that arrive during this pass set
            // fresh bits and trigger another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: a lone title change (0x1) enters here and passes 0x19, but 0x1 & 0x1a and 0x1 &
        // 0x1c are zero, so only the title is reread and only titleText3 is written.
        if ((dirtyFlags & 0x1fL) != 0) {


                if ((dirtyFlags & 0x19L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitleJavaLangStringGet = viewModel.getClassName();
                        }
                        // Re-registers slot 0 on the current title field; with a null model the
                        // field is null, and the slot stops listening to any earlier field.
                        updateRegistration(0, viewModelTitleJavaLangStringGet);


                        if (viewModelTitleJavaLangStringGet != null) {
                            // read viewModel.title.get()
                            viewModelTitle = viewModelTitleJavaLangStringGet.get();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {


                        if (viewModel != null) {
                            // read viewModel.empty
                            viewModelEmpty = viewModel.getCourseOpen();
                        }
                        updateRegistration(1, viewModelEmpty);


                        // A null model, null field or null value all leave viewModelEmptyGet null,
                        // which safeUnbox turns into false, so titleText stays GONE until the
                        // field holds true.
                        if (viewModelEmpty != null) {
                            // read viewModel.empty.get()
                            viewModelEmptyGet = viewModelEmpty.get();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.empty.get())
                        viewModelEmptyBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmptyGet);
                    if((dirtyFlags & 0x1aL) != 0) {
                        if(viewModelEmptyBoolean) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.empty.get()) ? View.VISIBLE : View.GONE
                        viewModelEmptyViewAndroidViewVISIBLEViewAndroidViewGONE = ((viewModelEmptyBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // The list is only registered, not copied; setItems receives the live
                // ObservableArrayList, or null when there is no model.
                if ((dirtyFlags & 0x1cL) != 0) {


                        if (viewModel != null) {
                            // read viewModel.items
                            viewModelItems = viewModel.getItems();
                        }
                        updateRegistration(2, viewModelItems);
                }
        }
        // View writes come after all reads and registrations, and each is guarded by the same mask
        // as its read, so unrelated changes leave the view alone.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.titleText.setVisibility(viewModelEmptyViewAndroidViewVISIBLEViewAndroidViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Runs on items, model or rebind-all bits (0x1c); any list mutation reaches here
            // through slot 2.
            CourseBindingAdapter.setItems(this.XiaoBaiCourseRlv,viewModelItems);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // A null title, from a missing model or an unset field, is passed through to the text
            // adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText3, viewModelTitle);
        }
    }
}
