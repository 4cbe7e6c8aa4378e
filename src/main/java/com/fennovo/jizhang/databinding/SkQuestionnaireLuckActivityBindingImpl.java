/*
 * Connects a lucky-draw questionnaire screen layout to a LuckyActivityViewModel and a
 * LuckyCallback. Each of twelve observable fields on the model gets a local field id and a dirty
 * bit. setViewModel, setActionHandler, invalidateAll and field changes set bits and request a
 * rebind. executeBindings then takes and clears the bits under the object lock, re-reads and
 * re-registers only the observables whose bits are set, and pushes text, visibility, drawables and
 * images to the views. Two click listeners carry source ids 1 and 2 into _internalCallbackOnClick,
 * which calls whatever action handler is set at click time.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.fennovo.jizhang.BR;
import com.fennovo.jizhang.R;

/**
 * Implements ClickCallback so the PositionClickListener objects built in the constructor can route
 * clicks back here by their position id.
 */
public class SkQuestionnaireLuckActivityBindingImpl extends SkQuestionnaireLuckActivityBinding implements com.fennovo.jizhang.click.PositionClickListener.ClickCallback {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the loading indicator is looked up by its id; mapBindings puts it at slot 15 of the
     * 16-slot array, while the other slots are filled from view tags that the constructor then
     * clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.loading, 15);
    }
    /**
     * Views kept privately rather than exposed through the base class; the root LinearLayout and
     * the AppBarLayout only have their tags cleared and are never written by the bindings.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout mboundView1;
    /**
     * Shows the same expireText string as resultText.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    /**
     * Shows buttonText and carries the second click listener, which leads to onWinRecordClick.
     */
    @NonNull
    private final android.widget.TextView primaryText;
    /**
     * Attached to resultImage; its position id 1 leads to onDrawClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback57;
    @Nullable
    private final android.view.View.OnClickListener mCallback58;

    public SkQuestionnaireLuckActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the slot array size, one more than the highest index used (15, the loading
        // indicator).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private SkQuestionnaireLuckActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of observable local fields, matching ids 0 to 11 in onFieldChange. The
        // array indices decide which layout view becomes each base-class field, so they have to
        // agree with the slots mapBindings filled.
        super(bindingComponent, root, 12
            , (com.wang.avi.AVLoadingIndicatorView) bindings[15]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (com.fennovo.jizhang.common.widget.SharkCommonLoadErrorView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            );
        // Clearing the lookup tags after the views are found leaves each view's tag free;
        // setRootTag below then ties this binding to the root view.
        this.contentLayout.setTag(null);
        this.introText.setTag(null);
        this.resultLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Slot 12 holds the second expireText view; slot 9 below holds primaryText.
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.primaryText = (android.widget.TextView) bindings[9];
        this.primaryText.setTag(null);
        this.errorView.setTag(null);
        this.resultTitle.setTag(null);
        this.resultText.setTag(null);
        this.resultImage.setTag(null);
        this.resultPhoto.setTag(null);
        this.actionLayout.setTag(null);
        this.actionText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback57 = new com.fennovo.jizhang.click.PositionClickListener(this, 1);
        mCallback58 = new com.fennovo.jizhang.click.PositionClickListener(this, 2);
        // Sets the full-rebind bit, so the first executeBindings reads every field and also
        // attaches both click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every mask tested in executeBindings includes 0x4000,
                // so this bit alone forces every block to run, and any partial bits already set
                // are superseded.
                mDirtyFlags = 0x4000L;
        }
        // Schedules executeBindings instead of running it now, so several invalidations before the
        // next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the setters use; any nonzero value counts, including the
            // 0x1000 bit that setActionHandler sets.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 17 and 26 are the BR ids for actionHandler and viewModel. Any other id leaves the
        // binding unchanged and returns false; an object of the wrong type fails at the cast.
        boolean variableSet = true;
        if (17 == variableId) {
            setActionHandler((com.fennovo.jizhang.module.questionnaire.lucky.LuckyCallback) variable);
        }
        else if (26 == variableId) {
            setViewModel((com.fennovo.jizhang.module.questionnaire.lucky.LuckyActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActionHandler(@Nullable com.fennovo.jizhang.module.questionnaire.lucky.LuckyCallback ActionHandler) {
        // The 0x1000 bit lies outside every mask in executeBindings, so no view is rewritten. The
        // new handler still takes effect because each click reads mActionHandler when it happens.
        this.mActionHandler = ActionHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        // Lets observers of this binding see that actionHandler (BR id 17) changed.
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.fennovo.jizhang.module.questionnaire.lucky.LuckyActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2000 is part of every view-model mask, so the next pass re-reads and re-registers
            // all twelve observables from the new model. With a null model every registration is
            // dropped and the views get null text and bitmap, GONE visibility and the no-gift
            // drawable.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. For example, a
        // change to the registered hasPrize ObservableBoolean arrives as id 9 and sets bit 0x200.
        // An unknown id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowSpinner((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelDrawPic((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsNotRedPacket((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelExpireText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelBitmap((androidx.databinding.ObservableField<android.graphics.Bitmap>) object, fieldId);
            case 5 :
                return onChangeViewModelButtonText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelIsRedPacket((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelDescDetail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelHasPrize((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelShowResult((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModelNoRecords((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowSpinner(androidx.databinding.ObservableBoolean ViewModelShowSpinner, int fieldId) {
        // Only a BR._all notification, which ObservableBoolean and ObservableField send when their
        // value is set, marks the bit. Returning true lets the base class schedule a rebind; any
        // other field id is ignored. The other eleven handlers below follow the same pattern, each
        // with its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDrawPic(androidx.databinding.ObservableField<java.lang.String> ViewModelDrawPic, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsNotRedPacket(androidx.databinding.ObservableBoolean ViewModelIsNotRedPacket, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExpireText(androidx.databinding.ObservableField<java.lang.String> ViewModelExpireText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBitmap(androidx.databinding.ObservableField<android.graphics.Bitmap> ViewModelBitmap, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x10 later routes the bitmap to resultPhoto through
                    // LuckyDrawBindingAdapter.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonText(androidx.databinding.ObservableField<java.lang.String> ViewModelButtonText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRedPacket(androidx.databinding.ObservableBoolean ViewModelIsRedPacket, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDate(androidx.databinding.ObservableField<java.lang.String> ViewModelDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescDetail(androidx.databinding.ObservableField<java.lang.String> ViewModelDescDetail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasPrize(androidx.databinding.ObservableBoolean ViewModelHasPrize, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowResult(androidx.databinding.ObservableBoolean ViewModelShowResult, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoRecords(androidx.databinding.ObservableBoolean ViewModelNoRecords, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags in one locked step. A change that arrives while views
            // are being updated then sets a fresh bit and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the model or an observable is null: null for values, false for
        // booleans and 0 for visibilities. 0 equals View.VISIBLE, but each visibility is
        // recomputed in the same block whenever its view is written.
        androidx.databinding.ObservableBoolean viewModelShowSpinner = null;
        boolean viewModelShowSpinnerGet = false;
        int viewModelShowSpinnerViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelDrawPic = null;
        java.lang.String viewModelDrawPicGet = null;
        androidx.databinding.ObservableBoolean viewModelIsNotRedPacket = null;
        boolean viewModelIsNotRedPacketGet = false;
        int viewModelIsNotRedPacketViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelExpireText = null;
        java.lang.String viewModelExpireTextGet = null;
        androidx.databinding.ObservableField<android.graphics.Bitmap> viewModelBitmap = null;
        android.graphics.Bitmap viewModelBitmapGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelButtonText = null;
        java.lang.String viewModelButtonTextGet = null;
        androidx.databinding.ObservableBoolean viewModelIsRedPacket = null;
        boolean viewModelIsRedPacketGet = false;
        int viewModelIsRedPacketViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelDate = null;
        java.lang.String viewModelDateGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDescDetail = null;
        java.lang.String viewModelDescDetailGet = null;
        androidx.databinding.ObservableBoolean viewModelHasPrize = null;
        boolean viewModelHasPrizeGet = false;
        android.graphics.drawable.Drawable viewModelHasPrizeResultImageAndroidDrawableIcResultHaveGiftResultImageAndroidDrawableIcResultNoGift = null;
        androidx.databinding.ObservableBoolean viewModelShowResult = null;
        boolean viewModelShowResultGet = false;
        int viewModelShowResultErrorViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelNoRecords = null;
        boolean viewModelNoRecordsGet = false;
        int viewModelNoRecordsActionTextViewVISIBLEViewGONE = 0;
        // The model is read once into a local, so every block in this pass sees the same instance
        // even if setViewModel runs meanwhile.
        com.fennovo.jizhang.module.questionnaire.lucky.LuckyActivityViewModel viewModel = mViewModel;

        // 0x6fff covers bits 0 to 11 plus the model bit 0x2000 and the full-rebind bit 0x4000. It
        // excludes 0x1000, so a pass caused only by setActionHandler skips every read.
        if ((dirtyFlags & 0x6fffL) != 0) {


            // Each block tests its own field bit together with 0x6000. A model swap or full rebind
            // therefore refreshes everything, while a lone showSpinner change (0x1) reads only
            // this field.
            if ((dirtyFlags & 0x6001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showSpinner
                        viewModelShowSpinner = viewModel.getShowSpinner();
                    }
                    // Registers the observable at slot 0, replacing any earlier one, so later
                    // changes reach onFieldChange with id 0; a null argument drops the
                    // registration.
                    updateRegistration(0, viewModelShowSpinner);

                    if (viewModelShowSpinner != null) {
                        viewModelShowSpinnerGet = viewModelShowSpinner.get();
                    }

                    if ((dirtyFlags & 0x6001L) != 0) {
                        if(viewModelShowSpinnerGet) {
                                // The branch bits set here and in the matching blocks below exist
                                // only in the local copy and vanish when the method returns.
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }
                    // Example: showSpinner true gives VISIBLE for contentLayout; false or a
                    // missing model gives GONE.
                    viewModelShowSpinnerViewVISIBLEViewGONE = ((viewModelShowSpinnerGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x6002L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.drawPic
                        viewModelDrawPic = viewModel.getDrawPic();
                    }
                    // Slot 1 keeps drawPic registered, so a new URL string sets bit 0x2 and
                    // refreshes resultPhoto.
                    updateRegistration(1, viewModelDrawPic);

                    if (viewModelDrawPic != null) {
                        viewModelDrawPicGet = viewModelDrawPic.get();
                    }
            }
            if ((dirtyFlags & 0x6004L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isNotRedPacket
                        viewModelIsNotRedPacket = viewModel.isNotRedPacket();
                    }
                    updateRegistration(2, viewModelIsNotRedPacket);

                    if (viewModelIsNotRedPacket != null) {
                        viewModelIsNotRedPacketGet = viewModelIsNotRedPacket.get();
                    }

                    if ((dirtyFlags & 0x6004L) != 0) {
                        if(viewModelIsNotRedPacketGet) {
                                dirtyFlags |= 0x1000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000L;
                        }
                    }
                    // isNotRedPacket and isRedPacket are separate observables. resultLayout and
                    // actionLayout each follow their own value, and nothing here forces the two to
                    // be opposite.
                    viewModelIsNotRedPacketViewVISIBLEViewGONE = ((viewModelIsNotRedPacketGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x6008L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.expireText
                        viewModelExpireText = viewModel.getExpireText();
                    }
                    updateRegistration(3, viewModelExpireText);

                    if (viewModelExpireText != null) {
                        viewModelExpireTextGet = viewModelExpireText.get();
                    }
            }
            if ((dirtyFlags & 0x6010L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.bitmap
                        viewModelBitmap = viewModel.getBitmap();
                    }
                    updateRegistration(4, viewModelBitmap);

                    if (viewModelBitmap != null) {
                        viewModelBitmapGet = viewModelBitmap.get();
                    }
            }
            if ((dirtyFlags & 0x6020L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.buttonText
                        viewModelButtonText = viewModel.getButtonText();
                    }
                    updateRegistration(5, viewModelButtonText);

                    if (viewModelButtonText != null) {
                        viewModelButtonTextGet = viewModelButtonText.get();
                    }
            }
            if ((dirtyFlags & 0x6040L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isRedPacket
                        viewModelIsRedPacket = viewModel.isRedPacket();
                    }
                    updateRegistration(6, viewModelIsRedPacket);

                    if (viewModelIsRedPacket != null) {
                        viewModelIsRedPacketGet = viewModelIsRedPacket.get();
                    }

                    if ((dirtyFlags & 0x6040L) != 0) {
                        if(viewModelIsRedPacketGet) {
                                dirtyFlags |= 0x4000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000L;
                        }
                    }
                    viewModelIsRedPacketViewVISIBLEViewGONE = ((viewModelIsRedPacketGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x6080L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.date
                        viewModelDate = viewModel.getDate();
                    }
                    updateRegistration(7, viewModelDate);

                    if (viewModelDate != null) {
                        viewModelDateGet = viewModelDate.get();
                    }
            }
            if ((dirtyFlags & 0x6100L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.descDetail
                        viewModelDescDetail = viewModel.getDescDetail();
                    }
                    updateRegistration(8, viewModelDescDetail);

                    if (viewModelDescDetail != null) {
                        viewModelDescDetailGet = viewModelDescDetail.get();
                    }
            }
            // hasPrize feeds no text; it only chooses which drawable resultImage shows.
            if ((dirtyFlags & 0x6200L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.hasPrize
                        viewModelHasPrize = viewModel.getHasPrize();
                    }
                    updateRegistration(9, viewModelHasPrize);

                    if (viewModelHasPrize != null) {
                        viewModelHasPrizeGet = viewModelHasPrize.get();
                    }

                    if ((dirtyFlags & 0x6200L) != 0) {
                        if(viewModelHasPrizeGet) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                    }
                    if((dirtyFlags & 0x6200L) != 0) {
                        if(viewModelHasPrizeGet) {
                                // The drawable is loaded through AppCompatResources with
                                // resultImage's context. A false value, including a missing model
                                // or observable, picks ic_result_no_gift.
                                viewModelHasPrizeResultImageAndroidDrawableIcResultHaveGiftResultImageAndroidDrawableIcResultNoGift = AppCompatResources.getDrawable(resultImage.getContext(), R.drawable.ic_result_have_gift);
                        }
                        else {
                                viewModelHasPrizeResultImageAndroidDrawableIcResultHaveGiftResultImageAndroidDrawableIcResultNoGift = AppCompatResources.getDrawable(resultImage.getContext(), R.drawable.ic_result_no_gift);
                        }
                    }
            }
            if ((dirtyFlags & 0x6400L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showResult
                        viewModelShowResult = viewModel.getShowResult();
                    }
                    updateRegistration(10, viewModelShowResult);

                    if (viewModelShowResult != null) {
                        viewModelShowResultGet = viewModelShowResult.get();
                    }

                    if ((dirtyFlags & 0x6400L) != 0) {
                        if(viewModelShowResultGet) {
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                        }
                    }
                    // showResult drives errorView's visibility: true shows it, false hides it.
                    viewModelShowResultErrorViewVISIBLEViewGONE = ((viewModelShowResultGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x6800L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.noRecords
                        viewModelNoRecords = viewModel.getNoRecords();
                    }
                    updateRegistration(11, viewModelNoRecords);

                    if (viewModelNoRecords != null) {
                        viewModelNoRecordsGet = viewModelNoRecords.get();
                    }

                    if ((dirtyFlags & 0x6800L) != 0) {
                        if(viewModelNoRecordsGet) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                    // noRecords true shows actionText; false or a missing model hides it.
                    viewModelNoRecordsActionTextViewVISIBLEViewGONE = ((viewModelNoRecordsGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // From here each view is written only when its field bit or a 0x6000 bit is set, so views
        // whose sources did not change are left untouched.
        if ((dirtyFlags & 0x6001L) != 0) {

            this.contentLayout.setVisibility(viewModelShowSpinnerViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.introText, viewModelDescDetailGet);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            this.resultLayout.setVisibility(viewModelIsNotRedPacketViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelExpireTextGet);
            // The same expireText string fills both mboundView12 and resultText; a null value goes
            // to both.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resultText, viewModelExpireTextGet);
        }
        // Listeners are attached only on a full rebind. The listener objects are final, so the
        // constructor's invalidateAll is enough to attach them, and each later invalidateAll sets
        // them again.
        if ((dirtyFlags & 0x4000L) != 0) {

            this.primaryText.setOnClickListener(mCallback58);
            this.resultImage.setOnClickListener(mCallback57);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, viewModelButtonTextGet);
        }
        if ((dirtyFlags & 0x6400L) != 0) {

            this.errorView.setVisibility(viewModelShowResultErrorViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resultTitle, viewModelDateGet);
            // The date string fills both resultTitle and footerText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, viewModelDateGet);
        }
        if ((dirtyFlags & 0x6200L) != 0) {

            // Receives the gift or no-gift drawable chosen above from hasPrize.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.resultImage, viewModelHasPrizeResultImageAndroidDrawableIcResultHaveGiftResultImageAndroidDrawableIcResultNoGift);
        }
        if ((dirtyFlags & 0x6010L) != 0) {

            // Both the bitmap and the drawPic string go to resultPhoto. When both bits are set, as
            // on a full rebind or model swap, setLuckyDrawBitmap runs first and setLuckyDrawImg
            // second.
            com.fennovo.jizhang.module.questionnaire.lucky.LuckyDrawBindingAdapter.setLuckyDrawBitmap(this.resultPhoto, viewModelBitmapGet);
        }
        if ((dirtyFlags & 0x6002L) != 0) {

            com.fennovo.jizhang.module.questionnaire.lucky.LuckyDrawBindingAdapter.setLuckyDrawImg(this.resultPhoto, viewModelDrawPicGet);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            // isRedPacket true shows actionLayout; false or a missing model gives GONE.
            this.actionLayout.setVisibility(viewModelIsRedPacketViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6800L) != 0) {

            this.actionText.setVisibility(viewModelNoRecordsActionTextViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.fennovo.jizhang.module.questionnaire.lucky.LuckyCallback actionHandler;
        // Position 1 comes from mCallback57 on resultImage and calls onDrawClick; 2 comes from
        // mCallback58 on primaryText and calls onWinRecordClick. The handler is read into a local
        // before the null check, so one value is used for both the check and the call. With no
        // handler the click does nothing, and other ids are ignored.
        switch (sourceId) {
            case 1: 
                actionHandler = mActionHandler;
                if(actionHandler != null) {
                    actionHandler.onDrawClick();
                }
                break;
            case 2: 
                actionHandler = mActionHandler;
                if(actionHandler != null) {
                    actionHandler.onWinRecordClick();
                }
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showSpinner
        flag 1 (0x2L): viewModel.drawPic
        flag 2 (0x4L): viewModel.isNotRedPacket
        flag 3 (0x8L): viewModel.expireText
        flag 4 (0x10L): viewModel.bitmap
        flag 5 (0x20L): viewModel.buttonText
        flag 6 (0x40L): viewModel.isRedPacket
        flag 7 (0x80L): viewModel.date
        flag 8 (0x100L): viewModel.descDetail
        flag 9 (0x200L): viewModel.hasPrize
        flag 10 (0x400L): viewModel.showResult
        flag 11 (0x800L): viewModel.noRecords
        flag 12 (0x1000L): actionHandler
        flag 13 (0x2000L): viewModel
        flag 14 (0x4000L): null
    flag mapping end*/
}
