/*
 * Abstract binding for a title item layout. It exposes the title TextView and declares two
 * bindable variables, a category sub entry and an action handler, whose setters subclasses
 * implement. The static inflate methods inflate the layout with the default or a given component
 * and cast the result to this type.
 */
package com.fennovo.assets.manager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.assets.manager.app.R;

public abstract class SharkAssetsDetailItemTitleBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;

    @Bindable
    protected com.fennovo.assets.manager.app.data.bean.DefaultCategorySub mCategory;
    @Bindable
    protected com.fennovo.assets.manager.app.module.detail.DetailActionListener mActionHandler;

    protected SharkAssetsDetailItemTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }
    public abstract void setCategory(@Nullable com.fennovo.assets.manager.app.data.bean.DefaultCategorySub category);
    public abstract void setActionHandler(@Nullable com.fennovo.assets.manager.app.module.detail.DetailActionListener actionHandler);

    /**
     * Passes DataBindingUtil's default component on to the four-argument form.
     */
    @NonNull
    public static SharkAssetsDetailItemTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SharkAssetsDetailItemTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates shark_assets_detail_item_title and returns its binding, cast to
        // this type.
        return (SharkAssetsDetailItemTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.shark_assets_detail_item_title, root, attachToRoot, component);
    }
}
