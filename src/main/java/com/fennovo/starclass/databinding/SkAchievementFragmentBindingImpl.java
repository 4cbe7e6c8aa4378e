/*
 * Binds an achievement screen to an SkAchievementViewModel: the view model's achievement bean
 * fills two images and four text views, and its loading and showError booleans set the visibility
 * of the loading and error views. A new view model, a change to any of the three observables, or
 * invalidateAll each sets a bit in mDirtyFlags and asks for a rebind. executeBindings then takes
 * those bits, reads the current values, and updates only the view groups whose bits are set. The
 * bits are 0x1 achievement, 0x2 loading, 0x4 showError, 0x8 view model and 0x10 full rebind, and
 * every method reads and changes mDirtyFlags under synchronized(this).
 */
package com.fennovo.starclass.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennovo.starclass.BR;
import com.fennovo.starclass.R;

public class SkAchievementFragmentBindingImpl extends SkAchievementFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The four views reached only by id go to slots 9 to 12 of the array that mapBindings
        // returns. Slots 0 to 8 hold the views this class binds or stores.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.resultRl, 9);
        sViewsWithIds.put(R.id.sharePic, 10);
        sViewsWithIds.put(R.id.achievementBottomRl, 11);
        sViewsWithIds.put(R.id.shareHorizontalPanel, 12);
    }
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView avatarImage;
    @NonNull
    private final android.widget.TextView nicknameText;
    @NonNull
    private final android.widget.TextView chapterNameText;
    @NonNull
    private final android.widget.TextView rankNumberText;
    @NonNull
    private final android.widget.TextView finishNumberText;

    public SkAchievementFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 13 is the size of the bindings array, slots 0 to 12, which matches the highest index the
        // private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private SkAchievementFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 3 is the number of observable fields this binding watches, matching local ids 0 to 2
        // used with updateRegistration and routed in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.RelativeLayout) bindings[11]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (com.wang.avi.AVLoadingIndicatorView) bindings[8]
            , (com.fennovo.course.widgets.LoadErrorView) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (com.fennovo.jizhang.common.share.ShareHorizontalPanel) bindings[12]
            , (android.widget.RelativeLayout) bindings[10]
            );
        // Clearing the tags removes the markers that mapBindings used to find each bound view.
        this.imageView.setTag(null);
        this.loadingView.setTag(null);
        this.errorView.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.avatarImage = (com.facebook.drawee.view.SimpleDraweeView) bindings[2];
        this.avatarImage.setTag(null);
        this.nicknameText = (android.widget.TextView) bindings[3];
        this.nicknameText.setTag(null);
        this.chapterNameText = (android.widget.TextView) bindings[4];
        this.chapterNameText.setTag(null);
        this.rankNumberText = (android.widget.TextView) bindings[5];
        this.rankNumberText.setTag(null);
        this.finishNumberText = (android.widget.TextView) bindings[6];
        this.finishNumberText.setTag(null);
        setRootTag(root);
        // Ending with invalidateAll makes the first pass bind every view even before a variable is
        // set. With no view model, the text and image adapters receive null and both state views
        // become GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, because 0x10 alone is included in every mask
                // executeBindings tests (0x19, 0x1a, 0x1c, 0x1f), so it stands in for all other
                // bits.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction until executeBindings clears the flags, and again
            // after any setter call or observable change.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false and leaves the flags
        // untouched.
        if (BR.viewModel == variableId) {
            setViewModel((com.fennovo.course.module.achievement.SkAchievementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.fennovo.course.module.achievement.SkAchievementViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of all three masks, so a new or null view model refreshes the bean
            // views, the loading view and the error view together.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration in executeBindings: 0 is
        // viewModel.achievement, 1 is viewModel.loading and 2 is viewModel.showError. Returning
        // true tells the caller that a rebind is needed, and an unknown index returns false.
        switch (localFieldId) {
            case 0 :
                return onBeanChanged((androidx.databinding.ObservableField<com.fennovo.course.data.bean.SkAchievementBean>) object, fieldId);
            case 1 :
                return onVisibilityChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onShowStateChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onBeanChanged(androidx.databinding.ObservableField<com.fennovo.course.data.bean.SkAchievementBean> viewModelAchievement, int fieldId) {
        // Only the _all field id marks the achievement as changed; any other id returns false and
        // sets no bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * This handler is registered for viewModel.loading as local id 1. It sets bit 0x2, which only
     * the loading view's mask 0x1a covers.
     */
    private boolean onVisibilityChanged(androidx.databinding.ObservableBoolean viewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * This handler is registered for viewModel.showError as local id 2. Its bit 0x4 feeds only the
     * error view's mask 0x1c.
     */
    private boolean onShowStateChanged(androidx.databinding.ObservableBoolean viewModelShowError, int fieldId) {
        if (fieldId == BR._all) {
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
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means that a change arriving during
            // this pass sets a fresh bit for the next pass instead of being wiped by this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fennovo.course.module.achievement.SkAchievementViewModel viewModel = this.viewModel;
        int viewModelLoadingGetValueViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelShowError = null;
        com.fennovo.course.data.bean.SkAchievementBean viewModelAchievementGet = null;
        java.lang.String viewModelAchievementGetFinish_number = null;
        androidx.databinding.ObservableField<com.fennovo.course.data.bean.SkAchievementBean> viewModelAchievement = null;
        java.lang.String viewModelAchievementGetAccount_header = null;
        java.lang.String viewModelAchievementGetNickname = null;
        boolean viewModelShowErrorGet = false;
        int viewModelShowErrorGetViewVISIBLEViewGONE = 0;
        java.lang.String viewModelAchievementGetRank_number = null;
        java.lang.String viewModelAchievementGetCard_url = null;
        java.lang.String viewModelAchievementGetChapter_name = null;
        androidx.databinding.ObservableBoolean viewModelLoading = null;
        boolean viewModelLoadingGet = false;

        if ((dirtyFlags & 0x1fL) != 0) {


                // Mask 0x19 is the achievement bit 0x1 plus the view-model bit 0x8 and the
                // full-rebind bit 0x10. Each null step (no view model, no achievement field, empty
                // field) leaves the six strings null, and they are still pushed to the views
                // below.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.achievement
                            viewModelAchievement = viewModel.getAchievement();
                        }
                        // This runs even when viewModelAchievement is null, so local id 0 stays
                        // tied to the observable the current view model holds, or to none.
                        updateRegistration(0, viewModelAchievement);


                        if (viewModelAchievement != null) {
                            // read viewModel.achievement.get()
                            viewModelAchievementGet = viewModelAchievement.get();
                        }


                        if (viewModelAchievementGet != null) {
                            // read viewModel.achievement.get().finish_number
                            viewModelAchievementGetFinish_number = viewModelAchievementGet.getFinish_number();
                            // read viewModel.achievement.get().chapter_name
                            viewModelAchievementGetChapter_name = viewModelAchievementGet.getChapter_name();
                            // read viewModel.achievement.get().card_url
                            viewModelAchievementGetCard_url = viewModelAchievementGet.getCard_url();
                            // read viewModel.achievement.get().rank_number
                            viewModelAchievementGetRank_number = viewModelAchievementGet.getRank_number();
                            // read viewModel.achievement.get().nickname
                            viewModelAchievementGetNickname = viewModelAchievementGet.getNickname();
                            // read viewModel.achievement.get().account_header
                            viewModelAchievementGetAccount_header = viewModelAchievementGet.getAccount_header();
                        }
                }


                // Mask 0x1a covers the loading bit 0x2, the view model 0x8 or the full rebind
                // 0x10. A null view model or loading field leaves viewModelLoadingGet false, so
                // the loading view becomes GONE.
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.loading
                            viewModelLoading = viewModel.getLoading();
                        }
                        updateRegistration(1, viewModelLoading);


                        if (viewModelLoading != null) {
                            // read viewModel.loading.get()
                            viewModelLoadingGet = viewModelLoading.get();
                        }
                    if((dirtyFlags & 0x1aL) != 0) {
                        if(viewModelLoadingGet) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                        // read viewModel.loading.get() ? View.VISIBLE : View.GONE
                        viewModelLoadingGetValueViewVISIBLEViewGONE = ((viewModelLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }


                // This mirrors the loading case for showError with mask 0x1c: true gives VISIBLE,
                // and false or any null step gives GONE.
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showError
                            viewModelShowError = viewModel.getShowError();
                        }
                        updateRegistration(2, viewModelShowError);


                        if (viewModelShowError != null) {
                            // read viewModel.showError.get()
                            viewModelShowErrorGet = viewModelShowError.get();
                        }
                    if((dirtyFlags & 0x1cL) != 0) {
                        if(viewModelShowErrorGet) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                        // read viewModel.showError.get() ? View.VISIBLE : View.GONE
                        viewModelShowErrorGetViewVISIBLEViewGONE = ((viewModelShowErrorGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // View updates run after all reads, and each group is guarded by the same mask that
        // computed its values. Example: a showError change alone leaves dirtyFlags at 0x4. Since
        // 0x4 & 0x19 and 0x4 & 0x1a are 0, only the error view below is touched.
        if ((dirtyFlags & 0x19L) != 0) {

            // imageView shows the bean's card_url and avatarImage its account_header, both through
            // the app's loadDraweeUrl adapter.
            com.fennovo.starclass.image.BindingAdapters.loadDraweeUrl(this.imageView, viewModelAchievementGetCard_url);
            com.fennovo.starclass.image.BindingAdapters.loadDraweeUrl(this.avatarImage, viewModelAchievementGetAccount_header);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, viewModelAchievementGetNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chapterNameText, viewModelAchievementGetChapter_name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rankNumberText, viewModelAchievementGetRank_number);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.finishNumberText, viewModelAchievementGetFinish_number);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.loadingView.setVisibility(viewModelLoadingGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.errorView.setVisibility(viewModelShowErrorGetViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
