/*
 * Declares the view fields and view-model slot of the home course layout and inflates that layout
 * into a binding. Subclasses supply setViewModel, which stores the HomeViewModel and schedules
 * view updates. getViewModel returns whatever was last stored, or null before any call.
 */
package com.fennovo.starclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fennovo.course.module.home.HomeViewModel;
import com.fennovo.course.widgets.loading.SharkLoadingIndicatorView;
import com.fennovo.jizhang.common.widget.SharkCommonLoadErrorView;

public abstract class SkCourseHomeFragmentBinding extends ViewDataBinding {

    @NonNull
    public final SmartRefreshLayout courseListRefreshLayout;
    @NonNull
    public final RecyclerView HomeCourseRlv;
    @NonNull
    public final SharkLoadingIndicatorView avLoading;

    @NonNull
    public final SimpleDraweeView headerImage;

    @NonNull
    public final FrameLayout contentContainer;
    @NonNull
    public final SharkCommonLoadErrorView sharkCommonLoadErrorView;


    @Bindable
    protected HomeViewModel viewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass may register, and is passed
     * on to ViewDataBinding.
     */
    protected SkCourseHomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SmartRefreshLayout courseListRefreshLayout
        , RecyclerView HomeCourseRlv
        , SharkLoadingIndicatorView avLoading
        , SimpleDraweeView headerImage
        , FrameLayout contentContainer
        , SharkCommonLoadErrorView sharkCommonLoadErrorView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.courseListRefreshLayout = courseListRefreshLayout;
        this.HomeCourseRlv = HomeCourseRlv;
        this.avLoading = avLoading;
        this.headerImage = headerImage;
        this.contentContainer = contentContainer;
        this.sharkCommonLoadErrorView = sharkCommonLoadErrorView;
    }

    public abstract void setViewModel(@Nullable HomeViewModel viewModel);

    @Nullable
    public HomeViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static SkCourseHomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using DataBindingUtil's default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SkCourseHomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.sk_course_home_fragment, attaching it to root only
        // when attachToRoot is true, and returns the binding created for that layout.
        return (SkCourseHomeFragmentBinding)androidx.databinding.ViewDataBinding.<SkCourseHomeFragmentBinding>inflateInternal(inflater, com.fennovo.starclass.R.layout.sk_course_home_fragment, root, attachToRoot, component);
    }
}
