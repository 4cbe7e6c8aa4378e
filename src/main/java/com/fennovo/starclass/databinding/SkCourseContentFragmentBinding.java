/*
 * Holds the nine views of the course content layout as public final fields, plus the
 * SkCourseContentViewModel bound to them. A subclass fills the fields through the protected
 * constructor and implements setViewModel, which rebinds the views' visibility from the view
 * model's observable flags.
 */
package com.fennovo.starclass.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SkCourseContentFragmentBinding extends ViewDataBinding {
    /**
     * Views arrive in this fixed order; a subclass casts each one from its slot in the bindings
     * array and must keep the same order.
     */
    protected SkCourseContentFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.wang.avi.AVLoadingIndicatorView loadingIndicator, android.widget.FrameLayout flContainer, com.fennovo.course.widgets.LoadErrorView loadErrorView
        , androidx.core.widget.NestedScrollView scrollView, com.fennovo.course.module.content.SkCourseContentQALayout qaLayout, com.fennovo.course.module.content.SkCourseContentRateLayout rateLayout
        , TextView firstText, TextView secondText, android.webkit.WebView webView
    ) {
        // _localFieldCount is how many observable fields the subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingIndicator = loadingIndicator;
        this.flContainer = flContainer;
        this.loadErrorView = loadErrorView;
        this.scrollView = scrollView;
        this.qaLayout = qaLayout;
        this.rateLayout = rateLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.webView = webView;
    }
    @NonNull
    public final com.wang.avi.AVLoadingIndicatorView loadingIndicator;
    @NonNull
    public final android.widget.FrameLayout flContainer;
    @NonNull
    public final com.fennovo.course.widgets.LoadErrorView loadErrorView;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final com.fennovo.course.module.content.SkCourseContentQALayout qaLayout;
    @NonNull
    public final com.fennovo.course.module.content.SkCourseContentRateLayout rateLayout;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final android.webkit.WebView webView;

    /**
     * Implementations store the model and schedule a rebind; null is allowed.
     */
    public abstract void setViewModel(@Nullable com.fennovo.course.module.content.SkCourseContentViewModel viewModel);

    @Bindable
    protected com.fennovo.course.module.content.SkCourseContentViewModel mViewModel;
}
