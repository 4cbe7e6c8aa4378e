/*
 * Drives the visibility of the course content views from seven ObservableBoolean flags on a
 * SkCourseContentViewModel. Each flag has a local field slot 0 to 6 and a dirty bit 0x1 to 0x40;
 * 0x80 marks a replaced view model and 0x100 a full invalidation. A flag's change callback sets
 * its bit and returns true, so the runtime asks for a rebind. executeBindings takes and clears the
 * bits under the lock, rereads only the flags whose mask matches, moves each listener to the
 * current observable and sets the matching view's visibility; webView is exposed as a field but
 * never bound.
 */
package com.fennovo.starclass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennovo.starclass.BR;
import com.fennovo.starclass.R;

public class SkCourseContentFragmentBindingImpl extends SkCourseContentFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // wv_content is the only view found by id, into slot 9; the other nine slots come from
        // binding tags, so the WebView is the one view whose tag is not cleared below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.wv_content, 9);
    }
    // views
    @NonNull
    private final android.widget.Space mboundView6;

    public SkCourseContentFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SkCourseContentFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 observable fields, one per flag; bindings[0] is the root FrameLayout, flContainer. The
        // casts must follow the superclass constructor's parameter order.
        super(bindingComponent, root, 7
            , (com.wang.avi.AVLoadingIndicatorView) bindings[8]
            , (android.widget.FrameLayout) bindings[0]
            , (com.fennovo.course.widgets.LoadErrorView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (com.fennovo.course.module.content.SkCourseContentQALayout) bindings[4]
            , (com.fennovo.course.module.content.SkCourseContentRateLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.webkit.WebView) bindings[9]
            );
        this.loadingIndicator.setTag(null);
        this.flContainer.setTag(null);
        this.loadErrorView.setTag(null);
        // The Space has no public field; it is toggled only by hasVoice.
        this.mboundView6 = (android.widget.Space) bindings[6];
        this.mboundView6.setTag(null);
        this.scrollView.setTag(null);
        this.qaLayout.setTag(null);
        this.rateLayout.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with the full-refresh bit before the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 lies in every per-flag mask, 0x181 through 0x1c0, so a full invalidation
                // rereads all seven flags.
                mDirtyFlags = 0x100L;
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
        // Returns true only for BR.viewModel; other ids change nothing and report false, and an
        // object of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.fennovo.course.module.content.SkCourseContentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.fennovo.course.module.content.SkCourseContentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80 is also in every mask, so a new view model, or null, rereads all seven flags
            // and re-registers each listener on the new observables.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case must match the updateRegistration index used in executeBindings: 0 hasWork, 1
        // firstPlus, 2 hasQuestion, 3 loading, 4 hasVoice, 5 emptyFlag, 6 hasEvaluate. A mismatch
        // would mark the wrong view dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasWork((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelFirstPlus((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelHasQuestion((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelHasVoice((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelEmptyFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelHasEvaluate((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler marks its own bit only for BR._all, the id a whole-value change reports;
     * returning true makes the runtime request a rebind, and false leaves everything as is. This
     * one drives secondText.
     */
    private boolean onChangeViewModelHasWork(androidx.databinding.ObservableBoolean ViewModelHasWork, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives firstText.
     */
    private boolean onChangeViewModelFirstPlus(androidx.databinding.ObservableBoolean ViewModelFirstPlus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives qaLayout.
     */
    private boolean onChangeViewModelHasQuestion(androidx.databinding.ObservableBoolean ViewModelHasQuestion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives loadingIndicator.
     */
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives the Space mboundView6.
     */
    private boolean onChangeViewModelHasVoice(androidx.databinding.ObservableBoolean ViewModelHasVoice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives both loadErrorView and scrollView.
     */
    private boolean onChangeViewModelEmptyFlag(androidx.databinding.ObservableBoolean ViewModelEmptyFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 drives rateLayout.
     */
    private boolean onChangeViewModelHasEvaluate(androidx.databinding.ObservableBoolean ViewModelHasEvaluate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps a flag change that arrives mid-bind for
        // another pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fennovo.course.module.content.SkCourseContentViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelHasWork = null;
        boolean viewModelHasWorkGet = false;
        int viewModelHasWorkViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelFirstPlus = null;
        boolean viewModelFirstPlusGet = false;
        int viewModelFirstPlusViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelHasQuestion = null;
        boolean viewModelHasQuestionGet = false;
        int viewModelHasQuestionViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelLoading = null;
        boolean viewModelLoadingGet = false;
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelHasVoice = null;
        boolean viewModelHasVoiceGet = false;
        int viewModelHasVoiceViewVISIBLESpaceGONE = 0;
        androidx.databinding.ObservableBoolean viewModelEmptyFlag = null;
        boolean viewModelEmptyFlagGet = false;
        int viewModelEmptyFlagViewGONEViewVISIBLE = 0;
        int viewModelEmptyFlagViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelHasEvaluate = null;
        boolean viewModelHasEvaluateGet = false;
        int viewModelHasEvaluateViewVISIBLEViewGONE = 0;

        // 0x1ff covers all nine bits; the reads are skipped when nothing is dirty.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is hasWork's 0x1 plus 0x80 plus 0x100. Example: if only loading changed, flags
            // are 0x8, 0x8 & 0x181 == 0, and hasWork is neither reread nor applied.
            if ((dirtyFlags & 0x181L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.hasWork
                        viewModelHasWork = viewModel.getHasWork();
                    }
                    // Runs even with null, so a cleared or replaced view model stops feeding
                    // callbacks into slot 0.
                    updateRegistration(0, viewModelHasWork);


                    // With no view model or no observable, the flag reads false, so secondText
                    // ends up GONE.
                    if (viewModelHasWork != null) {
                        // read ViewModel.hasWork.get()
                        viewModelHasWorkGet = viewModelHasWork.get();
                    }
                    if((dirtyFlags & 0x181L) != 0) {
                        if(viewModelHasWorkGet) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                        // read ViewModel.hasWork.get() ? View.VISIBLE : View.GONE
                        viewModelHasWorkViewVISIBLEViewGONE = ((viewModelHasWorkGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // firstPlus, same pattern: VISIBLE when true, otherwise GONE for firstText.
            if ((dirtyFlags & 0x182L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.firstPlus
                        viewModelFirstPlus = viewModel.getFirstPlus();
                    }
                    updateRegistration(1, viewModelFirstPlus);


                    if (viewModelFirstPlus != null) {
                        // read ViewModel.firstPlus.get()
                        viewModelFirstPlusGet = viewModelFirstPlus.get();
                    }
                    if((dirtyFlags & 0x182L) != 0) {
                        if(viewModelFirstPlusGet) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                        // read ViewModel.firstPlus.get() ? View.VISIBLE : View.GONE
                        viewModelFirstPlusViewVISIBLEViewGONE = ((viewModelFirstPlusGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // hasQuestion, same pattern, feeding qaLayout.
            if ((dirtyFlags & 0x184L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.hasQuestion
                        viewModelHasQuestion = viewModel.getHasQuestion();
                    }
                    updateRegistration(2, viewModelHasQuestion);


                    if (viewModelHasQuestion != null) {
                        // read ViewModel.hasQuestion.get()
                        viewModelHasQuestionGet = viewModelHasQuestion.get();
                    }
                    if((dirtyFlags & 0x184L) != 0) {
                        if(viewModelHasQuestionGet) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }
                        // read ViewModel.hasQuestion.get() ? View.VISIBLE : View.GONE
                        viewModelHasQuestionViewVISIBLEViewGONE = ((viewModelHasQuestionGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Example: the view model sets loading to true; only bit 0x8 is dirty, so only this
            // block and the loadingIndicator update run, giving VISIBLE.
            if ((dirtyFlags & 0x188L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    updateRegistration(3, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read ViewModel.loading.get()
                        viewModelLoadingGet = viewModelLoading.get();
                    }
                    if((dirtyFlags & 0x188L) != 0) {
                        if(viewModelLoadingGet) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                    }
                        // read ViewModel.loading.get() ? View.VISIBLE : View.GONE
                        viewModelLoadingViewVISIBLEViewGONE = ((viewModelLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // hasVoice feeds the Space; Space.GONE is the GONE constant Space inherits from View.
            if ((dirtyFlags & 0x190L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.hasVoice
                        viewModelHasVoice = viewModel.getHasVoice();
                    }
                    updateRegistration(4, viewModelHasVoice);


                    if (viewModelHasVoice != null) {
                        // read ViewModel.hasVoice.get()
                        viewModelHasVoiceGet = viewModelHasVoice.get();
                    }
                    if((dirtyFlags & 0x190L) != 0) {
                        if(viewModelHasVoiceGet) {
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                        }
                    }
                        // read ViewModel.hasVoice.get() ? View.VISIBLE : Space.GONE
                        viewModelHasVoiceViewVISIBLESpaceGONE = ((viewModelHasVoiceGet) ? (android.view.View.VISIBLE) : (android.widget.Space.GONE));
            }
            // emptyFlag yields two opposite values. True shows loadErrorView and hides scrollView;
            // false does the reverse, which is also the result with no view model.
            if ((dirtyFlags & 0x1a0L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.emptyFlag
                        viewModelEmptyFlag = viewModel.getEmptyFlag();
                    }
                    updateRegistration(5, viewModelEmptyFlag);


                    if (viewModelEmptyFlag != null) {
                        // read ViewModel.emptyFlag.get()
                        viewModelEmptyFlagGet = viewModelEmptyFlag.get();
                    }
                    if((dirtyFlags & 0x1a0L) != 0) {
                        if(viewModelEmptyFlagGet) {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x1000000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x800000L;
                        }
                    }
                        // read ViewModel.emptyFlag.get() ? View.GONE : View.VISIBLE
                        viewModelEmptyFlagViewGONEViewVISIBLE = ((viewModelEmptyFlagGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read ViewModel.emptyFlag.get() ? View.VISIBLE : View.GONE
                        viewModelEmptyFlagViewVISIBLEViewGONE = ((viewModelEmptyFlagGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // hasEvaluate, same pattern, feeding rateLayout.
            if ((dirtyFlags & 0x1c0L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.hasEvaluate
                        viewModelHasEvaluate = viewModel.getHasEvaluate();
                    }
                    updateRegistration(6, viewModelHasEvaluate);


                    if (viewModelHasEvaluate != null) {
                        // read ViewModel.hasEvaluate.get()
                        viewModelHasEvaluateGet = viewModelHasEvaluate.get();
                    }
                    if((dirtyFlags & 0x1c0L) != 0) {
                        if(viewModelHasEvaluateGet) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                        // read ViewModel.hasEvaluate.get() ? View.VISIBLE : View.GONE
                        viewModelHasEvaluateViewVISIBLEViewGONE = ((viewModelHasEvaluateGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Each view update uses the same mask as its read. An unread local keeps its default 0,
        // which equals View.VISIBLE, so applying it outside its mask would wrongly show the view.
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.rateLayout.setVisibility(viewModelHasEvaluateViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.secondText.setVisibility(viewModelHasWorkViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            this.firstText.setVisibility(viewModelFirstPlusViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            this.mboundView6.setVisibility(viewModelHasVoiceViewVISIBLESpaceGONE);
        }
        // One flag sets both views, so they always change together.
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.loadErrorView.setVisibility(viewModelEmptyFlagViewVISIBLEViewGONE);
            this.scrollView.setVisibility(viewModelEmptyFlagViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            this.qaLayout.setVisibility(viewModelHasQuestionViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            this.loadingIndicator.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel.hasWork
        flag 1 (0x2L): ViewModel.firstPlus
        flag 2 (0x4L): ViewModel.hasQuestion
        flag 3 (0x8L): ViewModel.loading
        flag 4 (0x10L): ViewModel.hasVoice
        flag 5 (0x20L): ViewModel.emptyFlag
        flag 6 (0x40L): ViewModel.hasEvaluate
        flag 7 (0x80L): ViewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
