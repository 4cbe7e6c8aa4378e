/*
 * Declares the views and the bindable BoughtViewModel for the bought-courses layout, and leaves
 * setViewModel to a subclass that stores the model and rebinds. The static inflate methods create
 * the binding through the data binding library for R.layout.sk_course_bought_fragment and cast it
 * to this type, so callers get typed view fields without looking up views by id.
 */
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

public abstract class SkCourseBoughtFragmentBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView bottomTv;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final com.fennovo.course.widgets.loading.SharkLoadingIndicatorView avLoading;
    @NonNull
    public final android.widget.RelativeLayout boughtEmptyRl;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView boughtRlv;
    @NonNull
    public final android.widget.FrameLayout rootLayout;
    @NonNull
    public final com.fennovo.jizhang.common.widget.SharkCommonLoadErrorView sharkCommonLoadErrorView;
    /**
     * _localFieldCount tells the base class how many observables the subclass will register
     * listeners for; the implementation passes 1, for the item list. Each view argument is stored
     * as given, in the order the subclass takes it from its mapped array.
     */
    protected SkCourseBoughtFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView bottomTv
        , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
        , com.fennovo.course.widgets.loading.SharkLoadingIndicatorView avLoading
        , android.widget.RelativeLayout boughtEmptyRl
        , androidx.recyclerview.widget.RecyclerView boughtRlv
        , android.widget.FrameLayout rootLayout
        , com.fennovo.jizhang.common.widget.SharkCommonLoadErrorView sharkCommonLoadErrorView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomTv = bottomTv;
        this.refreshLayout = refreshLayout;
        this.avLoading = avLoading;
        this.boughtEmptyRl = boughtEmptyRl;
        this.boughtRlv = boughtRlv;
        this.rootLayout = rootLayout;
        this.sharkCommonLoadErrorView = sharkCommonLoadErrorView;
    }

    /**
     * The implementation stores the model in the protected field, marks it dirty and requests a
     * rebind; getViewModel only reads that field back.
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
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SkCourseBoughtFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only while the library creates this type's subclass for
        // R.layout.sk_course_bought_fragment; attachToRoot decides whether the inflated view is
        // added to root.
        return (SkCourseBoughtFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.sk_course_bought_fragment, root, attachToRoot, bindingComponent);
    }
}
