/*
 * Connects the views of an auto-tally entry screen to an AutoTallyAddViewModel and to an
 * AutoTallyAddView action handler. Sixteen observable strings and booleans of the view model are
 * watched, and each change sets its own bit in a shared dirty mask. executeBindings snapshots that
 * mask, re-reads only the affected values and pushes text, visibility and selected state into the
 * views. Two text inputs write edits back into the view model through inverse listeners. Nine
 * clickable views go through numbered PositionClickListeners into _internalCallbackOnClick, which
 * calls the matching action method. Text watchers and click listeners are attached on the passes
 * that follow invalidateAll.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.click.PositionClickListener;
import com.fennovo.jizhang.module.autotally.add.AutoTallyAddView;
import com.fennovo.jizhang.module.autotally.add.AutoTallyAddViewModel;
import com.fennovo.jizhang.module.autotally.add.AutoTallyBindings;
import com.fennovo.jizhang.module.recommendremark.RecommendMarkListView;

/**
 * Implements PositionClickListener.ClickCallback so that this one object receives the numbered
 * clicks from all nine listeners it creates.
 */
public class SkAutoTallyAddActivityBindingImpl extends SkAutoTallyAddActivityBinding implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids occupy slots 19 to 29 of the 30-slot bindings array. Slots 0 to 18 hold
        // the remaining bound views, which the constructor picks out by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cancelBtn, 19);
        sViewsWithIds.put(R.id.rightTitleBtn, 20);
        sViewsWithIds.put(R.id.toolBarTitle, 21);
        sViewsWithIds.put(R.id.accountDropIcon, 22);
        sViewsWithIds.put(R.id.accountIcon, 23);
        sViewsWithIds.put(R.id.accountText, 24);
        sViewsWithIds.put(R.id.amountUnitText, 25);
        sViewsWithIds.put(R.id.categoryDivider, 26);
        sViewsWithIds.put(R.id.dDropDivider, 27);
        sViewsWithIds.put(R.id.picker, 28);
        sViewsWithIds.put(R.id.typeContainer, 29);
    }
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final FrameLayout typeFrame;
    @NonNull
    private final FrameLayout dateFrame;
    @NonNull
    private final FrameLayout accountFrame;
    @NonNull
    private final FrameLayout tagFrame;
    @NonNull
    private final TextView tagValueText;
    @NonNull
    private final FrameLayout reminderFrame;
    @NonNull
    private final TextView repeatText;
    @NonNull
    private final TextView saveText;
    @NonNull
    private final FrameLayout switchFrame;
    @NonNull
    private final LinearLayout extraLayout;
    @NonNull
    private final FrameLayout memberFrame;
    @NonNull
    private final FrameLayout categoryFrame;
    @NonNull
    private final TextView statusText;
    /**
     * Each callback is a PositionClickListener carrying the number in its name, and
     * _internalCallbackOnClick switches on that number. They are built once in the constructor and
     * attached in the full-refresh pass.
     */
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback9;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback4;
    // writes the edited remark back into the view model
    private InverseBindingListener noteInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs after each text change in remarkEdit, through the watcher attached in
            // executeBindings, and copies the current text into the remark field. A null view
            // model or a null remark field discards the edit.
            String remarkGet = TextViewBindingAdapter.getTextString(remarkEdit);
            AutoTallyAddViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelRemark = viewModel.getRemark();
                if (viewModelRemark != null) {
                    viewModelRemark.set(remarkGet);
                }
            }
        }
    };
    // writes the edited amount back into the view model
    private InverseBindingListener amountInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Mirrors noteInputListener for amountEdit: after each text change the string goes
            // into getAmountText, or is dropped when the view model or that field is null.
            String amountTextGet = TextViewBindingAdapter.getTextString(amountEdit);
            AutoTallyAddViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelAmountText = viewModel.getAmountText();
                if (viewModelAmountText != null) {
                    viewModelAmountText.set(amountTextGet);
                }
            }
        }
    };
    // pending-rebind flags; -1 until the first invalidateAll()
    private  long mDirtyFlags = -1L;


    public SkAutoTallyAddActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the number of slots mapBindings fills, which covers every index from 0 to 29 read
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private SkAutoTallyAddActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 16 tells the base class how many observable registrations this binding tracks, local ids
        // 0 to 15, matching the sixteen updateRegistration slots in executeBindings. The views
        // passed after it are stored by the base class.
        super(bindingComponent, root, 16
            , (View) bindings[26]
            , (EditText) bindings[11]
            , (TextView) bindings[25]
            , (SimpleDraweeView) bindings[23]
            , (TextView) bindings[24]
            , (FrameLayout) bindings[22]
            , (TextView) bindings[19]
            , (KPSwitchPanelLinearLayout) bindings[29]
            , (RecommendMarkListView) bindings[28]
            , (View) bindings[27]
            , (EditText) bindings[13]
            , (TextView) bindings[20]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[21]
            );
        // Clears the tags on bound views after mapBindings has used the layout's markers to locate
        // them.
        this.remarkEdit.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.typeFrame = (FrameLayout) bindings[1];
        this.typeFrame.setTag(null);
        this.dateFrame = (FrameLayout) bindings[10];
        this.dateFrame.setTag(null);
        this.accountFrame = (FrameLayout) bindings[12];
        this.accountFrame.setTag(null);
        this.tagFrame = (FrameLayout) bindings[14];
        this.tagFrame.setTag(null);
        this.tagValueText = (TextView) bindings[15];
        this.tagValueText.setTag(null);
        this.reminderFrame = (FrameLayout) bindings[16];
        this.reminderFrame.setTag(null);
        this.repeatText = (TextView) bindings[17];
        this.repeatText.setTag(null);
        this.saveText = (TextView) bindings[18];
        this.saveText.setTag(null);
        this.switchFrame = (FrameLayout) bindings[3];
        this.switchFrame.setTag(null);
        this.extraLayout = (LinearLayout) bindings[4];
        this.extraLayout.setTag(null);
        this.memberFrame = (FrameLayout) bindings[6];
        this.memberFrame.setTag(null);
        this.categoryFrame = (FrameLayout) bindings[8];
        this.categoryFrame.setTag(null);
        this.statusText = (TextView) bindings[9];
        this.statusText.setTag(null);
        this.amountEdit.setTag(null);
        this.collapsedView.setTag(null);
        this.extraItemText.setTag(null);
        this.typeText.setTag(null);
        setRootTag(root);
        // Each listener carries its own number, which comes back as sourceId in
        // _internalCallbackOnClick. Creating them here keeps one instance per view across all bind
        // passes.
        mCallback8 = new PositionClickListener(this, 8);
        mCallback3 = new PositionClickListener(this, 3);
        mCallback9 = new PositionClickListener(this, 9);
        mCallback6 = new PositionClickListener(this, 6);
        mCallback2 = new PositionClickListener(this, 2);
        mCallback5 = new PositionClickListener(this, 5);
        mCallback1 = new PositionClickListener(this, 1);
        mCallback7 = new PositionClickListener(this, 7);
        mCallback4 = new PositionClickListener(this, 4);
        // Guarantees that the first bind pass runs with the full-refresh bit set, so every value
        // is read and every listener attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40000 is the full-refresh bit. Every update mask tested in executeBindings
                // includes it; for example, 0x60001 is 0x40000 | 0x20000 | 0x1. This one bit
                // therefore re-reads each value and updates each view. Assigning it rather than
                // OR-ing it drops other bits, which it already covers.
                mDirtyFlags = 0x40000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked, and any nonzero bit means a bind pass is
            // still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 17 routes to setActions and id 26 to setViewModel. An object of the wrong
        // type for its id fails at the cast with ClassCastException. Any other id returns false,
        // so the caller knows the value was not taken.
        if (17 == variableId) {
            setActions((AutoTallyAddView) variable);
        }
        else if (26 == variableId) {
            setViewModel((AutoTallyAddViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActions(@Nullable AutoTallyAddView Actions) {
        this.mActions = Actions;
        synchronized(this) {
            // Sets bit 0x10000, which no update mask in executeBindings includes, so replacing the
            // actions object alone refreshes no view. Clicks still use the new object because
            // _internalCallbackOnClick reads mActions at click time.
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable AutoTallyAddViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20000 is part of every update mask. Swapping the view model therefore re-reads
            // all sixteen values and re-registers each observable against the new model, which
            // releases the listeners on the old one.
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(26);
        // notifyPropertyChanged tells observers of this binding that the variable changed, and
        // requestRebind then schedules executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings, and slot
        // n maps to dirty bit 1 << n. For example, slot 10 (the amount text) sets 0x400. Returning
        // true asks the base class to schedule a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onSwitchFrameVisibleChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onStatusTextChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onSaveTextVisibleChanged((ObservableBoolean) object, fieldId);
            case 3 :
                return onTypeTextChanged((ObservableField<String>) object, fieldId);
            case 4 :
                return onTagValueSelectedChanged((ObservableBoolean) object, fieldId);
            case 5 :
                return onTagValueChanged((ObservableField<String>) object, fieldId);
            case 6 :
                return onExtraItemTextChanged((ObservableField<String>) object, fieldId);
            case 7 :
                return onTypeSelectedChanged((ObservableBoolean) object, fieldId);
            case 8 :
                return onRemarkChanged((ObservableField<String>) object, fieldId);
            case 9 :
                return onStatusSelectedChanged((ObservableBoolean) object, fieldId);
            case 10 :
                return onAmountTextChanged((ObservableField<String>) object, fieldId);
            case 11 :
                return onRepeatTextChanged((ObservableField<String>) object, fieldId);
            case 12 :
                return onExtraItemSelectedChanged((ObservableBoolean) object, fieldId);
            case 13 :
                return onExpandChanged((ObservableBoolean) object, fieldId);
            case 14 :
                return onReminderFrameVisibleChanged((ObservableBoolean) object, fieldId);
            case 15 :
                return onRepeatSelectedChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onSwitchFrameVisibleChanged(ObservableBoolean ViewModelIsSwitchFrameVisible, int fieldId) {
        // fieldId 0 is the whole-object change that ObservableBoolean and ObservableField send
        // from set(). Only then is bit 0x1 marked and true returned. The fifteen handlers below
        // repeat this pattern, each with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onStatusTextChanged(ObservableField<String> ViewModelStatusText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSaveTextVisibleChanged(ObservableBoolean ViewModelIsSaveTextVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onTypeTextChanged(ObservableField<String> ViewModelTypeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onTagValueSelectedChanged(ObservableBoolean ViewModelIsTagValueSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onTagValueChanged(ObservableField<String> ViewModelTagValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onExtraItemTextChanged(ObservableField<String> ViewModelExtraItemText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onTypeSelectedChanged(ObservableBoolean ViewModelIsTypeSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onRemarkChanged(ObservableField<String> ViewModelRemark, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onStatusSelectedChanged(ObservableBoolean ViewModelIsStatusSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onAmountTextChanged(ObservableField<String> ViewModelAmountText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onRepeatTextChanged(ObservableField<String> ViewModelRepeatText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onExtraItemSelectedChanged(ObservableBoolean ViewModelIsExtraItemSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onExpandChanged(ObservableBoolean ViewModelIsExtraVisible, int fieldId) {
        // Handles slot 13, which holds the value from getHasAssetId, and marks 0x2000. That bit
        // drives both extraLayout and collapsedView.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onReminderFrameVisibleChanged(ObservableBoolean ViewModelIsReminderFrameVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onRepeatSelectedChanged(ObservableBoolean ViewModelIsRepeatSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the shared flags under the lock, so a change that arrives while the
        // views are being updated sets fresh bits and schedules another pass instead of being
        // lost. Bits 0x1 to 0x8000 are the sixteen observables, 0x10000 is the actions object,
        // 0x20000 the view model and 0x40000 the full refresh.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals keep their defaults when the view model or one of its fields is null. Text
        // is then cleared to null, and the visibility branches below resolve to View.GONE, or to
        // View.VISIBLE for collapsedView.
        String viewModelAmountText = null;
        boolean viewModelIsTypeSelected = false;
        int viewModelIsReminderFrameVisibleViewVISIBLEViewGONE = 0;
        String viewModelExtraItemText = null;
        boolean viewModelIsExtraItemSelected = false;
        String viewModelRemark = null;
        boolean viewModelIsStatusSelected = false;
        int viewModelIsExtraVisibleViewVISIBLEViewGONE = 0;
        int viewModelIsExtraVisibleViewGONEViewVISIBLE = 0;
        AutoTallyAddViewModel viewModel = mViewModel;
        int viewModelIsSwitchFrameVisibleViewVISIBLEViewGONE = 0;
        String viewModelStatusText = null;
        int viewModelIsSaveTextVisibleViewVISIBLEViewGONE = 0;
        String viewModelTypeText = null;
        boolean viewModelIsTagValueSelected = false;
        String viewModelTagValue = null;
        String viewModelRepeatText = null;
        boolean viewModelIsRepeatSelected = false;

        // 0x6ffff covers the sixteen observable bits, the view-model bit and the full-refresh bit.
        // The actions bit 0x10000 is left out because no view shows the actions object.
        if ((dirtyFlags & 0x6ffffL) != 0) {


            // Each block tests its own bit together with the view-model and full-refresh bits,
            // here 0x60001 for slot 0. The block fetches the observable, re-registers it under
            // that slot so later changes reach onFieldChange, and reads its current value.
            if ((dirtyFlags & 0x60001L) != 0) {
                ObservableBoolean viewModelIsSwitchFrameVisible = null;
                if (viewModel != null) {
                    viewModelIsSwitchFrameVisible = viewModel.getHasAssets();
                }
                // Runs even when the observable is null, so that an observable registered from an
                // earlier view model stops being watched.
                updateRegistration(0, viewModelIsSwitchFrameVisible);

                boolean viewModelIsSwitchFrameVisibleGet = false;
                if (viewModelIsSwitchFrameVisible != null) {
                    viewModelIsSwitchFrameVisibleGet = viewModelIsSwitchFrameVisible.get();
                }
                if((dirtyFlags & 0x60001L) != 0) {
                    if(viewModelIsSwitchFrameVisibleGet) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }

                // getHasAssets true shows switchFrame. False, or a null view model, hides it with
                // View.GONE.
                viewModelIsSwitchFrameVisibleViewVISIBLEViewGONE = ((viewModelIsSwitchFrameVisibleGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x60002L) != 0) {
                ObservableField<String> viewModelStatusText1 = null;
                if (viewModel != null) {
                    // Slot 1 follows getCycleText, whose string is shown in statusText.
                    viewModelStatusText1 = viewModel.getCycleText();
                }
                updateRegistration(1, viewModelStatusText1);

                if (viewModelStatusText1 != null) {
                    viewModelStatusText = viewModelStatusText1.get();
                }
            }
            if ((dirtyFlags & 0x60004L) != 0) {
                ObservableBoolean viewModelIsSaveTextVisible = null;
                if (viewModel != null) {
                    // Slot 2 follows getDeleteVisible, which decides whether saveText is VISIBLE
                    // or GONE.
                    viewModelIsSaveTextVisible = viewModel.getDeleteVisible();
                }
                updateRegistration(2, viewModelIsSaveTextVisible);

                boolean viewModelIsSaveTextVisibleGet = false;
                if (viewModelIsSaveTextVisible != null) {
                    viewModelIsSaveTextVisibleGet = viewModelIsSaveTextVisible.get();
                }
                if((dirtyFlags & 0x60004L) != 0) {
                    if(viewModelIsSaveTextVisibleGet) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }

                viewModelIsSaveTextVisibleViewVISIBLEViewGONE = ((viewModelIsSaveTextVisibleGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x60008L) != 0) {
                ObservableField<String> viewModelTypeText1 = null;
                if (viewModel != null) {
                    viewModelTypeText1 = viewModel.getCategoryText();
                }
                updateRegistration(3, viewModelTypeText1);

                if (viewModelTypeText1 != null) {
                    viewModelTypeText = viewModelTypeText1.get();
                }
            }
            if ((dirtyFlags & 0x60010L) != 0) {
                ObservableBoolean viewModelIsTagValueSelected1 = null;
                if (viewModel != null) {
                    // Slot 4 reads getLabelVisible as a plain boolean; it is not turned into a
                    // visibility but is passed to bindItemSelected for tagValueText.
                    viewModelIsTagValueSelected1 = viewModel.getLabelVisible();
                }
                updateRegistration(4, viewModelIsTagValueSelected1);

                if (viewModelIsTagValueSelected1 != null) {
                    viewModelIsTagValueSelected = viewModelIsTagValueSelected1.get();
                }
            }
            if ((dirtyFlags & 0x60020L) != 0) {
                ObservableField<String> viewModelTagValue1 = null;
                if (viewModel != null) {
                    viewModelTagValue1 = viewModel.getLabelText();
                }
                updateRegistration(5, viewModelTagValue1);

                if (viewModelTagValue1 != null) {
                    viewModelTagValue = viewModelTagValue1.get();
                }
            }
            if ((dirtyFlags & 0x60040L) != 0) {
                ObservableField<String> viewModelExtraItemText1 = null;
                if (viewModel != null) {
                    // Slot 6 reads getStartDateText for extraItemText, and slot 12 below supplies
                    // that view's selected state.
                    viewModelExtraItemText1 = viewModel.getStartDateText();
                }
                updateRegistration(6, viewModelExtraItemText1);

                if (viewModelExtraItemText1 != null) {
                    viewModelExtraItemText = viewModelExtraItemText1.get();
                }
            }
            if ((dirtyFlags & 0x60080L) != 0) {
                ObservableBoolean viewModelIsTypeSelected1 = null;
                if (viewModel != null) {
                    viewModelIsTypeSelected1 = viewModel.getCategorySelected();
                }
                updateRegistration(7, viewModelIsTypeSelected1);

                if (viewModelIsTypeSelected1 != null) {
                    viewModelIsTypeSelected = viewModelIsTypeSelected1.get();
                }
            }
            if ((dirtyFlags & 0x60100L) != 0) {
                ObservableField<String> viewModelRemark1 = null;
                if (viewModel != null) {
                    viewModelRemark1 = viewModel.getRemark();
                }
                updateRegistration(8, viewModelRemark1);

                if (viewModelRemark1 != null) {
                    viewModelRemark = viewModelRemark1.get();
                }
            }
            if ((dirtyFlags & 0x60200L) != 0) {
                ObservableBoolean viewModelIsStatusSelected1 = null;
                if (viewModel != null) {
                    // Slot 9 reads getCycleVisible, which becomes the selected state of
                    // statusText.
                    viewModelIsStatusSelected1 = viewModel.getCycleVisible();
                }
                updateRegistration(9, viewModelIsStatusSelected1);

                if (viewModelIsStatusSelected1 != null) {
                    viewModelIsStatusSelected = viewModelIsStatusSelected1.get();
                }
            }
            if ((dirtyFlags & 0x60400L) != 0) {
                ObservableField<String> viewModelAmountText1 = null;
                if (viewModel != null) {
                    viewModelAmountText1 = viewModel.getAmountText();
                }
                updateRegistration(10, viewModelAmountText1);

                if (viewModelAmountText1 != null) {
                    viewModelAmountText = viewModelAmountText1.get();
                }
            }
            if ((dirtyFlags & 0x60800L) != 0) {
                ObservableField<String> viewModelRepeatText1 = null;
                if (viewModel != null) {
                    // Slot 11 reads getEndDateText for repeatText, and slot 15 supplies its
                    // selected state.
                    viewModelRepeatText1 = viewModel.getEndDateText();
                }
                updateRegistration(11, viewModelRepeatText1);

                if (viewModelRepeatText1 != null) {
                    viewModelRepeatText = viewModelRepeatText1.get();
                }
            }
            if ((dirtyFlags & 0x61000L) != 0) {
                ObservableBoolean viewModelIsExtraItemSelected1 = null;
                if (viewModel != null) {
                    viewModelIsExtraItemSelected1 = viewModel.getStartDateVisible();
                }
                updateRegistration(12, viewModelIsExtraItemSelected1);

                if (viewModelIsExtraItemSelected1 != null) {
                    viewModelIsExtraItemSelected = viewModelIsExtraItemSelected1.get();
                }
            }
            if ((dirtyFlags & 0x62000L) != 0) {
                ObservableBoolean viewModelIsExtraVisible = null;
                if (viewModel != null) {
                    viewModelIsExtraVisible = viewModel.getHasAssetId();
                }
                updateRegistration(13, viewModelIsExtraVisible);

                boolean viewModelIsExtraVisibleGet = false;
                if (viewModelIsExtraVisible != null) {
                    viewModelIsExtraVisibleGet = viewModelIsExtraVisible.get();
                }
                if((dirtyFlags & 0x62000L) != 0) {
                    // One boolean drives two opposite visibilities. True shows extraLayout and
                    // hides collapsedView, and false does the reverse, so exactly one of the two
                    // is visible after the pass.
                    if(viewModelIsExtraVisibleGet) {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000L;
                    }
                }

                viewModelIsExtraVisibleViewVISIBLEViewGONE = ((viewModelIsExtraVisibleGet) ? (View.VISIBLE) : (View.GONE));
                viewModelIsExtraVisibleViewGONEViewVISIBLE = ((viewModelIsExtraVisibleGet) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x64000L) != 0) {
                ObservableBoolean viewModelIsReminderFrameVisible = null;
                if (viewModel != null) {
                    // getCycleChecked alone decides whether reminderFrame is shown or GONE.
                    viewModelIsReminderFrameVisible = viewModel.getCycleChecked();
                }
                updateRegistration(14, viewModelIsReminderFrameVisible);

                boolean viewModelIsReminderFrameVisibleGet = false;
                if (viewModelIsReminderFrameVisible != null) {
                    viewModelIsReminderFrameVisibleGet = viewModelIsReminderFrameVisible.get();
                }
                if((dirtyFlags & 0x64000L) != 0) {
                    if(viewModelIsReminderFrameVisibleGet) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }

                viewModelIsReminderFrameVisibleViewVISIBLEViewGONE = ((viewModelIsReminderFrameVisibleGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x68000L) != 0) {
                ObservableBoolean viewModelIsRepeatSelected1 = null;
                if (viewModel != null) {
                    viewModelIsRepeatSelected1 = viewModel.getEndDateVisible();
                }
                updateRegistration(15, viewModelIsRepeatSelected1);

                if (viewModelIsRepeatSelected1 != null) {
                    viewModelIsRepeatSelected = viewModelIsRepeatSelected1.get();
                }
            }
        }
        // Each view setter runs only when its own bit, the view-model bit or the full-refresh bit
        // is set. When an edit written back by noteInputListener returns here as the same string,
        // TextViewBindingAdapter.setText leaves the EditText untouched because the text is
        // unchanged.
        if ((dirtyFlags & 0x60100L) != 0) {
            TextViewBindingAdapter.setText(this.remarkEdit, viewModelRemark);
        }
        // Only the full-refresh bit attaches the text watchers and click listeners, so value
        // changes never stack extra listeners. The three null arguments leave the before, on and
        // after text-change hooks empty and keep only the inverse listener.
        if ((dirtyFlags & 0x40000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.remarkEdit, null, null, null, noteInputListener);
            // Click ids by view: typeFrame 1, switchFrame 2, memberFrame 3, categoryFrame 4,
            // dateFrame 5, accountFrame 6, tagFrame 7, reminderFrame 8 and saveText 9.
            this.typeFrame.setOnClickListener(mCallback1);
            this.dateFrame.setOnClickListener(mCallback5);
            this.accountFrame.setOnClickListener(mCallback6);
            this.tagFrame.setOnClickListener(mCallback7);
            this.reminderFrame.setOnClickListener(mCallback8);
            this.saveText.setOnClickListener(mCallback9);
            this.switchFrame.setOnClickListener(mCallback2);
            this.memberFrame.setOnClickListener(mCallback3);
            this.categoryFrame.setOnClickListener(mCallback4);
            TextViewBindingAdapter.setTextWatcher(this.amountEdit, null, null, null, amountInputListener);
        }
        if ((dirtyFlags & 0x60010L) != 0) {
            // Passes the getLabelVisible value to AutoTallyBindings.bindItemSelected for
            // tagValueText.
            AutoTallyBindings.bindItemSelected(this.tagValueText, viewModelIsTagValueSelected);
        }
        if ((dirtyFlags & 0x60020L) != 0) {
            TextViewBindingAdapter.setText(this.tagValueText, viewModelTagValue);
        }
        if ((dirtyFlags & 0x64000L) != 0) {
            this.reminderFrame.setVisibility(viewModelIsReminderFrameVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x68000L) != 0) {
            AutoTallyBindings.bindItemSelected(this.repeatText, viewModelIsRepeatSelected);
        }
        if ((dirtyFlags & 0x60800L) != 0) {
            TextViewBindingAdapter.setText(this.repeatText, viewModelRepeatText);
        }
        if ((dirtyFlags & 0x60004L) != 0) {
            // saveText is shown only when getDeleteVisible is true.
            this.saveText.setVisibility(viewModelIsSaveTextVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x60001L) != 0) {
            this.switchFrame.setVisibility(viewModelIsSwitchFrameVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x62000L) != 0) {
            this.extraLayout.setVisibility(viewModelIsExtraVisibleViewVISIBLEViewGONE);
            this.collapsedView.setVisibility(viewModelIsExtraVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x60200L) != 0) {
            AutoTallyBindings.bindItemSelected(this.statusText, viewModelIsStatusSelected);
        }
        if ((dirtyFlags & 0x60002L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, viewModelStatusText);
        }
        if ((dirtyFlags & 0x60400L) != 0) {
            // amountEdit receives the view model's amount text, and the user's edits flow back
            // through amountInputListener.
            TextViewBindingAdapter.setText(this.amountEdit, viewModelAmountText);
        }
        if ((dirtyFlags & 0x61000L) != 0) {
            AutoTallyBindings.bindItemSelected(this.extraItemText, viewModelIsExtraItemSelected);
        }
        if ((dirtyFlags & 0x60040L) != 0) {
            TextViewBindingAdapter.setText(this.extraItemText, viewModelExtraItemText);
        }
        if ((dirtyFlags & 0x60080L) != 0) {
            // typeText takes its selected state from getCategorySelected and its text from
            // getCategoryText just below.
            AutoTallyBindings.bindItemSelected(this.typeText, viewModelIsTypeSelected);
        }
        if ((dirtyFlags & 0x60008L) != 0) {
            TextViewBindingAdapter.setText(this.typeText, viewModelTypeText);
        }
    }
    // dispatches clicks from the PositionClickListener instances by their id
    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // sourceId is the number given to each PositionClickListener in the constructor. Every
        // case reads mActions at click time and does nothing while it is null. Ids outside 1 to 9
        // fall through the switch and are ignored.
        switch(sourceId) {
            case 1: {
                AutoTallyAddView actions = mActions;
                if (actions != null) {
                    // Reached from typeFrame, id 1.
                    actions.showCategoryPicker();
                }
                break;
            }
            case 2: {
                AutoTallyAddView actions = mActions;
                if (actions != null) {
                    // Reached from switchFrame, id 2.
                    actions.showAddForm();
                }
                break;
            }
            case 3: {
                AutoTallyAddView actions = mActions;
                if (actions != null) {
                    // Reached from memberFrame, id 3.
                    actions.showAccountPicker();
                }
                break;
            }
            case 4: {
                AutoTallyAddView actions = mActions;
                if (actions != null) {
                    // Reached from categoryFrame, id 4.
                    actions.showAddSuccess();
                }
                break;
            }
            case 5: {
                AutoTallyAddView actions = mActions;
                if (actions != null) {
                    // Reached from dateFrame, id 5.
                    actions.hideLoading();
                }
                break;
            }
            case 6: {
                AutoTallyAddView actions = mActions;
                if (actions != null) {
                    // Reached from accountFrame, id 6.
                    actions.showAddError();
                }
                break;
            }
            case 7: {
                AutoTallyAddView actions = mActions;
                if (actions != null) {
                    // Reached from tagFrame, id 7.
                    actions.showRepeatPicker();
                }
                break;
            }
            case 8: {
                AutoTallyAddView actions = mActions;
                if (actions != null) {
                    // Reached from reminderFrame, id 8.
                    actions.showLoading();
                }
                break;
            }
            case 9: {
                AutoTallyAddView actions = mActions;
                if (actions != null) {
                    // Reached from saveText, id 9, the last of the nine listeners.
                    actions.hideAddForm();
                }
                break;
            }
        }
    }
}
