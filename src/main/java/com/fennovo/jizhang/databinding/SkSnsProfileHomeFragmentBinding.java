/*
 * Declares the views and the bindable SnsUserProfileActivityViewModel for the profile home layout
 * and gives static inflate methods for it. The inflate methods pass a fixed layout resource to
 * ViewDataBinding.inflateInternal, which creates the matching binding subclass; a subclass
 * supplies setViewModel.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.jizhang.module.sns.profile.SnsUserProfileActivityViewModel;
import com.fennovo.jizhang.widget.MySmartRefreshLayout;

public abstract class SkSnsProfileHomeFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final MySmartRefreshLayout refreshLayout;
    /**
     * Written only through the subclass's setViewModel; getViewModel returns the stored value,
     * which may be null.
     */
    @Bindable
    protected SnsUserProfileActivityViewModel mViewModel;

    protected SkSnsProfileHomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView, com.fennovo.jizhang.widget.MySmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
    public abstract void setViewModel(@Nullable com.fennovo.jizhang.module.sns.profile.SnsUserProfileActivityViewModel viewModel);
    @Nullable
    public com.fennovo.jizhang.module.sns.profile.SnsUserProfileActivityViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static SkSnsProfileHomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SkSnsProfileHomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The integer is the layout resource that inflateInternal inflates and binds; the binding
        // returned is typed by that layout, and attachToRoot decides whether the inflated view is
        // added to root.
        return ViewDataBinding.inflateInternal(inflater, 2131494086, root, attachToRoot, bindingComponent);
    }
}
