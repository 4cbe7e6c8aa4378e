package com.fennovo.starclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.course.module.bought.BoughtViewModel;
import com.fennovo.starclass.R;

/**
 * Holds the views of sk_course_bought_fragment. Every view field is final and non-null, and is set
 * once in the constructor.
 */
public abstract class SkCourseBoughtFragmentBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView bottomText;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final com.fennovo.course.widgets.loading.SharkLoadingIndicatorView loadingView;
    @NonNull
    public final android.widget.RelativeLayout emptyLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.FrameLayout contentFrame;
    @NonNull
    public final com.fennovo.jizhang.common.widget.SharkCommonLoadErrorView errorView;
    protected SkCourseBoughtFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView bottomText
        , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
        , com.fennovo.course.widgets.loading.SharkLoadingIndicatorView loadingView
        , android.widget.RelativeLayout emptyLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.FrameLayout contentFrame
        , com.fennovo.jizhang.common.widget.SharkCommonLoadErrorView errorView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomText = bottomText;
        this.refreshLayout = refreshLayout;
        this.loadingView = loadingView;
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
        this.contentFrame = contentFrame;
        this.errorView = errorView;
    }

    /**
     * Implementations store the model, mark it dirty and request a rebind. The getter below may
     * therefore return null until this is called.
     */
    public abstract void setViewModel(@Nullable BoughtViewModel viewModel);
    @Nullable
    public BoughtViewModel getViewModel() {
        return viewModel;
    }

    @Bindable
    protected BoughtViewModel viewModel;

    @NonNull
    public static SkCourseBoughtFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SkCourseBoughtFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only if the layout's binding class is this type. With a null root,
        // LayoutInflater ignores attachToRoot.
        return (SkCourseBoughtFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.sk_course_bought_fragment, root, attachToRoot, bindingComponent);
    }
}
