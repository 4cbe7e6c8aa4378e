/*
 * Binds the daka calendar fragment layout: the constructor collects its views from the inflated
 * tree, and a view model's observable calendar item then fills four text views. setViewModel, a
 * change to the observed field, and invalidateAll each set a bit in mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits; if any is set, it re-reads the item
 * and rewrites all four texts. The field registration made in executeBindings is what sends later
 * item changes back through onFieldChange.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;

public class SkFragmentDakaCalendarBindingImpl extends SkFragmentDakaCalendarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that have ids but no binding expressions to slots 5 to 19 of the bindings
        // array. Slots 0 to 4 come from the views tagged in the layout, which are the root and the
        // four bound text views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avLoading, 5);
        sViewsWithIds.put(2131296398, 6);
        sViewsWithIds.put(2131296277, 7);
        sViewsWithIds.put(2131296278, 8);
        sViewsWithIds.put(2131296273, 9);
        sViewsWithIds.put(2131297296, 10);
        sViewsWithIds.put(2131296274, 11);
        sViewsWithIds.put(2131296276, 12);
        sViewsWithIds.put(2131296275, 13);
        sViewsWithIds.put(2131299575, 14);
        sViewsWithIds.put(2131299286, 15);
        sViewsWithIds.put(2131298809, 16);
        sViewsWithIds.put(2131300445, 17);
        sViewsWithIds.put(2131299288, 18);
        sViewsWithIds.put(2131297449, 19);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    @NonNull
    private final android.widget.TextView stageText;
    @NonNull
    private final android.widget.TextView descriptionText;
    @NonNull
    private final android.widget.TextView checkinDaysText;
    @NonNull
    private final android.widget.TextView unCheckinDaysText;

    public SkFragmentDakaCalendarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 20 must reach the highest slot, 19, so that every mapped view has a place
        // in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private SkFragmentDakaCalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, matching the single registration slot 0
        // used in executeBindings. The views follow the parent constructor's parameter order, not
        // slot order, so slot 9 comes first.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.wang.avi.AVLoadingIndicatorView) bindings[5]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[10]
            , (com.fennovo.jizhang.module.sns.common.SnsLoadErrorView) bindings[19]
            , (com.fennovo.jizhang.module.dakacalendar.month.DakaMonthCalendarView) bindings[16]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[18]
            , (com.fennovo.jizhang.module.dakacalendar.dakaschedule.DakaScheduleLayout) bindings[14]
            , (com.fennovo.calendar.week.WeekCalendarView) bindings[17]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        // The tag only served to find this view during mapBindings, so it is cleared once the view
        // is held.
        this.rootFrame.setTag(null);
        this.stageText = (android.widget.TextView) bindings[1];
        this.stageText.setTag(null);
        this.descriptionText = (android.widget.TextView) bindings[2];
        this.descriptionText.setTag(null);
        this.checkinDaysText = (android.widget.TextView) bindings[3];
        this.checkinDaysText.setTag(null);
        this.unCheckinDaysText = (android.widget.TextView) bindings[4];
        this.unCheckinDaysText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x4 and schedules the first
        // bind, so the texts are written even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-refresh bit. Assigning instead of OR-ing drops other pending
                // bits, which changes nothing because 0x4 alone passes the 0x7 test in
                // executeBindings.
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
        boolean variableSet = true;
        // Id 26 is the only variable taken here, and setViewModel sends the same id through
        // notifyPropertyChanged. Any other id leaves state untouched and returns false, so the
        // caller knows the variable was not set.
        if (26 == variableId) {
            setViewModel((com.fennovo.jizhang.module.dakacalendar.DakaCalendarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.fennovo.jizhang.module.dakacalendar.DakaCalendarViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Marks the view model bit; property listeners then hear that id 26 changed, and
            // requestRebind schedules executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the ObservableField registered in executeBindings; any other id returns
        // false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeCalendarItem((androidx.databinding.ObservableField<com.fennovo.jizhang.module.reward.bean.DakaCalendarItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCalendarItem(androidx.databinding.ObservableField<com.fennovo.jizhang.module.reward.bean.DakaCalendarItem> CalendarItem, int fieldId) {
        // An ObservableField reports a change of its own value with field id 0. Only then is bit
        // 0x1 set and true returned, which tells the base class to rebind.
        if (fieldId == 0) {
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
        synchronized(this) {
            // Copying and clearing the flags under the lock means a change that lands while views
            // are being written sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCalendarItemUnCheckinDays = null;
        java.lang.String viewModelCalendarItemCheckinDays = null;
        java.lang.String viewModelCalendarItemDescription = null;
        java.lang.String viewModelCalendarItemStageStr = null;
        com.fennovo.jizhang.module.dakacalendar.DakaCalendarViewModel viewModel = this.viewModel;
        com.fennovo.jizhang.module.reward.bean.DakaCalendarItem viewModelCalendarItem = null;
        androidx.databinding.ObservableField<com.fennovo.jizhang.module.reward.bean.DakaCalendarItem> viewModelItems = null;

        // 0x7 covers all three bits, so any dirty reason re-reads the whole chain; for example,
        // setViewModel alone leaves 0x2, and 0x2 & 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.calendarItem
                    viewModelItems = viewModel.getItems();
                }
                // Runs even when viewModelItems is null, so slot 0 tracks whichever field the
                // current view model returns, or nothing when there is none.
                updateRegistration(0, viewModelItems);


                if (viewModelItems != null) {
                    // read viewModel.calendarItem.get()
                    viewModelCalendarItem = viewModelItems.get();
                }


                // If the view model, its field or the item is null, all four strings stay null and
                // each text view is set with null.
                if (viewModelCalendarItem != null) {
                    // read viewModel.calendarItem.unCheckinDays
                    viewModelCalendarItemUnCheckinDays = viewModelCalendarItem.getUnCheckinDays();
                    // read viewModel.calendarItem.checkinDays
                    viewModelCalendarItemCheckinDays = viewModelCalendarItem.getCheckinDays();
                    // read viewModel.calendarItem.description
                    viewModelCalendarItemDescription = viewModelCalendarItem.getDescription();
                    // read viewModel.calendarItem.stageStr
                    viewModelCalendarItemStageStr = viewModelCalendarItem.getStageStr();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stageText, viewModelCalendarItemStageStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, viewModelCalendarItemDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkinDaysText, viewModelCalendarItemCheckinDays);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unCheckinDaysText, viewModelCalendarItemUnCheckinDays);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.calendarItem
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
