/*
 * Binds a ledger invite screen's views to a LedgerInviteViewModel. Three observable strings fill
 * the title, the invite code and the timer text. Three observable booleans set the visibility of
 * timerView, of tvGenerateInvitation and of a pair of views that always show opposite states.
 * setViewModel and the per-field handlers only set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits, re-reads and re-registers only the marked fields
 * and writes the matching views, while flag 6 (new view model) and flag 7 (full invalidation)
 * force every field to be read.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SkAppletLedgerInviteFragmentBindingImpl extends SkAppletLedgerInviteFragmentBinding {

    /**
     * No included layouts are bound here, so mapBindings is given null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These ids take slots 7 to 17 of the bindings array; slots 0 to 6 hold the root and the
        // bound views, whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fennovo.invoice.helper.R.id.frameLayout, 7);
        sViewsWithIds.put(com.fennovo.invoice.helper.R.id.leaderLayout, 8);
        sViewsWithIds.put(com.fennovo.invoice.helper.R.id.rg, 9);
        sViewsWithIds.put(com.fennovo.invoice.helper.R.id.ll_agreement, 10);
        sViewsWithIds.put(com.fennovo.invoice.helper.R.id.iv_agreement_select, 11);
        sViewsWithIds.put(com.fennovo.invoice.helper.R.id.readUserAgreement, 12);
        sViewsWithIds.put(com.fennovo.invoice.helper.R.id.in_main_title_bar, 13);
        sViewsWithIds.put(com.fennovo.invoice.helper.R.id.inLlMainPermission, 14);
        sViewsWithIds.put(com.fennovo.invoice.helper.R.id.view6, 15);
        sViewsWithIds.put(com.fennovo.invoice.helper.R.id.view7, 16);
        sViewsWithIds.put(com.fennovo.invoice.helper.R.id.view8, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView5;

    public SkAppletLedgerInviteFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the length of the bindings array, covering slots 0 to 17; the highest slot used
        // above is 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private SkAppletLedgerInviteFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observables watched, matching updateRegistration ids 0 to 5 in
        // executeBindings. The casts reach the parent's fields by argument position, so the order
        // of the arguments decides which view each field holds.
        super(bindingComponent, root, 6
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[15]
            );
        // Clearing the tags that marked these views for lookup leaves each view's tag free once
        // the view is held in a field.
        this.mboundView1.setTag(null);
        // mboundView5 sits in slot 5 and is kept only in this class. It is the view whose
        // visibility is always the opposite of mboundView1's.
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6.setTag(null);
        this.timerView.setTag(null);
        this.llLeaderBorad.setTag(null);
        this.tvGenerateInvitation.setTag(null);
        this.tvTitle.setTag(null);
        // setRootTag links the root view back to this binding, and invalidateAll queues the first
        // full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned, not OR-ed, because flag 7 alone reaches every block. For
                // example, 0x80 & 0xd0 is nonzero, so codeVisible is read and timerView's
                // visibility is written.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one a handler set after the last pass, means a bind is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 26 is accepted and routed to setViewModel; any other id returns false.
        if (26 == variableId) {
            setViewModel((com.fennovo.jizhang.ledger.invite.LedgerInviteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.fennovo.jizhang.ledger.invite.LedgerInviteViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every field mask, so the next pass reads all six fields of the new model
            // and drops the listeners on the old one's observables.
            mDirtyFlags |= 0x40L;
        }
        // notifyPropertyChanged(26) tells listeners on this binding that its viewModel property
        // changed, before the rebind is requested.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: slot 0 is inviteCode, 1
        // timerVisible, 2 title, 3 timerText, 4 codeVisible and 5 generateVisible. The two lists
        // must stay in step, or a change would mark the wrong flag.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInviteCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTimerVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTimerText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelCodeVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelGenerateVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInviteCode(androidx.databinding.ObservableField<java.lang.String> ViewModelInviteCode, int fieldId) {
        // Only fieldId 0, a change of the whole observable, marks the flag. Returning true makes
        // the base class request a rebind, while other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimerVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelTimerVisible, int fieldId) {
        // A timerVisible change sets 0x2. That re-runs only the 0xc2 read block and the single
        // write that sets both mboundView1 and mboundView5.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimerText(androidx.databinding.ObservableField<java.lang.String> ViewModelTimerText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCodeVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelCodeVisible, int fieldId) {
        // A codeVisible change sets 0x10. That rewrites timerView's visibility but not its text,
        // which hangs on 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGenerateVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelGenerateVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed under the lock, so a change arriving mid-pass sets fresh
        // bits and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelInviteCode = null;
        java.lang.String viewModelTimerTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelInviteCodeGet = null;
        // A single read of mViewModel keeps the whole pass on one model.
        com.fennovo.jizhang.ledger.invite.LedgerInviteViewModel viewModel = mViewModel;
        int viewModelGenerateVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelTimerText = null;
        java.lang.String viewModelTitleGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelGenerateVisible = null;
        int viewModelTimerVisibleViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelCodeVisible = null;
        java.lang.Boolean viewModelCodeVisibleGet = null;
        java.lang.Boolean viewModelGenerateVisibleGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelTimerVisible = null;
        int viewModelTimerVisibleViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelTimerVisibleGet = null;
        int viewModelCodeVisibleViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelTimerVisibleGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCodeVisibleGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelGenerateVisibleGet = false;

        // 0xff covers flags 0 to 7. With none set, neither the reads nor the writes below run,
        // since both test subsets of those bits.
        if ((dirtyFlags & 0xffL) != 0) {


            // Each mask is the field's own bit plus 0x40 and 0x80. For example, an inviteCode
            // change sets 0x1: 0x1 & 0xc1 is nonzero, while 0x1 & 0xc4 is zero, so the title is
            // not re-read.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.inviteCode
                        viewModelInviteCode = viewModel.getInviteCode();
                    }
                    // Registering under slot 0 is what routes later inviteCode changes to case 0
                    // of onFieldChange.
                    updateRegistration(0, viewModelInviteCode);


                    if (viewModelInviteCode != null) {
                        // read viewModel.inviteCode.get()
                        viewModelInviteCodeGet = viewModelInviteCode.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.timerVisible
                        viewModelTimerVisible = viewModel.getTimerVisible();
                    }
                    updateRegistration(1, viewModelTimerVisible);


                    if (viewModelTimerVisible != null) {
                        // read viewModel.timerVisible.get()
                        viewModelTimerVisibleGet = viewModelTimerVisible.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.timerVisible.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelTimerVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTimerVisibleGet);
                // safeUnbox turns a missing Boolean into false. No viewModel therefore means
                // mboundView1 is GONE and mboundView5 is VISIBLE.
                if((dirtyFlags & 0xc2L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelTimerVisibleGet) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.timerVisible.get()) ? View.VISIBLE : View.GONE
                    viewModelTimerVisibleViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxViewModelTimerVisibleGet ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.timerVisible.get()) ? View.GONE : View.VISIBLE
                    viewModelTimerVisibleViewGONEViewVISIBLE = androidxDatabindingViewDataBindingSafeUnboxViewModelTimerVisibleGet ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // The title is re-read only on its own change, a new view model or a full
            // invalidation.
            if ((dirtyFlags & 0xc4L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    // Slot 2 must match case 2 in onFieldChange.
                    updateRegistration(2, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            // timerText is read separately from codeVisible, though both end up on timerView.
            if ((dirtyFlags & 0xc8L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.timerText
                        viewModelTimerText = viewModel.getTimerText();
                    }
                    // Slot 3 must match case 3 in onFieldChange.
                    updateRegistration(3, viewModelTimerText);


                    if (viewModelTimerText != null) {
                        // read viewModel.timerText.get()
                        viewModelTimerTextGet = viewModelTimerText.get();
                    }
            }
            // With no view model, or a null value, safeUnbox gives false and timerView becomes
            // GONE.
            if ((dirtyFlags & 0xd0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.codeVisible
                        viewModelCodeVisible = viewModel.getCodeVisible();
                    }
                    updateRegistration(4, viewModelCodeVisible);


                    if (viewModelCodeVisible != null) {
                        // read viewModel.codeVisible.get()
                        viewModelCodeVisibleGet = viewModelCodeVisible.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.codeVisible.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCodeVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCodeVisibleGet);
                if((dirtyFlags & 0xd0L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelCodeVisibleGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // For example, codeVisible true gives VISIBLE and false gives GONE.
                    viewModelCodeVisibleViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxViewModelCodeVisibleGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // With no view model, or a null value, tvGenerateInvitation becomes GONE.
            if ((dirtyFlags & 0xe0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.generateVisible
                        viewModelGenerateVisible = viewModel.getGenerateVisible();
                    }
                    updateRegistration(5, viewModelGenerateVisible);


                    if (viewModelGenerateVisible != null) {
                        // read viewModel.generateVisible.get()
                        viewModelGenerateVisibleGet = viewModelGenerateVisible.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.generateVisible.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelGenerateVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGenerateVisibleGet);
                if((dirtyFlags & 0xe0L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelGenerateVisibleGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // For example, generateVisible true gives VISIBLE and false gives GONE.
                    viewModelGenerateVisibleViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxViewModelGenerateVisibleGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // Both values come from the same boolean and are written together, so the two views always
        // show opposite states. For example, true gives VISIBLE to mboundView1 and GONE to
        // mboundView5.
        if ((dirtyFlags & 0xc2L) != 0) {

            this.mboundView1.setVisibility(viewModelTimerVisibleViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(viewModelTimerVisibleViewGONEViewVISIBLE);
        }
        // timerView's visibility and its text are written in separate blocks under separate masks,
        // so either can change without the other being rewritten.
        if ((dirtyFlags & 0xd0L) != 0) {

            this.timerView.setVisibility(viewModelCodeVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // viewModelTimerTextGet is null when there is no view model or no value, and it is
            // passed on to the adapter as it is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timerView, viewModelTimerTextGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The invite code string is written into llLeaderBorad.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.llLeaderBorad, viewModelInviteCodeGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // Each write uses the same mask as its read block, so a view is written only in a pass
            // that read its value and never from an unread default.
            this.tvGenerateInvitation.setVisibility(viewModelGenerateVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // The title text is written only when 0x4, 0x40 or 0x80 is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.inviteCode
        flag 1 (0x2L): viewModel.timerVisible
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): viewModel.timerText
        flag 4 (0x10L): viewModel.codeVisible
        flag 5 (0x20L): viewModel.generateVisible
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.timerVisible.get() ? 512L : 256L
        flag 9 (0x200L): viewModel.timerVisible.get() ? 512L : 256L
        flag 10 (0x400L): viewModel.timerVisible.get() ? 2048L : 1024L
        flag 11 (0x800L): viewModel.timerVisible.get() ? 2048L : 1024L
        flag 12 (0x1000L): viewModel.codeVisible.get() ? 8192L : 4096L
        flag 13 (0x2000L): viewModel.codeVisible.get() ? 8192L : 4096L
        flag 14 (0x4000L): viewModel.generateVisible.get() ? 32768L : 16384L
        flag 15 (0x8000L): viewModel.generateVisible.get() ? 32768L : 16384L
    flag mapping end*/
}
