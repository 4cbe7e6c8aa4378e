/*
 * Abstract binding for the detail screen layout. It holds the layout's RecyclerView and load-more
 * container and two bindable variables: an action handler and a detail view model. The static
 * inflate methods inflate the layout through the data binding library and cast the result to this
 * type. The three-argument form passes the default binding component. Subclasses implement both
 * setters; only the view model has a getter here.
 */
package com.fennovo.assets.manager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.assets.manager.app.R;

public abstract class SharkAssetsDetailFragmentBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.fennovo.ptr.loadmore.LoadMoreContainer loadMoreContainer;

    /**
     * Receives the click calls made by the subclass. No getter is declared for it.
     */
    @Bindable
    protected com.fennovo.assets.manager.app.module.detail.DetailActionListener mActionHandler;
    @Bindable
    protected com.fennovo.assets.manager.app.module.detail.SharkAssetsDetailViewModel mViewModel;

    protected SharkAssetsDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.fennovo.ptr.loadmore.LoadMoreContainer loadMoreContainer
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.loadMoreContainer = loadMoreContainer;
    }
    public abstract void setActionHandler(@Nullable com.fennovo.assets.manager.app.module.detail.DetailActionListener actionHandler);
    public abstract void setViewModel(@Nullable com.fennovo.assets.manager.app.module.detail.SharkAssetsDetailViewModel viewModel);
    @Nullable
    public com.fennovo.assets.manager.app.module.detail.SharkAssetsDetailViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses DataBindingUtil's default component so callers need not supply one.
     */
    @NonNull
    public static SharkAssetsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SharkAssetsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates shark_assets_detail_fragment and returns its binding, which is
        // cast to this type.
        return (SharkAssetsDetailFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.shark_assets_detail_fragment, root, attachToRoot, component);
    }
}
