/*
 * Declares the views and two bindable variables, a SnsTopicThemeSearchViewModel and a
 * ThemeDialogListener, for the theme search layout; a subclass does the binding. The constructor
 * stores the views it exposes as public fields. The variables are written only through the
 * abstract setViewModel and setThemeHandler, and only the view model can be read back.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fennovo.jizhang.module.sns.common.SnsLoadErrorView;
import com.fennovo.jizhang.module.sns.theme.SnsTopicThemeSearchViewModel;
import com.fennovo.jizhang.module.sns.theme.ThemeDialogListener;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class SkSnsTopicThemeSearchFragmentBinding extends ViewDataBinding {
    @NonNull
    public final AVLoadingIndicatorView loadingIndicator;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final SnsLoadErrorView errorView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final ImageView clearButton;
    /**
     * Written only through setViewModel; getViewModel returns the stored value, which may be null.
     */
    @Bindable
    protected SnsTopicThemeSearchViewModel mViewModel;
    /**
     * Written only through setThemeHandler; no getter is declared here, so subclasses read this
     * field directly.
     */
    @Bindable
    protected ThemeDialogListener mThemeHandler;
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    /**
     * The views arrive already cast from their binding slots; this constructor keeps the ones
     * exposed as fields and passes the local field count on to ViewDataBinding.
     */
    protected SkSnsTopicThemeSearchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.wang.avi.AVLoadingIndicatorView loadingIndicator, android.widget.TextView titleView, com.fennovo.jizhang.module.sns.common.SnsLoadErrorView errorView, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.FrameLayout frameLayout, android.widget.EditText searchInput, android.widget.LinearLayout dummyView, android.widget.ImageView clearButton, com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout, com.fennovo.jizhang.module.sns.common.SnsThemeNoDataView noData) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingIndicator = loadingIndicator;
        this.titleView = titleView;
        this.errorView = errorView;
        this.recyclerView = recyclerView;
        this.searchInput = searchInput;
        this.clearButton = clearButton;
        this.smartRefreshLayout = smartRefreshLayout;
    }
    public abstract void setViewModel(@Nullable com.fennovo.jizhang.module.sns.theme.SnsTopicThemeSearchViewModel viewModel);
    @Nullable
    public com.fennovo.jizhang.module.sns.theme.SnsTopicThemeSearchViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * A subclass must store the handler and mark the binding dirty so that views depending on it
     * are bound again.
     */
    public abstract void setThemeHandler(@Nullable com.fennovo.jizhang.module.sns.theme.ThemeDialogListener themeHandler);
}
