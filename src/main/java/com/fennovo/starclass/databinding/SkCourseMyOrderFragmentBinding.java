/*
 * Declares the views and view-model slot of the order list layout and inflates that layout into a
 * binding. It exposes the refresh layout, the MyOrderRlv list, the loading indicator, orderEmptyRl
 * and the error view. Subclasses implement setViewModel, and getViewModel returns the last
 * MyOrderViewModel stored, or null before any.
 */
package com.fennovo.starclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fennovo.course.module.myorder.MyOrderViewModel;
import com.fennovo.course.widgets.loading.SharkLoadingIndicatorView;
import com.fennovo.jizhang.common.widget.SharkCommonLoadErrorView;

public abstract class SkCourseMyOrderFragmentBinding extends ViewDataBinding {

    @NonNull
    public final SmartRefreshLayout orderListRefreshLayout;
    @NonNull
    public final RecyclerView MyOrderRlv;
    @NonNull
    public final SharkLoadingIndicatorView avLoading;

    @NonNull
    public final RelativeLayout orderEmptyRl;

    @NonNull
    public final SharkCommonLoadErrorView sharkCommonLoadErrorView;


    @Bindable
    protected MyOrderViewModel viewModel;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable slots the subclass may
     * register.
     */
    protected SkCourseMyOrderFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SmartRefreshLayout orderListRefreshLayout
        , RecyclerView MyOrderRlv
        , SharkLoadingIndicatorView avLoading
        , RelativeLayout orderEmptyRl
        , SharkCommonLoadErrorView sharkCommonLoadErrorView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.orderListRefreshLayout = orderListRefreshLayout;
        this.MyOrderRlv = MyOrderRlv;
        this.avLoading = avLoading;
        this.orderEmptyRl = orderEmptyRl;
        this.sharkCommonLoadErrorView = sharkCommonLoadErrorView;
    }

    public abstract void setViewModel(@Nullable MyOrderViewModel viewModel);

    @Nullable
    public MyOrderViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static SkCourseMyOrderFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using DataBindingUtil's default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SkCourseMyOrderFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.sk_course_my_order_fragment, attaching it to root only
        // when attachToRoot is true, and returns the binding for that layout.
        return (SkCourseMyOrderFragmentBinding)androidx.databinding.ViewDataBinding.<SkCourseMyOrderFragmentBinding>inflateInternal(inflater, com.fennovo.starclass.R.layout.sk_course_my_order_fragment, root, attachToRoot, component);
    }
}
