/*
 * Binds two observable booleans of an SkBanbanInfoViewModel to the visibility of three views.
 * loading shows or hides the loading indicator, and error shows errorView while hiding
 * wechatInfoLayout, or the reverse. The constructor hands fourteen views to the superclass, clears
 * tags and ends with invalidateAll. After that, setViewModel and changes to either observable set
 * bits in mDirtyFlags and request a rebind, and executeBindings applies only the groups whose bits
 * are set. The bits are 0x1 loading, 0x2 error, 0x4 view model and 0x8 full rebind.
 */
package com.fennovo.starclass.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennovo.starclass.BR;
import com.fennovo.starclass.R;

public class SkBanbanInfoFragmentBindingImpl extends SkBanbanInfoFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 14 are filled by id, while rootFrame, the scroll view, errorView and
        // loadingView take slots 0 to 3.
        sViewsWithIds.put(R.id.top_bg, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_title_desc, 6);
        sViewsWithIds.put(R.id.sdv_qr_code, 7);
        sViewsWithIds.put(R.id.ll_wechat_info, 8);
        sViewsWithIds.put(R.id.tv_wechat_id, 9);
        sViewsWithIds.put(R.id.tv_copy, 10);
        sViewsWithIds.put(R.id.tv_desc_title, 11);
        sViewsWithIds.put(R.id.tv_desc2, 12);
        sViewsWithIds.put(R.id.tv_save_qr_code, 13);
        sViewsWithIds.put(R.id.tv_link, 14);
    }
    @NonNull
    private final android.widget.FrameLayout rootFrame;

    public SkBanbanInfoFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 15 is the size of the bindings array, covering slots 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private SkBanbanInfoFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Two observable fields are watched: local id 0 for viewModel.loading and local id 1 for
        // viewModel.error.
        super(bindingComponent, root, 2
            , (com.wang.avi.AVLoadingIndicatorView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (com.fennovo.course.widgets.LoadErrorView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[7]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            );
        this.loadingView.setTag(null);
        this.wechatInfoLayout.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.errorView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is in both masks 0xd and 0xe, so it forces both visibility groups on
                // the next pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // Any other variable id returns false without touching the flags.
            setViewModel((com.fennovo.course.module.content.SkBanbanInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.fennovo.course.module.content.SkBanbanInfoViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both masks, so a new or null view model re-reads both booleans and
            // re-registers both observables.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases match the indices passed to updateRegistration; an unknown index returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onWechatVisibleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onLoadingChanged(androidx.databinding.ObservableBoolean viewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * This handler is registered for viewModel.error as local id 1. It sets bit 0x2, which only
     * mask 0xe covers.
     */
    private boolean onWechatVisibleChanged(androidx.databinding.ObservableBoolean viewModelError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear the flags under the lock, so bits set during this pass wait for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fennovo.course.module.content.SkBanbanInfoViewModel viewModel = this.viewModel;
        int viewModelLoadingGetValueViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelLoading = null;
        int viewModelErrorGetViewGONEViewVISIBLE = 0;
        boolean viewModelErrorGet = false;
        androidx.databinding.ObservableBoolean viewModelError = null;
        int viewModelErrorGetViewVISIBLEViewGONE = 0;
        boolean viewModelLoadingGet = false;

        if ((dirtyFlags & 0xfL) != 0) {


                // Mask 0xd covers the loading bit 0x1, the view model 0x4 or the full rebind 0x8.
                // With no view model or loading field, viewModelLoadingGet stays false and the
                // indicator is GONE.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.loading
                            viewModelLoading = viewModel.getLoading();
                        }
                        updateRegistration(0, viewModelLoading);


                        if (viewModelLoading != null) {
                            // read viewModel.loading.get()
                            viewModelLoadingGet = viewModelLoading.get();
                        }
                    if((dirtyFlags & 0xdL) != 0) {
                        if(viewModelLoadingGet) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                        // read viewModel.loading.get() ? View.VISIBLE : View.GONE
                        viewModelLoadingGetValueViewVISIBLEViewGONE = ((viewModelLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }


                // Mask 0xe covers the error bit 0x2, the view model 0x4 or the full rebind 0x8.
                // Example: an error change alone gives dirtyFlags 0x2. Since 0x2 & 0xd is 0, the
                // loading indicator is left as it is, while 0x2 & 0xe is 2, so both error-driven
                // views are updated.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.error
                            viewModelError = viewModel.getError();
                        }
                        // Registration is redone on each pass through this branch, so local id 1
                        // follows the observable of the current view model, or none when it is
                        // null.
                        updateRegistration(1, viewModelError);


                        if (viewModelError != null) {
                            // read viewModel.error.get()
                            viewModelErrorGet = viewModelError.get();
                        }
                    if((dirtyFlags & 0xeL) != 0) {
                        if(viewModelErrorGet) {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x100L;
                        }
                    }


                        // read viewModel.error.get() ? View.VISIBLE : View.GONE
                        viewModelErrorGetViewVISIBLEViewGONE = ((viewModelErrorGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read viewModel.error.get() ? View.GONE : View.VISIBLE
                        viewModelErrorGetViewGONEViewVISIBLE = ((viewModelErrorGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.loadingView.setVisibility(viewModelLoadingGetValueViewVISIBLEViewGONE);
        }
        // The two views always get opposite visibilities. With error true, errorView is
        // VISIBLE and wechatInfoLayout GONE; with false or no view model, the reverse.
        if ((dirtyFlags & 0xeL) != 0) {

            this.wechatInfoLayout.setVisibility(viewModelErrorGetViewGONEViewVISIBLE);
            this.errorView.setVisibility(viewModelErrorGetViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
