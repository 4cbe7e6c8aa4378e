package com.fennovo.starclass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fennovo.course.module.coursecalendar.SkCourseCalendarViewModel;

/**
 * Holds the views of the course calendar layout and its bindable view model.
 */
public abstract class SkCourseCalendarFragmentBinding extends ViewDataBinding {
    @NonNull
    public final com.fennovo.course.widgets.loading.SharkLoadingIndicatorView loadingView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final com.fennovo.jizhang.common.widget.SharkCommonLoadErrorView errorView;
    /**
     * _localFieldCount is supplied by the subclass and sizes its observed-field slots.
     */
    protected SkCourseCalendarFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.fennovo.course.widgets.loading.SharkLoadingIndicatorView loadingView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
        , com.fennovo.jizhang.common.widget.SharkCommonLoadErrorView errorView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.errorView = errorView;
    }

    /**
     * Implementations store the model and request a rebind. getViewModel returns null until this
     * is called.
     */
    public abstract void setViewModel(@Nullable SkCourseCalendarViewModel viewModel);
    @Nullable
    public SkCourseCalendarViewModel getViewModel() {
        return viewModel;
    }

    @Bindable
    protected SkCourseCalendarViewModel viewModel;

}
