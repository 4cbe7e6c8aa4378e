/*
 * Binds the template-adding screen's views to an SkAccountTemplateAddViewModel and routes its taps
 * to an AutoTallyAddView presenter. Ten observables on the view model are registered under local
 * ids 0 to 9. A change to one sets a single bit in mDirtyFlags, and executeBindings then re-reads
 * and re-applies only the expressions whose mask holds that bit, the view model bit or the
 * full-rebind bit. Three edit texts also flow the other way: inverse listeners copy typed text
 * into the matching observable fields. Seven click listeners all call back into one switch, which
 * reads the presenter at tap time, and the flags are read and written under the object's lock.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennovo.invoice.helper.R;

/**
 * Implementing ClickCallback lets this binding be the callback of its own seven
 * PositionClickListener instances, so every tap on a bound container arrives in
 * _internalCallbackOnClick.
 */
public class SkTemplateAddActivityBindingImpl extends SkTemplateAddActivityBinding implements com.fennovo.jizhang.click.PositionClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because this layout binds no included layouts.
        sIncludes = null;
        // Twelve views that carry no binding expression are located by id into slots 15 to 26 of
        // the 27-slot array. Slots 0 to 14 hold the views with expressions, which mapBindings
        // finds by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cancelBtn, 15);
        sViewsWithIds.put(R.id.rightTitleBtn, 16);
        sViewsWithIds.put(R.id.toolBarTitle, 17);
        sViewsWithIds.put(R.id.typeGroup, 18);
        sViewsWithIds.put(R.id.categoryIcon, 19);
        sViewsWithIds.put(R.id.categoryTitle, 20);
        sViewsWithIds.put(R.id.timeTitle, 21);
        sViewsWithIds.put(R.id.tallyTitle, 22);
        sViewsWithIds.put(R.id.line, 23);
        sViewsWithIds.put(R.id.keyboard, 24);
        sViewsWithIds.put(R.id.panel, 25);
        sViewsWithIds.put(R.id.recommendMarkList, 26);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1, 3, 5, 8, 10, 12 and 14 receive the click listeners in a full rebind.
     * mboundView5 and mboundView14 also have their visibility driven by the view model.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView10;
    @NonNull
    private final android.widget.FrameLayout mboundView12;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    @NonNull
    private final android.widget.FrameLayout mboundView5;
    /**
     * Shown while viewModel.assetsIdVisible is true and hidden otherwise, so it is always the
     * opposite of assetsIdView.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.FrameLayout mboundView8;
    // two-way bindings of the edit texts back into the view model
    private androidx.databinding.InverseBindingListener amountWatcher = new androidx.databinding.InverseBindingListener() {
        // Called as amountEdit's text changes; copies the text into viewModel.amount. With no view
        // model, or a null amount field, the typed text is stored nowhere and stays only in the
        // view until a rebind that touches amount writes the model value over it.
        @Override
        public void onChange() {
            // Inverse of viewModel.amount.get()
            //         is viewModel.amount.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(amountEdit);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.fennovo.jizhang.module.template.add.SkAccountTemplateAddViewModel viewModel = mViewModel;
            // viewModel.amount
            androidx.databinding.ObservableField<java.lang.String> viewModelAmount = null;
            // viewModel.amount != null
            boolean viewModelAmountJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAmount = viewModel.getAmount();

                viewModelAmountJavaLangObjectNull = (viewModelAmount) != (null);
                if (viewModelAmountJavaLangObjectNull) {




                    // Setting the field notifies local field 6, which sets bit 0x40 and schedules
                    // a rebind that writes the same text back to amountEdit.
                    // TextViewBindingAdapter.setText leaves the view alone when the text is
                    // unchanged, so this round trip does not loop or move the cursor.
                    viewModelAmount.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern as amountWatcher, for templateNameEdit and viewModel.templateName; a stored
     * value comes back through local field 4 and bit 0x10.
     */
    private androidx.databinding.InverseBindingListener templateNameWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.templateName.get()
            //         is viewModel.templateName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(templateNameEdit);
            // viewModel.templateName
            androidx.databinding.ObservableField<java.lang.String> viewModelTemplateName = null;
            // viewModel
            com.fennovo.jizhang.module.template.add.SkAccountTemplateAddViewModel viewModel = mViewModel;
            // viewModel.templateName != null
            boolean viewModelTemplateNameJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTemplateName = viewModel.getTemplateName();

                viewModelTemplateNameJavaLangObjectNull = (viewModelTemplateName) != (null);
                if (viewModelTemplateNameJavaLangObjectNull) {




                    viewModelTemplateName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for remarkEdit and viewModel.remark, which comes back through local field 7 and
     * bit 0x80.
     */
    private androidx.databinding.InverseBindingListener remarkWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.remark.get()
            //         is viewModel.remark.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(remarkEdit);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.fennovo.jizhang.module.template.add.SkAccountTemplateAddViewModel viewModel = mViewModel;
            // viewModel.remark != null
            boolean viewModelRemarkJavaLangObjectNull = false;
            // viewModel.remark
            androidx.databinding.ObservableField<java.lang.String> viewModelRemark = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelRemark = viewModel.getRemark();

                viewModelRemarkJavaLangObjectNull = (viewModelRemark) != (null);
                if (viewModelRemarkJavaLangObjectNull) {




                    viewModelRemark.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    /**
     * Each callback field holds a PositionClickListener created once in the constructor with this
     * binding and a number. The number picks which case of _internalCallbackOnClick handles the
     * tap.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public SkTemplateAddActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 27-slot array, indices 0 to 26, which reaches the highest slot used
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the mapped array and passes the views in the slots the parent binding keeps to its
     * constructor; the remaining bound containers are kept here as mboundView fields.
     */
    private SkTemplateAddActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the local field count: one slot per observable registered with ids 0 to 9 in
        // executeBindings and handled by onFieldChange.
        super(bindingComponent, root, 10
            , (android.view.View) bindings[23]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[19]
            , (android.widget.EditText) bindings[2]
            , (cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout) bindings[26]
            , (com.fennovo.jizhang.module.recommendremark.RecommendMarkListView) bindings[25]
            , (android.view.View) bindings[24]
            , (android.widget.EditText) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            );
        // Clearing the tags that mapBindings used to locate the bound views leaves each view's tag
        // free for other use.
        this.amountEdit.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.FrameLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.FrameLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.FrameLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.templateNameEdit.setTag(null);
        this.remarkEdit.setTag(null);
        this.assetsIdView.setTag(null);
        this.categoryView.setTag(null);
        this.labelView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback13 = new com.fennovo.jizhang.click.PositionClickListener(this, 7);
        // The numbers and views pair up in executeBindings. For example, mCallback10 carries 6 and
        // is set on mboundView12, so a tap there reaches case 6 and calls hideLoading. mCallback11
        // carries 1, sits on mboundView1 and leads to showTimePicker.
        mCallback10 = new com.fennovo.jizhang.click.PositionClickListener(this, 6);
        mCallback11 = new com.fennovo.jizhang.click.PositionClickListener(this, 1);
        mCallback8 = new com.fennovo.jizhang.click.PositionClickListener(this, 2);
        mCallback9 = new com.fennovo.jizhang.click.PositionClickListener(this, 3);
        mCallback6 = new com.fennovo.jizhang.click.PositionClickListener(this, 5);
        mCallback7 = new com.fennovo.jizhang.click.PositionClickListener(this, 4);
        // Overwrites the all-ones initial flag value with only the full-rebind bit and schedules
        // the first pass. That pass evaluates every expression and attaches the watchers and click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so any pending bits are replaced. Nothing is lost,
                // because every mask tested in executeBindings includes 0x1000.
                mDirtyFlags = 0x1000L;
        }
        // requestRebind schedules executeBindings instead of running it inline, so several
        // invalidations before the next frame share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the presenter bit 0x400, even though that bit changes
            // no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 17 goes to the presenter setter and 26 to the view model setter; a value of
        // the wrong type throws in the cast.
        if (17 == variableId) {
            setAutoTallyPresenter((com.fennovo.jizhang.module.autotally.add.AutoTallyAddView) variable);
        }
        else if (26 == variableId) {
            setViewModel((com.fennovo.jizhang.module.template.add.SkAccountTemplateAddViewModel) variable);
        }
        else {
            // Any other id returns false, telling the caller the variable does not belong to this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAutoTallyPresenter(@Nullable com.fennovo.jizhang.module.autotally.add.AutoTallyAddView AutoTallyPresenter) {
        // Bit 0x400 lies outside the 0x1bff mask in executeBindings, so the rebind this requests
        // updates no views. The click switch reads mAutoTallyPresenter on each tap, so a new
        // presenter takes effect at the next tap.
        this.mAutoTallyPresenter = AutoTallyPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.fennovo.jizhang.module.template.add.SkAccountTemplateAddViewModel ViewModel) {
        // Bit 0x800 is in the mask of all ten observables, so the next pass re-reads each one from
        // the new view model and moves every registration to it. Passing null drops them all and
        // resets texts to null and visibilities to their defaults.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each local field id back to the observable registered under it in executeBindings.
        // The casts hold because each id is registered with only that one observable.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAssetsEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelLoadingFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelLabelText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelCategoryText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelTemplateName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelTagFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelRemark((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelCategoryDisplayFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelAssetsIdVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAssetsEnabled(androidx.databinding.ObservableBoolean ViewModelAssetsEnabled, int fieldId) {
        // Field id 0 marks a change of the whole observable, which is what set() on an
        // ObservableBoolean or ObservableField reports. Any other id returns false and schedules
        // no rebind; the nine helpers below all work this way.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingFlag(androidx.databinding.ObservableBoolean ViewModelLoadingFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLabelText(androidx.databinding.ObservableField<java.lang.String> ViewModelLabelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCategoryText(androidx.databinding.ObservableField<java.lang.String> ViewModelCategoryText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTemplateName(androidx.databinding.ObservableField<java.lang.String> ViewModelTemplateName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTagFlag(androidx.databinding.ObservableBoolean ViewModelTagFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAmount(androidx.databinding.ObservableField<java.lang.String> ViewModelAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRemark(androidx.databinding.ObservableField<java.lang.String> ViewModelRemark, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCategoryDisplayFlag(androidx.databinding.ObservableBoolean ViewModelCategoryDisplayFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAssetsIdVisible(androidx.databinding.ObservableBoolean ViewModelAssetsIdVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a change arriving during this pass
        // sets fresh bits and schedules another pass, instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        com.fennovo.jizhang.module.template.add.SkAccountTemplateAddViewModel viewModel = mViewModel;
        // viewModel.assetsEnabled
        androidx.databinding.ObservableBoolean viewModelAssetsEnabled = null;
        // viewModel.assetsEnabled.get()
        boolean viewModelAssetsEnabledGet = false;
        // viewModel.assetsEnabled.get() ? 0 : 8
        int viewModelAssetsEnabledGetBooleanViewVISIBLEViewGONE = 0;
        // viewModel.loadingFlag
        androidx.databinding.ObservableBoolean viewModelLoadingFlag = null;
        // viewModel.loadingFlag.get()
        boolean viewModelLoadingFlagGet = false;
        // viewModel.loadingFlag.get() ? 0 : 8
        int viewModelLoadingFlagGetBooleanViewVISIBLEViewGONE = 0;
        // viewModel.labelText
        androidx.databinding.ObservableField<java.lang.String> viewModelLabelText = null;
        // viewModel.labelText.get()
        java.lang.String viewModelLabelTextGet = null;
        // viewModel.categoryText
        androidx.databinding.ObservableField<java.lang.String> viewModelCategoryText = null;
        // viewModel.categoryText.get()
        java.lang.String viewModelCategoryTextGet = null;
        // viewModel.templateName
        androidx.databinding.ObservableField<java.lang.String> viewModelTemplateName = null;
        // viewModel.templateName.get()
        java.lang.String viewModelTemplateNameGet = null;
        // viewModel.tagFlag
        androidx.databinding.ObservableBoolean viewModelTagFlag = null;
        // viewModel.tagFlag.get()
        boolean viewModelTagFlagGet = false;
        // viewModel.amount
        androidx.databinding.ObservableField<java.lang.String> viewModelAmount = null;
        // viewModel.amount.get()
        java.lang.String viewModelAmountGet = null;
        // viewModel.remark
        androidx.databinding.ObservableField<java.lang.String> viewModelRemark = null;
        // viewModel.remark.get()
        java.lang.String viewModelRemarkGet = null;
        // viewModel.categoryDisplayFlag
        androidx.databinding.ObservableBoolean viewModelCategoryDisplayFlag = null;
        // viewModel.categoryDisplayFlag.get()
        boolean viewModelCategoryDisplayFlagGet = false;
        // viewModel.assetsIdVisible
        androidx.databinding.ObservableBoolean viewModelAssetsIdVisible = null;
        // viewModel.assetsIdVisible.get()
        boolean viewModelAssetsIdVisibleGet = false;
        // viewModel.assetsIdVisible.get() ? 0 : 8
        int viewModelAssetsIdVisibleGetBooleanViewVISIBLEViewGONE = 0;
        // viewModel.assetsIdVisible.get() ? 8 : 0
        int viewModelAssetsIdVisibleGetBooleanViewGONEViewVISIBLE = 0;

        // 0x1bff covers the ten observable bits, the view model bit 0x800 and the full-rebind bit
        // 0x1000, leaving out only the presenter bit 0x400. A pass triggered by
        // setAutoTallyPresenter alone therefore skips this block and every later check.
        if ((dirtyFlags & 0x1bffL) != 0) {


            // Each observable's block uses the same mask shape: its own bit plus 0x800 and 0x1000.
            // Example: viewModel.assetsEnabled changes and bit 0x1 is set, so 0x1801 matches here
            // and again for mboundView5, while 0x1802 and the other masks stay false.
            if ((dirtyFlags & 0x1801L) != 0) {

                if (viewModel != null) {
                    // read viewModel.assetsEnabled
                    viewModelAssetsEnabled = viewModel.getAssetsEnabled();
                }
                // Registers under local id 0 so later set() calls reach onFieldChange case 0. A
                // null observable removes the previous registration, so a replaced view model
                // stops driving this binding.
                updateRegistration(0, viewModelAssetsEnabled);


                // A null view model or observable leaves the value false, which hides mboundView5.
                if (viewModelAssetsEnabled != null) {
                    // read viewModel.assetsEnabled.get()
                    viewModelAssetsEnabledGet = viewModelAssetsEnabled.get();
                }
                if((dirtyFlags & 0x1801L) != 0) {
                    if(viewModelAssetsEnabledGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                // read viewModel.assetsEnabled.get() ? View.VISIBLE : View.GONE
                viewModelAssetsEnabledGetBooleanViewVISIBLEViewGONE = ((viewModelAssetsEnabledGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x1802L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loadingFlag
                    viewModelLoadingFlag = viewModel.getLoadingFlag();
                }
                // Local id 1. With no view model the value stays false and mboundView14 is hidden.
                updateRegistration(1, viewModelLoadingFlag);


                if (viewModelLoadingFlag != null) {
                    // read viewModel.loadingFlag.get()
                    viewModelLoadingFlagGet = viewModelLoadingFlag.get();
                }
                if((dirtyFlags & 0x1802L) != 0) {
                    if(viewModelLoadingFlagGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                // read viewModel.loadingFlag.get() ? View.VISIBLE : View.GONE
                viewModelLoadingFlagGetBooleanViewVISIBLEViewGONE = ((viewModelLoadingFlagGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x1804L) != 0) {

                if (viewModel != null) {
                    // read viewModel.labelText
                    viewModelLabelText = viewModel.getLabelText();
                }
                // The string blocks follow one form: register, then read. The value stays null
                // when the view model or field is null, and null is then what setText receives.
                updateRegistration(2, viewModelLabelText);


                if (viewModelLabelText != null) {
                    // read viewModel.labelText.get()
                    viewModelLabelTextGet = viewModelLabelText.get();
                }
            }
            if ((dirtyFlags & 0x1808L) != 0) {

                if (viewModel != null) {
                    // read viewModel.categoryText
                    viewModelCategoryText = viewModel.getCategoryText();
                }
                updateRegistration(3, viewModelCategoryText);


                if (viewModelCategoryText != null) {
                    // read viewModel.categoryText.get()
                    viewModelCategoryTextGet = viewModelCategoryText.get();
                }
            }
            if ((dirtyFlags & 0x1810L) != 0) {

                if (viewModel != null) {
                    // read viewModel.templateName
                    viewModelTemplateName = viewModel.getTemplateName();
                }
                updateRegistration(4, viewModelTemplateName);


                if (viewModelTemplateName != null) {
                    // read viewModel.templateName.get()
                    viewModelTemplateNameGet = viewModelTemplateName.get();
                }
            }
            if ((dirtyFlags & 0x1820L) != 0) {

                if (viewModel != null) {
                    // read viewModel.tagFlag
                    viewModelTagFlag = viewModel.getTagFlag();
                }
                updateRegistration(5, viewModelTagFlag);


                if (viewModelTagFlag != null) {
                    // read viewModel.tagFlag.get()
                    viewModelTagFlagGet = viewModelTagFlag.get();
                }
            }
            if ((dirtyFlags & 0x1840L) != 0) {

                if (viewModel != null) {
                    // read viewModel.amount
                    viewModelAmount = viewModel.getAmount();
                }
                updateRegistration(6, viewModelAmount);


                if (viewModelAmount != null) {
                    // read viewModel.amount.get()
                    viewModelAmountGet = viewModelAmount.get();
                }
            }
            if ((dirtyFlags & 0x1880L) != 0) {

                if (viewModel != null) {
                    // read viewModel.remark
                    viewModelRemark = viewModel.getRemark();
                }
                updateRegistration(7, viewModelRemark);


                if (viewModelRemark != null) {
                    // read viewModel.remark.get()
                    viewModelRemarkGet = viewModelRemark.get();
                }
            }
            if ((dirtyFlags & 0x1900L) != 0) {

                if (viewModel != null) {
                    // read viewModel.categoryDisplayFlag
                    viewModelCategoryDisplayFlag = viewModel.getCategoryDisplayFlag();
                }
                updateRegistration(8, viewModelCategoryDisplayFlag);


                if (viewModelCategoryDisplayFlag != null) {
                    // read viewModel.categoryDisplayFlag.get()
                    viewModelCategoryDisplayFlagGet = viewModelCategoryDisplayFlag.get();
                }
            }
            // One read feeds two opposite visibilities. True shows mboundView6 and hides
            // assetsIdView, and false does the reverse, so after a pass exactly one of the two is
            // visible.
            if ((dirtyFlags & 0x1a00L) != 0) {

                if (viewModel != null) {
                    // read viewModel.assetsIdVisible
                    viewModelAssetsIdVisible = viewModel.getAssetsIdVisible();
                }
                updateRegistration(9, viewModelAssetsIdVisible);


                if (viewModelAssetsIdVisible != null) {
                    // read viewModel.assetsIdVisible.get()
                    viewModelAssetsIdVisibleGet = viewModelAssetsIdVisible.get();
                }
                if((dirtyFlags & 0x1a00L) != 0) {
                    if(viewModelAssetsIdVisibleGet) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                }


                // read viewModel.assetsIdVisible.get() ? View.VISIBLE : View.GONE
                viewModelAssetsIdVisibleGetBooleanViewVISIBLEViewGONE = ((viewModelAssetsIdVisibleGet) ? (View.VISIBLE) : (View.GONE));
                // read viewModel.assetsIdVisible.get() ? View.GONE : View.VISIBLE
                viewModelAssetsIdVisibleGetBooleanViewGONEViewVISIBLE = ((viewModelAssetsIdVisibleGet) ? (View.GONE) : (View.VISIBLE));
            }
        }
        // amountEdit's text is rewritten only when bit 0x40, 0x800 or 0x1000 is set. A change to
        // remark alone, bit 0x80, leaves it untouched.
        if ((dirtyFlags & 0x1840L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountEdit, viewModelAmountGet);
        }
        // Listeners and watchers are attached only on a full rebind, not on setViewModel. This is
        // enough because the watchers read mViewModel at each change and the click switch reads
        // the presenter at each tap.
        if ((dirtyFlags & 0x1000L) != 0) {

            // The three null slots add no other text callbacks; only amountWatcher is invoked as
            // the text changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.amountEdit, null, null, null, amountWatcher);
            this.mboundView1.setOnClickListener(mCallback11);
            this.mboundView10.setOnClickListener(mCallback6);
            this.mboundView12.setOnClickListener(mCallback10);
            this.mboundView14.setOnClickListener(mCallback13);
            this.mboundView3.setOnClickListener(mCallback8);
            this.mboundView5.setOnClickListener(mCallback9);
            this.mboundView8.setOnClickListener(mCallback7);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.templateNameEdit, null, null, null, templateNameWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.remarkEdit, null, null, null, remarkWatcher);
        }
        // mboundView14 is visible only while loadingFlag is true; a tap on it reaches case 7.
        if ((dirtyFlags & 0x1802L) != 0) {

            this.mboundView14.setVisibility(viewModelLoadingFlagGetBooleanViewVISIBLEViewGONE);
        }
        // mboundView5 follows assetsEnabled. While it is gone, tapping cannot reach case 3 and
        // showAddForm.
        if ((dirtyFlags & 0x1801L) != 0) {

            this.mboundView5.setVisibility(viewModelAssetsEnabledGetBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            this.mboundView6.setVisibility(viewModelAssetsIdVisibleGetBooleanViewVISIBLEViewGONE);
            this.assetsIdView.setVisibility(viewModelAssetsIdVisibleGetBooleanViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.templateNameEdit, viewModelTemplateNameGet);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remarkEdit, viewModelRemarkGet);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            // categoryView is given categoryDisplayFlag through AutoTallyBindings.bindItemSelected
            // and, in the next step, categoryText as its text. The two are refreshed
            // independently, on bits 0x100 and 0x8.
            com.fennovo.jizhang.module.autotally.add.AutoTallyBindings.bindItemSelected(this.categoryView, viewModelCategoryDisplayFlagGet);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryView, viewModelCategoryTextGet);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            // labelView pairs the same way: tagFlag through bindItemSelected on bit 0x20, and
            // labelText as its text on bit 0x4.
            com.fennovo.jizhang.module.autotally.add.AutoTallyBindings.bindItemSelected(this.labelView, viewModelTagFlagGet);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, viewModelLabelTextGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // androidType != null
        boolean androidTypeJavaLangObjectNull = false;
        // androidType
        com.fennovo.jizhang.module.autotally.add.AutoTallyAddView androidType = mAutoTallyPresenter;
        // androidType != null
        boolean androidTypeJavaLangObjectNull1 = false;
        // androidType != null
        boolean androidTypeJavaLangObjectNull2 = false;


        // Each case re-reads mAutoTallyPresenter and does nothing when it is null, so taps before
        // a presenter is set are dropped. Numbers outside 1 to 7 match no case.
        switch(sourceId) {
            // Number 2, from mCallback8 on mboundView3.
            case 2: {
                // androidType
                androidType = mAutoTallyPresenter;
                // androidType != null
                androidTypeJavaLangObjectNull1 = (androidType) != (null);
                if (androidTypeJavaLangObjectNull1) {



                    androidType.showCategoryPicker();
                }
                break;
            }
            // Number 6, from mCallback10 on mboundView12.
            case 6: {
                // androidType
                androidType = mAutoTallyPresenter;
                // androidType != null
                androidTypeJavaLangObjectNull = (androidType) != (null);
                if (androidTypeJavaLangObjectNull) {



                    androidType.hideLoading();
                }
                break;
            }
            // Number 4, from mCallback7 on mboundView8.
            case 4: {
                // androidType
                androidType = mAutoTallyPresenter;
                // androidType != null
                androidTypeJavaLangObjectNull2 = (androidType) != (null);
                if (androidTypeJavaLangObjectNull2) {



                    androidType.showAddError();
                }
                break;
            }
            // Number 5, from mCallback6 on mboundView10.
            case 5: {
                // androidType
                androidType = mAutoTallyPresenter;
                // androidType != null
                androidTypeJavaLangObjectNull = (androidType) != (null);
                if (androidTypeJavaLangObjectNull) {



                    androidType.showRepeatPicker();
                }
                break;
            }
            // Number 7, from mCallback13 on mboundView14, which is visible only while loadingFlag
            // is true.
            case 7: {
                // androidType
                androidType = mAutoTallyPresenter;
                // androidType != null
                androidTypeJavaLangObjectNull1 = (androidType) != (null);
                if (androidTypeJavaLangObjectNull1) {



                    androidType.hideAddForm();
                }
                break;
            }
            // Number 3, from mCallback9 on mboundView5, which is visible only while assetsEnabled
            // is true.
            case 3: {
                // androidType
                androidType = mAutoTallyPresenter;
                // androidType != null
                androidTypeJavaLangObjectNull2 = (androidType) != (null);
                if (androidTypeJavaLangObjectNull2) {



                    androidType.showAddForm();
                }
                break;
            }
            // Number 1, from mCallback11 on mboundView1.
            case 1: {
                // androidType
                androidType = mAutoTallyPresenter;
                // androidType != null
                androidTypeJavaLangObjectNull = (androidType) != (null);
                if (androidTypeJavaLangObjectNull) {



                    androidType.showTimePicker();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.assetsEnabled
        flag 1 (0x2L): viewModel.loadingFlag
        flag 2 (0x4L): viewModel.labelText
        flag 3 (0x8L): viewModel.categoryText
        flag 4 (0x10L): viewModel.templateName
        flag 5 (0x20L): viewModel.tagFlag
        flag 6 (0x40L): viewModel.amount
        flag 7 (0x80L): viewModel.remark
        flag 8 (0x100L): viewModel.categoryDisplayFlag
        flag 9 (0x200L): viewModel.assetsIdVisible
        flag 10 (0x400L): autoTallyPresenter
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): null
        flag 13 (0x2000L): viewModel.assetsIdVisible.get() false
        flag 14 (0x4000L): viewModel.assetsIdVisible.get() true
        flag 15 (0x8000L): viewModel.assetsIdVisible.get() false
        flag 16 (0x10000L): viewModel.assetsIdVisible.get() true
        flag 17 (0x20000L): viewModel.loadingFlag.get() false
        flag 18 (0x40000L): viewModel.loadingFlag.get() true
        flag 19 (0x80000L): viewModel.assetsEnabled.get() false
        flag 20 (0x100000L): viewModel.assetsEnabled.get() true
    flag mapping end*/
}
