/*
 * Holds the eight views of the course list screen as public final fields, plus the CourseViewModel
 * bound to them, and inflates R.layout.sk_course_course_fragment into a binding. A subclass
 * supplies setViewModel. getViewModel returns whatever was last stored in mViewModel, which is
 * null until a model is set. inflate goes through the data binding runtime and returns the binding
 * typed as this class.
 */
package com.fennovo.starclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fennovo.starclass.R;

public abstract class SkCourseCourseFragmentBinding extends ViewDataBinding {
    /**
     * Views arrive in this fixed order; a subclass casts each one from its slot in the bindings
     * array and must keep the same order. _localFieldCount is how many observable fields it may
     * register.
     */
    protected SkCourseCourseFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView XiaoBaiCourseRlv, com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout, com.fennovo.course.widgets.loading.SharkLoadingIndicatorView avLoading
        , android.widget.LinearLayout headerLayout, android.widget.LinearLayout courseContentLl, com.fennovo.jizhang.common.widget.SharkCommonLoadErrorView sharkCommonLoadErrorView
        , TextView titleText, androidx.core.widget.NestedScrollView scrollView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.XiaoBaiCourseRlv = XiaoBaiCourseRlv;
        this.refreshLayout = refreshLayout;
        this.avLoading = avLoading;
        this.headerLayout = headerLayout;
        this.courseContentLl = courseContentLl;
        this.sharkCommonLoadErrorView = sharkCommonLoadErrorView;
        this.titleText = titleText;
        this.scrollView = scrollView;
    }
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView XiaoBaiCourseRlv;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final com.fennovo.course.widgets.loading.SharkLoadingIndicatorView avLoading;
    @NonNull
    public final android.widget.LinearLayout headerLayout;
    @NonNull
    public final android.widget.LinearLayout courseContentLl;
    @NonNull
    public final com.fennovo.jizhang.common.widget.SharkCommonLoadErrorView sharkCommonLoadErrorView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    public abstract void setViewModel(@Nullable com.fennovo.course.module.course.CourseViewModel viewModel);

    @Bindable
    protected com.fennovo.course.module.course.CourseViewModel mViewModel;
    /**
     * Returns the stored field directly, so callers must handle null before a view model is set.
     */
    @Nullable
    public com.fennovo.course.module.course.CourseViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static SkCourseCourseFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SkCourseCourseFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is passed to inflateInternal unchanged; the returned ViewDataBinding is
        // narrowed to this type.
        return (SkCourseCourseFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.sk_course_course_fragment, root, attachToRoot, component);
    }
}
