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

/**
 * Holds the calendar layout views callers reach directly, plus the bound DakaCalendarViewModel.
 */
public abstract class SkFragmentDakaCalendarBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView prevImage;
    @NonNull
    public final ImageView nextImage;
    @NonNull
    public final TextView monthText;
    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final AVLoadingIndicatorView loadingView;
    @NonNull
    public final SimpleDraweeView avatarView;
    @NonNull
    public final SnsLoadErrorView errorView;
    @NonNull
    public final DakaScheduleLayout scheduleLayout;
    /**
     * Stored by the subclass's setViewModel. It may be null.
     */
    @Bindable
    protected DakaCalendarViewModel viewModel;

    /**
     * Arguments are matched by position. Swapping two of one type, such as the two dividers or the
     * two images, still compiles but binds the wrong view.
     */
    protected SkFragmentDakaCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleText, ImageView prevImage, ImageView nextImage, TextView monthText, View topDivider, View bottomDivider, RelativeLayout headerLayout, AVLoadingIndicatorView loadingView, SimpleDraweeView avatarView,
        SnsLoadErrorView errorView, DakaMonthCalendarView monthCalendarView, RelativeLayout calendarLayout, RelativeLayout bodyLayout, DakaScheduleLayout scheduleLayout,
        WeekCalendarView weekCalendarView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.prevImage = prevImage;
        this.nextImage = nextImage;
        this.monthText = monthText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.headerLayout = headerLayout;
        this.loadingView = loadingView;
        this.avatarView = avatarView;
        this.errorView = errorView;
        this.scheduleLayout = scheduleLayout;
    }

    /**
     * Implemented by the subclass. Null is accepted.
     */
    public abstract void setViewModel(@Nullable DakaCalendarViewModel viewModel);

    /**
     * Returns the last view model stored, or null if none was set.
     */
    @Nullable
    public DakaCalendarViewModel getViewModel() {
        return viewModel;
    }
}
