/*
 * Declares the binding for one theme grid item. It exposes the image, drawee and title views and
 * holds the ThemeBean that a subclass binds into them. Both inflate methods go through
 * inflateInternal with R.layout.sk_theme_grid_view_item, and the shorter one supplies the default
 * binding component.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.module.skin.ThemeBean;

public abstract class SkThemeGridViewItemBinding extends ViewDataBinding  {

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final SimpleDraweeView draweeView;
    @NonNull
    public final TextView titleView;
    @Bindable
    protected ThemeBean mItem;

    protected SkThemeGridViewItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container, ImageView imageView, SimpleDraweeView draweeView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.draweeView = draweeView;
        this.titleView = titleView;
    }
    /**
     * Left to the subclass; getItem only returns mItem, so it reflects whatever the subclass
     * stores there.
     */
    public abstract void setItem(@Nullable ThemeBean item);
    @Nullable
    public ThemeBean getItem() {
        return mItem;
    }
    @NonNull
    public static SkThemeGridViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SkThemeGridViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component argument is passed through unchanged, and the layout inflated is always
        // sk_theme_grid_view_item.
        return ViewDataBinding.<SkThemeGridViewItemBinding>inflateInternal(inflater, R.layout.sk_theme_grid_view_item, root, attachToRoot, component);
    }
}
