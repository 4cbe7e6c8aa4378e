/*
 * Abstract binding for a history list item layout with a tips TextView and a bindable asset
 * history record. The static inflate methods inflate the layout with the default or a given
 * binding component and cast the result to this type. Subclasses implement the setter; no getter
 * is declared.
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

public abstract class SharkAssetsDetailItemHistoryBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvTips;

    @Bindable
    protected com.fennovo.assets.manager.app.net.data.SharkAssetsHistoryResp.AssetHistory mAssetHistory;

    protected SharkAssetsDetailItemHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvTips
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTips = tvTips;
    }
    public abstract void setAssetHistory(@Nullable com.fennovo.assets.manager.app.net.data.SharkAssetsHistoryResp.AssetHistory assetHistory);

    /**
     * Passes DataBindingUtil's default component on to the four-argument form.
     */
    @NonNull
    public static SharkAssetsDetailItemHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SharkAssetsDetailItemHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates shark_assets_detail_item_history and returns its binding, cast
        // to this type.
        return (SharkAssetsDetailItemHistoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.shark_assets_detail_item_history, root, attachToRoot, component);
    }
}
