/*
 * Declares the course calendar layout's four views and a bindable SkCourseCalendarViewModel, and
 * leaves setViewModel to a subclass that stores the model and rebinds. The constructor stores each
 * view as passed and hands _localFieldCount to ViewDataBinding, which uses it for the number of
 * observables the subclass watches.
 */
package com.fennovo.starclass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fennovo.course.module.coursecalendar.SkCourseCalendarViewModel;

public abstract class SkCourseCalendarFragmentBinding extends ViewDataBinding {
    @NonNull
    public final com.fennovo.course.widgets.loading.SharkLoadingIndicatorView avLoading;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView courseCalenderRlv;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final com.fennovo.jizhang.common.widget.SharkCommonLoadErrorView sharkCommonLoadErrorView;
    protected SkCourseCalendarFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.fennovo.course.widgets.loading.SharkLoadingIndicatorView avLoading
        , androidx.recyclerview.widget.RecyclerView courseCalenderRlv
        , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
        , com.fennovo.jizhang.common.widget.SharkCommonLoadErrorView sharkCommonLoadErrorView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avLoading = avLoading;
        this.courseCalenderRlv = courseCalenderRlv;
        this.refreshLayout = refreshLayout;
        this.sharkCommonLoadErrorView = sharkCommonLoadErrorView;
    }

    public abstract void setViewModel(@Nullable SkCourseCalendarViewModel viewModel);
    @Nullable
    public SkCourseCalendarViewModel getViewModel() {
        return viewModel;
    }

    @Bindable
    protected SkCourseCalendarViewModel viewModel;

}
