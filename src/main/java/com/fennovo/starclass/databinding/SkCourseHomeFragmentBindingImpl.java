/*
 * Binds the home course layout to a HomeViewModel. The list name is shown as text, the top image
 * URL is loaded into headerImage, and the course list reaches the RecyclerView through
 * HomeBindingAdapters.setItems. setViewModel, or a change in one of the three observed view-model
 * members, sets a dirty bit and requests a rebind. executeBindings then takes the bits under the
 * lock and updates only the views whose masks overlap them.
 */
package com.fennovo.starclass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennovo.starclass.BindingVariables;

public class SkCourseHomeFragmentBindingImpl extends SkCourseHomeFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These four views have no expressions and are found by id at slots 5 to 8 of the
        // nine-entry array. Slots 0 to 4 hold tagged views.
        sViewsWithIds.put(com.fennovo.starclass.R.id.rootLl, 5);
        sViewsWithIds.put(com.fennovo.starclass.R.id.HomeCourseListSrl, 6);
        sViewsWithIds.put(com.fennovo.starclass.R.id.avLoading, 7);
        sViewsWithIds.put(com.fennovo.starclass.R.id.sharkCommonLoadErrorView, 8);
    }
    /**
     * Bits: 0x1 list name, 0x2 top image URL and 0x4 items (observable slots 0 to 2), then 0x8
     * viewModel and 0x10 full invalidation. The field is guarded by this object's lock.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;

    public SkCourseHomeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SkCourseHomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots, one per updateRegistration id in executeBindings. The id-mapped
        // views fill the base class's refresh layout, loading indicator, content container and
        // error view.
        super(bindingComponent, root, 3
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.fennovo.course.widgets.loading.SharkLoadingIndicatorView) bindings[7]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            , (com.fennovo.jizhang.common.widget.SharkCommonLoadErrorView) bindings[8]
            );
        this.HomeCourseRlv.setTag(null);
        this.headerImage.setTag(null);
        // The root and the two bound views the base class does not expose are kept here.
        // mboundView3 receives the list name.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is contained in every mask tested in executeBindings (0x1f, 0x19, 0x1a,
                // 0x1c), so this one bit reruns every branch.
                mDirtyFlags = 0x10L;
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
            setViewModel((com.fennovo.course.module.home.HomeViewModel) variable);
        }
        else {
            // Any other variable id returns false and changes nothing.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.fennovo.course.module.home.HomeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in all three field masks, so a new view model, or null, re-reads and
            // re-registers every member. With null, the text and image URL become null and
            // setItems receives null.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateRegistration calls: 0 is the list name, 1 the top image
        // URL and 2 the items list.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<com.fennovo.course.data.bean.CourseBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // Only the all-properties id, which ObservableField.set reports, counts as a change.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(androidx.databinding.ObservableField<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<com.fennovo.course.data.bean.CourseBean> ViewModelItems, int fieldId) {
        // When the registered list reports a change under the all-properties id, 0x4 makes
        // executeBindings hand the list to setItems again.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes made during binding set new bits for a
        // later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        com.fennovo.course.module.home.HomeViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableArrayList<com.fennovo.course.data.bean.CourseBean> viewModelItems = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSubtitle = null;
        java.lang.String viewModelSubtitleGet = null;

        // 0x1f covers every bit. Example: setViewModel sets 0x8, and 0x8 & 0x19, 0x8 & 0x1a and
        // 0x8 & 0x1c are all nonzero, so all three members are re-read.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.listName
                        viewModelTitle = viewModel.getListName();
                    }
                    // With no view model this passes null, removing the observer from the previous
                    // list-name field.
                    updateRegistration(0, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.listName.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.topImgUrl
                        viewModelSubtitle = viewModel.getTopImgUrl();
                    }
                    updateRegistration(1, viewModelSubtitle);


                    if (viewModelSubtitle != null) {
                        // read viewModel.topImgUrl.get()
                        viewModelSubtitleGet = viewModelSubtitle.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.items
                        viewModelItems = viewModel.getItems();
                    }
                    // The list is registered for changes but not read here; the list object itself
                    // is what setItems receives.
                    updateRegistration(2, viewModelItems);
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Runs when the items, the view model or everything changed. viewModelItems is null
            // when the view model is null.
            com.fennovo.course.module.home.HomeBindingAdapters.setItems(this.HomeCourseRlv, viewModelItems);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The top image URL string is loaded into headerImage.
            com.fennovo.starclass.image.BindingAdapters.loadDraweeUrl(this.headerImage, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The list name appears in the TextView at slot 3.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTitleGet);
        }
    }
}
