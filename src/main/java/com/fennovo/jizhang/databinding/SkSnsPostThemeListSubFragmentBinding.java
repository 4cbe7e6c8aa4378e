/*
 * Declares the views and the bindable SnsTopicThemeListSubViewModel for the theme-list sub-page
 * layout, with the binding logic left to a subclass. Four views are exposed as public fields, and
 * the view model is read through getViewModel and written only through the abstract setViewModel.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.jizhang.module.sns.common.SnsLoadErrorView;
import com.fennovo.jizhang.module.sns.theme.SnsTopicThemeListSubViewModel;
import com.fennovo.jizhang.widget.MySmartRefreshLayout;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class SkSnsPostThemeListSubFragmentBinding extends ViewDataBinding {
    @NonNull
    public final MySmartRefreshLayout refreshLayout;
    @NonNull
    public final AVLoadingIndicatorView loadingIndicator;
    @NonNull
    public final SnsLoadErrorView errorView;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Set only by the subclass's setViewModel, which also marks the binding dirty; getViewModel
     * returns it as stored and may return null.
     */
    @Bindable
    protected SnsTopicThemeListSubViewModel mViewModel;

    /**
     * Receives views already cast from the binding slots; only four of the passed views are stored
     * as fields.
     */
    protected SkSnsPostThemeListSubFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.wang.avi.AVLoadingIndicatorView loadingIndicator, com.fennovo.jizhang.widget.MySmartRefreshLayout refreshLayout, com.fennovo.jizhang.module.sns.common.SnsCommonNoDataView noData, androidx.recyclerview.widget.RecyclerView recyclerView, com.fennovo.jizhang.module.sns.common.SnsLoadErrorView errorView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingIndicator = loadingIndicator;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.errorView = errorView;
    }
    public abstract void setViewModel(@Nullable com.fennovo.jizhang.module.sns.theme.SnsTopicThemeListSubViewModel viewModel);
    @Nullable
    public com.fennovo.jizhang.module.sns.theme.SnsTopicThemeListSubViewModel getViewModel() {
        return mViewModel;
    }
}
