/*
 * Base binding for the check-in calendar screen: it exposes eleven views as public final fields
 * and keeps the bindable view model. A generated subclass passes the views it found in the layout
 * to the constructor and implements setViewModel; getViewModel returns the last model stored, or
 * null.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.calendar.week.WeekCalendarView;
import com.fennovo.jizhang.module.dakacalendar.DakaCalendarViewModel;
import com.fennovo.jizhang.module.dakacalendar.dakaschedule.DakaScheduleLayout;
import com.fennovo.jizhang.module.dakacalendar.month.DakaMonthCalendarView;
import com.fennovo.jizhang.module.sns.common.SnsLoadErrorView;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class SkFragmentDakaCalendarBinding extends ViewDataBinding {

    /**
     * Public final fields let the owning screen use the views directly; each is assigned once in
     * the constructor and not reassigned.
     */
    @NonNull
    public final TextView DakaCalendarTitleTv;
    @NonNull
    public final ImageView DakaCalendarLeftArrowIv;
    @NonNull
    public final ImageView DakaCalendarRightArrowIv;
    @NonNull
    public final TextView DakaCalendarCommitTv;
    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final RelativeLayout MainLayoutRl;
    @NonNull
    public final AVLoadingIndicatorView avLoading;
    @NonNull
    public final SimpleDraweeView dakaMidIv;
    @NonNull
    public final SnsLoadErrorView errorView;
    @NonNull
    public final DakaScheduleLayout slSchedule;
    /**
     * Protected so the subclass's setViewModel can assign it; it stays null until a model is set.
     */
    @Bindable
    protected DakaCalendarViewModel viewModel;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass will register;
     * the views are assigned in this parameter order.
     */
    protected SkFragmentDakaCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView DakaCalendarTitleTv, ImageView DakaCalendarLeftArrowIv, ImageView DakaCalendarRightArrowIv, TextView DakaCalendarCommitTv, View topDivider, View bottomDivider, RelativeLayout MainLayoutRl, AVLoadingIndicatorView avLoading, SimpleDraweeView dakaMidIv,
        SnsLoadErrorView errorView, DakaMonthCalendarView monthCalendarView, RelativeLayout calendarLayout, RelativeLayout bodyLayout, DakaScheduleLayout slSchedule,
        WeekCalendarView weekCalendarView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.DakaCalendarTitleTv = DakaCalendarTitleTv;
        this.DakaCalendarLeftArrowIv = DakaCalendarLeftArrowIv;
        this.DakaCalendarRightArrowIv = DakaCalendarRightArrowIv;
        this.DakaCalendarCommitTv = DakaCalendarCommitTv;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.MainLayoutRl = MainLayoutRl;
        this.avLoading = avLoading;
        this.dakaMidIv = dakaMidIv;
        this.errorView = errorView;
        this.slSchedule = slSchedule;
    }

    /**
     * Implemented by the subclass, which is expected to store the model in viewModel so that
     * getViewModel can return it.
     */
    public abstract void setViewModel(@Nullable DakaCalendarViewModel viewModel);

    /**
     * Returns the stored model without any check, so callers must handle null.
     */
    @Nullable
    public DakaCalendarViewModel getViewModel() {
        return viewModel;
    }
}
